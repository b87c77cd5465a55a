/*
 * Treats a missing Availability as available by using the available() factory.
 */
@file:JvmName("AvailabilityKt")

package com.obdalio.services.product.data

fun Availability?.orAvailable() = this ?: Availability.available()
