package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards sortOrder to changeSort() unchanged; this class checks nothing about the sort value.
 */
internal class ListDetailChangeSortReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        ListDetailScreenViewModel::class.java,
        "changeSort",
        "changeSort(Ljava/lang/String;)V",
        0
    ), Function1<String, Any?> {
    override fun invoke(sortOrder: String) {
        (this.receiver as ListDetailScreenViewModel).changeSort(sortOrder)
    }
}
