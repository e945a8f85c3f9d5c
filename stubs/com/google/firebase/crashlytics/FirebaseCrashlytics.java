// Stand-in for Firebase Crashlytics (a crash-reporting service on Google's servers): the members the app calls.
// It keeps the log lines and exceptions of this run and prints them.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final List<String> lines = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        lines.add(message);
        System.out.println("crashlytics: " + message);
    }

    public synchronized void recordException(Throwable throwable) {
        exceptions.add(throwable);
        System.out.println("crashlytics: " + throwable);
    }
}
