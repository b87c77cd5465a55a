package com.obdalio.onboarding.registration

enum class RegistrationFlow(
    /** The value we use in analytics events. */
    val analyticsName: String,
    /** Total number of steps in this flow. */
    val stepCount: Int
) {
    /**
     * FULL_REGISTRATION's 9 steps equal INITIAL_REGISTRATION's 6 plus COMPLETION's 3.
     */
    INITIAL_REGISTRATION("first_run", 6),
    COMPLETION("complete_account", 3),
    FULL_REGISTRATION("anonymous_user", 9)
}
