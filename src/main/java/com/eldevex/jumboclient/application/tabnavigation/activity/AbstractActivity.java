package com.eldevex.jumboclient.application.tabnavigation.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.eldevex.framework.classwiring.CafClassWiring;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper;

import org.koin.java.KoinJavaComponent;

/**
 * AndroidX successor of tabnavigation.activtiy.AbstractActivity: an AppCompatActivity (fragments
 * hosted by the shell set their own support action bar) that loads the analytics tracker.
 */
public abstract class AbstractActivity extends AppCompatActivity {
    /**
     * the instance of the tracker
     */
    private AnalyticsModule.AnalyticsTracker tracker;

    /**
     * The Firebase analytics of the screens.
     */
    protected final FirebaseAnalyticsHelper analytics = KoinJavaComponent.get(FirebaseAnalyticsHelper.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so a subclass can use getTracker once its own
        // super.onCreate call returns.
        initAnalytics();
    }

    /**
     * loads the instance of the tracker from the analytics module
     */
    private void initAnalytics() {
        AnalyticsModule analyticsModule = (AnalyticsModule) CafClassWiring.getModuleProvider().getModule("Analytics");
        // Without the module, tracker stays null and getTracker returns null.
        if (analyticsModule != null) {
            tracker = analyticsModule.getTrackerInstance();
        }
    }

    /**
     * @return the analytics tracker
     */
    public AnalyticsModule.AnalyticsTracker getTracker() {
        return tracker;
    }
}
