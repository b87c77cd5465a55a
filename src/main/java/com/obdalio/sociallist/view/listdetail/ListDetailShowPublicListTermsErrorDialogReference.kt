/*
 * Adapts a view model call into a zero-argument callback whose receiver is fixed at construction.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds showPublicListTermsErrorDialog(); arity, name and "()V" descriptor together identify the
 * target member.
 */
internal class ListDetailShowPublicListTermsErrorDialogReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "showPublicListTermsErrorDialog",
        "showPublicListTermsErrorDialog()V",
        0
    ), Function0<Any?> {
    /**
     * Unit satisfies the Any? return of Function0, and the cast throws for a receiver that is not
     * the view model.
     */
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).showPublicListTermsErrorDialog()
    }
}
