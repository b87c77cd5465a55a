/*
 * Shows and edits two push-notification preferences, commercial and transactional, each bound to a
 * Switch. On view creation a loader fetches the current preferences through AccountDao while a
 * ContentStateView shows busy, content or error. Toggling a switch sends both current switch
 * states through PushNotificationPreferencesDao on a second loader and disables the switches until
 * it finishes. preferencesResult holds the last confirmed state: a successful save updates it, and
 * a failed save rebuilds the switches from it and shows an error dialog.
 */
package com.obdalio.myjumbo.profile.my;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.ContentStateView;
import com.eldevex.jumboclient.modules.domain.dao.pushnotifications.PushNotificationPreferencesDao;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.account.domain.data.NotificationPreferencesResult;
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper;
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty;
import com.obdalio.myjumbo.R;

import org.koin.java.KoinJavaComponent;

public class PushNotificationViewProfileFragment extends Fragment {

    /**
     * The two loader ids keep the fetch and the save apart in the LoaderManager, so restarting one
     * does not replace the other.
     */
    private static final int LOADER_GET_PUSH_PREFERENCES = 1;
    private static final int LOADER_SET_PUSH_PREFERENCES = 2;

    /**
     * Last confirmed server state; failed saves roll the switches back to these values.
     */
    private NotificationPreferencesResult preferencesResult;
    private ContentStateView notificationPreferencesContentStateView;

    /**
     * Analytics helper taken from Koin when the fragment is constructed; it is used for switch
     * events and for the notifications user property.
     */
    protected final FirebaseAnalyticsHelper analytics = KoinJavaComponent.get(FirebaseAnalyticsHelper.class);

    public static Fragment newInstance() {
        return new PushNotificationViewProfileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.push_notification_view_profile_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        notificationPreferencesContentStateView = view.findViewById(R.id.notification_preferences_content_state);
        // The content state view must be assigned first because this call sets its state straight
        // away.
        updatePushPreferences();
    }

    private void updatePushPreferences() {
        // Busy is shown until the loader reports success or failure.
        notificationPreferencesContentStateView.setState(ContentStateView.ContentState.BUSY);

        // restartLoader drops any earlier loader with this id, so each call issues a fresh fetch.
        getLoaderManager().restartLoader(LOADER_GET_PUSH_PREFERENCES, null, new JumboBaseLoaderResultHandler<NotificationPreferencesResult>() {
            @Override
            public JumboBaseLoader<NotificationPreferencesResult> onCreateBaseLoader() {
                return new JumboBaseLoader<NotificationPreferencesResult>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<NotificationPreferencesResult> resultHandler) {
                        AccountDao accountDao = KoinJavaComponent.get(AccountDao.class);
                        // The loader itself is passed to the DAO as the callback for the result.
                        accountDao.getPushNotificationPreferences(this);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(NotificationPreferencesResult notificationPreferencesResult) {
                // A null result is handled like a failure and shows the error state instead of the
                // switches.
                if (notificationPreferencesResult != null) {
                    notificationPreferencesContentStateView.setState(ContentStateView.ContentState.CONTENT);
                    initNotificationSectionViews(notificationPreferencesResult);
                } else {
                    notificationPreferencesContentStateView.setState(ContentStateView.ContentState.ERROR);
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException cafException) {
                notificationPreferencesContentStateView.setState(ContentStateView.ContentState.ERROR);
            }
        });
    }

    private void initNotificationSectionViews(NotificationPreferencesResult result) {
        // Storing the result here gives the save path a base to update on success and to restore
        // from on failure.
        preferencesResult = result;

        final Switch commercialSwitch = getView().findViewById(R.id.commercial_switch);
        // A null preference leaves its switch unchecked, since only Boolean.TRUE passes this
        // check.
        commercialSwitch.setChecked(result.isCommercial() == Boolean.TRUE);

        final Switch transactionalSwitch = getView().findViewById(R.id.transactional_switch);
        transactionalSwitch.setChecked(result.isTransactional() == Boolean.TRUE);

        // Listeners are attached only after the initial checked states are set, so filling the
        // switches does not start a save.
        transactionalSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String text = transactionalSwitch.isChecked() ? "push notificaties toestaan" : "push notificaties niet toestaan";
            analytics.trackEvent("my jumbo", "bestellingen", text);
            // Both switch states are always sent together, so changing one preference also resends
            // the other's current value.
            setPushNotificationPreferences(commercialSwitch.isChecked(), transactionalSwitch.isChecked());
        });

        commercialSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String text = commercialSwitch.isChecked() ? "push notificaties toestaan" : "push notificaties niet toestaan";
            analytics.trackEvent("my jumbo", "overige", text);
            setPushNotificationPreferences(commercialSwitch.isChecked(), transactionalSwitch.isChecked());
        });
    }

    private void setPushNotificationPreferences(boolean commercial, boolean transactional) {
        // The progress container stays visible until either loader callback hides it again.
        final LinearLayout progressBarContainer = (LinearLayout) getView().findViewById(R.id.set_preference_progressbar);
        progressBarContainer.setVisibility(View.VISIBLE);

        final Switch commercialSwitch = getView().findViewById(R.id.commercial_switch);
        final Switch transactionalSwitch = getView().findViewById(R.id.transactional_switch);
        
        // Disabling both switches while the save runs keeps a second toggle from starting another
        // save.
        commercialSwitch.setEnabled(false);
        transactionalSwitch.setEnabled(false);

        // Each save restarts loader 2 with the commercial and transactional values captured when
        // this method was called.
        getLoaderManager().restartLoader(LOADER_SET_PUSH_PREFERENCES, null, new JumboBaseLoaderResultHandler<Void>() {
            @Override
            public JumboBaseLoader<Void> onCreateBaseLoader() {
                return new JumboBaseLoader<Void>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Void> resultHandler) {
                        final PushNotificationPreferencesDao preferencesDao =
                                KoinJavaComponent.get(PushNotificationPreferencesDao.class);
                        // The commercial and transactional flags are passed in that order,
                        // followed by the constant true and the loader as callback.
                        preferencesDao.setPushNotification(commercial, transactional, true, this);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(Void aVoid) {
                progressBarContainer.setVisibility(View.GONE);
                // The confirmed state is copied from the switches, which stay disabled during the
                // save and so still match the values that were sent.
                preferencesResult.setCommercial(commercialSwitch.isChecked());
                preferencesResult.setTransactional(transactionalSwitch.isChecked());
                commercialSwitch.setEnabled(true);
                transactionalSwitch.setEnabled(true);
                // Here the helper takes transactional first and commercial second.
                analytics.trackUserProperty(FirebaseUserProperty.NOTIFICATIONS, FirebaseUserProperty.Companion.toValueForNotifications(transactional, commercial));
            }

            @Override
            public void onLoaderTaskFailed(CafException cafException) {
                progressBarContainer.setVisibility(View.GONE);
                commercialSwitch.setEnabled(true);
                transactionalSwitch.setEnabled(true);
                //rollback in UI to initial value
                commercialSwitch.setOnCheckedChangeListener(null);
                // Listeners are removed before the rebuild so that resetting the checked state
                // does not trigger another save.
                transactionalSwitch.setOnCheckedChangeListener(null);
                // Rebuilding from preferencesResult puts both switches back to the last confirmed
                // values and attaches fresh listeners.
                initNotificationSectionViews(preferencesResult);

                // The dialog has only an OK button, and its click handler does nothing beyond
                // closing the dialog.
                new AlertDialog.Builder(getActivity())
                        .setTitle(getResources().getString(R.string.myJumbo_dialog_error_savePreferences_title))
                        .setMessage(getResources().getString(R.string.myJumbo_dialog_error_savePreferences_text))
                        .setPositiveButton(R.string.core_button_ok, (dialogInterface, i) -> {
                        })
                        .show();
            }
        });
    }
}
