/*
 * Settings screen. The activity injects its SettingsViewModel before calling super.onCreate, then
 * registers itself as the action handler of the privacy-policies SettingsCard, so events from that
 * card arrive at onClick and onCheckedChanged.
 */
package pt.edp.redy.view.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import pt.edp.edpc.redy.R;
import pt.edp.redy.databinding.SettingsBinding;
import pt.edp.redy.view.base.BaseMVVMActivity;
import pt.edp.redy.view.base.BaseViewModel;

public class SettingsActivity extends BaseMVVMActivity<SettingsBinding, BaseViewModel> implements SettingsCard.ActionHandler {

    @Inject
    SettingsViewModel viewModel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes first so that viewModel is already set when the base onCreate runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Replaces the card's default warning-logging handler with this activity.
        getViewDataBinding().cardPrivacyPolicies.setActionHandler(this);
    }

    /**
     * Returns the injected SettingsViewModel as BaseViewModel, to match the base class's generic
     * parameter.
     */
    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public String getAnalyticsScreenName() {
        return "Configurações";
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCheckedChanged(View view, boolean isChecked) {

    }
}
