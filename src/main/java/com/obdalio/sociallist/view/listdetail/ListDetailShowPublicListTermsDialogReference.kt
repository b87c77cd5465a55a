/*
 * Turns a view model into a no-argument function that opens its public-list terms dialog.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailShowPublicListTermsDialogReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "showPublicListTermsDialog",
        "showPublicListTermsDialog()V",
        0
    ), Function0<Any?> {
    /**
     * A receiver of another type passes construction and fails only at this cast.
     */
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).showPublicListTermsDialog()
    }
}
