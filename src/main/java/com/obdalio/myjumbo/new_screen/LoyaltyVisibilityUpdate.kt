/*
 * Passes the loyalty card number to the model's updateJumboExtrasVisibility, using an empty string
 * when the loyalty or its card number is null.
 */
package com.obdalio.myjumbo.new_screen

import com.obdalio.services.account.user.UserProfile

internal class LoyaltyVisibilityUpdate(
    private val model: NewMyJumboViewModel,
) {
    suspend operator fun invoke(loyalty: UserProfile.Loyalty?) {
        model.updateJumboExtrasVisibility(loyalty?.cardNumber.orEmpty())
    }
}
