package app.core;

/** Thrown for a kind of beauty item that the code does not handle. */
public class UnknownBeautyObjectException extends RuntimeException {
}
