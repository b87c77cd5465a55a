/*
 * Turns taps in the list detail action sheet into calls on the shared ListDetailViewModel or into
 * Events for the hosting screen. Each handler reads or changes state held by listDetailViewModel,
 * may record a tracking call, posts at most one Event, and dismisses the dialog it was given. The
 * one exception is sharing without a web URL. showSearch is derived from the list LiveData, so it
 * is recomputed whenever the list emits.
 */
package com.obdalio.sociallist.view.bottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.services.lists.analytics.SocialListTrackingHelper
import com.obdalio.services.lists.analytics.locationSubtype
import com.obdalio.services.lists.data.SocialList
import com.obdalio.sociallist.view.listdetail.ListDetailViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ListDetailBottomActionsSheetViewModel(
    val listDetailViewModel: ListDetailViewModel,
) : ViewModel(), KoinComponent {

    private val trackingHelper by inject<SocialListTrackingHelper>()

    /**
     * Only recomputed when list emits, so a change to searchModeEnabled alone does not update it;
     * search mode on with 0 products gives false.
     */
    val showSearch: LiveData<Boolean> = listDetailViewModel.list.map {
        listDetailViewModel.searchModeEnabled && it.totalProducts > 0
    }

    val event = SingleLiveEvent<Event>()

    fun onOptionMakePublicClicked(dialog: BottomSheetDialog, buttonText: String) {
        // When privacy can be toggled directly, the list view model does it; otherwise the opt-in
        // sheet is requested first and the tap is tracked with the button label.
        if (listDetailViewModel.canToggleListPrivacy) {
            listDetailViewModel.onToggleListPrivacy()
        } else {
            event.value = Event.NavigateToOptInModal
            trackingHelper.trackMakePublicMenuOptionClicked(buttonText)
        }
        dialog.dismiss()
    }

    fun onOptionEditListNameClicked(dialog: BottomSheetDialog) {
        listDetailViewModel.editListName()
        dialog.dismiss()
    }

    fun onOptionAddLabelClicked(dialog: BottomSheetDialog) {
        // Assumes the list has loaded; the !! throws if list holds no value yet.
        event.value = Event.NavigateToLabelActivity(
            listDetailViewModel.list.value!!,
            listDetailViewModel.isLabelListEmpty,
            listDetailViewModel.labels,
        )
        dialog.dismiss()
    }

    fun onOptionChangeQuantitiesClicked(dialog: BottomSheetDialog) {
        val socialList = listDetailViewModel.list.value!!
        // A missing id or location subtype becomes an empty string, so the event always carries
        // non-null values.
        event.value = Event.ChangeQuantitiesClicked(socialList.id ?: "", socialList.locationSubtype() ?: "")
        trackingHelper.trackOnChangeQuantityClicked()
        dialog.dismiss()
    }

    fun onShareUrlClicked(dialog: BottomSheetDialog) {
        val socialList = listDetailViewModel.list.value!!
        // Without a web URL, no event is posted and the sheet stays open.
        val link = socialList.webUrl ?: return
        event.value = Event.ShareLink(link, socialList.title)
        dialog.dismiss()
    }

    fun onOptionSearchInListClicked(dialog: BottomSheetDialog) {
        event.value = Event.SearchInListClicked
        dialog.dismiss()
    }

    fun onOptionDeleteListClicked(dialog: BottomSheetDialog) {
        // Public and private lists get separate delete events, so the screen can handle each
        // differently.
        event.value = if (listDetailViewModel.isListPublic) Event.DeletePublicListClicked else Event.DeletePrivateListClicked
        dialog.dismiss()
    }

    fun onReportListClicked(dialog: BottomSheetDialog) {
        event.value = Event.ReportListClicked
        dialog.dismiss()
    }

    /**
     * Actions the hosting screen performs in response to the handlers above.
     */
    sealed class Event {
        data class ShareLink(val link: String, val title: String) : Event()
        data class NavigateToLabelActivity(val socialList: SocialList, val isLabelListEmpty: Boolean, val selectedLabels: List<String>) : Event()
        object NavigateToOptInModal : Event()
        object DeletePrivateListClicked : Event()
        object DeletePublicListClicked : Event()
        object ReportListClicked : Event()
        object SearchInListClicked : Event()
        data class ChangeQuantitiesClicked(val listId: String, val listLocationSubtype: String) : Event()
    }
}
