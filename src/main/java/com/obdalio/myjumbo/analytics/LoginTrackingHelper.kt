package com.obdalio.myjumbo.analytics

import com.obdalio.base.firebase.FirebaseAnalyticsTracker

/**
 * Sends login-flow events through FirebaseAnalyticsTracker. screenType and screenSubType are
 * mutable, so set them before calling any track method.
 */
class LoginTrackingHelper(
    private val analyticsHelper: FirebaseAnalyticsTracker
) {

    /**
     * Both default to "my jumbo". Popup events report screenSubType, while login, failure,
     * recovery and reset events hardcode the subtype "login".
     */
    var screenType = "my jumbo"
    var screenSubType = "my jumbo"

    fun trackRegisterOrLoginPopup() {
        analyticsHelper.trackEvent(card = "my jumbo", label = "create an account or login", event = "start_login") {
            putString("screen_type", screenType)
            putString("screen_subtype", screenSubType)
            putString("screen_name", "login en registratie opties")
        }
    }

    fun trackPopupLoginButtonClick() {
        analyticsHelper.trackEvent(card = "my jumbo", label = "open login", event = "start_login") {
            putString("screen_type", screenType)
            putString("screen_subtype", screenSubType)
            putString("screen_name", "login en registratie opties")
        }
    }

    /**
     * Same card, label and event as trackPopupLoginButtonClick; only click_text tells the loyalty
     * login apart.
     */
    fun trackPopupLoyaltyLoginButtonClick() {
        analyticsHelper.trackEvent(card = "my jumbo", label = "open login", event = "start_login") {
            putString("screen_type", screenType)
            putString("screen_subtype", screenSubType)
            putString("screen_name", "login en registratie opties")
            putString("click_text", "jumbo extras login")
        }
    }

    fun trackLoginSuccess() {
        analyticsHelper.trackEvent(card = "my jumbo", label = "login", event = "login") {
            putString("screen_type", screenType)
            putString("screen_subtype", "login")
            putString("screen_name", "inloggen")
        }
    }

    /**
     * Failures are always tagged with method "email", whatever the login path.
     */
    fun trackLoginFail() {
        analyticsHelper.trackEvent(card = "my jumbo", label = "login failed", event = "login_progress") {
            putString("screen_type", screenType)
            putString("screen_subtype", "login")
            putString("screen_name", "inloggen")
            putString("method", "email")
        }
    }

    /**
     * The only event whose screen name comes from the caller instead of a fixed string.
     */
    fun trackForgotPassword(screenName: String) {
        analyticsHelper.trackEvent(card = "my jumbo", label = "password recovery", event = "login_progress") {
            putString("screen_type", screenType)
            putString("screen_subtype", "login")
            putString("screen_name", screenName)
        }
    }

    fun trackResetPassword() {
        analyticsHelper.trackEvent(card = "my jumbo", label = "submit password recovery", event = "login_progress") {
            putString("screen_type", screenType)
            putString("screen_subtype", "login")
            putString("screen_name", "wachtwoord vergeten")
        }
    }
}
