/*
 * Shows one disclaimer in a DisclaimerDetailFragment. newIntent stores the disclaimer type's
 * config value as an extra, and onCreate reads it back and adds the fragment to the nav_host
 * container.
 */
package com.obdalio.disclaimer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class DisclaimerActivity : AppCompatActivity() {

    companion object {
        private const val ARGUMENT_DISCLAIMER_TYPE = "disclaimerType"
        fun newIntent(context: Context, disclaimerType: DisclaimerType) =
            Intent(context, DisclaimerActivity::class.java).apply {
                // onCreate reads this extra back with getString under the same key.
                putExtra(ARGUMENT_DISCLAIMER_TYPE, disclaimerType.disclaimerConfig.value)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_disclaimer)

        // requireNotNull throws IllegalArgumentException when the activity was started without the
        // extra, so it must be launched through newIntent.
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.nav_host,
                DisclaimerDetailFragment.newInstance(requireNotNull(intent.extras?.getString(ARGUMENT_DISCLAIMER_TYPE)))
            )
            .commit()
    }
}
