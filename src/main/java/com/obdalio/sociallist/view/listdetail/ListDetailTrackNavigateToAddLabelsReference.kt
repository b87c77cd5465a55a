/*
 * Turns the view model's add-labels tracking call into a String callback bound to one receiver.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards a single String to trackNavigateToAddLabels(); arity 1 here must equal the
 * one-parameter descriptor.
 */
internal class ListDetailTrackNavigateToAddLabelsReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        ListDetailScreenViewModel::class.java,
        "trackNavigateToAddLabels",
        "trackNavigateToAddLabels(Ljava/lang/String;)V",
        0
    ), Function1<String, Any?> {
    /**
     * The text goes through unchanged, empty strings included, and a receiver that is not the view
     * model makes the cast throw.
     */
    override fun invoke(menuItemText: String) {
        (this.receiver as ListDetailScreenViewModel).trackNavigateToAddLabels(menuItemText)
    }
}
