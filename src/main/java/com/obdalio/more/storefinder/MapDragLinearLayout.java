/*
 * Wraps its children in a LinearLayout that watches the touch gestures passing through it and
 * reports map drags to a listener. Each scroll step calls onMapDragNoTimer at once and restarts a
 * 2000 ms countdown; onMapDrag fires on the UI thread only once scrolling has paused for that
 * long. While interaction is disabled, the layout takes over touches before the children see them
 * and reports the attempt through onMapDisabledClick.
 */
package com.obdalio.more.storefinder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.Timer;
import java.util.TimerTask;

public class MapDragLinearLayout extends LinearLayout {

    /**
     * Both onInterceptTouchEvent and onTouchEvent feed it events; only its scroll callback does
     * anything.
     */
    private GestureDetector gestureDetector;

    private MapDragListener mapDragListener = null;

    private boolean disableMapInteraction = false;

    public MapDragLinearLayout(Context context) {
        this(context, null);
    }

    public MapDragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The Timer runs its own background thread, created along with the view, and pendingTask
        // is shared between the scroll callback and the runnable that is later posted from it.
        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            /** thread to delay drag */
            private final Timer timer = new Timer();

            /** task to delay drag */
            private TimerTask pendingTask = null;

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mapDragListener != null) {
                    mapDragListener.onMapDragNoTimer();
                }

                // Cancelling the previous task restarts the countdown. For example, scroll steps
                // at 0 ms, 500 ms and 1200 ms produce a single onMapDrag at about 3200 ms.
                if (pendingTask != null) {
                    pendingTask.cancel();
                }

                pendingTask = new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask.run executes on the Timer thread, so post moves both the
                        // listener call and the reset of pendingTask onto the view's UI thread.
                        post(() -> {
                            if (mapDragListener != null) {
                                try {
                                    mapDragListener.onMapDrag();
                                } catch (NullPointerException exception) {
                                    exception.printStackTrace();
                                }
                            }
                            pendingTask = null;
                        });
                    }
                };

                timer.schedule(pendingTask, 2000);

                // Both touch methods ignore the detector's return value, so this result has no
                // effect on how events are dispatched.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    public void setMapDragListener(MapDragListener value) {
        mapDragListener = value;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true intercepts the gesture away from the children, and the gesture's later
        // events go to onTouchEvent instead of here, so onMapDisabledClick usually fires once per
        // gesture.
        if (disableMapInteraction) {
            if (mapDragListener != null) {
                mapDragListener.onMapDisabledClick();
            }

            return true;
        }

        // The detector only observes events here; the default result from super normally leaves
        // the gesture with the children.
        gestureDetector.onTouchEvent(ev);

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are consumed without reaching the detector, so no drag callbacks fire while
        // interaction is disabled.
        if (disableMapInteraction) {
            return true;
        }

        gestureDetector.onTouchEvent(event);

        return super.onTouchEvent(event);
    }

    public boolean isDisableMapInteraction() {
        return disableMapInteraction;
    }

    /**
     * The change applies from the next touch event; an onMapDrag that is already scheduled still
     * fires.
     */
    public void setDisableMapInteraction(boolean disableMapInteraction) {
        this.disableMapInteraction = disableMapInteraction;
    }

    public interface MapDragListener {
        void onMapDrag();

        void onMapDisabledClick();

        void onMapDragNoTimer();
    }
}
