/*
 * Executes one HTTP exchange described by an IceRequestBuilder over HttpURLConnection. The
 * builder's string form becomes the URL, and its timeouts, method and headers set up the
 * connection, while an optional output serializer streams the request body. The builder's status
 * handler then decides success: on failure the error adapter maps the connection to a server
 * error, and I/O failures become client errors. On success the response is gunzipped if needed and
 * handed to the input serializer, and a finally block disconnects the connection.
 */
package com.eldevex.framework.icehttpconnection

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.obdalio.base.logger.Log
import com.squareup.moshi.JsonDataException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.zip.GZIPInputStream

class HttpConnectionServiceImpl<E : Exception>(
    private val scheme: NetworkProtocol,
    private val webserviceUrl: String?
) : HttpConnectionService<E> {

    override fun <T> doRequest(request: IceRequestBuilder<T, E>): T {
        val url: URL

        try {
            Log.d("HttpConnectionService", "Opening URL $request")
            // request.toString() must produce the full URL; a malformed one becomes a client error
            // before any connection is opened.
            url = URL(request.toString())
        } catch (e: MalformedURLException) {
            throw request.errorAdapter.mapClientError(e)
        }

        val connection = try {
            (url.openConnection() as HttpURLConnection).apply {
                readTimeout = request.readTimeout
                connectTimeout = request.connectionTimeout
                requestMethod = request.method.toString()

                for (field in request.headers) {
                    setRequestProperty(field.key, field.value)
                }

                request.outputSerializer?.let {
                    doOutput = true
                    // A chunk length of 0 selects the default chunk size, so the body streams
                    // without a known Content-Length.
                    setChunkedStreamingMode(0)
                    try {
                        outputStream.use { stream -> it.writeTo(stream) }
                    } catch (e: IOException) {
                        // The connection is released before the write failure is rethrown and
                        // mapped to a client error by the outer catch.
                        disconnect()
                        throw e
                    }
                }
            }
        } catch (e: IOException) {
            throw request.errorAdapter.mapClientError(e)
        }

        try {
            // Reading the status sends the request; a false result turns the live connection into
            // a server error.
            if (!request.httpStatusCodeHandler.processConnectionResult(connection)) {
                throw request.errorAdapter.mapServerError(connection)
            }
            return getEncodingAwareInputStream(connection).use { stream ->
                try {
                    // With no inputSerializer the body is not parsed, and null is returned through
                    // the unchecked cast.
                    request.inputSerializer?.readFrom(stream) as T
                } catch (e: JsonDataException) {
                    // JSON that does not fit the target type is recorded in Crashlytics and
                    // rethrown as a client CafException with code 5004, bypassing the error
                    // adapter.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    val cafException =
                        CafException(IceException.IceExceptionType.CLIENT, 5004, e)
                    throw cafException
                }
            }
        } catch (e: IOException) {
            throw request.errorAdapter.mapClientError(e)
        } finally {
            connection.disconnect()
        }
    }

    private fun getEncodingAwareInputStream(connection: HttpURLConnection): InputStream {
        val contentEncoding = connection.getHeaderField("Content-Encoding")
        // The ignoreCase match also accepts values such as "GZIP"; any other encoding is returned
        // undecoded.
        return when {
            contentEncoding == null -> connection.inputStream
            contentEncoding.contains("gzip", ignoreCase = true) -> GZIPInputStream(connection.inputStream)
            else -> connection.inputStream
        }
    }

    override fun <T> createRequestBuilder(): IceRequestBuilder<T, E> =
        IceRequestBuilder(scheme, webserviceUrl)

    override fun <T> createRequestBuilderFullPath(fullPath: String): IceRequestBuilder<T, E> =
        IceRequestBuilder(fullPath)

}
