/*
 * Gives Koin today's date from the system clock in the default time zone, computed afresh on every
 * invocation.
 */
package com.obdalio.feature.checkout

import java.time.LocalDate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TodayDateFactory :
    Function2<Scope, ParametersHolder, LocalDate> {
    override fun invoke(scope: Scope, it: ParametersHolder): LocalDate =
        LocalDate.now()
}
