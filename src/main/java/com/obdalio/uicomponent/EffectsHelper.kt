/*
 * Small helpers for vibration and haptic feedback.
 */
package com.obdalio.uicomponent

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.content.ContextCompat

fun vibrate(context: Context, length: Long = 50L) {
	// Does nothing when the device provides no Vibrator service.
	val vibrator = ContextCompat.getSystemService(context, Vibrator::class.java)
		?: return
	// API 26+ uses a one-shot effect with amplitude 50 (of 1–255); older devices only take a
	// duration.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
		vibrator.vibrate(
			VibrationEffect.createOneShot(
				length,
				50
			)
		)
	} else {
		@Suppress("DEPRECATION")
		vibrator.vibrate(length)
	}
}

fun hapticFeedback(view: View) {
	view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
}
