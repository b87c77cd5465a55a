package com.obdalio.onboarding.swipe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.obdalio.onboarding.R
import com.obdalio.onboarding.databinding.ActivitySwipeOnboardingBinding

/**
 * Explains swiping on list items in three steps (nav_graph_swipe_onboarding). The toolbar's up
 * button and the last step's button close it.
 */
class SwipeOnboardingActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySwipeOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySwipeOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.swipeToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.swipeToolbar.setNavigationOnClickListener { finish() }
        // Setting the graph again after recreation restores the saved back stack.
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.setGraph(R.navigation.nav_graph_swipe_onboarding)
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, SwipeOnboardingActivity::class.java)
    }
}
