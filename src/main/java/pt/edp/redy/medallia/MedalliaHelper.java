package pt.edp.redy.medallia;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import timber.log.Timber;

/**
 * A lifecycle observer for Medallia forms.
 * <p>
 * Medallia is not enabled, so this helper only writes that fact to the log.
 */
public class MedalliaHelper implements DefaultLifecycleObserver {

    private final String screenName;

    final String formId;

    /**
     * @param formId     Medallia form id.
     * @param owner      A {@link LifecycleOwner} whose lifecycle this helper observes.
     * @param listener   A {@link FormSubmitListener}.
     * @param screenName Medallia screen name.
     */
    public MedalliaHelper(@NonNull String formId,
                          @NonNull LifecycleOwner owner,
                          @NonNull FormSubmitListener listener,
                          @NonNull String screenName) {
        this.screenName = screenName;
        this.formId = formId;

        owner.getLifecycle().addObserver(this);

        logNotEnabled();
    }

    final void logNotEnabled() {
        Timber.d("Medallia" + " " + "not enabled");
    }

    public String getScreenName() {
        return screenName;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        logNotEnabled();
    }

    /**
     * Writes to the log that Medallia is not enabled.
     */
    public final void disable() {
        Timber.d("Medallia" + " " + "not enabled");
    }

}
