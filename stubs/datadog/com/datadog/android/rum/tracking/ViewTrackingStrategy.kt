// Stand-in for the Datadog Android SDK v1 view tracking strategies (com.datadog.android.rum.tracking).
package com.datadog.android.rum.tracking

interface ViewTrackingStrategy

/** Tracks activities and fragments as RUM views; [trackExtras] adds intent extras / arguments as attributes. */
class MixedViewTrackingStrategy(val trackExtras: Boolean) : ViewTrackingStrategy
