// Stand-in for the Google Ad Manager app event listener (com.google.android.gms.ads.admanager.AppEventListener).
package com.google.android.gms.ads.admanager

fun interface AppEventListener {
    fun onAppEvent(name: String, info: String)
}
