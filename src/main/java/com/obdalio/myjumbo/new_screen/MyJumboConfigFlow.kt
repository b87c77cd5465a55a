/*
 * Each collect call starts a new collection of upstream and wraps the downstream collector in
 * MyJumboConfigCollector together with the view model. The flow is therefore cold, and values
 * reach downstream only through that collector.
 */
package com.obdalio.myjumbo.new_screen

import com.obdalio.myjumbo.config.MyJumboConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes every upstream config through the view model's mapping collector. */
@Suppress("EXPOSED_SUPER_CLASS", "unused")
private class MyJumboConfigFlow(
    private val upstream: Flow<MyJumboConfig>,
    private val viewModel: NewMyJumboViewModel,
) : Flow<MyJumboConfig> {
    override suspend fun collect(collector: FlowCollector<MyJumboConfig>) {
       upstream.collect(MyJumboConfigCollector(collector, viewModel))
    }
}
