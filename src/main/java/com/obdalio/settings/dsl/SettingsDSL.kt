/*
 * Declares the annotation on the settings builder, kept at runtime for reflection.
 */
package com.obdalio.settings.dsl

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class SettingsDSL
