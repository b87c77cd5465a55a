/*
 * Sends the account-deletion GraphQL mutation through an Apollo client and reduces its outcome to
 * a payload-free CallResult, so callers learn only of success or get the original failure back.
 */
package com.obdalio.services.account

import com.apollographql.apollo3.ApolloClient
import com.obdalio.graphql.DeleteAccountMutation
import com.obdalio.graphql.extensions.awaitResult
import com.obdalio.graphql.extensions.toOptional
import com.obdalio.graphql.type.DeleteUserInput
import com.obdalio.network.core.CallResult

class AccountGraphQlDatasource(private val apolloClient: ApolloClient) {

    suspend fun deleteAccount(customerId: String, password: String): CallResult<Unit> {
        // The customer id is passed as a plain argument, while the password is wrapped in an
        // optional input object.
        val query = DeleteAccountMutation(
            customerId,
            DeleteUserInput(
                password = password
            ).toOptional()
        )
        // The mutation payload is not needed; a success only signals that the account was deleted.
        return when (val result = apolloClient.mutation(query).awaitResult()) {
            is CallResult.Success -> CallResult.Success(Unit)
            is CallResult.Failure -> result
        }
    }
}
