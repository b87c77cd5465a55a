/*
 * Koin module that creates a new LeakCanarySynchronizerImpl on each request and resolves its
 * preferences from the container.
 */
package com.obdalio.settings.leakcanary

import org.koin.dsl.module

val leakCanaryModule = module {
    factory<LeakCanarySynchronizer> { LeakCanarySynchronizerImpl(get()) }
}
