/*
 * Asks the user to allow or decline push notifications and stores the choice through
 * PushNotificationPreferencesDao on a loader. Both buttons follow the same path: show a progress
 * dialog, call setPushNotificationsPermissionStatus with three flags, then dismiss the dialog and
 * call onPreferencesSet on success. On failure they show an error dialog whose OK button also
 * calls onPreferencesSet. Either way the host activity, which must implement
 * PushPermissionListener, is told this step is finished.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.modules.domain.dao.pushnotifications.PushNotificationPreferencesDao;
import com.obdalio.account.domain.data.NotificationPreferencesResult;
import com.obdalio.legacy.ui.R;

import org.koin.java.KoinJavaComponent;

public class PushPermissionFragment extends BaseAnalyticsFragment {

    private PushPermissionListener mListener;
    private final static int LOADER_ID = 0;
    private CafProgressDialog dialog;


    /**
     * Attaches an empty argument bundle; the fragment takes no parameters.
     */
    public static Fragment newInstance() {
        Fragment fragment = new PushPermissionFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.push_permission_fragment, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TypefaceButton agreePushPermission = (TypefaceButton) view.findViewById(R.id.agree_push_permission_button);
        TypefaceTextView declinePushPermission = (TypefaceTextView) view.findViewById(R.id.decline_push_permission_button);

        // Agree and decline differ only in the three flags they send to the DAO.
        agreePushPermission.setOnClickListener(v -> allowPushNotifications());
        declinePushPermission.setOnClickListener(v -> declinePushNotification());
    }

    /**
     * Agree sends true for all three flags; the loader passes itself as the result handler, so the
     * DAO's outcome reaches onLoaderTaskSuccess or onLoaderTaskFailed.
     */
    private void allowPushNotifications() {
        getLoaderManager().restartLoader(LOADER_ID, null, new JumboBaseLoaderResultHandler<Void>() {
            @Override
            public JumboBaseLoader<Void> onCreateBaseLoader() {
                return new JumboBaseLoader<Void>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Void> resultHandler) {
                        // The progress dialog is shown from onStartLoading, so it appears when the
                        // loader starts work rather than directly on the tap.
                        showLoadingDialog();

                        PushNotificationPreferencesDao pushNotificationPreferencesDao = KoinJavaComponent.get(PushNotificationPreferencesDao.class);
                        pushNotificationPreferencesDao.setPushNotificationsPermissionStatus(
                                true,
                                true,
                                true,
                                this);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(Void result) {
                // The dialog is closed before the listener moves the flow on.
                dismissLoadingDialog();
                mListener.onPreferencesSet();
            }

            @Override
            public void onLoaderTaskFailed(CafException cafException) {
                dismissLoadingDialog();
                // A failed save still ends in onPreferencesSet once the user confirms the error
                // dialog, so the flow continues past this screen in both cases.
                showErrorDialog();
            }
        });

    }

    private void declinePushNotification() {
        // Decline sends false, false, true; restartLoader starts a new request on every tap, and
        // both choices share LOADER_ID.
        getLoaderManager().restartLoader(LOADER_ID, null, new JumboBaseLoaderResultHandler<Void>() {
            @Override
            public JumboBaseLoader<Void> onCreateBaseLoader() {
                return new JumboBaseLoader<Void>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Void> resultHandler) {
                        showLoadingDialog();
                        PushNotificationPreferencesDao pushNotificationPreferencesDao = KoinJavaComponent.get(PushNotificationPreferencesDao.class);
                        pushNotificationPreferencesDao.setPushNotificationsPermissionStatus(
                                false,
                                false,
                                true,
                                this);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(Void result) {
                dismissLoadingDialog();
                mListener.onPreferencesSet();
            }

            @Override
            public void onLoaderTaskFailed(CafException cafException) {
                dismissLoadingDialog();
                showErrorDialog();
            }
        });
    }

    /**
     * Uses localized title and message strings; its OK button continues the flow through the
     * listener exactly as a success does.
     */
    private void showErrorDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.onboarding_label_pushPermissionErrorTitle))
                .setMessage(getString(R.string.onboarding_label_pushPermissionErrorContent))
                .setPositiveButton(R.string.core_button_ok, (dialogInterface, which) -> mListener.onPreferencesSet())
                .show();
    }

    /**
     * Each call creates a new cancelable dialog and replaces the field; dismissLoadingDialog
     * closes only the latest one and skips it if the user already closed it.
     */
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // -- check if parent implements the required interface
        try {
            // Casts the host activity; a host without the interface makes attach fail with a
            // ClassCastException that names the activity.
            mListener = (PushPermissionListener) getActivity();
        } catch (ClassCastException e) {

            throw new ClassCastException(getActivity() + " must implement PushPermissionListener");
        }
    }

    public interface PushPermissionListener {
        void onPreferencesSet();
    }
}
