package pt.edp.redy.view.base;

/**
 * Callbacks through which view models and fragments ask their host to navigate or report errors.
 */
public interface Navigator {
    /**
     * Asks the host to navigate back.
     */
    void onNavigateBack();

    /**
     * Asks the host to handle a back press.
     */
    void onBackPressed2();

    /**
     * Reports an error to the host.
     */
    void onError(Throwable error);
}
