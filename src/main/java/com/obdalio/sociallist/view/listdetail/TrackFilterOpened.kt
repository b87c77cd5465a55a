/*
 * Wraps the view model's filter-opened tracking as a no-argument function.
 */
package com.obdalio.sociallist.view.listdetail

internal class TrackFilterOpened(private val viewModel: ListDetailScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.trackFilterOpened()
    }
}
