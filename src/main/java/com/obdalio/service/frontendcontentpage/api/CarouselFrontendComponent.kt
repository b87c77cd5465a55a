/*
 * Carousel state contract: setupCarousel flags a null list as an error; otherwise it posts the
 * list, stores the selection callback and clears the error.
 */
package com.obdalio.service.frontendcontentpage.api

import androidx.lifecycle.MutableLiveData

interface CarouselFrontendComponent<T> {
    val list: MutableLiveData<List<T>>
    var onItemSelected: (T) -> Unit
    var error: Boolean

    fun setupCarousel(list: List<T>?, onItemSelected: (T) -> Unit) {
        if (list == null) {
            error = true
        } else {
            this.list.postValue(list)
            this.onItemSelected = onItemSelected
            error = false
        }
    }
}
