package com.eldevex.jumboclient.application.tabnavigation.fragment;

import androidx.fragment.app.Fragment;

import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper;

import org.koin.java.KoinJavaComponent;

public class BaseAnalyticsFragment extends Fragment {

    /**
     * Resolved when the fragment is constructed, so Koin must already be started.
     */
    protected final FirebaseAnalyticsHelper analytics = KoinJavaComponent.get(FirebaseAnalyticsHelper.class);
}
