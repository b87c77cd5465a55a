/*
 * Activity base that adds the toolbar view provider's custom view to the toolbar container once
 * content is set, and keeps that view up to date. It looks up the TabNavigationModule, asks the
 * provider for a first view, and registers an observer that asks again, passing the existing view,
 * whenever the provider reports a change. onDestroy unregisters that observer.
 */
package com.eldevex.jumboclient.application.tabnavigation.activity;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.TabNavigationModule;
import com.eldevex.jumboclient.application.tabnavigation.provider.ToolbarViewProvider;
import com.obdalio.legacy.ui.R;

public abstract class BaseShoppingListActivity extends BaseToolbarActivity {

    /**
     * Kept so onDestroy can unregister the same instance; otherwise the provider would keep
     * notifying a destroyed activity.
     */
    private DataSetObserver toolbarUpdateObserver;
    @Override
    public void setContentView(View rootView, ViewGroup.LayoutParams params) {
        super.setContentView(rootView, params);
        ModuleProvider provider = CafClassWiring.getModuleProvider();
        // The cast assumes the module stored under this name is a TabNavigationModule.
        TabNavigationModule module = ( TabNavigationModule ) provider.getModule(TabNavigationModule.MODULE_NAME);
        final ToolbarViewProvider viewProvider = module.getToolbarViewProvider();
        if (viewProvider != null) {
            final ViewGroup toolbarContainer = ( ViewGroup ) findViewById(R.id.toolbar_custom_view_container);
            // Null as the previous view marks this as the first request for the view.
            final View slView = viewProvider.getView(null, this, toolbarContainer);
            toolbarUpdateObserver = new DataSetObserver() {
                @Override public void onChanged() {
                    // If slView is not in the container, indexOfChild gives -1 and getChildAt(-1)
                    // gives null, so the provider again receives null as the previous view.
                    int childIndex = toolbarContainer.indexOfChild(slView);
                    if (toolbarContainer.getChildCount() > childIndex) {
                        View ownedView = toolbarContainer.getChildAt(childIndex);
                        viewProvider.getView(ownedView, BaseShoppingListActivity.this, toolbarContainer);
                    }
                }
            };
            viewProvider.registerObserver(toolbarUpdateObserver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ModuleProvider provider = CafClassWiring.getModuleProvider();
        TabNavigationModule module = ( TabNavigationModule ) provider.getModule(TabNavigationModule.MODULE_NAME);
        final ToolbarViewProvider viewProvider = module.getToolbarViewProvider();
        // The observer exists only if a provider was present when content was set; without this
        // check, no observer was ever registered.
        if(toolbarUpdateObserver != null) {
            viewProvider.unregisterObserver(toolbarUpdateObserver);
        }
    }
}
