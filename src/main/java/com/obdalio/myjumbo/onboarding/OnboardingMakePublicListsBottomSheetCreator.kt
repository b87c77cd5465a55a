/*
 * Builds and shows the onboarding bottom sheet about making lists public. Construction creates the
 * dialog, fetches the view model from Koin and inflates a data-bound layout that holds both. The
 * layout can then pass this dialog to the view model's handlers. Callers observe openViewMore to
 * react to "view more", and showBottomSheet displays the sheet and records that it was shown.
 */
package com.obdalio.myjumbo.onboarding

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.myjumbo.databinding.DialogOnboardingMakePublicListsBinding
import com.obdalio.service.legacy.preferences.JumboSharedPreferences
import com.obdalio.uicomponent.core.openInFullHeight
import org.koin.core.component.KoinComponent

class OnboardingMakePublicListsBottomSheetCreator(
    private val context: Context,
    private val layoutInflater: LayoutInflater
) : KoinComponent {

    private val bottomSheetDialog = BottomSheetDialog(context)

    private val onboardingMakePublicListsViewModel: OnboardingMakePublicListsViewModel by lazy {
        getKoin().get()
    }

    private val sharedPreferences: JumboSharedPreferences by lazy {
        getKoin().get()
    }

    /**
     * This initializer reads the lazy view model, so the view model is fetched during
     * construction, and it is the same instance the binding below gets.
     */
    val openViewMore: SingleLiveEvent<OnboardingMakePublicListsViewModel.Event> =
        onboardingMakePublicListsViewModel.openViewMore

    /**
     * Inflated with no parent; it is attached only when showBottomSheet sets it as the dialog
     * content.
     */
    private val bottomDialogBinding = DialogOnboardingMakePublicListsBinding.inflate(layoutInflater, null, false).apply {
        viewModel = onboardingMakePublicListsViewModel
        dialog = bottomSheetDialog
    }

    fun showBottomSheet() {
        bottomSheetDialog.openInFullHeight()
        bottomSheetDialog.setContentView(bottomDialogBinding.root)
        bottomSheetDialog.show()

        // Set right after showing, whichever way the sheet is later closed.
        sharedPreferences.hasShowMakePublicListOnboarding = true
    }

}
