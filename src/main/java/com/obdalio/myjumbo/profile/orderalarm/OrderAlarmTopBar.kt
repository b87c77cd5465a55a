package com.obdalio.myjumbo.profile.orderalarm

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.components.JumboTopBar

// Top bar showing the order alarm title
internal val orderAlarmTopBar: @Composable () -> Unit = {
    JumboTopBar(stringResource(R.string.orderalarm_title))
}
