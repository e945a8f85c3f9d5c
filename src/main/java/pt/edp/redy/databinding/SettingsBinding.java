/*
 * Declares the typed fields of the settings layout, activity_settings: one back button and nine
 * SettingsCard views. The class also provides the static inflate and bind entry points. inflate
 * builds a new tree through DataBindingUtil, and bind wraps a tree already inflated. Each overload
 * without a component delegates with DataBindingUtil's default one. SettingsBindingImpl resolves
 * the ten views and passes them to the protected constructor, which stores them in the final
 * fields once.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.settings.SettingsCard;

public abstract class SettingsBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageButton btnBack;
    @androidx.annotation.NonNull
    public final SettingsCard cardContacts;
    @androidx.annotation.NonNull
    public final SettingsCard cardEnableCoachmarks;
    @androidx.annotation.NonNull
    public final SettingsCard cardLogout;
    @androidx.annotation.NonNull
    public final SettingsCard cardPrivacyPolicies;
    @androidx.annotation.NonNull
    public final SettingsCard cardProfileHouse;
    @androidx.annotation.NonNull
    public final SettingsCard cardProfileLocation;
    @androidx.annotation.NonNull
    public final SettingsCard cardProfileName;
    @androidx.annotation.NonNull
    public final SettingsCard cardSeeTutorial;
    @androidx.annotation.NonNull
    public final SettingsCard cardToggleNotifications;

    /**
     * Stores the ten views as given. _localFieldCount tells the base class how many observables to
     * watch.
     */
    protected SettingsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnBack
        , SettingsCard cardContacts
        , SettingsCard cardEnableCoachmarks
        , SettingsCard cardLogout
        , SettingsCard cardPrivacyPolicies
        , SettingsCard cardProfileHouse
        , SettingsCard cardProfileLocation
        , SettingsCard cardProfileName
        , SettingsCard cardSeeTutorial
        , SettingsCard cardToggleNotifications
        ) {
        // The base constructor has to run before the fields are assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.cardContacts = cardContacts;
        this.cardEnableCoachmarks = cardEnableCoachmarks;
        this.cardLogout = cardLogout;
        this.cardPrivacyPolicies = cardPrivacyPolicies;
        this.cardProfileHouse = cardProfileHouse;
        this.cardProfileLocation = cardProfileLocation;
        this.cardProfileName = cardProfileName;
        this.cardSeeTutorial = cardSeeTutorial;
        this.cardToggleNotifications = cardToggleNotifications;
    }

    /**
     * attachToRoot true adds the new tree to root. False uses root only for layout parameters.
     */
    @androidx.annotation.NonNull
    public static SettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static SettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
        // The cast relies on DataBindingUtil returning the binding class registered for
        // activity_settings.
        return (SettingsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static SettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static SettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return (SettingsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_settings, null, false, component);
    }

    public static SettingsBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
        // Expects a view inflated from activity_settings, since that layout id selects the binding
        // class.
        return (SettingsBinding)bind(component, view, R.layout.activity_settings);
    }
}
