/*
 * Language and country codes for the Netherlands, Germany and Belgium.
 */
@file:JvmName("LocaleUtilKt")

package com.obdalio.base.utils

const val NL_LANGUAGE_CODE = "nl"
const val NL_COUNTRY_CODE = "NL"
const val DE_COUNTRY_CODE = "DE"
const val BE_COUNTRY_CODE = "BE"
