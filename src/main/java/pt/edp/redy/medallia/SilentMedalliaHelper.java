package pt.edp.redy.medallia;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import timber.log.Timber;

/**
 * This class is to be used in places that don't yet have a valid screen name to set.
 */
public class SilentMedalliaHelper extends MedalliaHelper {

    public SilentMedalliaHelper(@NonNull String formId,
                                @NonNull LifecycleOwner owner,
                                @NonNull FormSubmitListener listener,
                                @NonNull String screenName) {
        super(formId, owner, listener, screenName);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        Timber.d("@Medallia - Warning %s not setting 'ScreenName'", getScreenName());
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
    }

}
