/*
 * Displays the payment details of a user profile passed in through the fragment arguments.
 * newInstance stores the UserProfile as a Parcelable, and onViewCreated reads it back and fills
 * the views only when the profile, its payment and its last-update time are all present. Invoice
 * and direct-debit methods get a "last updated" label with the date in bold. A PIN method shows
 * instructions, switched to "requested" texts if another method was requested. Other methods show
 * spend and credit limits formatted as euros by getCurrencyInstance.
 */
package com.eldevex.jumboclient.modules.ui.fragment.myjumbo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.modules.utils.StyleSpannableStringBuilder;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.base.utils.FormatUtil;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.ecommerce.PaymentMethod;
import com.obdalio.services.account.user.UserProfile;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;

public class PaymentInfoViewProfileFragment extends BaseAnalyticsFragment {

    /**
     * Shared formatter for the day-month-year date shown in the last-update label.
     */
    private static final SimpleDateFormat DUTCH_FORMATTER = DateFormatUtil.getDutchFormatter("dd-MM-yyyy");

    public static final String EXTRA_USER_PROFILE = "extra_user_profile";

    public static Fragment newInstance(UserProfile userProfile) {
        final Fragment fragment = new PaymentInfoViewProfileFragment();

        Bundle args = new Bundle();
        args.putParcelable(PaymentInfoViewProfileFragment.EXTRA_USER_PROFILE, userProfile);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_info_view_profile_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UserProfile userProfile = getArguments().getParcelable(EXTRA_USER_PROFILE);
        // With no profile, payment or last-update time nothing is filled in, and every view keeps
        // its layout defaults.
        if (userProfile != null && userProfile.getPayment() != null && userProfile.getPayment().getLastUpdate() != null) {
            /**
             * For labels only if this is for the update payment method field we append a dynamic date value
             */
            if( userProfile.getPayment().getMethod() == PaymentMethod.INVOICE ||
                    userProfile.getPayment().getMethod() == PaymentMethod.DIRECTDEBIT) {
                // The last-update value is turned into a Date as milliseconds since the epoch.
                String lastUpdate = DUTCH_FORMATTER.format(new Date(userProfile.getPayment().getLastUpdate()));
                if (lastUpdate.length() > 1) {
                    final String completeUpdateLabel = getResources().getString(R.string.myProfile_label_paymentMethodUpdate1) + " " + lastUpdate;
                    // The bold part starts right after the label and the joining space: with a
                    // 10-character label boldStart is 11, so characters 0 to 10 use the normal
                    // style and 11 to 20 hold the 10-character date in bold.
                    final int boldStart = getResources().getString(R.string.myProfile_label_paymentMethodUpdate1).length() + 1;

                    StyleSpannableStringBuilder builder = new StyleSpannableStringBuilder(requireContext());
                    builder.append(completeUpdateLabel.substring(0, boldStart), R.style.my_profile_update_normal);
                    builder.append(completeUpdateLabel.substring(boldStart, boldStart + lastUpdate.length()), R.style.my_profile_update_bold);
                    ((TextView)view.findViewById(R.id.text_last_update)).setText(builder.buildSpannable());
                }
            }

            // Methods other than PIN, INVOICE and DIRECTDEBIT leave the method text as it is in
            // the layout.
            if (userProfile.getPayment().getMethod() == PaymentMethod.PIN) {
                ((TextView)view.findViewById(R.id.text_payment_method)).setText(R.string.myProfile_label_paymentMethodDebitcard);
            } else if (userProfile.getPayment().getMethod() == PaymentMethod.INVOICE) {
                ((TextView)view.findViewById(R.id.text_payment_method)).setText(R.string.myProfile_label_paymentMethodInvoice);
            } else if (userProfile.getPayment().getMethod() == PaymentMethod.DIRECTDEBIT) {
                ((TextView)view.findViewById(R.id.text_payment_method)).setText(R.string.myProfile_label_paymentMethodDirectdebit);
            }

            if (PaymentMethod.PIN.equals(userProfile.getPayment().getMethod())) {
                view.findViewById(R.id.credit_details_container).setVisibility(View.GONE);
                view.findViewById(R.id.pin_method_instructions_container).setVisibility(View.VISIBLE);
                // A non-empty requested method that differs from the PIN name means a change is
                // already pending, so the request button is hidden and the instruction texts are
                // replaced.
                if (userProfile.getPayment().getRequestedMethod() != null && !userProfile.getPayment().getRequestedMethod().isEmpty() && !userProfile.getPayment().getRequestedMethod().equals(PaymentMethod.PIN.toString())){
                    view.findViewById(R.id.ask_for_b2b_payment_method_button).setVisibility(View.GONE);
                    ((TextView)view.findViewById(R.id.text_pin_method_instructions_title)).setText(getResources().getString(R.string.myProfile_label_paymentMethodRequested));
                    ((TextView)view.findViewById(R.id.text_pin_method_instructions)).setText(getResources().getString(R.string.myProfile_label_paymentMethodRequestedExplanation));
                }
            } else {
                // Non-PIN methods, including any method not matched above, show the limits
                // section.
                final Currency currency = Currency.getInstance("EUR");
                final DecimalFormat numberFormat = getCurrencyInstance(currency);
                if(userProfile.getSpendLimit() != null) {
                    // The spend limit is a string of cents: "12345" becomes 123.45 before
                    // formatting, and a non-numeric string makes Long.parseLong throw
                    // NumberFormatException.
                    String spendLimit = numberFormat.format(BigDecimal.valueOf(Long.parseLong(userProfile.getSpendLimit()), 2));
                    ((TextView)view.findViewById(R.id.text_spend_limit)).setText(spendLimit);
                }

                // A missing credit limit is shown as zero euros instead of leaving the text empty.
                BigDecimal creditLimitValue = BigDecimal.ZERO;
                if(userProfile.getPayment().getCreditLimit() != null) {
                    // Also treated as cents with scale 2, so 5000 is shown as 50.00 in euros.
                    creditLimitValue = BigDecimal.valueOf(userProfile.getPayment().getCreditLimit().longValue(), 2);
                }
                String creditLimit = numberFormat.format(creditLimitValue);
                ((TextView)view.findViewById(R.id.text_credit_limit)).setText(creditLimit);
            }
        }
    }

    private DecimalFormat getCurrencyInstance(Currency currency) {
        // The cast relies on the Dutch-locale currency instance being a DecimalFormat.
        DecimalFormat numberFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance(FormatUtil.getDutchLocale());
        numberFormat.setCurrency(currency);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        // Negatives get a leading "- " before the locale's positive prefix and a trailing space,
        // so -12.5 prints as "- " plus the positive prefix, then 12,50 and a space.
        String negPrefix = "- ";
        negPrefix = negPrefix + numberFormat.getPositivePrefix();
        numberFormat.setNegativePrefix(negPrefix);
        String negSuffix = " ";
        numberFormat.setNegativeSuffix(negSuffix);
        return numberFormat;
    }
}
