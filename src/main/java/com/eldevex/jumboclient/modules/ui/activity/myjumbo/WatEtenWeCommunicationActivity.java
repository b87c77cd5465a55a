/*
 * Shows the "watetenwe" communication page from the online client configuration inside a toolbar
 * screen. On first creation it reads the configuration through Koin, sets the configured title,
 * and places a web-view fragment for the configured URL in its container. After recreation nothing
 * is rebuilt, and the fragment manager restores the existing fragment.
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

public class WatEtenWeCommunicationActivity extends BaseToolbarActivity {

    /**
     * Tag for the web-view fragment in the fragment manager.
     */
    private static final String FRAGMENT_TAG = "watetenwe_communication_fragment";

    public static Intent getIntentToStartActivity(Context context) {
        return new Intent(context, WatEtenWeCommunicationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watetenwe_communication_layout);

        // Only on first creation; a restored fragment is kept rather than replaced and reloaded.
        if (savedInstanceState == null) {

            JumboClientConfiguration jumboClientConfiguration = KoinJavaComponent.<JumboConfigurationDao>get(JumboConfigurationDao.class).getConfiguration();

            String url =  jumboClientConfiguration.getOnlineConfiguration().getCommunication().getWatetenwe().getUrl();

            setTitle(jumboClientConfiguration.getOnlineConfiguration().getCommunication().getWatetenwe().getTitle());

            // replace clears anything already in the container before adding the web-view
            // fragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.watetenwe_communication_fragment_container,
                    MyJumboWebViewFragment.newInstance(url),
                    FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }
}
