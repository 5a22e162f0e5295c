package com.dx.wmx.http;

/**
 * Result of a backend call, delivered on the main thread: the decoded answer, or the failure code
 * (the answer's non-zero code, the HTTP status, or ResponseCallback's -991001 / -991002) and message.
 */
public abstract class ApiCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(int code, String msg);
}
