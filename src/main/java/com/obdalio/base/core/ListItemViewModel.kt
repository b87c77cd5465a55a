package com.obdalio.base.core

/**
 * A viewmodel for items in lists.
 *
 * @see [SelectableListItemViewModel]
 */
interface ListItemViewModel : BaseViewModel {

    /**
     * The layout id which should be used to provide the list item view for the viewmodel.
     *
     * IMPORTANT:
     * Gets the related layout.
     * Therefore a viewmodel needs to know the related layout of it's ui!
     */
    val layoutId: Int

    /**
     * A viewmodel could be used to create general viewmodels for larger use cases in lists.
     * E.g. JumboTap, StatelessListItemViewModel, ...
     *
     * Therefore this fun allows a manual implementation of item comparision.
     */
    fun isSameItemAs(newItem: ListItemViewModel): Boolean

    /**
     * A viewmodel could be used to create general viewmodels for larger use cases in lists.
     * E.g. JumboTap, StatelessListItemViewModel, ...
     *
     * Therefore this fun allows a manual implementation of content comparision.
     */
    fun isSameContentsAs(newItem: ListItemViewModel): Boolean

    companion object {
        /**
         * Both comparisons return false, so a list differ never matches this placeholder with any
         * item, not even itself, and always treats it as new.
         */
        val EMPTY = object : ListItemViewModel {
            // Zero is never a valid Android resource id.
            override val layoutId: Int = 0

            override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
                return false
            }

            override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
                return false
            }
        }
    }
}
