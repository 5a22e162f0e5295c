/*
 * Formats log messages and writes them to the Android log. print either sends a VIP message nearly
 * as given or wraps it in a framed block with a level label, the tag, optional comment and version
 * rows, and separator lines. Both paths end in printLong, which writes once or in numbered chunks
 * cut by truncateBytes at a 4000-byte limit.
 */
package app.core;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import sdk.base.hm.StringDecoder;

public class LogPrinter implements Printer {

    public static final String EMPTY_PREFIX = null;
    public static final String EMPTY_SUFFIX = null;

    public static final String
            SEPARATOR_TOP = StringDecoder.decode(""),
            SEPARATOR_MIDDLE = StringDecoder.decode(""),
            SEPARATOR_HEADER = StringDecoder.decode(""),
            SEPARATOR_BOTTOM = StringDecoder.decode(""),
            SEPARATOR_LINE = StringDecoder.decode(""),
            TAG_PREFIX = StringDecoder.decode(""),
            MESSAGE_PREFIX = StringDecoder.decode("");

    public static final char
            CORNER_TOP_LEFT = '\u250c',
            CORNER_BOTTOM_LEFT = '\u2514',
            JUNCTION_LEFT = '\u251c',
            VERTICAL_LINE = '\u2502';

    @Override
    public void print(int priority, @NonNull String tag, @NonNull String message, @Nullable String logComment, @Nullable String versionName, @Nullable Boolean isVip) {
        // VIP messages skip the frame: only the optional comment prefix is added, and embedded
        // line breaks are kept.
        if (isVip != null && isVip) {
            if (logComment != null) message = TAG_PREFIX + logComment + StringDecoder.decode("") + message;
            printLong(priority, tag, message);
            return;
        }

        StringBuilder logBuilder = new StringBuilder()
                .append(" ").append("\n")
                .append(LogLevel.label(priority)).append(" ")
                .append(VERTICAL_LINE).append(" ")
                .append(MESSAGE_PREFIX).append(tag).append("\n")
                .append(SEPARATOR_HEADER);

        if (logComment != null) {
            logBuilder.append("\n")
                    .append(VERTICAL_LINE).append(" ")
                    .append(TAG_PREFIX).append(logComment).append("\n")
                    .append(SEPARATOR_LINE);
        }

        if (versionName != null) {
            logBuilder.append("\n")
                    .append(VERTICAL_LINE).append(" ")
                    .append(versionName).append("\n")
                    .append(SEPARATOR_LINE);
        }

        // Line breaks in the body are swapped for a decoded substitute before the body row is
        // appended.
        if (message.contains("\n")) {
            message = message.replace("\n", StringDecoder.decode(""));
        }

        logBuilder.append('\n')
                .append(VERTICAL_LINE)
                .append(' ')
                .append(message)
                .append('\n')
                .append(SEPARATOR_BOTTOM)
                .append('\n');

        printLong(priority, tag, logBuilder.toString());
    }

    // 处理超长打印
    private void printLong(int priority, String tag, String message) {
        // Under 1000 characters the text is written without measuring bytes; longer text is
        // measured in the platform default charset and still written whole up to 4000 bytes.
        if (message.length() < 1000) {
            Log.println(priority, tag, message);
            return;
        }

        byte[] bytes = message.getBytes();
        int length = bytes.length;
        if (4000 >= length) {
            Log.println(priority, tag, message);
            return;
        }

        // Chunks are numbered from 1. For a 9000-byte ASCII message, each pass prints 3999
        // characters, leaving 5001 then 1002 bytes; the loop stops there and chunk 3 prints the
        // remainder.
        int count = 1;
        do {
            String msg = truncateBytes(bytes, 4000);

            String format = StringDecoder.decode("");

            Log.println(priority, tag, String.format(format, count++, msg));

            // Advances by the re-encoded length of what was printed, so bytes left out by
            // truncateBytes begin the next chunk.
            bytes = Arrays.copyOfRange(bytes, msg.getBytes().length, bytes.length);
            length = bytes.length;
        } while (4000 < length);

        String format = StringDecoder.decode("");
        Log.println(priority, tag, String.format(format, count,
                new String(bytes)));
    }

    /**
     * 字节数组截取
     */
    public String truncateBytes(byte[] value, int byteLimit) {
        // Returns null for a null array or a limit below 1, and the whole decoded array when it
        // fits within the limit.
        if (value == null || byteLimit < 1) {
            return null;
        }
        if (byteLimit >= value.length) {
            return new String(value);
        }
        String truncated = new String(Arrays.copyOf(value, byteLimit));
        // The last decoded character is always dropped, so a character cut at the byte limit is
        // carried to the next chunk instead of printed partly.
        return truncated.substring(0, truncated.length() - 1);
    }

}
