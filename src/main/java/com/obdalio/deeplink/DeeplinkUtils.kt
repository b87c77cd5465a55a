package com.obdalio.deeplink

import android.content.Context
import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.utils.UnsupportedDeeplink

/**
 * Starts the intent only if some activity resolves it. Otherwise it records an UnsupportedDeeplink
 * with the url to Crashlytics, and startActivity is never called.
 */
fun Context.safeStartActivity(intent: Intent, url: String) =
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        FirebaseCrashlytics.getInstance().recordException(UnsupportedDeeplink(url))
    }
