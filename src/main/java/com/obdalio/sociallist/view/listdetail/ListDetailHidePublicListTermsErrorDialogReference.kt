/*
 * Wraps hidePublicListTermsErrorDialog on a bound receiver as a no-argument function, described by
 * arity 0, its name and its JVM signature.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailHidePublicListTermsErrorDialogReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "hidePublicListTermsErrorDialog",
        "hidePublicListTermsErrorDialog()V",
        0
    ), Function0<Any?> {
    /**
     * The cast runs on every call, so a receiver of another type fails here.
     */
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).hidePublicListTermsErrorDialog()
    }
}
