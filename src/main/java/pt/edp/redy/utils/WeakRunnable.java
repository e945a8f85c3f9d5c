/*
 * Base for Runnable tasks that hold their target only through a weak reference, so the target can
 * still be garbage-collected.
 */
package pt.edp.redy.utils;

import java.lang.ref.WeakReference;

public abstract class WeakRunnable<T> implements Runnable {

    public WeakReference<T> weakReference;

    public WeakRunnable(T t) {
        this.weakReference = new WeakReference<>(t);
    }
}
