/*
 * Wraps deleteList on a bound receiver as a no-argument function described by name and signature.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailDeleteListReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "deleteList",
        "deleteList()V",
        0
    ), Function0<Any?> {
    /**
     * A receiver that is not the view model fails only here.
     */
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).deleteList()
    }
}
