/*
 * Lists onboarding analytics event names as snake_case strings, exposed through the value property
 * of BaseEventName.
 */
package com.obdalio.onboarding.analytics

import com.obdalio.base.firebase.BaseEventName

/**
 * Ten constants share names with OnboardingEventAction; START_LOGIN and LOGIN_PROGRESS have no
 * action counterpart, and OPEN_LOGIN and LOGIN_FAILED have none here.
 */
enum class OnboardingEventName(override val value: String) : BaseEventName {
    REGISTER_STEP("register_step"),
    COMPLETION_STEP("completion_step"),
    ANONYMOUS_REGISTER_STEP("anonymous_register_step"),
    CREATE_ACCOUNT("create_account"),
    ANONYMOUS_CREATE_ACCOUNT("anonymous_create_account"),
    ENTER_ACCOUNT_COMPLETION("enter_account_completion"),
    POSTAL_CODE_CHECK("postal_code_check"),
    COMPLETE_ACCOUNT("complete_account"),
    OPEN("open"),
    START_LOGIN("start_login"),
    LOGIN_PROGRESS("login_progress"),
    LOGIN("login");
}
