/*
 * Scope qualifier and scope id that locate the shared confirm-dialog event bus in Koin.
 */
package com.obdalio.uicomponent.confirmdialog

object ConfirmDialogEventBusKeys {
    const val CONFIRM_DIALOG_EVENT_BUS_SCOPE = "confirm_event_bus_scope"
    const val CONFIRM_DIALOG_EVENT_BUS_SCOPE_ID = "confirm_event_bus_scope_id"
}
