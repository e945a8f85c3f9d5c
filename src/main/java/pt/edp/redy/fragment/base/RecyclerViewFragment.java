/*
 * Base for list screens built on one shared layout that holds a RecyclerView, a progress bar and
 * an empty-view container. Subclasses supply only the empty view and fill the list themselves.
 */
package pt.edp.redy.fragment.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import pt.edp.edpc.redy.R;

public abstract class RecyclerViewFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private FrameLayout emptyViewContainer;

    @Override
    protected void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        progressBar = view.findViewById(R.id.progressbar);
        emptyViewContainer = view.findViewById(R.id.emptyViewContainer);

        // When createEmptyView returns null the container stays empty, but showEmptyView still
        // makes it visible in place of the list.
        View emptyView = createEmptyView(emptyViewContainer);
        if (emptyView != null)
            emptyViewContainer.addView(emptyView);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recyclerview;
    }

    /**
     * Both hooks do nothing; initState receives the fragment arguments from BaseFragment.onCreate.
     */
    @Override
    protected void initState(Bundle savedInstanceState) {

    }

    @Override
    protected void initPresenter() {

    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected abstract View createEmptyView(View container);

    /**
     * The progress bar is shown and hidden apart from the list and empty-view switching below.
     */
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * showEmptyView and showRecyclerView set the list and the empty container to opposite
     * visibilities, so exactly one of the two is visible after either call.
     */
    public void showEmptyView() {
        emptyViewContainer.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    public void showRecyclerView() {
        emptyViewContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }
}
