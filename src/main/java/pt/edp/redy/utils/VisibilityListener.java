package pt.edp.redy.utils;

/**
 * Told when a chart overlay is dismissed or asks for the next period.
 */
public interface VisibilityListener {
    void onDismiss();

    void onRefresh();
}
