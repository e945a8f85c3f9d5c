// Stand-in for libGDX's Android backend (gdx-backend-android needs GL natives the JVM lacks): the configuration fields the app sets.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public int numSamples = 0;
    public boolean useAccelerometer = true;
    public boolean useCompass = true;
    public boolean useGLSurfaceView20API18 = false;
}
