package com.eldevex.jumboclient.application.tabnavigation.provider;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObservable;
import android.net.Uri;
import android.view.View;

import com.eldevex.jumboclient.application.tabnavigation.fragment.TabFragment;

/**
 * Because this is a DataSetObservable, notifyChanged makes TabLayout rebuild the tab views through
 * the adapter's observer.
 */
public abstract class TabMenuItemProvider extends DataSetObservable {

    public abstract int getTabViewId();

    public abstract View getTabImageView(Context context, View previousOwnedValue);

    public abstract TabFragment getFragment();

    /**
     * Tab order key for TabNavigationModule. Lower values come first.
     */
    public abstract int getPriority();

    /**
     * Does this Tabs root fragment feel that this is the tab that should be opened for the URI included.
     * @param uri the URI for the deeplink
     * @return true if this tab should be selected for the URI
     */
    public abstract boolean isSelectedTabForDeepLinkUri(final Uri uri);

    /**
     * Throws DeeplinkParseException when the URI cannot be resolved to an intent.
     */
    public abstract Intent getDeeplinkDetailIntent(final Context context, final Uri uri) throws DeeplinkParseException;

    /**
     * @return true when the provider handled the deeplink by starting an activity itself; by
     * default it does not
     */
    public boolean executeActivityDeeplink(final Context context, final Uri uri) {
        return false;
    }
}
