/*
 * Implements the product module. Construction installs a product factory into the static
 * ProductClassWiring field. Initialization hooks products into the tab navigation and shopping
 * list modules, and a later hook syncs favourite products for a logged-in user. The product tab's
 * provider also turns deep links into either a product detail screen or a tag-filtered product
 * list. The one-argument constructor supplies DefaultProductClassFactory, and the other lets a
 * caller substitute a factory.
 */
package com.eldevex.jumboclient.modules.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.jumboclient.application.tabnavigation.TabNavigationModule;
import com.eldevex.jumboclient.application.tabnavigation.fragment.TabNavigationFragment;
import com.eldevex.jumboclient.application.tabnavigation.provider.TabMenuItemProvider;
import com.eldevex.jumboclient.modules.AccountModule;
import com.eldevex.jumboclient.modules.ProductModule;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.eldevex.jumboclient.modules.factory.products.ProductClassFactory;
import com.eldevex.jumboclient.modules.factory.products.impl.DefaultProductClassFactory;
import com.eldevex.jumboclient.modules.ui.activity.products.ProductDetailsActivity;
import com.eldevex.jumboclient.modules.ui.activity.products.ProductListTagActivity;
import com.eldevex.jumboclient.modules.ui.activity.products.ProductReplacePopupActivity;
import com.eldevex.jumboclient.modules.ui.classwiring.products.ProductClassWiring;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductTabNavigationFragment;
import com.eldevex.jumboclient.modules.ui.provider.ProductSLIProvider;
import com.eldevex.jumboclient.modules.ui.provider.ProductSLIViewProvider;

public class ProductModuleImpl extends ProductModule {

    public static final String MODULE_NAME = "ProductModule";

    public ProductModuleImpl(Context context, ModuleProvider moduleProvider) {
        this(context, moduleProvider, new DefaultProductClassFactory(context));
    }

    public ProductModuleImpl(Context context, ModuleProvider moduleProvider,
            ProductClassFactory productClassFactory) {
        super(context, moduleProvider);
        // The assignment is static and process-wide, so the most recently constructed module wins.
        // Because it happens in the constructor, it is in place before any method of this instance
        // runs.
        ProductClassWiring.productClassFactory = productClassFactory;
    }

    @Override
    public void onUpgrade(final int newVersion, final int oldVersion) {

    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        TabNavigationModule tabNavMod = (TabNavigationModule) moduleProvider
                .getModule("TabNavigation");
        if (tabNavMod != null) {
            TabMenuItemProvider tmip = new TabMenuItemProvider() {

                @Override
                public int getPriority() {
                    // Priority is read from an integer resource on each call.
                    return context.getResources().getInteger(R.integer.menu_prio_product);
                }

                @Override
                public TabNavigationFragment getFragment() {
                    return ProductTabNavigationFragment.newInstance();
                }

                @Override
                public View getTabImageView(Context ctx, View view) {
                    View returnview = view;
                    // Recycled views are returned as given; only a newly inflated view gets the
                    // product icon.
                    if (returnview == null) {
                        returnview = View.inflate(ctx, R.layout.tab_menuitem_image, null);
                        ImageView imageView = (ImageView) returnview
                                .findViewById(R.id.menu_item_image_view);
                        imageView.setImageResource(R.drawable.product_menu_icon);
                    }
                    return returnview;
                }

                @Override
                public boolean isSelectedTabForDeepLinkUri(Uri deepLinkUri) {
                    String deepLinkKey = deepLinkUri.getLastPathSegment();
                    // A null last segment yields false, and only the link side is lowercased
                    // before comparing.
                    return deepLinkKey != null && deepLinkKey.toLowerCase().equals(
                            context.getString(R.string.deeplink_prefix_products));
                }

                @Override
                public Intent getDeeplinkDetailIntent(Context context, Uri deepLinkUri) {
                    // A non-empty path guarantees getLastPathSegment is non-null, so the
                    // toLowerCase calls below cannot fail on a pathless link. From here on, the
                    // context used is the method parameter, which shadows the module's field.
                    if (deepLinkUri.getPathSegments().size() > 0) {
                        String tag = deepLinkUri.getQueryParameter(context.getString(R.string.deeplink_query_tag));
                        String productId = deepLinkUri.getQueryParameter(context.getString(R.string.deeplink_query_id));
                        // An id wins over a tag. Take a link whose last segment matches the
                        // products prefix and which carries an id value 123 and a tag value abc,
                        // under the query names held in resources: it opens details for 123. With
                        // only the tag it opens the list for abc. With neither, or with another
                        // last segment, control falls through to null.
                        if (deepLinkUri.getLastPathSegment().toLowerCase()
                                .equals(context.getString(R.string.deeplink_prefix_products)) &&
                                productId != null) {

                            // Make a fake product Object
                            Product formalProduct = new Product();
                            // The placeholder Product carries only its id; every other field stays
                            // as the no-argument constructor leaves it.
                            formalProduct.setId(productId);

                            return ProductDetailsActivity.getActivityIntent(context, formalProduct,
                                    true, ProductDetailsActivity.COLLECTIONS_MODE.DISPLAY_AND_CLICK);

                        }
                        else if (deepLinkUri.getLastPathSegment().toLowerCase()
                                .equals(context.getString(R.string.deeplink_prefix_products)) &&
                                tag != null) {

                            return ProductListTagActivity.getIntentToStartActivity(context, tag);

                        }
                    }
                    // Null means the link maps to neither a product detail nor a tag list screen.
                    return null;
                }

                @Override
                public int getTabViewId() {
                    return R.id.button_tab_products;
                }
            };
            tabNavMod.register(tmip);
        }



        // Product serializer and view providers are registered for shopping-list entries only when
        // a "ShoppingList" module is returned. Otherwise products get no shopping-list support and
        // initialization continues.
        ShoppingListModule shoppingListModule = (ShoppingListModule) moduleProvider
                .getModule("ShoppingList");
        if (shoppingListModule != null) {
            shoppingListModule.registerSLISerializerProvider(new ProductSLIProvider());
            shoppingListModule.registerSLIViewProvider(new ProductSLIViewProvider());
        }

    }

    @Override
    public Intent getIntentToProductReplace(Context ctx, String itemTitle) {
        // Delegates to the popup activity, passing the caller's context and item title.
        return ProductReplacePopupActivity.getStartIntent(ctx, itemTitle);
    }

    @Override
    public void afterAllModulesInitialized() {
        super.afterAllModulesInitialized();
        // Accounts is looked up through CafClassWiring's module provider rather than the
        // moduleProvider field. isLoggedIn is then called without a null check, so a module named
        // "Accounts" must be registered. Favourites are synced only when an account is logged in.
        AccountModule accountModule = (AccountModule) CafClassWiring.getModuleProvider()
                .getModule("Accounts");
        if (accountModule.isLoggedIn()) {
            ProductClassWiring.getFavouriteProductDao().syncFavourites();
        }
    }
}
