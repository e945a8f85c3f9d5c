/*
 * Holds one RedyMail for the detail screen and exposes its title, formatted date, body and icon as
 * observable fields for data binding. setMessage fills those fields, posts whether the type is
 * "alert", and marks an unread message as read at once. Deletion runs through deleteUseCase with
 * the loading overlay shown, and onDeleted reports the outcome to the navigator. Both use cases
 * must be set before setMessage or a delete click, since each action calls them directly.
 */
package pt.edp.redy.view.mailbox.detail;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import kotlin.Pair;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import pt.com.calrozo.redydata.notification.RedyMail;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseDeleteRedyMail;
import pt.edp.redy.domain.usermanagement.UseCaseUpdateRedyMail;
import pt.edp.redy.utils.FormatUtils;
import pt.edp.redy.view.base.BaseViewModel;

public class MessageDetailViewModel extends BaseViewModel<MessageDetailView> implements MessageDetailActions {

    private RedyMail message;
    private UseCaseDeleteRedyMail deleteUseCase;
    private UseCaseUpdateRedyMail markReadUseCase;
    private int messageToDelete;

    /**
     * Observed by the activity to choose between the alert and message icons.
     */
    final MutableLiveData<Boolean> alertFlag = new MutableLiveData<>();

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<String> body = new ObservableField<>();
    public final ObservableField<Drawable> icon = new ObservableField<>();

    public void setMessage(RedyMail message) {
        this.message = message;
        this.title.set(message.getTitle());
        this.body.set(message.getMessage());
        this.date.set(formatDate(message.getMessageDate()));
        if (message.getMessageType() != null){
            // postValue delivers on the main thread later rather than at once; a null type posts
            // nothing.
            this.alertFlag.postValue(message.getMessageType().equals("alert"));
        }

        // Opening an unread message marks it read through the same path as the button, with a null
        // view.
        if (!this.message.getIsRead()) {
            onMarkReadClick(null);
        }
    }

    void setDeleteUseCase(UseCaseDeleteRedyMail deleteUseCase) {
        this.deleteUseCase = deleteUseCase;
    }

    void setMarkReadUseCase(UseCaseUpdateRedyMail markReadUseCase) {
        this.markReadUseCase = markReadUseCase;
    }

    public void setIcon(Drawable icon) {
        this.icon.set(icon);
    }

    @Override
    public void onCloseClick(View view) {
        getNavigator().onBackPressed2();
    }

    @Override
    public void onMarkReadClick(View view) {
        String userId = EdpRedyApplication.getRedyAccountManagerInstance().getCountry();

        JsonObject markReadObj = new JsonObject();
        markReadObj.addProperty("isRead", true);

        // The payload is nested as Pair(userId, Pair(msgId, {"isRead": true})); the callback only
        // logs the message id.
        executeSilently(markReadUseCase, new Pair<>(userId, new Pair<>(message.getMsgId(), markReadObj)), this::onMarkedAsRead);
    }

    private void onMarkedAsRead(Boolean markedAsRead) throws Exception {
        timber.log.Timber.i("RedyMail %s marked as read", message.getMsgId());
    }

    @Override
    public void onDeleteClick(View view) {
        String userId = EdpRedyApplication.getRedyAccountManagerInstance().getCountry();

        // The overlay is shown before the request and hidden again in onDeleted, where a false
        // result shows the error dialog instead of closing.
        getNavigator().createErrorHandler(true);
        execute(deleteUseCase, new Pair<>(userId, message.getMsgId()), this::onDeleted);
    }

    private void onDeleted(Boolean deleted) throws Exception {
        getNavigator().createErrorHandler(false);

        if (deleted){
            getNavigator().onMessageDeleted();

        } else {
            getNavigator().showError();
        }
    }

    public void setMessageToDelete(int messageToDelete) {
        this.messageToDelete = messageToDelete;
    }

    public int getMessageToDelete() {
        return messageToDelete;
    }

    RedyMail getMessage() {
        return message;
    }

    /**
     * Expects an ISO-8601 instant ending in Z, converts it to the device's zone and formats it
     * with DATE_TIME_PATTERN; any failure, a null input included, yields an empty date.
     */
    private String formatDate(String date){

        try {

            Instant parsedDate = Instant.parse(date);
            ZonedDateTime ldt = parsedDate.atZone(ZoneId.systemDefault());

            return  DateTimeFormatter.ofPattern(FormatUtils.DATE_TIME_PATTERN).format(ldt);
        } catch (Exception e) {
            return "";
        }
    }
}
