/*
 * Draws one selectable list row: an image grid with a placeholder, a title over a gray
 * description, and a checkbox at the end, then a divider. The checkbox shows a local copy of
 * isSelected. Each click flips that copy and passes the new value to onCheckedChange. The preview
 * renders one selected item with no images.
 */
package com.obdalio.uicompose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.checkboxes.KompasCheckbox
import com.obdalio.uicompose.images.GridIconWithPlaceholder
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun SelectableListItem(
	title: String,
	description: String,
	isSelected: Boolean,
	imageUrls: List<String>,
	onCheckedChange: (Boolean) -> Unit,
	modifier: Modifier = Modifier,
	isFavorite: Boolean = false
) {
	// Seeded from isSelected and keyed on it, so later isSelected values from the caller reset this
	// local state.
	var state by remember(isSelected) { mutableStateOf(isSelected) }
	Row(
		modifier = modifier.fillMaxWidth(),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically
	) {

		Row(
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically,
			modifier = Modifier.weight(0.6f)
		) {
			// isFavorite picks the heart drawable as the placeholder; any other item gets the
			// banana drawable.
			val defaultPlaceholder = if (isFavorite) {
				R.drawable.heart_fav
			} else {
				R.drawable.banana
			}
			GridIconWithPlaceholder(
				imageUrls = imageUrls,
				modifier = Modifier.size(dimensionResource(R.dimen.compose_recipe_list_image_size)),
				placeholder = defaultPlaceholder
			)
			Spacer(modifier = Modifier.width(KompasTheme.padding.m))
			Column(
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				// The title is capped at two lines, but the description below has no maxLines, so
				// a long description makes the row taller.
				Text(
					text = title,
					style = KompasTheme.typography.h6Sans,
					maxLines = 2
				)
				Spacer(modifier = Modifier.height(KompasTheme.padding.xs))
				Text(
					text = description,
					color = KompasTheme.colors.colorGray,
					style = KompasTheme.typography.h6Sans
				)
			}
		}


		Column(
			modifier = Modifier.weight(0.2f),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.End
		) {
			// The state is flipped before the callback, so onCheckedChange gets the new value, for
			// example false when the box was checked.
			KompasCheckbox(
				checked = state,
				onCheckboxClick = {
					state = !state
					onCheckedChange(state)
				}
			)
		}
	}
	// The divider is outside the Row, so it is emitted after the row in whatever layout the caller
	// uses.
	Divider(
		color = KompasTheme.colors.colorGrayLighten80
	)
}

@Preview
@Composable
fun SelectableListItemPreview() {
	SelectableListItem(
		title = "test title",
		description = "desc",
		isSelected = true,
		imageUrls = emptyList(),
		onCheckedChange = {}
	)
}
