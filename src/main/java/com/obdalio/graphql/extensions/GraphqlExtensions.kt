package com.obdalio.graphql.extensions

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.obdalio.graphql.GraphqlErrorException
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Wraps this value in a present [Optional].
 *
 * @return The wrapped value.
 */

fun <T : Any> T.toOptional(): Optional<T> {
    // T is bound to Any, so this can never wrap null. An absent value needs Optional.absent()
    // instead.
    return Optional.present(this)
}

/**
 * Execute the GraphQL call and handle success or failure cases.
 *
 * @param onSuccess Callback for successful data retrieval.
 * @param onFailure Callback for failures in the execution.
 */
suspend fun <D : Operation.Data> ApolloCall<D>.execute(
    onSuccess: suspend (D) -> Unit,
    onFailure: suspend (List<com.apollographql.apollo3.api.Error>) -> Unit,
) {
    // This resolves to the member execute(), not this extension. An ApolloException thrown here is
    // not caught and reaches the caller.
    val response = execute()

    if (response.hasErrors()) {
        // errors may be null even when hasErrors() is true. orEmpty hands the callback an empty
        // list in that case.
        onFailure(response.errors.orEmpty())
    } else {
        // This is only reached without errors. dataAssertNoErrors still throws if data is null.
        onSuccess(response.dataAssertNoErrors)
    }
}

/**
 * Executes the GraphQL query and returns a [CallResult].
 *
 * GraphQL errors become a [GraphqlErrorException] failure; an [ApolloException] is caught
 * and mapped to a [NetworkException] failure instead of being thrown.
 */
suspend fun <D : Operation.Data> ApolloCall<D>.awaitResult(): CallResult<D> {
    return try {
        val response = execute()
        if (!response.hasErrors()) {
            CallResult.Success(response.dataAssertNoErrors)
        } else {
            CallResult.Failure(GraphqlErrorException(response.errors))
        }
    } catch (e: ApolloException) {
        // The operation name is attached to every NetworkException built below.
        val operation = operation.name()
        // ConnectException is a subclass of SocketException, so it must stay above the
        // SocketException branch or it would map to SOCKET_ERROR. A cause that is already a
        // NetworkException is passed on unchanged.
        val networkException = when (val cause = e.cause) {
            is NetworkException -> cause
            is ConnectException -> NetworkException(ErrorCode.CONNECTION_ERROR, cause = cause, request = operation)
            is UnknownHostException -> NetworkException(ErrorCode.DNS_ERROR, cause = cause, request = operation)
            is SocketTimeoutException -> NetworkException(ErrorCode.TIMEOUT, cause = cause, request = operation)
            is SocketException -> NetworkException(ErrorCode.SOCKET_ERROR, cause = cause, request = operation)
            else -> NetworkException.unknown(cause, request = operation)
        }
        CallResult.Failure(networkException)
    }
}
