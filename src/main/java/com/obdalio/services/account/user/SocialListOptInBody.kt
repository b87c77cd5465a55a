/*
 * Immutable holder for one boolean flag, with generated value equality and copy.
 */
package com.obdalio.services.account.user


data class SocialListOptInBody(
        val socialListOptin: Boolean
)
