package com.eldevex.jumboclient.modules.ui.activity.promotions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.modules.domain.data.products.ProductSearchOption;
import com.eldevex.jumboclient.modules.domain.data.promotions.Promotion;
import com.eldevex.jumboclient.modules.ui.fragment.promotions.PromotionDetailsFragment;

/**
 * Activity containing a specific promotion details
 * 
 */
public class PromotionDetailsActivity extends
		BasePromotionDetailsActivity {

	/**
	 * Promotion extra to send the Promotion Model Object to the Details
	 * Activity
	 */
	private static final String PROMOTION_EXTRA = "promotion_extra";
	
	private static final String PROMOTION_PERIOD_EXTRA = "promotion_period_extra";
	
	
	private Promotion mPromotion;

	/**
	 * Returns intent to start launch Promotion Details Activity.
	 * 
	 * @param context
	 *            the context
	 * @param promotion
	 *            the promotion object.
	 * @return promotion details activity intent.
	 */
	public static Intent getIntentToStartActivity(final Context context,
			final Promotion promotion) {
		final Intent intent = new Intent(context, PromotionDetailsActivity.class);

		// onCreate reads this extra with no fallback, so this factory is the way to start the
		// activity.
		intent.putExtra(PROMOTION_EXTRA, promotion);
		return intent;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Read on every creation, including recreation, because mPromotion is not kept in the
		// saved state.
		mPromotion = (Promotion) getIntent().getExtras().get(
				PROMOTION_EXTRA);
		setTitle(mPromotion.getName());
		
		ProductSearchOption searchOption = new ProductSearchOption();
        searchOption.setPromotionId(mPromotion.getId());
        // On recreation the fragment manager restores the details fragment, so it is added only
        // the first time.
        if(savedInstanceState == null) {
            addDetailNavigationFragment(PromotionDetailsFragment.newInstance(searchOption, mPromotion, false), "promotion_details_fragment");
        }
        // The page name is built from the promotion name. Empty names are not tracked, and neither
        // are rotations.
        if(savedInstanceState == null && !TextUtils.isEmpty(mPromotion.getName())) {
            getTracker().trackPage(getString(R.string.promotions_view_promotionDetail) + "/" + mPromotion.getName());
        }
	}

}
