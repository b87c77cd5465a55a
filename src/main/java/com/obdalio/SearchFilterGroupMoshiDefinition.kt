/*
 * Supplies a Moshi instance that decodes SearchFilter JSON polymorphically, picking the concrete
 * class from the "type" field, with the shared default adapters added after it.
 */
package com.obdalio

import com.obdalio.services.product.data.ActiveFilter
import com.obdalio.services.product.data.FilterGroup
import com.obdalio.services.product.data.FilterGroupType
import com.obdalio.services.product.data.SearchFilter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchFilterGroupMoshiDefinition : Function2<Scope, ParametersHolder, Moshi> {
    /**
     * Here the group type value maps to FilterGroup, while SearchFilterMoshiDefinition maps it to
     * RecipeGroupFilter; a type label with no registered subtype fails decoding, since no default
     * value is set.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(SearchFilter::class.java, "type")
                .withSubtype(ActiveFilter::class.java, FilterGroupType.ACTIVE.jsonValue)
                .withSubtype(FilterGroup::class.java, FilterGroupType.GROUP.jsonValue)
        )
        .withDefaultAdapters(scope)
        .build()
}
