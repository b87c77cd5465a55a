/*
 * Wraps showDeleteListConfirmationDialog on a bound receiver as a no-argument function, described
 * by arity 0, name and JVM signature.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailShowDeleteListConfirmationDialogReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "showDeleteListConfirmationDialog",
        "showDeleteListConfirmationDialog()V",
        0
    ), Function0<Any?> {
    /**
     * The receiver is cast at each call, so a wrong type fails here, not when built.
     */
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).showDeleteListConfirmationDialog()
    }
}
