/*
 * Backs the sheet that asks the user to opt in to social lists before a list is made public.
 * Opting in disables the confirm button and saves the opt-in through accountDao in a coroutine. On
 * success it toggles the list's privacy on the shared ListDetailViewModel and closes the sheet. On
 * failure it posts an error event and re-enables the button.
 */
package com.obdalio.sociallist.view.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.services.lists.analytics.SocialListTrackingHelper
import com.obdalio.sociallist.view.listdetail.ListDetailViewModel
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class SocialListOptInBottomSheetViewModel(
    val accountDao: AccountDao,
    val listDetailViewModel: ListDetailViewModel,
) : CoroutineBaseViewModel() {

    val event = SingleLiveEvent<Event>()

    private val trackingHelper by inject<SocialListTrackingHelper>()

    fun onOpenTermsAndConditionsLink() {
        event.value = Event.OpenExternalLink(TERMS_AND_CONDITIONS_URL)
        trackingHelper.trackSocialListOptInTermsLinkClicked()
    }

    fun onOptInAndMakeListPublic(dialog: BottomSheetDialog, button: MaterialButton) {
        // Disabled before the save starts so repeated taps cannot launch overlapping opt-in
        // requests.
        button.isEnabled = false
        launch {
            val optInUpdated = accountDao.setSocialListOptIn(true)
            if (optInUpdated) {
                listDetailViewModel.onToggleListPrivacy()
                dialog.dismiss()
            } else {
                event.value = Event.OnOptInError
                button.isEnabled = true
            }
        }
    }

    sealed class Event {
        data class OpenExternalLink(val url: String) : Event()
        object OnOptInError : Event()
    }
}
