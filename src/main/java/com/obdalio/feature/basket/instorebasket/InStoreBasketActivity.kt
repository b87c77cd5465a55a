/*
 * Shows the in-store basket screen from a single layout and reports a screen view to analytics;
 * other code starts it through the intent built by newIntent.
 */
package com.obdalio.feature.basket.instorebasket

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.feature.basket.R

import kotlin.jvm.JvmStatic

import org.koin.android.ext.android.inject

class InStoreBasketActivity: AppCompatActivity() {

    val analytics : FirebaseAnalyticsHelper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_store_basket)
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume rather than onCreate, so a view is tracked again each time the
        // screen returns to the foreground.
        analytics.trackScreen(this, "checkout", "voor in de winkel", "winkellijst")

    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, InStoreBasketActivity::class.java)
        }
    }
}
