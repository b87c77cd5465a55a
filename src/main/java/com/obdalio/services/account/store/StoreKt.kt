/*
 * Holds two store ID string constants, exposed to Java as StoreKt.
 */
@file:JvmName("StoreKt")

package com.obdalio.services.account.store

const val STORE_ID_DEN_BOSCH = "4848"

const val STORE_ID_VEGHEL = "5137"
