package pt.edp.redy.data.base;

/**
 * Result Callback
 *
 * @param <DTO> Result model
 */
public interface ResultCallback<DTO> {
    /**
     * Called when result is available.
     * @param result result flag.
     * @param dto result object.
     */
    void onResult(boolean result, DTO dto);
}
