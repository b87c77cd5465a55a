/*
 * Resolves SubCategoryViewModel through Koin inside the ViewModelStore of an owner that is fetched
 * on each call, so repeat calls against the same store get the instance that store already holds.
 */
package com.obdalio.groceries.category

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SubCategoryViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SubCategoryViewModel> {

    override fun invoke(): SubCategoryViewModel {
        val owner = ownerProducer()
        // Extras from the caller take priority, and the fragment's default creation extras are
        // used otherwise.
        val safeExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The null argument leaves the store key to the library default, and the fragment's Koin
        // scope supplies the definition.
        return resolveViewModel(
            SubCategoryViewModel::class, owner.viewModelStore, null, safeExtras,
            qualifier, fragment.getKoinScope(), parameters
        )
    }
}
