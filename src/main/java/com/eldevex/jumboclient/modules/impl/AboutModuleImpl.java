/*
 * Implements the About module. On initialization it adds a service tab to the tab navigation, and
 * on request it builds intents and fragments for legal and informational content. Terms and
 * conditions and privacy policy, each in a B2C and a B2B variant, open as ACTION_VIEW intents on
 * URLs read from string resources. In-app content opens in ContentInfoModuleActivity or a
 * ContentInfoModuleDetailNavigationFragment, each given a screen title and a content-type key from
 * resources. Every lookup uses the context and module provider inherited from AboutModule.
 */
package com.eldevex.jumboclient.modules.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.jumboclient.application.tabnavigation.TabNavigationModule;
import com.eldevex.jumboclient.application.tabnavigation.fragment.TabNavigationFragment;
import com.eldevex.jumboclient.application.tabnavigation.provider.TabMenuItemProvider;
import com.eldevex.jumboclient.modules.AboutModule;
import com.eldevex.jumboclient.modules.ui.activity.about.ContentInfoModuleActivity;
import com.eldevex.jumboclient.modules.ui.fragment.about.AboutTabNavigationFragment;
import com.eldevex.jumboclient.modules.ui.fragment.about.ContentInfoModuleDetailNavigationFragment;

public class AboutModuleImpl extends AboutModule {

    public AboutModuleImpl(Context context, ModuleProvider moduleProvider) {
        super(context, moduleProvider);
    }

    @Override
    public String getName() {
        return "About";
    }

    @Override
    public void stop() {

    }

    @Override
    public void start(Activity initializeActivity) {

    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        // The tab is registered only when the "TabNavigation" lookup returns a module; on null,
        // registration is skipped and initialization still completes.
        TabNavigationModule tabNavMod = (TabNavigationModule) moduleProvider
                .getModule("TabNavigation");
        if (tabNavMod != null) {
            TabMenuItemProvider tmip = new TabMenuItemProvider() {

                @Override
                public int getPriority() {
                    // Tab order comes from an integer resource, read on every call rather than
                    // fixed when the provider is built.
                    return context.getResources().getInteger(R.integer.menu_prio_about);
                }

                @Override
                public TabNavigationFragment getFragment() {
                    return AboutTabNavigationFragment.newInstance();
                }

                @Override
                public View getTabImageView(Context ctx, View view) {
                    View returnview = view;
                    // A view passed in is returned untouched, and only a freshly inflated view
                    // gets the service icon. Recycled views therefore need to be ones built by
                    // this method.
                    if (returnview == null) {
                        returnview = View.inflate(ctx, R.layout.tab_menuitem_image, null);
                        ImageView imageView = (ImageView) returnview
                                .findViewById(R.id.menu_item_image_view);
                        imageView.setImageResource(R.drawable.service_menu_icon);
                    }
                    return returnview;
                }

                @Override
                public boolean isSelectedTabForDeepLinkUri(Uri deepLinkUri) {
                    String deepLinkKey = deepLinkUri.getLastPathSegment();
                    // A URI with no path has no last segment, so this returns false instead of
                    // throwing. Only the link side is lowercased: if the resource held "info",
                    // last segments "Info" and "INFO" would both match.
                    return deepLinkKey != null && deepLinkKey.toLowerCase().equals(
                            context.getString(R.string.deeplink_prefix_menu));
                }

                @Override
                public Intent getDeeplinkDetailIntent(Context context, Uri deepLinkUri) {
                    // Returns null for every link, since this tab has no detail screen to open.
                    return null;
                }

                @Override
                public int getTabViewId() {
                    return R.id.button_tab_service;
                }
            };
            tabNavMod.register(tmip);
        }
    }


    @Override
    public void onUpgrade(final int newVersion, final int oldVersion) {

    }

    @Override
    public Intent getIntentToStartTermsAndConditionsForB2C() {
        // Terms and privacy intents are all built the same way: a URL string resource is parsed
        // into an ACTION_VIEW intent, and Android picks the app that handles it.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(context
                .getString(R.string.about_url_terms_and_conditions_b2c)));
    }

    @Override
    public Intent getIntentToStartTermsAndConditionsForB2B() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(context
                .getString(R.string.about_url_terms_and_conditions_b2b)));
    }

    @Override
    public Intent getIntentToStartPrivacyPolicyForB2C() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(context
                .getString(R.string.about_url_privacy_policy_b2c)));
    }

    @Override
    public Intent getIntentToStartPrivacyPolicyForB2B() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(context
                .getString(R.string.about_url_privacy_policy_b2b)));
    }

    @Override
    public Intent getIntentToStartNixInfoModuleActivity() {
        // The activity variants pass the title as a resource id and the content type as a resolved
        // string. The fragment variants below resolve both to strings.
        return ContentInfoModuleActivity.getStartIntent(
                context, R.string.service_screenTitle_aboutNix, context.getResources()
                        .getString(R.string.content_type_nixinfo));
    }

    @Override
    public Intent getIntentToStartPriceDisclaimerModuleActivity() {
        return ContentInfoModuleActivity.getStartIntent(
                context, R.string.service_screenTitle_priceDisclaimer, context.getResources()
                        .getString(R.string.content_type_price_disclaimer));
    }

    @Override
    public Intent getIntentToStartPromotionsDisclaimer() {
        return ContentInfoModuleActivity.getStartIntent(
                context, R.string.service_screenTitle_promotionDisclaimer, context.getResources()
                        .getString(R.string.content_type_promotion_disclaimer));
    }

    @Override
    public Fragment getNixInfoDetailNavigationFragment() {
        // Each call creates a new fragment, with the title and content-type key read from
        // resources at call time.
        return ContentInfoModuleDetailNavigationFragment.newInstance(
                context.getResources().getString(R.string.service_screenTitle_aboutNix),
                context.getResources().getString(R.string.content_type_nixinfo));
    }

    @Override
    public Fragment getPriceDisclaimerDetailNavigationFragment() {
        return ContentInfoModuleDetailNavigationFragment.newInstance(
                context.getResources().getString(R.string.service_screenTitle_priceDisclaimer),
                context.getResources().getString(R.string.content_type_price_disclaimer));
    }

    @Override
    public Fragment getNoShippingFeeDisclaimerDetailNavigationFragment() {
        // Follows the same pattern for the shipping-fee content type, using its own title
        // resource.
        return ContentInfoModuleDetailNavigationFragment.newInstance(
                context.getResources().getString(R.string.service_screenTitle_noShippingFeeDisclaimer),
                context.getResources().getString(R.string.content_type_shippingfeeinfo));
    }

}
