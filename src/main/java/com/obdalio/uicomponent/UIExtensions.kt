/*
 * Converts dimensions to whole pixels on Resources.
 */
package com.obdalio.uicomponent

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

fun Resources.dpToPx(dp: Int): Int {
	// At density 2.0, 16 dp scales to 32 px.
	return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics)
		.roundToInt()
}

fun Resources.dimenToPx(dimenResource: Int): Int {
	// getDimension already yields pixels, so this only rounds it.
	return TypedValue.applyDimension(
		TypedValue.COMPLEX_UNIT_PX,
		getDimension(dimenResource),
		displayMetrics
	).roundToInt()
}
