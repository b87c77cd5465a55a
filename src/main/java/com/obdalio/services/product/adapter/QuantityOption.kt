/*
 * Runtime-retained Moshi qualifier that selects QuantityUnitAdapter's unit-range-and-step JSON
 * form.
 */
package com.obdalio.services.product.adapter

import com.squareup.moshi.JsonQualifier

@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class QuantityOption
