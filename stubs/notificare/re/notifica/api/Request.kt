// Stand-in for the Notificare SDK v2 HTTP request (re.notifica.api: Request, Callback, Response), carried out with OkHttp.
package re.notifica.api

import okhttp3.Call
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import re.notifica.NotificareError
import java.io.IOException
import java.net.URL

interface Callback {
    fun onStart()
    fun onCompleted(response: Response)
}

/** The outcome of a request: an [error], or the response code and body. */
class Response internal constructor(
    val responseCode: Int,
    val responseString: String?,
    val error: NotificareError?
) {
    @Throws(JSONException::class)
    fun getResponseData(): JSONObject? = responseString?.let(::JSONObject)
}

/**
 * One HTTP request to [url]. [call] runs it on OkHttp's dispatcher and reports to [callback] (from
 * that thread). A response code of 400 or more counts as an error.
 */
class Request(
    private val url: URL,
    private val method: String,
    private val authenticated: Boolean,
    private val body: JSONObject?,
    private val headers: Map<String, String>?,
    private val callback: Callback
) {

    fun call() {
        callback.onStart()
        val request = okhttp3.Request.Builder()
            .url(url)
            .headers((headers ?: emptyMap()).toHeaders())
            .method(method, body?.toString()?.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onCompleted(Response(0, null, NotificareError(e.message ?: "request failed")))
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                val text = response.use { it.body?.string() }
                val error = if (response.code >= 400) NotificareError("request failed with code ${response.code}") else null
                callback.onCompleted(Response(response.code, text, error))
            }
        })
    }

    private companion object {
        val client: OkHttpClient by lazy { OkHttpClient() }
    }
}
