/*
 * Timber tree that sends every Throwable to Crashlytics as a non-fatal, adds ERROR and ASSERT
 * messages as Crashlytics log lines, and writes only WARN and above to logcat. Messages of
 * MAX_CHUNK_LENGTH characters or more are split first at newlines and then into pieces no longer
 * than that, so logcat does not cut them off.
 */
package pt.edp.redy.domain.logging;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class ConsoleLogTree extends Timber.DebugTree {

    private static final int MAX_CHUNK_LENGTH = 4000;

    @SuppressLint("LogNotTimber")
    @Override
    protected void log(int priority, String tag, @NonNull String message, Throwable t) {
        if (t != null) {
            logException(t);
        }

        if (priority > Log.WARN) {
           logToCrashlytics(tag, message);
        }

        if (isLoggable(tag, priority)) {
            // Below 4000 characters the message goes out in one call. A message of exactly 4000
            // takes the split path and still yields a single chunk.
            if (message.length() < MAX_CHUNK_LENGTH) {
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, message);
                } else {
                    Log.println(priority, tag, message);
                }
                return;
            }

            // Split by line, then ensure each line can fit into Log's maximum length.
            for (int i = 0, length = message.length(); i < length; i++) {
                int newline = message.indexOf('\n', i);
                // When there is no further newline, the rest of the message is treated as the
                // final line.
                newline = newline != -1 ? newline : length;
                do {
                    // For a 9000-character message with no newline, the chunks are [0,4000),
                    // [4000,8000) and [8000,9000). After the last one i is 9000 and the for loop
                    // ends.
                    int end = Math.min(newline, i + MAX_CHUNK_LENGTH);
                    String part = message.substring(i, end);
                    if (priority == Log.ASSERT) {
                        Log.wtf(tag, part);
                    } else {
                        Log.println(priority, tag, part);
                    }
                    // When the do loop ends, i sits on the newline, and the for loop's i++ steps
                    // over it, so newline characters are never printed.
                    i = end;
                } while (i < newline);
            }
        }
    }

    /**
     * Any exception thrown by Crashlytics, for example when it is not available, is dropped so
     * that a log call does not throw it back to the caller.
     */
    private void logException(@NonNull Throwable throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception e) {
        }
    }

    private void logToCrashlytics(@NonNull final String category, @NonNull final String message) {
        try {
            FirebaseCrashlytics.getInstance().log(category + " " + message);
        } catch (Exception e) {
        }

    }

    /**
     * Only WARN, ERROR and ASSERT pass this check, and log() uses it to decide whether anything
     * reaches logcat.
     */
    @Override
    protected boolean isLoggable(String tag, int priority) {
        return !(priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO);
    }

}
