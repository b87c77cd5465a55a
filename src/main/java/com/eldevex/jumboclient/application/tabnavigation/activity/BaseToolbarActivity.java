/*
 * Wraps each subclass layout inside a shared toolbar layout. onCreate installs that layout through
 * the superclass. Every setContentView overload ends in the (View, LayoutParams) version, which
 * adds the view into the toolbar content container instead of replacing the window content. Titles
 * go into the toolbar's own TextView, and subclasses can inflate extra toolbar views or hidden
 * overlay views. Subclasses must call super.onCreate before their own setContentView, because the
 * containers are found by id in the toolbar layout.
 */
package com.eldevex.jumboclient.application.tabnavigation.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.obdalio.legacy.ui.R;

public abstract class BaseToolbarActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the toolbar layout is set through super; the overrides below add content into its container
        super.setContentView(R.layout.base_toolbar_activity);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflating with a null root drops the XML root's layout params, so the match_parent
        // params from the next overload apply instead.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view  ) {
        setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        ViewGroup lay = (ViewGroup) findViewById(R.id.toolbar_content_container);
        // Each call adds another child rather than replacing the earlier one, so calling
        // setContentView twice stacks both views.
        lay.addView(view, params);
    }

    @Override
    public void setTitle(CharSequence title) {
        TextView titleView = ((TextView)findViewById(R.id.toolbar_title));
        titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        TextView titleView = ((TextView)findViewById(R.id.toolbar_title));
        titleView.setText(getResources().getString(titleId));
    }

    protected View addCustomToolbarView(@LayoutRes int res) {
        ViewGroup group = (ViewGroup)findViewById(R.id.toolbar_custom_view_container);
        View v = getLayoutInflater().inflate(res, null);
        // Index 0 places the newest custom view before any views already in the container.
        group.addView(v, 0);
        return v;
    }

    /**
     * Adds a view in the overlay container over the toolbar. It starts hidden; the caller shows it.
     */
    protected View addCustomToolbarOverlayView(@LayoutRes int res) {
        ViewGroup group = (ViewGroup) findViewById(R.id.toolbar_custom_overlay_view_container);
        // Passing the group as parent with attach set to false keeps the layout params declared in
        // the XML, unlike addCustomToolbarView.
        View v = getLayoutInflater().inflate(res, group, false);
        v.setVisibility(View.GONE);
        group.addView(v);
        return v;
    }
}
