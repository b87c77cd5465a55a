/*
 * Layout that watches touches passing to its children without consuming them and reports drags to
 * a MapDragListener: onMapDragNoTimer on every scroll step, and onMapDrag once scrolling has
 * paused for two seconds. When map interaction is disabled it swallows all touches instead and
 * reports onMapDisabledClick. The gesture detector only observes events; normal dispatch still
 * decides what the children receive.
 */
package com.eldevex.jumboclient.modules.ui.view.storefinder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.Timer;
import java.util.TimerTask;

public class MapDragLinearLayout extends LinearLayout {

    private MapDragListener mapDragListener = null;
    /**
     * When true, no touch reaches the children or the gesture detector.
     */
    private boolean disableMapInteraction = false;

    private GestureDetector gestureDetector;

    public MapDragLinearLayout(Context context) {
        this(context, null);
    }

    public MapDragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            // One Timer thread per layout runs the delayed onMapDrag; tt holds the pending task.
            private final Timer timer = new Timer();
            private TimerTask tt = null;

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
                // Cancelling the pending task restarts the delay, so a continuous drag produces
                // one onMapDrag, 2000 ms after the last scroll event.
                if (tt != null) {
                    tt.cancel();
                }
                tt = new TimerTask() {
                    public void run() {
                        // Timer tasks run on the Timer's own thread, so post moves the callback
                        // onto this view's UI thread.
                        post(new Runnable() {
                            public void run() {
                                if (mapDragListener != null) {
                                    try {
                                        mapDragListener.onMapDrag();
                                    } catch (NullPointerException n) {
                                        n.printStackTrace();
                                    }
                                }
                                // Clearing the field marks that no task is pending.
                                tt = null;
                            }
                        });
                    }
                };
                timer.schedule(tt, 2000);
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

    public void setMapDragListener(MapDragListener mapDragListener) {
        this.mapDragListener = mapDragListener;
    }

    public interface MapDragListener {
        public void onMapDrag();

        public void onMapDragNoTimer();

        public void onMapDisabledClick();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true on the first event of a gesture takes over the rest of it, which
        // onTouchEvent then consumes, so children see no touches while disabled.
        if (disableMapInteraction) {
            if (mapDragListener != null) {
                mapDragListener.onMapDisabledClick();
            }
            return true;
        } else {
            // The detector's result is ignored; the superclass return value keeps children
            // receiving events.
            gestureDetector.onTouchEvent(ev);
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (disableMapInteraction) {
            return true;
        } else {
            gestureDetector.onTouchEvent(event);
            return super.onTouchEvent(event);
        }
    }

    public boolean isDisableMapInteraction() {
        return disableMapInteraction;
    }

    public void setDisableMapInteraction(boolean disableMapInteraction) {
        this.disableMapInteraction = disableMapInteraction;
    }

}
