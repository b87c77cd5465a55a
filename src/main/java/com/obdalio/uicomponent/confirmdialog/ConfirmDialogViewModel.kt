/*
 * Handles the confirm action: onConfirm both signals the hosting fragment through the event
 * LiveEvent, which makes it dismiss, and sends Confirm on an EventBus taken from a Koin scope
 * looked up by a fixed id, so other holders of that scope can react.
 */
package com.obdalio.uicomponent.confirmdialog

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.eventbus.EventBus
import com.obdalio.uicomponent.confirmdialog.ConfirmDialogEventBusKeys.CONFIRM_DIALOG_EVENT_BUS_SCOPE
import com.obdalio.uicomponent.confirmdialog.ConfirmDialogEventBusKeys.CONFIRM_DIALOG_EVENT_BUS_SCOPE_ID
import org.koin.core.qualifier.named

class ConfirmDialogViewModel(
    val config: ConfirmDialogConfig,
) : CoroutineBaseViewModel() {
    /**
     * getOrCreateScope reuses the scope if one already exists under this id, so every holder gets
     * the EventBus from the same scope.
     */
    private val confirmDialogScope = getKoin().getOrCreateScope(
        CONFIRM_DIALOG_EVENT_BUS_SCOPE_ID,
        named(CONFIRM_DIALOG_EVENT_BUS_SCOPE)
    )
    private val confirmDialogEventBus = confirmDialogScope.get<EventBus>()

    sealed class ConfirmDialogEvents {
        object Confirm : ConfirmDialogEvents()
    }

    val event: LiveEvent<ConfirmDialogEvents> = LiveEvent()

    fun onConfirm() {
        event.value = ConfirmDialogEvents.Confirm
        confirmDialogEventBus.send(ConfirmDialogEvents.Confirm)
    }
}
