/*
 * Holds Dutch event label strings shared by the analytics calls.
 */
package com.obdalio.myjumbo.analytics

internal object EventLabel {
    const val MAYBE_LATER = "Later misschien"
    const val LEARN_HOW_IT_WORKS = "Leer hoe het werkt"
}
