package com.obdalio.uicomponent.lister.swipe

/**
 * Implement to make a [com.obdalio.uicomponent.lister.BindingViewHolder] of the implemented [ViewModel] swipeable to the left.
 **/
interface SwipableLeft : Swipable {
    /**
     * @see [BindingTouchHelper.drawSwipeBackground]
     * Configure the right background style of the unswiped area.
     */
    val swipeLeftBackground: SwipeBackgroundData

    /**
     * Called when the item was swiped to the left.
     *
     * @param position: Adapter position of the item that was swiped
     */
    fun onSwipeLeft(position: Int) {}

    /**
     * Option to limit the performed swiping criteria.
     *
     * @return Value determining if the item should be swipeable to the left.
     */
    fun isSwipeLeftEnabled(): Boolean = true
}
