/*
 * Groups commercial and transactional notification flags with a force flag.
 */
package com.obdalio.account.domain.data

data class Notifications(
    val commercial: Boolean,
    val transactional: Boolean,
    val force: Boolean,
)
