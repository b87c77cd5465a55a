/*
 * Backs the list row shown when a product search finds nothing. It holds visibility, the searched
 * name and whether the missing-product prompt is still offered. Diffing treats any two such rows
 * as one item whose contents change only with the name. Tapping the prompt hides it and reports
 * the name and button caption through the injected tracking helper.
 */
package com.obdalio.search

import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.lifecycle.map
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.NonNullMutableLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EmptyStateViewModel(initialProductName: String = "", initiallyVisible: Boolean = false) :
    ListItemViewModel, KoinComponent {

    private val trackingHelper: SearchTrackingHelper by inject()

    override val layoutId: Int
        get() = R.layout.search_empty_state

    val visible = NonNullMutableLiveData(initiallyVisible)

    /**
     * Starts true; productMissing sets it to false, and nothing here sets it back.
     */
    val showMissingProduct = NonNullMutableLiveData(true)
    val productName = NonNullMutableLiveData(initialProductName)
    val productNameHtml = productName.map { TextUtils.htmlEncode(it) }

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem is EmptyStateViewModel
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem is EmptyStateViewModel
                && this.productName.value == newItem.productName.value
    }

    fun productMissing(view: View) {
        showMissingProduct.value = false
        val productName = productName.value
        val buttonText = (view as? Button)?.text?.toString().orEmpty()
        trackingHelper.trackMissingProduct(productName, buttonText)
    }
}
