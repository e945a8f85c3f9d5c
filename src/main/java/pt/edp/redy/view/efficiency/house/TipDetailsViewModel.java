/*
 * Presents one tip on a page. The constructor copies the tip's texts into observable fields and
 * picks icon and label resources for two buttons from the tip's status. A button click asks the
 * navigator for a confirmation. On confirm, the use case in area runs with the tip and a target
 * status, and a successful result flips doneState or removeState, stores the new status on the tip
 * and closes the dialog. Static binding adapters let layouts apply booleans and int resource ids
 * to image and text views.
 */
package pt.edp.redy.view.efficiency.house;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import pt.edp.edpc.redy.R;
import pt.edp.redy.domain.chart.tuple.Pair;
import pt.edp.redy.domain.model.filter.Tip;
import pt.edp.redy.domain.filter.TaskStatus;
import pt.edp.redy.domain.flags.FilteredFlagUseCase;
import pt.edp.redy.view.base.BaseViewModel;

public class TipDetailsViewModel extends BaseViewModel<TipDetailsNavigator> {

    public final ObservableField<Drawable> imageDrawable = new ObservableField<>();
    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<String> descriptionText = new ObservableField<>();
    private final ObservableField<String> linkText = new ObservableField<>();
    public final ObservableBoolean hasLink = new ObservableBoolean(true);

    /**
     * Drawable and text binding for the first button
     */
    public final ObservableInt firstIcon = new ObservableInt(0);
    public final ObservableInt firstText = new ObservableInt(0);
    /** Toggled each time the first button's status change is confirmed. */
    public final ObservableBoolean doneState = new ObservableBoolean(false);

    /**
     * Drawable and text binding for the second button
     */
    public final ObservableInt secondIcon = new ObservableInt(0);
    public final ObservableInt secondText = new ObservableInt(0);
    /** Toggled each time the second button's status change is confirmed. */
    public final ObservableBoolean removeState = new ObservableBoolean(false);

    /**
     * The actual tip that is rendered by this viewModel
     */
    private Tip tip;

    /**
     * Holds the ObservableBoolean handed in by the factory; every view model created while the
     * factory held the same instance shares it.
     */
    public final ObservableBoolean loading2;

    /**
     * Stays null until setArea is called, and execute receives it whenever a confirmed status
     * change runs, so it must be set before any confirmation is accepted.
     */
    private FilteredFlagUseCase area;


    TipDetailsViewModel(@NonNull Tip tip, ObservableBoolean loading) {
        this.tip = tip;
        this.loading2 = loading;

        // Bind title, description and link
        titleText.set(tip.getTitle());
        descriptionText.set(tip.getDescription());
        linkText.set(tip.getLink());
        // A null or empty link gives false; anything else, even whitespace, counts as a link.
        hasLink.set(!(tip.getLink() == null || tip.getLink().equals("")));

        switch (tip.getStatus()){
            case NoStatus:
                setButtons(R.drawable.selector_tip_todo,R.string.activity_efficiency_tips_todo,
                        R.drawable.selector_tip_done, R.string.activity_efficiency_tips_done);
                break;
            case ToDo:
                setButtons(R.drawable.selector_tip_done,R.string.activity_efficiency_tips_done,
                        R.drawable.selector_tip_remove, R.string.activity_efficiency_tips_remove);
                break;
            case Done:
                setButtons(R.drawable.selector_tip_todo,R.string.activity_efficiency_tips_todo,
                        R.drawable.selector_tip_remove, R.string.activity_efficiency_tips_remove);
                break;

            default:
                setButtons(R.drawable.selector_tip_todo,R.string.activity_efficiency_tips_todo,
                        R.drawable.selector_tip_done, R.string.activity_efficiency_tips_done);

        }
    }

    void setArea(FilteredFlagUseCase area) {
        this.area = area;
    }

    /**
     * The int parameters shadow the firstText and secondText fields, so the this. prefix is what
     * reaches the observables.
     */
    private void setButtons(int firstDrawable, int firstText, int secondDrawable, int secondText) {
        this.firstIcon.set(firstDrawable);
        this.firstText.set(firstText);
        this.secondIcon.set(secondDrawable);
        this.secondText.set(secondText);
    }

    /**
     * Asks the user to confirm moving the tip to the to-do or the done area, depending on its
     * current status.
     * @param view The clicked view
     */
    public void onDoneClick(View view) {
        switch (tip.getStatus()){
            case Done:
            case NoStatus:
                //THIS OPENS DIALOG
                showStatusConfirmation(R.string.do_you_want_to_do_this_tip, R.string.this_tip_will_go_to_the_to_do_area,
                        TaskStatus.ToDo,
                        this::handleDoneResult);
                break;
            case ToDo:
                //THIS OPENS DIALOG
                showStatusConfirmation(R.string.have_you_done_this_tip, R.string.this_tip_will_go_to_the_done_area,
                        TaskStatus.Done,
                        this::handleDoneResult);
                break;
            default:
                //THIS OPENS DIALOG
                showStatusConfirmation(R.string.have_you_done_this_tip, R.string.this_tip_will_go_to_the_done_area,
                        TaskStatus.Done,
                        this::handleDoneResult);
        }


    }

    /**
     * Asks the user to confirm marking the tip as done, or removing it from its current area.
     * @param view The clicked view
     */
    public void onRemoveClick(View view) {
        switch (tip.getStatus()){
            case NoStatus:
                //THIS OPENS DIALOG
                showStatusConfirmation(R.string.have_you_done_this_tip, R.string.this_tip_will_go_to_the_done_area,
                        TaskStatus.Done,
                        this::handleRemoveResult);
                break;
            case ToDo:
            case Done:
                //THIS OPENS DIALOG and sets NoStatus
                showLoading();
                break;
            default:
                //THIS OPENS DIALOG
                showStatusConfirmation(R.string.have_you_done_this_tip, R.string.this_tip_will_go_to_the_done_area,
                        TaskStatus.ToDo,
                        this::handleRemoveResult);
        }

    }

    /**
     * The first element marks success and the second is the status that was applied. On failure
     * nothing changes and the dialog stays open. The flip makes observers see a change on every
     * success, whatever the prior value (false, then true, then false).
     */
    private void handleDoneResult(Pair<Boolean,TaskStatus> result){
        if(result.getFirst()){
            this.doneState.set(!doneState.get());
            tip.setStatus(result.getSecond());
            getNavigator().dismissDialog();
        }
    }
    private void handleRemoveResult(Pair<Boolean,TaskStatus> result){
        if(result.getFirst()){
            this.removeState.set(!removeState.get());
            tip.setStatus(result.getSecond());
            getNavigator().dismissDialog();
        }
    }

    private void showLoading(){
        // The lambda runs only if the user confirms; until then no status change is requested.
        getNavigator().showConfirmation(R.string.do_you_want_to_remove_this_tip,R.string.this_tip_will_be_removed_from_this_area,() -> this.removeTip());
    }

    private void removeTip(){
        // Uses handleRemoveResult, so a successful removal flips removeState and leaves the tip
        // with NoStatus.
        execute(area,new Pair<>(tip,TaskStatus.NoStatus),this::handleRemoveResult);
    }


    private void showStatusConfirmation(int title, int description, TaskStatus taskStatus, io.reactivex.functions.Consumer<Pair<Boolean,TaskStatus>> subscriber){
        // The Runnable captures the target status and the result handler, deferring the use case
        // call until the dialog is confirmed.
        getNavigator().showConfirmation(title,description,() -> this.updateStatus(taskStatus, subscriber));
    }

    private void updateStatus(TaskStatus taskStatus, io.reactivex.functions.Consumer<Pair<Boolean,TaskStatus>> subscriber) {
        execute(area, new Pair<>(tip,taskStatus),subscriber);
    }

    /**
     * Maps a boolean onto the ImageView's selected state, which lets selector drawables switch
     * their image.
     */
    @BindingAdapter("imageState")
    public static void bindImageState(ImageView view, boolean state){
        view.setSelected(state);
    }


    @BindingAdapter("imageResource")
    public static void bindImageResource(ImageView view, int resource){
        view.setImageResource(resource);
    }
    /**
     * The id must name a string resource; 0 is not one, which is why the constructor replaces the
     * initial values before binding runs.
     */
    @BindingAdapter("textResource")
    public static void bindTextResource(TextView view, int resource){
        view.setText(resource);
    }


}
