/*
 * Sends HTTP requests through OkHttp with generated header maps, optional encoded request bodies
 * and decrypted replies, for subclasses that supply a base URL. Each public entry point takes one
 * timestamp and gets a header map from the RequestParamsBuilder held by RequestHeaders, choosing
 * the plain or the secure builder methods. It then hands off to doGet, doPost or doUpload, which
 * build the request and enqueue it on the shared client. Replies come back through
 * ResponseCallback into an anonymous ResultListener. A nonzero code is forwarded with null data;
 * otherwise the body is decrypted with deriveKey's key and forwarded as plain text.
 */
package sdk.base.net.open;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import app.core.BodyEncoder;
import app.core.ConfigStore;
import app.core.LogHelper;
import app.core.RequestHeaders;
import app.core.RequestParamsBuilder;
import app.core.ResultListener;
import sdk.base.hm.Lookup;
import sdk.base.hm.common.encrypt.Crypto;
import sdk.base.hm.common.http.ResponseCallback;

/**
 * Subclasses must implement getBaseUrl; the request and transport methods are public and
 * non-final, so a subclass can also replace doGet, doPost or doUpload.
 */
public abstract class ApiRequest {


    /**
     * Media type text for doPost bodies, read once per instance through Lookup.decode and parsed
     * again on every post.
     */
    private final String contentType= Lookup.decode("");
    /**
     * One client per ApiRequest, created in the constructor and reused by every call on this
     * instance, so requests share its connection pool and dispatcher.
     */
    private OkHttpClient httpClient;

    public ApiRequest() {
        this.httpClient = new OkHttpClient();
    }

    /**
     * Sends a GET whose header map comes from createHeaders, or from createHeadersWith when
     * reqBody has entries, so null and empty reqBody take the same path. The method returns once
     * the call is enqueued. On a nonzero code the callback gets code and msg with null data. On
     * code 0 it gets the decrypted body, or an empty string when the body is empty. A null
     * callback is allowed and the result is then dropped.
     */
    public void getSigned(Context context,
                          @NonNull String path,
                          Map<String, String> reqBody,
                          Map<String, String> headers,
                          ResultListener<String> callback){

        // One timestamp is taken up front and given to the header builder, so every generated
        // value in this request refers to the same instant.
        long currentTimestamp = System.currentTimeMillis();
        RequestParamsBuilder reqHandler=RequestHeaders.getInstance(context).getParamsBuilder();
        Map<String, String> params;
        if(reqBody!=null&&!reqBody.isEmpty()){
            params=reqHandler.createHeadersWith(context,reqBody, currentTimestamp);
        }else{
            params=reqHandler.createHeaders(context,currentTimestamp);
        }

        LogHelper.of(Lookup.decode(""))
                .printer()
                .log(Lookup.decode(""),path, reqHandler.summary(), params, headers);

        doGet(context, path, params, headers, new ResultListener<String>() {

            @Override
            public void onResult(final int code, final String msg, final String cipher) {
                // Only code 0 counts as success; any other code is logged with the path and msg
                // and forwarded without looking at the body.
                if(code!= 0){
                    LogHelper.of(Lookup.decode(""))
                            .printer()
                            .log(Lookup.decode(""), path, code,msg);

                    if(callback!=null){
                        callback.onResult(code,msg,null);
                    }
                    return;
                }

                String plain="";
                // Decryption is skipped for a null or empty reply, so a successful empty reply
                // reaches the caller as an empty string rather than null.
                if(!TextUtils.isEmpty(cipher)){
                    // The key is rebuilt from the config store when the reply arrives, not when
                    // the request was sent.
                    String signKey= deriveKey(context);
                    plain= Crypto.decrypt(signKey,cipher);
                }

                LogHelper.of(Lookup.decode(""))
                        .printer()
                        .log(Lookup.decode(""),path, cipher, plain);

                if(callback!=null){
                    callback.onResult(code, msg, plain);
                }
            }
        });
    }

    /**
     * Passes null for reqBody, so the plain createHeaders branch is always taken.
     */
    public void getSignedQuery(Context context, @NonNull String path, Map<String, String> headers, ResultListener<String> callback) {
        getSigned(context, path, null, headers, callback);
    }

    /**
     * Equivalent to getSigned with both maps null.
     */
    public void getSimple(Context context, @NonNull String path, ResultListener<String> callback) {
        getSigned(context, path, null, null, callback);
    }

    // Builds the key used to decrypt response bodies from the stored values.
    public String deriveKey(Context context) {
        // Both stored values are read on every call rather than cached. The long is cast to int,
        // so only its low 32 bits reach Crypto.buildKey; for example, 4294967297 becomes 1.
        ConfigStore store= RequestHeaders.getInstance(context).getConfigStore();
        long token= store.getLong(Lookup.decode(""));
        String secret= store.getString(Lookup.decode(""));
        return Crypto.buildKey((int) token, secret);
    }

    /**
     * Same flow as getSigned, except that the header map comes from createSecureHeaders or
     * createSecureHeadersWith; the response handling, logging and decryption are identical.
     */
    public void getSecure(Context context,
                          @NonNull String path,
                          Map<String, String> reqBody,
                          Map<String, String> headers,
                          ResultListener<String> callback){

        long currentTimestamp = System.currentTimeMillis();
        RequestParamsBuilder reqHandler=RequestHeaders.getInstance(context).getParamsBuilder();
        Map<String, String> params;
        if(reqBody!=null&&!reqBody.isEmpty()){
             params=reqHandler.createSecureHeadersWith(context,reqBody, currentTimestamp);
        }else{
              params=reqHandler.createSecureHeaders(context,currentTimestamp);
        }

        LogHelper.of(Lookup.decode(""))
                .printer()
                .log(Lookup.decode(""),path, reqHandler.summary(), params, headers);

        doGet(context, path, params, headers, new ResultListener<String>() {

            @Override
            public void onResult(final int code, final String msg, final String cipher) {
                if(code!= 0){
                    LogHelper.of(Lookup.decode(""))
                            .printer()
                            .log(Lookup.decode(""), path, code,msg);

                    if(callback!=null){
                        callback.onResult(code,msg,null);
                    }
                    return;
                }

                String plain="";
                if(!TextUtils.isEmpty(cipher)){
                    String signKey= deriveKey(context);
                    plain= Crypto.decrypt(signKey,cipher);
                }

                LogHelper.of(Lookup.decode(""))
                        .printer()
                        .log(Lookup.decode(""),path, cipher, plain);

                if(callback!=null){
                    callback.onResult(code, msg, plain);
                }
            }
        });
    }

    /**
     * Null reqBody, so createSecureHeaders is used.
     */
    public void getSecureQuery(Context context, @NonNull String path, Map<String, String> headers, ResultListener<String> callback) {
        getSecure(context, path, null, headers, callback);
    }
    /**
     * Both maps null; the header map comes only from createSecureHeaders.
     */
    public void getSecureSimple(Context context, @NonNull String path, ResultListener<String> callback) {
        getSecure(context, path, null, null, callback);
    }



    /**
     * Null headers, so the header map comes from createHeaders alone.
     */
    public void postText(Context context, @NonNull String path, String txt, ResultListener<String> callback) {
        postTextSigned(context, path, null, txt, callback);

    }

    /**
     * The headers map is passed to createHeadersWith as extra input for the generated map, not
     * applied to the request directly. The text is encoded separately and posted through doPost,
     * and the reply is handled as in getSigned.
     */
    public void postTextSigned(Context context, @NonNull String path, Map<String, String> headers, String txt, ResultListener<String> callback) {
        long currentTimestamp = System.currentTimeMillis();
        RequestParamsBuilder rh=RequestHeaders.getInstance(context).getParamsBuilder();
        Map<String, String> params=null;
        if(headers!=null&&!headers.isEmpty()){
            params=rh.createHeadersWith(context,headers, currentTimestamp);
        }else{
            params=rh.createHeaders(context,currentTimestamp);
        }

        // A fresh encoder is used per call. It gets the same timestamp as the header builder, so
        // the body and the headers carry matching times. An empty or null txt is replaced by
        // emptyBody(), so doPost receives encoder output rather than the raw text.
        BodyEncoder body = new BodyEncoder();
        String cipher="";
        if(!TextUtils.isEmpty(txt)){
            cipher= body.encode(context, txt, currentTimestamp);
        }else {
            cipher=body.emptyBody();
        }


        LogHelper.of(Lookup.decode(""))
                .printer()
                .log(Lookup.decode(""),path, rh.summary(),params,txt, cipher);

        // Inside the listener, the parameter cipher shadows the outer local of the same name and
        // holds the server reply, not the encoded request.
        doPost(context, path, params, cipher, new ResultListener<String>() {
            @Override
            public void onResult(final int code, final String msg, final String cipher) {
                if(code!=0){
                    LogHelper.of(Lookup.decode(""))
                            .printer()
                            .log(Lookup.decode(""), path, code,msg);
                    if(callback!=null){
                        callback.onResult(code,msg,null);
                    }

                    return;
                }

                String plain="";
                if(!TextUtils.isEmpty(cipher)){
                    String signKey= deriveKey(context);
                    plain= Crypto.decrypt(signKey,cipher);
                }

                LogHelper.of(Lookup.decode(""))
                        .printer()
                        .log(Lookup.decode(""),path, cipher, plain);

                if(callback!=null){
                    callback.onResult(code, msg, plain);
                }
            }
        });

    }


    /**
     * Both headers and text are null, so the header map comes from createHeaders and the body from
     * emptyBody().
     */
    public void postTextSimple(Context context, @NonNull String path, ResultListener<String> callback) {
        postTextSigned(context, path,null, null, callback);
    }


    /**
     * Null headers, so the plain createHeaders branch is used.
     */
    public void uploadFile(Context context, @NonNull String path, String filename, File fileBody, ResultListener<String> callback) {
        uploadFileSigned(context, path, null, filename, fileBody, callback);
    }

    /**
     * Builds the header map with the plain builder methods and sends the file through doUpload
     * with no body encoder. On success the decrypted reply is forwarded without the success log
     * that the text and GET paths write.
     */
    public void uploadFileSigned(Context context, @NonNull String path, Map<String, String> headers, String filename, File fileBody, ResultListener<String> callback) {
        long currentTimestamp = System.currentTimeMillis();
        RequestParamsBuilder rh=RequestHeaders.getInstance(context).getParamsBuilder();
        Map<String, String> params=null;
        if(headers!=null&&!headers.isEmpty()){
            params=rh.createHeadersWith(context,headers, currentTimestamp);
        }else{
            params=rh.createHeaders(context,currentTimestamp);
        }
        doUpload(context, path, params,filename,fileBody, new ResultListener<String>() {

            @Override
            public void onResult(int code, String msg, final String cipher) {
                if(code!=0){
                    LogHelper.of(Lookup.decode(""))
                            .printer()
                            .log(Lookup.decode(""), path, code,msg);

                    if(callback!=null){
                        callback.onResult(code,msg,null);
                    }
                    return;
                }

                String plain="";
                if(!TextUtils.isEmpty(cipher)){
                    String signKey= deriveKey(context);
                    plain= Crypto.decrypt(signKey,cipher);
                }

                if(callback!=null){
                    callback.onResult(code, msg, plain);
                }
            }
        });

    }


    /**
     * Null headers, so createSecureHeaders supplies the header map.
     */
    public void postForm(Context context, @NonNull String path, String txt, ResultListener<String> callback) {
        postFormSigned(context, path, null, txt, callback);

    }


    /**
     * Same steps as postTextSigned, except that the header map comes from createSecureHeadersWith
     * or createSecureHeaders.
     */
    public void postFormSigned(Context context, @NonNull String path, Map<String, String> headers, String txt, ResultListener<String> callback) {
        long currentTimestamp = System.currentTimeMillis();
        RequestParamsBuilder rh=RequestHeaders.getInstance(context).getParamsBuilder();
        Map<String, String> params=null;
        if(headers!=null&&!headers.isEmpty()){
            params=rh.createSecureHeadersWith(context,headers, currentTimestamp);

        }else{
            params=rh.createSecureHeaders(context,currentTimestamp);
        }

        BodyEncoder body = new BodyEncoder();

        String cipher="";
        if(!TextUtils.isEmpty(txt)){
            cipher= body.encode(context, txt, currentTimestamp);
        }else {
            cipher=body.emptyBody();
        }

        LogHelper.of(Lookup.decode(""))
                .printer()
                .log(Lookup.decode(""),path, rh.summary(),params,txt, cipher);

        doPost(context, path, params, cipher, new ResultListener<String>() {
            @Override
            public void onResult(final int code, final String msg, final String cipher) {

                if(code!=0){
                    LogHelper.of(Lookup.decode(""))
                            .printer()
                            .log(Lookup.decode(""), path, code,msg);

                    if(callback!=null){
                        callback.onResult(code,msg,null);
                    }
                    return;
                }

                String plain="";
                if(!TextUtils.isEmpty(cipher)){
                    String signKey= deriveKey(context);
                    plain= Crypto.decrypt(signKey,cipher);
                }
                LogHelper.of(Lookup.decode(""))
                        .printer()
                        .log(Lookup.decode(""),path, cipher, plain);

                if(callback!=null){
                    callback.onResult(code, msg, plain);
                }
            }
        });
    }

    /**
     * Both headers and text are null, so the body comes from emptyBody().
     */
    public void postFormSimple(Context context, @NonNull String path, ResultListener<String> callback) {
        postFormSigned(context, path,null, null, callback);
    }

    /**
     * Null headers, so the secure builder's createSecureHeaders branch is used.
     */
    public void uploadFileSecure(Context context,
                                 @NonNull String path,
                                 String filename,
                                 File fileBody,
                                 ResultListener<String> callback) {

        uploadFileSecureSigned(context,path,null,filename,fileBody,callback);
    }

    /**
     * Matches uploadFileSigned except for the secure header builder methods; as there, no success
     * log is written.
     */
    public void uploadFileSecureSigned(Context context,
                                 @NonNull String path,
                                 Map<String, String> headers,
                                 String filename,
                                 File fileBody,
                                 ResultListener<String> callback) {

        long currentTimestamp = System.currentTimeMillis();
        RequestParamsBuilder rh=RequestHeaders.getInstance(context).getParamsBuilder();
        Map<String, String> params=null;
        if(headers!=null&&!headers.isEmpty()){
            params=rh.createSecureHeadersWith(context,headers, currentTimestamp);
        }else{
            params=rh.createSecureHeaders(context,currentTimestamp);
        }

        doUpload(context, path, params,filename,fileBody, new ResultListener<String>() {
            @Override
            public void onResult(int code, String msg, final String cipher) {
                if(code!=0){
                    LogHelper.of(Lookup.decode(""))
                            .printer()
                            .log(Lookup.decode(""), path, code,msg);

                    if(callback!=null){
                        callback.onResult(code,msg,null);
                    }
                    return;
                }

                String plain="";
                if(!TextUtils.isEmpty(cipher)){
                    String signKey= deriveKey(context);
                    plain= Crypto.decrypt(signKey,cipher);
                }

                if(callback!=null){
                    callback.onResult(code, msg, plain);
                }
            }

        });

    }

    /**
     * Subclasses must return a non-null value.
     */
    @NonNull
    public abstract String getBaseUrl();



    /**
     * Builds and enqueues a GET. The entries of the third argument become request headers through
     * header(), which replaces any earlier value with the same name. The entries of the fourth
     * argument are encoded into the query text.
     */
    public void doGet(Context cxt,
                      @NonNull String path,
                      Map<String, String> headers,
                      Map<String, String> params,
                      ResultListener<String> callback) {

        okhttp3.Request.Builder request = new okhttp3.Request.Builder();

        if(headers!=null&&!headers.isEmpty()){
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.header(entry.getKey(), entry.getValue());
            }

        }


        // Join the params into a query string, separator before every entry but the first.
        StringBuffer paramsStr=new StringBuffer();
        // Example: the entries a=1 and b=x y give a, separator, 1, then separator, b, separator,
        // x%20y, because Uri.encode percent-encodes the space. The order of entries follows the
        // map's iteration order.
        if(params!=null&&!params.isEmpty()){
            boolean flagFirst=false;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if(!flagFirst){
                    flagFirst=true;
                }else{
                    paramsStr.append(Lookup.decode(""));
                }
                paramsStr.append(Uri.encode(entry.getKey()));
                paramsStr.append(Lookup.decode(""));
                paramsStr.append(Uri.encode(entry.getValue()));
            }

        }


        // The path is joined to the query text without any base URL, so it must already be an
        // absolute http or https URL or url() throws IllegalArgumentException. When params is
        // empty, the URL still ends with the separator.
        String url = path+Lookup.decode("")+paramsStr.toString();
        request.url(url);
        request.get();

        // enqueue does not block; replies and failures reach the listener only through
        // ResponseCallback.
        Call call = this.httpClient.newCall(request.build());
        call.enqueue(new ResponseCallback(cxt,callback));
    }

    /**
     * Headers are applied as in doGet, and the body string is sent as given with the contentType
     * media type, so any encoding must happen in the caller, as postTextSigned and postFormSigned
     * do with BodyEncoder.
     */
    public void doPost(Context cxt,
                       @NonNull String path,
                       Map<String, String> headers,
                       String reqBody,
                       ResultListener<String> callback) {

        okhttp3.Request.Builder request = new okhttp3.Request.Builder();
        request.url(path);

        if(headers!=null&&!headers.isEmpty()){
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.header(entry.getKey(), entry.getValue());
            }

        }

        request.post(RequestBody.create(MediaType.parse(contentType),reqBody));

        Call call = this.httpClient.newCall(request.build());
        call.enqueue(new ResponseCallback(cxt,callback));
    }


    /**
     * Sends a multipart/form-data POST with one part. Its field name and file media type come from
     * Lookup, and filename becomes the part's file name. OkHttp reads fileBody only when it writes
     * the request, so the file must still exist when the queued call runs.
     */
    public void doUpload(Context cxt,
                         @NonNull String path,
                         Map<String, String> headers,
                         String filename,
                         File fileBody,
                         ResultListener<String> callback) {

        okhttp3.Request.Builder request = new okhttp3.Request.Builder();
        request.url(path);

        if(headers!=null&&!headers.isEmpty()){
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.header(entry.getKey(), entry.getValue());
            }
        }

        request.post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(Lookup.decode(""), filename,
                        RequestBody.create(MediaType.parse(Lookup.decode("")), fileBody))
                .build());

        Call call = this.httpClient.newCall(request.build());
        call.enqueue(new ResponseCallback(cxt,callback));
    }

}
