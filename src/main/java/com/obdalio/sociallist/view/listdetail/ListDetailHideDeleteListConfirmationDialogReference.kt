/*
 * Wraps the view model's dialog-hiding member as a zero-argument function, recording owner class,
 * name and descriptor as reference metadata.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds hideDeleteListConfirmationDialog(); dismissing through this calls only the hide member,
 * never deleteList().
 */
internal class ListDetailHideDeleteListConfirmationDialogReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "hideDeleteListConfirmationDialog",
        "hideDeleteListConfirmationDialog()V",
        0
    ), Function0<Any?> {
    /**
     * The receiver is cast on each call, so a receiver of another type throws here.
     */
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).hideDeleteListConfirmationDialog()
    }
}
