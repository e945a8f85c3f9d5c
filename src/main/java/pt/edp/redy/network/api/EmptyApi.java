package pt.edp.redy.network.api;

/**
 * This is just a placeholder for the API
 */
public interface EmptyApi {
}
