/*
 * Wraps hideFilterOptions on a bound receiver as a no-argument function described by its name and
 * JVM signature.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailHideFilterOptionsReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "hideFilterOptions",
        "hideFilterOptions()V",
        0
    ), Function0<Any?> {
    /**
     * Casts the receiver to the view model on every call.
     */
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).hideFilterOptions()
    }
}
