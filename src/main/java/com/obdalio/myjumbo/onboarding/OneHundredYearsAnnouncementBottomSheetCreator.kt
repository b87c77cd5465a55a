/*
 * Builds one bottom sheet dialog per instance that shows the announcement layout. The layout is
 * bound to an injected view model and to the dialog itself, so its dismiss action can close it.
 * showBottomSheet checks a shared-preferences flag and shows the sheet only while that flag is
 * unset.
 */
package com.obdalio.myjumbo.onboarding

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.myjumbo.databinding.DialogOneHundredYearsAnnouncementBinding
import com.obdalio.uicomponent.core.openInFullHeight
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OneHundredYearsAnnouncementBottomSheetCreator(
    private val context: Context,
    private val layoutInflater: LayoutInflater
) : KoinComponent {
    /**
     * Declared above the binding because property initializers run in order, and the binding's
     * dialog variable reads this field.
     */
    private val bottomSheetDialog = BottomSheetDialog(context)
    private val onboardingMakePublicListsViewModelOne: OneHundredYearsAnnouncementViewModel by inject()
    private val sharedPreferences: JumboSharedPreferences by inject()
    /**
     * Inflated without a parent, because the dialog's content view becomes its container once
     * shown.
     */
    private val bottomDialogBinding =
        DialogOneHundredYearsAnnouncementBinding.inflate(layoutInflater, null, false).apply {
            viewModel = onboardingMakePublicListsViewModelOne
            dialog = bottomSheetDialog
        }

    // The announcement is shown only once; the flag is stored after showing it.
    fun showBottomSheet() {
        if (sharedPreferences.hasShowOneHundredYearsAnnouncement) return
        bottomSheetDialog.openInFullHeight()
        bottomSheetDialog.setContentView(bottomDialogBinding.root)
        bottomSheetDialog.show()
        sharedPreferences.hasShowOneHundredYearsAnnouncement = true
    }
}
