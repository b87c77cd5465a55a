/*
 * Handles the two actions of the onboarding sheet. Each one dismisses the dialog it is given and
 * records its own tracking event. Only "view more" also emits an OpenViewMore event carrying the
 * fixed content page id, which observers of openViewMore receive.
 */
package com.obdalio.myjumbo.onboarding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.myjumbo.MyJumboTrackingHelper
import org.koin.core.component.KoinComponent

class OnboardingMakePublicListsViewModel : KoinComponent {

    private val trackingHelper: MyJumboTrackingHelper by lazy { getKoin().get<MyJumboTrackingHelper>() }

    val openViewMore = SingleLiveEvent<Event>()

    fun onViewMore(dialog: BottomSheetDialog) {
        dialog.dismiss()
        trackingHelper.trackPublicListOnboardingViewMore()
        // Emitted after the dismiss and the tracking call.
        openViewMore.value = Event.OpenViewMore(VIEW_MORE_CONTENT_PAGE_ID)
    }

    fun onDismiss(dialog: BottomSheetDialog) {
        dialog.dismiss()
        trackingHelper.trackPublicListOnboardingDismiss()
    }

    sealed class Event {
        data class OpenViewMore(val contentPageId: String) : Event()
    }
}

const val VIEW_MORE_CONTENT_PAGE_ID = "product-lists"
