/*
 * Shows the account-conversion help screen as an animated overlay. On first creation the
 * background fades in, the content view slides up after a short delay, and the help fragment is
 * added when that slide starts. Closing runs the reverse: the background fades out and the content
 * slides down, and the real finish happens only once the slide-down ends. The fragment's OK
 * callback leads into that same animated finish.
 */
package com.eldevex.jumboclient.modules.ui.activity.account.editprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity
import com.eldevex.jumboclient.modules.ui.fragment.account.B2cToB2bConversionHelpInfoFragment
import com.obdalio.legacy.ui.R

/**
 * Shows the help info about converting a B2C account to a B2B account.
 */
class B2cToB2bConversionHelpInfoActivity: AbstractActivity(), B2cToB2bConversionHelpInfoFragment.EditProfileB2cToB2bConversionInfoFragmentListener {

	companion object {
		/**
		 * Used as the slide-in startOffset in milliseconds, so the content starts moving 200 ms
		 * after startAnimation is called.
		 */
		private const val ANIMATION_DELAY = 200
		
		fun getActivityIntent(context: Context): Intent {
			return Intent(context, B2cToB2bConversionHelpInfoActivity::class.java)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		setContentView(R.layout.register_help_info_activity)

		// Skipped on recreation, when the fragment manager restores the fragment from saved state,
		// so the slide-in and insertion are not replayed.
		if (savedInstanceState == null) {
			this.replaceAndAddFragmentToBackStack()
		}

		// Turns off the window enter transition, so the fade and slide animations on the views are
		// the only entry effect.
		overridePendingTransition(0, 0)
		val animation = AnimationUtils.loadAnimation(this, androidx.appcompat.R.anim.abc_fade_in)
		findViewById<View>(R.id.background)!!.startAnimation(animation)
		
	}
	
	private fun replaceAndAddFragmentToBackStack() {
		val fm = this.supportFragmentManager
		val fragments = fm.fragments

		// Runs only while no fragment is attached, so the slide and the insertion happen once.
		if (fragments.size == 0) {
			val animation = AnimationUtils.loadAnimation(this, com.obdalio.libraries.resources.R.anim.slide_in_up)
			animation.startOffset = ANIMATION_DELAY.toLong()

			findViewById<View>(R.id.contentView)!!.startAnimation(animation)

			animation.setAnimationListener(object : Animation.AnimationListener {
				// The fragment is added when the slide actually begins, after the offset;
				// executePendingTransactions attaches it at once, and commitAllowingStateLoss does
				// not throw if state was already saved.
				override fun onAnimationStart(animation: Animation) {
					// add fragments
					this@B2cToB2bConversionHelpInfoActivity.supportFragmentManager
						.beginTransaction()
						.replace(R.id.base_detail_fragment_container, B2cToB2bConversionHelpInfoFragment.newInstance())
						.commitAllowingStateLoss()
					this@B2cToB2bConversionHelpInfoActivity.supportFragmentManager.executePendingTransactions()
				}

				override fun onAnimationEnd(animation: Animation) {}
				override fun onAnimationRepeat(animation: Animation) {}
			})
		}
	}
	
	/**
	 * Any call to finish, including from onOkButtonPressed, first plays the exit animations; the
	 * activity closes only from the listener below.
	 */
	override fun finish() {
		val animation = AnimationUtils.loadAnimation(this, androidx.appcompat.R.anim.abc_fade_out)
		findViewById<View>(R.id.background)!!.startAnimation(animation)

		val theAnimation = AnimationUtils.loadAnimation(this, com.obdalio.libraries.resources.R.anim.slide_out_down)
		// Keeps the content at its slid-out position after the animation, instead of snapping back
		// before the activity is gone.
		theAnimation.fillAfter = true
		findViewById<View>(R.id.contentView)!!.startAnimation(theAnimation)
		theAnimation.setAnimationListener(object : Animation.AnimationListener {
			override fun onAnimationStart(animation: Animation) {}
			override fun onAnimationEnd(animation: Animation) {
				// Calls the base finish; calling this.finish here would start the exit animation
				// again.
				super@B2cToB2bConversionHelpInfoActivity.finish()
				// Turns off the system exit transition, since the views have already animated out.
				this@B2cToB2bConversionHelpInfoActivity.overridePendingTransition(0, 0)
			}
			override fun onAnimationRepeat(animation: Animation) {}
		})
	}

	/**
	 * Routes the fragment's OK through the animated finish.
	 */
	override fun onOkButtonPressed() {
		finish()
	}
}
