/*
 * Parcelable notification record with the shared notification fields; only isRead is mutable, so
 * an item can be marked read in place.
 */
package com.obdalio.notification

import kotlinx.parcelize.Parcelize

@Parcelize
data class JumboBrazeNotification(
    override val id: String,
    override val title: String?,
    override val message: String?,
    override val date: Long,
    override val imageUrl: String?,
    override var isRead: Boolean,
    override val actionLink: String?,
    override val actionText: String?,
) : JumboNotification
