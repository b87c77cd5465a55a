package com.obdalio.base.extensions

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.TypeQualifier

/**
 * The qualifier comes from the runtime class of obj, so any two objects of one class share it.
 */
fun namedByValue(obj: Any) = TypeQualifier(obj::class)

// Resolves T from the component's own scope if it has one, otherwise from the root scope; null when no definition exists
inline fun <reified T : Any> KoinComponent.getOrNull(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): T? {
    // Only a missing definition gives null; other resolution errors still propagate.
    return try {
        (if (this is KoinScopeComponent) {
            scope
        } else {
            getKoin().scopeRegistry.rootScope
        }).get<T>(qualifier = qualifier, parameters = parameters)
    } catch (ex: NoBeanDefFoundException) {
        null
    }
}
