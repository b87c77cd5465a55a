/*
 * Binds a ShowcaseThumbnailViewModel to a ShowcaseThumbnailImageView. It subscribes the view to
 * the model's image LiveData through the view tree's lifecycle owner, and it copies both titles
 * into the binding. If the view is not yet attached, the subscription waits for its first attach.
 * The view's observedImages holds the last subscribed LiveData, so a rebind first drops that
 * LiveData's observers.
 */
@file:JvmName("ShowcaseThumbnailImageViewKt")

package com.obdalio.uicomponent.views.showcasethumbnail

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner

@BindingAdapter("viewModel")
fun ShowcaseThumbnailImageView.setViewModel(viewModel: ShowcaseThumbnailViewModel?) {
    // A null model leaves the view as it is, titles included.
    viewModel ?: return
    val attachView: View = this
    // The lifecycle owner can only be resolved once the view is attached
    if (ViewCompat.isAttachedToWindow(attachView)) {
        val lifecycleOwner = this.findViewTreeLifecycleOwner()
        if (lifecycleOwner != null) {
            // Without this, a rebound view would keep getting images from its previous model as
            // well.
            observedImages?.removeObservers(lifecycleOwner)
            observedImages = viewModel.productImagesData
            viewModel.productImagesData.observe(lifecycleOwner, Observer { images ->
                if (images != null) {
                    loadThumbnails(images)
                }
            })
        }
    } else {
        attachView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing the listener here makes the deferred subscription run on the first
                // attach only.
                attachView.removeOnAttachStateChangeListener(this)
                val lifecycleOwner = this@setViewModel.findViewTreeLifecycleOwner()
                if (lifecycleOwner != null) {
                    observedImages?.removeObservers(lifecycleOwner)
                    observedImages = viewModel.productImagesData
                    viewModel.productImagesData.observe(lifecycleOwner, Observer { images ->
                        if (images != null) {
                            loadThumbnails(images)
                        }
                    })
                }
            }

            // Detaching needs no action, since the LiveData observer follows the lifecycle owner.
            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
    // Titles are set right away, whether or not the view is attached yet.
    binding.tvTitlePrimary.text = viewModel.listTitlePrimary
    binding.tvTitleSecondary.text = viewModel.listTitleSecondary
}
