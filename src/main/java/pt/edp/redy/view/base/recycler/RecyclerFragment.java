/*
 * A base fragment for a swipe-to-refresh list that uses one fixed layout. After the view is
 * created, it adds any subclass empty view to the frame container and shows it. It then sets up a
 * vertical linear list, registers itself as the refresh listener and calls loadContent. Subclasses
 * switch between the empty and list states with the show methods and end the spinner with
 * stopRefreshing.
 */
package pt.edp.redy.view.base.recycler;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.databinding.FragmentBaseRecyclerViewBinding;
import pt.edp.redy.view.base.BaseDataBindingFragment;
import pt.edp.redy.view.base.BaseViewModel;

public abstract class RecyclerFragment<VB extends FragmentBaseRecyclerViewBinding, VM extends BaseViewModel> extends BaseDataBindingFragment<VB, VM> implements SwipeRefreshLayout.OnRefreshListener, RecyclerStateListener {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View emptyView = getEmptyView();
        // With a null empty view, nothing is added and neither show method is called here.
        if (emptyView != null) {
            getBinding().frameContainer.addView(emptyView);
            showEmptyView();
        }

        getBinding().recyclerView.setHasFixedSize(true);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().refreshLayout.setOnRefreshListener(this);

        loadContent();
    }

    protected abstract void loadContent();

    protected final void stopRefreshing() {
        getBinding().refreshLayout.setRefreshing(false);
    }

    @Override
    public final void showEmptyView() {
        getBinding().frameContainer.setVisibility(View.VISIBLE);
        getBinding().recyclerView.setVisibility(View.GONE);
    }

    @Override
    public final void showRecyclerView() {
        getBinding().frameContainer.setVisibility(View.GONE);
        getBinding().recyclerView.setVisibility(View.VISIBLE);
    }


}
