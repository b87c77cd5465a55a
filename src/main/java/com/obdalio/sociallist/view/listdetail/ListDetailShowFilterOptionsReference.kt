/*
 * Wraps showFilterOptions on a bound receiver as a no-argument function described by arity 0, name
 * and JVM signature.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailShowFilterOptionsReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "showFilterOptions",
        "showFilterOptions()V",
        0
    ), Function0<Any?> {
    /**
     * Casts the receiver to the view model on every call.
     */
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).showFilterOptions()
    }
}
