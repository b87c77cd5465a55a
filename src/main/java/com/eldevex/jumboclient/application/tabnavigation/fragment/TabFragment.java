/*
 * Base fragment for tabs, with abstract selection and reset hooks and its own observable.
 * Observers added with registerObserver are called each time notifyChanged runs.
 */
package com.eldevex.jumboclient.application.tabnavigation.fragment;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Bundle;

/**
 * This is the base class for each fragment that executes within the main application activity.
 */
public abstract class TabFragment extends BaseAnalyticsFragment {

    /**
     * DataSetObservable throws if the same observer is registered twice or one that is not
     * registered is removed.
     */
    private final DataSetObservable navigationObservable = new DataSetObservable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public abstract void onSelected();

    public abstract void onUnselected();

    public final void registerObserver(final DataSetObserver observer) {
        this.navigationObservable.registerObserver(observer);
    }

    public final void removeObserver(final DataSetObserver observer) {
        this.navigationObservable.unregisterObserver(observer);
    }

    public void notifyChanged() {
        this.navigationObservable.notifyChanged();
    }

    public abstract void resetNavigationFragment();
}
