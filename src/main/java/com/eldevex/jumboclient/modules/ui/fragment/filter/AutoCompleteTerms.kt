package com.eldevex.jumboclient.modules.ui.fragment.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.obdalio.network.core.CallResult
import com.obdalio.services.product.ProductRepository
import kotlinx.coroutines.launch

/**
 * Loads the product autocomplete terms in the fragment's lifecycle scope and hands their texts to onTerms on
 * the main thread. A failed load delivers nothing; a destroyed fragment cancels the load.
 */
fun ProductRepository.getAutoCompleteTerms(fragment: Fragment, onTerms: (List<String>) -> Unit) {
    fragment.lifecycleScope.launch {
        (getAutoCompleteTerms("") as? CallResult.Success)?.value?.let { terms ->
            onTerms(terms.map { it.displayText })
        }
    }
}
