/*
 * Shows a screen of seven tappable items and opens CertaintyContentActivity for the Certainty that
 * matches the tapped item. One shared click listener, mClickListener, is attached to all seven
 * item views in onViewCreated and maps the clicked view's id to a Certainty constant before
 * starting the activity.
 */
package com.eldevex.jumboclient.modules.ui.fragment.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.obdalio.more.about.Certainty;
import com.eldevex.jumboclient.modules.ui.activity.about.CertaintyContentActivity;

/**
 * A simple {@link Fragment} subclass.
 */
public class SevenCertaintiesFragment extends BaseAnalyticsFragment {

    /**
     * Shared by all seven items, so the branch is chosen by the clicked view's id rather than by
     * separate listeners; for example a tap on item_certainty_3 builds an intent for
     * Certainty.CERTAINTY_3.
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Assigned by exactly one branch below for each of the seven ids that onViewCreated
            // wires to this listener.
            Intent intent = null;

            if (v.getId() == R.id.item_certainty_1) {
                intent = CertaintyContentActivity.getIntentToStartActivity(getActivity(), Certainty.CERTAINTY_1);
            } else if (v.getId() == R.id.item_certainty_2) {
                intent = CertaintyContentActivity.getIntentToStartActivity(getActivity(), Certainty.CERTAINTY_2);
            } else if (v.getId() == R.id.item_certainty_3) {
                intent = CertaintyContentActivity.getIntentToStartActivity(getActivity(), Certainty.CERTAINTY_3);
            } else if (v.getId() == R.id.item_certainty_4) {
                intent = CertaintyContentActivity.getIntentToStartActivity(getActivity(), Certainty.CERTAINTY_4);
            } else if (v.getId() == R.id.item_certainty_5) {
                intent = CertaintyContentActivity.getIntentToStartActivity(getActivity(), Certainty.CERTAINTY_5);
            } else if (v.getId() == R.id.item_certainty_6) {
                intent = CertaintyContentActivity.getIntentToStartActivity(getActivity(), Certainty.CERTAINTY_6);
            } else if (v.getId() == R.id.item_certainty_7) {
                intent = CertaintyContentActivity.getIntentToStartActivity(getActivity(), Certainty.CERTAINTY_7);
            }

            startActivity(intent);

        }
    };


    public SevenCertaintiesFragment() {
        // Required empty public constructor
    }


    /**
     * Only delegates to the superclass; no extra setup happens here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.seven_certainties_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has inflated seven_certainties_fragment, so each of these ids
        // must exist in that layout, or findViewById returns null and the setOnClickListener call
        // throws.
        view.findViewById(R.id.item_certainty_1).setOnClickListener(mClickListener);
        view.findViewById(R.id.item_certainty_2).setOnClickListener(mClickListener);
        view.findViewById(R.id.item_certainty_3).setOnClickListener(mClickListener);
        view.findViewById(R.id.item_certainty_4).setOnClickListener(mClickListener);
        view.findViewById(R.id.item_certainty_5).setOnClickListener(mClickListener);
        view.findViewById(R.id.item_certainty_6).setOnClickListener(mClickListener);
        view.findViewById(R.id.item_certainty_7).setOnClickListener(mClickListener);
    }
}
