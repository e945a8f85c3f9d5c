/*
 * Holds the fourteen views of the activity_message_detail_new layout, plus two bindable variables:
 * a MessageDetailViewModel for data and a MessageDetailActions for user actions. The static
 * inflate and bind overloads create or attach the binding using
 * R.layout.activity_message_detail_new, and fill in DataBindingUtil.getDefaultComponent() when no
 * component is given. Views are passed once through the protected constructor. The two variables
 * are set later through abstract setters that a concrete subclass must implement. The getters only
 * read the protected fields, so the typical order is to inflate or bind first, then call
 * setViewModel and setPresenter.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blissapplications.android.views.ButtonPlus;
import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.mailbox.detail.MessageDetailActions;
import pt.edp.redy.view.mailbox.detail.MessageDetailViewModel;

public abstract class ActivityMessageDetailNewBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView subject;
    @androidx.annotation.NonNull
    public final TextView date;
    @androidx.annotation.NonNull
    public final AppBarLayout appBarLayout;
    @androidx.annotation.NonNull
    public final ImageButton back;
    @androidx.annotation.NonNull
    public final ButtonPlus replyButton;
    @androidx.annotation.NonNull
    public final FrameLayout attachmentsContainer;
    @androidx.annotation.NonNull
    public final TextView body;
    @androidx.annotation.NonNull
    public final ImageView attachmentIcon;
    @androidx.annotation.NonNull
    public final TextView attachmentName;
    @androidx.annotation.NonNull
    public final NestedScrollView scrollView;
    @androidx.annotation.NonNull
    public final ImageView avatar;
    @androidx.annotation.NonNull
    public final TextView recipients;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;
    @androidx.annotation.NonNull
    public final LinearLayout attachmentsLayout;
    @androidx.databinding.Bindable
    protected MessageDetailActions presenter;
    @androidx.databinding.Bindable
    protected MessageDetailViewModel viewModel;

    /**
     * localFieldCount is passed up unchanged so the parent can size its tracking of observable
     * fields, which can include ones reached through the view model. The view arguments are stored
     * once in final fields.
     */
    protected ActivityMessageDetailNewBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount, TextView subject, TextView date, AppBarLayout appBarLayout, ImageButton back, ButtonPlus replyButton, FrameLayout attachmentsContainer, TextView body, ImageView attachmentIcon, TextView attachmentName, NestedScrollView scrollView, ImageView avatar, TextView recipients, Toolbar toolbar, LinearLayout attachmentsLayout) {
        super(bindingComponent, view, localFieldCount);
        this.subject = subject;
        this.date = date;
        this.appBarLayout = appBarLayout;
        this.back = back;
        this.replyButton = replyButton;
        this.attachmentsContainer = attachmentsContainer;
        this.body = body;
        this.attachmentIcon = attachmentIcon;
        this.attachmentName = attachmentName;
        this.scrollView = scrollView;
        this.avatar = avatar;
        this.recipients = recipients;
        this.toolbar = toolbar;
        this.attachmentsLayout = attachmentsLayout;
    }

    @androidx.annotation.NonNull
    public static ActivityMessageDetailNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and otherwise behaves like the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static ActivityMessageDetailNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the tree is added to root. With false, root only supplies layout
        // parameters. The cast holds because this layout id yields this binding type.
        return (ActivityMessageDetailNewBinding) DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.activity_message_detail_new, root, attachToRoot, bindingComponent);
    }


    @androidx.annotation.NonNull
    public static ActivityMessageDetailNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Shorthand for a parentless inflate with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static ActivityMessageDetailNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root view comes back detached, and neither variable is set yet. The
        // caller must attach it and then supply the view model and presenter.
        return (ActivityMessageDetailNewBinding) DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.activity_message_detail_new, null, false, bindingComponent);
    }


    public static ActivityMessageDetailNewBinding bind(@androidx.annotation.NonNull View view) {
        // Binds views that already exist, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static ActivityMessageDetailNewBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // The layout id tells data binding which binding to build for the view, and the result is
        // cast to this type.
        return (ActivityMessageDetailNewBinding) bind(bindingComponent, view, pt.edp.edpc.redy.R.layout.activity_message_detail_new);
    }

    /**
     * Abstract, so the effect of passing null or a new model depends on the concrete subclass.
     * getViewModel returns whatever that subclass stored in the protected field.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable MessageDetailViewModel viewModel);

    /**
     * Abstract like setViewModel. The concrete subclass must store the value in the presenter
     * field for getPresenter to see it.
     */
    public abstract void setPresenter(@androidx.annotation.Nullable MessageDetailActions presenter);

    @androidx.annotation.Nullable
    public MessageDetailActions getPresenter() {
        // Returns the field as it stands, so this is null until a subclass setter has assigned it.
        return presenter;
    }

    @androidx.annotation.Nullable
    public MessageDetailViewModel getViewModel() {
        // Returns null until a view model has been stored through the subclass's setViewModel.
        return viewModel;
    }
}
