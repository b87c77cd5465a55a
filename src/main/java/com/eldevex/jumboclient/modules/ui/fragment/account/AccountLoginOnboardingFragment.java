/*
 * Performs the same email and password sign-in as AccountLoginFragment, as a concrete fragment
 * with a fixed layout and no register buttons, for an onboarding host. The login button checks the
 * fields, then initLoader shows a progress dialog and starts a loader that calls AccountDao.login
 * with the current input. Success destroys the loader, tracks the login, closes the dialog, shows
 * a toast and passes the result's store to the host; failure shows an error dialog whose retry
 * starts initLoader again. The host must implement AccountLoginOnboardingFragmentListener, which
 * onAttach enforces.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;

import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkRetrySettingsFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.registrationview.JumboCredentialsInputView;
import com.eldevex.jumboclient.modules.ui.activity.account.LostPasswordActivity;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.account.domain.data.LoginUserInfoResult;
import com.obdalio.base.core.Text;
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty;
import com.obdalio.legacy.ui.R;
import com.obdalio.myjumbo.analytics.LoginTrackingHelper;
import com.obdalio.services.store.Store;
import com.obdalio.uicomponent.views.SnackbarExtensionsKt;

import java.util.Objects;

import org.koin.java.KoinJavaComponent;

public class AccountLoginOnboardingFragment extends BaseAnalyticsFragment {

    /**
     * Loader id for every login attempt; because initLoader reuses a loader with an existing id,
     * each result destroys it before the next attempt.
     */
    private static final int LOADER_LOGIN = 0;

    /**
     * Request code checked in onActivityResult; 211 is the same value as the B2C code in
     * AccountLoginFragment.
     */
    public static final int REGISTER_REQUEST_CODE = 211;

    /**
     * Set in onAttach and called without a null check by the success callback and the delayed
     * timer.
     */
    private AccountLoginOnboardingFragmentListener accountLoginListener;

    private JumboCredentialsInputView credentialInputView;

    /**
     * Dialog of the latest attempt, replaced on each showLoadingDialog call.
     */
    private CafProgressDialog dialog;

    private final LoginTrackingHelper trackingHelper = KoinJavaComponent.<LoginTrackingHelper>get(LoginTrackingHelper.class);

    /**
     * Takes no arguments, so no Bundle is attached.
     */
    public static AccountLoginOnboardingFragment newInstance(){

        return new AccountLoginOnboardingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_login_view, container, false);
        credentialInputView = view.findViewById(R.id.credentials_input);
        // Tapping the empty-password error hides it.
        credentialInputView.getPasswordLayout().getEmptyPasswordError().setOnClickListener(v -> credentialInputView.getPasswordLayout().getEmptyPasswordError().setVisibility(View.GONE));
        view.findViewById(R.id.login_button).setOnClickListener(v->{
            // A blank password shows its own error first; only a non-empty password with
            // isAllValid true starts a login.
            if (credentialInputView.getPasswordLayout().getPasswordTextInputEditText().length() == 0) {
                credentialInputView.getPasswordLayout().setEmptyPasswordError(true);
            } else if (credentialInputView.isAllValid()) {
                initLoader();
            }
        });

        String text = getString(R.string.loginRegistration_label_forgotPassword);
        SpannableString ss = new SpannableString(text);
        UnderlineSpan us = new UnderlineSpan();
        // Underlines the full label from index 0 to its length.
        ss.setSpan(us, 0, text.length(), 0);
        TypefaceTextView forgotPassword = view.findViewById(R.id.forgot_password_txt);
        forgotPassword.setText(ss);
        forgotPassword.setFontStyle(getString(R.string.font_style_bold));
        forgotPassword.setMovementMethod(LinkMovementMethod.getInstance());
        // Here the forgot-password event is tracked before LostPasswordActivity is started with a
        // null second argument.
        forgotPassword.setOnClickListener(v -> {
            trackingHelper.trackForgotPassword("inloggen");
            Intent i = LostPasswordActivity.getStartIntent(getActivity(), null);
            startActivity(i);
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the listener fails at attach time with a message
            // naming both.
            accountLoginListener = (AccountLoginOnboardingFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement " + AccountLoginOnboardingFragmentListener.class.getName());
        }
    }

    private void initLoader() {
        // The dialog appears before the request starts and is closed in both callbacks.
        showLoadingDialog();
        LoaderManager.getInstance(this).initLoader(LOADER_LOGIN, null, new JumboBaseLoaderResultHandler<LoginUserInfoResult>() {
            private final AccountDao accountDao = KoinJavaComponent.get(AccountDao.class);

            @NonNull
            @Override
            public JumboBaseLoader<LoginUserInfoResult> onCreateBaseLoader() {
                return new JumboBaseLoader<LoginUserInfoResult>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<LoginUserInfoResult> handler) {
                        // The fields are read when loading starts, so each attempt and each retry
                        // sends what is typed at that moment; the loader is the result callback.
                        accountDao.login(credentialInputView.getEmailText(), credentialInputView.getPasswordText(), this);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(LoginUserInfoResult result) {
                // Destroying the loader keeps a later tap or retry from getting this cached result
                // again.
                LoaderManager.getInstance(AccountLoginOnboardingFragment.this).destroyLoader(LOADER_LOGIN);
                trackLoginIn(true);
                dismissLoadingDialog();
                showToastMessage();
                // The host receives the store from the login result; the toast above schedules
                // onAnimationFinished 2000 ms after this.
                accountLoginListener.onLoginSuccess(result.getStore());
                // Each user property is sent only when its value is non-null, so a missing
                // customer id or type skips that property without failing.
                if(accountDao.getCustomerID() != null) { analytics.trackUserProperty(FirebaseUserProperty.ID, Objects.requireNonNull(accountDao.getCustomerID())); }
                if(result.getType() != null) {analytics.trackUserProperty(FirebaseUserProperty.TYPE, FirebaseUserProperty.Companion.toValue(result.getType())); }
            }

            @Override
            public void onLoaderTaskFailed(CafException e) {
                LoaderManager.getInstance(AccountLoginOnboardingFragment.this).destroyLoader(LOADER_LOGIN);
                trackLoginIn(false);
                dismissLoadingDialog();
                ErrorInfo errorInfo = new ErrorInfo(getActivity(), e);
                // The result error's code selects a custom message for the two account-state codes
                // below.
                ErrorCode code = ErrorCode.fromString(errorInfo.getException().getResultError().getCode());
                // The master account's email is formatted into the message for blocked or
                // suspended and for incomplete users; other codes keep the ErrorInfo default.
                if(code == ErrorCode.BLOCKED_SUSPENDED_USER) {
                    String masterEmail = errorInfo.getException().getResultError().getMasterEmail();
                    errorInfo.errorMessage = String.format(getResources().getString(R.string.core_dialog_error_7004_text), masterEmail);
                } else if(code == ErrorCode.INCOMPLETE_USER) {
                    String masterEmail = errorInfo.getException().getResultError().getMasterEmail();
                    errorInfo.errorMessage = String.format(getResources().getString(R.string.core_dialog_error_7005_text), masterEmail);
                }
                JumboErrorDialogOkRetrySettingsFragment errorDialogFragment = JumboErrorDialogOkRetrySettingsFragment.newInstance(errorInfo, new JumboErrorDialogOkRetrySettingsFragment.ErrorDialogListener() {
                    @Override
                    public void onRetry() {
                        // Leaves no loader under this id, so initLoader builds a new one.
                        LoaderManager.getInstance(AccountLoginOnboardingFragment.this).destroyLoader(LOADER_LOGIN);
                        initLoader();
                    }

                    @Override
                    public void onOk(DialogInterface dialog, CafException e) {
                        // Only closes the dialog; the typed credentials stay in place.
                        dialog.dismiss();
                    }
                });
                // commitAllowingStateLoss lets the dialog be added even after the activity saved
                // its state, where commit would throw.
                requireActivity().getSupportFragmentManager().beginTransaction().add(errorDialogFragment, "errordialog").commitAllowingStateLoss();
            }
        });
    }

    private void showToastMessage() {
        SnackbarExtensionsKt.showConfirmToast(this, Text.Companion.of(R.string.loginRegistration_label_loginDone));
        // Fires on the calling thread's looper after 2000 ms with no cancellation.
        new Handler(Looper.myLooper()).postDelayed(() -> accountLoginListener.onAnimationFinished(), 2000);
    }

    private void showLoadingDialog() {
        dialog = new CafProgressDialog(getActivity());
        // Cancellable by the user, hence the isShowing check before dismissing.
        dialog.setCancelable(true);
        dialog.show();
    }

    private void dismissLoadingDialog() {
        // Skips dismissal when no dialog exists yet or it is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The null check covers a detached fragment; a successful registration closes the host
        // with RESULT_OK.
        if(getActivity() != null && requestCode == REGISTER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    private void trackLoginIn(boolean success) {
        if (success) {
            trackingHelper.trackLoginSuccess();
        } else {
            trackingHelper.trackLoginFail();
        }
    }

    /**
     * Callbacks the host activity implements; onAnimationFinished comes 2000 ms after
     * onLoginSuccess.
     */
    public interface AccountLoginOnboardingFragmentListener {

        void onLoginSuccess(Store store);

        void onAnimationFinished();
    }
}
