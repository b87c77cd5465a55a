/*
 * Intent builders for starting an Activity by its reified type or viewing a URI, plus a list extra
 * helper.
 */
package com.obdalio.base.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable

inline fun <reified T : Activity> intent(context: Context, block: (Intent) -> Unit): Intent =
    Intent(context, T::class.java).apply(block)

inline fun <reified T : Activity> intent(context: Context): Intent = Intent(context, T::class.java)

public fun uriIntent(uri: String): Intent {
    return Intent(Intent.ACTION_VIEW, Uri.parse(uri))
}

/**
 * Passes an ArrayList through and copies any other list, since the extra needs an ArrayList.
 */
@JvmName("putParcelableListExtra")
fun <T : Parcelable> Intent.putParcelableListExtra(name: String, list: List<T>) =
    putParcelableArrayListExtra(name, list as? ArrayList ?: ArrayList(list))
