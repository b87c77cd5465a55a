/*
 * Maps each emitted app mode to a MyJumboConfig from the model's factory, combining the mode with
 * the login state, and forwards that config downstream.
 */
package com.obdalio.myjumbo.new_screen

import com.obdalio.myjumbo.config.MyJumboConfig
import com.obdalio.services.shoppingmode.AppMode

import kotlinx.coroutines.flow.FlowCollector

internal class MyJumboConfigCollector(
    private val collector: FlowCollector<MyJumboConfig>,
    private val model: NewMyJumboViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every value must be an AppMode; any other value raises ClassCastException.
        val mode = value as AppMode<*>
        // The login state is read on each emission, so every config reflects the state when its
        // mode arrives.
        val config = model.myJumboConfigFactory.getMyJumboConfig(mode, model.accountDao.isLoggedIn)
        collector.emit(config)
    }
}
