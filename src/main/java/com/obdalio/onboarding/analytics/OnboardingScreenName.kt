/*
 * Holds the Dutch screen titles reported as ScreenName values; OnboardingScreen picks one per
 * screen, and one title can serve more than one screen.
 */
package com.obdalio.onboarding.analytics

import com.obdalio.base.firebase.ScreenName

/**
 * Changing a string alters the reported name for every OnboardingScreen that refers to that
 * constant, such as ACCOUNT_FAILED, which two screens use.
 */
enum class OnboardingScreenName(override val value: String) : ScreenName {
    HELLO("Hoe kunnen we je helpen?"),
    HELLO_COMPLETION("jumbo account"),
    HELLO_CHECKOUT("Leuk dat je wilt bestellen!"),
    ACCOUNT_TYPE("Wil je een account voor thuis of voor op het werk?"),
    EMAIL("E-mailadres"),
    PASSWORD("Wachtwoord"),
    FIRST_NAME("Voornaam"),
    SURNAME("Achternaam"),
    ADDRESS("Adres"),
    PHONE("Telefoonnummer"),
    TERMS_PRIVACY("Algemene voorwaarden"),
    OPTINS("Nieuwsbrief en productsuggesties"),
    REGISTERING("Account aan het maken"),
    ACCOUNT_READY("Je account is klaar"),
    ACCOUNT_FAILED("Account mislukt"),
    COMPLETING("Account compleet aan het maken"),
    COMPLETING_FAILED("Account compleet maken mislukt"),
    LOGGING_IN("inloggen"),
    CREATE_AN_ACCOUNT_OR_LOGIN("login en registratie opties");
}
