package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1: the filter string is forwarded as-is and is non-null by type.
 */
internal class ListDetailApplyFilterReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        ListDetailScreenViewModel::class.java,
        "applyFilter",
        "applyFilter(Ljava/lang/String;)V",
        0
    ), Function1<String, Any?> {
    override fun invoke(filter: String) {
        (this.receiver as ListDetailScreenViewModel).applyFilter(filter)
    }
}
