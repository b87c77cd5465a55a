package com.eldevex.jumboclient.application.ui.views.amountview;

import android.view.View;

/**
 * Base interface for View rows that have an amount view.
 */
public interface AmountRow {

    /**
     * Listener that is fired when a row is open/closed
     * 
     */
    interface OnAmountOpenListener {
        /**
         * Called when a row is open
         * 
         * @param view
         *            The view that opened
         */
        void onAmountOpen(View view);

        /**
         * Called when a row is closed
         * 
         * @param view
         *            The view that closed
         */
        void onAmountClose(View view);
    }

    /**
     * Sets a callback listener
     * 
     * @param listener
     *            The listener to set
     */
    void setAmountOpenListener(OnAmountOpenListener listener);

    /**
     * Shows the edit view, this is used by the adapter
     */
    void showAmount(boolean animate);

    /**
     * Returns true if the touch event occurs on the open portion of the View
     */
    boolean isAmountViewTouched(int x, int y);
}
