/*
 * Shows an order's status as text and exposes it as a custom drawable state, so state-list
 * resources can style each status. setStatus stores the status, sets the text from it and asks for
 * a new drawable state. onCreateDrawableState then maps the stored status to one of six state
 * attributes.
 */
package com.eldevex.jumboclient.modules.ui.view.ecommerce;

import android.content.Context;
import android.util.AttributeSet;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.order.dto.Order;

public class OrderStatusTextView extends TypefaceTextView {

    /**
     * Each one-element array is merged into the drawable state for one status.
     */
    private static final int[] STATE_READY_TO_PICK_UP = {R.attr.state_readyToPickUp};
    private static final int[] STATE_READY_TO_DELIVER = {R.attr.state_readyToDeliver};
    private static final int[] STATE_PROCESSING = {R.attr.state_processing};
    private static final int[] STATE_MODIFIABLE = {R.attr.state_modifiable};
    private static final int[] STATE_COMPLETED = {R.attr.state_completed};
    private static final int[] STATE_CANCELED = {R.attr.state_canceled};

    /**
     * Null until setStatus is called; no status state is added while it is null.
     */
    private Order.OrderStatus status;


    public OrderStatusTextView(Context context) {
        super(context);
    }

    public OrderStatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderStatusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStatus(Order.OrderStatus status) {
        this.status = status;
        // The status must not be null here, since its resource id is read at once.
        setText(status.getValueResourceId());
        // Makes the framework call onCreateDrawableState again, so drawables follow the new
        // status.
        refreshDrawableState();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for spare slots in the array, so mergeDrawableStates has room for the one status
        // attribute added below.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 5);
        if (this.status != null) {
            switch (this.status) {
                case READY_TO_PICKUP:
                    mergeDrawableStates(drawableState, STATE_READY_TO_PICK_UP);
                    break;

                case READY_TO_DELIVER:
                    mergeDrawableStates(drawableState, STATE_READY_TO_DELIVER);
                    break;

                case PROCESSING:
                    mergeDrawableStates(drawableState, STATE_PROCESSING);
                    break;

                // An OPEN order is shown with the modifiable state.
                case OPEN:
                    mergeDrawableStates(drawableState, STATE_MODIFIABLE);
                    break;

                case COMPLETED:
                    mergeDrawableStates(drawableState, STATE_COMPLETED);
                    break;

                case CANCELLED:
                    mergeDrawableStates(drawableState, STATE_CANCELED);
                    break;

                // Any other status adds no custom state.
                default:
                    // no Op

            }
        }

        return drawableState;
    }
}
