/*
 * Wraps one FAQ item with an observable open flag that starts from the item's own open value.
 */
package com.obdalio.contentpage.views.faq

import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.BaseViewModel
import com.obdalio.service.contentpage.api.dto.FAQItem

class FaqViewModel(val faqItem: FAQItem): BaseViewModel {

    val isOpen: MutableLiveData<Boolean> = MutableLiveData(faqItem.open)

    fun toggleOpen() {
        // A null value stays null.
        isOpen.value = isOpen.value?.let { !it }
    }

}
