/*
 * Wraps hidePublicListTermsDialog on a bound receiver as a no-argument function, described by
 * arity 0, name and JVM signature.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailHidePublicListTermsDialogReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "hidePublicListTermsDialog",
        "hidePublicListTermsDialog()V",
        0
    ), Function0<Any?> {
    /**
     * Each invocation casts the receiver to the view model before calling.
     */
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).hidePublicListTermsDialog()
    }
}
