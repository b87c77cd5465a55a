/*
 * Lists the registration flows, each with a lowercase string name; only FIRST_RUN is defined.
 */
package com.obdalio.onboarding.analytics

enum class RegistrationFlow(val flowName: String) {
    FIRST_RUN("first_run")
}
