/*
 * Enumerates registration screens, pairing each navigation route with the Dutch label used in
 * analytics events.
 */
package com.obdalio.onboarding.registration

/**
 * Every route is distinct, so a route identifies one step; analytics labels are not distinct,
 * since several steps share an empty one.
 */
enum class RegistrationStep(val route: String, val analyticsName: String) {
    ACCOUNT_TYPE("accountType", "een account voor thuis"),
    COMPLETION_ENTRY("completionEntry", ""),
    EMAIL("email", "e-mailadres"),
    PASSWORD("password", "wachtwoord"),
    FIRST_NAME("firstName", "voornaam"),
    SURNAME("surname", "achternaam"),
    ADDRESS("address", "adres"),
    PHONE("phone", "telefoonnummer"),
    TERMS("terms", "algemene voorwaarden"),
    OPT_INS("optIns", "nieuwsbrief en productsuggesties"),
    REGISTERING("registering", ""),
    REGISTER_SUCCESS("registerSuccess", ""),
    REGISTER_FAILED("registerFailed", "account is helaas mislukt"),
    REGISTER_FAILED_HELP("registerFailedHelp", ""),
    COMPLETING("completing", ""),
    COMPLETING_FAILED("completingFailed", "")
}
