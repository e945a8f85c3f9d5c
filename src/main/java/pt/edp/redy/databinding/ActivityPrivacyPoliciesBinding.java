package pt.edp.redy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_privacy_policies under the name its screen uses; the views are those of PrivacyPolicyBindingImpl.
 */
public class ActivityPrivacyPoliciesBinding extends PrivacyPolicyBindingImpl {

    public ActivityPrivacyPoliciesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
