/*
 * Runs a four-step account sign-up wizard in which each step's fragment reports back through a
 * listener callback, and the activity writes that input into one shared UserProfile before
 * swapping in the next fragment. Each step after the first is pushed onto the fragment back stack
 * under its tag, and setHeaderText reads the top tag to pick the header copy, so the back stack
 * must be updated before the header is refreshed. After the last step, a loader sends the profile
 * to the server. On success the push-permission screen opens, then optionally a profiling screen,
 * and finally the activity finishes with RESULT_OK.
 */
package com.eldevex.jumboclient.modules.ui.activity.account.registration;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextSwitcher;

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
import com.eldevex.jumboclient.modules.ui.activity.account.login.PushPermissionActivity;
import com.eldevex.jumboclient.modules.ui.activity.profiling.ProfilingActivity;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountManualAddressFragment;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountRegistrationContactFragment;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountRegistrationCredentialsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountRegistrationDeliveryAddressFragment;
import com.eldevex.jumboclient.modules.ui.activity.account.AccountCalls;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.base.core.Text;
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty;
import com.obdalio.legacy.ui.R;
import com.obdalio.legacy.ui.RegistrationTrackingHelper;
import com.obdalio.services.account.user.Address;
import com.obdalio.services.account.user.PhoneNumber;
import com.obdalio.services.account.user.UserProfile;
import com.obdalio.uicomponent.views.SnackbarExtensionsKt;

import java.util.Objects;

import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class RegisterActivity extends BaseDismissToolbarActivity
    implements AccountRegistrationCredentialsFragment.RegisterCredentialsListener,
    AccountRegistrationContactFragment.NameRegistrationListener,
    AccountRegistrationDeliveryAddressFragment.DeliveryAddressListener,
    AccountManualAddressFragment.AddressListener,
    AccountManualAddressFragment.AddressSearchAnalyticsListener {

  /**
   * Key under which the partly filled profile is saved in onSaveInstanceState and read back in
   * onCreate, so wizard input survives activity recreation.
   */
  private static final String INFO_BUNDLE = "info_bundle";

  /**
   * Fragment tags that double as back stack entry names; setHeaderText and onBackPressed switch on
   * them, so a renamed tag must be matched in those switches.
   */
  private static final String CONTACT_FRAGMENT = "name_fragment";
  private static final String CREDENTIAL_FRAGMENT = "credential_fragment";
  private static final String ADDRESS_FRAGMENT = "address_fragment";
  private static final String DELIVERY_ADDRESS_FRAGMENT = "delivery_address_fragment";

  /**
   * Loader id used by register; failure destroys this loader so a later submit builds a new one
   * instead of reusing the old one.
   */
  private static final int LOADER_REGISTER_ACCOUNT = 0;

  /**
   * Request codes that onActivityResult switches on to decide which screen just returned.
   */
  private static final int REQUEST_PUSH = 1;
  private static final int REQUEST_HELP_FLOW = 333;
  private static final int REQUEST_PROFILING = 987;

  /**
   * Registration-specific event tracker resolved from Koin when the activity is constructed.
   */
  private RegistrationTrackingHelper tracker =
      KoinJavaComponent.get(RegistrationTrackingHelper.class);

  /**
   * Profile built up step by step; it is null until onCredentialsValidated or a state restore sets
   * it, and the later step callbacks dereference it without a check.
   */
  private UserProfile info;

  private TextSwitcher headerTitleTextSwitcher;
  private TextSwitcher headerTextTextSwitcher;

  /**
   * Copy of the data-tracking choice from the last step, read in onActivityResult after the push
   * screen returns.
   */
  private boolean isProfilingChecked;

  /**
   * True only when onCreate ran without saved state, so a recreated activity does not send the
   * start event again.
   */
  private boolean trackStartOnResume;

  public static Intent getIntentToStartActivity(Context context) {
    return new Intent(context, RegisterActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(getString(R.string.loginRegistration_screenTitle_registration));
    setContentView(R.layout.register_activity);

    // Sets the profiling pop-up flag to true on every creation, including recreation after a
    // configuration change.
    SharedPreferences prefs = getSharedPreferences("PROFILING_SHARED_PREFS", Context.MODE_PRIVATE);
    prefs.edit().putBoolean("SHOULD_SHOW_PROFILING_POPUP", true).apply();

    headerTitleTextSwitcher = findViewById(R.id.header_title_textswitcher);
    headerTextTextSwitcher = findViewById(R.id.header_text_textswitcher);

    trackStartOnResume = savedInstanceState == null;

    // On recreation the fragment manager restores the fragments and back stack, so only the header
    // and the profile are restored here; a fresh start installs the credentials fragment.
    if (savedInstanceState != null) {
      setHeaderText();
      info = savedInstanceState.getParcelable(INFO_BUNDLE);
    } else {
      addReplaceFragment();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    analytics.trackScreen(this, "my jumbo", getString(R.string.loginRegistration_screenTitle_registration),
        "registration");
    // The start event is tracked only once per registration.
    if (trackStartOnResume) {
      trackStartOnResume = false;
      analytics.trackEvent("my jumbo", null, "start account creation", "start_sign_up", (bundle) -> {
        bundle.putString("screen_name", "login en registratie opties");
        bundle.putString("screen_subtype", "onboarding");
        return Unit.INSTANCE;
      });
    }
  }

  @Override
  protected void onCloseClicked() {
    tracker.trackClose();
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(getString(R.string.loginRegistration_dialog_exitFlow_title));
    builder.setMessage(getString(R.string.loginRegistration_dialog_exitFlow_text));
    builder.setPositiveButton(getString(R.string.core_button_yes), (dialog, which) -> {
      setResult(Activity.RESULT_CANCELED);
      finish();
    });
    builder.setNegativeButton(getString(R.string.core_button_no), (dialog, which) -> dialog.dismiss());
    builder.create();
    builder.show();
  }

  /**
   * Shows the credentials step as the root page without a back stack entry, which is why an empty
   * back stack means the credentials page is showing.
   */
  private void addReplaceFragment() {
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.fragment_container, AccountRegistrationCredentialsFragment.newInstance(),
            CREDENTIAL_FRAGMENT)
        .commitAllowingStateLoss();
    // Runs the replace at once so the fragment exists before the header switchers are set;
    // setCurrentText changes the text without the switcher animation.
    getSupportFragmentManager().executePendingTransactions();

    headerTitleTextSwitcher.setCurrentText(getString(R.string.loginRegistration_header_loginDetails));
    headerTextTextSwitcher.setCurrentText(getString(R.string.loginRegistration_label_loginDetails));
  }

  @Override
  public void onCredentialsValidated(String email, String password) {
    // The profile is created lazily here as a consumer (B2C) profile; if the user comes back to
    // this step, the existing profile is kept and only email and password are overwritten.
    if (info == null) {
      info = new UserProfile(UserProfile.UserType.B2C);
    }

    tracker.trackCredentialsNext();

    info.setEmail(email);
    info.setPassword(password);

    // Slides in the contact step and records it on the back stack as CONTACT_FRAGMENT, so pressing
    // back returns to the credentials page.
    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right,
        R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).replace(R.id.fragment_container,
        AccountRegistrationContactFragment.newInstance(info,
            getResources().getString(R.string.core_button_next), false), CONTACT_FRAGMENT).addToBackStack(CONTACT_FRAGMENT)
        .commitAllowingStateLoss();
    // Running pending transactions makes the new back stack entry visible to setHeaderText on the
    // next line; without it, the header would still show the previous step.
    getSupportFragmentManager().executePendingTransactions();

    setHeaderText();
  }

  @Override
  public void onNameValidated(String firstName, String suffix, String lastName, String gender,
      PhoneNumber phoneNumber) {
    info.setFirstName(firstName);
    tracker.trackPersonalNext();
    // An empty suffix clears the suffix.
    info.setSuffix(TextUtils.isEmpty(suffix) ? null : suffix);
    info.setLastName(lastName);
    // The gender string from the form is mapped to the Gender enum by the companion helper.
    info.setGender(UserProfile.Gender.Companion.getGender(gender));

    info.setPhoneNumber(phoneNumber);

    // Opens the address step pre-filled with any address already stored in the profile, so going
    // back and forward keeps earlier input.
    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right,
        R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).replace(R.id.fragment_container,
        AccountManualAddressFragment.newInstance(info.getAddress(), false, false,
            getString(R.string.core_button_next)), ADDRESS_FRAGMENT).addToBackStack(ADDRESS_FRAGMENT)
        .commitAllowingStateLoss();
    getSupportFragmentManager().executePendingTransactions();

    setHeaderText();
  }

  /**
   * Stores the confirmed address and moves to the delivery step, which receives the address,
   * current delivery setting and user type from the profile.
   */
  @Override
  public void onCompleteAddressSelected(Address address) {
    info.setAddress(address);
    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right,
        R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).replace(R.id.fragment_container,
        AccountRegistrationDeliveryAddressFragment.newInstance(info.getAddress(), info.getDelivery(),
            info.getType()), DELIVERY_ADDRESS_FRAGMENT).addToBackStack(DELIVERY_ADDRESS_FRAGMENT)
        .commitAllowingStateLoss();
    getSupportFragmentManager().executePendingTransactions();

    setHeaderText();
  }

  /**
   * Does the same as onCompleteAddressSelected for an address chosen from lookup, so both address
   * paths lead to the same delivery step.
   */
  @Override
  public void onLookupAddressSelected(Address address) {
    info.setAddress(address);
    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right,
        R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).replace(R.id.fragment_container,
        AccountRegistrationDeliveryAddressFragment.newInstance(info.getAddress(), info.getDelivery(),
            info.getType()), DELIVERY_ADDRESS_FRAGMENT).addToBackStack(DELIVERY_ADDRESS_FRAGMENT)
        .commitAllowingStateLoss();
    getSupportFragmentManager().executePendingTransactions();

    setHeaderText();
  }

  @Override
  public void onAlternativeDeliveryAddressButtonSelected() {
    // Pops the delivery entry inclusively, returning synchronously to the address step so another
    // address can be entered.
    getSupportFragmentManager().popBackStackImmediate(DELIVERY_ADDRESS_FRAGMENT, FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }

  /**
   * Last wizard step: the newsletter choice and data-tracking flag are copied into the profile,
   * then the whole profile is submitted.
   */
  @Override
  public void onDeliveryAddressValidated(UserProfile.Delivery deliverySetting, boolean receiveNewsletter,
      boolean dataTracking) {
    info.setNewsletter(receiveNewsletter);
    isProfilingChecked = dataTracking;

    // isProfilingChecked decides after the push step whether the profiling screen is still shown.
    info.setAllowProfiling(dataTracking);
    register(info);
  }

  @Override
  public void onBackPressed() {
    // The superclass pops the back stack first, so the top entry read below is the page the user
    // lands on. For example, backing out of the delivery step leaves ADDRESS_FRAGMENT on top and
    // tracks "persoonlijk".
    super.onBackPressed();
    String containingPage = "inloggegevens";
    // When the stack is now empty, as after backing out of the contact step, the default label set
    // above is tracked.
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      String fragmentName = getSupportFragmentManager().getBackStackEntryAt(
          getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
      switch (fragmentName) {
        case CONTACT_FRAGMENT:
          containingPage = "inloggegevens";
          break;
        case ADDRESS_FRAGMENT:
          containingPage = "persoonlijk";
          break;
        case DELIVERY_ADDRESS_FRAGMENT:
          containingPage = "adres";
          break;
        default:
          break;
      }
    }
    tracker.trackBack(containingPage);
    setHeaderText();
  }

  /**
   * Picks the header for the top back stack entry; setText animates the switch, while an empty
   * stack falls back to the credentials copy.
   */
  private void setHeaderText() {
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      String fragmentName = getSupportFragmentManager().getBackStackEntryAt(
          getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
      switch (fragmentName) {
        case CONTACT_FRAGMENT:
          headerTitleTextSwitcher.setText(getString(R.string.loginRegistration_header_contactDetails));
          headerTextTextSwitcher.setText(getString(R.string.loginRegistration_label_contactDetails));
          break;
        case CREDENTIAL_FRAGMENT:
          headerTitleTextSwitcher.setCurrentText(getString(R.string.loginRegistration_header_loginDetails));
          headerTextTextSwitcher.setCurrentText(getString(R.string.loginRegistration_label_loginDetails));
          break;
        case ADDRESS_FRAGMENT:
          headerTitleTextSwitcher.setText(getString(R.string.loginRegistration_label_address));
          headerTextTextSwitcher.setText(getString(R.string.loginRegistration_label_contactAddress));
          break;
        case DELIVERY_ADDRESS_FRAGMENT:
          headerTitleTextSwitcher.setText(getString(R.string.loginRegistration_header_TermsNewsletter_B2C_Title));
          headerTextTextSwitcher.setText(getString(R.string.loginRegistration_header_TermsNewsletter_B2C_Text));
          break;
        default:
          break;
      }
    } else {
      headerTitleTextSwitcher.setText(getString(R.string.loginRegistration_header_loginDetails));
      headerTextTextSwitcher.setText(getString(R.string.loginRegistration_label_loginDetails));
    }
  }

  /**
   * Shows a cancelable progress dialog, then starts the registration call on a loader. The success
   * and failure callbacks both dismiss that dialog.
   */
  private void register(final UserProfile info) {
    final Dialog dialog = showLoadingDialog();
    // initLoader returns an existing loader with the same id if one is still alive, which is why
    // the failure path destroys it.
    getSupportLoaderManager().initLoader(LOADER_REGISTER_ACCOUNT, null, new JumboBaseLoaderResultHandler<Void>() {

      // Read after a successful registration to send the new customer id and user type to
      // analytics.
      private final AccountDao accountDao = KoinJavaComponent.get(AccountDao.class);

      @Override
      public JumboBaseLoader<Void> onCreateBaseLoader() {
        return new JumboBaseLoader<Void>(RegisterActivity.this) {
          @Override
          protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Void> handler) {
            // The loader's work is the registration request for the captured profile; the result
            // is passed back through the CAF handler.
            AccountCalls.register(info, handler);
          }
        };
      }

      @Override
      public void onLoaderTaskSuccess(Void result) {
        dialog.dismiss();
        tracker.trackAccountCreation(true);
        showSuccessToast();
        // Opens the push-permission screen; its result continues the flow in onActivityResult
        // under REQUEST_PUSH.
        getPushPrefStatus();
        // requireNonNull throws if no customer id is stored after registration, instead of sending
        // a null user property.
        analytics.trackUserProperty(FirebaseUserProperty.ID, Objects.requireNonNull(accountDao.getCustomerID()));
        analytics.trackUserProperty(FirebaseUserProperty.TYPE,
            FirebaseUserProperty.Companion.toValue(accountDao.getUserType()));
        analytics.trackUserProperty(FirebaseUserProperty.GENDER, info.getGender().toString());
        analytics.trackUserProperty(FirebaseUserProperty.PROFILE_TRACKING,
            FirebaseUserProperty.Companion.toValue(info.getAllowProfiling()));
      }

      @Override
      public void onLoaderTaskFailed(CafException exception) {
        dialog.dismiss();
        tracker.trackAccountCreation(false);
        // Destroying the loader lets a resubmit from the delivery step run a fresh request through
        // initLoader.
        getSupportLoaderManager().destroyLoader(LOADER_REGISTER_ACCOUNT);
        ErrorInfo errorInfo = new ErrorInfo(RegisterActivity.this, exception);
        ErrorCode errorCode = ErrorCode.fromString(errorInfo.getException().getResultError().getCode());
        // An invalid registration request sends the user back to the first page once the dialog is
        // confirmed; any other error only shows a dismissible dialog and leaves the user on the
        // delivery step.
        if (errorCode == ErrorCode.INVALID_REGISTRATION_REQUEST) {
          JumboErrorDialogOkFragment errorDialogFragment = JumboErrorDialogOkFragment.newInstance(
              new ErrorInfo(RegisterActivity.this, exception),
              (errorDialog, which) -> {
                // start over from the first page of registration wizard
                errorDialog.dismiss();
                gotoFirstStep();
              });
          // Not cancelable, so the user must press OK and thereby trigger gotoFirstStep.
          errorDialogFragment.setCancelable(false);
          getSupportFragmentManager().beginTransaction().add(errorDialogFragment, "errordialog")
              .commitAllowingStateLoss();
        } else {
          JumboErrorDialogOkFragment errorDialogFragment = JumboErrorDialogOkFragment.newInstance(
              new ErrorInfo(RegisterActivity.this, exception),
              (errorDialog, which) -> errorDialog.dismiss());
          getSupportFragmentManager().beginTransaction().add(errorDialogFragment, "errordialog")
              .commitAllowingStateLoss();
        }
      }
    });
  }

  /**
   * Launched for a result so onActivityResult can decide between finishing and showing profiling.
   */
  private void getPushPrefStatus() {
    Intent intent = PushPermissionActivity.getIntentToStartActivity(this);
    startActivityForResult(intent, REQUEST_PUSH);
  }

  /**
   * Ends the wizard with RESULT_OK; this is the only path that reports success to the caller.
   */
  private void continueToNextStep() {
    setResult(Activity.RESULT_OK);
    finish();
  }

  private Dialog showLoadingDialog() {
    Dialog dialog = new CafProgressDialog(this);
    // The user can dismiss the progress dialog, but the loader keeps running and its callbacks
    // still call dismiss.
    dialog.setCancelable(true);
    dialog.show();
    return dialog;
  }

  private void showSuccessToast() {
    SnackbarExtensionsKt.showConfirmToast(this,
        Text.Companion.of(R.string.loginRegistration_label_registrationDone));
  }

  private void gotoFirstStep() {
    // Popping the contact entry inclusively also removes every later step, leaving the credentials
    // root page; the profile keeps the values already entered.
    getSupportFragmentManager().popBackStackImmediate(CONTACT_FRAGMENT, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    setHeaderText();
  }

  /**
   * Saves the profile so onCreate can restore it; the fragments and back stack are saved by the
   * superclass.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable(INFO_BUNDLE, info);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      // A non-OK push result leaves the activity open. With OK, a user who allowed data tracking
      // finishes right away, and any other user is sent to the profiling screen first.
      case REQUEST_PUSH:
        if (resultCode == RESULT_OK) {
          if (isProfilingChecked) {
            continueToNextStep();
          } else {
            Intent intent = ProfilingActivity.Companion.getIntentToStartActivity(getApplicationContext());
            startActivityForResult(intent, REQUEST_PROFILING);
          }
        }
        break;
      // Any result other than RESULT_FIRST_USER closes the activity, with no result set here.
      case REQUEST_HELP_FLOW:
        if (resultCode != RESULT_FIRST_USER) {
          finish();
        }
        break;
      // Only an OK result from the profiling screen finishes the wizard with RESULT_OK; any other
      // result keeps the activity open.
      case REQUEST_PROFILING:
        if (resultCode == RESULT_OK) {
          continueToNextStep();
        }
      default:
        break;
    }
  }

  @Override
  public void onRegistrationFailedAnalytics(ErrorInfo info) {

  }

  @Override
  public void onAddressSearchAnalytics() {

  }
}
