/*
 * Binds the start layout, which has no variables and no observed fields, so its bind cycle only
 * tracks one "rebind requested" bit. The constructor maps the view tree into a two-slot array
 * (root and progress bar) and passes the progress bar up. It then calls invalidateAll, so the
 * first executeBindings pass just clears the flag.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;

public class ActivityStartBindingImpl extends ActivityStartBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// The view with id progressBar goes into slot 1, and slot 0 holds the root.
		sViewsWithIds.put(R.id.progressBar, 1);
	}
	// views
	@NonNull
	private final ConstraintLayout layoutRoot;

	public ActivityStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 2 is the size of the bindings array: the root plus the progress bar.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private ActivityStartBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ProgressBar) bindings[1]
			);
		this.layoutRoot = (ConstraintLayout) bindings[0];
		// The root's tag is cleared before setRootTag stores this binding on it.
		this.layoutRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x1 is the only flag. While it is set, hasPendingBindings reports true until
				// executeBindings zeroes it.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Nothing is bound, so taking and zeroing the flags only ends the pending state.
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Any variable id is reported as set and the value is ignored.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/
}
