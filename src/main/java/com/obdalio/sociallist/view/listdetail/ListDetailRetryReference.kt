/*
 * Wraps retry on a bound receiver as a no-argument function described by name and signature
 * retry()V.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailRetryReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "retry",
        "retry()V",
        0
    ), Function0<Any?> {
    /**
     * Casts the receiver to the view model on each call.
     */
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).retry()
    }
}
