/*
 * Shows a pick-up order's date and time in one text view and its location in another. Both come
 * from an Order.Pickup passed to setPickUpPoint. The layout is inflated in onFinishInflate, so the
 * view must come from XML inflation before setPickUpPoint is called.
 */
package com.eldevex.jumboclient.modules.ui.view.ecommerce;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdalio.base.extensions.TemporalExtensionsKt;
import com.obdalio.base.utils.DateFormatUtil;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.order.dto.Order;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class OrderPickUpPointView extends LinearLayout {

    private TextView pickUpDate;
    private TextView address;
    private static final DateTimeFormatter formatterPickupDate = DateFormatUtil.getDutchFormatter("EEEE d MMMM yyyy");

    public OrderPickUpPointView(Context context) {
        super(context);
    }

    public OrderPickUpPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates into this view; pickUpDate and address stay null until this runs.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_pickup_point_view, this);
        pickUpDate = view.findViewById(R.id.pickup_time);
        address = view.findViewById(R.id.pickup_location);
    }


    public void setPickUpPoint(Order.Pickup orderPickup){
        populate(orderPickup);
    }

    private void populate(Order.Pickup pickUp) {
        // The date comes first, formatted with the Dutch pattern. A newline follows, then the
        // time, then the hours string resource filled with an empty argument.
        String dateTime = formatterPickupDate.format(TemporalExtensionsKt.toInstant(pickUp.getDate())) + "\n" + pickUp.getTime() + getContext().getString(R.string.core_label_timeHours_format, "");
        // Upper-cases the first character with the default locale. The string always holds the
        // newline, so substring(0, 1) never meets an empty string.
        dateTime = dateTime.substring(0, 1).toUpperCase(Locale.getDefault()) + dateTime.substring(1);
        pickUpDate.setText(dateTime);

        address.setText(createPickupString(pickUp));
    }

    private String createPickupString(Order.Pickup pickup) {
        // Gives three lines: the location name, the street address and the city.
        String pickupString = pickup.getLocation().getName() + "\n";

        pickupString += pickup.getLocation().getStreetAddress() + "\n";
        pickupString += pickup.getLocation().getCityName();

        return pickupString;
    }
}
