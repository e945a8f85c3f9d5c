/*
 * Callback for screen show and hide events and for retry and refresh requests.
 */
package pt.edp.redy.callbacks;

public interface ScreenStateListener {
    void onShow();
    void onHide();
    void onRetry();
    void onRefresh();
}
