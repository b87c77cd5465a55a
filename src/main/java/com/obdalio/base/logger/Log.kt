/*
 * Every method forwards to android.util.Log at the matching level and turns a null message into an
 * empty string. @JvmStatic lets Java call Log.d(...) without INSTANCE, and @JvmOverloads gives
 * Java a two-argument w, e and wtf.
 */
package com.obdalio.base.logger

/**
 * Logging facade over [android.util.Log], callable from Kotlin and Java alike.
 */
object Log {

    @JvmStatic
    fun v(tag: String?, message: String?) {
        android.util.Log.v(tag, message.orEmpty())
    }

    @JvmStatic
    fun d(tag: String?, message: String?) {
        android.util.Log.d(tag, message.orEmpty())
    }

    @JvmStatic
    fun i(tag: String?, message: String?) {
        android.util.Log.i(tag, message.orEmpty())
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String?, message: String?, throwable: Throwable? = null) {
        android.util.Log.w(tag, message.orEmpty(), throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, message: String?, throwable: Throwable? = null) {
        android.util.Log.e(tag, message.orEmpty(), throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun wtf(tag: String?, message: String?, throwable: Throwable? = null) {
        android.util.Log.wtf(tag, message.orEmpty(), throwable)
    }

    @JvmStatic
    fun logStackTrace(throwable: Throwable) {
        logStackTrace(null, throwable)
    }

    @JvmStatic
    fun logStackTrace(tag: String?, throwable: Throwable) {
        // A null tag falls back to the throwable's simple class name, such as IOException, and a
        // null message becomes an empty one.
        android.util.Log.e(tag ?: throwable.javaClass.simpleName, throwable.message.orEmpty(), throwable)
    }
}
