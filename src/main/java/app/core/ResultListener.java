package app.core;

/**
 * Result of a backend call: code 0 with the plain answer, or a non-zero code with a message.
 */
public interface ResultListener<T> {

    void onResult(int code, String msg, T data);
}
