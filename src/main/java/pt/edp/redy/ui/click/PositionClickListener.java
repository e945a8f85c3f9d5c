/*
 * Click listener tied to a fixed position; it forwards each click, together with the clicked view,
 * to a PositionClickCallback.
 */
package pt.edp.redy.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final PositionClickCallback callback;
    final int position;

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is the one given at construction, not looked up from the view.
        callback.onPositionClick(position, view);
    }

    public interface PositionClickCallback {
        void onPositionClick(int position, View view);
    }

}
