/*
 * Models the screen as loading, success or error; every state carries the extras and login flags,
 * which default to false.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.services.extras.data.SavingStampsState

sealed class MyJumboScreenState(
    open val showJumboExtras: Boolean,
    open val isUserLoggedIn: Boolean
) {
    data class Loading(
        override val showJumboExtras: Boolean = false,
        override val isUserLoggedIn: Boolean = false
    ) : MyJumboScreenState(
        showJumboExtras,
        isUserLoggedIn
    )

    /**
     * Holds the components to render, an optional saving-stamps state, and flags for the stamps
     * opt-in dialog, alert notification and feedback snackbar.
     */
    data class Success(
        val components: List<HomeScreenUiComponent>,
        val savingStampsState: SavingStampsState? = null,
        val showOptInForDigitalStampsDialog: Boolean,
        val showAlertNotification: Boolean,
        val showFeedbackSnackbar: Boolean,
        override val showJumboExtras: Boolean = false,
        override val isUserLoggedIn: Boolean = false
    ) : MyJumboScreenState(
        showJumboExtras,
        isUserLoggedIn
    )

    /**
     * Carries fallback components next to the throwable, so an error state still has components to
     * show.
     */
    data class Error(
        val throwable: Throwable,
        val fallbackData: List<HomeScreenUiComponent>,
        override val showJumboExtras: Boolean = false,
        override val isUserLoggedIn: Boolean = false
    ) : MyJumboScreenState(
        showJumboExtras,
        isUserLoggedIn
    )
}
