// Stand-in for the Notificare SDK logger (re.notifica.util.Log), writing to android.util.Log.
package re.notifica.util

object Log {

    private const val PREFIX = "Notificare."

    /** Messages below this priority are dropped. */
    @JvmStatic
    var level: Int = android.util.Log.INFO

    @JvmStatic
    fun v(tag: String, message: String?) = log(android.util.Log.VERBOSE, tag, message, null)

    @JvmStatic
    fun d(tag: String, message: String?) = log(android.util.Log.DEBUG, tag, message, null)

    @JvmStatic
    fun i(tag: String, message: String?) = log(android.util.Log.INFO, tag, message, null)

    @JvmStatic
    fun w(tag: String, message: String?) = log(android.util.Log.WARN, tag, message, null)

    @JvmStatic
    fun w(tag: String, message: String?, throwable: Throwable?) = log(android.util.Log.WARN, tag, message, throwable)

    @JvmStatic
    fun e(tag: String, message: String?) = log(android.util.Log.ERROR, tag, message, null)

    @JvmStatic
    fun e(tag: String, message: String?, throwable: Throwable?) = log(android.util.Log.ERROR, tag, message, throwable)

    private fun log(priority: Int, tag: String, message: String?, throwable: Throwable?) {
        if (priority < level) return
        val text = if (throwable != null) "$message\n${android.util.Log.getStackTraceString(throwable)}" else message.orEmpty()
        android.util.Log.println(priority, PREFIX + tag, text)
    }
}
