// Stand-in backend (loopback only): JSON over Kotlin maps and lists with Moshi. Objects are
// MutableMap<String, Any?> (insertion ordered), arrays MutableList<Any?>, integral numbers Long.
package com.obdalio.stubs.backend

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import okio.Buffer

typealias JObj = MutableMap<String, Any?>
typealias JArr = MutableList<Any?>

object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    fun parse(text: String): Any? = if (text.isBlank()) null else longs(JsonReader.of(Buffer().writeUtf8(text)).readJsonValue())

    fun write(value: Any?): String = adapter.toJson(value)

    /** Moshi reads every number as Double; integral ones become Long, maps and lists mutable. */
    private fun longs(v: Any?): Any? = when (v) {
        is Double -> if (v == Math.floor(v) && Math.abs(v) < 1e15) v.toLong() else v
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> v.forEach { (k, e) -> m[k.toString()] = longs(e) } }
        is List<*> -> v.mapTo(mutableListOf()) { longs(it) }
        else -> v
    }
}

fun obj(vararg pairs: Pair<String, Any?>): JObj = linkedMapOf(*pairs)

/** An object without the entries whose value is null. */
fun objNN(vararg pairs: Pair<String, Any?>): JObj = linkedMapOf(*pairs.filter { it.second != null }.toTypedArray())

@Suppress("UNCHECKED_CAST")
fun Any?.o(key: String): JObj? = (this as? Map<String, Any?>)?.get(key) as? JObj

@Suppress("UNCHECKED_CAST")
fun Any?.a(key: String): JArr = ((this as? Map<String, Any?>)?.get(key) as? JArr) ?: mutableListOf()

fun Any?.s(key: String): String? = (this as? Map<*, *>)?.get(key)?.toString()

fun Any?.l(key: String): Long? = when (val v = (this as? Map<*, *>)?.get(key)) {
    is Number -> v.toLong()
    is String -> v.toLongOrNull()
    else -> null
}

fun Any?.b(key: String): Boolean? = when (val v = (this as? Map<*, *>)?.get(key)) {
    is Boolean -> v
    is String -> v.toBooleanStrictOrNull()
    else -> null
}

@Suppress("UNCHECKED_CAST")
fun Any?.objs(key: String): List<JObj> = a(key).filterIsInstance<Map<*, *>>().map { it as JObj }

/** Deep copy, so a seed value handed out can be changed without touching the seed. */
@Suppress("UNCHECKED_CAST")
fun <T> deepCopy(v: T): T = when (v) {
    is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> v.forEach { (k, e) -> m[k.toString()] = deepCopy(e) } } as T
    is List<*> -> v.mapTo(mutableListOf()) { deepCopy(it) } as T
    else -> v
}

fun fail(status: Int, code: String?, message: String, data: Any? = null): Nothing = throw ApiError(status, code, message, data)
