/*
 * Lets the user enter a KvK number, checks it locally with InputsKvkValidator, and on a button tap
 * looks it up through AccountDao on a loader. The returned Address and the trimmed number go to
 * the host activity. The host must implement both KvkValidationListener and
 * KvkSearchAnalyticsListener, because onAttach casts the activity to each. Validation state shows
 * on the input field and in a separate error label, and a lookup starts only when the input is
 * valid. A progress dialog covers the request; a failure is reported to the analytics listener and
 * shown in an error dialog.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText;
import com.eldevex.jumboclient.application.util.validators.InputsKvkValidator;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.user.Address;

import org.koin.java.KoinJavaComponent;

public class AccountRegistrationKvKFragment extends BaseAnalyticsFragment {

    /**
     * Argument key for a KvK number that prefills the input; newInstance writes it and
     * onViewCreated reads it back.
     */
    private final static String BUNDLE_KVK = "bundle_kvk";

    /**
     * Loader id shared by restartLoader and both destroyLoader calls, so a new tap restarts this
     * one loader instead of adding a second one.
     */
    private final int LOADER_KVK_LOOKUP = 0;
    private CafProgressDialog mDialog;
    private JumboValidationEditText kvkInput;
    /**
     * Overwritten by each successful lookup before the result is handed to the listener.
     */
    private Address address;
    private KvkValidationListener listener;

    private TypefaceTextView kvkLookupError;
    private KvkSearchAnalyticsListener analyticsListener;

    public static AccountRegistrationKvKFragment newInstance(String kvkNumber) {
        AccountRegistrationKvKFragment accountRegistrationKvKFragment = new AccountRegistrationKvKFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_KVK, kvkNumber);
        accountRegistrationKvKFragment.setArguments(args);
        return accountRegistrationKvKFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.b2b_register_kvk_layout, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        kvkInput = view.findViewById(R.id.input_kvk);
        TypefaceButton kvkLookupButton = view.findViewById(R.id.register_b2b_kvk_lookup_button);
        kvkLookupError = (TypefaceTextView) view.findViewById(R.id.kvk_lookup_error);

        kvkInput.setValidator(new InputsKvkValidator());

        // Validation runs first so the field and error label match the current text; the lookup
        // starts only for valid input, so an invalid number never reaches the DAO.
        kvkLookupButton.setOnClickListener(v -> {
            setKvkValidation();

            if (kvkInput.isValid()) {
                initLoader();
            }
        });
        // A missing or empty argument leaves the field untouched; otherwise the text is set and
        // validated at once, so an invalid prefilled number shows the error label immediately, but
        // no lookup starts until the button is tapped.
        if (requireArguments().getString(BUNDLE_KVK) != null) {
            String kvk = requireArguments().getString(BUNDLE_KVK);
            if (!TextUtils.isEmpty(kvk)) {
                kvkInput.setText(kvk);
                setKvkValidation();
            }
        }

        kvkInput.setInputFieldListener(new JumboValidationEditText.InputFieldListener() {
            @Override
            public void onTextChanged() {

            }

            @Override
            public void onCleared() {
                hideKvKLookupError();
            }

            @Override
            public void onFocusChanged(boolean hasFocus) {

            }
        });
    }

    /**
     * Brings the field's visual state and the error label in line with isValid(): valid input
     * marks the field validated and hides the label, invalid input marks it invalidated and shows
     * it.
     */
    private void setKvkValidation() {
        if (kvkInput.isValid()) {
            kvkInput.setValidated();
            hideKvKLookupError();
        } else {
            kvkInput.setInvalidated();
            showKvKLookupError();
        }
    }

    private void showKvKLookupError() {
        kvkLookupError.setVisibility(View.VISIBLE);
    }

    private void hideKvKLookupError() {
        kvkLookupError.setVisibility(View.GONE);
    }

    /**
     * Hides the soft keyboard first so it does not cover the progress and error dialogs, then
     * restarts the lookup loader whose callbacks below handle the outcome.
     */
    private void initLoader() {

        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(kvkInput.getWindowToken(), 0);

        getLoaderManager().restartLoader(LOADER_KVK_LOOKUP, null, new JumboBaseLoaderResultHandler<Address>() {

            @Override
            public JumboBaseLoader<Address> onCreateBaseLoader() {
                return new JumboBaseLoader<Address>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Address> resultHandler) {
                        showLoadingDialog();

                        // The lookup sends the trimmed text, so " 1234 " goes out as "1234"; the
                        // loader passes itself as the result handler, so the DAO's outcome arrives
                        // in onLoaderTaskSuccess or onLoaderTaskFailed.
                        if (kvkInput.getText() != null) {
                            AccountDao accountDao = KoinJavaComponent.get(AccountDao.class);
                            accountDao.lookupKvkNumber(kvkInput.getText().toString().trim(), this);
                        }
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(Address result) {
                // Destroying the loader ends this lookup so the next tap goes through a fresh
                // loader under the same id.
                getLoaderManager().destroyLoader(LOADER_KVK_LOOKUP);

                address = result;

                // The listener gets the number as it currently stands in the field, trimmed the
                // same way as the request, together with the looked-up address.
                if (listener != null && kvkInput.getText() != null) {
                    listener.onKvkLookupSuccess(kvkInput.getText().toString().trim(), address);

                }

                dismissLoadingDialog();
            }

            @Override
            public void onLoaderTaskFailed(CafException cafException) {
                getLoaderManager().destroyLoader(LOADER_KVK_LOOKUP);

                dismissLoadingDialog();

                // -- inform the user about the failed request
                ErrorInfo errorInfo = new ErrorInfo(getActivity(), cafException);
                ErrorCode.fromString(errorInfo.getException().getResultError().getCode());
                // Analytics receive the same ErrorInfo that the dialog below displays.
                if (analyticsListener != null) {
                    analyticsListener.onKvkFailedAnalytics(errorInfo);
                }

                // The dialog's button only dismisses it, and setCancelable(false) stops back
                // presses and outside taps from closing it; commitAllowingStateLoss lets the
                // dialog be added even after the activity has saved its state.
                JumboErrorDialogOkFragment fragment = JumboErrorDialogOkFragment
                        .newInstance(errorInfo, (dialog, which) -> dialog.dismiss());
                fragment.setCancelable(false);

                requireActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .add(fragment, "errordialog")
                        .commitAllowingStateLoss();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // -- check if parent implements the required interface
        try {
            // Both casts target the activity; if either interface is missing, the
            // ClassCastException is rethrown with the activity in its message, so attaching fails.
            listener = (KvkValidationListener) getActivity();
            analyticsListener = (KvkSearchAnalyticsListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity() + " must implement KvkValidationListener");
        }
    }

    /**
     * Callback interface which should be implemented in the parent activity.
     */
    public interface KvkValidationListener {
        void onKvkLookupSuccess(String kvkNumber, Address address);
    }

    public interface KvkSearchAnalyticsListener {
        void onKvkFailedAnalytics(ErrorInfo errorInfo);
    }

    /**
     * Each call creates a new dialog and replaces mDialog; the dialog is cancelable, so the user
     * can close it while the lookup keeps running.
     */
    private void showLoadingDialog() {
        mDialog = new CafProgressDialog(getActivity());
        mDialog.setCancelable(true);
        mDialog.show();
    }

    /**
     * Closes only the most recent dialog and only while it is showing, so calling this after the
     * user already cancelled it does nothing.
     */
    private void dismissLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
