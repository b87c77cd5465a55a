/*
 * Resolves a ProductListViewModel through Koin each time it is invoked, so it can be handed around
 * as a producer function. Every call asks the owner producer for its view model store, so the
 * store owner may differ from the fragment.
 */
package com.obdalio.groceries.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductListViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> ProductListViewModel) {

    override fun invoke(): ProductListViewModel {
        val ownerVal = ownerProducer()
        val store: ViewModelStore = ownerVal.viewModelStore
        // Extras supplied by the caller take precedence, and the fragment's default creation
        // extras are used only when no extras producer is given.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The Koin scope always comes from the fragment, even when the store belongs to another
        // owner.
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            ProductListViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters,
        )
    }
}
