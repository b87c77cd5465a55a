/*
 * Implements the promotions module. Construction installs a promotions factory into the static
 * PromotionsClassWiring field. Initialization adds a promotions tab to the tab navigation when
 * that module exists. The one-argument constructor uses the stateless
 * DefaultPromotionsClassFactory, and the other accepts a substitute factory. Deep links can select
 * the promotions tab but never open a detail screen.
 */
package com.eldevex.jumboclient.modules.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.jumboclient.application.tabnavigation.TabNavigationModule;
import com.eldevex.jumboclient.application.tabnavigation.fragment.TabNavigationFragment;
import com.eldevex.jumboclient.application.tabnavigation.provider.TabMenuItemProvider;
import com.eldevex.jumboclient.modules.PromotionsModule;
import com.eldevex.jumboclient.modules.factory.promotions.PromotionsClassFactory;
import com.eldevex.jumboclient.modules.factory.promotions.impl.DefaultPromotionsClassFactory;
import com.eldevex.jumboclient.modules.ui.classwiring.promotions.PromotionsClassWiring;
import com.eldevex.jumboclient.modules.ui.fragment.promotions.PromotionTabNavigationFragment;

public class PromotionsModuleImpl extends PromotionsModule {

    public PromotionsModuleImpl(Context context, ModuleProvider moduleProvider) {
        this(context, moduleProvider, new DefaultPromotionsClassFactory());
    }

    public PromotionsModuleImpl(Context context, ModuleProvider moduleProvider,
                                PromotionsClassFactory classFactory) {
        super(context, moduleProvider);
        // The assignment is static and process-wide, so a module constructed later replaces the
        // factory. It is set in the constructor and is therefore in place before any method of
        // this instance runs.
        PromotionsClassWiring.classFactory = classFactory;
    }


    @Override
    public void onUpgrade(final int newVersion, final int oldVersion) {

    }


    @Override
    public void onInitialize() {
        super.onInitialize();
        TabNavigationModule tabNavMod = (TabNavigationModule) moduleProvider
                .getModule("TabNavigation");
        // Without a module returned for "TabNavigation", no tab is added, and initialization still
        // completes.
        if (tabNavMod != null) {
            TabMenuItemProvider tmip = new TabMenuItemProvider() {

                @Override
                public int getPriority() {
                    return context.getResources().getInteger(R.integer.menu_prio_promotions);
                }

                @Override
                public TabNavigationFragment getFragment() {
                    return PromotionTabNavigationFragment.newInstance();
                }

                @Override
                public View getTabImageView(Context ctx, View view) {
                    View returnview = view;
                    // A passed-in view is reused as is; only a freshly inflated one gets the
                    // promotions icon.
                    if (returnview == null) {
                        returnview = View.inflate(ctx, R.layout.tab_menuitem_image, null);
                        ImageView imageView = (ImageView) returnview
                                .findViewById(R.id.menu_item_image_view);
                        imageView.setImageResource(R.drawable.promotions_menu_icon);
                    }
                    return returnview;
                }

                @Override
                public boolean isSelectedTabForDeepLinkUri(Uri deepLinkUri) {
                    String deepLinkKey = deepLinkUri.getLastPathSegment();
                    // A pathless URI has no last segment and gives false. Only the link is
                    // lowercased: if the resource held "deals", last segments "Deals" and "DEALS"
                    // would both match.
                    return deepLinkKey != null && deepLinkKey.toLowerCase().equals(
                            context.getString(R.string.deeplink_prefix_promotions));
                }

                @Override
                public Intent getDeeplinkDetailIntent(final Context context, Uri deepLinkUri) {
                    // Returns null for every link, since promotion links select the tab but have
                    // no detail screen.
                    return null;
                }

                @Override
                public int getTabViewId() {
                    return R.id.button_tab_promotions;
                }
            };
            tabNavMod.register(tmip);
        }

    }
}
