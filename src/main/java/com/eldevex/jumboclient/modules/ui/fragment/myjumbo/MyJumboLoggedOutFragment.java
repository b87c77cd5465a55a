/*
 * Shows the signed-out My Jumbo screen, which has three buttons: consumer registration, business
 * registration and login. Each click first records an analytics event under the main
 * login/registration view, with its own action string. It then forwards the click to a
 * host-supplied listener. The listener is read when the click happens, not when the view is
 * created, so the host can set it before or after the view exists.
 */
package com.eldevex.jumboclient.modules.ui.fragment.myjumbo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;

public class MyJumboLoggedOutFragment extends BaseAnalyticsFragment {

    /**
     * Callbacks the host implements, one for each button on this screen.
     */
    public interface MyJumboLoggedOutListener {

        void onRegisterB2CUser();
        void onRegisterB2BRegularUser();
        void onLogin();
    }
    
    /**
     * Set only through setMyJumboLoggedOutListener and not kept in saved state, so it stays null
     * until a host sets it.
     */
    private MyJumboLoggedOutListener myJumboLoggedOutListener;

    /**
     * The layout must contain the three button ids looked up in onViewCreated, or findViewById
     * returns null and setting the listener fails.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.myjumbo_logged_out_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        view.findViewById(R.id.register_b2c_account_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                trackEvent(getString(R.string.loginRegistration_view_main),
                        getString(R.string.loginRegistration_action_startRegistrationFromLogin_b2c), null, 0L);
                // The analytics event is still sent when no listener is set; only the navigation
                // is skipped.
                if (myJumboLoggedOutListener != null) {
                    myJumboLoggedOutListener.onRegisterB2CUser();
                }
            }
        });

        view.findViewById(R.id.register_b2b_account_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                trackEvent(getString(R.string.loginRegistration_view_main),
                        getString(R.string.loginRegistration_action_startRegistrationFromLogin_b2b), null, 0L);
                if (myJumboLoggedOutListener != null) {
                    myJumboLoggedOutListener.onRegisterB2BRegularUser();
                }
            }
        });

        view.findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                trackEvent(getString(R.string.loginRegistration_view_main),
                        getString(R.string.loginRegistration_action_loginFromMyJumbo), null, 0L);
                if (myJumboLoggedOutListener != null) {
                    myJumboLoggedOutListener.onLogin();
                }
            }
        });
    }

    /**
     * A later call replaces the previous listener, and passing null makes the clicks send
     * analytics only.
     */
    public void setMyJumboLoggedOutListener(final MyJumboLoggedOutListener myJumboListener) {
        myJumboLoggedOutListener = myJumboListener;
    }
    
}
