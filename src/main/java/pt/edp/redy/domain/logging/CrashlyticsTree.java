/*
 * Timber tree that reports each Throwable to Crashlytics, adds ERROR and ASSERT messages as
 * Crashlytics log lines, and then passes everything on to DebugTree for logcat. On HUAWEI and
 * samsung devices it first raises VERBOSE, DEBUG and INFO to WARN. Its tags carry the caller's
 * line number.
 */
package pt.edp.redy.domain.logging;

import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.DebugTree {


    @Override
    protected void log(int priority, String tag, @NonNull String message, Throwable t) {
        if (t != null) {
            // A null tag becomes ERROR only in the Crashlytics text. The unchanged tag is still
            // passed to super.log.
            reportToCrashlytics(t, tag != null ? tag : "ERROR", message);
        }

        if (priority > Log.WARN) {
            logToCrashlytics(tag != null ? tag : "ERROR", message);
        }
        if ((android.os.Build.MANUFACTURER.equalsIgnoreCase("HUAWEI") || android.os.Build.MANUFACTURER.equalsIgnoreCase("samsung")) && (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO)) {
            // The raised priority is only for the super.log call below, because the Crashlytics
            // checks above have already run with the original priority.
            priority = Log.WARN;
        }

        super.log(priority, tag, message, t);
    }

    public void reportToCrashlytics(@NonNull Throwable throwable, @NonNull final String category,
                                    @NonNull final String message) {
        try {
            // The message is logged before the exception is recorded, so it is among the log lines
            // attached to that non-fatal report.
            FirebaseCrashlytics.getInstance().log(category + " " + message);
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception e) {
            System.out.println("logExceptionToCrashlytics error: " + e.getMessage());
        }
    }

    private void logToCrashlytics(@NonNull final String category,
                                  @NonNull final String message) {
        try {
            FirebaseCrashlytics.getInstance().log(category + " " + message);
        } catch (Exception e) {
        }

    }

    @Override
    protected String createStackElementTag(@NonNull StackTraceElement element) {
        return super.createStackElementTag(element) + " - " + element.getLineNumber();
    }

}
