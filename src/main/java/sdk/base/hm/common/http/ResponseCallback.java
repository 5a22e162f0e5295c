/*
 * Adapts OkHttp's asynchronous Callback to a ResultListener, turning each call into one
 * onResult(code, msg, content) report. Transport failures go straight from onFailure to
 * notifyResult. Responses pass through parseResponse, which reports its own failures and returns
 * null, so onResponse reports only when it holds a parsed ApiResponse. Every report is posted to
 * the main looper, so listener code runs on the UI thread rather than on OkHttp's worker thread.
 */
package sdk.base.hm.common.http;

import static sdk.base.hm.StringDecoder.decode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.core.ApiResponse;
import app.core.ResultListener;

public class ResponseCallback implements Callback {

    protected Context context;
    protected ResultListener listener;

    public ResponseCallback(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private void notifyResult(final int code, final String msg, final String content) {
        if (listener == null) {
            return;
        }
        // A fresh main-looper Handler per report moves the callback off the OkHttp thread. The
        // parameters are final so the Runnable can capture them.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(code, msg, content);
            }
        });
    }

    /**
     * Every null return except a null response has already notified the listener. A null response
     * returns null with no report, so the listener hears nothing for it.
     */
    private ApiResponse parseResponse(Response response) {

        if (response == null) {
            return null;
        }

        if (!response.isSuccessful()) {
            // The body is never read on this path, so the response is closed here to release the
            // connection. The HTTP status code and reason phrase become the result.
            response.close();
            // 通知返回值
            notifyResult(response.code(), response.message(), null);
            return null;
        }

        ResponseBody body = response.body();
        if (body == null) {
            // 通知返回值
            notifyResult(-991001, decode(""), null);
            return null;
        }

        try {
            // body.string() reads the whole body and closes it. This is the only place a
            // successful body is consumed.
            String value = body.string();
            Gson gson = new Gson();
            ApiResponse apiResponse = gson.fromJson(value, ApiResponse.class);
            // Gson returns null for an empty body or a JSON null literal. That case gets the
            // parse-failure code with the HTTP reason phrase as the message.
            if (apiResponse == null) {
                // 通知返回值
                notifyResult(-991002, response.message(), null);
            }
            return apiResponse;
        } catch (JsonSyntaxException e) {
            // 通知返回值
            notifyResult(-991002, e.getMessage(), null);
            return null;
        } catch (IOException e) {
            // 通知返回值
            notifyResult(-991002, e.getMessage(), null);
            return null;
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // 通知返回值
        notifyResult(-991001, e.getMessage(), null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ApiResponse apiResponse = parseResponse(response);
        if (apiResponse == null) {
            return;
        }
        String msg;
        // An absent or empty API message becomes "", so the listener gets a non-null message on
        // both paths below.
        if (!TextUtils.isEmpty(apiResponse.getMessage())) {
            msg = apiResponse.getMessage();
        } else {
            msg = "";
        }
        // Any nonzero API code is passed through unchanged with no content. Only code 0 delivers
        // getData() to the listener.
        if (apiResponse.getCode() != 0) {
            // 通知返回值
            notifyResult(apiResponse.getCode(), msg, null);
            return;
        }
        // 通知返回值
        notifyResult(0, msg, apiResponse.getData());
    }
}
