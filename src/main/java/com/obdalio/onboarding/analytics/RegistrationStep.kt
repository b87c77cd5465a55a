/*
 * Enumerates the first-run registration steps, pairing each with a step number, a Dutch display
 * name and the flow it belongs to.
 */
package com.obdalio.onboarding.analytics

enum class RegistrationStep(val step: Int, val stepName: String, val flow: RegistrationFlow) {
    ACCOUNT_TYPE_B2C(1, "een account voor thuis", RegistrationFlow.FIRST_RUN),
    EMAIL(2, "e-mailadres", RegistrationFlow.FIRST_RUN),
    PASSWORD(3, "wachtwoord", RegistrationFlow.FIRST_RUN),
    FIRST_NAME(4, "voornaam", RegistrationFlow.FIRST_RUN),
    TERMS_PRIVACY(5, "algemene voorwaarden", RegistrationFlow.FIRST_RUN),
    OPTINS(6, "nieuwsbrief en productsuggesties", RegistrationFlow.FIRST_RUN),
    /**
     * RETRY has step number 0, so it falls outside the 1 to 6 sequence of the regular steps.
     */
    RETRY(0, "account is helaas mislukt", RegistrationFlow.FIRST_RUN),
}
