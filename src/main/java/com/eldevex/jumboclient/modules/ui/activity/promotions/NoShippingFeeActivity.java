/*
 * Runs the no-shipping-fee promotion flow as a stack of detail fragments. On a fresh start it
 * tracks the page and adds NoShippingFeeDetailFragment. When that fragment reports a chosen
 * promotion, the activity logs an event and adds a PromotionDetailsFragment filtered by the
 * promotion's id. A disclaimer click adds a fragment supplied by the "About" module. Every create
 * registers the activity with the e-commerce manager as an observer.
 */
package com.eldevex.jumboclient.modules.ui.activity.promotions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.modules.AboutModule;
import com.eldevex.jumboclient.modules.domain.data.products.ProductSearchOption;
import com.eldevex.jumboclient.modules.domain.data.promotions.Promotion;
import com.eldevex.jumboclient.modules.domain.data.promotions.PromotionPeriod;
import com.eldevex.jumboclient.modules.ui.classwiring.ecommerce.EComClassWiring;
import com.eldevex.jumboclient.modules.ui.fragment.promotions.NoShippingFeeDetailFragment;
import com.eldevex.jumboclient.modules.ui.fragment.promotions.PromotionDetailsFragment;

/**
 * Activity showing the no shipping fee promotions and their details.
 */
public class NoShippingFeeActivity extends
		BasePromotionDetailsActivity implements NoShippingFeeDetailFragment.PromotionSelectedListener{

	public static Intent getIntentToStartActivity(final Context context) {
		final Intent intent = new Intent(context, NoShippingFeeActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The page view and the first fragment are skipped when state is being restored, so a
        // recreated activity neither counts the view twice nor stacks a second list fragment.
        if(null==savedInstanceState) {
            getTracker().trackPage(R.string.myJumbo_view_deliveryPromotion);
		    addDetailNavigationFragment(NoShippingFeeDetailFragment.newInstance());
        }
        //observing to promotions data
		EComClassWiring.getClassFactory().getEComManager().addObserver(this);
	}
	
	@Override
	public void onPromotionSelected(final Promotion promotion, PromotionPeriod promotionPeriod) {		
	    // The event uses the promotion name as its label and a fixed value of 0.
	    getTracker().trackEvent(new AnalyticsEvent(
            getString(R.string.shoppingList_category_shoppingList),
            getString(R.string.shoppingList_action_promo_noshippingFee_group),
            promotion.getName(), 0));
				
		// The search option carries only the promotion id, which limits the details fragment's
		// product search to that promotion.
		ProductSearchOption searchOption = new ProductSearchOption();
        searchOption.setPromotionId(promotion.getId());
		addDetailNavigationFragment(PromotionDetailsFragment.newInstance(searchOption, promotion, false), "promotion_details_fragment");
        // The tracked page path is the details view string plus "/" plus the promotion name.
        getTracker().trackPage(getString(R.string.myJumbo_view_deliveryPromotionDetails) + "/" + promotion.getName());
	}

	@Override
	public void onDisclaimerClicked() {
		AboutModule aboutModule = (AboutModule)CafClassWiring.getModuleProvider().getModule("About");
		addDetailNavigationFragment(aboutModule.getNoShippingFeeDisclaimerDetailNavigationFragment());
        getTracker().trackPage(getString(R.string.service_view_noShippingFee));
	}
}
