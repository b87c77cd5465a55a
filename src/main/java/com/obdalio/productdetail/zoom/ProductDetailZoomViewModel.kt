/*
 * Backs the zoom screen: it wraps each ImageInfoItem in a ZoomImageViewModel, tracks which image
 * is selected, and asks the lists repository whether a product is in the user's own lists.
 * Selection is published through currentImageIndex and through each image's selected flag. The
 * list lookup is published as a one-time SocialListState event.
 */
package com.obdalio.productdetail.zoom

import androidx.lifecycle.MutableLiveData
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.data.ImageInfoItem
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.network.core.CallResult
import com.obdalio.services.lists.repository.SocialListsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class ProductDetailZoomViewModel(private val imageList: List<ImageInfoItem>) :
        CoroutineBaseViewModel() {

    sealed class Event {
        data class SocialListState(val isInSocialList: Boolean) : Event()
    }

    private val accountDao: AccountDao by inject()
    private val socialListRepository: SocialListsRepository by inject()

    val events = SingleLiveEvent<Event>()

    /**
     * Built once at construction; no image is selected and currentImageIndex holds no value until
     * selectImage is first called.
     */
    val images = createImages()

    // Each image selects itself when clicked
    private fun createImages() =
            imageList.mapIndexed { index, item -> ZoomImageViewModel(item, { selectImage(index) }) }

    val currentImageIndex = MutableLiveData<Int>()

    fun selectImage(index: Int) {
        // An out-of-range index is ignored; with three images, selectImage(3) or selectImage(-1)
        // changes nothing.
        if (index < 0 || index >= images.size) return
        currentImageIndex.value = index
        // Leaves exactly one image flagged as selected, the one at index.
        images.forEachIndexed { i, image -> image.selected.value = i == index }
    }

    fun checkPresenceInSocialLists(productId: String) {
        // Logged-out users trigger no lookup and receive no event.
        if (!accountDao.isLoggedIn) return
        launch {
            val callResult = socialListRepository.isUserCreatedListsContainSKU(productId)
            // A failed call, or a success with a null value, emits nothing.
            val result = if (callResult is CallResult.Success) callResult.value else null
            if (result != null) {
                events.value = Event.SocialListState(result)
            }
        }
    }
}
