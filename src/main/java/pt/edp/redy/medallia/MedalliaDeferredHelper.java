package pt.edp.redy.medallia;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/**
 * Implementation of {@link MedalliaHelper} whose lifecycle callbacks do nothing.
 */
public class MedalliaDeferredHelper extends MedalliaHelper {

    /**
     * @param formId     Medallia form id.
     * @param owner      A {@link LifecycleOwner} whose lifecycle this helper observes.
     * @param listener   A {@link FormSubmitListener}.
     * @param screenName Medallia screen name.
     */
    public MedalliaDeferredHelper(@NonNull String formId,
                                  @NonNull LifecycleOwner owner,
                                  @NonNull FormSubmitListener listener,
                                  @NonNull String screenName) {
        super(formId, owner, listener, screenName);
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
        // nothing to disable
    }

}
