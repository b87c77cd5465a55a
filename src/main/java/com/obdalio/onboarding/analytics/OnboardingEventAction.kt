/*
 * Lists the onboarding analytics event actions, each exposing its space-separated string through
 * the value property that BaseEventAction requires.
 */
package com.obdalio.onboarding.analytics

import com.obdalio.base.firebase.BaseEventAction

/**
 * The string, not the constant name, is what value returns, so renaming a constant keeps its
 * string.
 */
enum class OnboardingEventAction(override val value: String) : BaseEventAction {
    REGISTER_STEP("register step"),
    COMPLETION_STEP("completion step"),
    ANONYMOUS_REGISTER_STEP("anonymous register step"),
    ENTER_ACCOUNT_COMPLETION("enter account completion"),
    POSTAL_CODE_CHECK("postal code check"),
    CREATE_ACCOUNT("create account"),
    ANONYMOUS_CREATE_ACCOUNT("anonymous create account"),
    COMPLETE_ACCOUNT("complete account"),
    OPEN("open"),
    OPEN_LOGIN("open login"),
    LOGIN("login"),
    LOGIN_FAILED("login failed");
}
