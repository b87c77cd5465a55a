/*
 * Calls the view model's onResume only when an emitted value equals EventBusResult.Failure; every
 * other value is ignored.
 */
package com.obdalio.myjumbo.new_screen

import com.obdalio.base.eventbus.EventBusResult

import kotlinx.coroutines.flow.FlowCollector

internal class CheckResultCollector(
    private val model: NewMyJumboViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == EventBusResult.Failure) {
            model.onResume()
        }
    }
}
