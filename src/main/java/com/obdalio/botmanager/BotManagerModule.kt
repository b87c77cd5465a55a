/*
 * Koin singletons: one BotFilter, injected into the AkamaiBotManager bound as BotManager.
 */
package com.obdalio.botmanager

import org.koin.dsl.module

val botManagerModule = module {
    single { BotFilter() }
    single<BotManager> { AkamaiBotManager(get()) }
}
