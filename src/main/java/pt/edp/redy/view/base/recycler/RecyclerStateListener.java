/*
 * A contract for switching a list screen between its empty placeholder and its list.
 */
package pt.edp.redy.view.base.recycler;

import android.view.View;

public interface RecyclerStateListener {
    View getEmptyView();
    void showEmptyView();
    void showRecyclerView();
}
