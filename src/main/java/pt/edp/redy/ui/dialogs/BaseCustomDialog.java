/*
 * Base for dialogs built from a single layout: each subclass names the layout through getLayoutId
 * and sets up and shows itself for an activity in createDialog.
 */
package pt.edp.redy.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Dialog showing the layout getLayoutId(); createDialog sets it up and shows it in the activity.
 */
public abstract class BaseCustomDialog extends DialogFragment {

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void createDialog(FragmentActivity context);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false and returned unattached, because the
        // fragment places the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }
}
