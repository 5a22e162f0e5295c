package app.core;

/** The face-beauty renderer's licence data. No licence ships with this build, so it is empty. */
public final class AuthPack {

    private AuthPack() {
    }

    public static byte[] data() {
        return new byte[0];
    }
}
