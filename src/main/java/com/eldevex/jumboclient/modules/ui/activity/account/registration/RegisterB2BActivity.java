/*
 * Runs a multi-step business account registration. Each step is a fragment that reports its
 * validated input through a listener callback. The activity then copies that input into one shared
 * UserProfile and swaps in the next step: credentials, KvK lookup, KvK review, contact, invoice
 * and delivery. The last callback submits the profile through a loader and, on success, opens the
 * payment information screen. Each step's tag is also the name of its back-stack entry, so the
 * header text can be worked out from the top entry after forward moves, back presses and
 * recreation. Alternative invoice and delivery addresses are edited in separate activities whose
 * results come back through onActivityResult.
 */
package com.eldevex.jumboclient.modules.ui.activity.account.registration;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextSwitcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.activities.BaseDismissToolbarActivity;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountManualAddressFragment;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountRegistrationContactFragment;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountRegistrationCredentialsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountRegistrationDeliveryAddressFragment;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountRegistrationInvoiceFragment;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountRegistrationKvKFragment;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountRegistrationKvKReviewFragment;
import com.eldevex.jumboclient.modules.ui.activity.account.AccountCalls;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.base.core.Text;
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.ecommerce.PaymentMethod;
import com.obdalio.services.account.user.Address;
import com.obdalio.services.account.user.PhoneNumber;
import com.obdalio.services.account.user.UserProfile;
import com.obdalio.uicomponent.views.SnackbarExtensionsKt;

import java.util.Objects;

import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

/**
 * Each implemented listener is one step's way to report back; the activity, not the fragments,
 * decides which step comes next.
 */
public class RegisterB2BActivity extends BaseDismissToolbarActivity implements AccountRegistrationCredentialsFragment.RegisterCredentialsListener, AccountRegistrationContactFragment.NameRegistrationListener,
        AccountRegistrationKvKFragment.KvkValidationListener, AccountRegistrationKvKReviewFragment.KvkReviewListener,
        AccountRegistrationInvoiceFragment.InvoiceValidationListener, AccountRegistrationDeliveryAddressFragment.DeliveryAddressListener, AccountRegistrationKvKFragment.KvkSearchAnalyticsListener, AccountManualAddressFragment.AddressSearchAnalyticsListener {

    /**
     * Loader id used by register(); initLoader reuses an existing loader with this id, which is
     * why the failure path destroys it before a retry.
     */
    private static final int LOADER_REGISTER_ACCOUNT = 0;

    /**
     * Each tag is used both as the fragment tag and as the back-stack entry name, and
     * setHeaderText switches on these same strings, so a renamed tag must match in all three
     * places.
     */
    private static final String CREDENTIAL_FRAGMENT = "credential_fragment";
    private static final String KVK_FRAGMENT = "kvk_fragment";
    private static final String CONTACT_FRAGMENT = "contact_fragment";
    private static final String INVOICE_FRAGMENT = "invoice_fragment";
    private static final String ALTERNATIVE_INVOICE_FRAGMENT = "alternative_invoice_fragment";
    private static final String DELIVERY_ADDRESS_FRAGMENT = "delivery_address_fragment";
    private static final String ALTERNATIVE_DELIVERY_FRAGMENT = "alternative_delivery_fragment";
    private static final String KVK_REVIEW_FRAGMENT = "kvk_review_fragment";
    private static final String INFO_BUNDLE = "info_bundle";

    /**
     * Request codes that tell onActivityResult which launched screen is answering.
     */
    private static final int REQUEST_INVOICE_ALTERNATIVE_ADDRESS = 21;
    private static final int REQUEST_DELIVERY_ALTERNATIVE_ADDRESS = 22;
    private static final int REQUEST_PAYMENT_METHOD = 23;
    private static final int REQUEST_PUSH_PERMISSION = 24;
    private static final int REQUEST_HELP_FLOW = 444;

    /**
     * Latest profiling choice from the delivery step, passed as an extra to the payment screen.
     */
    private boolean isProfilingChecked;

    /**
     * True only when the activity starts fresh, so the start event is not sent again after
     * recreation.
     */
    private boolean trackStartOnResume;

    /**
     * Profile built up across all steps; null until credentials are validated, and kept across
     * recreation under INFO_BUNDLE.
     */
    private UserProfile info;

    private TextSwitcher headerTitleTextSwitcher;
    private TextSwitcher headerTextTextSwitcher;

    /**
     * Builds the plain intent that opens the registration flow; no extras are needed because the
     * profile starts empty.
     */
    public static Intent getIntentToStartActivity(final Context context) {
        return new Intent(context, RegisterB2BActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.loginRegistration_screenTitle_registration));

        setContentView(R.layout.register_activity);

        headerTitleTextSwitcher = findViewById(R.id.header_title_textswitcher);
        headerTextTextSwitcher = findViewById(R.id.header_text_textswitcher);

        // A saved state means the activity is being recreated, not started by the user.
        trackStartOnResume = savedInstanceState == null;

        // On recreation the fragment manager restores the step fragments itself, so only the
        // header and the profile need restoring; adding the credentials fragment again would stack
        // a second copy.
        if (savedInstanceState != null) {
            setHeaderText();
            info = savedInstanceState.getParcelable(INFO_BUNDLE);
        } else {
            // Fresh start: the credentials step becomes the root fragment.
            addReplaceFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

            // This runs on every resume, so returning from the address or help screens tracks the
            // screen again. The start event is tracked only once per registration.
            analytics.trackScreen(this, "my jumbo", getString(R.string.loginRegistration_screenTitle_registration), "registration");
            if (trackStartOnResume) {
                trackStartOnResume = false;
                // The callback is a Kotlin function type, so the Java lambda must return
                // Unit.INSTANCE.
                analytics.trackEvent("my jumbo", null, "start business account creation", "start_sign_up", bundle -> {
                    bundle.putString("screen_name", "login en registratie opties");
                    bundle.putString("screen_subtype", "onboarding");
                    return Unit.INSTANCE;
                });
            }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Other request codes, including REQUEST_PAYMENT_METHOD, fall through with no action.
        switch (requestCode) {
            case REQUEST_INVOICE_ALTERNATIVE_ADDRESS: {
                if (resultCode == RESULT_OK) {
                    Address address = intent.getParcelableExtra("invoice_address");
                    // Pops the entry named ALTERNATIVE_INVOICE_FRAGMENT and everything above it;
                    // if no entry has that name, nothing is popped and the invoice step stays on
                    // top.
                    getSupportFragmentManager().popBackStackImmediate(ALTERNATIVE_INVOICE_FRAGMENT, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    // The invoice fragment is found by tag; the null check covers the case where
                    // it is no longer attached.
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag(INVOICE_FRAGMENT);
                    if (fragment != null) {
                        ((AccountRegistrationInvoiceFragment) fragment).setAlternativeAddress(address);
                    }
                }
                break;
            }
            case REQUEST_DELIVERY_ALTERNATIVE_ADDRESS: {
                if (resultCode == RESULT_OK) {
                    Address address = intent.getParcelableExtra("delivery_address");
                    // Same pattern as the invoice result, for the delivery step and the
                    // "delivery_address" extra.
                    getSupportFragmentManager().popBackStackImmediate(ALTERNATIVE_DELIVERY_FRAGMENT, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    Fragment fragment = getSupportFragmentManager().findFragmentByTag(DELIVERY_ADDRESS_FRAGMENT);
                    if (fragment != null) {
                        ((AccountRegistrationDeliveryAddressFragment) fragment).setAlternativeAddress(address);
                    }
                }
                break;
            }
            case REQUEST_HELP_FLOW: {
                // any result other than RESULT_FIRST_USER ends the registration flow
                if (resultCode != RESULT_FIRST_USER) {
                    finish();
                }
                break;
            }
        }
    }

    @Override
    protected void onCloseClicked() {
        // Asks before leaving: yes cancels the whole registration with RESULT_CANCELED, no only
        // closes the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.loginRegistration_dialog_exitFlow_title));
        builder.setMessage(getString(R.string.loginRegistration_dialog_exitFlow_text));
        builder.setPositiveButton(getString(R.string.core_button_yes), (dialog, which) -> {
            RegisterB2BActivity.this.setResult(RESULT_CANCELED);
            finish();
        });
        builder.setNegativeButton(getString(R.string.core_button_no), (dialog, which) -> dialog.dismiss());
        builder.create();
        builder.show();
    }

    /**
     * The credentials fragment is added without a back-stack entry, so an empty back stack always
     * means the credentials step is showing.
     */
    private void addReplaceFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                AccountRegistrationCredentialsFragment.newInstance(), CREDENTIAL_FRAGMENT).commitAllowingStateLoss();
        // Runs the commit at once so the fragment exists before the header is set.
        getSupportFragmentManager().executePendingTransactions();
        // setCurrentText changes the text without the switcher animation, which suits the first
        // screen.
        headerTitleTextSwitcher.setCurrentText(getString(R.string.loginRegistration_header_loginDetails));
        headerTextTextSwitcher.setCurrentText(getString(R.string.loginRegistration_label_loginDetails));
    }

    @Override
    public void onCredentialsValidated(String email, String password) {
        // The profile is created only once; if the user comes back to this step, later data such
        // as KvK, invoice and delivery is kept and only email and password are overwritten.
        if (info == null) info = new UserProfile(UserProfile.UserType.B2B);
        info.setEmail(email);
        info.setPassword(password);

        getSupportFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.fragment_container, AccountRegistrationKvKFragment.newInstance(info.getKvk()),
                        KVK_FRAGMENT).addToBackStack(KVK_FRAGMENT).commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        setHeaderText();
    }

    @Override
    public void onKvkLookupSuccess(String kvkNumber, Address companyAddress) {
        // info is non-null here because this step can only be reached after
        // onCredentialsValidated.
        info.setKvk(kvkNumber);
        info.setAddress(companyAddress);

        // Invoice and delivery default to the company address, so later steps can read
        // getInvoice() and getDelivery() without null checks; on a repeat lookup only the address
        // is replaced and the other invoice and delivery fields are kept.
        if (info.getInvoice() == null) {
            UserProfile.Invoice invoice = new UserProfile.Invoice(companyAddress, null, null, null);
            info.setInvoice(invoice);
        } else {
            // if we already have an invoice, updating the Address only
            info.getInvoice().setAddress(companyAddress);
        }

        if (info.getDelivery() == null) {
            UserProfile.Delivery delivery = new UserProfile.Delivery(companyAddress, null);
            info.setDelivery(delivery);
        } else {
            //Updating delivery address if already present
            info.getDelivery().setAddress(companyAddress);
        }
        info.setCompany(companyAddress.getCompany());

        // No header update is needed here because the KvK and KvK review steps share the same
        // header text in setHeaderText.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.fragment_container, AccountRegistrationKvKReviewFragment
                                .newInstance(info.getAddress(), info.getKvk(), info.getCompany()),
                        KVK_REVIEW_FRAGMENT).addToBackStack(KVK_REVIEW_FRAGMENT).commitAllowingStateLoss();
    }

    @Override
    public void onKvKValidated() {
        // The contact step receives the whole profile, so previously entered contact data shows up
        // when the user comes back.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(
                        R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.fragment_container, AccountRegistrationContactFragment.newInstance(info,
                        getResources().getString(R.string.core_button_next),
                        false), CONTACT_FRAGMENT).addToBackStack(CONTACT_FRAGMENT).commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        setHeaderText();
    }

    @Override
    public void onNameValidated(String firstName, String insertion, String surname, String gender, PhoneNumber phoneNumber) {
        info.setFirstName(firstName);
        // An empty insertion clears the suffix.
        info.setSuffix(TextUtils.isEmpty(insertion) ? null : insertion);
        info.setLastName(surname);
        // Gender arrives as a string and is mapped to the enum through the companion's getGender.
        info.setGender(UserProfile.Gender.Companion.getGender(gender));
        info.setPhoneNumber(phoneNumber);

        getSupportFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.fragment_container, AccountRegistrationInvoiceFragment.newInstance(info.getEmail(),
                        info.getInvoice().getAddress(), info.getInvoice(),
                        getResources().getString(R.string.core_button_next)), INVOICE_FRAGMENT)
                .addToBackStack(INVOICE_FRAGMENT).commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        setHeaderText();
    }

    @Override
    public void onInvoiceValidated(UserProfile.Invoice invoice) {
        // Replaces the whole invoice with the one the fragment built, not just its address.
        info.setInvoice(invoice);

        getSupportFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.fragment_container, AccountRegistrationDeliveryAddressFragment
                        .newInstance(info.getDelivery().getAddress(), info.getDelivery(), info.getType()),
                        DELIVERY_ADDRESS_FRAGMENT).addToBackStack(DELIVERY_ADDRESS_FRAGMENT).commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        setHeaderText();
    }

    @Override
    public void onAlternativeAddress() {
        // Opens the invoice address editor with the current address; the result arrives as
        // REQUEST_INVOICE_ALTERNATIVE_ADDRESS with an "invoice_address" extra.
        startActivityForResult(EditInvoiceAddressRegistrationActivity
                .getIntentToStartActivity(this, info.getInvoice().getAddress()), REQUEST_INVOICE_ALTERNATIVE_ADDRESS);
    }

    @Override
    public void onAlternativeDeliveryAddressButtonSelected() {
        // Same as above for delivery; the result carries a "delivery_address" extra.
        startActivityForResult(EditDeliveryAddressRegisteredActivity
                .getIntentToStartActivity(this, info.getDelivery().getAddress()), REQUEST_DELIVERY_ALTERNATIVE_ADDRESS);
    }

    @Override
    public void onDeliveryAddressValidated(UserProfile.Delivery delvery, boolean newsletterSubscription, boolean allowProfiling) {
        info.setDelivery(delvery);
        info.setNewsletter(newsletterSubscription);

        // The latest choice is kept for the payment screen and set on the profile.
        isProfilingChecked = allowProfiling;
        info.setAllowProfiling(allowProfiling);

        // Payment is fixed to PIN with zeroed numbers and an empty string; the actual payment
        // details are collected on the payment screen after registration.
        UserProfile.Payment payment = new UserProfile.Payment(
                PaymentMethod.PIN, 0L, 0L, 0L, "");
        info.setPayment(payment);

        // Last step: the completed profile is sent to the server.
        register(info);
    }

    @Override
    public void onBackPressed() {
        // super pops the back stack first, so setHeaderText reads the entry that is now on top.
        super.onBackPressed();
        setHeaderText();
    }

    private void setHeaderText() {
        String currentTag;
        // The top entry's name equals the showing step's tag. Example: after credentials, KvK,
        // review and contact the stack holds three entries, index 2 is CONTACT_FRAGMENT, and the
        // contact header is shown.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            currentTag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            // Names not listed in the switch leave the header unchanged.
            switch (currentTag) {
                case INVOICE_FRAGMENT:
                case ALTERNATIVE_INVOICE_FRAGMENT:
                    // setText animates the change through the switcher's in and out animations,
                    // unlike setCurrentText.
                    headerTitleTextSwitcher.setText(getString(R.string.loginRegistration_header_billingDetails));
                    headerTextTextSwitcher.setText(getString(R.string.loginRegistration_label_billingDetails));
                    break;
                case DELIVERY_ADDRESS_FRAGMENT:
                case ALTERNATIVE_DELIVERY_FRAGMENT:
                    headerTitleTextSwitcher.setText(getString(R.string.loginRegistration_header_deliveryDetails));
                    headerTextTextSwitcher.setText(getString(R.string.loginRegistration_label_deliveryDetails));
                    break;
                case CONTACT_FRAGMENT:
                    headerTitleTextSwitcher.setText(getString(R.string.loginRegistration_header_contactDetails_b2b));
                    headerTextTextSwitcher.setText(getString(R.string.loginRegistration_label_contactDetails));
                    break;
                case KVK_FRAGMENT:
                case KVK_REVIEW_FRAGMENT:
                    headerTitleTextSwitcher.setText(getString(R.string.loginRegistration_header_kvkDetails));
                    headerTextTextSwitcher.setText(getString(R.string.loginRegistration_label_kvkDetails));
                    break;
                case CREDENTIAL_FRAGMENT:
                    headerTitleTextSwitcher.setCurrentText(getString(R.string.loginRegistration_header_loginDetails));
                    headerTextTextSwitcher.setCurrentText(getString(R.string.loginRegistration_label_loginDetails));
                    break;
            }
        } else {
            // No entries means only the root credentials fragment is showing.
            headerTitleTextSwitcher.setText(getString(R.string.loginRegistration_header_loginDetails));
            headerTextTextSwitcher.setText(getString(R.string.loginRegistration_label_loginDetails));
        }
    }

    /**
     * Shows a progress dialog and starts the registration loader. The loader's onStartLoading
     * calls AccountCalls.register, whose result handler leads to onLoaderTaskSuccess or
     * onLoaderTaskFailed. The parameter shadows the field, so the callbacks use the profile passed
     * in.
     */
    private void register(final UserProfile info) {
        final Dialog dialog = showLoadingDialog();
        getSupportLoaderManager().initLoader(LOADER_REGISTER_ACCOUNT, null,
                new JumboBaseLoaderResultHandler<Void>() {
                    // Resolved through Koin when the handler is created; read only after success,
                    // for the customer id and user type.
                    private final AccountDao accountDao = KoinJavaComponent.get(AccountDao.class);

                    @Override
                    public JumboBaseLoader<Void> onCreateBaseLoader() {
                        return new JumboBaseLoader<Void>(RegisterB2BActivity.this) {
                            @Override
                            protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Void> resultHandler) {
                                AccountCalls.register(info, resultHandler);
                            }
                        };
                    }

                    @Override
                    public void onLoaderTaskSuccess(Void data) {
                        dialog.dismiss();
                        showSuccessToast();
                        // requireNonNull throws if the stored customer id or the profile's gender
                        // is null, instead of sending a null property.
                        analytics.trackUserProperty(FirebaseUserProperty.ID, Objects.requireNonNull(accountDao.getCustomerID()));
                        analytics.trackUserProperty(FirebaseUserProperty.TYPE, FirebaseUserProperty.Companion.toValue(accountDao.getUserType()));
                        analytics.trackUserProperty(FirebaseUserProperty.GENDER, Objects.requireNonNull(info.getGender()).toString());
                        analytics.trackUserProperty(FirebaseUserProperty.PROFILE_TRACKING, FirebaseUserProperty.Companion.toValue(info.getAllowProfiling()));

                        // finish() only schedules closing, so the payment screen below is still
                        // launched, carrying the profiling choice as an extra.
                        setResult(RESULT_OK);
                        finish();

                        Intent intent = PaymentInformationActivity.getIntentToStartActivity(RegisterB2BActivity.this);
                        intent.putExtra("isProfilingChecked", isProfilingChecked);
                        startActivityForResult(intent, REQUEST_PAYMENT_METHOD);
                    }

                    @Override
                    public void onLoaderTaskFailed(CafException exception) {
                        dialog.dismiss();
                        // Destroying the loader makes the next register() call create a new loader
                        // and send a new request, instead of reusing the failed one.
                        getSupportLoaderManager().destroyLoader(LOADER_REGISTER_ACCOUNT);

                        final ErrorInfo errorInfo = new ErrorInfo(RegisterB2BActivity.this, exception);
                        // The server's error code string is mapped to ErrorCode to choose the
                        // dialog.
                        ErrorCode errorCode = ErrorCode.fromString(errorInfo.getException().getResultError().getCode());
                        // An invalid registration request gets a dialog that cannot be cancelled;
                        // its OK button returns the user to the start of the flow. Other errors
                        // get a plain dismissable dialog, and the user stays on the delivery step
                        // to retry.
                        if (errorCode == ErrorCode.INVALID_REGISTRATION_REQUEST) {
                            JumboErrorDialogOkFragment tDialog = JumboErrorDialogOkFragment.newInstance(new ErrorInfo(RegisterB2BActivity.this, exception),
                                    (dialog, which) -> {
                                        dialog.dismiss();
                                        gotoFirstStep();
                                    });
                            tDialog.setCancelable(false);
                            getSupportFragmentManager().beginTransaction().add(tDialog, "errordialog").commitAllowingStateLoss();
                        } else {
                            JumboErrorDialogOkFragment tDialog = JumboErrorDialogOkFragment.newInstance(new ErrorInfo(RegisterB2BActivity.this, exception),
                                    (dialog, which) -> dialog.dismiss());
                            getSupportFragmentManager().beginTransaction().add(tDialog, "errordialog").commitAllowingStateLoss();
                        }
                    }
                });
    }

    /**
     * Returned so the loader callbacks can dismiss it when the request ends.
     */
    private Dialog showLoadingDialog() {
        final CafProgressDialog dialog = new CafProgressDialog(this);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    private void showSuccessToast() {
        SnackbarExtensionsKt.showConfirmToast(this, Text.Companion.of(R.string.loginRegistration_label_registrationDone));
    }

    private void gotoFirstStep() {
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the KvK entry and everything
        // above it are popped. That leaves the root credentials fragment showing, with the profile
        // data kept.
        getSupportFragmentManager().popBackStackImmediate(KVK_FRAGMENT, 1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the profile for restoration in onCreate; it may be null if recreation happens
        // before credentials are validated.
        outState.putParcelable(INFO_BUNDLE, info);
    }

    /**
     * Required by the listener interfaces; this activity sends no analytics for these events.
     */
    @Override
    public void onKvkFailedAnalytics(ErrorInfo errorInfo) {
    }

    @Override
    public void onRegistrationFailedAnalytics(ErrorInfo errorInfo) {
    }

    @Override
    public void onAddressSearchAnalytics() {

    }

}
