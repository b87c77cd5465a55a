package com.obdalio.uicompose.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.badges.YellowBadge
import com.obdalio.uicompose.theme.KompasTheme

/**
 * A list composable that show a numbered list with text  at the right of the number.
 *
 * @param numberedTextList a list of texts that will be shown numbered.
 * @param modifier [Modifier] applied to this composable.
 * @param verticalArrangement The vertical arrangement of the layout's children.
 */
@Composable
fun NumberedList(
    numberedTextList: List<String>,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(
        dimensionResource(R.dimen.padding_m)
    ),
) {
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
    ) {
        // Badges are 1-based, so index 0 shows "1" and a three-item list shows 1 to 3. An empty
        // list draws an empty Column, and duplicate texts each get their own number.
        numberedTextList.forEachIndexed { i, text ->
            NumberedText((i + 1).toString(), text)
        }
    }
}

/**
 * A composable that show a text with a yellow number badge in front (at the left)
 *
 * @param number the number for showing in the badge
 * @param text the text shown next to the badge
 * @param modifier [Modifier] applied to this composable.
 */
@Composable
fun NumberedText(number: String, text: String, modifier: Modifier = Modifier) {
    // Top alignment keeps the badge beside the first line when the text wraps over several lines.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_xs)),
        verticalAlignment = Alignment.Top,
    ) {
        YellowBadge(number)
        // The text takes the width left after the badge, so long text wraps instead of pushing the
        // badge out of the row.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            style = KompasTheme.typography.h6Sans
        )
    }
}


@Preview
@Composable
fun NumberedTextPreview() {
    NumberedText(
        "1",
        "Spoel de rijst af en doe in een pan. Schenk er 450 ml water bij en voeg het bouillonblokje toe. Breng het water aan de kook en los al roerend het bouillonblokje op. Zet het vuur laag en laat met het deksel op de pan in 15 min. gaar worden.",
    )
}

@Preview
@Composable
fun NumberedListPreview() {
    // Every item has the same text and the index is unused; only the badges differ.
    val list = List(
        3,
        { index ->
             "Spoel de rijst af en doe in een pan. Schenk er 450 ml water bij en voeg het bouillonblokje toe. Breng het water aan de kook en los al roerend het bouillonblokje op. Zet het vuur laag en laat met het deksel op de pan in 15 min. gaar worden."
        }
    )

    NumberedList(list)
}
