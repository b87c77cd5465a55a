/*
 * Holds fixed titles and an observable image list for a showcase thumbnail view. Every value comes
 * from the constructor.
 */
package com.obdalio.uicomponent.views.showcasethumbnail

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

class ShowcaseThumbnailViewModel(
    productImages: List<String> = emptyList(),
    val listTitlePrimary: String = "",
    val listTitleSecondary: String = ""
) : LifecycleObserver {
    /**
     * This is seeded with the constructor list, which is empty by default, so a new observer
     * receives it at once.
     */
    val productImagesData: MutableLiveData<List<String>> = MutableLiveData(productImages)
}
