/*
 * Shows a preview of an existing order with a changed address and lets the user confirm the
 * change. After the view is built, a loader asks the e-commerce manager for an order preview made
 * from the order, booking id and address in the fragment arguments. The result fills the payment
 * field and either the delivery or the pickup fields. The confirm button restarts the same loader
 * id with an update request; on success it shows a toast and tells the host activity through
 * IEditLocation. Both loaders share the content state view, setting it busy when they start and
 * showing its error state on failure, and its retry action always reloads the preview.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.basketlegacy.classwiring.ecommerce.EComClassWiring;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderDetailsResult;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;
import com.obdalio.legacy.ui.R;
import com.obdalio.myjumbo.delivery.DeliveryCommunicationSimpleView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EditLocationPreviewFragment extends BaseAnalyticsFragment {

    /**
     * Argument keys: newInstance writes the order, booking id and address under these keys and
     * both loaders read them back, so a renamed key must change in both places.
     */
    private static final String         EXTRA_ADDRESS    = "extra_address";
    private static final String         EXTRA_ORDER      = "extra_order";
    private static final String         EXTRA_STORE_ID   = "extra_store_id";
    private static final String         EXTRA_BOOKING_ID = "extra_booking_id";

    /**
     * Shared by every instance of the fragment; the pattern gives the full weekday name, day, full
     * month name and year, which populateData joins with the time on a second line.
     */
    private static final SimpleDateFormat formatterPickupDate = DateFormatUtil.getDutchFormatter("EEEE d MMMM yyyy");

    /**
     * One loader id serves both the preview and the update request, so starting one in the loader
     * manager replaces the other.
     */
    private final int                   LOADER_ID        = 0;

    /**
     * Assigned in onViewCreated before any loader starts; the loader callbacks use it to switch
     * between busy, content and error states.
     */
    private JumboContentStateInterface  contentStateView;

    /**
     * Host activity cast in onAttach; it receives the confirmation after a successful update and
     * the taps on the price disclaimer link.
     */
    private IEditLocation               editLocationListener;

    /**
     * Callbacks the host activity must implement: editLocationConfirmed fires only after the
     * update request succeeds, and onPrceDisclaimerClicked fires on each tap of the read-more
     * link.
     */
    public interface IEditLocation {

        void editLocationConfirmed();

        void onPrceDisclaimerClicked();

    }

    /**
     * Packs the values both loaders read later; keeping them in the fragment arguments lets them
     * survive when the framework recreates the fragment.
     */
    public static EditLocationPreviewFragment newInstance(Order order, String bookingId, Address address) {

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_ORDER, order);
        bundle.putString(EXTRA_BOOKING_ID, bookingId);
        bundle.putParcelable(EXTRA_ADDRESS, address);

        EditLocationPreviewFragment fragment = new EditLocationPreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // --------------------------------------------------
    // Fragment Lifecycle methods
    // --------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.update_location_fragment, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // -----------------------------------
        // Content state view
        // -----------------------------------
        contentStateView = (JumboContentStateInterface)view.findViewById(R.id.update_location_preview_contentStateView);
        // Retry action of the content state view. The loader is destroyed first because initLoader
        // with an existing id reuses that loader instead of running a new request. Because it
        // always calls initLoader, a retry after a failed update reloads the preview rather than
        // repeating the update.
        contentStateView.setContentListener(() -> {

            // -----------------------------------
            // Destroy the loader; create a new one & execute it
            // -----------------------------------
            getLoaderManager().destroyLoader(LOADER_ID);
            initLoader();

        });

        // -----------------------------------
        // Proceed button
        // -----------------------------------
        View updateOrderButton = view.findViewById(R.id.update_location_confirmation_update_order_button);
        // Confirming sends the update request through updateOrder, which replaces the preview
        // loader under the same id.
        updateOrderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // -----------------------------------
                // Call the loader again that will update the order
                // -----------------------------------
                updateOrder();

            }
        });

        // -----------------------------------
        // Price disclaimer listener
        // -----------------------------------
        ClickableSpan clickableSpan = new ClickableSpan() {

            // Overrides the default link drawing without calling super, so the link text keeps the
            // normal text colour and only gains an underline.
            @Override
            public void updateDrawState(TextPaint ds) {

                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {

                editLocationListener.onPrceDisclaimerClicked();
            }
        };

        // -----------------------------------
        // Creating spannable disclaimer
        // -----------------------------------
        String disclaimerText = getString(R.string.orders_label_disclaimerPrice) + " ";
        String readMoreText = getString(R.string.core_label_linkReadMore);

        SpannableString disclaimer = new SpannableString(disclaimerText + readMoreText);
        // The trailing space is part of disclaimerText and is counted in index, so the span starts
        // exactly at the read-more text. For example, a 20-character disclaimer gives index 21,
        // and the span runs from 21 to the end.
        int index = disclaimerText.length();
        disclaimer.setSpan(clickableSpan, index, disclaimer.length(), 0);

        // -----------------------------------
        // Adding disclaimer & manage clicking
        // -----------------------------------
        TextView disclaimerTextView = (TextView)view.findViewById(R.id.update_location_price_disclaimer);
        disclaimerTextView.setText(disclaimer);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, so
        // the read-more link would not respond.
        disclaimerTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Started only after contentStateView is assigned, because the loader's onStartLoading
        // sets it busy right away.
        initLoader();

    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        try {
            // Casts the host activity. An activity that does not implement IEditLocation fails
            // here with a message naming the interface, instead of failing later on the first
            // callback.
            editLocationListener = (IEditLocation)getActivity();

        }
        catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement " + IEditLocation.class
                    .getName());
        }

    }

    // --------------------------------------------------
    // Data loading methods
    // --------------------------------------------------

    private void initLoader() {

        // -----------------------------------
        // Initialize a loader
        // -----------------------------------
        getLoaderManager().initLoader(LOADER_ID, null, new JumboBaseLoaderResultHandler<OrderDetailsResult>() {

            // The loader manager calls this only when no loader with LOADER_ID exists; otherwise
            // the existing loader and its result are reused.
            @Override
            public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {

                JumboBaseLoader<OrderDetailsResult> jumboLoader = new JumboBaseLoader<OrderDetailsResult>(
                        getActivity()) {

                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderDetailsResult> taskResultHandler) {

                        // Busy state is set on every start, including the reload after a retry.
                        contentStateView.setBusyState();

                        // -----------------------------------
                        // Getting arguments given to the UI from previous screen
                        // -----------------------------------
                        Order order = getArguments().getParcelable(EXTRA_ORDER);
                        // The booking id is held here as basketId; updateOrder passes the same
                        // argument value under the name bookingId.
                        String basketId = getArguments().getString(EXTRA_BOOKING_ID);
                        String storeId = getArguments().getString(EXTRA_STORE_ID);
                        Address address = getArguments().getParcelable(EXTRA_ADDRESS);

                        // The e-commerce manager computes the preview from these arguments and
                        // delivers either the result or a CafException through taskResultHandler
                        // to the callbacks below.
                        EComClassWiring.getClassFactory()
                                .getEComManager()
                                .updateOrderPreview(order,
                                        null,
                                        null,
                                        basketId,
                                        storeId,
                                        address,
                                        taskResultHandler);

                    }
                };

                return jumboLoader;
            }

            @Override
            public void onLoaderTaskSuccess(OrderDetailsResult result) {

                // Content state is shown before populateData fills the fields.
                contentStateView.setContentState();

                // -----------------------------------
                // Populate the UI with data coming form service
                // -----------------------------------
                populateData(result);

            }

            @Override
            public void onLoaderTaskFailed(CafException exception) {

                // The error state receives the exception; its retry action is the listener set in
                // onViewCreated.
                contentStateView.setErrorState(exception);

            }

        });
    }

    // --------------------------------------------------
    // Other methods
    // --------------------------------------------------

    /**
     * Populates the UI with data coming from service
     * 
     * @param result Order details returned by the service
     */
    private void populateData(OrderDetailsResult result) {

        // -----------------------------------
        // Order to pay adjustments
        // -----------------------------------
        TypefaceTextView leftToPayPrice = (TypefaceTextView)getView().findViewById(R.id.update_location_payment_to_pay_price);
        // The amount left to pay comes from the order returned by the service, shown with that
        // amount's own formatted string.
        leftToPayPrice.setText(result.getOrder().getLeftToPay().getFormattedString());

        Order order = result.getOrder();

        TypefaceTextView deliveryTimeTextView = (TypefaceTextView)getView().findViewById(R.id.delivery_time);
        TypefaceTextView pickupTitleTextView = (TypefaceTextView)getView().findViewById(R.id.pickup_title);
        TypefaceButton orderButton = (TypefaceButton)getView().findViewById(R.id.order_button);

        TypefaceTextView pickupTimeTextView = (TypefaceTextView)getView().findViewById(R.id.pickup_time);
        TypefaceTextView pickupLocationTextView = (TypefaceTextView)getView().findViewById(R.id.pickup_location);
        DeliveryCommunicationSimpleView view = (DeliveryCommunicationSimpleView)getView().findViewById(R.id.v_delivery_communication);

        // The delivery layout is used only when the type is DELIVERY and delivery details are
        // present. Any other combination falls through to the pickup branch, including a DELIVERY
        // order without delivery details.
        if(order.getType() == Order.OrderType.DELIVERY && order.getDelivery() != null) {
            getView().findViewById(R.id.pickup_point_view_wrapper).setVisibility(View.GONE);
            getView().findViewById(R.id.delivery_view_wrapper).setVisibility(View.VISIBLE);

            if(order.getShipping() != null) {
                // if shipping != null creating DeliveryCommunicationSimpleView
                view.initObservers(this);
                // The communication view is wired with this fragment before the order is handed to
                // its view model.
                view.getViewModel().setRelevantOrder(order);
                view.setVisibility(View.VISIBLE);
                // Each shipping branch hides the view the other one shows, so exactly one of the
                // delivery time text and the communication view is visible.
                deliveryTimeTextView.setVisibility(View.GONE);
            } else {
                // if shipping == null showing delivery time
                String deliveryDate = formatterPickupDate.format(new Date(order.getPickup().getDate())) + "\n" +
                        order.getPickup().getTime() + getString(R.string.core_label_timeHours_format, "");
                // capitalising first char in the delivery date
                deliveryTimeTextView.setText(deliveryDate.substring(0, 1).toUpperCase(Locale.getDefault())
                        + deliveryDate.substring(1));
                // Only the first character changes: a lowercase weekday name at the start gains a
                // capital, and the rest, including the time on the second line, stays as
                // formatted.
                deliveryTimeTextView.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
            }

            // In this branch the views named pickup show the delivery address and the home
            // delivery title.
            pickupLocationTextView.setText(order.getDelivery().getAddress().createAddressString());
            pickupTitleTextView.setText(R.string.orders_label_homeDelivery);
            orderButton.setText(R.string.checkout_button_previewPagePlaceOrderHD);
        } else {
            // The pickup branch leaves the wrapper visibility and the order button text as the
            // layout defines them, and only fills the pickup time and location.
            String pickupDate = formatterPickupDate.format(new Date(order.getPickup().getDate())) + "\n" +
                    order.getPickup().getTime() + getString(R.string.core_label_timeHours_format, "");

            // capitalising first char in the pickup date
            pickupTimeTextView.setText(pickupDate.substring(0, 1)
                    .toUpperCase(Locale.getDefault()) + pickupDate.substring(1));
            pickupLocationTextView.setText(createPickupString(order.getPickup()));
        }
    }

    /**
     * Call a loader to update the order & manages the callback. Once the order is succesfully updated the listener is
     * notified
     */
    private void updateOrder() {

        // -----------------------------------
        // Initialize a loader
        // -----------------------------------
        getLoaderManager().restartLoader(LOADER_ID, null, new JumboBaseLoaderResultHandler<OrderDetailsResult>() {

            // restartLoader discards any loader with LOADER_ID, so the preview loader is replaced
            // and this update runs even though a preview result already exists.
            @Override
            public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {

                JumboBaseLoader<OrderDetailsResult> jumboLoader = new JumboBaseLoader<OrderDetailsResult>(
                        getActivity()) {

                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderDetailsResult> taskResultHandler) {

                        // Shows busy over the preview while the update runs.
                        contentStateView.setBusyState();

                        Order order = getArguments().getParcelable(EXTRA_ORDER);
                        String bookingId = getArguments().getString(EXTRA_BOOKING_ID);
                        String storeId = getArguments().getString(EXTRA_STORE_ID);
                        Address address = getArguments().getParcelable(EXTRA_ADDRESS);

                        // Same arguments as the preview call, plus one more null before the result
                        // handler.
                        EComClassWiring.getClassFactory()
                                .getEComManager()
                                .updateOrder(order,
                                        null,
                                        null,
                                        bookingId,
                                        storeId,
                                        address,
                                        null,
                                        taskResultHandler);

                    }
                };
                return jumboLoader;
            }

            @Override
            public void onLoaderTaskSuccess(OrderDetailsResult resultOrder) {

                // -----------------------------------
                // Show a green success toast
                // -----------------------------------
                showSuccessToast();

                // The host is notified only here, after the update succeeded. On failure the error
                // state shows instead, and its retry reloads the preview.
                editLocationListener.editLocationConfirmed();
            }

            @Override
            public void onLoaderTaskFailed(CafException exception) {

                contentStateView.setErrorState(exception);

            }
        });
    }

    private void showSuccessToast() {

        // -----------------------------------
        // Getting view and updating text
        // -----------------------------------
        View toastLayout = getActivity().getLayoutInflater().inflate(R.layout.caf_toast_success, null);
        // The toast layout is inflated without a parent because the Toast hosts the view itself.
        TextView txtToast = (TextView)toastLayout.findViewById(R.id.txt_toast);
        txtToast.setText(R.string.orders_cell_confirmEditOrderSucces);
        // -----------------------------------
        // Toast
        // -----------------------------------
        Toast orderAddedSuccessToast = new Toast(getActivity());
        orderAddedSuccessToast.setDuration(Toast.LENGTH_SHORT);
        // Centered with zero offsets instead of the default position.
        orderAddedSuccessToast.setGravity(Gravity.CENTER, 0, 0);
        orderAddedSuccessToast.setView(toastLayout);
        orderAddedSuccessToast.show();

    }

    // --------------------------------------------------
    // Reuse methods for user friendly visualization
    // --------------------------------------------------

    /**
     * @param pickup Pickup object with location details
     * @return User friendly pickup location
     */
    private String createPickupString(Order.Pickup pickup) {

        // Builds three lines: store name, street address and city, separated by newlines. The
        // pickup must carry a location, or the first getLocation call fails.
        return pickup.getLocation()
                .getName()
                + "\n"
                + pickup.getLocation().getStreetAddress()
                + "\n"
                + pickup.getLocation().getCityName();

    }

}
