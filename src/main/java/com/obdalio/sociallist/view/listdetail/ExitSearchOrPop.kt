/*
 * When invoked, reads the current Compose state value, so the choice always reflects the latest
 * screen state. In Search it leaves search through the view model; otherwise it pops the
 * fragment's navigation back stack.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.compose.runtime.State
import androidx.navigation.fragment.findNavController

internal class ExitSearchOrPop(
    private val fragment: ListDetailFragment,
    private val stateDelegate: State<ListDetailScreenState>
) : () -> Unit {
    override fun invoke() {
        // Any state other than Search pops the back stack.
        when (stateDelegate.value) {
            is ListDetailScreenState.Search -> fragment.viewModel.exitSearchState()
            else -> fragment.findNavController().popBackStack()
        }
    }
}
