/*
 * Adds a toolbar view from the TabNavigation module's provider whenever content is set, and keeps
 * it current by observing that provider. setContentView builds the view and registers a
 * DataSetObserver that rebinds it on each change. onDestroy unregisters the observer registered
 * last.
 */
package com.eldevex.jumboclient.application.tabnavigation.activtiy;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.TabNavigationModule;
import com.eldevex.jumboclient.application.tabnavigation.provider.ToolbarViewProvider;

public abstract class BaseShoppingListActivity extends BaseToolbarActivity {

    private DataSetObserver toolbarUpdateObserver;

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // The provider is looked up on every call. When there is none, the content is still set,
        // but no toolbar view or observer is created.
        ToolbarViewProvider toolbarViewProvider =
                ((TabNavigationModule) CafClassWiring.getModuleProvider().getModule("TabNavigation"))
                        .getToolbarViewProvider();
        if (toolbarViewProvider != null) {
            final ViewGroup toolbarContainer = (ViewGroup) findViewById(R.id.toolbar_custom_view_container);
            final View slView = toolbarViewProvider.getView(null, this, toolbarContainer);
            // Gives the anonymous observer a final reference to the provider, since the local
            // above is not final.
            final ToolbarViewProvider provider = toolbarViewProvider;
            if (toolbarUpdateObserver != null) {
                toolbarViewProvider.unregisterObserver(toolbarUpdateObserver);
            }
            toolbarUpdateObserver = new DataSetObserver() {
                @SuppressWarnings("deprecation")
                @Override
                public void onChanged() {
                    // The index is looked up again on each change, so it follows slView if other
                    // children move. The child found there is passed back to getView as
                    // convertView.
                    final int shoppingListButtonIndex = toolbarContainer.indexOfChild(slView);
                    if (toolbarContainer.getChildCount() > shoppingListButtonIndex) {
                        View convertView = toolbarContainer.getChildAt(shoppingListButtonIndex);
                        provider.getView(convertView, BaseShoppingListActivity.this, toolbarContainer);
                    }
                }
            };

            // Each setContentView call registers a new observer, replacing the one registered
            // by an earlier call.
            toolbarViewProvider.registerObserver(toolbarUpdateObserver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToolbarViewProvider toolbarViewProvider =
                ((TabNavigationModule) CafClassWiring.getModuleProvider().getModule("TabNavigation"))
                        .getToolbarViewProvider();
        // Only the observer from the latest setContentView is kept, so that one is unregistered
        // here.
        if (toolbarUpdateObserver != null) {
            toolbarViewProvider.unregisterObserver(toolbarUpdateObserver);
        }
    }
}
