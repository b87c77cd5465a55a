/*
 * Shared string constants for the error and success outcomes of onboarding store selection.
 */
package com.eldevex.jumboclient.modules.ui.activity.myjumbo

const val ONBOARDING_STORE_SELECT_ERROR = "ONBOARDING_STORE_SELECT_ERROR"
const val ONBOARDING_STORE_SELECT_SUCCESS = "ONBOARDING_STORE_SELECT_SUCCESS"
