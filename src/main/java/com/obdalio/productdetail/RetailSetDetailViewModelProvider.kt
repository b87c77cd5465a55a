/*
 * Resolves RetailSetDetailViewModel through Koin into the ViewModelStore of an owner chosen by the
 * caller, so the model lives as long as that owner's store.
 */
package com.obdalio.productdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RetailSetDetailViewModelProvider(private val fragment: Fragment,
                                       private val qualifier: Qualifier?,
                                       private val ownerProducer: () -> ViewModelStoreOwner,
                                       private val extrasProducer: (() -> CreationExtras)?,
                                       private val parameters: ParametersDefinition?) : () -> RetailSetDetailViewModel {
    override fun invoke(): RetailSetDetailViewModel {
        // The owner producer runs on every call, so the owner is looked up when the model is
        // requested, not at construction.
        val owner = ownerProducer()
        val store = owner.viewModelStore
        // Caller-supplied extras take priority; otherwise the fragment's own default creation
        // extras are used, even when the owner is some other store owner.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
                RetailSetDetailViewModel::class, store, extras = defaultExtras, qualifier = qualifier, scope = scope, parameters = parameters
        )
    }
}
