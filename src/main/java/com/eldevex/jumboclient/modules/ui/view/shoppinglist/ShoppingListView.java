/*
 * A draggable list of shopping-list rows that keeps one row's amount editor open at a time and
 * fits touch handling around it. Each row is found inside its item view by the id read from the
 * shoppingListRowView attribute. The wrapping adapter registers the list as that row's listener
 * when the row is bound. mAmountOpenPosition holds the open row's adapter position, which becomes
 * a child index by subtracting the first visible position, and it is reset to -1 on close. A down
 * touch outside the open editor closes it.
 */
package com.eldevex.jumboclient.modules.ui.view.shoppinglist;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.eldevex.jumboclient.application.ui.component.BrightListDragView;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;

public class ShoppingListView extends BrightListDragView implements ShoppingListRowView.AmountListener{

    /**
     * This is -1 when the attribute is missing; findViewById then returns null for every child.
     */
    private final int shoppingListRowViewId;

    private final int INVALIDPOSITION = -1;
    /**
     * Adapter position of the open row, counting headers, or INVALIDPOSITION when none is open.
     */
    private int mAmountOpenPosition = -1;
    /**
     * shouldAmountAnimate compares against this value, and getView resets it once that row is
     * bound.
     */
    private int mAmountAnimatePosition = -1;
    private ShoppingListRowView.AmountListener amountListener;

    public ShoppingListView(Context context) {
        this(context, null);
    }

    public ShoppingListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShoppingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.shoppinglist, defStyle, 0);
        shoppingListRowViewId = a.getResourceId(R.styleable.shoppinglist_shoppingListRowView, -1);
        // The TypedArray has to be recycled once the id is read.
        a.recycle();
    }

    public void setAmountOpenListener(ShoppingListRowView.AmountListener amountListener) {
        this.amountListener = amountListener;
    }

    public void showFirstPosition() {
        if (this.getFirstVisiblePosition() != 0) {
            // The call is posted so the jump runs after any pending layout. It is skipped when the
            // list is already at the top.
            post(() -> {
                setSelection(0);
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Limiting touch to child views for only one pointerID. Same as
        // return false inside dispatchTouchEvent for PointerCount > 1.
        if(ev.getPointerCount() > 1) {
            return true;
        }

        // Dragging stays off while the finger is on any visible amount view, so changing an amount
        // does not start a row drag.
        if(isAnyAmountViewTouched((int)ev.getRawX(), (int)ev.getRawY())) {
            setDraggingEnabled(false);
        } else {
            setDraggingEnabled(true);
        }

        // If an amountRow is open AND the user touches outside that row.
        if(ev.getAction() == MotionEvent.ACTION_DOWN
                && mAmountOpenPosition != INVALIDPOSITION
                && !isOpenAmountViewTouched(ev)) {
            // Close current amountRow & swallow event.
            closeCurrentAmountRow();
            // If the users replays the event on another amountRow.
            // Don't swallow this event and pass it down.
            return !isAnyAmountViewTouched((int)ev.getRawX(), (int)ev.getRawY());
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // dispatchTouchEvent runs before onInterceptTouchEvent. After closeCurrentAmountRow the
        // open position is -1, so the intercept branch does not fire again for this event.
        if(ev.getAction() == MotionEvent.ACTION_DOWN
                && mAmountOpenPosition != INVALIDPOSITION
                && !isOpenAmountViewTouched(ev)) {
            closeCurrentAmountRow();

            if(!isAnyAmountViewTouched((int)ev.getRawX(), (int)ev.getRawY())) {
                // A down touch outside every amount view is consumed: the editor closes and no
                // child sees the tap.
                return true;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * The open row's child index comes from mAmountOpenPosition; a row that is off screen has no
     * child, and then only the open position is reset.
     */
    private void closeCurrentAmountRow() {
        // Find ShoppingListRowView at position mAmountOpenPosition.
        View view = getChildAt(mAmountOpenPosition - getFirstVisiblePosition());
        if (view == null) {
            // The open row is off screen, so only the open position is reset.
            closeAmountRow();
            return;
        }
        ShoppingListRowView shoppingListRowView = view.findViewById(shoppingListRowViewId);

        // Close amountRow with animation.
        shoppingListRowView.openEditAmount(true);
        // closeAmountRow then resets the open position and turns dragging back on. The listener
        // gets the row view, not its item view.
        closeAmountRow();
        if (amountListener != null) {
            amountListener.onAmountClose(shoppingListRowView);
        }
    }

    private boolean isOpenAmountViewTouched(MotionEvent ev) {
        View view = getChildAt(mAmountOpenPosition - getFirstVisiblePosition());
        if (view == null) {
            // An open row that is off screen cannot be closed from here.
            return true;
        }
        ShoppingListRowView shoppingListRowView = view.findViewById(shoppingListRowViewId);
        return shoppingListRowView.isAmountViewTouched((int)ev.getRawX(), (int)ev.getRawY());
    }

    private boolean isAnyAmountViewTouched(int x, int y) {
        // A touch could be placed on just one visible amountRow.
        for(int position = 0; position < getChildCount(); position++) {
            View view = getChildAt(position);
            ShoppingListRowView shoppingListRowView = view.findViewById(shoppingListRowViewId);
            // Children that hold no view with this id are skipped.
            if (shoppingListRowView != null) {
                if(shoppingListRowView.isAmountViewTouched(x, y)) {
                    return true;
                }
            }

        }
        return false;
    }

    @Override
    public void onAmountOpen(View view) {
        setDraggingEnabled(false);
        int newPosition = getPositionForView(view);
        // The previous row is closed before the field is overwritten, because
        // closeCurrentAmountRow finds it by the stored position. For example, opening 3 and then 5
        // closes row 3 and stores 5, while reopening 3 keeps it open.
        if((mAmountOpenPosition != INVALIDPOSITION) && (mAmountOpenPosition != newPosition)) {
            closeCurrentAmountRow();
        }
        mAmountOpenPosition = newPosition;
        if (amountListener != null) {
            amountListener.onAmountOpen(view);
        }
    }

    @Override
    public void onAmountClose(View view) {
        setDraggingEnabled(true);
        mAmountOpenPosition = INVALIDPOSITION;
    }

    public void closeAmountRow() {
        if(mAmountOpenPosition != INVALIDPOSITION) {
            View view = getChildAt(mAmountOpenPosition - getFirstVisiblePosition());
            // If the open row is off screen, only the stored state is reset.
            if (view != null) {
                ShoppingListRowView shoppingListRowView = view.findViewById(shoppingListRowViewId);
                shoppingListRowView.closeAmountRow();
            }
            mAmountOpenPosition = INVALIDPOSITION;
            setDraggingEnabled(true);
        }
    }

    private boolean isAmountViewOpen(int position) {
        // Converts the stored adapter position to an item index without headers. For example, with
        // 2 headers, open position 5 matches item 3.
        int correctedOpenPosition = mAmountOpenPosition - getHeaderViewsCount();
        return correctedOpenPosition == position;
    }

    private boolean shouldAmountAnimate(int position) {
        int correctedAnimatePosition = mAmountAnimatePosition - getHeaderViewsCount();
        return correctedAnimatePosition == position;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The caller's adapter is wrapped with no header or footer lists, so every row passes
        // through ShoppingListWrapAdapter.getView.
        super.setAdapter(new ShoppingListWrapAdapter(null, null, adapter));
    }

    public void animateOut(int position, Animator.AnimatorListener listener) {
        // position counts items without headers. For example, item 4 with first visible 2 and one
        // header gives child 3. An off-screen row ends the listener at once with a null animator,
        // so the caller's follow-up still runs.
        View view = getChildAt(position - getFirstVisiblePosition() + getHeaderViewsCount());
        if (view != null) {
            ShoppingListRowView shoppingListRowView = view.findViewById(shoppingListRowViewId);
            shoppingListRowView.animateOut(listener);
        } else {
            listener.onAnimationEnd(null);
        }
    }

    public void animateIn(int position, Animator.AnimatorListener listener) {
        View view = getChildAt(position - getFirstVisiblePosition() + getHeaderViewsCount());
        if (view != null) {
            // Try a "force" getView, because top rows may not be drawn yet & in memory.
            // This will force a measure to be done for this rowView!
            View getItem = getAdapter().getView(position + getHeaderViewsCount(), view, ShoppingListView.this);
            getItem.findViewById(shoppingListRowViewId);
            ShoppingListRowView shoppingListRowView = view.findViewById(shoppingListRowViewId);
            shoppingListRowView.animateIn(listener);
        } else {
            listener.onAnimationEnd(null);
        }
    }

    @Override
    protected void onListChanged() {
        super.onListChanged();

        // When only headers and footers remain, no row can be open. For example, a count of 1 with
        // one header and no footers leaves 0 items.
        if (getAdapter().getCount() - getHeaderViewsCount() - getFooterViewsCount() == 0) {
            mAmountOpenPosition = INVALIDPOSITION;
        }
    }

    class ShoppingListWrapAdapter extends BrightListDragView.WrapAdapter {

        public ShoppingListWrapAdapter(ArrayList<ListView.FixedViewInfo> headerViewInfos, ArrayList<ListView.FixedViewInfo> footerViewInfos, ListAdapter adapter) {
            super(headerViewInfos, footerViewInfos, adapter);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);

            // In the ListView the ShoppingListRowView that should hold the information about the item
            // should be defined by an id.
            ShoppingListRowView shoppingListRowView;
            View root = view.findViewById(shoppingListRowViewId);
            if (root instanceof ShoppingListRowView) {
                shoppingListRowView = (ShoppingListRowView) root;

                // Each row bound here reports open and close to this list and gets
                // openEditAmount(false), while closeCurrentAmountRow passes true.
                shoppingListRowView.setEditModeListener(ShoppingListView.this);
                shoppingListRowView.openEditAmount(false);

                // Clears the pending animate position once its row is bound, so the match holds
                // for a single bind.
                if (shouldAmountAnimate(position)) {
                    mAmountAnimatePosition = INVALIDPOSITION;
                }
            }

            return view;
        }
    }
}
