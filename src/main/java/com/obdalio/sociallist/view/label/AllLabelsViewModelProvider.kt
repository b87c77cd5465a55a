/*
 * Builds an AllLabelsViewModel through Koin on each invocation, combining the owner's view model
 * store, creation extras and the fragment's Koin scope with an optional qualifier and parameters.
 */
package com.obdalio.sociallist.view.label

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Serves as a producer function, so callers can pass it wherever a lazy view model supplier is
 * expected.
 */
class AllLabelsViewModelProvider(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AllLabelsViewModel> {
    override operator fun invoke(): AllLabelsViewModel {
        // The store comes from ownerProducer, so the model's lifetime follows whichever owner it
        // returns.
        val store = ownerProducer().viewModelStore
        // Falls back to the fragment's default extras when no producer is given or it yields null
        val extras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras
        val scope = thisViewModel.getKoinScope()
        // Parameters are passed on as an unevaluated producer.
        return resolveViewModel(
            vmClass = AllLabelsViewModel::class,
            viewModelStore = store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
