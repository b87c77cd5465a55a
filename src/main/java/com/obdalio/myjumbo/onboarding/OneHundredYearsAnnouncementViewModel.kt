/*
 * Handles the announcement's dismiss action by closing the given dialog, then recording a dismiss
 * event through the injected tracking helper.
 */
package com.obdalio.myjumbo.onboarding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obdalio.myjumbo.analytics.MyJumboTrackingHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OneHundredYearsAnnouncementViewModel : KoinComponent {
    private val trackingHelper: MyJumboTrackingHelper by inject()
    fun onDismiss(dialog: BottomSheetDialog) {
        dialog.dismiss()
        trackingHelper.trackPublicListOnboardingDismiss()
    }
}
