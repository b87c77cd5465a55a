/*
 * Data binding adapters for buttons and views. They set text, a start drawable and an icon, and
 * can attach a click listener that opens a URI in another app.
 */
package com.obdalio.uicomponent.core

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import com.obdalio.base.core.Text

@BindingAdapter("text")
fun Button.setText(theText: Text?) {
    // A null Text, or a null value from it, leaves the current text unchanged.
    theText?.getValue(resources)?.let { this.text = it }
}

@BindingAdapter("drawableStart")
fun AppCompatButton.setDrawableStart(@DrawableRes imageResourceId: Int) {
    // Passing 0 for the other sides clears any drawable there.
    setCompoundDrawablesRelativeWithIntrinsicBounds(imageResourceId, 0, 0, 0);
}

@BindingAdapter("externalUri")
fun View.setExternalUri(externalUri: String?) {
    // A null URI attaches no listener and leaves any existing one in place.
    externalUri?.let {
        setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(externalUri))
            // resolveActivity is null when no app handles the URI, so the click does nothing
            // instead of throwing ActivityNotFoundException.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                ContextCompat.startActivity(context, intent, null)
            }
        }
    }
}

/**
 * Unlike the View variant, this takes a non-null URI and always sets a listener.
 */
@BindingAdapter("externalUri")
fun AppCompatImageButton.setExternalUri(externalUri: String) {
    setOnClickListener {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(externalUri))
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            ContextCompat.startActivity(context, intent, null)
        }
    }
}

@BindingAdapter("dynamicIcon")
fun MaterialButton.setDynamicIcon(@DrawableRes resourceId: Int) {
    setIconResource(resourceId)
}
