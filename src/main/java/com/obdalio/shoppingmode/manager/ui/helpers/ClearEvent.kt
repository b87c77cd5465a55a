package com.obdalio.shoppingmode.manager.ui.helpers

/**
 * Provides all required values for the [ClearSnackbarHandler] to show a snackbar with the correct information.
 *
 * @property numberOfItems The number of items that need to be cleared from the shopping list. Used to display to the user in the snackbar message how
 * many items have been cleared.
 */
sealed class ClearEvent private constructor(val numberOfItems: Int) {

    /**
     * Signals that the **whole** shopping list needs to be cleared.
     *
     * @param eventValue The total value of the shopping list.
     * Used for tracking when clearing the whole list via the [ClearSnackbarHandler].
     *
     * @param numberOfItems The number of items that need to be cleared from the shopping list. Used to display to the user in the snackbar message how
     * many items have been cleared.
     */
    class FullClear(val eventValue: Long, numberOfItems: Int) : ClearEvent(numberOfItems)

    /**
     * Signals that a single, individual item needs to be cleared from the shopping list.
     */
    object IndividualClear : ClearEvent(1)
}
