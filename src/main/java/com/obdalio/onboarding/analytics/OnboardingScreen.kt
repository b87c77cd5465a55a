/*
 * Binds each onboarding screen to the name, type and subtype that FirebaseAnalyticsScreenTracking
 * requires, so a caller passes one constant and gets all three reporting values from it. The name,
 * type and subtype enums hold the strings, and this enum only chooses among them. The three entry
 * screens use the ONBOARDING subtype, and the form and result steps use DYNAMIC. The final two
 * login screens switch to a separate screen type.
 */
package com.obdalio.onboarding.analytics

import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking

enum class OnboardingScreen(
    override val screenName: OnboardingScreenName,
    override val screenType: OnboardingScreenType,
    override val screenSubType: OnboardingScreenSubType
) : FirebaseAnalyticsScreenTracking<OnboardingScreenName, OnboardingScreenType, OnboardingScreenSubType> {
    HELLO(
        OnboardingScreenName.HELLO,
        OnboardingScreenType.ONBOARDING,
        OnboardingScreenSubType.ONBOARDING
    ),
    HELLO_CHECKOUT(
        OnboardingScreenName.HELLO_CHECKOUT,
        OnboardingScreenType.ONBOARDING,
        OnboardingScreenSubType.ONBOARDING
    ),
    /**
     * The constant name differs from the screen name it reports, which is HELLO_COMPLETION.
     */
    ACCOUNT_COMPLETION_ENTRY(
        OnboardingScreenName.HELLO_COMPLETION,
        OnboardingScreenType.ONBOARDING,
        OnboardingScreenSubType.ONBOARDING
    ),
    /**
     * From here through COMPLETING_FAILED every step shares the ONBOARDING type and DYNAMIC
     * subtype, so only the screen name tells these steps apart.
     */
    ACCOUNT_TYPE(
        OnboardingScreenName.ACCOUNT_TYPE,
        OnboardingScreenType.ONBOARDING,
        OnboardingScreenSubType.DYNAMIC
    ),
    EMAIL(
        OnboardingScreenName.EMAIL,
        OnboardingScreenType.ONBOARDING,
        OnboardingScreenSubType.DYNAMIC
    ),
    PASSWORD(
        OnboardingScreenName.PASSWORD,
        OnboardingScreenType.ONBOARDING,
        OnboardingScreenSubType.DYNAMIC
    ),
    FIRST_NAME(
        OnboardingScreenName.FIRST_NAME,
        OnboardingScreenType.ONBOARDING,
        OnboardingScreenSubType.DYNAMIC
    ),
    SURNAME(
        OnboardingScreenName.SURNAME,
        OnboardingScreenType.ONBOARDING,
        OnboardingScreenSubType.DYNAMIC
    ),
    ADDRESS(
        OnboardingScreenName.ADDRESS,
        OnboardingScreenType.ONBOARDING,
        OnboardingScreenSubType.DYNAMIC
    ),
    PHONE(
        OnboardingScreenName.PHONE,
        OnboardingScreenType.ONBOARDING,
        OnboardingScreenSubType.DYNAMIC
    ),
    TERMS_PRIVACY(
        OnboardingScreenName.TERMS_PRIVACY,
        OnboardingScreenType.ONBOARDING,
        OnboardingScreenSubType.DYNAMIC
    ),
    OPTINS(
        OnboardingScreenName.OPTINS,
        OnboardingScreenType.ONBOARDING,
        OnboardingScreenSubType.DYNAMIC
    ),
    REGISTERING(
        OnboardingScreenName.REGISTERING,
        OnboardingScreenType.ONBOARDING,
        OnboardingScreenSubType.DYNAMIC
    ),
    /**
     * Reports ACCOUNT_READY rather than a name matching the constant.
     */
    REGISTRATION_SUCCESSFUL(
        OnboardingScreenName.ACCOUNT_READY,
        OnboardingScreenType.ONBOARDING,
        OnboardingScreenSubType.DYNAMIC
    ),
    REGISTRATION_FAILED(
        OnboardingScreenName.ACCOUNT_FAILED,
        OnboardingScreenType.ONBOARDING,
        OnboardingScreenSubType.DYNAMIC
    ),
    /**
     * Uses ACCOUNT_FAILED, the same name as REGISTRATION_FAILED, so the two screens carry
     * identical name, type and subtype values.
     */
    REGISTRATION_FAILED_HELP(
        OnboardingScreenName.ACCOUNT_FAILED,
        OnboardingScreenType.ONBOARDING,
        OnboardingScreenSubType.DYNAMIC
    ),
    COMPLETING(
        OnboardingScreenName.COMPLETING,
        OnboardingScreenType.ONBOARDING,
        OnboardingScreenSubType.DYNAMIC
    ),
    COMPLETING_FAILED(
        OnboardingScreenName.COMPLETING_FAILED,
        OnboardingScreenType.ONBOARDING,
        OnboardingScreenSubType.DYNAMIC
    ),

    /**
     * The last two entries use a separate screen type; LOGGING_IN reports
     * CREATE_AN_ACCOUNT_OR_LOGIN, while LOGIN reports LOGGING_IN.
     */
    LOGGING_IN(
        OnboardingScreenName.CREATE_AN_ACCOUNT_OR_LOGIN,
        OnboardingScreenType.MYJUMBO,
        OnboardingScreenSubType.MYJUMBO
    ),
    LOGIN(
        OnboardingScreenName.LOGGING_IN,
        OnboardingScreenType.MYJUMBO,
        OnboardingScreenSubType.LOGIN
    )
}
