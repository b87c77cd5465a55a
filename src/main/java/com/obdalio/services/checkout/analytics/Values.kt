/*
 * Holds constant analytics labels, separators, availability words and step numbers for checkout
 * tracking.
 */
package com.obdalio.services.checkout.analytics

internal object Values {
    const val CONTINUE_WITH_ORDER = "doorgaan met bestellen"
    const val I_AM_OVER_18_BUTTON_TITLE = "Ik ben wel ouder dan 18 jaar"

    const val OVER_18 = ">18"
    const val UNDER_18 = "<18"

    /**
     * Turns a step number into a label, so step 3 gives "step: 3".
     */
    val stepFormatted: (step: Int) -> String = { step -> "step: $step" }

    const val HD = "home-delivery"
    const val PICK_UP = "pick-up"

    const val SEPARATOR = " | "

    const val AVAILABLE = "available"
    const val UNAVAILABLE = "unavailable"

    const val STEP_1 = 1
    const val STEP_2 = 2
    const val STEP_3 = 3
}
