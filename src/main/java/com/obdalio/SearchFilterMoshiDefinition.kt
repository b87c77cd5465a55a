/*
 * Supplies a Moshi instance for SearchFilter JSON that reads the "type" field to choose among
 * three subtypes: active filters, recipe groups and quick filters.
 */
package com.obdalio

import com.obdalio.services.product.data.ActiveFilter
import com.obdalio.services.product.data.FilterGroupType
import com.obdalio.services.product.data.QuickFilter
import com.obdalio.services.product.data.RecipeGroupFilter
import com.obdalio.services.product.data.SearchFilter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchFilterMoshiDefinition : Function2<Scope, ParametersHolder, Moshi> {
    /**
     * The polymorphic factory is added before the adapters from withDefaultAdapters, and Moshi
     * consults factories in the order they were added, so this factory claims SearchFilter first;
     * an unlisted type label fails decoding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(SearchFilter::class.java, "type")
                .withSubtype(ActiveFilter::class.java, FilterGroupType.ACTIVE.jsonValue)
                .withSubtype(RecipeGroupFilter::class.java, FilterGroupType.GROUP.jsonValue)
                .withSubtype(QuickFilter::class.java, FilterGroupType.QUICKFILTER.jsonValue)
        )
        .withDefaultAdapters(scope)
        .build()
}
