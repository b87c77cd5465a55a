/*
 * Wraps hideOptions on a bound receiver as a no-argument function described by name and the
 * signature hideOptions()V.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailHideOptionsReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "hideOptions",
        "hideOptions()V",
        0
    ), Function0<Any?> {
    /**
     * The receiver is cast on every call.
     */
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).hideOptions()
    }
}
