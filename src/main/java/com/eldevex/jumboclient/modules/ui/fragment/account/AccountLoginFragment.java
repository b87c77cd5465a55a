/*
 * Handles email and password sign-in as an abstract fragment whose subclasses only choose the
 * layout through getLayout. The login button checks the credential fields and, if they pass,
 * initLoader shows a progress dialog and starts a loader that calls AccountDao.login with the
 * current field values. On success the loader is destroyed, the dialog closed, the login tracked,
 * a confirmation toast shown and the host told through AccountLoginListener. On failure an error
 * dialog offers retry, which runs initLoader again. The host activity must implement
 * AccountLoginListener, which onAttach enforces before any view callback can use it.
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
import com.eldevex.jumboclient.application.util.ActivityUtil;
import com.eldevex.jumboclient.modules.ui.activity.account.LostPasswordActivity;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.account.domain.data.LoginUserInfoResult;
import com.obdalio.base.core.Text;
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty;
import com.obdalio.legacy.ui.R;
import com.obdalio.myjumbo.analytics.LoginTrackingHelper;
import com.obdalio.uicomponent.views.SnackbarExtensionsKt;

import java.util.Objects;

import org.koin.java.KoinJavaComponent;

/**
 * The layout from getLayout must contain every view id looked up in onCreateView, since each
 * result is used without a null check.
 */
public abstract class AccountLoginFragment extends BaseAnalyticsFragment {

    /**
     * Loader id used by initLoader, both callbacks and retry; LoaderManager.initLoader reuses an
     * existing loader with the same id, so each result destroys it before a new attempt can start.
     */
    private static final int LOADER_LOGIN = 0;

    /**
     * Public request codes; inside this class only the B2C value, 211, is checked in
     * onActivityResult.
     */
    public static final int REGISTER_B2C_REQUEST_CODE = 211;
    public static final int REGISTER_B2B_REQUEST_CODE = 212;
    protected abstract int getLayout();

    /**
     * Assigned in onAttach; the button handlers, the success callback and the delayed timer call
     * it directly.
     */
    private AccountLoginListener accountLoginListener;

    private JumboCredentialsInputView credentialInputView;

    /**
     * Progress dialog of the latest attempt; each showLoadingDialog call replaces it with a new
     * instance.
     */
    private CafProgressDialog dialog;

    private final LoginTrackingHelper loginTrackingHelper = KoinJavaComponent.<LoginTrackingHelper>get(LoginTrackingHelper.class);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        View linearLayoutContainer = view.findViewById(R.id.login_content_container);
        // A touch anywhere on the container takes focus away from the input fields and hides the
        // keyboard; returning false leaves the event unconsumed so child views still receive it.
        linearLayoutContainer.setOnTouchListener((v, event) -> {
            //When the touch is detected, we set the target to be focused.
            linearLayoutContainer.requestFocus();
            ActivityUtil.hideSoftKeyboard(v);
            return false;
        });
        // The register buttons only forward to the host, which decides what to open.
        view.findViewById(R.id.register_b2c_account_button).setOnClickListener(v -> accountLoginListener.onRegisterB2CAccountClicked());
        view.findViewById(R.id.register_b2b_account_button).setOnClickListener(v -> accountLoginListener.onRegisterB2BAccountClicked());
        credentialInputView = view.findViewById(R.id.credentials_input);
        // Tapping the empty-password error hides it again.
        credentialInputView.getPasswordLayout().getEmptyPasswordError().setOnClickListener(v -> credentialInputView.getPasswordLayout().getEmptyPasswordError().setVisibility(View.GONE));
        view.findViewById(R.id.login_button).setOnClickListener(v->{
            // The empty-password check runs first, so a blank password shows its own error and
            // isAllValid is not consulted; a login starts only when the password is non-empty and
            // isAllValid returns true.
            if (credentialInputView.getPasswordLayout().getPasswordTextInputEditText().length() == 0) {
                credentialInputView.getPasswordLayout().setEmptyPasswordError(true);
            } else if (credentialInputView.isAllValid()) {
                initLoader();
            }
        });
        String text = getString(R.string.loginRegistration_label_forgotPassword);
        SpannableString ss = new SpannableString(text);
        UnderlineSpan us = new UnderlineSpan();
        // Underlines the whole label, from index 0 to its length, with no span flags.
        ss.setSpan(us, 0, text.length(), 0);
        TypefaceTextView forgotPassword = view.findViewById(R.id.forgot_password_txt);
        forgotPassword.setText(ss);
        forgotPassword.setFontStyle(getString(R.string.font_style_bold));
        forgotPassword.setMovementMethod(LinkMovementMethod.getInstance());
        // Opens LostPasswordActivity with a null second argument, then records the forgot-password
        // event with the fixed label passed to the tracker.
        forgotPassword.setOnClickListener(v -> {
                Intent i = LostPasswordActivity.getStartIntent(getActivity(), null);
                startActivity(i);
                loginTrackingHelper.trackForgotPassword("inloggen");
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here with a message naming the host
        // and the interface.
        try {
            accountLoginListener = (AccountLoginListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement " + AccountLoginListener.class.getName());
        }
    }

    private void initLoader() {
        // The dialog is shown before the loader starts so it covers the whole request; both
        // callbacks close it.
        showLoadingDialog();
        getLoaderManager().initLoader(LOADER_LOGIN, null, new JumboBaseLoaderResultHandler<LoginUserInfoResult>() {
            private final AccountDao accountDao = KoinJavaComponent.get(AccountDao.class);

            @NonNull
            @Override
            public JumboBaseLoader<LoginUserInfoResult> onCreateBaseLoader() {
                return new JumboBaseLoader<LoginUserInfoResult>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<LoginUserInfoResult> handler) {
                        // Credentials are read when loading starts, not when the button was
                        // tapped; the loader itself is passed as the result callback to login.
                        accountDao.login(credentialInputView.getEmailText(), credentialInputView.getPasswordText(), this);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(LoginUserInfoResult result) {
                // Destroying the loader first means a later tap or retry builds a fresh loader
                // instead of getting this cached result again.
                LoaderManager.getInstance(AccountLoginFragment.this).destroyLoader(LOADER_LOGIN);
                dismissLoadingDialog();
                trackLoginIn(true);
                // The toast schedules onAnimationFinished 2000 ms later, while onLoginSuccess on
                // the next line runs at once.
                showToastMessage();
                accountLoginListener.onLoginSuccess();
                // requireNonNull throws if the DAO has no customer id or the result has no type;
                // both checks run after the host has already been told of the login.
                analytics.trackUserProperty(FirebaseUserProperty.ID, Objects.requireNonNull(accountDao.getCustomerID()));
                analytics.trackUserProperty(FirebaseUserProperty.TYPE, FirebaseUserProperty.Companion.toValue(Objects.requireNonNull(result.getType())));
            }

            @Override
            public void onLoaderTaskFailed(CafException e) {
                LoaderManager.getInstance(AccountLoginFragment.this).destroyLoader(LOADER_LOGIN);
                dismissLoadingDialog();
                trackLoginIn(false);
                ErrorInfo errorInfo = new ErrorInfo(getActivity(), e);
                // The server's result error code is mapped to an ErrorCode so the two
                // account-state cases below can be told apart.
                ErrorCode code = ErrorCode.fromString(errorInfo.getException().getResultError().getCode());
                // These two codes get a custom message with the master account's email formatted
                // into a resource text; any other code keeps the message ErrorInfo built.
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
                        // Ensures no loader with this id remains, so initLoader creates a new one
                        // that reads the current field values.
                        getLoaderManager().destroyLoader(LOADER_LOGIN);
                        initLoader();
                    }

                    @Override
                    public void onOk(DialogInterface dialog, CafException e) {
                        dialog.dismiss();
                        // Closing the error clears the password so the next attempt needs it typed
                        // again; the email stays.
                        credentialInputView.clearPasswordField();
                    }
                });
                // commitAllowingStateLoss lets the dialog be added even if the activity has
                // already saved its state, where commit would throw.
                requireActivity().getSupportFragmentManager().beginTransaction().add(errorDialogFragment, "errordialog").commitAllowingStateLoss();
            }
        });
    }

    private void showToastMessage() {
        SnackbarExtensionsKt.showConfirmToast(this, Text.Companion.of(R.string.loginRegistration_label_loginDone));
        // Runs on the looper of the calling thread after a fixed 2000 ms delay; nothing cancels it
        // if the fragment goes away first.
        new Handler(Looper.myLooper()).postDelayed(() -> accountLoginListener.onAnimationFinished(), 2000);
    }

    private void showLoadingDialog() {
        dialog = new CafProgressDialog(getActivity());
        // The dialog can be cancelled by the user, so dismissLoadingDialog checks isShowing before
        // dismissing.
        dialog.setCancelable(true);
        dialog.show();
    }

    private void dismissLoadingDialog() {
        // Guards the case where no dialog was created yet or it is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful B2C registration counts as signed in: the host activity is closed with
        // RESULT_OK; any other code or result does nothing here.
        if(requestCode == REGISTER_B2C_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        }
    }

    private void trackLoginIn(boolean success) {
        if (success) {
            loginTrackingHelper.trackLoginSuccess();
        } else {
            loginTrackingHelper.trackLoginFail();
        }
    }

    /**
     * Callbacks the host activity must implement; onAnimationFinished follows onLoginSuccess by
     * the 2000 ms toast delay.
     */
    public interface AccountLoginListener {

        void onRegisterB2CAccountClicked();

        void onRegisterB2BAccountClicked();

        void onLoginSuccess();

        void onAnimationFinished();
    }
}
