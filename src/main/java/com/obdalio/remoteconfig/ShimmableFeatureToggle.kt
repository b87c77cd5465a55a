/*
 * Pairs a toggle's read-only repository property with a nullable shim property, where null means
 * not overridden.
 */
package com.obdalio.remoteconfig

import com.obdalio.network.FeatureToggleRepository
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

interface ShimmableFeatureToggle<T> {
    val name: String
    val baseProperty: KProperty1<FeatureToggleRepository, T>
    val shimProperty: KMutableProperty1<FeatureToggleRepositoryShim, T?>
}
