package com.obdalio.uicompose.model

import android.os.Parcelable
import com.obdalio.base.core.Text
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Not a data class, so equality is by reference; subclasses fill E in ScreenModel.Error.
 */
@Parcelize
open class ScreenErrorModel(
    val title: Text,
    val subtitle: Text? = null,
    val buttonTitle: Text? = null,
    // Not written to the parcel; a restored model has no retry action.
    @IgnoredOnParcel
    val onRetry: (() -> Unit)? = null
) : Parcelable
