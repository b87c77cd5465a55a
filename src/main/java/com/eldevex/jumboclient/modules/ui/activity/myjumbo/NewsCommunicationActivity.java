/*
 * Shows the general news communication page from the online client configuration inside a toolbar
 * screen. On first creation it reads the configuration through Koin, replaces the fallback title
 * with the configured one, and puts a web-view fragment for the configured URL into the container.
 * Each time the screen resumes, it reports a screen view to analytics.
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

public class NewsCommunicationActivity extends BaseToolbarActivity {

    private final String FRAGMENT_TAG = "news_communication_fragment";

    public static Intent getIntentToStartActivity(Context context) {
        return new Intent(context, NewsCommunicationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_communication_layout);
        // Fallback title. On first creation it is overwritten by the configured title, but it
        // stays in place after recreation, because the block below is skipped.
        setTitle(R.string.myJumbo_button_genericInfo);
        // Only on first creation; a restored fragment is kept rather than replaced and reloaded.
        if (savedInstanceState == null) {
            JumboClientConfiguration jumboClientConfiguration = KoinJavaComponent.<JumboConfigurationDao>get(JumboConfigurationDao.class).getConfiguration();
            // Unlike the title, the URL is only handed to the fragment here.
            String url = jumboClientConfiguration.getOnlineConfiguration().getCommunication().getGeneral().getUrl();

            setTitle(jumboClientConfiguration.getOnlineConfiguration().getCommunication().getGeneral().getTitle());


            getSupportFragmentManager()
                    .beginTransaction().replace(R.id.news_communication_fragment_container,
                    MyJumboWebViewFragment.newInstance(url), FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fires on every resume, including when the user returns from another screen, not just
        // once per creation.
        analytics.trackScreen(this, "my jumbo", "jumbo nieuws");
    }
}
