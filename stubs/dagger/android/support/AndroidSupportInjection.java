// Stand-in for dagger-android-support's AndroidSupportInjection on AndroidX (the served 2.23.2 AAR is built on the old support Fragment).
package dagger.android.support;

import android.app.Activity;
import androidx.fragment.app.Fragment;

public final class AndroidSupportInjection {

    /** Injects the fragment with the injector of its closest parent fragment, activity or application that has one. */
    public static void inject(Fragment fragment) {
        findInjector(fragment).supportFragmentInjector().inject(fragment);
    }

    private static HasSupportFragmentInjector findInjector(Fragment fragment) {
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof HasSupportFragmentInjector) {
                return (HasSupportFragmentInjector) parent;
            }
        }
        Activity activity = fragment.getActivity();
        if (activity instanceof HasSupportFragmentInjector) {
            return (HasSupportFragmentInjector) activity;
        }
        if (activity != null && activity.getApplication() instanceof HasSupportFragmentInjector) {
            return (HasSupportFragmentInjector) activity.getApplication();
        }
        throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getCanonicalName());
    }

    private AndroidSupportInjection() {
    }
}
