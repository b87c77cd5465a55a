/*
 * Builds navigation directions from the order overview to order details, carrying the order id as
 * an argument.
 */
package com.obdalio.feature.orders.overview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obdalio.feature.orders.R

class OrderOverviewFragmentDirections private constructor() {
  companion object {
    fun actionGoToOrderDetails(orderId: String): NavDirections =
        ActionGoToOrderDetails(orderId)
  }

  private data class ActionGoToOrderDetails(
    val orderId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_go_to_order_details

    /**
     * The "orderId" key must match the argument name the destination reads, and each access builds
     * a new Bundle.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
      }
  }
}
