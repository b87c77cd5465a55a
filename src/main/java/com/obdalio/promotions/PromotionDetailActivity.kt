/*
 * Opens a promotion's detail screen. newIntent packs a Promotion into the intent extras, and
 * onCreate unpacks it and passes its id and name as start arguments to the navigation graph hosted
 * in the layout.
 */
package com.obdalio.promotions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import com.obdalio.promotions.detail.PromotionDetailFragmentArgs
import com.obdalio.services.promotion.Promotion

class PromotionDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotion_detail)
        // The layout must be inflated first, because the controller is found through the nav host
        // view inside it.
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // Launching the activity without this extra, rather than through newIntent, throws here.
        val promotion = intent.extras?.getParcelable<Promotion>(ARG_PROMOTION)
            ?: throw IllegalArgumentException("Missing parameter '$ARG_PROMOTION'")
        val bundle = PromotionDetailFragmentArgs(promotion.id, promotion.name).toBundle()
        navController.setGraph(R.navigation.nav_promotion_details, bundle)
        title = getString(R.string.promotion_detail_screen_title)
    }

    companion object {
        private const val ARG_PROMOTION = "promotion"

        fun newIntent(context: Context, promotion: Promotion) =
            Intent(context, PromotionDetailActivity::class.java).apply {
                putExtra(ARG_PROMOTION, promotion)
            }
    }
}
