/*
 * Wraps hideMakeListPrivateWarning on a bound receiver as a no-argument function, described by
 * arity 0, name and JVM signature.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailHideMakeListPrivateWarningReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "hideMakeListPrivateWarning",
        "hideMakeListPrivateWarning()V",
        0
    ), Function0<Any?> {
    /**
     * A receiver of another type fails at this cast, on call.
     */
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).hideMakeListPrivateWarning()
    }
}
