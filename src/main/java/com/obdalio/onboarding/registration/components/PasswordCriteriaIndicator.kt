/*
 * Draws one row of a password-rule checklist: a status icon followed by the rule's text, both
 * centred vertically. The row passes criteriaMet straight to ValidationIcon, so the caller decides
 * whether the rule holds and this code only shows it.
 */
package com.obdalio.onboarding.registration.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun PasswordCriteriaIndicator(
    modifier: Modifier,
    description: AnnotatedString,
    criteriaMet: Boolean
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ValidationIcon(criteriaMet)
        // The caller's modifier goes on the row rather than here, so the text itself gets only the
        // theme padding.
        Text(
            text = description,
            modifier = Modifier.padding(
                horizontal = KompasTheme.padding.m,
                vertical = KompasTheme.padding.s
            ),
            style = KompasTheme.typography.h6Sans
        )
    }
}
