/*
 * Frame layout that closes an open amount row when a touch lands outside it. After inflation it
 * registers itself as the row's open and close listener and tracks an isOpen flag. While the row
 * is open, the first touch outside it closes the row and is intercepted, so the children never
 * receive it.
 */
package com.eldevex.jumboclient.application.ui.views.amountview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.eldevex.jumboclient.R;

/**
 * Handles the amountview's state for the scroll view.
 */
public class AmountStateFrameLayout extends FrameLayout implements AmountRow.OnAmountOpenListener {

    private boolean isOpen = false;

    public AmountStateFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AmountStateFrameLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Requires a child with this id that is an AmountRow; otherwise inflation ends in an
        // exception.
        AmountRow amountView = (AmountRow) this.findViewById(R.id.caf_amount_wrapper);
        amountView.setAmountOpenListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(@SuppressWarnings("NullableProblems") MotionEvent ev) {
        boolean intercepted;

        AmountRow amountView = (AmountRow) this.findViewById(R.id.caf_amount_wrapper);
        if (isOpen && !amountView.isAmountViewTouched((int) ev.getRawX(), (int) ev.getRawY())) {
            amountView.showAmount(false);
            isOpen = false;
            // Consuming the event stops the outside tap from also acting on the view it landed on.
            intercepted = true;
        } else {
            intercepted = super.onInterceptTouchEvent(ev);
        }
        return intercepted;
    }

    @Override
    public void onAmountOpen(View amount) {
        isOpen = true;
    }

    @Override
    public void onAmountClose(View amount) {
        isOpen = false;
    }
}
