/*
 * Hosts the unavailable-products screen. Callers build a launch intent that carries the model, and
 * on creation the activity lays out edge to edge and hands its intent extras to the navigation
 * graph as start arguments.
 */
package com.obdalio.feature.checkout.amendorder.unavailableproducts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.obdalio.feature.checkout.R

class UnavailableProductsActivity : AppCompatActivity() {
    companion object {
        /**
         * This extra key must match the argument name that
         * UnavailableProductsFragmentArgs.fromBundle reads, because the intent extras become the
         * graph's start arguments.
         */
        private const val UNAVAILABLE_PRODUCTS = "unavailableProducts"

        @JvmStatic
        fun newIntent(
            context: Context,
            unavailableProductsModel: UnavailableProductsModel
        ): Intent {
            return Intent(context, UnavailableProductsActivity::class.java)
                .putExtra(UNAVAILABLE_PRODUCTS, unavailableProductsModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unavailable_products)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        findNavController(R.id.nav_host_unavailable_products).setGraph(R.navigation.nav_unavailable_products, intent.extras)
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {}
}
