// Stand-in for the Google Mobile Ads initialization callback (com.google.android.gms.ads.initialization).
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}

/** The state of each ad adapter by class name; none are started by the stand-in. */
class InitializationStatus(val adapterStatusMap: Map<String, Any>)
