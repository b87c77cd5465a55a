/*
 * Lists the open orders handed to newInstance, one tappable row per order, labelled with an
 * add-to-order text and the order's day and month. Tapping a row logs an analytics event, tells
 * the host which order to edit and records a preference flag. Tapping the outer layout closes the
 * menu. When no order list is in the arguments, the fragment asks the host to start a new order at
 * once. onAttach takes the host activity as the listener, so that state must be in place before
 * onViewCreated runs.
 */
package com.eldevex.jumboclient.modules.ui.fragment.shoppinglist;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.modules.ui.view.CustomTextAppearanceSpan;
import com.obdalio.base.extensions.TemporalExtensionsKt;
import com.obdalio.base.utils.DateFormatUtil;
import com.obdalio.configuration.preferences.JumboSharedPreferences;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.order.dto.Order;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ShoppingListOrdersMenuFragment extends BaseAnalyticsFragment
{
    public interface ISlOrdersMenuListener
    {
        void onEditOrder(Order order);
        
        void onNewOrder();
        
        void onMenuClosed();
    }
    
    private static final String OPEN_ORDERS_BUNDLE = "OPEN_ORDERS_BUNDLE";
    /**
     * Set in onAttach only when the activity implements ISlOrdersMenuListener; the row and close
     * handlers check it for null.
     */
    private ISlOrdersMenuListener listener;
    /**
     * Resolved through Koin only when getValue is first called, which happens here only on a row
     * tap.
     */
    private final Lazy<JumboSharedPreferences> sharedPreferences = KoinJavaComponent.inject(JumboSharedPreferences.class);
    /**
     * Gives the day and abbreviated month; the first letter is upper-cased later.
     */
    private final DateTimeFormatter formatterOrderStartDateTime = DateFormatUtil.getDutchFormatter("d MMM");
    
    public static ShoppingListOrdersMenuFragment newInstance(
            @NonNull
            List<Order> openOrders)
    {
        final ShoppingListOrdersMenuFragment fragment = new ShoppingListOrdersMenuFragment();
        final Bundle bundle = new Bundle();
        // The cast needs the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        bundle.putParcelableArrayList(OPEN_ORDERS_BUNDLE, (ArrayList<? extends Parcelable>) openOrders);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public View onCreateView(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup container,
            @Nullable
            Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.sl_order_menu_fragment, container, false);
    }
    
    @Override
    public void onViewCreated(
            @NonNull
            View view,
            @Nullable
            Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // No list under the key means no rows to build, so the host is asked for a new order and
        // the view is left empty.
        if (requireArguments().getParcelableArrayList(OPEN_ORDERS_BUNDLE) == null)
        {
            listener.onNewOrder();
            return;
        }
        final List<Order> openOrders = requireArguments().getParcelableArrayList(OPEN_ORDERS_BUNDLE);
        final LinearLayout container = view.findViewById(R.id.open_orders_menu_container);
        for (Order openOrder : openOrders)
        {
            // Each order gets its own freshly inflated row, inflated without a parent and added to
            // the container below.
            final View layout = requireActivity().getLayoutInflater().inflate(R.layout.open_order_menu_row, null);
            String deliveryDate;
            // The date comes from the pickup details for PICKUP orders and from the delivery
            // details for DELIVERY orders, each only when those details are non-null; any other
            // case gives an empty date.
            if (openOrder.getType() == Order.OrderType.PICKUP && openOrder.getPickup() != null)
            {
                // Formats the date twice and joins its first character, upper-cased, with the
                // rest.
                deliveryDate = formatterOrderStartDateTime.format(TemporalExtensionsKt.toInstant(openOrder.getPickup().getDate())).substring(0, 1).toUpperCase() + formatterOrderStartDateTime.format(TemporalExtensionsKt.toInstant(openOrder.getPickup().getDate())).substring(1);
            }
            else if (openOrder.getType() == Order.OrderType.DELIVERY && openOrder.getDelivery() != null)
            {
                deliveryDate = formatterOrderStartDateTime.format(TemporalExtensionsKt.toInstant(openOrder.getDelivery().getDate())).substring(0, 1).toUpperCase() + formatterOrderStartDateTime.format(TemporalExtensionsKt.toInstant(openOrder.getDelivery().getDate())).substring(1);
            }
            else
            {
                deliveryDate = "";
            }
            // The guard is needed because substring(0, 1) on an empty string throws
            // StringIndexOutOfBoundsException.
            if (!deliveryDate.isEmpty())
            {
                deliveryDate = deliveryDate.substring(0, 1).toUpperCase() + deliveryDate.substring(1);
            }
            SpannableString spannableString = new SpannableString(deliveryDate);
            
            CustomTextAppearanceSpan customSpan = new CustomTextAppearanceSpan(requireActivity(), 0);
            
            // The span covers the whole date; the row text then becomes "<add-to-order label>
            // (<date>)", and TextUtils.concat keeps the span on the date part.
            spannableString.setSpan(customSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            ((TextView) layout.findViewById(R.id.open_order_menu_text)).setText(TextUtils.concat(getString(R.string.shoppingList_label_addToOrder), " (", spannableString, ")"), TextView.BufferType.SPANNABLE);
            container.addView(layout);
            // Each lambda captures its own loop order, so a tap edits that row's order. The
            // preference flag is written only after the host has been told, and only when a
            // listener exists.
            layout.setOnClickListener(v -> {
                if (listener != null)
                {
                    analytics.trackEvent("ecommerce", "boodschappenlijst", "toevoegen aan huidige bestelling");
                    listener.onEditOrder(openOrder);
                    sharedPreferences.getValue().setHasDoneAddBasketToOpenOrder(true);
                }
            });
        }
        
        // A tap on the surrounding layout closes the menu through the host.
        view.findViewById(R.id.order_detail_menu_activity_layout).setOnClickListener(v -> {
            if (listener != null) { listener.onMenuClosed(); }
        });
    }
    
    @Override
    public void onAttach(@NonNull
                                 Context context)
    {
        super.onAttach(context);
        
        // Uses getActivity rather than the context argument. A host that does not implement the
        // interface leaves listener null without an exception.
        if (getActivity() instanceof ISlOrdersMenuListener)
        {
            listener = (ISlOrdersMenuListener) getActivity();
        }
        
    }
}
