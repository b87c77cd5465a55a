package com.obdalio.feature.basket.basket

import android.view.View

/**
 * Handles clicks on the reservation button.
 */
interface CommunicationClickHandler {

    /**
     * Receives the clicked view, in the style of a View.OnClickListener callback.
     */
    fun onReservationButtonClicked(v: View)

}
