/*
 * Wraps hideDeleteListErrorDialog on a bound receiver as a no-argument function, with the name and
 * void signature passed to FunctionReferenceImpl.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailHideDeleteListErrorDialogReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "hideDeleteListErrorDialog",
        "hideDeleteListErrorDialog()V",
        0
    ), Function0<Any?> {
    /**
     * The cast happens on each call, so a wrong receiver fails here.
     */
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).hideDeleteListErrorDialog()
    }
}
