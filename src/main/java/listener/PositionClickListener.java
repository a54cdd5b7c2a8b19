/*
 * Keeps a fixed list position with one shared Callback, so each click reports that position
 * together with the clicked view.
 */
package listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface Callback {
        void onPositionClick(int position, View clickedView);
    }

    final Callback listener;

    final int position;

    /**
     * A null listener is accepted here and only throws once a click arrives.
     */
    public PositionClickListener(Callback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View clickedView) {
        listener.onPositionClick(position, clickedView);
    }
}
