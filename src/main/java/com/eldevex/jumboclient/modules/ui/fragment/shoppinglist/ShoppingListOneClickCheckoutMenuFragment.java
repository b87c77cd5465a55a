/*
 * Shows a menu that offers express (one-click) checkout next to normal checkout, driven by a
 * OneClickCheckoutResult that newInstance stores in the fragment arguments. onAttach takes the
 * host context as the listener. onViewCreated then reads the result and places both buttons. It
 * wires each tap to an analytics event plus a listener call, and fills the location and time slot
 * texts. When the result has no store, address or slot, it disables the express option instead.
 * The fragment must be created through newInstance, because onViewCreated reads the result back
 * from the arguments.
 */
package com.eldevex.jumboclient.modules.ui.fragment.shoppinglist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.modules.utils.StyleSpannableStringBuilder;
import com.obdalio.base.utils.DateFormatUtil;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.checkout.oneclick.OneClickCheckoutResult;

public class ShoppingListOneClickCheckoutMenuFragment extends BaseAnalyticsFragment
{
    public interface IOneClickMenu
    {
        void onExpressCheckoutClicked();
        
        void onNormalCheckoutClicked(boolean expressEnabled);
        
        void onCloseCLicked();
    }
    
    /**
     * Bundle key shared by newInstance, which writes the result, and onViewCreated, which reads it
     * back.
     */
    private static final String ONE_CLICK_RESULT_BUNDLE = "ONE_CLICK_RESULT_BUNDLE";
    
    /**
     * Set in onAttach only when the host context implements IOneClickMenu; while null, every tap
     * handler below does nothing.
     */
    private IOneClickMenu listener;
    
    /**
     * Passing the result through arguments rather than a field lets it survive fragment recreation
     * by the framework; the result must be Parcelable.
     */
    public static ShoppingListOneClickCheckoutMenuFragment newInstance(OneClickCheckoutResult oneCLickCheckoutResult)
    {
        final ShoppingListOneClickCheckoutMenuFragment fragment = new ShoppingListOneClickCheckoutMenuFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable(ONE_CLICK_RESULT_BUNDLE, oneCLickCheckoutResult);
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
        final View view = inflater.inflate(R.layout.sl_one_click_checkout_menu_fragment, container, false);
        
        return view;
    }
    
    @Override
    public void onViewCreated(
            @NonNull
            View view,
            @Nullable
            Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set, which is the
        // case when the fragment was not built by newInstance.
        OneClickCheckoutResult oneCLickCheckoutResult = requireArguments().getParcelable(ONE_CLICK_RESULT_BUNDLE);
        
        // always add both buttons; the express button goes first when a slot is available
        
        View expressButton = LayoutInflater.from(requireActivity()).inflate(R.layout.express_checkout_button, null, false);
        final View normalButton = LayoutInflater.from(requireActivity()).inflate(R.layout.normal_checkout_button, null, false);
        
        if (oneCLickCheckoutResult.getSlot() != null)
        {
            ((ViewGroup) view.findViewById(R.id.first_button_container)).addView(expressButton);
            ((ViewGroup) view.findViewById(R.id.second_button_container)).addView(normalButton);
        }
        else
        {
            ((ViewGroup) view.findViewById(R.id.first_button_container)).addView(normalButton);
            ((ViewGroup) view.findViewById(R.id.second_button_container)).addView(expressButton);
        }
        
        // A tap on the express button starts express checkout; a disabled button ignores taps.
        expressButton.setOnClickListener(v -> {
            if (listener != null)
            {
                // The analytics event is sent before the host is told, and only when a listener
                // exists.
                analytics.trackEvent("ecommerce", "boodschappenlijst", "express checkout");
                listener.onExpressCheckoutClicked();
            }
        });
        
        view.findViewById(R.id.regular_checkout_button).setOnClickListener(v -> {
            if (listener != null)
            {
                analytics.trackEvent("ecommerce", "boodschappenlijst", "maak een nieuwe bestelling");
                // The express button's enabled state is read at tap time, after the code below has
                // had its chance to disable it, so the host learns whether express checkout was on
                // offer.
                listener.onNormalCheckoutClicked(expressButton.isEnabled());
            }
        });
        
        view.findViewById(R.id.one_click_menu_close).setOnClickListener(v -> {
            if (listener != null) { listener.onCloseCLicked(); }
        });
        
        
        TypefaceTextView locationTextView = view.findViewById(R.id.one_click_location);
        TypefaceTextView timeSlotTextView = view.findViewById(R.id.one_click_timeslot);
        
        // Express checkout counts as unavailable when the store, delivery address and delivery
        // stores are all null, or when the result reports itself empty. The branch shows the
        // unavailable texts, hides the location and returns before the fulfilment and slot
        // sections run.
        if ((oneCLickCheckoutResult.getStore() == null && oneCLickCheckoutResult.getDeliveryAddress() == null && oneCLickCheckoutResult.getDeliveryStores() == null) || oneCLickCheckoutResult.isEmpty())
        {
            // disable express button, set text
            expressButton.setEnabled(false);
            timeSlotTextView.setText(getString(R.string.checkout_button_explanationExpressCheckoutNotAvailable));
            timeSlotTextView.setEnabled(false);
            final TextView textView = view.findViewById(R.id.one_click_title_text);
            textView.findViewById(R.id.one_click_title_text).setEnabled(false);
            textView.setText(getString(R.string.checkout_button_expressCheckoutNotAvailable));
            locationTextView.setVisibility(View.GONE);
            
            return;
        }
        
        // Only DELIVERY and PICKUP set the location text; any other fulfilment leaves the layout's
        // text as it is and goes straight to the slot section.
        if (oneCLickCheckoutResult.getFulfilment() == OneClickCheckoutResult.OrderTypeFulfilment.DELIVERY)
        {
            // Joined as "<address line> <house number>-<addition>, <city>". The dash and addition
            // are left out when the addition is empty.
            final Object addition = oneCLickCheckoutResult.getDeliveryAddress().getHouseNumberAddition();
            // Example: house number 12 with addition "B" gives "12-B", while a null or empty
            // addition gives just "12".
            final String houseNumber = (addition == null || addition.toString().isEmpty()) ? String.valueOf(oneCLickCheckoutResult.getDeliveryAddress().getHouseNumber()) : oneCLickCheckoutResult.getDeliveryAddress().getHouseNumber() + "-" + addition;
            final String deliveryString = String.format("%s %s, %s", oneCLickCheckoutResult.getDeliveryAddress().getAddressLine(), houseNumber, oneCLickCheckoutResult.getDeliveryAddress().getCity());
            String fullText = String.format(getString(R.string.shoppingList_label_quickOrderHDText_format), deliveryString);
            // The address is found inside the formatted text so that it alone can be styled bold.
            // When the format resource does not contain it, indexOf returns -1 and the method
            // returns, which also skips the slot section.
            int startIndex = fullText.indexOf(deliveryString);
            
            if (startIndex == -1)
            {
                return;
            }
            
            StyleSpannableStringBuilder styleSpannableStringBuilder = new StyleSpannableStringBuilder(requireActivity());
            // Example: fullText "Deliver to Main 12, Town" with deliveryString "Main 12, Town"
            // gives startIndex 11, normal text "Deliver to " (0..11) and bold text from 11 to 24.
            // Only the text up to the end of the address goes into the builder.
            styleSpannableStringBuilder.append(fullText.substring(0, startIndex), R.style.font_style_normal);
            styleSpannableStringBuilder.append(fullText.substring(startIndex, deliveryString.length() + startIndex), R.style.font_style_bold);
            
            locationTextView.setText(styleSpannableStringBuilder.buildSpannable());
        }
        else if (oneCLickCheckoutResult.getFulfilment() == OneClickCheckoutResult.OrderTypeFulfilment.PICKUP)
        {
            // Same split as the delivery branch, with the store name as the bold part in the
            // pickup format string.
            String fullText = String.format(getString(R.string.shoppingList_label_quickOrderPUPText_format), String.format("%s", oneCLickCheckoutResult.getStore().getName()));
            int startIndex = fullText.indexOf(String.format("%s", oneCLickCheckoutResult.getStore().getName()));
            
            if (startIndex == -1)
            {
                return;
            }
            
            StyleSpannableStringBuilder styleSpannableStringBuilder = new StyleSpannableStringBuilder(requireActivity());
            styleSpannableStringBuilder.append(fullText.substring(0, startIndex), R.style.font_style_normal);
            styleSpannableStringBuilder.append(fullText.substring(startIndex, String.format("%s", oneCLickCheckoutResult.getStore().getName()).length() + startIndex), R.style.font_style_bold);
            
            locationTextView.setText(styleSpannableStringBuilder.buildSpannable());
        }
        
        // A slot shows as one range: the start as weekday, day, month and time, then the end as
        // time only, both from the Dutch formatter. Example: a slot from 18:00 to 19:00 ends in
        // "18:00 - 19:00".
        if (oneCLickCheckoutResult.getSlot() != null)
        {
            final String label = String.format("%s - %s", DateFormatUtil.getDutchFormatter("EE d MMM HH:mm").format(oneCLickCheckoutResult.getSlot().getStartDateTime().toInstant()), DateFormatUtil.getDutchFormatter("HH:mm").format(oneCLickCheckoutResult.getSlot().getEndDateTime().toInstant()));
            timeSlotTextView.setText(label);
        }
        else
        {
            // disable express button, set text
            expressButton.setEnabled(false);
            // With no slot, the same unavailable state is set as above, and the location is hidden
            // even when a branch above has just filled it.
            timeSlotTextView.setText(getString(R.string.checkout_button_explanationExpressCheckoutNotAvailable));
            timeSlotTextView.setEnabled(false);
            final TextView textView = view.findViewById(R.id.one_click_title_text);
            textView.findViewById(R.id.one_click_title_text).setEnabled(false);
            textView.setText(getString(R.string.checkout_button_expressCheckoutNotAvailable));
            locationTextView.setVisibility(View.GONE);
        }
    }
    
    
    @Override
    public void onAttach(@NonNull
                                 Context context)
    {
        super.onAttach(context);
        
        try
        {
            // If the host does not implement IOneClickMenu, the stack trace is printed and
            // listener stays null, so the menu shows but ignores taps.
            listener = (IOneClickMenu) context;
        }
        catch (ClassCastException e)
        {
            e.printStackTrace();
        }
    }
    
}
