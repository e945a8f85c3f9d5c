/*
 * Loops an AnimationDrawable through its frames at one shared delay instead of the per-frame
 * durations: run shows the next frame and schedules itself again frameDelay ms later. Frame 0 is a
 * resting frame, shown only after stop, because the loop wraps back to frame 1.
 */
package pt.edp.redy.ui.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;

public class FrameAnimationDrawable extends AnimationDrawable {
    private volatile int frameDelay = 90;
    private int frameIndex = 0;

    public FrameAnimationDrawable(Context context) {
    }

    @Override
    public void run() {
        int numFrames = getNumberOfFrames();

        // With 4 frames the sequence runs 1, 2, 3, 1, 2, 3 and so on, skipping frame 0.
        if (++frameIndex >= numFrames) {
            frameIndex = 1;
        }
        selectDrawable(frameIndex);
        scheduleSelf(this, SystemClock.uptimeMillis() + frameDelay);
    }

    @Override
    public void start() {
        // Reset before super.start so the loop begins right after the resting frame.
        frameIndex = 1;
        super.start();
    }

    @Override
    public void stop() {
        frameIndex = 0;
        super.stop();
        selectDrawable(0);
    }

    public void setFrameDelay(int frameDelayMs) {
        frameDelay = frameDelayMs;
        // A stopped or not yet started animation only keeps the delay for its next start.
        if (!isRunning()) return;
        unscheduleSelf(this);
        selectDrawable(frameIndex);
        scheduleSelf(this, SystemClock.uptimeMillis() + frameDelayMs);
    }

    public int getFrameDelay() {
        return frameDelay;
    }
}
