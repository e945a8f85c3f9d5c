/*
 * Gives a list screen a shared layout holding a swipe-to-refresh list and an empty-state
 * container. onViewCreated finds those views, registers this fragment as the refresh listener,
 * adds the subclass's empty view to the container and then asks the subclass to attach its
 * adapter. showEmptyView and showRecyclerView swap which of the two is visible, and hideRefreshing
 * stops the refresh spinner.
 */
package pt.edp.redy.view.base.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.base.BaseFragment;
import pt.edp.redy.view.base.BaseViewModel;

/**
 * Fragment showing a pull-to-refresh list (layout fragment_base_recycler_view); subclasses set up
 * the list's adapter and answer refreshes.
 */
public abstract class BaseRecyclerViewFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<B, VM>
        implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private View frameContainer;
    private View recyclerView;

    protected abstract void setupRecyclerViewAdapter();

    /** The view shown in place of the list while it has no items. */
    public abstract View getEmptyView();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.recyclerview_refresh);
        refreshLayout.setOnRefreshListener(this);
        frameContainer = view.findViewById(R.id.emptyViewContainer);
        recyclerView = view.findViewById(R.id.recyclerview);
        ((ViewGroup) frameContainer).addView(getEmptyView());
        // Runs last, after the views are found and the empty view is added, so the subclass can
        // already call showEmptyView or showRecyclerView from here.
        setupRecyclerViewAdapter();
    }

    /**
     * Needs onViewCreated to have run first, because until then frameContainer and recyclerView
     * are null.
     */
    public void showEmptyView() {
        frameContainer.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    public void showRecyclerView() {
        frameContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when called before onViewCreated has set refreshLayout.
     */
    public void hideRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
