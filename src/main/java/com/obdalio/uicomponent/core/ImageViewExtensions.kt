/*
 * Loads images into ImageViews through Coil for data binding layouts and Kotlin callers, and
 * adjusts tint and outline clipping. Both loadFrom overloads build a request that targets the view
 * and add placeholder and error drawables through createImageRequestOptions. They then enqueue the
 * request on the shared Coil loader, so the image arrives asynchronously. loadSyncDrawable instead
 * suspends on the IO dispatcher and returns the Drawable itself.
 */
package com.obdalio.uicomponent.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import coil.Coil
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation

import com.obdalio.base.utils.UserAgentUtil
import com.obdalio.libraries.resources.R

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@BindingAdapter(
    value = ["urlSource", "placeholder", "errorPlaceHolder", "useSpinner", "isCircular", "isRounded"],
    requireAll = false
)
fun ImageView.loadFrom(
    url: String?,
    placeHolder: Any? = R.color.gray_lighten_80,
    errorPlaceHolder: Any? = R.color.gray_lighten_80,
    useSpinner: Boolean = false,
    isCircular: Boolean = false,
    isRounded: Boolean = false
) {
    val loader = Coil.imageLoader(context)
    val builder = ImageRequest.Builder(context)
        .data(url)
        .target(this)

    builder.transformations(ArrayList<Transformation>().apply {
        // Circular takes precedence: with isCircular and isRounded both true only the circle crop
        // is added, and with neither the list stays empty.
        when {
            isCircular -> add(CircleCropTransformation())
            isRounded -> add(RoundedCornersTransformation(context.resources.getDimension(R.dimen.radius_s)))
            else -> {}
        }
    })

    builder.createImageRequestOptions(useSpinner, context, placeHolder, errorPlaceHolder)

    url?.let {
        // The suffix check ignores case, so "Logo.SVG" also selects the SVG decoder; other URLs
        // use Coil's default decoders.
        if (it.toLowerCase(Locale.ROOT).endsWith(".svg")) {
            builder.decoderFactory { result, options, _ ->
                SvgDecoder(
                    source = result.source,
                    options = options,
                )
            }
        }
    }

    // Every URL request carries the generated User-Agent header; the resource-id overload sets
    // none.
    builder.setHeader("User-Agent", UserAgentUtil.generateUserAgent(context))

    // enqueue returns at once; Coil later hands the placeholder, result or error drawable to this
    // view as the target.
    loader.enqueue(builder.build())
}

/**
 * Determine to load from resources
 */
@BindingAdapter(
    value = ["resourceId", "placeholder", "errorPlaceHolder", "useSpinner"],
    requireAll = false
)
fun ImageView.loadFrom(
    resourceId: Int?,
    placeHolder: Any? = R.color.gray_lighten_80,
    errorPlaceHolder: Any? = R.color.gray_lighten_80,
    useSpinner: Boolean = false
) {
    val loader = Coil.imageLoader(context)
    val builder = ImageRequest.Builder(context)
        .data(resourceId)
        .target(this)

    builder.createImageRequestOptions(useSpinner, context, placeHolder, errorPlaceHolder)

    loader.enqueue(builder.build())
}

suspend fun loadSyncDrawable(context: Context, url: String): Drawable? {
    return withContext(Dispatchers.IO) {
        // A fresh ImageLoader is built on each call instead of the shared Coil one, so its caches
        // are not shared with loadFrom.
        val loader = ImageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(url)
            .setHeader("User-Agent", UserAgentUtil.generateUserAgent(context))
            .build()
        val result = loader.execute(request)
        // Any failed result yields null instead of throwing.
        if (result is SuccessResult) result.drawable else null
    }
}

private fun ImageRequest.Builder.createImageRequestOptions(
    useSpinner: Boolean,
    context: Context,
    placeHolder: Any?,
    errorPlaceHolder: Any?
): ImageRequest.Builder {
    // The spinner overrides any placeHolder argument; start() makes it animate while shown.
    if (useSpinner) {
        placeholder(CircularProgressDrawable(context).apply {
            setStyle(CircularProgressDrawable.LARGE)
            setColorSchemeColors(
                ResourcesCompat.getColor(context.resources, R.color.primary, null)
            )
            start()
        })
    } else {
        // Only Int resource ids or Drawable instances are applied; null or any other type leaves
        // no placeholder, and the error branch below follows the same rule whatever useSpinner is.
        when (placeHolder) {
            is Int -> {
                placeholder(placeHolder)
            }
            is Drawable -> {
                placeholder(placeHolder)
            }
        }
    }

    when (errorPlaceHolder) {
        is Int -> {
            error(errorPlaceHolder)
        }
        is Drawable -> {
            error(errorPlaceHolder)
        }
    }

    return this
}

@BindingAdapter("clipToOutline")
fun ImageView.clipToOutline(enabled: Boolean) {
    this.clipToOutline = enabled
}

@BindingAdapter("app:tint")
fun ImageView.setTint(tint: Int) {
    // Zero means no color resource was bound, so the current tint is left unchanged; otherwise
    // tint is a color resource id resolved against this context.
    if (tint == 0) {
        return
    }
    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, tint))
}

@BindingAdapter(value = ["app:tintSelector"])
fun ImageView.setTintSelector(tint: Int) {
    if (tint == 0) return
    // Resets the pressed state before applying the selector; tint is a color state list resource
    // id, and 0 is ignored.
    isPressed = false
    val wrappedDrawable = DrawableCompat.wrap(drawable)
    DrawableCompat.setTintList(wrappedDrawable, AppCompatResources.getColorStateList(context, tint))
}
