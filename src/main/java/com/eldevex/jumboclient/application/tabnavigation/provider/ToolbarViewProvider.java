/*
 * Observable source of a toolbar view; getView receives the previously returned view, or null the
 * first time.
 */
package com.eldevex.jumboclient.application.tabnavigation.provider;

import android.app.Activity;
import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

public abstract class ToolbarViewProvider extends DataSetObservable {

    public abstract View getView(final View previousOwnedView, Activity activity, final ViewGroup parent);

}
