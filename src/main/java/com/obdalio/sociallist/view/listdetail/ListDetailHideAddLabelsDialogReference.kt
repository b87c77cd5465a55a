/*
 * Exposes hideAddLabelsDialog on a bound receiver as a no-argument function, described by arity 0,
 * name and JVM signature.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailHideAddLabelsDialogReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "hideAddLabelsDialog",
        "hideAddLabelsDialog()V",
        0
    ), Function0<Any?> {
    /**
     * The receiver is cast to the view model at each call.
     */
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).hideAddLabelsDialog()
    }
}
