/*
 * Keeps an editable copy of a social list's title and description for a rename dialog, and enables
 * confirming only while the title is non-empty. The update is sent through the repository on the
 * view model's coroutine scope. Its outcome, or the dialog closing, goes out as a one-shot event,
 * so the view reacts to each one once.
 */
package com.obdalio.sociallist.view.listname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.network.core.CallResult
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.lists.repository.SocialListsRepository
import kotlinx.coroutines.launch

class UpdateListViewModel(private val socialList: SocialList, val repository: SocialListsRepository) : ViewModel() {

    val listName = MutableLiveData<String>(socialList.title)
    val listDescription = MutableLiveData<String?>(socialList.description)

    /**
     * The non-null assertion throws if listName is ever set to null, so the title should only be
     * set to strings, even empty ones.
     */
    val buttonEnabled: LiveData<Boolean> = listName.map { it!!.isNotEmpty() }

    val events = SingleLiveEvent<Event>()

    fun updateList() {
        // Returns without any event if the list has no id or the title is null, so the view gets
        // no feedback in those cases.
        val listId = socialList.id ?: return
        val title = listName.value ?: return

        // The event carries the title captured before launch but reads the description again on
        // completion. A success with a null value, or a failure with a null exception, emits no
        // event.
        viewModelScope.launch {
            val response = repository.updateList(listId, title, listDescription.value)

            (response as? CallResult.Success)?.value?.let { events.value = Event.ListUpdatedSuccessfully(title, listDescription.value) }
            (response as? CallResult.Failure)?.exception?.let { events.value = Event.ListUpdateFailed }
        }
    }

    fun closeDialog() {
        events.value = Event.ScreenClosed
    }

    sealed class Event {
        object ScreenClosed : Event()
        data class ListUpdatedSuccessfully(val name: String, val description: String?) : Event()
        object ListUpdateFailed : Event()

    }
}
