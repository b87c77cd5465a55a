/*
 * Lists the back button icon choices: chevron, close icon, or none.
 */
package com.obdalio.onboarding.registration

enum class BackButtonIcon {
    CHEVRON,
    CLOSE,
    NONE
}
