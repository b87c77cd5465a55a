/*
 * Lets the user change the password. The old and new password fields feed a save button, and a tap
 * sends both values to the account DAO through a restarted loader while a progress dialog shows.
 * Validation on the new-password field decides whether the save button is enabled. On success the
 * hosting activity receives RESULT_OK and finishes. On failure, either the current-password field
 * is flagged or an error dialog is added. The host must implement IForgotPasswordListener, which
 * receives taps on the forgot-password link.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboPasswordEditText;
import com.eldevex.jumboclient.application.util.ActivityUtil;
import com.eldevex.jumboclient.application.util.validators.InputsPasswordValidator;
import com.obdalio.account.domain.data.ChangePasswordInfo;
import com.obdalio.account.domain.data.ChangePasswordResult;
import com.obdalio.legacy.ui.R;
import com.obdalio.myjumbo.analytics.LoginTrackingHelper;

import org.koin.java.KoinJavaComponent;

public class ChangePasswordFragment extends BaseAnalyticsFragment {
    /**
     * Loader id passed to restartLoader, so each save discards any earlier change-password request
     * under the same id.
     */
    private static final int LOADER_CHANGE_PASSWORD = 0;
    /**
     * Progress dialog for the running request; it is replaced on each save and dismissed on
     * success, on failure or when the view is torn down.
     */
    private CafProgressDialog dialog;
    private JumboPasswordEditText oldPasswordLayout;
    private JumboPasswordEditText newPasswordLayout;
    private View saveButton;
    /**
     * Resolved from the Koin container when the fragment instance is constructed.
     */
    private LoginTrackingHelper loginTrackingHelper = KoinJavaComponent.get(LoginTrackingHelper.class);

    /**
     * Creates a new instance
     * 
     * @return Returns a new instance.
     */
    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    /**
     * Callback that the hosting activity must implement; onAttach enforces this with a cast.
     */
    public interface IForgotPasswordListener {
        void onForgotPassword();
    }

    /**
     * Set in onAttach to the host context cast to the callback type.
     */
    private IForgotPasswordListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.change_password_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View root, final Bundle savedInstanceState) {
        saveButton = root.findViewById(R.id.password_change_save);
        oldPasswordLayout = (JumboPasswordEditText) root.findViewById(R.id.oldPasswordLayout);
        newPasswordLayout = (JumboPasswordEditText) root.findViewById(R.id.newPasswordLayout);
        // The old-password field shows no rules list; only the new password is checked against a
        // validator.
        oldPasswordLayout.setPasswordRulesVisibility(false);
        newPasswordLayout.setValidator(new InputsPasswordValidator());
        // Keeps the save button enabled only while the new password passes validation.
        newPasswordLayout.setValidPasswordListener(new JumboPasswordEditText.ValidPasswordListener() {
            @Override
            public void onValidated() {
                saveButton.setEnabled(true);
            }

            @Override
            public void onInvalidated() {
                saveButton.setEnabled(false);
            }
        });
        saveButton.setOnClickListener(view -> {
            // Refreshes the rule feedback and the validation state before isValid is read; the
            // request starts only when the new password passes.
            newPasswordLayout.setRulesFeedback();
            newPasswordLayout.setValidation();
            if (newPasswordLayout.isValid()) {
                fetchData();
            }
        });

        // Tapping the incorrect-current-password message hides it again.
        oldPasswordLayout.getCurrentPasswordError().setOnClickListener(view -> oldPasswordLayout.getCurrentPasswordError().setVisibility(View.GONE));
        // Tapping outside the fields hides the keyboard and removes focus from both fields.
        root.setOnClickListener(v -> {
            ActivityUtil.hideSoftKeyboard(v);
            oldPasswordLayout.clearFocus();
            newPasswordLayout.clearFocus();
        });

        String forgotPassword = getString(R.string.loginRegistration_label_forgotPassword);
        SpannableString spannableString = new SpannableString(forgotPassword);
        // The underline span runs from 0 to the string length, so the whole label is underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, forgotPassword.length(), 0);
        TypefaceTextView forgotPasswordView = (TypefaceTextView) root.findViewById(R.id.forgot_password_txt);
        forgotPasswordView.setText(spannableString);
        forgotPasswordView.setFontStyle(getString(R.string.font_style_bold));
        forgotPasswordView.setMovementMethod(LinkMovementMethod.getInstance());
        // Tracking and the callback both run only when a listener is attached; with no listener
        // the tap does nothing.
        forgotPasswordView.setOnClickListener(v -> {
            if (listener != null) {
                loginTrackingHelper.trackForgotPassword("wijzig je wachtwoord");
                listener.onForgotPassword();
            }
        });

        // After a restore, the link view is asked to redraw.
        if (savedInstanceState != null) {
            forgotPasswordView.invalidate();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast fails when the host does not implement the callback, and the rethrown exception
        // names the host in its message.
        try {
            listener = (IForgotPasswordListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement IForgotPasswordListener");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Puts focus on the old-password field once the activity exists, so it is the first field
        // the user edits.
        oldPasswordLayout.requestFocus();
    }

    @Override
    public void onDestroyView() {
        // Dismisses before super so that a request still running when the view goes away leaves no
        // progress dialog on screen.
        dismissLoadingDialog();
        super.onDestroyView();
    }

    /**
     * Shows the progress dialog, then restarts the loader so that every save sends a fresh request
     * built from the current field contents.
     */
    private void fetchData() {
        showLoadingDialog();
        LoaderManager loaderManager = getLoaderManager();
        loaderManager.restartLoader(LOADER_CHANGE_PASSWORD, null,
                new JumboBaseLoaderResultHandler<ChangePasswordResult>() {

                    @Override
                    public JumboBaseLoader<ChangePasswordResult> onCreateBaseLoader() {
                        return new JumboBaseLoader<ChangePasswordResult>(getActivity()) {

                            @Override
                            protected void onStartLoading(
                                    ThreadingManager.CafTaskResultHandler<ChangePasswordResult> resultHandler) {
                                // Both passwords are trimmed before sending, so leading or
                                // trailing spaces are dropped; the loader itself is passed as the
                                // result handler.
                                JumboClassWiring.getAccountDao().changePassword(
                                        new ChangePasswordInfo(
                                                oldPasswordLayout.getPasswordTextInputEditText().getText().toString().trim(),
                                                newPasswordLayout.getPasswordTextInputEditText().getText().toString().trim()
                                        ), this);
                            }
                        };
                    }

                    @Override
                    public void onLoaderTaskSuccess(ChangePasswordResult taskResult) {
                        // Logs the success event with a value of 0 before the screen closes.
                        trackEvent(getString(R.string.loginRegistration_category_loginRegistration),
                                getString(R.string.loginRegistration_action_changePasswordSuccess), null, 0L);
                        dismissLoadingDialog();
                        // RESULT_OK tells whoever started the activity that the change succeeded;
                        // finish then closes the screen.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }

                    @Override
                    public void onLoaderTaskFailed(CafException cafException) {
                        dismissLoadingDialog();
                        // The error code arrives as a string and is parsed to an int. When it
                        // equals 4012, the old-password field shows its incorrect-password error
                        // inline; any other code falls through to the generic error dialog.
                        int errorCode = Integer.parseInt(cafException.getResultError().getCode());
                        if (errorCode == 4012) {
                            oldPasswordLayout.setIncorrectCurrentPasswordError(true);
                        } else {
                            JumboErrorDialogOkFragment errorDialog = JumboErrorDialogOkFragment
                                    .newInstance(new ErrorInfo(getActivity(), cafException), (dialog, which) -> dialog.dismiss());
                            // The error dialog cannot be cancelled by back or outside taps; only
                            // its OK button closes it. commitAllowingStateLoss lets the dialog be
                            // added even when the result arrives after the state has been saved.
                            errorDialog.setCancelable(false);
                            getActivity().getSupportFragmentManager().beginTransaction()
                                    .add(errorDialog, "errordialog").commitAllowingStateLoss();
                        }
                    }
                });
    }

    private void showLoadingDialog() {
        // A new dialog is made on each call. It is cancellable, and nothing here stops the request
        // when the user dismisses it.
        dialog = new CafProgressDialog(getActivity());
        dialog.setCancelable(true);
        dialog.show();
    }

    private void dismissLoadingDialog() {
        // Checks both for null and for whether the dialog is showing, so it can run before any
        // request and after the dialog is already gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
