/*
 * A callback through which a view reports a click on its reservation button.
 */
package com.obdalio.feature.basket

import android.view.View

interface CommunicationClickHandler {

    fun onReservationButtonClicked(v: View)
}
