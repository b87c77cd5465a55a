/*
 * Resolves a UserSettingsManager on demand: each invoke looks it up in the Koin scope of the given
 * component, passing on the optional qualifier and parameters.
 */
package com.obdalio.more.storefinder

import android.content.ComponentCallbacks

import com.obdalio.base.manager.UserSettingsManager

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserSettingsManagerInject(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) :
    Function0<UserSettingsManager> {
    override fun invoke(): UserSettingsManager =
        callbacks.getKoinScope().get(UserSettingsManager::class, qualifier, parameters)
}
