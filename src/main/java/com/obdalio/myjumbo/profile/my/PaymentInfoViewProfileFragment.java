/*
 * Shows the payment part of a user profile. After the layout is inflated, onViewCreated reads the
 * UserProfile from the arguments and, only when the profile, its payment and the payment's last
 * update are all non-null, fills the view. INVOICE and DIRECTDEBIT get a last-update line whose
 * date part is styled bold. PIN shows instructions and may replace them with a "requested" text,
 * and other methods show spend and credit limits as euro amounts produced by getCurrencyInstance.
 */
package com.obdalio.myjumbo.profile.my;

import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.eldevex.jumboclient.modules.utils.StyleSpannableStringBuilder;
import com.obdalio.base.extensions.TemporalExtensionsKt;
import com.obdalio.base.utils.DateFormatUtil;
import com.obdalio.base.utils.FormatUtil;
import com.obdalio.myjumbo.R;
import com.obdalio.services.account.ecommerce.PaymentMethod;
import com.obdalio.services.account.user.UserProfile;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.time.format.DateTimeFormatter;
import java.util.Currency;

public class PaymentInfoViewProfileFragment extends Fragment {

    public static final String EXTRA_USER_PROFILE = "extra_user_profile";
    /**
     * The formatter comes from DateFormatUtil with the pattern dd-MM-yyyy, so every formatted date
     * here is ten characters long.
     */
    private static final DateTimeFormatter DUTCH_FORMATTER = DateFormatUtil.getDutchFormatter("dd-MM-yyyy");

    public static Fragment newInstance(UserProfile userProfile) {
        Fragment frag = new PaymentInfoViewProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_USER_PROFILE, userProfile);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_info_view_profile_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The profile is read with getParcelable and checked for null on the next line before any
        // field is used.
        UserProfile userProfile = getArguments().getParcelable(EXTRA_USER_PROFILE);

        // Nothing is filled in unless the payment has a last-update value, including the method
        // label and the limits.
        if (userProfile != null && userProfile.getPayment() != null && userProfile.getPayment().getLastUpdate() != null) {
            if (userProfile.getPayment().getMethod() == PaymentMethod.INVOICE ||
                    userProfile.getPayment().getMethod() == PaymentMethod.DIRECTDEBIT) {
                // The last-update value is converted to an Instant before formatting, so the
                // shared formatter decides how it is rendered.
                final String lastUpdate = DUTCH_FORMATTER.format(TemporalExtensionsKt.toInstant(userProfile.getPayment().getLastUpdate()));
                // A date string longer than one character is required before the last-update text
                // is built.
                if (lastUpdate.length() > 1) {
                    final String lastUpdateText = getResources().getString(R.string.myProfile_label_paymentMethodUpdate1)
                            .concat(" ")
                            .concat(lastUpdate);

                    // update text is formatted differently for 'update date' part:
                    final int startIndexDateText = getResources().getString(R.string.myProfile_label_paymentMethodUpdate1).length() + 1;
                    // The date begins one character after the label because of the joining space;
                    // a 12-character label gives start 13, and a 10-character date gives end 23.
                    final int endIndexDateText = lastUpdate.length() + startIndexDateText;
                    StyleSpannableStringBuilder lastUpdateTextBuilder = new StyleSpannableStringBuilder(requireContext());
                    // The label and space get the normal style and the date slice gets the bold
                    // style, each appended as a separate styled piece.
                    lastUpdateTextBuilder.append(lastUpdateText.substring(0, startIndexDateText),
                            R.style.my_profile_update_normal);
                    lastUpdateTextBuilder.append(lastUpdateText.substring(startIndexDateText, endIndexDateText),
                            R.style.my_profile_update_bold);

                    Spannable lastUpdateTextFormatted = lastUpdateTextBuilder.buildSpannable();
                    ((TextView) view.findViewById(R.id.text_last_update)).setText(lastUpdateTextFormatted);
                }
            }

            // Only PIN, INVOICE and DIRECTDEBIT set a method label; any other method leaves the
            // layout's text in place.
            if (userProfile.getPayment().getMethod() == PaymentMethod.PIN) {
                ((TextView) view.findViewById(R.id.text_payment_method)).setText(R.string.myProfile_label_paymentMethodDebitcard);
            } else if (userProfile.getPayment().getMethod() == PaymentMethod.INVOICE) {
                ((TextView) view.findViewById(R.id.text_payment_method)).setText(R.string.myProfile_label_paymentMethodInvoice);
            } else if (userProfile.getPayment().getMethod() == PaymentMethod.DIRECTDEBIT) {
                ((TextView) view.findViewById(R.id.text_payment_method)).setText(R.string.myProfile_label_paymentMethodDirectdebit);
            }

            // PIN hides the credit details and shows the instructions instead, and every non-PIN
            // method, including a null one, goes to the limits branch.
            if (PaymentMethod.PIN.equals(userProfile.getPayment().getMethod())) {
                view.findViewById(R.id.credit_details_container).setVisibility(View.GONE);
                view.findViewById(R.id.pin_method_instructions_container).setVisibility(View.VISIBLE);

                // A non-empty requested method other than PIN means a different method has already
                // been requested, so the request button is hidden and both texts switch to the
                // requested wording.
                if (userProfile.getPayment().getRequestedMethod() != null &&
                        !userProfile.getPayment().getRequestedMethod().isEmpty() &&
                        !userProfile.getPayment().getRequestedMethod().equals(PaymentMethod.PIN.toString())) {

                    //hide button to request different payment method
                    //since we've already sent a request
                    View button = view.findViewById(R.id.ask_for_b2b_payment_method_button);
                    button.setVisibility(View.GONE);

                    String titleText = getResources().getString(R.string.myProfile_label_paymentMethodRequested);
                    ((TextView) view.findViewById(R.id.text_pin_method_instructions_title)).setText(titleText);

                    String subText = getResources().getString(R.string.myProfile_label_paymentMethodRequestedExplanation);
                    ((TextView) view.findViewById(R.id.text_pin_method_instructions)).setText(subText);
                }
            } else {
                // The currency is fixed to EUR regardless of the profile.
                DecimalFormat currencyFormat = getCurrencyInstance(Currency.getInstance("EUR"));

                if (userProfile.getSpendLimit() != null) {
                    // The spend limit string is parsed as a long in hundredths, so "12345" becomes
                    // 123.45; a non-numeric string makes Long.parseLong throw.
                    String spendLimit = currencyFormat.format(BigDecimal.valueOf(Long.parseLong(userProfile.getSpendLimit()), 2));
                    ((TextView) view.findViewById(R.id.text_spend_limit)).setText(spendLimit);
                }

                // A null credit limit is shown as zero; otherwise its long value is scaled by two
                // decimals, so 50000 becomes 500.00.
                String creditLimit = currencyFormat.format(userProfile.getPayment().getCreditLimit() != null ?
                        BigDecimal.valueOf(userProfile.getPayment().getCreditLimit().longValue(), 2) : BigDecimal.ZERO);
                ((TextView) view.findViewById(R.id.text_credit_limit)).setText(creditLimit);
            }
        }
    }

    @NonNull
    private DecimalFormat getCurrencyInstance(Currency currency) {
        // Starts from the Dutch locale's currency format and casts it to DecimalFormat to reach
        // the prefix and suffix setters.
        DecimalFormat format = (DecimalFormat) DecimalFormat.getCurrencyInstance(FormatUtil.getDutchLocale());
        format.setCurrency(currency);
        // Minimum and maximum are both 2, so every amount shows exactly two decimals.
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        // Negative amounts are written as "- " plus the normal positive prefix, followed by a
        // trailing space.
        format.setNegativePrefix("- " + format.getPositivePrefix());
        format.setNegativeSuffix(" ");

        return format;
    }
}
