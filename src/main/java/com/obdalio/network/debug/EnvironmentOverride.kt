/*
 * Tracks which environment a client uses, either the base domain or one of the alternatives. It
 * stores the chosen name under a per-instance key in the network_pref preferences and copies it
 * into NetworkSharedPreferences. Callers read the list and the selected index, switch with
 * overrideEnvironment, and pass URLs through rewriteEnvironment.
 */
package com.obdalio.network.debug

import android.content.Context
import android.content.SharedPreferences
import com.obdalio.services.network.storage.NetworkSharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

open class EnvironmentOverride(
    context: Context,
    private val preferenceKey: String,
    baseDomain: String,
    private val alternativeEnvironments: List<Environment>
) : KoinComponent {

    private val networkPreferences: SharedPreferences =
        context.getSharedPreferences("network_pref", Context.MODE_PRIVATE)
    private val defaultEnvironment = Environment("Default", baseDomain)

    /**
     * This is set from preferences during construction, so networkPreferences and
     * defaultEnvironment must stay declared above it to be initialised first.
     */
    var currentEnvironment = getEnvironmentFromSharedPreferences()
        private set

    fun getAvailableEnvironments() = listOf(defaultEnvironment) + alternativeEnvironments

    fun getAvailableEnvironmentNames() = getAvailableEnvironments().map { it.name }

    /**
     * Uses data-class equality, so the result is -1 when the selected environment is not in the
     * list.
     */
    fun getSelectedEnvironmentIndex() = getAvailableEnvironments().indexOf(currentEnvironment)

    fun overrideEnvironment(environment: Environment): Boolean {
        // Returns true only when the environment actually changes; the preference is written
        // asynchronously through apply.
        if (currentEnvironment != environment) {
            currentEnvironment = environment
            networkPreferences.edit().putString(preferenceKey, environment.name).apply()
            get<NetworkSharedPreferences>().currentEnvironment = environment.name

            return true
        }

        return false
    }

    /**
     * Only the first occurrence is replaced, and with the default selected the URL comes back
     * unchanged.
     */
    fun rewriteEnvironment(url: String): String =
        url.replaceFirst(defaultEnvironment.domain, currentEnvironment.domain)

    private fun getEnvironmentFromSharedPreferences(): Environment {
        val selectedEnvironmentName = networkPreferences.getString(preferenceKey, defaultEnvironment.name)

        // An unknown or missing stored name falls back to the default environment.
        val selectedEnvironment = getAvailableEnvironments().find { it.name == selectedEnvironmentName }

        return selectedEnvironment ?: defaultEnvironment
    }

    companion object {
        fun parseAlternativeDomainString(alternativeDomains: String) = alternativeDomains
            .split(*charArrayOf())
            .filter { it.isNotEmpty() }
            .map { entry ->
                entry.split(*charArrayOf()).let { splitEntry ->
                    Environment(splitEntry[0], splitEntry[1])
                }
            }
    }
}
