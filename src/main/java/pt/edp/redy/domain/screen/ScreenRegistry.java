package pt.edp.redy.domain.screen;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Represents a class that holds the registered screens.
 */
public interface ScreenRegistry {

    /**
     * Executes a query against the Database to check if a screen with the provided name has been registered.
     *
     * @param screenName the name of the screen to check.
     * @param consumer   the consumer that will receive the query result.
     * @return a {@link Disposable} to manage the lifecycle of the query.
     */
    Disposable isScreenRegistered(String screenName, Consumer<Boolean> consumer);

    /**
     * Clears the Database table, removing all registered screens.
     *
     * @return a {@link Disposable} to manage the lifecycle of the store operation.
     */
    Disposable clearRegisteredScreens();

    /**
     * Registers a screen with the specified name.
     * <p>If the provided screen name already exists, nothing will be stored as there should be only one instance of
     * each screen name.
     *
     * @param screenName the name of the screen to register.
     * @return a {@link Disposable} to manage the lifecycle of the store operation.
     */
    Disposable registerScreen(String screenName);

}
