/*
 * Wraps the fragment's navigateToLabelActivityWithEditMode as a one-argument function. Arity 1 and
 * a signature taking a SocialList describe it.
 */
package com.obdalio.sociallist.view.listdetail

import com.obdalio.services.lists.data.SocialList
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListDetailNavigateToLabelActivityWithEditModeReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        ListDetailFragment::class.java,
        "navigateToLabelActivityWithEditMode",
        "navigateToLabelActivityWithEditMode(Lcom/obdalio/services/lists/data/SocialList;)V",
        0
    ), Function1<SocialList, Any?> {
    /**
     * The receiver is cast to ListDetailFragment, not the view model, on every call, and the list
     * is passed through as given.
     */
    override fun invoke(socialList: SocialList) {
        (this.receiver as ListDetailFragment).navigateToLabelActivityWithEditMode(socialList)
    }
}
