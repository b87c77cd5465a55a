/*
 * Hosts the My Jumbo tab by putting either a logged-in MyJumboFragment or a
 * MyJumboLoggedOutFragment into the navigation_root_fragment container, chosen by the account
 * DAO's login state. The fragment registers as an observer of the configuration DAO in onAttach
 * and of the account DAO in onActivityCreated, and drops both in onDetach. Login and logout
 * callbacks rerun initFragment and then call notifyChanged, while configuration changes only call
 * notifyChanged. getToolBarContent reads the same login state and configuration to decide which
 * toolbar icons appear. Each time the content is chosen, analytics dimension 8 is set from the
 * user type.
 */
package com.eldevex.jumboclient.modules.ui.fragment.myjumbo;

import com.obdalio.configuration.classwiring.ConfigurationClassWiring;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.fragment.TabNavigationFragment;
import com.eldevex.jumboclient.modules.domain.dao.account.listener.AccountDaoListener;
import com.eldevex.jumboclient.modules.domain.dao.configuration.listener.JumboConfigurationListener;
import com.eldevex.jumboclient.modules.domain.data.myjumbo.UserProfile;
import com.eldevex.jumboclient.modules.domain.data.storefinder.Store;
import com.eldevex.jumboclient.modules.ui.activity.account.login.LoginOnBoardingActivity;
import com.eldevex.jumboclient.modules.ui.activity.account.login.PushPermissionActivity;
import com.eldevex.jumboclient.modules.ui.activity.account.registration.RegisterActivity;
import com.eldevex.jumboclient.modules.ui.activity.account.registration.RegisterB2BActivity;
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.MyJumboSelectHomeStoreActivity;
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.NewsCommunicationActivity;

public class MyJumboTabNavigationFragment extends TabNavigationFragment implements AccountDaoListener, JumboConfigurationListener {

    /**
     * Tags under which each child fragment is added, so initFragment can find the fragment for the
     * opposite state and remove it, and can reuse an existing logged-out fragment instead of
     * creating a new one.
     */
    private static final String LOGGED_IN_FRAGMENT_TAG = "logged_in_myjumbo_fragment";
    private static final String LOGGED_OUT_FRAGMENT_TAG = "logged_out_myjumbo_fragment";

    /**
     * Returns the new instance of {@link MyJumboTabNavigationFragment}.
     * 
     * @return New instance.
     */
    public static MyJumboTabNavigationFragment newInstance() {
        return new MyJumboTabNavigationFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.navigation_home_fragment_layout, container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with removeObserver in onDetach; from here on, login and logout events reach
        // onLoggedIn and onLoggedOut.
        JumboClassWiring.getAccountDao().addObserver(this);

        // Chooses the child content to match the current login state once the child fragment
        // manager is usable.
        initFragment();

    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Registered earlier than the account observer, in onAttach, so configuration changes are
        // observed before the activity is created; onDetach removes it.
        ConfigurationClassWiring.getJumboConfigurationDao().addObserver(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        JumboClassWiring.getAccountDao().removeObserver(this);
        ConfigurationClassWiring.getJumboConfigurationDao().removeObserver(this);
    }

    /**
     * Builds a single transaction that replaces the container's content with the fragment for the
     * current state, tagged with that state's tag; if a fragment with the other tag exists, it is
     * also removed in the same transaction. commitAllowingStateLoss lets this run from DAO
     * callbacks even after the host's state has been saved, at the cost that such a change may not
     * survive a re-creation.
     */
    private void initFragment() {
        if (JumboClassWiring.getAccountDao().isLoggedIn()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            Fragment loggedOutFragment = fragmentManager.findFragmentByTag(LOGGED_OUT_FRAGMENT_TAG);
            //Analytics Tracking for 'MijnJumbo'
            if(JumboClassWiring.getAccountDao().getUserType() == UserProfile.UserType.B2B){
                // Only B2B, B2BSUB and B2C set dimension 8 here; any other user type leaves the
                // dimension at whatever value it already had, such as the anonymous one.
                getTracker().setDimension(8, getString(R.string.dimension_8_login_b2b));
            }
            else if(JumboClassWiring.getAccountDao().getUserType() == UserProfile.UserType.B2BSUB){
                getTracker().setDimension(8, getString(R.string.dimension_8_login_b2bsub));
            }
            else if(JumboClassWiring.getAccountDao().getUserType() == UserProfile.UserType.B2C){
                getTracker().setDimension(8, getString(R.string.dimension_8_login_b2c));
            }
            // A new MyJumboFragment is created on every logged-in pass, for example after each
            // login event.
            if (loggedOutFragment != null) {                
                fragmentManager.beginTransaction().replace(R.id.navigation_root_fragment, new MyJumboFragment(), LOGGED_IN_FRAGMENT_TAG)
                        .remove(loggedOutFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().replace(R.id.navigation_root_fragment, new MyJumboFragment(), LOGGED_IN_FRAGMENT_TAG)
                        .commitAllowingStateLoss();
            }
        } else {
            FragmentManager fragmentManager = getChildFragmentManager();
            //Analytics Tracking for 'MijnJumbo'
            getTracker().setDimension(8, getString(R.string.dimension_8_login_anonymous));
            // A restored or earlier logged-out fragment is reused when found by tag; the cast
            // assumes nothing else was added under that tag.
            MyJumboLoggedOutFragment loginMyJumboFragment = (MyJumboLoggedOutFragment) fragmentManager
                    .findFragmentByTag(LOGGED_OUT_FRAGMENT_TAG);

            if (loginMyJumboFragment == null) {
                loginMyJumboFragment = new MyJumboLoggedOutFragment();
            }

            // The listener must be set on every pass because the fragment does not keep it in
            // saved state; a restored instance would otherwise have a null listener and its
            // buttons would only send analytics.
            loginMyJumboFragment.setMyJumboLoggedOutListener(new MyJumboLoggedOutFragment.MyJumboLoggedOutListener() {

                @Override
                public void onRegisterB2CUser() {
                    // Each callback builds its intent from this fragment's context, so the tab
                    // fragment must still be attached when a button is clicked.
                    startActivity(RegisterActivity.getIntentToStartActivity(getContext()));
                }

                @Override
                public void onRegisterB2BRegularUser() {
                    startActivity(RegisterB2BActivity.getIntentToStartActivity(getContext()));
                }

                @Override
                public void onLogin() {
                    startActivity(LoginOnBoardingActivity.getActivityIntent(getContext()));
                }
            });

            // Mirrors the logged-in branch: the MyJumboFragment left from a previous logged-in
            // state is removed in the same transaction.
            Fragment loggedInFragment = fragmentManager.findFragmentByTag(LOGGED_IN_FRAGMENT_TAG);
            if (loggedInFragment != null) {
                fragmentManager.beginTransaction().replace(R.id.navigation_root_fragment, loginMyJumboFragment, LOGGED_OUT_FRAGMENT_TAG)
                        .remove(loggedInFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().replace(R.id.navigation_root_fragment, loginMyJumboFragment, LOGGED_OUT_FRAGMENT_TAG)
                        .commitAllowingStateLoss();
            }

        }
    }

    /**
     * When logged in, the home store and news icons and both dividers are hidden. When logged out,
     * the home store icon opens store selection, and the news icon and its divider are shown only
     * while the configuration has news enabled.
     */
    @Override
    public View getToolBarContent(final Context context, final ViewGroup containerView) {
        View toolbarView = LayoutInflater.from(context).inflate(R.layout.toolbar_myjumbo_view, containerView, false);
        TextView titleTextView = (TextView) toolbarView.findViewById(R.id.toolbar_title);
        // Uses getActivity, so this must run while the fragment is attached.
        titleTextView.setText(getActivity().getString(R.string.myJumbo_menuTitle_MyJumbo));        
        View newsCommunicationView = toolbarView.findViewById(R.id.news_icon);
        View newsCommunicationDivider = toolbarView.findViewById(R.id.myjumbo_news_toolbar_divider);
        View homeStoreView = toolbarView.findViewById(R.id.home_store_icon);
        View homeStoreDivider = toolbarView.findViewById(R.id.myjumbo_home_store_toolbar_divider);

        if (JumboClassWiring.getAccountDao().isLoggedIn()) {
            homeStoreView.setVisibility(View.GONE);
            homeStoreDivider.setVisibility(View.GONE);
            newsCommunicationView.setVisibility(View.GONE);
            newsCommunicationDivider.setVisibility(View.GONE);
            
        } else {
            newsCommunicationView.setVisibility(View.VISIBLE);
            newsCommunicationDivider.setVisibility(View.VISIBLE);
            homeStoreView.setVisibility(View.VISIBLE);
            homeStoreView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    Intent myJumboSelectHomeStoreActivity = MyJumboSelectHomeStoreActivity.getStartIntent(getContext());
                    startActivity(myJumboSelectHomeStoreActivity);
                }
            });

            // This overrides the VISIBLE set a few lines above, so the news icon's final
            // visibility depends only on isNewsEnabled.
            newsCommunicationView.setVisibility(ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration().isNewsEnabled() ? View.VISIBLE
                    : View.GONE);
            newsCommunicationDivider.setVisibility(ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration().isNewsEnabled() ? View.VISIBLE
                    : View.GONE);

            newsCommunicationView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // News enablement is checked again at click time, and the tracking label
                    // records whether new configuration (the badge) was present. If news has since
                    // been disabled, no event is sent, but the news screen still opens.
                    if (ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration().isNewsEnabled()) {
                        if (ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration().hasNewConfiguration()) {
                            //Track badge visible
                            getTracker().trackEvent(new AnalyticsEvent(
                                    getString(R.string.myJumbo_category_myJumbo), getString(R.string.myJumbo_action_openNews),
                                    "Badge", 0L));
                        } else {
                            //Track when not visible
                            getTracker().trackEvent(new AnalyticsEvent(
                                    getString(R.string.myJumbo_category_myJumbo), getString(R.string.myJumbo_action_openNews),
                                    "Geen badge", 0L));
                        }
                    }
                    startActivity(NewsCommunicationActivity.getIntentToStartActivity(getActivity()));
                }
            });
        }
        return toolbarView;

    }

    /**
     * Nothing to release when the tab loses focus.
     */
    @Override
    public void onUnselected() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the push permission status, with no result listener, only for logged-in users;
        // guests skip the request.
        if (JumboClassWiring.getAccountDao().isLoggedIn()) {
            JumboClassWiring.getPushNotificationPreferencesDao().getPushNotificationsPermissionStatus(null);
        }
    }

    @Override
    public void onSelected() {
        getTracker().trackPage(R.string.myJumbo_view_main);
        // Checked on every selection, so the permission screen opens each time the tab is selected
        // while the DAO says the question should be shown and the user is logged in.
        if (JumboClassWiring.getPushNotificationPreferencesDao().shouldDisplayPermissionQuestion()
                && JumboClassWiring.getAccountDao().isLoggedIn()) {
            Intent intent = PushPermissionActivity.getIntentToStartActivity(getActivity());
            startActivity(intent);
        }
    }

    @Override
    public void resetNavigationFragment() {
        // Resetting the tab only records the page view again; the child content is left as it is.
        getTracker().trackPage(R.string.myJumbo_view_main);
    }

    @Override
    public void onLoggedIn() {
        // Swaps in the logged-in content and then calls notifyChanged, because the toolbar icons
        // also depend on login state.
        initFragment();
        notifyChanged();
    }

    @Override
    public void onLoggedOut() {
        // Same path as login; initFragment picks the logged-out branch from the DAO's state.
        initFragment();
        notifyChanged();
    }

    /**
     * Home store changes need no handling on this tab.
     */
    @Override
    public void onHomeStoreChanged(final Store store) {

    }

    /**
     * Profile edits need no handling on this tab.
     */
    @Override
    public void onProfileEdited() {

    }

    @Override
    public void onConfigurationChanged() {
        // Only the toolbar depends on configuration (the news icon), so the child content is not
        // rebuilt here.
        notifyChanged();
    }

}
