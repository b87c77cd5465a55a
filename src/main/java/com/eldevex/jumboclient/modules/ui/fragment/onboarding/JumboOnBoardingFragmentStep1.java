/*
 * Shows the first onboarding screen with four choices (log in, B2C registration, B2B registration
 * and skip), records an analytics event for each click and forwards the choice to the hosting
 * activity. The activity is cast to IAppOnBoardingStep1 in onAttach, which runs before
 * onViewCreated, so the listener is normally set before any click handler exists. Each handler
 * calls trackEvent first and then the matching interface method, so the event is recorded before
 * the host reacts.
 */
package com.eldevex.jumboclient.modules.ui.fragment.onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;

/**
 * This is to handle different choices as first step in onboarding process
 */
public class JumboOnBoardingFragmentStep1 extends BaseAnalyticsFragment {

    /**
     * Hosting activity, assigned in onAttach; every click handler below forwards to it.
     */
    private IAppOnBoardingStep1 mListener;

    public JumboOnBoardingFragmentStep1() {

    }

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** {@inheritDoc} */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView =
                inflater.inflate(R.layout.on_boarding_fragment_step1, container,
                        false);
        return rootView;
    }

    /** {@inheritDoc} */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The lookups depend on these ids being in on_boarding_fragment_step1; skip is a
        // LinearLayout, so it is cast differently from the three TypefaceButtons.
        final TypefaceButton loginButton = (TypefaceButton)view.findViewById(R.id.login_button);
        final TypefaceButton registerB2CAccountButton = (TypefaceButton)view.findViewById(R.id.register_b2c_account_button);
        final TypefaceButton registerB2BAccountButton = (TypefaceButton)view.findViewById(R.id.register_b2b_account_button);
        final LinearLayout skipButton = (LinearLayout)view.findViewById(R.id.skip_button);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every handler tracks under the same main-view string with a choice-specific
                // action, a null label and value 0, then calls the listener.
                trackEvent(getString(R.string.loginRegistration_view_main), getString(R.string.loginRegistration_action_loginFromWelcome), null, 0L);
                mListener.onLoginClicked();
            }
        });

        registerB2CAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackEvent(getString(R.string.loginRegistration_view_main), getString(R.string.loginRegistration_action_register_from_welcome_screen_b2c), null, 0L);
                mListener.onRegisterB2CAccountClicked();
            }
        });

        registerB2BAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackEvent(getString(R.string.loginRegistration_view_main), getString(R.string.loginRegistration_action_startRegistrationFromWelcome_b2b), null, 0L);
                mListener.onRegisterB2BAccountClicked();
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the skip handler checks for a listener, and when there is none it skips
                // both the tracking and the callback.
                if (null != mListener) {
                    trackEvent(getString(R.string.loginRegistration_view_main), getString(R.string.loginRegistration_action_skipLoginAndRegistration), null, 0L);
                    mListener.nextClicked();
                }
            }
        });

    }

    /** {@inheritDoc} */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rethrowing with a message that names the required interface makes a host that lacks it
        // fail at attach time rather than on the first click.
        try {
            mListener =
                    (IAppOnBoardingStep1) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement IAppOnBoardingStep1");
        }
    }

    /**
     * Define expected operation from on boarding process finishing and
     * proceeding to next step.
     */
    public interface IAppOnBoardingStep1 {

        /**
         * Called from the skip control.
         */
        void nextClicked();

        void onLoginClicked();

        void onRegisterB2CAccountClicked();

        void onRegisterB2BAccountClicked();

    }
}
