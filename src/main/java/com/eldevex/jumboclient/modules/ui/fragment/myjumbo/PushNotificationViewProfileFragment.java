/*
 * Shows two push-notification switches, one for commercial messages and one for transactional
 * messages, and saves any change back to the account service. Once the view exists, a get loader
 * moves the content-state view from BUSY to CONTENT or ERROR. On success,
 * initNotificationSectionViews stores the result, sets both switches and attaches change
 * listeners. Each toggle records analytics and sends both switch values through
 * setPushNotificationPreferences, which disables the switches while a set loader runs. A
 * successful save copies the switch state into the stored result; a failed save resets the
 * switches from that stored result and shows an error dialog.
 */
package com.eldevex.jumboclient.modules.ui.fragment.myjumbo;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.ContentStateView;
import com.obdalio.account.domain.data.NotificationPreferencesResult;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty;
import com.obdalio.legacy.ui.R;

public class PushNotificationViewProfileFragment extends BaseAnalyticsFragment {

    /**
     * Loader ids keep the get and set requests apart in the fragment's loader manager;
     * restartLoader with an id already in use discards the old loader, so the two ids must differ.
     */
    private static final int LOADER_GET_PUSH_PREFERENCES = 1;
    private static final int LOADER_SET_PUSH_PREFERENCES = 2;

    private ContentStateView notificationPreferencesContentStateView;
    /**
     * Last preferences known to match the server. It is null until the first load succeeds, is
     * updated only after a successful save, and is the baseline the switches roll back to when a
     * save fails.
     */
    private NotificationPreferencesResult preferencesResult;

    public static Fragment newInstance() {
        return new PushNotificationViewProfileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.push_notification_view_profile_fragment,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        notificationPreferencesContentStateView = view.findViewById(R.id.notification_preferences_content_state);
        // Runs on every view creation, so a recreated view always fetches fresh preferences
        // instead of reusing old switch state.
        updatePushPreferences();
    }

    private void updatePushPreferences(){
        notificationPreferencesContentStateView.setState(ContentStateView.ContentState.BUSY);
        // restartLoader rather than initLoader, so any earlier get request under the same id is
        // dropped and a fresh one starts.
        getLoaderManager().restartLoader(LOADER_GET_PUSH_PREFERENCES, null, new JumboBaseLoaderResultHandler<NotificationPreferencesResult>() {

            @Override
            public JumboBaseLoader<NotificationPreferencesResult> onCreateBaseLoader() {
                return new JumboBaseLoader<NotificationPreferencesResult>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<NotificationPreferencesResult> aResultHandler) {
                        // The anonymous loader itself is handed to the DAO as the callback, and
                        // the DAO's outcome ends up in onLoaderTaskSuccess or onLoaderTaskFailed
                        // below.
                        JumboClassWiring.getAccountDao().getPushNotificationPreferences(this);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(NotificationPreferencesResult aData) {
                // A null result counts as a failure, not as empty preferences, so the switches are
                // never filled from missing data.
                if (aData != null) {
                    notificationPreferencesContentStateView.setState(ContentStateView.ContentState.CONTENT);
                    initNotificationSectionViews(aData);
                } else {
                    notificationPreferencesContentStateView.setState(ContentStateView.ContentState.ERROR);
                }

            }

            @Override
            public void onLoaderTaskFailed(CafException aException) {
                notificationPreferencesContentStateView.setState(ContentStateView.ContentState.ERROR);
            }
        });
    }

    private void initNotificationSectionViews(NotificationPreferencesResult aNotificationPrefs) {
        // Stored before the listeners are wired, so a later failed save has a baseline to restore.
        preferencesResult = aNotificationPrefs;


        final Switch commercialSwitch = (Switch) getView().findViewById(R.id.commercial_switch);
        // isCommercial yields a nullable Boolean; null is shown as off rather than unboxed,
        // because unboxing null would throw a NullPointerException.
        commercialSwitch.setChecked(aNotificationPrefs.isCommercial() == null ? false : aNotificationPrefs.isCommercial());

        final Switch transactionalSwitch = (Switch) getView().findViewById(R.id.transactional_switch);
        transactionalSwitch.setChecked(aNotificationPrefs.isTransactional() == null ? false : aNotificationPrefs.isTransactional());

        // Listeners are attached only after both setChecked calls, so setting the initial values
        // does not count as a user toggle and does not start a save.
        transactionalSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // The "Aan" label is sent when the switch is now on and "Uit" when it is off, under
            // the delivery action.
            if(transactionalSwitch.isChecked()) {
                getTracker().trackEvent(new AnalyticsEvent(getString(R.string.push_category_push),
                        getString(R.string.push_action_delivery),
                        "Aan",
                        0));
            } else {
                getTracker().trackEvent(new AnalyticsEvent(getString(R.string.push_category_push),
                        getString(R.string.push_action_delivery),
                        "Uit",
                        0));
            }

            String pushNotificationText;
            if(transactionalSwitch.isChecked()){
                pushNotificationText = "push notificaties toestaan";
            }else{
                pushNotificationText = "push notificaties niet toestaan";
            }
            // A second analytics call, separate from the tracker event above, with the
            // "bestellingen" section for the transactional switch.
            analytics.trackEvent("my jumbo", "bestellingen", pushNotificationText);

            // Both current values are always sent, not just the changed one, because the save call
            // takes the full pair.
            setPushNotificationPreferences(commercialSwitch.isChecked(), transactionalSwitch.isChecked());
        });

        // Same flow as the transactional listener, but with the news action and the "overige"
        // section.
        commercialSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if(commercialSwitch.isChecked()) {
                getTracker().trackEvent(new AnalyticsEvent(getString(R.string.push_category_push),
                        getString(R.string.push_action_news),
                        "Aan",
                        0));
            } else {
                getTracker().trackEvent(new AnalyticsEvent(getString(R.string.push_category_push),
                        getString(R.string.push_action_news),
                        "Uit",
                        0));
            }

            String pushNotificationText;
            if(commercialSwitch.isChecked()){
                pushNotificationText = "push notificaties toestaan";
            }else{
                pushNotificationText = "push notificaties niet toestaan";
            }
            analytics.trackEvent("my jumbo", "overige", pushNotificationText);

            setPushNotificationPreferences(commercialSwitch.isChecked(), transactionalSwitch.isChecked());
        });
    }

    /**
     * The two flags are captured when the toggle happens and go both to the save request and to
     * the user property recorded on success.
     */
    private void setPushNotificationPreferences(final boolean commercial, final boolean transactional) {

        final LinearLayout progressBarContainer = (LinearLayout) getView().findViewById(R.id.set_preference_progressbar);
        progressBarContainer.setVisibility(View.VISIBLE);

        final Switch commercialSwitch = (Switch) getView().findViewById(R.id.commercial_switch);
        final Switch transactionalSwitch = (Switch) getView().findViewById(R.id.transactional_switch);
        // Disabling both switches keeps a second toggle from restarting the set loader while this
        // save is pending; both are enabled again in either callback.
        commercialSwitch.setEnabled(false);
        transactionalSwitch.setEnabled(false);

        getLoaderManager().restartLoader(LOADER_SET_PUSH_PREFERENCES, null, new JumboBaseLoaderResultHandler<Void>() {
            @Override
            public JumboBaseLoader<Void> onCreateBaseLoader() {
                return new JumboBaseLoader<Void>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Void> aResultHandler) {
                        JumboClassWiring.getPushNotificationPreferencesDao().setPushNotification(commercial, transactional, true, this);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(Void aData) {

                progressBarContainer.setVisibility(View.GONE);
                // Copies the switches into preferencesResult, so this saved state becomes the
                // rollback baseline for the next failure.
                preferencesResult.setCommercial(commercialSwitch.isChecked());
                preferencesResult.setTransactional(transactionalSwitch.isChecked());
                commercialSwitch.setEnabled(true);
                transactionalSwitch.setEnabled(true);
                // Arguments are passed as transactional first, then commercial, which is the
                // reverse of this method's own parameter order.
                analytics.trackUserProperty(
                        FirebaseUserProperty.NOTIFICATIONS,
                        FirebaseUserProperty.Companion.toValueForNotifications(transactional,commercial)
                );

            }

            @Override
            public void onLoaderTaskFailed(CafException aException) {

                progressBarContainer.setVisibility(View.GONE);
                commercialSwitch.setEnabled(true);
                transactionalSwitch.setEnabled(true);
                // Listeners are removed first so the setChecked calls inside
                // initNotificationSectionViews do not fire them and start another save; that
                // method attaches fresh listeners. Example: commercial is switched from off to on
                // and the save fails, so preferencesResult still says off and the switch quietly
                // returns to off.
                commercialSwitch.setOnCheckedChangeListener(null);
                transactionalSwitch.setOnCheckedChangeListener(null);
                initNotificationSectionViews(preferencesResult);
                // The dialog's only button just dismisses it; the switches have already been reset
                // above.
                new AlertDialog.Builder(getActivity())
                        .setTitle(getResources().getString(R.string.myJumbo_dialog_error_savePreferences_title))
                        .setMessage(getResources().getString(R.string.myJumbo_dialog_error_savePreferences_text))
                        .setPositiveButton(R.string.core_button_ok, (dialog, which) -> {
                            //do nothing
                        }).show();
            }
        });
    }

}
