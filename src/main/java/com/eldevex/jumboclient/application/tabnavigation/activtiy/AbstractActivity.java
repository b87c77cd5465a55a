/*
 * A base activity that fetches the analytics tracker from the module registered as Analytics
 * during creation and exposes it through a getter.
 */
package com.eldevex.jumboclient.application.tabnavigation.activtiy;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.eldevex.framework.classwiring.CafClassWiring;
import com.obdalio.analytics.AnalyticsModule;

public abstract class AbstractActivity extends FragmentActivity {
    /**
     * the instance of the tracker
     */
    private AnalyticsModule.AnalyticsTracker tracker;
    private final String TAG = AbstractActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs inside super.onCreate for subclasses, so the tracker is already set when their
        // own onCreate code continues.
        initAnalytics();
    }

    /**
     * loads the instance of the tracker from the analytics module
     */
    private void initAnalytics() {
        AnalyticsModule analyticsModule = (AnalyticsModule) CafClassWiring.getModuleProvider().getModule("Analytics");
        // If the module is missing, the tracker stays null, so callers of getTracker must handle
        // null.
        if(analyticsModule != null) {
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
