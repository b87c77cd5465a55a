package com.eldevex.jumboclient.application.tabnavigation.fragment;

import androidx.fragment.app.Fragment;

import com.eldevex.framework.classwiring.CafClassWiring;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper;

import org.koin.java.KoinJavaComponent;

public class BaseAnalyticsFragment extends Fragment {

    /**
     * Resolved when the fragment is constructed, so Koin must already be started.
     */
    protected final FirebaseAnalyticsHelper analytics = KoinJavaComponent.get(FirebaseAnalyticsHelper.class);

    /**
     * @return the tracker of the analytics module, or null when no such module is registered
     */
    public AnalyticsModule.AnalyticsTracker getTracker() {
        AnalyticsModule analyticsModule = (AnalyticsModule) CafClassWiring.getModuleProvider().getModule(AnalyticsModule.MODULE_NAME);
        return analyticsModule != null ? analyticsModule.getTrackerInstance() : null;
    }

    /**
     * Sends the event to the analytics tracker; does nothing without an analytics module.
     */
    protected void trackEvent(String category, String action, String label, long value) {
        AnalyticsModule.AnalyticsTracker tracker = getTracker();
        if (tracker != null) {
            tracker.trackEvent(new AnalyticsEvent(category, action, label, value));
        }
    }
}
