package com.obdalio.base.firebase

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * These key strings become the bundle's parameter names; the ScreenTrackingData overload writes
 * through the same three keys.
 */
public fun FirebaseAnalyticsTracker.createScreenEventBundle(
    name: String,
    type: String,
    subType: String
): Bundle {
    return bundleOf(
        "screen_name" to name,
        "screen_type" to type,
        "screen_subtype" to subType,
    )
}

public fun FirebaseAnalyticsTracker.createScreenEventBundle(screenTrackingData: ScreenTrackingData): Bundle = createScreenEventBundle(
    name = screenTrackingData.screenName,
    type = screenTrackingData.screenType,
    subType = screenTrackingData.screenSubtype
)
