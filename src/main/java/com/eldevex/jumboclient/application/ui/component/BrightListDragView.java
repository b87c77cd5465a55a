/*
 * Turns a swipe list into a list whose rows can be reordered by dragging. A drag starts on a long
 * press or on a touch-down over a row's drag icon. The row is copied into a bitmap and the real
 * row is hidden. The copy is drawn on top of the list in dispatchDraw and follows the finger. Each
 * step swaps row contents between neighbouring FrameLayout wrappers and scrolls near the top and
 * bottom edges. mPosDrag (start slot), mLastSwapDragPosition (current slot) and
 * mDetachedDrawBitmap (non-null while dragging) are shared by the touch handlers, the scroll
 * runnable and WrapAdapter. On release, stopDragItem reports both slots to the DraggingInterface
 * as adapter positions.
 */
package com.eldevex.jumboclient.application.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.eldevex.jumboclient.application.ui.component.swipelistview.SwipeListView;
import com.eldevex.jumboclient.application.util.BitmapUtils;

import java.util.ArrayList;

public class BrightListDragView extends SwipeListView {

    /**
     * Added below the bitmap's bottom and subtracted above its top when the swap edges are
     * computed. At 0 the edges are the bitmap's own bounds.
     */
    private static final int SHADOW_MARGIN_HEIGHT = 0;

    /**
     * Marks "no slot". Some checks compare against the literal -1, which is the same value.
     */
    private final int INVALID = -1;

    /**
     * The y of the previous touch event, stored by determineYDirection. The scroll runnable reads
     * it on every run, so scrolling follows the latest finger position.
     */
    private int lastY;

    /**
     * List position, headers included, where the dragged row sits now. It moves one slot per swap.
     */
    private int mLastSwapDragPosition = INVALID;

    private boolean mDraggingEnabled = true;

    private DraggingInterface mDraggingInterface;

    /**
     * When false, both touch handlers pass every event straight to the swipe list. No drag can
     * start.
     */
    private boolean mCanBeReordered = true;

    /**
     * Created lazily on the first ACTION_DOWN that reaches the drag code. After that it is fed
     * every event, so its long-press timer sees the whole gesture.
     */
    private GestureDetector mGestureDetector;

    /**
     * Set by startDragItem and cleared by stopDragItem. The touch handlers use null/non-null to
     * tell whether a drag is in progress.
     */
    private Bitmap mDetachedDrawBitmap;

    /**
     * Vertical distance from the row's top to the touch point when the drag started. Subtracting
     * it keeps the bitmap at the same offset under the finger.
     */
    private float mOffsetYDrawTouch;

    private WrapAdapter mWrapAdapter;

    /**
     * Top of the floating bitmap in list coordinates. It is read by dispatchDraw and by both
     * swap-edge getters.
     */
    private int mBitMapYCoord;

    private int mDragIconResourceId = -1;

    /**
     * -1 means the whole row is copied into the bitmap. Otherwise only the child with this id is
     * copied.
     */
    private int mDragViewResourceId = -1;

    /**
     * Drawn behind the copied row. Both -1 and 0 mean no background is painted.
     */
    private int mDraggableRowBackgroundResource = -1;

    /**
     * List position where the drag started, or -1 when no drag is active. isAtTop and isAtBottom
     * check it, so the scroll runnable stops after a drop.
     */
    private int mPosDrag = INVALID;

    /**
     * Half the dragged row's height, set in startDragItem. It is the height of the top and bottom
     * zones that trigger scrolling, and also how far the bitmap may leave the list.
     */
    private int mScrollHitbox = -1;

    private enum Direction {
        UP, DOWN, NONE
    }

    /**
     * Both methods take adapter positions, meaning list positions with the header count
     * subtracted.
     */
    public interface DraggingInterface {
        void rowDropped(int startPosition, int endPosition);

        boolean isRowDraggable(int adapterPos);
    }

    public BrightListDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrightListDragView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning true takes over the gesture, so later events go to onTouchEvent. That happens on
     * an icon touch-down and on the up event that ends a drag.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (!mDraggingEnabled || !mCanBeReordered) {
            return super.onInterceptTouchEvent(event);
        }

        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(event);
        }

        if (mDetachedDrawBitmap == null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (mGestureDetector == null) {
                    mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

                        @Override
                        public void onLongPress(MotionEvent event) {

                            // A long press starts a drag only if none is active, the row is
                            // neither header nor footer, and the interface allows that row.
                            int listViewIndex = pointToPosition((int) event.getX(), (int) event.getY());
                            if ((mPosDrag == INVALID) && isDraggableView(listViewIndex) && (mDraggingInterface != null)
                                    && (mDraggingInterface.isRowDraggable(getAdapterPosition(listViewIndex)))) {

                                // Child views are indexed from the first visible row, so the list
                                // position is shifted by getFirstVisiblePosition.
                                View v = BrightListDragView.this.getChildAt(listViewIndex
                                        - BrightListDragView.this.getFirstVisiblePosition());

                                mPosDrag = listViewIndex;
                                onDragStart(mPosDrag);
                                mLastSwapDragPosition = mPosDrag;
                                BrightListDragView.this.startDragItem(v, (int) event.getY());

                                super.onLongPress(event);
                            }
                        }
                    });
                }

                // The detector was just created, or had this event before, and now gets the down
                // event so its long-press timer starts.
                mGestureDetector.onTouchEvent(event);

                // get touch position
                int listViewIndex = pointToPosition((int) event.getX(), (int) event.getY());

                View v = BrightListDragView.this.getChildAt(listViewIndex
                        - BrightListDragView.this.getFirstVisiblePosition());

                // only watch custom drag icon if defined
                if (v != null) {
                    View icon = v.findViewById(mDragIconResourceId);
                    if (icon != null && icon.getVisibility() == View.VISIBLE) {
                        // see if event is over a drag icon.
                        int[] iconLoc = new int[2];
                        // The icon bounds are in screen coordinates, so they are tested with
                        // getRawX/getRawY rather than getX/getY.
                        icon.getLocationOnScreen(iconLoc);
                        Rect iconRect = new Rect();

                        iconRect.left = iconLoc[0];
                        iconRect.top = iconLoc[1];

                        iconRect.right = iconLoc[0] + icon.getWidth();
                        iconRect.bottom = iconLoc[1] + icon.getHeight();
                        // if event in icon rect - attempt drag.
                        if (iconRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            mPosDrag = listViewIndex;
                            onDragStart(mPosDrag);
                            mLastSwapDragPosition = mPosDrag;
                            BrightListDragView.this.startDragItem(v, (int) event.getY());
                            return true;
                        }
                    }
                }
            }
        } else {

            // While a drag is active, lifting the finger drops the row here.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                stopDragItem();
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Example: a row at top 300, height 120, touched at y 340 gives hitbox 60, bitmap y 300 and
     * touch offset 40. The bitmap is as wide as the list and as tall as the copied view.
     */
    private void startDragItem(View v, int y) {
        if (v != null) {
            setSwipeEnabled(false);
            mScrollHitbox = v.getHeight() / 2;
            View dragView;
            if (mDragViewResourceId != -1) {
                dragView = v.findViewById(mDragViewResourceId);
            } else {
                dragView = v;
            }

            Bitmap b = Bitmap.createBitmap(getWidth(), dragView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(b);

            // The background is painted first, so the copied row is drawn over it.
            if (mDraggableRowBackgroundResource != -1) {
                if (mDraggableRowBackgroundResource != 0) {
                    Drawable background = getContext().getResources().getDrawable(mDraggableRowBackgroundResource);
                    background.setBounds(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight());
                    background.draw(bitmapCanvas);
                }
            }

            mBitMapYCoord = v.getTop();
            mOffsetYDrawTouch = Math.abs(mBitMapYCoord - y);

            dragView.buildDrawingCache();
            // The drawing cache holds the copied view's pixels. It is drawn at the row's left
            // offset and released after the copy.
            bitmapCanvas.drawBitmap(dragView.getDrawingCache(), v.getLeft(), 0, null);
            // The floating image is whatever BitmapUtils builds from the composed bitmap.
            mDetachedDrawBitmap = BitmapUtils.createAlphaBitmapWithTopAndBottomShadowPlusPadding(b, Color.WHITE, 0);
            dragView.destroyDrawingCache();
            // The real row is hidden so only the floating copy is visible in its place.
            v.setVisibility(View.INVISIBLE);
            invalidate();
        }
    }

    /**
     * During a drag, down and move events are always consumed. Up and cancel end the drag. Without
     * a drag, events go to the swipe list.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!mDraggingEnabled || !mCanBeReordered) {
            return super.onTouchEvent(event);
        }

        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(event);
        }

        if (mDetachedDrawBitmap != null) {

            if ((event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == MotionEvent.ACTION_MOVE)) {
                Direction yDir = BrightListDragView.this.determineYDirection((int) event.getY());
                // NONE means the finger neither moved nor sits in an edge zone, so the bitmap and
                // rows stay as they are.
                if (yDir != Direction.NONE) {
                    // Example: touch y 500 with offset 40 places the bitmap top at 460, clamped by
                    // getAdjustedBitmapYCoord.
                    mBitMapYCoord = BrightListDragView.this.getAdjustedBitmapYCoord((int) (event.getY() - mOffsetYDrawTouch));
                    BrightListDragView.this.dragItem((int) event.getX(), (int) event.getY(), yDir);
                    invalidate();
                }
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
                stopDragItem();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * The parameter shadows the field this.lastY. UP is tested first, so a finger in the top zone
     * counts as UP even while it moves down. Example: previous 500, new 480 gives UP. An equal y
     * outside both zones gives NONE.
     */
    private Direction determineYDirection(int lastY) {
        Direction yDir = Direction.NONE;

        // Inside an edge zone the direction is forced even without movement, so scrolling
        // continues. Example: hitbox 60 and height 1000 make y 950 DOWN.
        if ((this.lastY - lastY > 0) || (lastY < mScrollHitbox)) {
            yDir = Direction.UP;
        } else if ((this.lastY - lastY < 0) || (lastY > this.getHeight() - mScrollHitbox)) {
            yDir = Direction.DOWN;
        }
        this.lastY = lastY;
        return yDir;
    }

    /**
     * Clamps the bitmap top to the range from -hitbox to height - hitbox, so at most half the row
     * leaves the list. Example: hitbox 60, height 1000: -100 becomes -60 and 970 becomes 940.
     */
    private int getAdjustedBitmapYCoord(int y) {
        if (y < 0 - mScrollHitbox) {
            y = 0 - mScrollHitbox;
        } else if (y >= this.getHeight() - mScrollHitbox) {
            y = this.getHeight() - mScrollHitbox;
        }

        return y;
    }

    /**
     * Can be called when no drag is active; then it only re-enables swiping. rowDropped runs
     * before mPosDrag is reset, so both positions are still valid.
     */
    public void stopDragItem() {
        if (mDetachedDrawBitmap != null) {
            // Recycling frees the pixels. Nulling the field ends the drag for the touch handlers
            // and stops dispatchDraw from drawing it.
            mDetachedDrawBitmap.recycle();
            mDetachedDrawBitmap = null;
        }

        if (mPosDrag != -1) {
            if (mDraggingInterface != null) {
                // Example: one header and a drag from list position 3 to 5 gives rowDropped(2, 4).
                mDraggingInterface
                        .rowDropped(getAdapterPosition(mPosDrag), getAdapterPosition(mLastSwapDragPosition));
            }
            onDragStop(mLastSwapDragPosition);
            mPosDrag = -1;
        }
        setSwipeEnabled(true);
    }

    /**
     * Swapping runs before the edge-scroll check, so rows under the bitmap move before any scroll
     * starts.
     */
    private void dragItem(int xPos, int yPos, Direction yDirection) {
        int swapPos = getNextSwapViewPosition(xPos, yPos, yDirection);

        doDragSwapping(swapPos, yDirection);
        doTopAndBottomScrolling(yPos);
    }

    /**
     * Moves the dragged slot one neighbour at a time until it reaches swapToPos. This only happens
     * once the leading edge has passed the first neighbour's midpoint. Example: slot 4, target 6,
     * DOWN swaps 4↔5, then 5↔6, and ends at 6. NONE makes shouldDrag false, so the loop never runs
     * with a zero step.
     */
    private void doDragSwapping(int swapToPos, Direction yDirection) {

        if (isDraggableView(swapToPos) && mLastSwapDragPosition != swapToPos && mayDrag(getAdapterPosition(swapToPos))) {
            int incrementDirection = 0;
            if (yDirection == Direction.UP) {
                incrementDirection = -1;
            } else if (yDirection == Direction.DOWN) {
                incrementDirection = 1;
            }

            if (shouldDrag(yDirection, mLastSwapDragPosition + incrementDirection) && (mDraggingInterface != null)) {
                do {
                    int swapFromIndex = mLastSwapDragPosition - getFirstVisiblePosition();
                    swapViews(swapFromIndex, swapFromIndex + incrementDirection);
                    mLastSwapDragPosition += incrementDirection;
                } while (mLastSwapDragPosition != swapToPos);
            }
        }
    }

    /**
     * Picks the row under the bitmap's leading edge: its top when moving up, its bottom when
     * moving down. A finger above or below the list picks the first or last visible row. NONE
     * yields -1, which isDraggableView rejects.
     */
    private int getNextSwapViewPosition(int x, int y, Direction yDir) {

        int swapThreshold = -1;

        if (y <= 0) {
            swapThreshold = getFirstVisiblePosition();
        } else if (y >= getHeight()) {
            swapThreshold = getLastVisiblePosition();
        } else if (yDir == Direction.UP) {
            swapThreshold = pointToPosition(x, getTopScrollEdge());
        } else if (yDir == Direction.DOWN) {
            swapThreshold = pointToPosition(x, getBottomScrollEdge());
        }

        return swapThreshold;
    }

    /**
     * True when the leading edge has passed the neighbour's vertical midpoint. Example: a
     * neighbour at top 400, height 120 has its midpoint at 460. A bottom edge of 470 moving DOWN
     * passes it.
     */
    private boolean shouldDrag(Direction yDir, int swapPos) {

        // Null when the neighbour is off screen, so no swap happens.
        View currentView = getChildAt(swapPos - getFirstVisiblePosition());

        if (currentView == null) {
            return false;
        }

        int currentViewY = (currentView.getTop() + (currentView.getHeight() / 2));
        boolean shouldDrag = false;

        if (((yDir == Direction.DOWN) && (getBottomScrollEdge() > currentViewY))
                || ((yDir == Direction.UP) && (getTopScrollEdge() < currentViewY))) {
            shouldDrag = true;
        }
        return shouldDrag;
    }

    /**
     * Posts a runnable that scrolls one row at a time while the latest touch y is in an edge zone.
     * It re-posts itself until the list end is visible, the finger leaves the zone, or the drag
     * ends.
     */
    private void doTopAndBottomScrolling(int y) {

        Runnable scrollRunnable = new Runnable() {

            @Override
            public void run() {

                if (isAtTop(lastY)) {
                    // Scrolls to the row above the first visible one, or stays at 0 at the top.
                    int scrollToItemPos = ((getFirstVisiblePosition() == 0) ? 0 : getFirstVisiblePosition() - 1);
                    smoothScrollToPosition(scrollToItemPos);

                    // The topmost visible row becomes the swap target, but never a header row.
                    final int topViewPos = getPositionForView(getChildAt(0));
                    final int nextSwapPos = (topViewPos <= getHeaderViewsCount()) ? getHeaderViewsCount()
                            : topViewPos;

                    doDragSwapping(nextSwapPos, Direction.UP);

                    if (getFirstVisiblePosition() != 0) {
                        post(this);
                    }

                } else if (isAtBottom(lastY)) {

                    // Swaps toward the last visible row before scrolling one row further down.
                    int currentItemPos = getPositionForView(getChildAt(getChildCount() - 1));

                    doDragSwapping(currentItemPos, Direction.DOWN);
                    smoothScrollToPosition(getLastVisiblePosition() + 1);
                    if (getLastVisiblePosition() != getCount() - 1) {
                        post(this);
                    }
                }
            }
        };
        post(scrollRunnable);
    }

    private boolean isAtTop(int y) {
        return mPosDrag != -1 && y <= mScrollHitbox;
    }

    private boolean isAtBottom(int y) {
        return mPosDrag != -1 && y >= (getHeight() - mScrollHitbox);
    }

    private boolean mayDrag(int adapterPos) {
        return (mDraggingInterface != null) && mDraggingInterface.isRowDraggable(adapterPos);
    }

    /**
     * Reads the bitmap's height, so it is only valid while a drag is active.
     */
    private int getBottomScrollEdge() {
        return mBitMapYCoord + mDetachedDrawBitmap.getHeight() + SHADOW_MARGIN_HEIGHT;
    }

    /**
     * Clamped at 0, so a bitmap hanging above the list still probes the first row.
     */
    private int getTopScrollEdge() {
        int topEdge = mBitMapYCoord - SHADOW_MARGIN_HEIGHT;
        if (topEdge >= 0) {
            return topEdge;
        } else {
            return 0;
        }
    }

    /**
     * Needs both children to be WrapAdapter's FrameLayout wrappers; otherwise nothing happens. The
     * two wrappers exchange their inner views. The wrapper the drag left now shows the neighbour's
     * content. The target wrapper, which holds the dragged content, is hidden as the gap under the
     * bitmap.
     */
    private void swapViews(int swapFromIndex, int swapToIndex) {

        View swapFromLayout = getChildAt(swapFromIndex);
        View swapToLayout = getChildAt(swapToIndex);

        if (swapFromLayout instanceof FrameLayout && swapToLayout instanceof FrameLayout) {

            swapFromLayout.setPressed(true);

            FrameLayout swapFromFrame = (FrameLayout) swapFromLayout;
            FrameLayout swapToFrame = (FrameLayout) swapToLayout;

            // Each inner view is removed from its wrapper before it is added to the other one,
            // since a view can have only one parent.
            View previousView = swapToFrame.getChildAt(0);
            swapToFrame.removeViewAt(0);
            View swapFromView = swapFromFrame.getChildAt(0);
            swapFromFrame.removeViewAt(0);
            swapToFrame.addView(swapFromView);
            swapFromFrame.addView(previousView);

            // make sure only the first view is visible, or may not be when switching
            // between views.
            swapFromFrame.setVisibility(View.VISIBLE);
            swapToFrame.setVisibility(View.INVISIBLE);

            swapFromFrame.invalidate();
            swapToFrame.invalidate();

            if (swapFromFrame != null) {
                // Moving down, the neighbour's content slides up from one row below. Moving up, it
                // slides down from one row above.
                Direction yDir = (swapToIndex - swapFromIndex > 0) ? Direction.DOWN : Direction.UP;
                TranslateAnimation anim = getSlideAnimation(yDir);
                swapFromFrame.setAnimation(anim);
                anim.startNow();
            }
        }
    }

    // Hook for subclasses
    protected void onDragStart(int dragIndex) {
    }

    // Hook for subclasses
    protected void onDragStop(int dragIndex) {
    }

    public boolean isDragging() {
        return mPosDrag != -1;
    }

    /**
     * Example: with 2 headers, list position 5 is adapter position 3.
     */
    private int getAdapterPosition(int position) {
        return position - getHeaderViewsCount();
    }

    /**
     * Only rows between the headers and the footers qualify. Example: 1 header, 5 rows and 1
     * footer give a count of 7, so positions 1 to 5 qualify.
     */
    private boolean isDraggableView(int position) {
        return (position < (getAdapter().getCount() - getFooterViewsCount()))
                && (position >= getHeaderViewsCount());
    }

    /**
     * The slide starts one own height below (DOWN) or above (UP) and ends at the view's place
     * after 200 ms.
     */
    private TranslateAnimation getSlideAnimation(Direction yDir) {

        TranslateAnimation anim;

        if (yDir == Direction.DOWN) {
            anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        } else {
            anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        }

        anim.setDuration(200);
        return anim;
    }

    /**
     * Drawn after the children so the floating row appears above them, at the list's left edge.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {

        super.dispatchDraw(canvas);

        if (mDetachedDrawBitmap != null) {
            canvas.drawBitmap(mDetachedDrawBitmap, 0, mBitMapYCoord, null);
        }
    }

    /**
     * Every adapter is wrapped without fixed views, so each row gets the FrameLayout wrapper that
     * swapViews and the drag bitmap rely on.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        WrapAdapter dragViewWrapAdapter = new WrapAdapter(null, null, adapter);
        this.mWrapAdapter = dragViewWrapAdapter;
        super.setAdapter(dragViewWrapAdapter);
    }

    /**
     * Lets a subclass supply its own WrapAdapter instead of the default wrapping.
     */
    protected void setAdapter(WrapAdapter adapter) {
        this.mWrapAdapter = adapter;
        super.setAdapter(adapter);
    }

    /**
     * If the dragView has a layout id that is different from that of the listview's then set it here.
     * 
     * @param mDragViewResourceId
     *            the id of the drag view's layout.
     */
    public void setDragViewResourceId(int mDragViewResourceId) {
        this.mDragViewResourceId = mDragViewResourceId;
    }

    public DraggingInterface getDraggingInterface() {
        return mDraggingInterface;
    }

    /**
     * This interface must be set to allow the user to reorder the listview's rows and handle the rowDropped event.
     * 
     * @param mDraggingInterface
     *            the interface that is needed for handling list reordering
     */
    public void setDraggingInterface(DraggingInterface mDraggingInterface) {
        this.mDraggingInterface = mDraggingInterface;
    }

    public boolean isDraggingEnabled() {
        return mDraggingEnabled;
    }

    /**
     * if this list should be reordered by the user set this to true.
     * 
     * @param mDraggingEnabled
     *            to enable list reordering
     */
    public void setDraggingEnabled(boolean mDraggingEnabled) {
        this.mDraggingEnabled = mDraggingEnabled;
    }

    /**
     * This is for a listview with headers and footers. If all the listview's rows can be set to can't be reordered with
     * one call use this method.
     * 
     * @param mCanBeReorderd
     *            if all the views in the top level rows of the list can be reordered.
     */
    public void setCanBeReorderd(boolean mCanBeReorderd) {
        this.mCanBeReordered = mCanBeReorderd;
    }

    public int getDragIconResourceId() {
        return mDragIconResourceId;
    }

    public void setDragIconResourceId(int mDragIconResourceId) {
        this.mDragIconResourceId = mDragIconResourceId;
    }

    public void setDraggableRowBackgroundResource(int mDraggableRowBackgroundResource) {
        this.mDraggableRowBackgroundResource = mDraggableRowBackgroundResource;
    }

    /**
     * Wraps each row in a FrameLayout. While a drag is active it remaps positions, so rows rebound
     * mid-drag show their shifted content.
     */
    public class WrapAdapter extends HeaderViewListAdapter {

        public WrapAdapter(ArrayList<ListView.FixedViewInfo> headerViewInfos,
                ArrayList<ListView.FixedViewInfo> footerViewInfos, ListAdapter adapter) {
            super(headerViewInfos, footerViewInfos, adapter);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows between the start slot and the current slot are shifted one step toward the
            // start. Example without headers: dragging from 2 to 5 makes positions 2, 3 and 4 show
            // items 3, 4 and 5.
            if (mPosDrag != -1) {

                int start = getAdapterPosition(mPosDrag);
                int stop = getAdapterPosition(mLastSwapDragPosition);

                if (mPosDrag <= mLastSwapDragPosition) {
                    if ((position >= start) && (position < stop)) {
                        position++;
                    }
                } else if (mPosDrag >= mLastSwapDragPosition) {
                    if ((position <= start) && (position > stop)) {
                        position--;
                    }
                }
            }

            // A new wrapper is built around a fresh row view. A recycled wrapper has its inner
            // view rebound in place by passing it as the convertView.
            if (convertView == null) {
                FrameLayout frameLayout = new FrameLayout(parent.getContext());
                frameLayout.addView(super.getView(position, null, parent));
                convertView = frameLayout;
            } else {
                super.getView(position, ((FrameLayout) convertView).getChildAt(0), parent);
            }
            // A recycled wrapper may have been hidden or pressed by swapViews, so both states are
            // reset.
            convertView.setVisibility(View.VISIBLE);
            ((FrameLayout) convertView).getChildAt(0).setPressed(false);

            return convertView;
        }
    }
}
