package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards sortOption to trackSortChange(); it is separate from changeSort(), so applying and
 * tracking a sort are distinct calls.
 */
internal class ListDetailTrackSortChangeReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        ListDetailScreenViewModel::class.java,
        "trackSortChange",
        "trackSortChange(Ljava/lang/String;)V",
        0
    ), Function1<String, Any?> {
    override fun invoke(sortOption: String) {
        (this.receiver as ListDetailScreenViewModel).trackSortChange(sortOption)
    }
}
