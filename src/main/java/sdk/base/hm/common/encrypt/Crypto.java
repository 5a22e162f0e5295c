/*
 * Keys come from buildKey and go back in as Base64 text, which secretKey decodes to 16 raw bytes,
 * an AES-128 key. encrypt and decrypt share the layout of 16 IV bytes followed by cipher blocks,
 * so decrypt reads an encrypt's output only when given the same key text.
 */
package sdk.base.hm.common.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The body cipher of the backend protocol: AES/CBC/PKCS5Padding with a random IV sent in front
 * of the cipher text, Base64 (no wrap). A key is the first 16 bytes of SHA-256("token:secret"),
 * in Base64.
 */
public final class Crypto {

    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Crypto() {
    }

    public static String buildKey(int token, String secret) {
        try {
            // For token 7 and secret "abc" the digest is taken over "7:abc"; its first 16 bytes
            // encode to 24 Base64 characters.
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((token + ":" + (secret == null ? "" : secret)).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, 0, 16, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(String key, String plain) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // The output is the IV followed by the body; padding makes the body a whole number of
            // 16-byte blocks, so "abc" gives 16 + 16 = 32 bytes, which is 44 Base64 characters.
            byte[] out = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null when the text is not a cipher of this key. */
    public static String decrypt(String key, String cipherText) {
        try {
            byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
            // Under 32 bytes there is no room for the IV plus one block.
            if (in.length < 32) return null;
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static SecretKeySpec secretKey(String key) {
        return new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES");
    }
}
