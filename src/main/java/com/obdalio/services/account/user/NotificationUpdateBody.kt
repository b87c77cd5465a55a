/*
 * Carries both notification flags plus a force flag as one value.
 */
package com.obdalio.services.account.user


data class NotificationUpdateBody(val commercial: Boolean, val transactional: Boolean, val force: Boolean)
