/*
 * Lists the three age choices: none made yet, over age, or under age.
 */
package com.obdalio.agechecker

sealed class AgeCheckerValidation {
    object None : AgeCheckerValidation()
    object OverAge : AgeCheckerValidation()
    object UnderAge : AgeCheckerValidation()
}
