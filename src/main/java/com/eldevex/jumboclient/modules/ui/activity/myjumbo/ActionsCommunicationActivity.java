/*
 * Shows the "actions" communication page from the online client configuration inside a toolbar
 * screen. On first creation it reads the configuration through Koin, sets the configured title,
 * and puts a web-view fragment for the configured URL into the layout's container. If there is no
 * online configuration, it returns early and the container stays empty.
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

public class ActionsCommunicationActivity extends BaseToolbarActivity {

    private final String FRAGMENT_TAG = "actions_communication_fragment";

    public static Intent getIntentToStartActivity(Context context) {
        return new Intent(context, ActionsCommunicationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actions_communication);

        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // itself, and replacing it would load the page again.
        if (savedInstanceState == null) {

            JumboClientConfiguration jumboClientConfiguration = KoinJavaComponent.<JumboConfigurationDao>get(JumboConfigurationDao.class).getConfiguration();
            // Without an online configuration the screen keeps its empty container and its default
            // title.
            if (jumboClientConfiguration.getOnlineConfiguration() == null) return;
            String url = jumboClientConfiguration.getOnlineConfiguration().getCommunication().getActions().getUrl();

            setTitle(jumboClientConfiguration.getOnlineConfiguration().getCommunication().getActions().getTitle());

            // commitAllowingStateLoss does not throw if the state was already saved, but in that
            // case the transaction may be lost.
            getSupportFragmentManager().beginTransaction().replace(R.id.actions_communication_fragment_container, MyJumboWebViewFragment.newInstance(url), FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }
}
