/*
 * Request body sent with PUT to update notification preferences.
 */
package com.obdalio.services.checkout.aftersales


data class NotificationUpdate(
    val commercial: Boolean,
    val transactional: Boolean,
    val force: Boolean
)
