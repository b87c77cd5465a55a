/*
 * Turns a view model into a two-argument function that saves a list's new name and optional
 * description.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailUpdateListNameAndDescriptionReference(receiver: Any?) :
    FunctionReferenceImpl(
        2,
        receiver,
        ListDetailScreenViewModel::class.java,
        "updateListNameAndDescription",
        "updateListNameAndDescription(Ljava/lang/String;Ljava/lang/String;)V",
        0
    ), Function2<String, String?, Any?> {
    /**
     * The description may be null while the name may not; both reach the view model unchanged and
     * in this order.
     */
    override fun invoke(listName: String, listDescription: String?) {
        (this.receiver as ListDetailScreenViewModel).updateListNameAndDescription(
            listName,
            listDescription
        )
    }
}
