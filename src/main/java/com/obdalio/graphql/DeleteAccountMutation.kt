/*
 * Describes a GraphQL mutation that deletes a user identified by customerId, optionally with an
 * extra DeleteUserInput, and reads back a status. serializeVariables writes both variables through
 * the variables adapter, and adapter() parses the response's data object into Data, which holds
 * DeleteUser.
 */
package com.obdalio.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.adapter.DeleteAccountMutation_ResponseAdapter
import com.obdalio.graphql.adapter.DeleteAccountMutation_VariablesAdapter
import com.obdalio.graphql.selections.DeleteAccountMutationSelections
import com.obdalio.graphql.type.DeleteUserInput
import com.obdalio.graphql.type.StatusEnum
import java.io.IOException

data class DeleteAccountMutation(
  val customerId: String,
  val deleteUserInput: Optional<DeleteUserInput> = Optional.Absent,
) : Mutation<DeleteAccountMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteAccountMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteAccountMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",type = com.obdalio.graphql.type.Mutation.type
  ).selections(DeleteAccountMutationSelections.__root)
    .build()

  data class Data(
    val deleteUser: DeleteUser,
  ) : Mutation.Data

  /**
   * status is a non-null StatusEnum, so every parsed DeleteUser carries a value of that enum.
   */
  data class DeleteUser(
    val status: StatusEnum,
  )

  companion object {
    const val OPERATION_ID: String = "36ea63bbdcb5ad80dcfc384a5d47e63aa7d2dba36d83c02a38d7e370b516c69c"

    val OPERATION_DOCUMENT: String =
        "mutation DeleteAccountMutation(${'$'}customerId: String!, ${'$'}deleteUserInput: DeleteUserInput) { deleteUser(customerId: ${'$'}customerId, deleteUserInput: ${'$'}deleteUserInput) { status } }"

    const val OPERATION_NAME: String = "DeleteAccountMutation"
  }
}
