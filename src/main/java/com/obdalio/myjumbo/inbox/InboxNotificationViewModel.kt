/*
 * Backs an inbox screen by merging the notification streams of every provider from the factory
 * into one list, sorted newest first and exposed as LiveData with an empty-state flag. Providers
 * are initialised when the view model is built and destroyed when it is cleared. User actions find
 * items by position in the latest emitted list and forward them to each provider. One-off outcomes
 * go out through the single-live-event stream.
 */
package com.obdalio.myjumbo.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.utils.EmptyCoroutineExceptionHandler
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.myjumbo.config.MyJumboConfigFactory
import com.obdalio.notification.JumboNotification
import com.obdalio.notification.NotificationFactory
import com.obdalio.notification.NotificationProvider
import com.obdalio.services.shoppingmode.ShoppingModeState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class InboxNotificationViewModel(
    private val shoppingModeState: ShoppingModeState,
    private val myJumboConfigFactory: MyJumboConfigFactory,
    private val accountDao: AccountDao,
    notificationFactory: NotificationFactory
) : CoroutineBaseViewModel(), BottomSheetActions {

    sealed class Event {
        object OnMarkedAllAsRead : Event()
        data class OnNavigateToInboxDetail(val item: JumboNotification) : Event()
    }

    val events = SingleLiveEvent<Event>()
    private val notificationProviders: List<NotificationProvider> =
        notificationFactory.getNotificationProviders()

    /**
     * The combine emits only after every provider flow has emitted once. For example, [a dated 5]
     * and [b dated 9] merge to [b, a].
     */
    private val notifications =
        combine(*notificationProviders.map { it.notifications }.toTypedArray()) { notificationList ->
            notificationList
                .flatMap { it.map(::InboxItemViewModel) }
                .sortedByDescending { it.date }
        }.asLiveData()

    val inboxListItems: LiveData<List<InboxItemViewModel>> = notifications

    val showEmptyListItemScreen: LiveData<Boolean> = notifications.map { it.isEmpty() }

    init {
        notificationProviders.forEach(NotificationProvider::onInit)
    }

    /**
     * Re-evaluates on each app mode emission. Login state is read at that moment, so a login
     * change alone does not emit.
     */
    fun isNotificationsButtonEnabled(): LiveData<Boolean> =
        shoppingModeState.currentAppMode.map { mode ->
            myJumboConfigFactory.getMyJumboConfig(
                mode,
                accountDao.isLoggedIn
            ).isNotificationsButtonEnabled
        }.asLiveData()

    fun onItemSelected(position: Int) {
        markMessageAsReadAndNavigateToInboxDetail(position)
    }

    override fun onCleared() {
        notificationProviders.forEach(NotificationProvider::onDestroy)
        super.onCleared()
    }

    fun onDeleteItem(position: Int) = viewModelScope.launch(EmptyCoroutineExceptionHandler) {
        // The value stays null until the LiveData is observed and has received a list; an
        // out-of-range position returns early too. In either case nothing is deleted.
        val mayBeItem = notifications.value?.getOrNull(position)?.item ?: return@launch
        notificationProviders.forEach { it.onDeleteItem(mayBeItem) }
    }

    override fun onOptionMarkAllMessagesAsReadClicked(dialog: BottomSheetDialog) {
        markAllMessagesAsRead()
        dialog.dismiss()
    }

    override fun onOptionRemoveAllMessagesClicked(dialog: BottomSheetDialog) {
        removeAllMessages()
        dialog.dismiss()
    }

    /**
     * Runs in the base view model's own coroutine scope.
     */
    private fun removeAllMessages() = launch {
        notificationProviders.forEach { it.deleteAllMessages() }
    }

    private fun markAllMessagesAsRead() =
        viewModelScope.launch(EmptyCoroutineExceptionHandler) {
            // Each unread item is offered to every provider. The callback flips only the local
            // flag.
            notifications.value?.filter { !it.markedAsRead }
                ?.forEach { item ->
                    notificationProviders.forEach { notificationMessageManager ->
                        notificationMessageManager.onMarkAsRead(item.item) {
                            item.markedAsRead = true
                        }
                    }
                } ?: run {
                // Reached only when no list has been emitted yet, so completion is still reported.
                events.value = Event.OnMarkedAllAsRead
                return@launch
            }

            events.value = Event.OnMarkedAllAsRead
        }

    private fun markMessageAsReadAndNavigateToInboxDetail(position: Int) = launch {
        val mayBeItem = notifications.value?.getOrNull(position)?.item ?: return@launch
        // Navigation is posted inside the callback, so it fires once for each provider that
        // invokes it, and never if none does.
        notificationProviders.forEach { notificationMessageManager ->
            notificationMessageManager.onMarkAsRead(mayBeItem) {
                events.value = Event.OnNavigateToInboxDetail(mayBeItem)
                notifications.value?.getOrNull(position)?.markedAsRead = true
            }
        }
    }
}
