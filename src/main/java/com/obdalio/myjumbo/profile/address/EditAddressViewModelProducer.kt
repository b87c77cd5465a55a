/*
 * Acts as a producer lambda for EditAddressViewModel: each call reads the view-model store from
 * the given owner, chooses creation extras, and passes them to Koin's resolveViewModel together
 * with the qualifier, the parameters and the fragment's Koin scope. Because it implements () ->
 * EditAddressViewModel, it can be passed wherever such a lambda is expected.
 */
package com.obdalio.myjumbo.profile.address

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves EditAddressViewModel from the fragment's Koin scope, falling back to the fragment's default creation extras.
class EditAddressViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> EditAddressViewModel {
    override fun invoke(): EditAddressViewModel {
        // ownerProducer runs on every invoke, so the store comes from the owner as it is at call
        // time, not at construction.
        val vmStore = ownerProducer().viewModelStore
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            EditAddressViewModel::class,
            vmStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
