/*
 * Lets the screen report a label onboarding impression by passing the label string to the view
 * model.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailTrackLabelOnboardingImpressionReference(
    private val viewModel: ListDetailScreenViewModel,
) : (String) -> Unit {
    override fun invoke(label: String) {
        viewModel.trackLabelOnboardingImpression(label)
    }
}
