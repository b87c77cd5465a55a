/*
 * Single no-argument callback for notifications that orders have changed.
 */
package com.obdalio.basketlegacy.ui.activity.ecommerce

interface EComManagerListener {
    fun onOrdersChanged()
}
