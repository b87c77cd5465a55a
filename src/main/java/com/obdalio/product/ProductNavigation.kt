/*
 * Contract for opening a promotion's screen from a given activity.
 */
package com.obdalio.product

import android.app.Activity
import com.obdalio.services.promotion.Promotion

interface ProductNavigation {
    fun navigateToPromotion(activity: Activity, promotion: Promotion)
}
