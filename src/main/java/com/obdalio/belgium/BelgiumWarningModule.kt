/*
 * Koin module that builds a new BelgiumWarningViewModel for each injection.
 */
package com.obdalio.belgium

import org.koin.core.module.Module
import org.koin.dsl.module

val belgiumWarningModule: Module = module {
    factory { BelgiumWarningViewModel(get()) }
}
