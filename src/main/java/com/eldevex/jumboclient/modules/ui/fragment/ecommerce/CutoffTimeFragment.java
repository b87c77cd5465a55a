/*
 * Lets the user keep the order's normal cutoff time or switch to the early cutoff that carries a
 * discount, and saves that choice on the order. onViewCreated reads the Order and the
 * buttonEnabled flag from the arguments, fills the two selectable button containers according to
 * whether early conclusion is currently opted, and preselects the container that matches that
 * state. Tapping a container moves the selection, and the select button tracks an event and calls
 * updateOrder. updateOrder sends an order update through a loader only when the selection differs
 * from the order's current opted state. The outcome is reported to the host Activity through
 * CutoffTimeListener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkRetrySettingsFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.modules.ui.view.CustomTextAppearanceSpan;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.basketlegacy.classwiring.ecommerce.EComClassWiring;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderDetailsResult;
import com.obdalio.basketlegacy.domain.data.ecommerce.EarlyOrderConclusionRequest;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.legacy.ui.R;

import java.text.SimpleDateFormat;

/**
 * Expects the Order and the button flag in its arguments, so create it through newInstance,
 * because onViewCreated reads both without a fallback.
 */
public class CutoffTimeFragment extends BaseAnalyticsFragment {

    /**
     * The host Activity must implement this to get the result: onCutOffSelected receives whether
     * early conclusion is now opted, and onErrorOkButtonPressed is called when an error dialog is
     * confirmed.
     */
    public interface CutoffTimeListener {
        void onCutOffSelected(boolean opted);

        void onErrorOkButtonPressed();
    }

    private static final String BUTTON_ENABLED_BUNDLE = "BUTTON_ENABLED_BUNDLE";
    private static final String ORDER_BUNDLE = "ORDER_BUNDLE";
    /**
     * Renders a full weekday, the day number and the month name, for example "EEEE d MMMM" on a
     * date gives weekday, day and month in that order; both formatters come from DateFormatUtil
     * and are shared by every instance.
     */
    private static final SimpleDateFormat formatterCutOffDate = DateFormatUtil.getDutchFormatter("EEEE d MMMM");
    /**
     * Renders the cutoff hour as a two-digit 24-hour time with minutes.
     */
    private static final SimpleDateFormat formatterCutOffHour = DateFormatUtil.getDutchFormatter("HH:mm");
    /**
     * Stays null when the host context does not implement CutoffTimeListener (see onAttach).
     */
    private CutoffTimeListener listener;
    private Order order;
    private View selectButton;
    /**
     * The ID of the order update loader; it is destroyed after every success or failure, so each
     * updateOrder call runs a fresh task.
     */
    private final int LOADER_ID = 1;
    /**
     * When true, the select button is always enabled; when false, it is enabled only while the
     * selected container differs from the order's current opted state.
     */
    private boolean buttonEnabled;

    private View normalCutoffButtonContainer;
    private TextView normalCutoffDate;
    private TextView normalCutOffHour;
    private TextView normalCutoffOrderPrice;

    private View discountCutoffButtonContainer;
    private TextView discountCutoffDate;
    private TextView discountCutOffHour;
    private TextView discountCutoffOrderPrice;
    private TextView discountCutoffPriceDiscount;

    public static CutoffTimeFragment newInstance(Order order, boolean buttonEnabled) {
        CutoffTimeFragment fragment = new CutoffTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ORDER_BUNDLE, order);
        bundle.putBoolean(BUTTON_ENABLED_BUNDLE, buttonEnabled);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.cutoff_time_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTracker().trackPage(R.string.ecommerce_view_chooseCutOffTime);

        order = getArguments().getParcelable(ORDER_BUNDLE);
        buttonEnabled = getArguments().getBoolean(BUTTON_ENABLED_BUNDLE);

        normalCutoffButtonContainer = view.findViewById(R.id.continue_normal_cutoff_button);
        normalCutoffDate = view.findViewById(R.id.continue_normal_cutoff_button_date);
        normalCutOffHour = view.findViewById(R.id.continue_normal_cutoff_button_hour);
        normalCutoffOrderPrice = view.findViewById(R.id.continue_normal_cutoff_button_total_price);
        normalCutoffButtonContainer.setSelected(true);

        discountCutoffButtonContainer = view.findViewById(R.id.discount_cutoff_button);
        discountCutoffDate = view.findViewById(R.id.discount_cutoff_button_date);
        discountCutOffHour = view.findViewById(R.id.discount_cutoff_button_hour);
        discountCutoffOrderPrice = view.findViewById(R.id.discount_cutoff_button_total_price);
        discountCutoffPriceDiscount = view.findViewById(R.id.discount_cutoff_button_discount_price);

        normalCutoffButtonContainer.setOnClickListener(clickedView -> {
            normalCutoffButtonContainer.setSelected(true);
            discountCutoffButtonContainer.setSelected(false);
            // Example with buttonEnabled false and the order opted: tapping the normal container
            // enables the button because it would opt out, and tapping the discount container
            // disables it again because nothing would change.
            if (!buttonEnabled) {
                if (order.getEarlyOrderConclusion().isOpted()) {
                    selectButton.setEnabled(true);
                } else {
                    selectButton.setEnabled(false);
                }
            }
        });

        discountCutoffButtonContainer.setOnClickListener(clickedView -> {
            normalCutoffButtonContainer.setSelected(false);
            discountCutoffButtonContainer.setSelected(true);
            if (!buttonEnabled) {
                // The mirror of the normal container's rule: the button becomes usable only when
                // the order is not opted yet, so choosing discount would be a change.
                if (!order.getEarlyOrderConclusion().isOpted()) {
                    selectButton.setEnabled(true);
                } else {
                    selectButton.setEnabled(false);
                }
            }
        });

        selectButton = view.findViewById(R.id.cutoff_select_button);
        selectButton.setOnClickListener(clickedView -> {
            // Two tracking actions: one when the button is enabled only on change, one when it is
            // always enabled; the label records which container was selected.
            if (!buttonEnabled) {
                trackEvent(getString(R.string.ecommerce_category_ecommerce),
                        getString(R.string.ecommerce_action_editOrderConfirmCutOffTimeChange),
                        normalCutoffButtonContainer.isSelected() ? getString(R.string.ecommerce_action_confirmCutOffTimeChangeNormal) : getString(R.string.ecommerce_action_confirmCutOffTimeChangeEarly),
                        0);
            } else {
                trackEvent(getString(R.string.ecommerce_category_ecommerce),
                        getString(R.string.ecommerce_action_confirmCutOffTimeChange),
                        normalCutoffButtonContainer.isSelected() ? getString(R.string.ecommerce_action_confirmCutOffTimeChangeNormal) : getString(R.string.ecommerce_action_confirmCutOffTimeChangeEarly),
                        0);
            }
            updateOrder();
        });
        // populateView needs selectButton and order, so it must run after both are assigned above.
        populateView(view);
        // Both containers are filled from the same opted state, so each shows a consistent pair of
        // date, hour and totals.
        if (order.getEarlyOrderConclusion().isOpted()) {
            populateNormalCutoffButtonIsOpted();
            populateDiscountButtonIsOpted();
        } else {
            populateNormalCutoffButtonNotOpted();
            populateDiscountButtonNotOpted();
        }

        discountCutoffButtonContainer.setSelected(order.getEarlyOrderConclusion().isOpted());
        normalCutoffButtonContainer.setSelected(!order.getEarlyOrderConclusion().isOpted());
    }

    /**
     * Sets the button's starting enabled state and builds the explanation text with the discount
     * amount highlighted.
     */
    private void populateView(View view) {
        selectButton.setEnabled(buttonEnabled);
        TextView cutoffText = view.findViewById(R.id.cutoff_text);
        String amount = order.getEarlyOrderConclusion().getDiscount().getFormattedString();
        amount = amount + " " + getString(R.string.orders_title_cutoffAmountDiscount);
        String text = getString(R.string.orders_text_editCutoffTimePart1) + " " + amount + " " + getString(R.string.orders_text_editCutoffTimePart2);
        SpannableString spannableString = new SpannableString(text);
        // The span covers the first occurrence of amount in text. Example: if part 1 is 10
        // characters long, amount starts at index 11 after the space and the span ends at 11 plus
        // the amount's length.
        spannableString.setSpan(new CustomTextAppearanceSpan(getActivity(), R.style.discount_magenta_style),
                text.indexOf(amount),
                text.indexOf(amount) + amount.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        cutoffText.setText(spannableString);
    }

    /**
     * While opted, the normal container shows the early conclusion's date, hour and total.
     */
    private void populateNormalCutoffButtonIsOpted() {
        normalCutoffDate.setText(formatterCutOffDate.format(order.getEarlyOrderConclusion().getDateTime()));
        normalCutOffHour.setText(formatterCutOffHour.format(order.getEarlyOrderConclusion().getDateTime()));
        normalCutoffOrderPrice.setText(order.getEarlyOrderConclusion().getTotal().getFormattedString());
    }

    /**
     * While not opted, the normal container shows the order's own cutoff date and the regular
     * order total.
     */
    private void populateNormalCutoffButtonNotOpted() {
        normalCutoffDate.setText(formatterCutOffDate.format(order.getNotNullOrderCutOffDate()));
        normalCutOffHour.setText(formatterCutOffHour.format(order.getNotNullOrderCutOffDate()));
        normalCutoffOrderPrice.setText(order.getPrices().getTotal().getFormattedString());
    }

    /**
     * While opted, the discount container shows the order's own cutoff date, the regular total in
     * the discount-price field and the early conclusion total as the order price.
     */
    private void populateDiscountButtonIsOpted() {
        discountCutoffDate.setText(formatterCutOffDate.format(order.getNotNullOrderCutOffDate()));
        discountCutOffHour.setText(formatterCutOffHour.format(order.getNotNullOrderCutOffDate()));
        discountCutoffPriceDiscount.setText(order.getPrices().getTotal().getFormattedString());
        discountCutoffOrderPrice.setText(order.getEarlyOrderConclusion().getTotal().getFormattedString());

    }

    /**
     * While not opted, the discount container shows the early conclusion date and hour, the
     * regular total as the order price and the early conclusion total in the discount-price field.
     */
    private void populateDiscountButtonNotOpted() {
        discountCutoffDate.setText(formatterCutOffDate.format(order.getEarlyOrderConclusion().getDateTime()));
        discountCutOffHour.setText(formatterCutOffHour.format(order.getEarlyOrderConclusion().getDateTime()));
        discountCutoffOrderPrice.setText(order.getPrices().getTotal().getFormattedString());
        discountCutoffPriceDiscount.setText(order.getEarlyOrderConclusion().getTotal().getFormattedString());
    }

    /**
     * Turns the current selection into an update request and reports the result to the listener; a
     * retry from the error dialog calls it again, reading the selection at that moment.
     */
    private void updateOrder() {
        final CafProgressDialog dialog = new CafProgressDialog(getActivity());
        // A selected discount container means opting in to early conclusion.
        final EarlyOrderConclusionRequest earlyOrderConclusion = new EarlyOrderConclusionRequest(discountCutoffButtonContainer.isSelected());
        // No change from the order's current state, so the listener is told at once and no request
        // or progress dialog is shown.
        if (earlyOrderConclusion.isOpted() == order.getEarlyOrderConclusion().isOpted()) {
            if (listener != null) {
                listener.onCutOffSelected(earlyOrderConclusion.isOpted());
            }
            return;
        }
        dialog.show();
        // restartLoader, unlike initLoader, discards any earlier loader with this ID, so a new
        // task runs with this request instead of reusing an old result.
        getLoaderManager().restartLoader(LOADER_ID, null, new JumboBaseLoaderResultHandler<OrderDetailsResult>() {
            @Override
            public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {
                return new JumboBaseLoader<OrderDetailsResult>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderDetailsResult> resultHandler) {
                        // Only the early conclusion argument is set; the other update fields are
                        // passed as null.
                        EComClassWiring.getClassFactory().getEComManager().updateOrder(order, null, null, null, null, null, earlyOrderConclusion, resultHandler);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(OrderDetailsResult result) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Destroying the loader keeps its result from being delivered again, for example
                // after a configuration change.
                getLoaderManager().destroyLoader(LOADER_ID);
                if (listener != null) {
                    listener.onCutOffSelected(earlyOrderConclusion.isOpted());
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException e) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                getLoaderManager().destroyLoader(LOADER_ID);
                ErrorInfo errorInfo = new ErrorInfo(getActivity(), e);
                // The error code from the server result decides which dialog to show.
                String code = errorInfo.getException().getResultError().getCode();
                ErrorCode errorCode = ErrorCode.fromString(code);
                // For EARLY_CONCLUSION_NOT_APPLICABLE the user gets an OK-only dialog with no
                // retry, and confirming it calls onErrorOkButtonPressed on the host.
                if (errorCode == ErrorCode.EARLY_CONCLUSION_NOT_APPLICABLE) {
                    trackEvent(getString(R.string.ecommerce_category_ecommerce), getString(R.string.ecommerce_action_editOrderConfirmCutOffTimeChange_error), null, 0);
                    JumboErrorDialogOkFragment fragment = JumboErrorDialogOkFragment.newInstance(new ErrorInfo(getActivity(), e), (dialogInterface, exception) -> {
                        if (listener != null) {
                            listener.onErrorOkButtonPressed();
                        }
                    });
                    fragment.setCancelable(false);
                    fragment.setCancelable(false);
                    // commitAllowingStateLoss lets the dialog be added even when this async
                    // callback arrives after the Activity saved its state.
                    getFragmentManager().beginTransaction().add(fragment, "errordialog").commitAllowingStateLoss();
                } else {
                    // Any other error gets a dialog with OK, retry and settings; retry runs
                    // updateOrder again with the current selection.
                    JumboErrorDialogOkRetrySettingsFragment fragment = JumboErrorDialogOkRetrySettingsFragment.newInstance(new ErrorInfo(getActivity(), e), new JumboErrorDialogOkRetrySettingsFragment.ErrorDialogListener() {
                        @Override
                        public void onRetry() {
                            updateOrder();
                        }

                        @Override
                        public void onOk(DialogInterface dialog, CafException error) {
                            listener.onErrorOkButtonPressed();
                        }
                    });
                    // Not cancelable, so the dialog closes only through one of its buttons.
                    fragment.setCancelable(false);
                    getFragmentManager().beginTransaction().add(fragment, "errordialog").commitAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.listener = (CutoffTimeListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }


}
