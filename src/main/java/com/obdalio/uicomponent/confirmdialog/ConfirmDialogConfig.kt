/*
 * Title, message and button text for a confirm dialog, Parcelable so it fits in a Bundle; button
 * defaults to OK.
 */
package com.obdalio.uicomponent.confirmdialog

import android.os.Parcelable
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmDialogConfig(
    val title: Text = Text.EMPTY,
    val message: Text = Text.EMPTY,
    val buttonTitle: Text = Text.of(R.string.button_ok),
) : Parcelable
