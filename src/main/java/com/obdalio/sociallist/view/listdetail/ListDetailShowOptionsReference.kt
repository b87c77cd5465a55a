/*
 * Turns a view model into a no-argument function that shows its options.
 */
package com.obdalio.sociallist.view.listdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Owner class, name and JVM signature describe the target method to Kotlin reflection.
 */
internal class ListDetailShowOptionsReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ListDetailScreenViewModel::class.java,
        "showOptions",
        "showOptions()V",
        0
    ), Function0<Any?> {
    override fun invoke() {
        (this.receiver as ListDetailScreenViewModel).showOptions()
    }
}
