/*
 * Shows the empty state of a recipe category: a looping Lottie animation from a raw resource, a
 * bold message and a button. The only state is the animation's composition and progress. A button
 * click passes the localized "add recipe" text to the caller's callback, and the caller decides
 * what happens next. The preview renders the screen with a no-op callback.
 */
package com.obdalio.feature.recipe.category.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RecipeCategoryDetailsEmptyScreen(onAddRecipeClicked: (String) -> Unit) {
    // The composition loads from the raw resource and is delegated with by, so the screen
    // recomposes once it is ready.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.recipe_category_empty)
    )
    // Progress repeats from start to end without stopping for as long as this composable stays on
    // screen.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = true,
        iterations = LottieConstants.IterateForever
    )
    // The string is resolved during composition because stringResource is composable and cannot be
    // called inside the onClick lambda. The same value serves as the button label and the callback
    // argument.
    val addRecipe = stringResource(id = com.obdalio.libraries.l10n.R.string.add_recipe)
    // Vertical scrolling keeps the button reachable when the height is smaller than the animation
    // plus the text.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(dimensionResource(id = R.dimen.padding_m)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(dimensionResource(id = R.dimen.padding_l)))
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = com.obdalio.feature.recipe.R.dimen.empty_category_animation_height))
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.padding_l)))
        Text(
            text = stringResource(id = com.obdalio.libraries.l10n.R.string.empty_recipe_category),
            style = KompasTheme.typography.h5SansBold
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.padding_m)))
        // The callback receives the displayed label text, not a resource id.
        PrimaryButton(
            onClick = { onAddRecipeClicked(addRecipe) },
            modifier = Modifier.padding(
                horizontal = KompasTheme.padding.m, vertical = KompasTheme.padding.s,
            ), text = addRecipe
        )
    }
}

@Preview
@Composable
private fun RecipeCategoryDetailsEmptyScreenPreview() {
    RecipeCategoryDetailsEmptyScreen(onAddRecipeClicked = {})
}
