package pt.edp.redy.view.base.list;

import android.os.Bundle;
import android.view.View;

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

    protected abstract void setupRecyclerViewAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.recyclerview_refresh);
        refreshLayout.setOnRefreshListener(this);
        setupRecyclerViewAdapter();
    }

    public void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
