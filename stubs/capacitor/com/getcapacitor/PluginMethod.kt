// Stand-in for Capacitor's method annotation (com.getcapacitor.PluginMethod).
package com.getcapacitor

/** Marks a plugin method that JavaScript may call; the method takes one [PluginCall]. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class PluginMethod(val returnType: String = RETURN_PROMISE) {
    companion object {
        const val RETURN_NONE = "none"
        const val RETURN_PROMISE = "promise"
        const val RETURN_CALLBACK = "callback"
    }
}
