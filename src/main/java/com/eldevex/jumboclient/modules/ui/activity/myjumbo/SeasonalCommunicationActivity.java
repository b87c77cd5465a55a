/*
 * Shows the seasonal communication page from the online client configuration inside a toolbar
 * screen. On first creation it reads the configuration through Koin, sets the configured title,
 * and puts a web-view fragment for the configured URL into the layout's container. After
 * recreation it relies on the fragment manager to restore that fragment.
 */
package com.eldevex.jumboclient.modules.ui.activity.myjumbo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.MyJumboWebViewFragment;
import com.obdalio.configuration.dao.JumboConfigurationDao;
import com.obdalio.configuration.data.JumboClientConfiguration;
import com.obdalio.legacy.ui.R;

import org.koin.java.KoinJavaComponent;

public class SeasonalCommunicationActivity extends BaseToolbarActivity {

    private final String FRAGMENT_TAG = "seasonal_communication_fragment";

    public static Intent getIntentToStartActivity(Context context) {
        return new Intent(context, SeasonalCommunicationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seasonal_communication_layout);

        // Skipped after recreation, so the restored fragment is not replaced and its page is not
        // reloaded.
        if (savedInstanceState == null) {

            JumboClientConfiguration jumboClientConfiguration = KoinJavaComponent.<JumboConfigurationDao>get(JumboConfigurationDao.class).getConfiguration();

            String url =  jumboClientConfiguration.getOnlineConfiguration().getCommunication().getSeasonal().getUrl();

            setTitle(jumboClientConfiguration.getOnlineConfiguration().getCommunication().getSeasonal().getTitle());

            // Tagged with FRAGMENT_TAG; commitAllowingStateLoss tolerates a saved state, at the
            // cost of possibly losing the transaction.
            getSupportFragmentManager().beginTransaction().replace(R.id.seasonal_communication_fragment_container, MyJumboWebViewFragment.newInstance(url), FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }
}
