/*
 * Hosts a ViewPager with two tabs, Redy mail and alerts, built from a BaseFragmentAdapter and
 * linked to the tab bar. When opened with a HOUSE_ID extra, it stores that house id in the storage
 * manager before creating the fragments. New mail passed to onNewMessageReceived goes to each
 * attached fragment of the tab that matches the mail's type. The activity also supplies the Dagger
 * injector for its fragments.
 */
package pt.edp.redy.view.mailbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import pt.com.calrozo.redydata.notification.RedyMail;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.databinding.ActivityMailboxBinding;
import pt.edp.redy.view.base.BaseFragmentAdapter;
import pt.edp.redy.view.base.BaseMVVMActivity;
import pt.edp.redy.view.mailbox.alerts.AlertsFragment;
import pt.edp.redy.view.mailbox.redymail.MailboxFragment;

/**
 * Mailbox with two tabs: Redy mail (MailboxFragment) and alerts (AlertsFragment). Opened from a
 * push, it shows the mail of the push's house (HOUSE_ID). New mail pushed while it is open goes to
 * the tab of its type.
 */
public class MailboxMenuActivity extends BaseMVVMActivity<ActivityMailboxBinding, MailboxMenuViewModel>
        implements HasSupportFragmentInjector, MailboxMenuNavigator {

    @Inject MailboxMenuViewModel viewModel;
    @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;

    private BaseFragmentAdapter adapter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MailboxMenuActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Written before the adapter below creates the fragments.
        if (getIntent().hasExtra("HOUSE_ID")) {
            EdpRedyApplication.getStorageManagerInstance().setHouseId(getIntent().getStringExtra("HOUSE_ID"));
        }
        // Titles and fragments share one order, mail at index 0 and alerts at index 1, so a pager
        // position indexes both arrays.
        adapter = new BaseFragmentAdapter(getSupportFragmentManager(),
                new String[]{getString(R.string.account_messages_title), getString(R.string.account_alerts_title)},
                new Fragment[]{MailboxFragment.Companion.newInstance(), AlertsFragment.Companion.newInstance()});
        getViewDataBinding().viewPager.setAdapter(adapter);
        getViewDataBinding().mailboxTabs.setupWithViewPager(getViewDataBinding().viewPager);
        getViewDataBinding().back.setOnClickListener(v -> onBackPressed());
    }

    public Fragment getVisibleFragment() {
        // The pager's current position is used directly as an index into the adapter's fragment
        // array.
        return adapter.fragments[getViewDataBinding().viewPager.getCurrentItem()];
    }

    @Override
    public void onNewMessageReceived(RedyMail redyMail) {
        // Only a messageType equal to "alert" goes to the alerts tab; any other value, null
        // included, goes to the mail tab.
        Class<?> tab = "alert".equals(redyMail.getMessageType()) ? AlertsFragment.class : MailboxFragment.class;
        for (Fragment fragment : adapter.fragments) {
            // Fragments that are not attached are skipped, and the cast expects both tab classes
            // to be MailboxBaseFragment.
            if (tab.isInstance(fragment) && fragment.isAdded()) {
                ((MailboxBaseFragment) fragment).addMessage(redyMail);
            }
        }
    }

    @Override
    public MailboxMenuViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mailbox;
    }

    @Override
    public String getAnalyticsScreenName() {
        return "Mensagens";
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Returned so that fragments of this activity are injected by Dagger through
        // HasSupportFragmentInjector.
        return fragmentInjector;
    }
}
