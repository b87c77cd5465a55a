/*
 * Shows the last onboarding screen and hands its button press to the host activity, which onAttach
 * requires to implement IAppOnBoardingWhatsNew. The view is inflated in onCreateView and the
 * button is wired in onViewCreated.
 */
package com.eldevex.jumboclient.modules.ui.fragment.onboarding;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;

public class OnboardingWhatsNewFragment extends BaseAnalyticsFragment  {

    /* View for the finish button*/
    private View nextButton;

    private IAppOnBoardingWhatsNew mListener;

    /**
     * The host activity must implement
     * IAppOnBoardingWhatsNew.
     */
    public interface IAppOnBoardingWhatsNew{
        void finishOnBoardingClicked();
    }

    public OnboardingWhatsNewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The button's click only forwards to the host callback.
        nextButton = view.findViewById(R.id.onboarding_whats_new_button);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no attached host, for example after detach, the click does nothing.
                if(mListener != null){
                    mListener.finishOnBoardingClicked();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.on_boarding_fragment_whats_new, container, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface fails at attach time with a message naming
        // the activity.
        try {
            mListener = (IAppOnBoardingWhatsNew) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement IAppOnBoardingWhatsNew");
        }
    }

}
