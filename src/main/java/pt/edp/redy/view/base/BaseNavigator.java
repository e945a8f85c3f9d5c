package pt.edp.redy.view.base;

/**
 * Navigator of the MVVM screens: error, keyboard and back requests. The Navigator callbacks map to
 * them, so one host answers both.
 */
public interface BaseNavigator extends Navigator {
    void onHandleError(Throwable error);

    void hideKeyboard();

    void onBack();

    @Override
    default void onNavigateBack() {
        onBack();
    }

    @Override
    default void onBackPressed2() {
        onBack();
    }

    @Override
    default void onError(Throwable error) {
        onHandleError(error);
    }
}
