/*
 * Registers Koin factories: every request builds a new view model or command, resolving its
 * dependency with get().
 */
package com.obdalio.sup.di

import com.obdalio.sup.SupInfoViewModel
import com.obdalio.sup.navigation.NavigateToSupInfoCommand
import org.koin.dsl.module

val supModule = module {

    factory { SupInfoViewModel(configurationDao = get()) }

    factory { NavigateToSupInfoCommand(navigation = get()) }
}
