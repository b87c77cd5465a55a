/*
 * Wraps two Notificare enable calls so that any Throwable they throw, errors included, is reported
 * to Crashlytics as non-fatal and not rethrown.
 */
package com.obdalio.legacy.ui.extensions

import com.google.firebase.crashlytics.FirebaseCrashlytics
import re.notifica.Notificare

fun Notificare.tryEnableLocationUpdates() {
    try {
        enableLocationUpdates()
    } catch (t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}

fun Notificare.tryEnableBeacons() {
    try {
        enableBeacons()
    } catch (t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
