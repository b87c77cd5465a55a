/*
 * Koin definition producing a CoroutineScope on Dispatchers.Default backed by a SupervisorJob, so
 * a failing child coroutine cancels neither the scope nor its siblings.
 */
package com.obdalio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoroutineScopeDefinition : Function2<Scope, ParametersHolder, CoroutineScope> {
    /**
     * Each invoke builds a fresh scope with its own job.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
