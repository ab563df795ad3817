/*
 * RecyclerView that turns its own scroll callbacks into five higher-level events for one Listener.
 * init registers a single scroll listener at construction that compares successive dy values
 * against a threshold to report direction, asks a LinearLayoutManager which items are fully
 * visible to report top or bottom, and reports when scrolling settles to idle. The listener field
 * starts as a do-nothing implementation, so callbacks can fire before any listener is set.
 */
package com.valteno.creatuaplicacion.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ObservableRecyclerView extends RecyclerView {
    /**
     * Never null: both the constructor and setListener ignore a null argument, so passing null
     * keeps the current listener.
     */
    Listener listener = new NullListener();
    /**
     * Holds the dy of the previous onScrolled call; it starts at 0, so a first callback with dy 15
     * already gives delta 15 and reports onScrollDown.
     */
    private int last_dy = 0;
    /**
     * Pixels by which dy must change between two callbacks, in either direction, before a
     * direction event fires.
     */
    private static final int THRESHOLD_TO_TRIGGER_RECYCLERVIEW = 10;

    public ObservableRecyclerView(Context context) {
        super(context);
        init(null);
    }

    public ObservableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ObservableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public ObservableRecyclerView(Context context, Listener listener) {
        super(context);

        if (listener != null) {
            this.listener = listener;
        }

        init(null);
    }

    public void setListener(Listener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * Inicializa el componente
     */
    protected void init(AttributeSet attrs) {
        // The scroll listener reads the listener field on each callback, so a setListener call
        // after construction takes effect immediately.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the transition to IDLE is reported; DRAGGING and SETTLING are ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    listener.onStopScrolling();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                super.onScrolled(recyclerView, dx, dy);
                // Compares this callback's dy with the previous callback's dy, not the scroll
                // position. For example, dy 5 then 20 gives 15 and triggers onScrollDown; 20 then
                // 5 gives -15 and triggers onScrollUp. A delta from -10 to 10 triggers neither.
                int scrollDelta = dy - last_dy;

                last_dy = dy;

                if (scrollDelta > THRESHOLD_TO_TRIGGER_RECYCLERVIEW) {
                    listener.onScrollDown(dx, dy);
                } else if (scrollDelta < -THRESHOLD_TO_TRIGGER_RECYCLERVIEW) {
                    listener.onScrollUp(dx, dy);
                }

                // GridLayoutManager extends LinearLayoutManager and passes this check; with any
                // other layout manager the top and bottom events never fire.
                if (getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager)getLayoutManager();
                    // Bottom fires when the last visible item is also completely visible. Top
                    // wins when both hold.
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        listener.onScrolledToTop();
                    } else if (layoutManager.findLastCompletelyVisibleItemPosition() == lastVisiblePosition) {
                        listener.onScrolledToBottom();
                    }
                }
            } // onScrolled
        });
    }

    /**
     * NullListener
     */
    private class NullListener implements Listener {
        @Override
        public void onScrollDown(int dx, int dy) {
            // Nth
        }

        @Override
        public void onScrollUp(int dx, int dy) {
            // Nth
        }

        @Override
        public void onScrolledToBottom() {
            // Nth
        }

        @Override
        public void onScrolledToTop() {
            // Nth
        }

        @Override
        public void onStopScrolling() {
            // Nth
        }
    }

    /**
     * Listener
     */
    public interface Listener {
        /**
         * The dx and dy passed to the direction callbacks are the raw values from onScrolled, not
         * the delta compared with the threshold.
         */
        void onScrollDown(int dx, int dy);
        void onScrollUp(int dx, int dy);
        void onScrolledToTop();
        void onScrolledToBottom();
        void onStopScrolling();
    }
}
