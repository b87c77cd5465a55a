/*
 * Shows one Certainty entry chosen by the caller. getIntentToStartActivity packs the constant into
 * the intent as its ordinal. onCreate turns that ordinal back into the constant, sets the matching
 * title, tracks a page path built from the subtopic view name and that title, and adds a
 * CertaintyContentFragment built for the constant. Tracking and fragment creation run only on a
 * fresh start, because a rebuilt activity already has its fragment restored.
 */
package com.eldevex.jumboclient.modules.ui.activity.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseShoppingListActivity;
import com.obdalio.more.about.Certainty;
import com.eldevex.jumboclient.modules.ui.fragment.about.CertaintyContentFragment;

public class CertaintyContentActivity extends BaseShoppingListActivity {

    private static final String EXTRA_CERTAINTY = "extra_certainty";
    private static final String FRAGMENT_TAG_CERTAINTY_CONTEXT = "certainty_content_fragment";

    /**
     * The enum travels as its ordinal. Reordering Certainty constants therefore changes which
     * entry a given intent selects.
     */
    public static Intent getIntentToStartActivity(Context fromContext, Certainty certainty) {
        Intent intent = new Intent(fromContext, CertaintyContentActivity.class);
        intent.putExtra(EXTRA_CERTAINTY, certainty.ordinal());

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_certainty_content_activity);

        // Bundle.getInt returns 0 when the key is absent, so a missing extra selects the first
        // constant; an ordinal at or past values().length throws ArrayIndexOutOfBoundsException.
        Certainty selectedCertainty = Certainty.values()[getIntent().getExtras().getInt(
                EXTRA_CERTAINTY)];

        // Each case sets the title and, on a fresh start, tracks a page path of the form subtopic
        // view name, a slash, then the entry's own title. For CERTAINTY_3 the tracked string is
        // the text of service_view_certaintiesSubtopic, then "/", then the text of
        // service_screenTitle_certainty3.
        switch (selectedCertainty) {
            case CERTAINTY_1:
                setTitle(R.string.service_screenTitle_certainty1);
                if(savedInstanceState == null) {
                    getTracker().trackPage(getString(R.string.service_view_certaintiesSubtopic) + "/"
                            + getString(R.string.service_screenTitle_certainty1));
                }
                break;
            case CERTAINTY_2:
                setTitle(R.string.service_screenTitle_certainty2);
                if(savedInstanceState == null) {
                    getTracker().trackPage(getString(R.string.service_view_certaintiesSubtopic) + "/"
                            + getString(R.string.service_screenTitle_certainty2));
                }
                break;
            case CERTAINTY_3:
                setTitle(R.string.service_screenTitle_certainty3);
                if(savedInstanceState == null) {
                    getTracker().trackPage(getString(R.string.service_view_certaintiesSubtopic) + "/"
                            + getString(R.string.service_screenTitle_certainty3));
                }
                break;
            case CERTAINTY_4:
                setTitle(R.string.service_screenTitle_certainty4);
                if(savedInstanceState == null) {
                    getTracker().trackPage(getString(R.string.service_view_certaintiesSubtopic) + "/"
                            + getString(R.string.service_screenTitle_certainty4));
                }
                break;
            case CERTAINTY_5:
                setTitle(R.string.service_screenTitle_certainty5);
                if(savedInstanceState == null) {
                    getTracker().trackPage(getString(R.string.service_view_certaintiesSubtopic) + "/"
                            + getString(R.string.service_screenTitle_certainty5));
                }
                break;
            case CERTAINTY_6:
                setTitle(R.string.service_screenTitle_certainty6);
                if(savedInstanceState == null) {
                    getTracker().trackPage(getString(R.string.service_view_certaintiesSubtopic) + "/"
                            + getString(R.string.service_screenTitle_certainty6));
                }
                break;
            case CERTAINTY_7:
                setTitle(R.string.service_screenTitle_certainty7);
                if(savedInstanceState == null) {
                    getTracker().trackPage(getString(R.string.service_view_certaintiesSubtopic) + "/"
                            + getString(R.string.service_screenTitle_certainty7));
                }
                break;
            // Any other constant keeps the default title and tracks nothing, but it still gets its
            // fragment below.
            default:
                // Nothing to do here
                break;
        }

        // Here the check uses savedInstanceState instead of a tag lookup. After recreation the
        // fragment manager has already restored the fragment, so adding it again would put two in
        // the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container,
                            CertaintyContentFragment.newInstance(selectedCertainty),
                            FRAGMENT_TAG_CERTAINTY_CONTEXT)
                    .commit();
        }
    }
}
