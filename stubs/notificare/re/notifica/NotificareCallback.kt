// Stand-in for the Notificare SDK callback (re.notifica.NotificareCallback), shared by the v2 and v3 APIs.
package re.notifica

/**
 * The result of an asynchronous Notificare call. v2 callers override [onError], v3 callers
 * [onFailure]; the SDK reports failures through [onError], which hands on to [onFailure] unless
 * overridden.
 */
abstract class NotificareCallback<T> {

    abstract fun onSuccess(result: T)

    open fun onError(error: NotificareError) {
        onFailure(error)
    }

    open fun onFailure(e: Exception) {
    }
}
