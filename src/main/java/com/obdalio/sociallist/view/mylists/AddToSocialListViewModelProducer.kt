/*
 * Builds an AddToSocialListViewModel for a fragment by collecting a ViewModel store, creation
 * extras and the fragment's Koin scope, then passing them to Koin's resolveViewModel. As a
 * Function0 it can serve as a lazy factory, and each invoke reads the owner and extras again.
 */
package com.obdalio.sociallist.view.mylists

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [AddToSocialListViewModel] from the fragment's Koin scope, falling back to the
 * fragment's default creation extras when no extras producer is given.
 */
internal class AddToSocialListViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AddToSocialListViewModel> {
    override fun invoke(): AddToSocialListViewModel {
        // The owner is asked for on every call, so the store may belong to another owner, such as
        // the host activity.
        val viewModelStore = ownerProducer().viewModelStore
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Dependencies always come from the fragment's scope, even when the store belongs to a
        // different owner.
        val scope = fragment.getKoinScope()
        val clazz = AddToSocialListViewModel::class

        // If this store already holds an instance for the class, it is reused; otherwise a new one
        // is created with the given parameters.
        return resolveViewModel(
            vmClass = clazz,
            viewModelStore = viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
