/*
 * Shows a login and registration menu and reports the user's choice to the hosting activity as an
 * integer result. Each button logs an analytics event and then calls
 * MenuListener.onMenuClosedWithResult with LOGIN_RESULT, REGISTER_B2C_RESULT or
 * REGISTER_B2B_RESULT. Closing the menu, or touching its background layout, reports 0. A
 * cookie-settings entry is shown only when the OneTrust SDK reports successful initialization. The
 * activity is taken as the listener in onAttach, so it must implement MenuListener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.myjumbo;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.obdalio.legacy.ui.R;
import com.obdalio.myjumbo.analytics.LoginTrackingHelper;
import com.obdalio.onetrust.OneTrust;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class LoginMenuFragment extends BaseAnalyticsFragment {

    /**
     * Result codes passed to the listener; 0 is used for closing without a choice.
     */
    public static final int LOGIN_RESULT = 600;
    public static final int REGISTER_B2C_RESULT = 601;
    public static final int REGISTER_B2B_RESULT = 602;

    /**
     * Resolved through Koin only on the first getValue call, while trackingHelper is fetched from
     * Koin when the fragment is constructed.
     */
    private final Lazy<OneTrust> oneTrust = KoinJavaComponent.inject(OneTrust.class);

    private MenuListener menuListener;
    private LoginTrackingHelper trackingHelper = KoinJavaComponent.get(LoginTrackingHelper.class);

    public static LoginMenuFragment newInstance() {
        return new LoginMenuFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_menu_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.login_menu_fragment_layout).setOnTouchListener( (v, event) -> {
            // The listener removes itself before reporting, so only the first touch on the
            // background closes the menu.
            view.findViewById(R.id.login_menu_fragment_layout).setOnTouchListener(null);
            menuListener.onMenuClosedWithResult(0);
            return true;
        });

        view.findViewById(R.id.register_b2c_button_action_sheet).setOnClickListener(v -> {
            trackEvent(getString(R.string.loginRegistration_view_main),
                    getString(R.string.loginRegistration_action_register_from_welcome_screen_b2c),
                    null, 0L);
            menuListener.onMenuClosedWithResult(REGISTER_B2C_RESULT);
        });
        view.findViewById(R.id.register_b2b_button_action_sheet).setOnClickListener(v -> {
            trackEvent(getString(R.string.loginRegistration_view_main),
                    getString(R.string.loginRegistration_action_startRegistrationFromWelcome_b2b),
                    null, 0L);
            menuListener.onMenuClosedWithResult(REGISTER_B2B_RESULT);
        });
        // This button and the extras-account text report the same LOGIN_RESULT and view event, and
        // differ only in the tracking-helper call.
        view.findViewById(R.id.login_button_action_sheet).setOnClickListener(v -> {
            trackEvent(getString(R.string.loginRegistration_view_main),
                    getString(R.string.loginRegistration_action_loginFromWelcome),
                    null, 0L);
            trackingHelper.trackPopupLoginButtonClick();
            menuListener.onMenuClosedWithResult(LOGIN_RESULT);
        });
        view.findViewById(R.id.tv_login_with_extras_account).setOnClickListener(v -> {
            trackEvent(getString(R.string.loginRegistration_view_main),
                    getString(R.string.loginRegistration_action_loginFromWelcome),
                    null, 0L);
            trackingHelper.trackPopupLoyaltyLoginButtonClick();
            menuListener.onMenuClosedWithResult(LOGIN_RESULT);
        });

        // If initialization did not succeed, the cookie settings text and separator keep their
        // layout visibility and get no click handler.
        if (oneTrust.getValue().getInitializationSucceed()) {
            View tvCookiesSettings = view.findViewById(R.id.tv_cookies_settings);
            View vCookiesSeparator = view.findViewById(R.id.v_cookies_separator);

            tvCookiesSettings.setVisibility(View.VISIBLE);
            vCookiesSeparator.setVisibility(View.VISIBLE);

            tvCookiesSettings.setOnClickListener(v -> oneTrust.getValue().showPreferenceCenter(requireActivity(), null));
        }

        final View menuCloseButton = view.findViewById(R.id.login_menu_close);
        menuCloseButton.setOnClickListener(v -> {
            menuListener.onMenuClosedWithResult(0);
        });

    }

    public interface MenuListener {
        void onMenuClosedWithResult(int result);
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        try {
            // When the activity does not implement MenuListener the exception is only printed, and
            // menuListener stays null.
            menuListener = (MenuListener) getActivity();
        } catch (ClassCastException e){
            e.printStackTrace();
        }
    }


}
