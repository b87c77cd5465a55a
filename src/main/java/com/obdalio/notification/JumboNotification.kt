/*
 * Common parcelable shape of an inbox notification, so it can travel between Android components.
 */
package com.obdalio.notification

import android.os.Parcelable

interface JumboNotification : Parcelable {
    val id: String
    val title: String?
    val message: String?
    val date: Long
    val imageUrl: String?
    val actionLink: String?
    val actionText: String?
    var isRead: Boolean
}
