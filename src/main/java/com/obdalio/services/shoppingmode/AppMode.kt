/*
 * Pairs each Mode with its data: AmendOrder carries order state and Basket uses NoStateData.
 * toString prints only the Mode.
 */
package com.obdalio.services.shoppingmode

@Suppress("InvalidPackageDeclaration")
sealed class AppMode<T>(val mode: Mode, val data: T) {

    class AmendOrder(data: AmendOrderStateData) : AppMode<AmendOrderStateData>(Mode.AMEND, data)

    object Basket : AppMode<NoStateData>(Mode.BASKET, NoStateData)

    override fun toString(): String = mode.toString()
}
