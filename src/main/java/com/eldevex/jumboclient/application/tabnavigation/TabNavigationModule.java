/*
 * Module named TabNavigation that, when started, opens the navigation home activity and acts as a
 * registry for tab menu item providers and a single toolbar view provider. Other code registers
 * providers through register and setToolbarViewProvider, and tab screens read them back through
 * getMenuItems and getToolbarViewProvider.
 */
package com.eldevex.jumboclient.application.tabnavigation;

import android.app.Activity;
import android.content.Context;

import com.eldevex.framework.caf.modulestructure.BaseModule;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.jumboclient.application.tabnavigation.provider.TabMenuItemProvider;
import com.eldevex.jumboclient.application.tabnavigation.provider.ToolbarViewProvider;
import com.eldevex.jumboclient.modules.utils.SortedArrayList;
import com.obdalio.view.NavigationHomeActivity;

/**
 * Launches the navigation tab activity and holds the registered tab menu items and toolbar view provider.
 */
public class TabNavigationModule extends BaseModule {

    public static final String MODULE_NAME = "TabNavigation";

    /**
     * Menu item providers kept sorted by priority, so tab order follows the priority values rather
     * than registration order.
     */
    private final SortedArrayList<TabMenuItemProvider> menuItems;
    /**
     * Stays null until setToolbarViewProvider is called, so readers must check for null.
     */
    private ToolbarViewProvider toolbarViewProvider;

    public TabNavigationModule(final Context context, final ModuleProvider moduleProvider) {
        super(context, moduleProvider);
        // The comparator puts lower priority values first: priorities 3 and 1 compare as 3 - 1 =
        // 2, so 1 comes before 3.
        this.menuItems = new SortedArrayList<>((t1, t2) -> t1.getPriority() - t2.getPriority());
    }

    /**
     * Launches the navigation tab activity.
     */
    @Override
    public void start(Activity activity) {
        activity.startActivity(NavigationHomeActivity.Companion.newIntent(activity));
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @Override
    public void stop() {
    }

    @Override
    public void onUpgrade(final int oldVersion, final int newVersion) {
    }

    public synchronized void register(final TabMenuItemProvider item) {
        this.menuItems.addInOrder(item);
    }

    /**
     * Returns the module's own list, not a copy, so later registrations show up in it.
     */
    public SortedArrayList<TabMenuItemProvider> getMenuItems() {
        return this.menuItems;
    }

    public ToolbarViewProvider getToolbarViewProvider() {
        return this.toolbarViewProvider;
    }

    /**
     * Only one toolbar provider is held, so a second call replaces the first.
     */
    public synchronized void setToolbarViewProvider(final ToolbarViewProvider toolbarViewProvider) {
        this.toolbarViewProvider = toolbarViewProvider;
    }
}
