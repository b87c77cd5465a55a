/*
 * Serves canned JSON from app assets in place of real network responses. intercept builds an asset
 * path from the request's last path segment and its query string. When that asset reads
 * successfully, it returns a synthetic 200 response with the JSON as its body, and the server is
 * never called. Otherwise it logs an error and passes the request on to the network unchanged.
 */
package com.obdalio.network.client.interceptor

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class MockInterceptor(context: Context) : ContextWrapper(context), Interceptor {

    companion object {
        private const val TAG = "MockInterceptor"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = readFromAsset(
            request.url.pathSegments.last(),
            request.url.query
        )
        // An empty string stands for a missing or unreadable asset, so an asset file that is
        // itself empty also falls through to the network.
        return if (response.isEmpty()) {
            Log.e(TAG, "Could not find suitable mock response asset.")
            chain.proceed(request)
        } else {
            // The status message is set to the JSON text itself, and the body is labelled
            // application/json.
            Response.Builder()
                .code(200)
                .protocol(Protocol.HTTP_1_1)
                .message(response)
                .request(request)
                .body(response.toResponseBody("application/json".toMediaType()))
                .build()
        }
    }

    private fun readFromAsset(pathSegment: String, query: String?): String {
        return try {
            // A request with no query has a null query, which the string template renders as
            // "null". For example, /api/products without a query maps to
            // testdata/products/null.json.
            val inputStream = assets.open("testdata/$pathSegment/${query}.json")
            // The buffer is sized from available() and filled by a single read; the bytes are
            // decoded with the platform default charset.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            String(buffer)
        } catch (e: IOException) {
            Log.e(TAG, e.toString(), e)
            ""
        }
    }
}
