// Stand-in for Capacitor's JSON object (com.getcapacitor.JSObject).
package com.getcapacitor

import org.json.JSONException
import org.json.JSONObject

/** A JSONObject whose put calls never throw and return this object, for chaining. */
open class JSObject : JSONObject {

    constructor() : super()

    constructor(json: String) : super(json)

    override fun put(name: String, value: Boolean): JSObject = apply { safePut { super.put(name, value) } }

    override fun put(name: String, value: Int): JSObject = apply { safePut { super.put(name, value) } }

    override fun put(name: String, value: Long): JSObject = apply { safePut { super.put(name, value) } }

    override fun put(name: String, value: Double): JSObject = apply { safePut { super.put(name, value) } }

    override fun put(name: String, value: Any?): JSObject = apply { safePut { super.put(name, value) } }

    fun put(name: String, value: String?): JSObject = apply { safePut { super.put(name, value) } }

    private inline fun safePut(block: () -> Unit) {
        try {
            block()
        } catch (_: JSONException) {
            // A non-finite number is left out, as JSON cannot carry it.
        }
    }
}
