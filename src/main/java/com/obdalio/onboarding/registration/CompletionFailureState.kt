/*
 * Models the account-completion failure message as two singleton states, each giving title and
 * subtitle string resources and whether a cancel option shows.
 */
package com.obdalio.onboarding.registration

import com.obdalio.libraries.l10n.R

sealed interface CompletionFailureState {
    val title: Int
    val subtitle: Int
    val showCancel: Boolean

    /**
     * First failure offers no cancel, only the retry path.
     */
    object CompletionFirstFailure : CompletionFailureState {
        override val title = R.string.registration_account_completion_failed_title
        override val subtitle = R.string.registration_account_completion_failed_subtitle
        override val showCancel = false
    }

    /**
     * The only state that sets showCancel to true.
     */
    object CompletionRepeatedFailure : CompletionFailureState {
        override val title = R.string.registration_account_completion_failed_twice_title
        override val subtitle = R.string.registration_account_completion_failed_twice_subtitle
        override val showCancel = true
    }
}
