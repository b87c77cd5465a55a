/*
 * Shows a saving-stamps section from the component's state flow: a centred progress bar while
 * loading, nothing on error, and on success a view picked by the opt-in state. Only the first
 * campaign of the loaded data is used. Click callbacks pass the opted-in flag (false when null), a
 * title and that campaign's code to the actions object.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obdalio.base.extensions.orFalse
import com.obdalio.libraries.l10n.R
import com.obdalio.myjumbo.new_screen.component.SavingStampsComponent
import com.obdalio.myjumbo.new_screen.component.UiResult
import com.obdalio.myjumbo.new_screen.component.ui.actions.SavingStampsUiComponentActions
import com.obdalio.services.extras.data.OptInStates
import com.obdalio.uicompose.progress.KompasProgressBar

@Composable
fun SavingStampsUiComponent(
	component: SavingStampsComponent,
	actions: SavingStampsUiComponentActions,
	modifier: Modifier = Modifier
) {
	// collectAsState recomposes on each new state value, so the branch shown always matches the
	// latest state.
	when (val state = component.state.collectAsState().value) {
		is UiResult.Error -> {
		}
		UiResult.Loading -> {
			Row(
				modifier = modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.Center,
				verticalAlignment = Alignment.Top
			) {
				KompasProgressBar()
			}
		}
		is UiResult.Success -> {
			val data = state.data

			val campaign = data.campaigns?.firstOrNull()

			when (data.optInState) {
				OptInStates.OPTED_IN_ACTIVE_CAMPAIGNS -> {
					// If campaigns are active but the list is null or empty, nothing is drawn.
					if (campaign != null) {
						CollectedStampsStatus(
							title = campaign.title,
							campaign.collectedStamps,
							campaign.totalStamps,
							campaign.collectedCards,
							modifier,
							campaign.imageUrl
						) { title ->
							actions.onCampaignClicked(data.optedIn.orFalse(), title, campaign.campaignCode)
						}
					}
				}
				OptInStates.OPTED_IN_NO_CAMPAIGNS -> OptedInNoActiveCampaigns(modifier)
				// Both error states reuse the no-campaigns view with a fixed title and an error
				// message.
				OptInStates.OPTED_IN_ERROR,
				OptInStates.NO_INFO_ERROR -> OptedInNoActiveCampaigns(
					modifier,
					title = stringResource(R.string.stamp_campaigns),
					description = stringResource(R.string.stamps_loading_error_message)
				)
				// The campaign may be absent here, in which case a click sends an empty title and
				// a null code.
				OptInStates.OPTED_OUT ->
					OptedOutStampsStatus(modifier, campaign?.imageUrl, campaign?.title) {
						actions.onCampaignClicked(data.optedIn.orFalse(), campaign?.title ?: "", campaign?.campaignCode)
					}
				// Here the view supplies the title, while the code still comes from the first
				// campaign if there is one.
				OptInStates.OPTED_OUT_ERROR ->
					OptedOutStampsStatus(modifier) { title ->
						actions.onCampaignClicked(data.optedIn.orFalse(), title, campaign?.campaignCode)
					}
			}
		}
	}
}
