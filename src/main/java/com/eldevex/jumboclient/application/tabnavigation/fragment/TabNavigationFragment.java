package com.eldevex.jumboclient.application.tabnavigation.fragment;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

/**
 * A tab root fragment that can handle deeplinks and supply toolbar content.
 */
public abstract class TabNavigationFragment extends TabFragment {

    /**
     * Defaults to false; subclasses override this to show an up button.
     */
    public boolean showUpButton() {
        return false;
    }

    /**
     * Opens the deeplink inside the tab; a tab without deeplinks of its own ignores it.
     */
    public void executeDeeplink(final Uri uri) {
    }

    /**
     * previousContent lets the fragment reuse the content it built earlier.
     */
    public abstract View getToolBarContent(final Context context, ViewGroup previousContent);

}
