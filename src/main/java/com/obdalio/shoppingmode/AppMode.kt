package com.obdalio.shoppingmode

import com.obdalio.services.order.amendorder.repository.AmendOrderStateData
import com.obdalio.services.order.amendorder.repository.NoStateData

/**
 * Different modes in which an app can be used like in "normal" or "amend order" mode
 *
 * @property mode The [Mode] this app mode represents.
 * @property data Context about the mode.
 */
sealed class AppMode<T> private constructor(
    val mode: Mode,
    val data: T,
) {
    /**
     * Single shared instance; basket mode carries no state, so every basket value is this same
     * object.
     */
    object Basket : AppMode<NoStateData>(
        mode = Mode.BASKET,
        data = NoStateData,
    )

    /**
     * A new instance per state value. It has no equals override, so each one counts as a change in
     * a StateFlow.
     */
    class AmendOrder(data: AmendOrderStateData) : AppMode<AmendOrderStateData>(
        mode = Mode.AMEND,
        data = data,
    )

    /**
     * Prints only the mode name, e.g. "BASKET", not the data.
     */
    override fun toString(): String {
        return mode.toString()
    }
}
