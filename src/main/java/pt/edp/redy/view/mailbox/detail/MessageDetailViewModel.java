package pt.edp.redy.view.mailbox.detail;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ac;
import androidx.lifecycle.s;

import com.google.gson.JsonObject;

import kotlin.af;

import org.threeten.bp.q;
import org.threeten.bp.t;

import pt.com.calrozo.redydata.notification.Notification2;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.domain.usermanagement.DeleteRedyMailUseCase;
import pt.edp.redy.domain.usermanagement.UseCaseUpdateRedyMail;
import pt.edp.redy.utils.FormatUtils;
import pt.edp.redy.view.base.BaseViewModel;

/**
 * Holds the shown message and its bindable fields. Both use cases must be set before setMessage,
 * since it may call the mark-read use case at once.
 */
public class MessageDetailViewModel extends BaseViewModel<MessageDetailView> implements MessageDetailActions {

    private Notification2 message;
    private DeleteRedyMailUseCase deleteUseCase;
    private UseCaseUpdateRedyMail markReadUseCase;
    private int messageToDelete;

    final s<Boolean> alertFlag = new s<>();

    public final ac<String> title = new ac<>();
    public final ac<String> date = new ac<>();
    public final ac<String> body = new ac<>();
    public final ac<Drawable> icon = new ac<>();

    public void setMessage(Notification2 message) {
        this.message = message;
        this.title.a(message.getTitle());
        this.body.a(message.getMessage());
        this.date.a(formatDate(message.getMessageDate()));
        // Without a type the alert flag is not set, so no icon update follows.
        if (message.getMessageType() != null){
            this.alertFlag.a(message.getMessageType().equals("alert"));
        }

        // An unread message is marked read as soon as it is shown. The View argument is not used,
        // so null is passed.
        if (!this.message.getIsRead()) {
            onMarkReadClick(null);
        }
    }

    void setDeleteUseCase(DeleteRedyMailUseCase deleteUseCase) {
        this.deleteUseCase = deleteUseCase;
    }

    void setMarkReadUseCase(UseCaseUpdateRedyMail markReadUseCase) {
        this.markReadUseCase = markReadUseCase;
    }

    public void setIcon(Drawable icon) {
        this.icon.a(icon);
    }

    @Override
    public void onCloseClick(View view) {
        onNavigateBack().onBackPressed2();
    }

    @Override
    public void onMarkReadClick(View view) {
        String userId = EdpRedyApplication.getUserRepository().getUserId();

        JsonObject markReadObj = new JsonObject();
        markReadObj.addProperty("isRead", true);

        // The payload pairs the user id with the message id and {"isRead": true}.
        executeSilently(markReadUseCase, new af<>(userId, new af<>(message.getMsgId(), markReadObj)), this::onMarkedAsRead);
    }

    private void onMarkedAsRead(Boolean markedAsRead) throws Exception {
        c.a.b_2.c("RedyMail %s marked as read", message.getMsgId());
    }

    @Override
    public void onDeleteClick(View view) {
        String userId = EdpRedyApplication.getUserRepository().getUserId();

        // Loading is shown before the delete starts; onDeleted hides it on both outcomes.
        onNavigateBack().createErrorHandler(true);
        execute(deleteUseCase, new af<>(userId, message.getMsgId()), this::onDeleted);
    }

    private void onDeleted(Boolean deleted) throws Exception {
        onNavigateBack().createErrorHandler(false);

        // A false result shows the error dialog and keeps the screen open.
        if (deleted){
            onNavigateBack().onMessageDeleted();

        } else {
            onNavigateBack().showError();
        }
    }

    public void setMessageToDelete(int messageToDelete) {
        this.messageToDelete = messageToDelete;
    }

    public int getMessageToDelete() {
        return messageToDelete;
    }

    Notification2 getMessage() {
        return message;
    }

    /**
     * Any failure, including a null or malformed date, yields an empty string instead of an
     * exception.
     */
    private String formatDate(String date){

        try {

            org.threeten.bp.e parsedDate = org.threeten.bp.e.a(date);
            t ldt = parsedDate.a(q.a());

            return  org.threeten.bp.format.c_2.a(FormatUtils.DATE_TIME_PATTERN).a(ldt);
        } catch (Exception e) {
            return "";
        }
    }
}
