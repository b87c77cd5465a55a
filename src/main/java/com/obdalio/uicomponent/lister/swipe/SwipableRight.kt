package com.obdalio.uicomponent.lister.swipe

/**
 * Implement to make a [com.obdalio.uicomponent.lister.BindingViewHolder] of the implemented [ViewModel] swipeable to the right.
 **/
interface SwipableRight : Swipable {

    /**
     * @see [BindingTouchHelper.drawSwipeBackground]
     * Configure the left background style of the unswiped area.
     */
    val swipeRightBackground: SwipeBackgroundData

    /**
     * Called when the item was swiped to the right.
     *
     * @param position: Adapter position of the item that was swiped
     */
    fun onSwipeRight(position: Int) {}

    /**
     * Option to limit the performed swiping criteria.
     *
     * @return Value determining if the item should be swipeable to the right.
     */
    fun isSwipeRightEnabled(): Boolean = true
}
