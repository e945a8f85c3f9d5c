/*
 * Declares the typed view holder for the coachmark_survey_home layout. It exposes nine layout
 * views as final fields, which the subclass constructor fills once, and holds one bindable Integer
 * state whose setter the implementation supplies. Callers get an instance from the static inflate
 * overloads, which build the view tree from the layout resource, or from bind, which wraps a view
 * that is already inflated. Overloads without a component argument pass DataBindingUtil's default
 * component, so every path ends in one of two calls that name R.layout.coachmark_survey_home.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;

public abstract class CoachmarkSurveyHomeBinding extends ViewDataBinding {
    /**
     * Holds the last value passed to setState and stays null until then. The implementation reads
     * it each time it recomputes visibilities.
     */
    @androidx.databinding.Bindable
    protected Integer state;

    @androidx.annotation.NonNull
    public final LinearLayout layoutContainer;

    @androidx.annotation.NonNull
    public final Button actionButton;

    @androidx.annotation.NonNull
    public final View topDivider;

    @androidx.annotation.NonNull
    public final View bottomDivider;

    @androidx.annotation.NonNull
    public final ImageView iconLeft;

    @androidx.annotation.NonNull
    public final ImageView iconRight;

    @androidx.annotation.NonNull
    public final ImageView iconCenter;

    @androidx.annotation.NonNull
    public final TextView titleLabel;

    @androidx.annotation.NonNull
    public final TextView subtitleLabel;

    /**
     * Receives views that the subclass has already located. _localFieldCount is the number of
     * observable fields the subclass watches, and it is passed to ViewDataBinding unchanged.
     */
    protected CoachmarkSurveyHomeBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout layoutContainer, Button actionButton, View topDivider, View bottomDivider,
                                         ImageView iconLeft, ImageView iconRight, ImageView iconCenter, TextView titleLabel,
                                         TextView subtitleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
        this.actionButton = actionButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconCenter = iconCenter;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
    }

    /**
     * Abstract so that the implementation can also mark the state dirty and schedule a rebind, in
     * addition to storing the value.
     */
    public abstract void setState(@androidx.annotation.Nullable Integer state);

    @androidx.annotation.Nullable
    public Integer getState() {
        return state;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller must add the
     * returned view itself.
     */
    @androidx.annotation.NonNull
    public static CoachmarkSurveyHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                     @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static CoachmarkSurveyHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                     @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                     @androidx.annotation.Nullable DataBindingComponent component) {
        // The cast holds only because DataBindingUtil returns the binding class registered for
        // this layout id.
        return (CoachmarkSurveyHomeBinding)DataBindingUtil
            .inflate(inflater, R.layout.coachmark_survey_home, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static CoachmarkSurveyHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the returned root view is detached and carries no parent
     * layout params.
     */
    @androidx.annotation.NonNull
    public static CoachmarkSurveyHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                     @androidx.annotation.Nullable DataBindingComponent component) {
        return (CoachmarkSurveyHomeBinding)DataBindingUtil
            .inflate(inflater, R.layout.coachmark_survey_home, null, false, component);
    }

    /**
     * For a view already inflated from this layout; uses the default component.
     */
    public static CoachmarkSurveyHomeBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CoachmarkSurveyHomeBinding bind(@androidx.annotation.NonNull View view,
                                                  @androidx.annotation.Nullable DataBindingComponent component) {
        // Delegates to ViewDataBinding's static bind with this layout id. The cast assumes the
        // view came from that layout.
        return (CoachmarkSurveyHomeBinding)bind(component, view, R.layout.coachmark_survey_home);
    }
}
