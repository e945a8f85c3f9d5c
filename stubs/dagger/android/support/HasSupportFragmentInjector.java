// Stand-in for dagger-android-support's HasSupportFragmentInjector on AndroidX (the served 2.23.2 AAR is built on the old support Fragment).
package dagger.android.support;

import androidx.fragment.app.Fragment;
import dagger.android.AndroidInjector;

public interface HasSupportFragmentInjector {
    AndroidInjector<Fragment> supportFragmentInjector();
}
