/*
 * Sets the view's background to an icon for a delivery or pick-up order type.
 */
package com.eldevex.jumboclient.modules.ui.view.ecommerce;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.obdalio.legacy.ui.R;
import com.obdalio.services.order.dto.Order;

public class OrderTypeImageView extends AppCompatImageView {

    public OrderTypeImageView(Context context) {
        super(context);
    }

    public OrderTypeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderTypeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the background, not the image content. Any other type, or null, leaves the current
     * background in place.
     */
    public void setOrderType(Order.OrderType orderType){
        if(orderType == Order.OrderType.DELIVERY){
            setBackgroundResource(R.drawable.icon_trolley_homedelivery_normal);
        }
        else if(orderType == Order.OrderType.PICKUP){
            setBackgroundResource(R.drawable.icon_logo_pickuppoint_normal);
        }
    }
}
