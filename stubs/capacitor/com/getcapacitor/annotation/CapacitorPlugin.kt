// Stand-in for Capacitor's plugin annotation (com.getcapacitor.annotation.CapacitorPlugin).
package com.getcapacitor.annotation

/** Marks a Capacitor plugin; [name] is the name JavaScript calls it by. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class CapacitorPlugin(val name: String = "")
