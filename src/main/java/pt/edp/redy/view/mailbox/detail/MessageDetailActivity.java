/*
 * Shows one mailbox message in full: onCreate injects the view model, parses the message JSON from
 * the launching Intent and hands it to the view model, then wires the icon observer and a spinning
 * progress image. The activity also serves as the view model's MessageDetailView, so delete
 * results come back through createErrorHandler, showError and onMessageDeleted, which toggle the
 * loading overlay, report failure, or finish with a deletion result for the caller.
 */
package pt.edp.redy.view.mailbox.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import pt.com.calrozo.redydata.model.HouseInfo;
import pt.com.calrozo.redydata.notification.RedyMail;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.databinding.ActivityMessageDetailNewBinding;
import pt.edp.redy.view.base.BaseMVVMActivity;
import pt.edp.redy.view.base.BaseViewModel;
import pt.edp.redy.view.mailbox.MailboxBaseFragment;

public class MessageDetailActivity extends BaseMVVMActivity<ActivityMessageDetailNewBinding, MessageDetailViewModel> implements MessageDetailView {

    @Inject MessageDetailViewModel viewModel;
    private ObjectAnimator progressAnimator;

    public BaseViewModel getBaseViewModel() {
        return getViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail_new;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection has to run before super.onCreate and before the binding is used, because
        // viewModel is read right after and would still be null otherwise.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        getViewDataBinding().setPresenter(viewModel);

        RedyMail notification;
        String jsonNotification = getIntent().getStringExtra("MESSAGE_PARAM");
        // setMessage reads fields of the parsed object, so the extra must hold a RedyMail
        // JSON object.
        notification = EdpRedyApplication.getInstance().getGson().fromJson(jsonNotification, RedyMail.class);

        viewModel.setMessage(notification);
        // -1 is stored when the caller passed no entry to delete; the value is only echoed back in
        // the deletion result.
        viewModel.setMessageToDelete(getIntent().getIntExtra("MESSAGE_TO_DELETE_PARAM", -1));

        // setMessage posts alertFlag, so the icon is set once that posted value reaches this
        // observer; a message with a null type posts nothing and the icon stays unset.
        viewModel.alertFlag.observe(this, b -> updateIcon(b));

        // Loading spinner: one full turn per 1000 ms, restarting without end until
        // createErrorHandler(false) ends it or onDestroy cancels it.
        progressAnimator = ObjectAnimator
            .ofFloat(getViewDataBinding().getRoot().findViewById(R.id.progress_img), "rotation", 360f)
            .setDuration(1000);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.setRepeatMode(ValueAnimator.RESTART);
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With more than one house, the subtitle shows the name of the house whose id matches the
        // selected id; if none matches, the subtitle keeps its current state. With zero or one
        // house it is hidden.
        if (EdpRedyApplication.getSettingsRepository().getHouses().size() > 1) {
            for (HouseInfo houseInfo : EdpRedyApplication.getSettingsRepository().getHouses()) {
                if (houseInfo.getHouseId().equals(EdpRedyApplication.getSettingsRepository().getHouseId())) {
                    showSubtitle(houseInfo.name);

                    return;

                }
            }

        } else {
            showSubtitle("");
        }
    }

    @Override
    protected void onDestroy() {
        // Null if onCreate never reached the animator setup; cancelling stops the infinite repeat
        // when the activity goes away.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        super.onDestroy();
    }

    private void showSubtitle(String houseName) {
        if (houseName.isEmpty()) {
            getViewDataBinding().date.setVisibility(View.GONE);

        } else {
            getViewDataBinding().date.setVisibility(View.VISIBLE);
            getViewDataBinding().date.setText(houseName);
        }
    }

    @Override public @org.jetbrains.annotations.NotNull String getAnalyticsScreenName() {
        // Any type other than "basic" reports the alert screen name.
        if (viewModel.getMessage().getMessageType().equals("basic")){
            return "Mensagens - Básica - Detalhe";
        } else {
            return "Mensagens - Alerta - Detalhe" ;
        }
    }

    @Override public int getBindingVariable() {
        // data binding variable id of the view model
        return 10;
    }

    @Override
    public MessageDetailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onMessageDeleted() {
        Intent returnIntent = new Intent();

        // result code telling the caller that a message was deleted
        setResult(MailboxBaseFragment.DELETE_CODE, returnIntent);
        // Hands the stored messageToDelete back in the result Intent so the caller can tell which
        // entry was removed, then closes.
        returnIntent.putExtra("MESSAGE_TO_DELETE_PARAM", viewModel.getMessageToDelete());
        finish();
    }

    @Override
    public void showError() {
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(R.string.app_name)
                .setMessage(R.string.error_has_ocurred).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void createErrorHandler(boolean loading) {
        // Shows or hides the overlay at once, starts or ends the spinner, then fades the overlay's
        // alpha to 1 or 0 over the platform short animation time; the end listener reapplies the
        // final visibility after the fade.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        getViewDataBinding().getRoot().findViewById(R.id.loading).setVisibility(loading ? View.VISIBLE : View.GONE);

        if(loading) {
            progressAnimator.start();

        } else {
            progressAnimator.end();
        }

        getViewDataBinding().getRoot().findViewById(R.id.loading).animate()
            .setDuration(shortAnimTime)
            .alpha(loading ? 1 : 0)
            .setListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationEnd(Animator animation) {
                    getViewDataBinding().getRoot().findViewById(R.id.loading).setVisibility(loading ? View.VISIBLE : View.GONE);
                }
            });
    }

    /**
     * Runs for each alertFlag value: true selects the alert drawable, false the plain message
     * drawable.
     */
    private void updateIcon(Boolean alert) {
        if (alert){
            getViewModel().setIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_alert));
        } else {
            getViewModel().setIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_message));
        }
    }
}
