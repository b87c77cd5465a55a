/*
 * Sends a password reset for an email address. The field can be pre-filled from the email passed
 * to newInstance; a submit tap checks the address, then runs the reset through a restarted loader
 * behind a progress dialog. Success shows a confirmation dialog whose OK button finishes the
 * activity, and failure shows an error dialog. Each result dialog is added only when no fragment
 * with the same tag already exists, so repeated results do not stack them.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationStateEditText;
import com.eldevex.jumboclient.application.util.ActivityUtil;
import com.eldevex.jumboclient.application.util.validators.StateEmailValidator;
import com.eldevex.jumboclient.modules.utils.ScreenUtil;
import com.eldevex.jumboclient.modules.domain.dao.account.PasswordReset;
import com.eldevex.jumboclient.modules.domain.data.account.ResetPasswordInfo;
import com.obdalio.legacy.ui.R;
import com.obdalio.myjumbo.analytics.LoginTrackingHelper;

import org.koin.java.KoinJavaComponent;

public class LostPasswordFragment extends BaseAnalyticsFragment {
    /**
     * Loader id for restartLoader; each submit discards any earlier reset request under this id.
     */
    private static final int LOADER_RESET_PASSWORD = 0;
    /**
     * Argument key for the email given to newInstance; the stored value may be null.
     */
    private static final String BUNDLE_EMAIL = "bundle_email";

    private CafProgressDialog dialog;
    private JumboValidationStateEditText emailEditText;
    private LoginTrackingHelper loginTrackingHelper = KoinJavaComponent.get(LoginTrackingHelper.class);

    /**
     * Creates a new instance
     *
     * @return Returns a new instance.
     */
    public static LostPasswordFragment newInstance(String email) {
        LostPasswordFragment fragment = new LostPasswordFragment();

        Bundle args = new Bundle();
        // A null email is stored as is, and onViewCreated then leaves the field empty.
        args.putString(BUNDLE_EMAIL, email);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lost_password_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View root, final Bundle savedInstanceState) {
        emailEditText = (JumboValidationStateEditText) root.findViewById(R.id.lost_password_edittext);
        // This state validator decides what isValid reports in the submit check below.
        emailEditText.setStateValidator(new StateEmailValidator(getContext()));
        root.findViewById(R.id.lost_password_submit).setOnClickListener(v -> {

            // There are three cases. A value that is blank after trimming marks the field invalid.
            // A non-blank but invalid value only drops focus and leaves the field's own error
            // state. A valid value is tracked and sent. For example, "   " trims to empty and
            // takes the first branch.
            if (TextUtils.isEmpty(emailEditText.getText().toString().trim())) {
                emailEditText.setInvalidated();
                emailEditText.clearFocus();

            } else if (!emailEditText.isValid()) {
                emailEditText.clearFocus();

            } else {
                loginTrackingHelper.trackResetPassword();
                resetPassword();
            }
        });

        // Tapping the background removes focus and hides the keyboard.
        root.setOnClickListener(view -> {
            emailEditText.clearFocus();
            ActivityUtil.hideSoftKeyboard(view);
        });
        // Relies on the arguments bundle that newInstance always sets; a fragment created any
        // other way has no arguments and would fail here.
        if (getArguments().getString(BUNDLE_EMAIL) != null) {
            emailEditText.setText(getArguments().getString(BUNDLE_EMAIL));
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses before super so that a pending request leaves no progress dialog once the view
        // is gone.
        dismissLoadingDialog();
        super.onDestroyView();
    }

    private void resetPassword() {

        showLoadingDialog();
        // The loader manager is scoped to this fragment, so the reset loader belongs to this
        // fragment's lifecycle.
        LoaderManager loaderManager = LoaderManager.getInstance(this);
        loaderManager.restartLoader(LOADER_RESET_PASSWORD, null,
                new JumboBaseLoaderResultHandler<Void>() {

                    @Override
                    public JumboBaseLoader<Void> onCreateBaseLoader() {
                        return new JumboBaseLoader<Void>(getActivity()) {

                            @Override
                            protected void onStartLoading(
                                    ThreadingManager.CafTaskResultHandler<Void> resultHandler) {
                                // Sends the field text as typed, with the loader itself as the
                                // result handler.
                                PasswordReset.resetPassword(JumboClassWiring.getAccountDao(),
                                        new ResetPasswordInfo(emailEditText.getText().toString()),
                                        this
                                );
                            }
                        };
                    }

                    @Override
                    public void onLoaderTaskSuccess(Void taskResult) {
                        // The progress dialog is dismissed and the confirmation is shown before
                        // the success event is logged.
                        onResetPasswordSucces();
                        trackEvent(getString(R.string.loginRegistration_category_loginRegistration),
                                getString(R.string.loginRegistration_action_forgotPasswordSuccess), null, 0L);
                    }

                    @Override
                    public void onLoaderTaskFailed(CafException cafException) {
                        onResetPasswordFailed(cafException);
                    }
                }
        );
    }

    private void showLoadingDialog() {
        dialog = new CafProgressDialog(getActivity());
        dialog.setCancelable(true);
        dialog.show();
    }

    private void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void onResetPasswordSucces() {
        dismissLoadingDialog();
        PasswordResetDialogFragment passwordResetDialog = PasswordResetDialogFragment.newInstance();
        // A confirmation already present under this tag is not added a second time;
        // commitAllowingStateLoss allows the add after the state has been saved.
        if (getActivity().getSupportFragmentManager().findFragmentByTag("passwordreset") == null) {
            getFragmentManager().beginTransaction()
                    .add(passwordResetDialog, "passwordreset").commitAllowingStateLoss();
        }
    }

    private void onResetPasswordFailed(CafException e) {
        dismissLoadingDialog();
        // The OK button only closes this dialog, so the screen stays open and the user can submit
        // again.
        JumboErrorDialogOkFragment errorDialog = JumboErrorDialogOkFragment
                .newInstance(new ErrorInfo(getActivity(), e), (dialog, which) -> dialog.dismiss());
        // Adds the dialog only when no error dialog with this tag exists, so back-to-back failures
        // show a single dialog.
        if (getActivity().getSupportFragmentManager().findFragmentByTag("errordialog") == null) {
            getFragmentManager().beginTransaction().add(errorDialog, "errordialog").commitAllowingStateLoss();
        }
    }

    /**
     * Confirmation shown after a successful reset; its OK button finishes the hosting activity as
     * well as closing itself.
     */
    public static class PasswordResetDialogFragment extends DialogFragment {

        static PasswordResetDialogFragment newInstance() {
            return new PasswordResetDialogFragment();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView messageTextView = new TextView(requireActivity());
            messageTextView.setText(getString(R.string.loginRegistration_label_forgotPasswordSent));
            // 10 dp is converted to pixels for the screen density and applied to all four sides of
            // the message.
            final int padding = ScreenUtil.convertDipToPixels(requireActivity(), 10);
            messageTextView.setPadding(padding, padding, padding, padding);
            messageTextView.setGravity(Gravity.CENTER);
            // The dialog has a title, the padded centred message as its view, and an OK button
            // that finishes the whole activity rather than just dismissing the dialog.
            return new AlertDialog.Builder(requireActivity())
                    .setTitle(getString(R.string.loginRegistration_header_forgotPasswordSent)).setView(messageTextView)
                    .setPositiveButton(R.string.core_button_ok, (dialog, which) -> requireActivity().finish()).create();
        }
    }
}
