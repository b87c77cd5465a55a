/*
 * Hosts the basket screen: onCreate sets the layout that holds the content, and callers start the
 * Intent from newIntent to open it.
 */
package com.obdalio.feature.basket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class BasketActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context) =
            Intent(context, BasketActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basket)
    }
}
