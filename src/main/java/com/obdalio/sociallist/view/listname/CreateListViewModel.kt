/*
 * Holds the form state for creating a new list and turns a create request into one of three
 * events. The layout binds the name and description, buttonEnabled follows the name, and
 * createList sends the current values through the repository on viewModelScope. The outcome
 * reaches the screen through listCreationEvent.
 */
package com.obdalio.sociallist.view.listname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.BaseArchViewModel
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.network.core.CallResult
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.lists.repository.SocialListsRepository
import kotlinx.coroutines.launch

class CreateListViewModel(
    val repository: SocialListsRepository,
    val accountDao: AccountDao,
) : BaseArchViewModel() {

    val listName = MutableLiveData("")
    val listDescription = MutableLiveData<String>()

    /**
     * Recomputed on each name change, so the initial empty string keeps the button disabled until
     * something is typed.
     */
    val buttonEnabled: LiveData<Boolean> = listName.map { name ->
        name.isNotEmpty()
    }

    val listCreationEvent = SingleLiveEvent<CreateListEvent>()

    fun finish() {
        listCreationEvent.value = CreateListEvent.OnFinishCreateList
    }

    fun createList() {
        // A null name returns before any request is launched.
        val name = listName.value ?: return
        viewModelScope.launch {
            val result = repository.createUserList(
                name,
                listDescription.value,
                accountDao.customerID ?: ""
            )
            if (result is CallResult.Success) {
                // A success carrying a null value emits no event.
                result.value?.let {
                    listCreationEvent.value = CreateListEvent.ListCreatedSuccessfully(it)
                }
            }
            if (result is CallResult.Failure && result.exception != null) {
                listCreationEvent.value = CreateListEvent.ListCreatedFailed
            }
        }
    }

    sealed class CreateListEvent {
        object OnFinishCreateList : CreateListEvent()

        data class ListCreatedSuccessfully(
            val socialList: SocialList
        ) : CreateListEvent()

        object ListCreatedFailed : CreateListEvent()
    }
}
