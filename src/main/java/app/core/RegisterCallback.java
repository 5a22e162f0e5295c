package app.core;

/** Result of the face-beauty renderer's licence registration. */
public interface RegisterCallback {

    void onSuccess(int code, String msg);

    void onFail(int errCode, String errMsg);

}
