/*
 * Wraps hideSortOptions on a bound receiver as a no-argument function described by arity 0, name
 * and JVM signature.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailHideSortOptionsReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "hideSortOptions",
        "hideSortOptions()V",
        0
    ), Function0<Any?> {
    /**
     * Casts the receiver to the view model on each call.
     */
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).hideSortOptions()
    }
}
