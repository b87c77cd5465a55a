/*
 * Connects the recipe feature to other modules at startup. The constructor stores the recipe class
 * factory in a static field of RecipeClassWiring, where later lookups through that class find it.
 * onInitialize registers a recipe tab with the "TabNavigation" module and ingredient item
 * providers with the "ShoppingList" module, each only when that module is found.
 * afterAllModulesInitialized then syncs recipe favourites if the "Accounts" module reports a
 * logged-in user. start and onUpgrade do nothing.
 */
package com.eldevex.jumboclient.modules.impl;

import android.app.Activity;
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
import com.eldevex.jumboclient.modules.RecipeModule;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.eldevex.jumboclient.modules.factory.recipes.DefaultRecipeClassFactory;
import com.eldevex.jumboclient.modules.factory.recipes.RecipeClassFactory;
import com.eldevex.jumboclient.modules.ui.activity.recipes.RecipeDetailsActivity;
import com.eldevex.jumboclient.modules.ui.classwiring.recipes.RecipeClassWiring;
import com.eldevex.jumboclient.modules.ui.fragment.recipes.RecipeSearchFragment;
import com.eldevex.jumboclient.modules.ui.provider.IngredientSLIProvider;
import com.eldevex.jumboclient.modules.ui.provider.IngredientSLIViewProvider;

public class RecipeModuleImpl extends RecipeModule {

    public RecipeModuleImpl(Context context, ModuleProvider moduleProvider, RecipeClassFactory recipeClassFactory) {
        super(context, moduleProvider);
        // The field is static, so each construction replaces the factory for all code that reads
        // it through RecipeClassWiring, not only this instance.
        RecipeClassWiring.recipeClassFactory = recipeClassFactory;
    }

    public RecipeModuleImpl(Context context, ModuleProvider moduleProvider) {
        // With no factory given, a DefaultRecipeClassFactory is built from the same context.
        this(context, moduleProvider, new DefaultRecipeClassFactory(context));
    }

    @Override
    public void onInitialize() {
        super.onInitialize();

        // getModule may return null when no module is registered under this name; the recipe tab
        // is then left out with no error.
        TabNavigationModule navModule = (TabNavigationModule) moduleProvider.getModule("TabNavigation");

        if (navModule != null) {
            TabMenuItemProvider tabMenuItemProvider = new TabMenuItemProvider() {
                @Override
                public int getPriority() {
                    // Uses the module's own context, read on every call, rather than a context
                    // passed in by the caller.
                    return RecipeModuleImpl.this.context.getResources().getInteger(R.integer.menu_prio_recipe);
                }

                @Override
                public TabNavigationFragment getFragment() {
                    // A new fragment is built on each call, with null as its argument.
                    return RecipeSearchFragment.newInstance(null);
                }

                @Override
                public View getTabImageView(Context context, View convertView) {
                    // Only a freshly inflated view gets the icon set; a non-null convertView is
                    // returned unchanged, so it must already carry the recipe icon.
                    if (convertView == null) {
                        convertView = View.inflate(context, R.layout.tab_menuitem_image, null);
                        ImageView imageView = (ImageView) convertView.findViewById(R.id.menu_item_image_view);
                        imageView.setImageResource(R.drawable.recipe_icon_menu);
                    }
                    return convertView;
                }

                @Override
                public boolean isSelectedTabForDeepLinkUri(Uri uri) {
                    String suffix = uri.getLastPathSegment();
                    // getLastPathSegment returns null for a URI with no path segments, which
                    // yields false here. The segment is lower-cased before the compare, so letter
                    // case in the URI does not matter as long as the resource string is lower
                    // case.
                    return suffix != null && suffix.toLowerCase().equals(RecipeModuleImpl.this.context.getString(R.string.deeplink_prefix_recipes));
                }

                @Override
                public Intent getDeeplinkDetailIntent(Context context, Uri uri) {
                    // The size check ensures getLastPathSegment is not null before toLowerCase is
                    // called on it.
                    if (uri.getPathSegments().size() > 0) {
                        String suffix = uri.getLastPathSegment().toLowerCase();
                        if (suffix.equals(context.getString(R.string.deeplink_prefix_recipes))) {
                            // The name of the query parameter also comes from resources; a URI
                            // without it gives no detail intent.
                            String id = uri.getQueryParameter(context.getString(R.string.deeplink_query_id));
                            if (id != null) {
                                return RecipeDetailsActivity.getActivityIntent(context, id);
                            }
                        }
                    }
                    // Null tells the caller that this URI has no recipe detail screen, whether the
                    // segment did not match or the id was missing.
                    return null;
                }

                @Override
                public int getTabViewId() {
                    return R.id.button_tab_recipes;
                }
            };
            navModule.register(tabMenuItemProvider);
        }

        // register shopping list item serializer and view providers
        ShoppingListModule slMod = (ShoppingListModule) moduleProvider.getModule("ShoppingList");
        // Ingredient items can be saved and shown in the shopping list only when that module
        // exists.
        if (slMod != null) {
            slMod.registerSLISerializerProvider(new IngredientSLIProvider());
            slMod.registerSLIViewProvider(new IngredientSLIViewProvider());
        }

    }

    @Override
    public void start(Activity activity) {
    }

    @Override
    public void afterAllModulesInitialized() {
        super.afterAllModulesInitialized();

        // The module is looked up through CafClassWiring's provider, not the injected
        // moduleProvider. The result is used without a null check, so an "Accounts" module must be
        // registered by this point.
        AccountModule accMod = (AccountModule) CafClassWiring.getModuleProvider().getModule("Accounts");
        if (accMod.isLoggedIn()) {
            // A sync runs only for a logged-in user, once all modules are initialized.
            RecipeClassWiring.getRecipeFavouriteDao().syncFavourites();
        }
    }

    @Override
    public void onUpgrade(int newVersion, int oldVersion) {
    }

}
