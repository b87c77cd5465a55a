/*
 * Sends the login and registration funnel events to Firebase under the "my jumbo" category. Each
 * method fires one event with a fixed label and action, plus a bundle filled by the lambda. The
 * screenType and screenSubType properties are read when an event is sent, so callers set them
 * first to tag later events with the current screen. Events sent after the login screen replace
 * the subtype with the fixed value "login".
 */
package com.obdalio.myjumbo.analytics

import com.obdalio.base.firebase.FirebaseAnalyticsTracker

class LoginTrackingHelper(
    private val analyticsHelper: FirebaseAnalyticsTracker
) {

    /**
     * Mutable and shared by all methods; both default to "my jumbo" until a caller overwrites
     * them.
     */
    var screenType = "my jumbo"
    var screenSubType = "my jumbo"

    fun trackRegisterOrLoginPopup() {
        analyticsHelper.trackEvent(eventCategory = "my jumbo", eventLabel = "create an account or login", eventAction = "start_login") {
            putString("screen_type", screenType)
            putString("screen_subtype", screenSubType)
            putString("screen_name", "login en registratie opties")
        }
    }

    /**
     * Same label and action as the loyalty variant below; only the missing click_text field
     * separates the two.
     */
    fun trackPopupLoginButtonClick() {
        analyticsHelper.trackEvent(eventCategory = "my jumbo", eventLabel = "open login", eventAction = "start_login") {
            putString("screen_type", screenType)
            putString("screen_subtype", screenSubType)
            putString("screen_name", "login en registratie opties")
        }
    }

    /**
     * Adds click_text so this login entry can be told apart from the plain login button.
     */
    fun trackPopupLoyaltyLoginButtonClick() {
        analyticsHelper.trackEvent(eventCategory = "my jumbo", eventLabel = "open login", eventAction = "start_login") {
            putString("screen_type", screenType)
            putString("screen_subtype", screenSubType)
            putString("screen_name", "login en registratie opties")
            putString("click_text", "jumbo extras login")
        }
    }

    /**
     * Uses the fixed subtype "login" instead of screenSubType, so changing screenSubType does not
     * affect this event.
     */
    fun trackLoginSuccess() {
        analyticsHelper.trackEvent(eventCategory = "my jumbo", eventLabel = "login", eventAction = "login") {
            putString("screen_type", screenType)
            putString("screen_subtype", "login")
            putString("screen_name", "inloggen")
        }
    }

    /**
     * Reports the method as "email" on every failure, whatever login path was used.
     */
    fun trackLoginFail() {
        analyticsHelper.trackEvent(eventCategory = "my jumbo", eventLabel = "login failed", eventAction = "login_progress") {
            putString("screen_type", screenType)
            putString("screen_subtype", "login")
            putString("screen_name", "inloggen")
            putString("method", "email")
        }
    }

    /**
     * The screen name comes from the caller, so one event can record the different screens that
     * offer password recovery.
     */
    fun trackForgotPassword(screenName: String) {
        analyticsHelper.trackEvent(eventCategory = "my jumbo", eventLabel = "password recovery", eventAction = "login_progress") {
            putString("screen_type", screenType)
            putString("screen_subtype", "login")
            putString("screen_name", screenName)
        }
    }

    fun trackResetPassword() {
        analyticsHelper.trackEvent(eventCategory = "my jumbo", eventLabel = "submit password recovery", eventAction = "login_progress") {
            putString("screen_type", screenType)
            putString("screen_subtype", "login")
            putString("screen_name", "wachtwoord vergeten")
        }
    }
}
