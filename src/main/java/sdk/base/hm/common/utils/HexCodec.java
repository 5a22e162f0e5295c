/*
 * Converts byte arrays and strings to and from hexadecimal text. Both encoders write into one
 * shared static StringBuffer, which is why they are synchronized. hexToBytes reverses the encoding
 * by looking up each digit's position in HEX_CHARS. toHexWithCharset appends SUFFIX before
 * encoding. hexToString removes SUFFIX after decoding, but only when the decoded text ends with
 * it.
 */
package sdk.base.hm.common.utils;

import static sdk.base.hm.StringDecoder.decode;

import java.nio.charset.Charset;

public class HexCodec {
    private static final String HEX_CHARS = decode("");
    private static final String SUFFIX = decode("");
    /**
     * Shared by toHexString and toHexWithCharset. Each clears it with setLength(0) inside its
     * synchronized body, so any new user must also be static synchronized on this class.
     */
    private static StringBuffer buffer = new StringBuffer();

    public static synchronized String toHexString(byte[] input) {
        if (input == null || input.length == 0) {
            return null;
        }
        buffer.setLength(0);
        for (int i = 0; i < input.length; i++) {
            // Long.toHexString(0x0A) yields the single digit "a", so bytes below 0x10 get a prefix
            // first to keep two characters per byte. Masking with 0xff turns negative bytes into 0
            // to 255.
            if ((input[i] & 0xff) < 0x10) {
                buffer.append(decode(""));
            }
            buffer.append(Long.toHexString(input[i] & 0xff));
        }
        return buffer.toString();
    }

    private static byte hexCharToNibble(char character) {
        // A digit's value is its index in HEX_CHARS. hexToBytes upper-cases the input before
        // calling this because Long.toHexString emits lowercase digits.
        return (byte) (HEX_CHARS.indexOf(character));
    }

    public static byte[] hexToBytes(String input) {
        if (input == null || input.equals("")) {
            return null;
        }
        input = input.toUpperCase();
        int size = input.length();
        // 2个16进制字符转换为1个字节
        byte[] result = new byte[size / 2];
        char[] chars = input.toCharArray();
        for (int i = 0; i < result.length; i++) {
            int chPos = i * 2;
            result[i] = (byte) (hexCharToNibble(chars[chPos]) << 4 | hexCharToNibble(chars[chPos + 1]));
        }
        return result;
    }

    public static String hexToString(String input) {
        byte[] bytes = hexToBytes(input);
        if (bytes == null) {
            return null;
        }
        // Uses the platform default charset, which may differ from the charset the text was
        // encoded with in toHexWithCharset.
        String result = new String(bytes);
        if (result.endsWith(SUFFIX)) {
            result = result.substring(0, result.length() - SUFFIX.length());
        }
        return result;
    }

    public static String toHexUtf8(String input) {
        return toHexWithCharset(input, decode(""));
    }

    public static synchronized String toHexWithCharset(String input, String charsetName) {
        if (input == null) {
            return null;
        }
        // The suffix is encoded together with the text, so it also appears as hex digits in the
        // output.
        input += SUFFIX;
        byte[] bytes = input.getBytes(Charset.forName(charsetName));
        if (bytes.length == 0) {
            return null;
        }
        buffer.setLength(0);
        for (int i = 0; i < bytes.length; i++) {
            if ((bytes[i] & 0xff) < 0x10) {
                buffer.append(decode(""));
            }
            buffer.append(Long.toHexString(bytes[i] & 0xff));
        }
        return buffer.toString();
    }
}
