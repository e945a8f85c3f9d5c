/*
 * Declares the home screen's views as public fields and offers factories that inflate or bind the
 * activity_home layout. Every factory goes through DataBindingUtil, which builds the concrete
 * subclass for that layout and calls the protected constructor with the views it found. Callers
 * then read the fields directly. The shorter overloads differ only in using the default binding
 * component.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import pt.edp.edpc.redy.R;

public abstract class HomeActivityBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout activityContent;
    @NonNull
    public final TextView activityName;
    @NonNull
    public final LinearLayout activitySwitch;
    @NonNull
    public final Button btnCell;
    @NonNull
    public final Button btnFlow;
    @NonNull
    public final FrameLayout cellFragmentHolder;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final View messageCounter;
    @NonNull
    public final PageIndicatorView pageIndicatorView;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Each field is final and set once here, and _localFieldCount goes to ViewDataBinding, which
     * sizes its array of field observers by it.
     */
    protected HomeActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                  RelativeLayout activityContent, TextView activityName, LinearLayout activitySwitch,
                                  Button btnCell, Button btnFlow, FrameLayout cellFragmentHolder, FrameLayout frameLayout,
                                  View messageCounter, PageIndicatorView pageIndicatorView, FrameLayout rootLayout,
                                  Toolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityContent = activityContent;
        this.activityName = activityName;
        this.activitySwitch = activitySwitch;
        this.btnCell = btnCell;
        this.btnFlow = btnFlow;
        this.cellFragmentHolder = cellFragmentHolder;
        this.frameLayout = frameLayout;
        this.messageCounter = messageCounter;
        this.pageIndicatorView = pageIndicatorView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the new view is added to root, and with false a non-null root
        // only supplies layout parameters.
        return (HomeActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the returned root gets no layout parameters from a container and
        // is not attached, and the caller must add it to a hierarchy.
        return (HomeActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home, null, false, component);
    }

    public static HomeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // This binds a view that was already inflated, and the layout id picks which binding class
        // is built, so the view must come from activity_home.
        return (HomeActivityBinding) bind(component, view, R.layout.activity_home);
    }
}
