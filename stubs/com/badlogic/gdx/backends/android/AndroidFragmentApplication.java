// Stand-in for libGDX's Android backend (gdx-backend-android needs GL natives the JVM lacks): a Fragment that hosts an ApplicationListener in a plain view, without GL rendering.
package com.badlogic.gdx.backends.android;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.badlogic.gdx.ApplicationListener;

public class AndroidFragmentApplication extends Fragment {
    protected ApplicationListener listener;
    protected AndroidApplicationConfiguration config;

    /** The host view for the listener; nothing is drawn into it here. */
    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        this.config = config;
        return new FrameLayout(requireContext());
    }

    public interface Callbacks {
        void exit();
    }
}
