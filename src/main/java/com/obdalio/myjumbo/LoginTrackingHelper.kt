/*
 * Sends "my jumbo" analytics events for the login flow: the options popup, button clicks, login
 * success and failure, and password recovery. Each method calls trackEvent once with an action and
 * a label, and adds screen parameters in the trailing block. All methods read screenType, and only
 * the popup events also read screenSubType, so callers should set both before tracking.
 */
package com.obdalio.myjumbo

import com.obdalio.base.firebase.FirebaseAnalyticsTracker

class LoginTrackingHelper(private val analyticsHelper: FirebaseAnalyticsTracker) {

    /**
     * Both values are mutable and start as "my jumbo". Only the popup events read screenSubType;
     * the login and password events always send the fixed subtype "login".
     */
    var screenType = "my jumbo"
    var screenSubType = "my jumbo"

    fun trackRegisterOrLoginPopup() {
        // The first argument, "my jumbo", is the same in every method. Events differ only by
        // action, label and the parameters in the block.
        analyticsHelper.trackEvent(
            "my jumbo",
            eventAction = "create an account or login",
            eventLabel = "start_login"
        ) {
            putString("screen_type", screenType)
            putString("screen_subtype", screenSubType)
            putString("screen_name", "login en registratie opties")
        }
    }

    fun trackPopupLoginButtonClick() {
        // This sends the same action, label and screen parameters as
        // trackPopupLoyaltyLoginButtonClick, so only the missing click_text tells the two clicks
        // apart.
        analyticsHelper.trackEvent(
            "my jumbo",
            eventAction = "open login",
            eventLabel = "start_login"
        ) {
            putString("screen_type", screenType)
            putString("screen_subtype", screenSubType)
            putString("screen_name", "login en registratie opties")
        }
    }

    fun trackPopupLoyaltyLoginButtonClick() {
        analyticsHelper.trackEvent(
            "my jumbo",
            eventAction = "open login",
            eventLabel = "start_login"
        ) {
            putString("screen_type", screenType)
            putString("screen_subtype", screenSubType)
            putString("screen_name", "login en registratie opties")
            // This is the only event that sends click_text, and it is how the loyalty login click
            // is marked.
            putString("click_text", "jumbo extras login")
        }
    }

    fun trackLoginSuccess() {
        // Success and failure use different labels ("login" and "login_progress"), so they appear
        // under separate labels in reports.
        analyticsHelper.trackEvent(
            "my jumbo",
            eventAction = "login",
            eventLabel = "login"
        ) {
            putString("screen_type", screenType)
            putString("screen_subtype", "login")
            putString("screen_name", "inloggen")
        }
    }

    fun trackLoginFail() {
        analyticsHelper.trackEvent(
            "my jumbo",
            eventAction = "login failed",
            eventLabel = "login_progress"
        ) {
            putString("screen_type", screenType)
            putString("screen_subtype", "login")
            putString("screen_name", "inloggen")
            // The method is always sent as "email", whatever way the login was tried.
            putString("method", "email")
        }
    }

    /**
     * screen_name comes from the caller here, unlike the fixed names in the other methods, so one
     * event can be reported from more than one screen.
     */
    fun trackForgotPassword(screenName: String) {
        analyticsHelper.trackEvent(
            "my jumbo",
            eventAction = "password recovery",
            eventLabel = "login_progress"
        ) {
            putString("screen_type", screenType)
            putString("screen_subtype", "login")
            putString("screen_name", screenName)
        }
    }

    fun trackResetPassword() {
        analyticsHelper.trackEvent(
            "my jumbo",
            eventAction = "submit password recovery",
            eventLabel = "login_progress"
        ) {
            putString("screen_type", screenType)
            putString("screen_subtype", "login")
            putString("screen_name", "wachtwoord vergeten")
        }
    }
}
