/*
 * Turns a view model into a no-argument function that opens its make-list-public dialog.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailShowMakeListPublicDialogReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "showMakeListPublicDialog",
        "showMakeListPublicDialog()V",
        0
    ), Function0<Any?> {
    /**
     * Any receiver other than a ListDetailScreenViewModel fails this cast when invoked.
     */
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).showMakeListPublicDialog()
    }
}
