/*
 * Turns addAllProductsToBasket on a bound receiver into a no-argument function with arity 0 and a
 * matching name and signature.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailAddAllProductsToBasketReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "addAllProductsToBasket",
        "addAllProductsToBasket()V",
        0
    ), Function0<Any?> {
    /**
     * Casts the receiver to the view model on each invocation.
     */
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).addAllProductsToBasket()
    }
}
