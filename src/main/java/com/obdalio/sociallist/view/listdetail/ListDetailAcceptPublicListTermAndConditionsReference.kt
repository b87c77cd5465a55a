/*
 * Binds a receiver to a no-argument function that calls acceptPublicListTermAndConditions,
 * described by that method's name and JVM signature.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailAcceptPublicListTermAndConditionsReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "acceptPublicListTermAndConditions",
        "acceptPublicListTermAndConditions()V",
        0
    ), Function0<Any?> {
    /**
     * The receiver is cast on every call, so a wrong receiver fails here, not at construction.
     */
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).acceptPublicListTermAndConditions()
    }
}
