/*
 * Callback contract for report events, errors, messages, responses and results with status flags
 * and JSON payloads.
 */
package app.core;

import org.json.JSONObject;

public interface ReportListener {
    void onEvent(boolean status, String eventId, String action, String timeAt, String args, String tag, String md5);

    void onError(String env, String tag, String info);

    void onMessage(String env, String msg);

    void onResponse(boolean status, JSONObject response);

    void onResult(boolean status, JSONObject result);
}
