// Stand-in backend (loopback only): a small JSON reader and writer over Kotlin maps and lists.
// Objects are MutableMap<String, Any?> (insertion ordered), arrays MutableList<Any?>, integral
// numbers Long, other numbers Double.
package com.obdalio.stubs.backend

typealias JObj = MutableMap<String, Any?>
typealias JArr = MutableList<Any?>

object Json {

    fun parse(text: String): Any? {
        val p = Parser(text)
        p.ws()
        if (p.i >= text.length) return null
        val v = p.value()
        p.ws()
        require(p.i == text.length) { "Trailing data at ${p.i}" }
        return v
    }

    fun write(value: Any?): String = StringBuilder().also { write(it, value) }.toString()

    private fun write(sb: StringBuilder, v: Any?) {
        when (v) {
            null -> sb.append("null")
            is String -> quote(sb, v)
            is Boolean -> sb.append(v)
            is Double -> if (v == Math.floor(v) && !v.isInfinite() && Math.abs(v) < 1e15) sb.append(v.toLong()) else sb.append(v)
            is Float -> write(sb, v.toDouble())
            is Number -> sb.append(v.toLong())
            is Map<*, *> -> {
                sb.append('{')
                var first = true
                for ((k, e) in v) {
                    if (!first) sb.append(',')
                    first = false
                    quote(sb, k.toString()); sb.append(':'); write(sb, e)
                }
                sb.append('}')
            }
            is Iterable<*> -> {
                sb.append('[')
                var first = true
                for (e in v) {
                    if (!first) sb.append(',')
                    first = false
                    write(sb, e)
                }
                sb.append(']')
            }
            else -> quote(sb, v.toString())
        }
    }

    private fun quote(sb: StringBuilder, s: String) {
        sb.append('"')
        for (c in s) {
            when {
                c == '"' -> sb.append("\\\"")
                c == '\\' -> sb.append("\\\\")
                c == '\n' -> sb.append("\\n")
                c == '\r' -> sb.append("\\r")
                c == '\t' -> sb.append("\\t")
                c < ' ' -> sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        sb.append('"')
    }

    private class Parser(val s: String) {
        var i = 0

        fun ws() {
            while (i < s.length && s[i].isWhitespace()) i++
        }

        fun value(): Any? {
            ws()
            require(i < s.length) { "Unexpected end of JSON" }
            return when (val c = s[i]) {
                '{' -> obj()
                '[' -> arr()
                '"' -> str()
                't' -> lit("true", true)
                'f' -> lit("false", false)
                'n' -> lit("null", null)
                else -> if (c == '-' || c.isDigit()) num() else throw IllegalArgumentException("Unexpected '$c' at $i")
            }
        }

        private fun lit(word: String, v: Any?): Any? {
            require(s.startsWith(word, i)) { "Bad literal at $i" }
            i += word.length
            return v
        }

        private fun num(): Any {
            val start = i
            while (i < s.length && (s[i].isDigit() || s[i] in "+-.eE")) i++
            val t = s.substring(start, i)
            return if (t.any { it in ".eE" }) t.toDouble() else t.toLongOrNull() ?: t.toDouble()
        }

        private fun str(): String {
            i++
            val sb = StringBuilder()
            while (true) {
                require(i < s.length) { "Unterminated string" }
                val c = s[i++]
                when (c) {
                    '"' -> return sb.toString()
                    '\\' -> {
                        when (val e = s[i++]) {
                            'n' -> sb.append('\n'); 't' -> sb.append('\t'); 'r' -> sb.append('\r')
                            'b' -> sb.append('\b'); 'f' -> sb.append('\u000c')
                            'u' -> { sb.append(s.substring(i, i + 4).toInt(16).toChar()); i += 4 }
                            else -> sb.append(e)
                        }
                    }
                    else -> sb.append(c)
                }
            }
        }

        private fun obj(): JObj {
            i++
            val m = linkedMapOf<String, Any?>()
            ws()
            if (s[i] == '}') { i++; return m }
            while (true) {
                ws()
                val k = str()
                ws(); require(s[i] == ':') { "Expected ':' at $i" }; i++
                m[k] = value()
                ws()
                when (s[i++]) {
                    ',' -> continue
                    '}' -> return m
                    else -> throw IllegalArgumentException("Expected ',' or '}' at ${i - 1}")
                }
            }
        }

        private fun arr(): JArr {
            i++
            val l = mutableListOf<Any?>()
            ws()
            if (s[i] == ']') { i++; return l }
            while (true) {
                l.add(value())
                ws()
                when (s[i++]) {
                    ',' -> continue
                    ']' -> return l
                    else -> throw IllegalArgumentException("Expected ',' or ']' at ${i - 1}")
                }
            }
        }
    }
}

fun obj(vararg pairs: Pair<String, Any?>): JObj = linkedMapOf(*pairs)

/** An object without the entries whose value is null. */
fun objNN(vararg pairs: Pair<String, Any?>): JObj = linkedMapOf(*pairs.filter { it.second != null }.toTypedArray())

@Suppress("UNCHECKED_CAST")
fun Any?.o(key: String): JObj? = (this as? Map<String, Any?>)?.get(key) as? JObj

@Suppress("UNCHECKED_CAST")
fun Any?.a(key: String): JArr = ((this as? Map<String, Any?>)?.get(key) as? JArr) ?: mutableListOf()

fun Any?.s(key: String): String? = (this as? Map<*, *>)?.get(key)?.let { if (it is Double && it == Math.floor(it)) it.toLong().toString() else it.toString() }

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
