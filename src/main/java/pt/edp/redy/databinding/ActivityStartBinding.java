/*
 * Gives typed access to the start screen layout, R.layout.activity_start, whose only exposed view
 * is a progress bar. Every inflate and bind overload ends in DataBindingUtil with that layout id,
 * and overloads without a component pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass such as ActivityStartBindingImpl finds the views and hands them to the constructor.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;

public abstract class ActivityStartBinding extends ViewDataBinding {

	@NonNull
	public final ProgressBar progressBar;

	/**
	 * _localFieldCount is the number of observables the subclass watches. The progress bar is
	 * found by the subclass and only stored here.
	 */
	protected ActivityStartBinding(DataBindingComponent _bindingComponent, View _root,
			int _localFieldCount, ProgressBar progressBar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.progressBar = progressBar;
	}

	@NonNull
	public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
			@Nullable DataBindingComponent bindingComponent) {
		// With attachToRoot true, LayoutInflater adds the inflated tree to root. Root may be null.
		return DataBindingUtil.inflate(inflater, R.layout.activity_start, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates the layout detached and with no parent.
		return DataBindingUtil.inflate(inflater, R.layout.activity_start, null, false, bindingComponent);
	}

	public static ActivityStartBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityStartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Casts the base class's bind result, which is keyed on the layout id, so view must be the
		// root of activity_start.
		return (ActivityStartBinding)bind(bindingComponent, view, R.layout.activity_start);
	}
}
