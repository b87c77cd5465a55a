/*
 * Resolves ListDetailScreenViewModel through Koin on each invoke. It uses the ViewModelStore of
 * the supplied owner, creation extras from the optional producer or the fragment, and the
 * fragment's Koin scope. Qualifier and parameters pass through unchanged, so this object can stand
 * in wherever a view model producer function is expected.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ListDetailViewModelLookup(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ListDetailScreenViewModel {
    override fun invoke(): ListDetailScreenViewModel {
        // The owner producer is called on every invoke, so the store comes from whichever owner it
        // returns at that moment.
        val viewModelStore = ownerProducer().viewModelStore
        // Fall back to the fragment's default extras when no producer is given
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Resolution goes through the store, so repeated invokes against the same store return the
        // instance it already holds.
        return resolveViewModel(
            ListDetailScreenViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
