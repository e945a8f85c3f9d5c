/*
 * Gives typed access to the fifteen views of the new-routine screen and creates bindings for the
 * activity_new_routine layout. A binding can come from inflating that layout or from attaching to
 * a view tree that already holds it. Every static factory ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with that layout id and casts the result to this abstract type.
 * ActivityNewRoutineBindingImpl supplies the views through the protected constructor. Factories
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so each short form acts
 * like its longer form called with the default.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import pt.edp.redy.ui.views.EditTextPlus;

public abstract class ActivityNewRoutineBinding extends ViewDataBinding {
    /**
     * The view fields are final and assigned only in the constructor, so a binding keeps the same
     * views for its whole life, and the NonNull marks tell callers to skip null checks.
     */
    @androidx.annotation.NonNull
    public final TextView activityName;
    @androidx.annotation.NonNull
    public final AppBarLayout appMenuBar;
    @androidx.annotation.NonNull
    public final MaterialButton btnDelete;
    @androidx.annotation.NonNull
    public final ImageButton btnExit;
    @androidx.annotation.NonNull
    public final MaterialButton btnNext;
    @androidx.annotation.NonNull
    public final MaterialButton btnPrevious;
    @androidx.annotation.NonNull
    public final MaterialButton btnSave;
    @androidx.annotation.NonNull
    public final EditTextPlus etRoutineName;
    @androidx.annotation.NonNull
    public final FrameLayout flFragmentContainer;
    @androidx.annotation.NonNull
    public final Guideline guidelineEnd;
    @androidx.annotation.NonNull
    public final Guideline guidelineStart;
    @androidx.annotation.NonNull
    public final LinearLayout llActionButtons;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;
    @androidx.annotation.NonNull
    public final TextView tvRvDescription;
    @androidx.annotation.NonNull
    public final View vSpacing;

    /**
     * The first three arguments go straight to ViewDataBinding and the rest are stored by name.
     * Types repeat here: four MaterialButtons, two Guidelines and two TextViews. Swapping two
     * arguments of the same type still compiles but would, for example, leave btnNext holding the
     * delete button.
     */
    protected ActivityNewRoutineBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView activityName, AppBarLayout appMenuBar, MaterialButton btnDelete, ImageButton btnExit, MaterialButton btnNext, MaterialButton btnPrevious, MaterialButton btnSave, EditTextPlus etRoutineName, FrameLayout flFragmentContainer, Guideline guidelineEnd, Guideline guidelineStart, LinearLayout llActionButtons, Toolbar toolbar, TextView tvRvDescription, View vSpacing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityName = activityName;
        this.appMenuBar = appMenuBar;
        this.btnDelete = btnDelete;
        this.btnExit = btnExit;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.btnSave = btnSave;
        this.etRoutineName = etRoutineName;
        this.flFragmentContainer = flFragmentContainer;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.llActionButtons = llActionButtons;
        this.toolbar = toolbar;
        this.tvRvDescription = tvRvDescription;
        this.vSpacing = vSpacing;
    }

    /**
     * With attachToRoot true the inflated tree is added to root at once. With false, root only
     * supplies layout parameters and the caller adds the view later.
     */
    @androidx.annotation.NonNull
    public static ActivityNewRoutineBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks the layout up by R.layout.activity_new_routine, so the returned binding always belongs
     * to this screen; bindingComponent may be null.
     */
    @androidx.annotation.NonNull
    public static ActivityNewRoutineBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityNewRoutineBinding)androidx.databinding.DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.activity_new_routine, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root gets no container layout parameters and is not
     * attached; the caller must add getRoot() itself, for example with setContentView.
     */
    @androidx.annotation.NonNull
    public static ActivityNewRoutineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityNewRoutineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityNewRoutineBinding)androidx.databinding.DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.activity_new_routine, null, false, bindingComponent);
    }

    public static ActivityNewRoutineBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the protected ViewDataBinding.bind with the layout id, so a view that is already
     * inflated is wrapped rather than inflated again; view is expected to be the root of an
     * activity_new_routine tree.
     */
    public static ActivityNewRoutineBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityNewRoutineBinding)bind(bindingComponent, view, pt.edp.edpc.redy.R.layout.activity_new_routine);
    }
}
