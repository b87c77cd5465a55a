/*
 * Shows the second onboarding screen, which has a single store-selection button, and forwards that
 * click to the hosting activity through IAppOnBoardingStep2. The page view is tracked only when
 * the fragment is first created, not when it is restored.
 */
package com.eldevex.jumboclient.modules.ui.fragment.onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;

/**
 * This is to handle selecting store process as second step in onboarding
 */
public class JumboOnBoardingFragmentStep2 extends BaseAnalyticsFragment {

    private IAppOnBoardingStep2 mListener;
    /**
     * Kept as a field; it is assigned in onViewCreated.
     */
    private TypefaceButton selectStoreButton;

    public JumboOnBoardingFragmentStep2() {

    }

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null only on a fresh creation, so a fragment recreated after a
        // configuration change does not record the page view a second time.
        if(savedInstanceState==null)
            getTracker().trackPage(R.string.myJumbo_view_whereDoYouShop);
    }

    /** {@inheritDoc} */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View rootView =
                inflater.inflate(R.layout.on_boarding_fragment_step2, container,
                        false);
        return rootView;
    }

    /** {@inheritDoc} */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        selectStoreButton = (TypefaceButton)view.findViewById(R.id.select_store_button);

        selectStoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is ignored if no listener has been attached.
                if (null != mListener) {
                    mListener.selectStoreClicked();
                }
            }
        });


    }

    /** {@inheritDoc} */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host is cast once at attach time, and a host that does not implement the
            // interface makes attach fail with a ClassCastException.
            mListener =
                    (IAppOnBoardingStep2) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement IAppOnBoarding");
        }
    }

    /**
     * Define expected operation from store selecting process in onboarding
     */
    public interface IAppOnBoardingStep2 {

        void selectStoreClicked();

    }
}
