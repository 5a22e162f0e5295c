/*
 * Keeps two process-wide bounded lists, one of log records and one of tag strings, each guarded by
 * locking on the list itself; records are added one at a time and handed out in bulk by draining.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

public class LogBuffer {

    public static final LinkedList<LogRecord> records = new LinkedList<>();
    public static final LinkedList<String> tags = new LinkedList<>();

    public static int drainRecords(ArrayList<LogRecord> out) {
        synchronized (records) {
            int count = records.size();
            out.addAll(records);
            records.clear();
            return count;
        }
    }

    public static void addRecord(LogRecord record) {
        synchronized (records) {
            // The oldest record is evicted before the add once more than 300 are held, so the list
            // peaks at 301, while tags are trimmed after adding to at most 300.
            if (records.size() > 300) records.poll();
            records.add(record);
        }
    }

    public static void addTags(String[] value) {
        synchronized (tags) {
            tags.addAll(Arrays.asList(value));
            while (tags.size() > 300) tags.poll();
        }
    }

}
