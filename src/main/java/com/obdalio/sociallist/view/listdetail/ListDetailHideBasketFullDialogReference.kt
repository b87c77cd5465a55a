/*
 * Exposes hideBasketFullDialog on a bound receiver as a no-argument function, described by arity
 * 0, name and JVM signature.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailHideBasketFullDialogReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "hideBasketFullDialog",
        "hideBasketFullDialog()V",
        0
    ), Function0<Any?> {
    /**
     * Each call casts the receiver to the view model first.
     */
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).hideBasketFullDialog()
    }
}
