/*
 * Shows the screen that follows account creation: a looping Lottie animation, a centred title and
 * subtitle, and a continue button pinned to the bottom. The only interaction is the button, which
 * hands navigation to the controller through goToMyJumbo. All spacing comes from KompasTheme
 * padding values or a dimension resource.
 */
package com.obdalio.onboarding.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.onboarding.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RegistrationAccountCreationSuccessScreen(controller: RegistrationAccountCreationSuccessController) {
  KompasTheme {
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
          // The composition loads from the raw resource and is null until it is ready, so the
          // animation slot stays empty until then.
          val composition by
              rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim_account_creation_success))
          // IterateForever keeps progress cycling from 0 to 1 while this screen is composed, so
          // the animation loops instead of stopping on its last frame.
          val progress by
              animateLottieCompositionAsState(
                  composition, iterations = LottieConstants.IterateForever)
          Spacer(
              Modifier.height(
                  dimensionResource(R.dimen.no_registration_top_bar_spacer_success)))
          // This weight(1f) and the one on the later Spacer split the column's leftover height
          // equally, so the animation gets half the free space and scales with screen height.
          LottieAnimation(
              composition,
              progress,
              modifier = Modifier.fillMaxWidth().padding(end = KompasTheme.padding.m).weight(1f))
          // The column aligns children to Start, so each Text overrides that to sit centred
          // horizontally.
          Text(
              modifier =
                  Modifier.padding(
                          horizontal = KompasTheme.padding.m, vertical = KompasTheme.padding.m)
                      .align(Alignment.CenterHorizontally),
              text =
                  textResource(
                      R.string.registration_account_created_success_title,
                      true,
                  ),
              style = KompasTheme.typography.h3Sans,
          )

          // TextAlign.Center also centres the subtitle's wrapped lines, not just the text block.
          Text(
              modifier = Modifier.padding(horizontal = KompasTheme.padding.m).align(Alignment.CenterHorizontally),
              text =
                  textResource(
                      R.string.registration_account_created_success_subtitle,
                  ),
              textAlign = TextAlign.Center,
              style = KompasTheme.typography.paragraphSans,
          )
          // This weighted spacer pushes the divider and button to the bottom of the column.
          Spacer(modifier = Modifier.weight(1f))
          Divider()
          Spacer(modifier = Modifier.height(KompasTheme.padding.m))
          // Continuing is left entirely to the controller; the screen keeps no state of its own.
          PrimaryButton(
              text = stringResource(R.string.registration_account_created_success_btn_continue),
              modifier =
                  Modifier.fillMaxWidth()
                      .padding(horizontal = KompasTheme.padding.m, vertical = 0.dp),
              onClick = { controller.goToMyJumbo() },
          )
          // Keeps the button off the bottom edge by the same m padding used elsewhere.
          Spacer(modifier = Modifier.height(KompasTheme.padding.m))
        }
  }
}
