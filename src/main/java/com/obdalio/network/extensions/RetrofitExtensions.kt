/*
 * Wraps Retrofit calls in suspending functions that return a CallResult instead of throwing, and
 * turns every failure into a NetworkException. Each await variant enqueues the call, suspends
 * until the callback fires, then either builds a Success or parses the error body. It passes that
 * parsed error to createNetworkException, which picks a subclass by the server error code;
 * createFailureResult maps transport exceptions to error codes, then logs and records the result.
 * The remaining extensions consume a CallResult afterwards, handing network failures to a callback
 * or to the error layout with a retry action.
 */
package com.obdalio.network.extensions

import android.util.Log
import androidx.annotation.StringRes
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.core.AsyncViewModel
import com.obdalio.base.error.ErrorLayoutViewModel
import com.obdalio.base.extensions.orZero
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.client.error.ResultError
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.AmendOrderException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeData
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.core.ValidateOrderException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.network.model.AmendOrderErrorData
import com.obdalio.network.model.ValidateBasketResult
import com.obdalio.network.model.ValidateOrderErrorData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Response header read by requestString(response); if it is absent, the dump shows the literal
 * text "requestId: null".
 */
private const val REQUEST_ID_HEADER = "x-request-id"

/**
 * Fixed mask written in place of credential header values in request dumps.
 */
private const val HIDDEN_HEADER_VALUE = "██"

/**
 * Compared case-insensitively in toPrettyString, so "cookie" or "AUTHORIZATION" is masked too.
 */
private val credentialHeaders = setOf("Authorization", "Proxy-Authorization", "Cookie")

/**
 * Built on first use and shared by every await variant to parse non-2xx error bodies into
 * ResultError.
 */
private val errorJsonAdapter: JsonAdapter<ResultError> by lazy {
    Moshi.Builder().build().adapter(ResultError::class.java)
}

/**
 * Runs block only for a Failure whose exception is a NetworkException; failures holding another
 * throwable are skipped. The result is returned unchanged, so calls can be chained.
 */
fun <T> CallResult<T>.onNetworkFailure(block: (NetworkException) -> Unit): CallResult<T> {
    val exception = when (this) {
        is CallResult.Failure -> this.exception
        else -> null
    }
    if (exception != null && exception is NetworkException) block(exception)
    return this
}

/**
 * Success carries Unit for any 2xx response, and the body is never read.
 */
suspend fun Call<Unit>.awaitResult(): CallResult<Unit> {
    return try {
        // invokeOnCancellation cancels the underlying HTTP call when the coroutine is cancelled,
        // so the request does not keep running for a dead caller.
        val response = suspendCancellableCoroutine<Response<Unit>> { continuation ->
            continuation.invokeOnCancellation { cancel() }
            enqueue(object : Callback<Unit> {
                override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                    continuation.resume(response)
                }

                override fun onFailure(call: Call<Unit>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
        // For a non-2xx response, failing to parse the error body (malformed JSON, or the wrong
        // shape) gives a null errorResult instead of an exception. That null falls through to the
        // generic NetworkException that still carries the status code.
        if (response.isSuccessful) {
            CallResult.Success(Unit)
        } else {
            val errorResult = try {
                response.errorBody()?.json(errorJsonAdapter)
            } catch (ignored: Exception) {
                null
            }
            createFailureResult(createNetworkException(errorResult, response))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Transport errors delivered through onFailure, plus anything thrown above, end up here
        // and are mapped to a NetworkException.
        createFailureResult(e)
    }
}

/**
 * Same flow as awaitResult, for endpoints declared with a Void body type.
 */
suspend fun Call<Void>.awaitVoidResult(): CallResult<Unit> {
    return try {
        val response = suspendCancellableCoroutine<Response<Void>> { continuation ->
            continuation.invokeOnCancellation { cancel() }
            enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    continuation.resume(response)
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
        if (response.isSuccessful) {
            CallResult.Success(Unit)
        } else {
            val errorResult = try {
                response.errorBody()?.json(errorJsonAdapter)
            } catch (ignored: Exception) {
                null
            }
            createFailureResult(createNetworkException(errorResult, response))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        createFailureResult(e)
    }
}

/**
 * A 2xx response with a null body (for example a 204) becomes a Failure from
 * NetworkException.unknown that keeps the status code, not a Success.
 */
suspend fun <T> Call<T>.awaitBodyResult(): CallResult<T> {
    return try {
        val response = suspendCancellableCoroutine<Response<T>> { continuation ->
            continuation.invokeOnCancellation { cancel() }
            enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    continuation.resume(response)
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                CallResult.Success(body)
            } else {
                createFailureResult(
                    NetworkException.unknown(
                        IllegalStateException("Response Body is null"), requestString(), response.code()
                    )
                )
            }
        } else {
            val errorResult = try {
                response.errorBody()?.json(errorJsonAdapter)
            } catch (ignored: Exception) {
                null
            }
            createFailureResult(createNetworkException(errorResult, response))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        createFailureResult(e)
    }
}

/**
 * Unlike awaitBodyResult, a 2xx response without a body yields Success(null).
 */
suspend fun <T> Call<T>.awaitNullableBodyResult(): CallResult<T?> {
    return try {
        val response = suspendCancellableCoroutine<Response<T>> { continuation ->
            continuation.invokeOnCancellation { cancel() }
            enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    continuation.resume(response)
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
        if (response.isSuccessful) {
            val body = response.body()
            CallResult.Success(body)
        } else {
            val errorResult = try {
                response.errorBody()?.json(errorJsonAdapter)
            } catch (ignored: Exception) {
                null
            }
            createFailureResult(createNetworkException(errorResult, response))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        createFailureResult(e)
    }
}

/**
 * Returns the whole Response on success, so callers can read headers or the status code as well as
 * the body.
 */
suspend fun <T> Call<T>.awaitResponseResult(): CallResult<Response<T>> {
    return try {
        val response = suspendCancellableCoroutine<Response<T>> { continuation ->
            continuation.invokeOnCancellation { cancel() }
            enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    continuation.resume(response)
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
        if (response.isSuccessful) {
            CallResult.Success(response)
        } else {
            val errorResult = try {
                response.errorBody()?.json(errorJsonAdapter)
            } catch (ignored: Exception) {
                null
            }
            createFailureResult(createNetworkException(errorResult, response))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        createFailureResult(e)
    }
}

/**
 * The await pattern with the success mapping supplied by the caller; non-2xx and thrown errors are
 * handled as in the public variants.
 */
private suspend inline fun <T, R> Call<T>.runCatchingAsNetworkException(
    onSuccess: (Response<T>) -> CallResult<R>
): CallResult<R> {
    return try {
        val response = suspendCancellableCoroutine<Response<T>> { continuation ->
            continuation.invokeOnCancellation { cancel() }
            enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    continuation.resume(response)
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
        if (response.isSuccessful) {
            onSuccess(response)
        } else {
            val errorResult = try {
                response.errorBody()?.json(errorJsonAdapter)
            } catch (ignored: Exception) {
                null
            }
            createFailureResult(createNetworkException(errorResult, response))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        createFailureResult(e)
    }
}

/**
 * Chooses the exception subclass by resultError?.code. A null resultError gives a null subject,
 * which normally lands in the else branch with the HTTP status and request dump.
 */
private fun <T> Call<T>.createNetworkException(resultError: ResultError?, response: Response<T>): NetworkException =
    when (resultError?.code) {
        // Missing title or message become empty strings; button fields are passed as they are.
        ErrorCode.MAINTENANCE_MODE.errorCode -> {
            MaintenanceModeException(
                MaintenanceModeData(
                    resultError.title ?: "",
                    resultError.message ?: "",
                    resultError.buttonTitle,
                    resultError.buttonUrl
                ), statusCode = response.code()
            )
        }

        // data is null when the error body has no data object, and handleNetworkExceptionWithRetry
        // then skips the age-checker action.
        ErrorCode.UNDERAGE_ERROR_CODE.errorCode -> {
            AgeCheckerException(
                errorMessage = resultError.message,
                statusCode = response.code(),
                request = requestString(response),
                data = resultError.data?.let {
                    ValidateBasketResult(it.dateOfBirth, it.restrictedProducts, it.restricted)
                },
            )
        }

        in listOf(
            ErrorCode.ORDER_PREVIEW_CANCELLED.errorCode,
            ErrorCode.ORDER_PREVIEW_CLOSED.errorCode,
            ErrorCode.ORDER_NOT_AMENDABLE.errorCode
        ) -> {
            // All three codes share one exception. Missing timestamps become orZero() values, and
            // code falls back to an empty string when null.
            AmendOrderException(
                data = resultError?.data.let { data ->
                    AmendOrderErrorData(
                        data?.cutOffDateTime.orZero(),
                        data?.startDateTime.orZero(),
                        data?.endDateTime.orZero(),
                    )
                },
                statusCode = response.code(),
                errorMessage = resultError?.message,
                code = resultError?.code.orEmpty(),
                request = requestString(response),
            )
        }

        // The product lists and spending limit are left null when the body has no data.
        ErrorCode.INVALID_ORDER.errorCode -> {
            ValidateOrderException(
                data = resultError.data.let {
                    ValidateOrderErrorData(
                        it?.ageRestrictedProducts,
                        it?.unavailableProducts,
                        it?.spendingLimit
                    )
                },
                statusCode = response.code(),
                errorMessage = resultError.message,
                request = requestString(response),
            )
        }

        else -> {
            // Any other code, or no parsed body, is converted with ErrorCode.fromString and keeps
            // the server message and HTTP status.
            NetworkException(
                code = ErrorCode.fromString(resultError?.code),
                errorMessage = resultError?.message,
                statusCode = response.code(),
                request = requestString(response)
            )
        }
    }

/**
 * Order of the branches matters: ConnectException is a subclass of SocketException, so checking
 * SocketException first would label refused connections SOCKET_ERROR. SocketTimeoutException is
 * not a SocketException and needs its own branch. A NetworkException built earlier passes through
 * unchanged.
 */
private fun <T, R> Call<T>.createFailureResult(exception: Throwable): CallResult<R> {
    val networkException = when (exception) {

        is NetworkException -> exception

        is ConnectException -> {
            NetworkException(
                code = ErrorCode.CONNECTION_ERROR,
                cause = exception,
                request = requestString(),
            )
        }

        is UnknownHostException -> {
            NetworkException(
                code = ErrorCode.DNS_ERROR,
                cause = exception,
                request = requestString(),
            )
        }

        is SocketTimeoutException -> {
            NetworkException(
                code = ErrorCode.TIMEOUT,
                cause = exception,
                request = requestString(),
            )
        }

        is SocketException -> {
            NetworkException(
                code = ErrorCode.SOCKET_ERROR,
                cause = exception,
                request = requestString(),
            )
        }

        else -> {
            NetworkException.unknown(
                cause = exception,
                request = requestString(),
            )
        }
    }
    // Every failure produced by this file is logged and reported to Crashlytics here, once per
    // call.
    Log.e("Call<T>.await*", networkException.message, networkException)
    FirebaseCrashlytics.getInstance().recordException(networkException)
    return CallResult.Failure(networkException)
}

/**
 * Dump without response details, used when no Response exists, such as for transport errors or
 * null bodies. If building the dump throws, the exception is recorded and null is returned, so
 * failure handling never throws on its own.
 */
private fun <T> Call<T>.requestString(): String? {
    return try {
        val request = request()
        request.toPrettyString()
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }
}

/**
 * Adds the request id header and status code to the dump; for example, a 500 without the header
 * ends with "requestId: null" and "statusCode: 500".
 */
private fun <T> Call<T>.requestString(response: Response<T>): String? {
    return try {
        request().toPrettyString().let {
            val stringBuilder = StringBuilder(it)
            stringBuilder.appendLine("requestId: ${response.headers()[REQUEST_ID_HEADER]}")
            stringBuilder.appendLine("statusCode: ${response.code()}")
            stringBuilder.toString()
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }
}

/**
 * Prints method, URL and each header on its own line; repeated header names appear once per value
 * because headers.toList() keeps every pair.
 */
private fun Request.toPrettyString(): String {
    val headerEntries = headers.toList()
    val stringBuilder = StringBuilder().apply {
        appendLine("method: $method")
        appendLine("url: $url")
        headerEntries.forEach { header ->
            val value = if (credentialHeaders.any { it.equals(header.first, ignoreCase = true) }) {
                HIDDEN_HEADER_VALUE
            } else {
                header.second
            }
            appendLine("${header.first}: $value")
        }
    }
    return stringBuilder.toString()
}

/**
 * use closes the body source even when parsing throws. The adapter can return null (for a JSON
 * null), and parse errors propagate to the caller.
 */
fun <T> ResponseBody.json(adapter: JsonAdapter<T>): T? = source().use { adapter.fromJson(it) }

/**
 * Handles only a Failure holding a NetworkException; a Success is returned untouched. An
 * AgeCheckerException goes to ageCheckerAction and never shows the error layout.
 */
fun <T> CallResult<T>.handleNetworkExceptionWithRetry(
    viewModel: AsyncViewModel, errorLayoutViewModel: ErrorLayoutViewModel = viewModel.errorViewModel,
    @StringRes errorTitleRes: Int = 0,
    @StringRes errorMessageRes: Int? = null,
    ageCheckerAction: (ValidateBasketResult) -> Unit = { },
    retry: () -> Unit
): CallResult<T> {
    val error = when (this) {
        is CallResult.Failure -> this.exception
        else -> null
    }
    if (error != null && error is NetworkException) {
        when (error) {
            is AgeCheckerException -> {
                // An age error without data does nothing at all.
                error.data?.let { ageCheckerAction(it) }
            }

            else -> {
                val errorLayoutBuilder = NetworkErrorLayoutFactory.Builder()
                // The maintenance layout always takes its navigation from
                // viewModel.errorViewModel, even when a different errorLayoutViewModel is passed;
                // title, message and retry are not set in this case.
                if (error is MaintenanceModeException) errorLayoutBuilder.maintenanceModeException(
                    error, viewModel.errorViewModel.navigateToMaintenance
                )
                else {
                    // errorTitleRes defaults to 0, so without an explicit title the builder
                    // receives resource id 0.
                    errorLayoutBuilder.mainText(errorTitleRes)
                    errorMessageRes?.let {
                        errorLayoutBuilder.subText(it)
                    }
                    // retry is wrapped instead of passed, so it runs only when the user triggers
                    // retry from the layout.
                    errorLayoutBuilder.onRetry { retry() }
                }
                // Errors other than age checks are reported to errorLayoutViewModel, which is
                // viewModel.errorViewModel unless the caller passes another one.
                errorLayoutViewModel.informError(errorLayoutBuilder.build())
            }
        }
    }
    // Returns the same result so further handlers can be chained.
    return this
}
