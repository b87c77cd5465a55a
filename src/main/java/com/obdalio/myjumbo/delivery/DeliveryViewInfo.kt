/*
 * Pairs a chosen delivery state with the shipping data the view shows.
 */
package com.obdalio.myjumbo.delivery

import com.obdalio.basketlegacy.mvvm.model.data.DeliveryCommunication

data class DeliveryViewInfo(var state: DeliveryCommunicationState, var data: DeliveryCommunication)
