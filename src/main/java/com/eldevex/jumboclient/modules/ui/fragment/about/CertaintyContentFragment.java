/*
 * Shows one certainty screen: newInstance stores the chosen Certainty as an ordinal in the
 * arguments, and onViewCreated maps it back to the enum and sets the matching body text and image.
 */
package com.eldevex.jumboclient.modules.ui.fragment.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.obdalio.more.about.Certainty;

/**
 * Simple fragment for a screen showing the certainty content
 */
public class CertaintyContentFragment extends BaseAnalyticsFragment {

    /**
     * Stores the ordinal, not the enum. Reading it back depends on Certainty keeping the same
     * declaration order, so reordering the constants changes which screen a restored fragment
     * shows.
     */
    public static CertaintyContentFragment newInstance(Certainty certainty) {
        Bundle bundle = new Bundle();
        CertaintyContentFragment fragment = new CertaintyContentFragment();
        bundle.putInt(BUNDLE_CERTAINTY, certainty.ordinal());
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.certaintiy_content_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Indexes Certainty.values() with the stored ordinal. A missing argument reads as 0, the
        // first constant, and an ordinal past the last constant throws
        // ArrayIndexOutOfBoundsException.
        Certainty certainty = Certainty.values()[getArguments().getInt(BUNDLE_CERTAINTY)];
        String bodyText = "";
        int imageRes = -1;
        // A new Certainty constant needs its own case. Without one, the body text stays empty and
        // imageRes stays -1.
        switch (certainty) {
            // Each case pairs the body string and the image of the same number; for example,
            // CERTAINTY_1 gets service_cell_certainty1 and service_image_1certainty.
            case CERTAINTY_1:
                bodyText = getString(R.string.service_cell_certainty1);
                imageRes = R.drawable.service_image_1certainty;
                break;
            case CERTAINTY_2:
                bodyText = getString(R.string.service_cell_certainty2);
                imageRes = R.drawable.service_image_2certainty;
                break;
            case CERTAINTY_3:
                bodyText = getString(R.string.service_cell_certainty3);
                imageRes = R.drawable.service_image_3certainty;
                break;
            case CERTAINTY_4:
                bodyText = getString(R.string.service_cell_certainty4);
                imageRes = R.drawable.service_image_4certainty;
                break;
            case CERTAINTY_5:
                bodyText = getString(R.string.service_cell_certainty5);
                imageRes = R.drawable.service_image_5certainty;
                break;
            case CERTAINTY_6:
                bodyText = getString(R.string.service_cell_certainty6);
                imageRes = R.drawable.service_image_6certainty;
                break;
            case CERTAINTY_7:
                bodyText = getString(R.string.service_cell_certainty7);
                imageRes = R.drawable.service_image_7certainty;
                break;
        }

        ((TextView) view.findViewById(R.id.certainty_body)).setText(bodyText);
        ((ImageView) view.findViewById(R.id.certainty_image)).setImageResource(imageRes);

    }

    /**
     * Argument key for the ordinal, written by newInstance and read back in onViewCreated.
     */
    private static final String BUNDLE_CERTAINTY = "bundle_certainty";
}
