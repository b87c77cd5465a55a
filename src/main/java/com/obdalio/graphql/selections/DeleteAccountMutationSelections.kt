/*
 * Describes the account-deletion mutation: deleteUser is passed two operation variables and
 * returns a non-null payload from which only the non-null status enum is selected.
 */
package com.obdalio.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obdalio.graphql.type.DeleteUserPayload
import com.obdalio.graphql.type.StatusEnum

object DeleteAccountMutationSelections {

  private val __deleteUser: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "status",
            type = StatusEnum.type.notNull()
        )
        .build()
      )

  /**
   * Each argument is bound by name to the variable customerId or deleteUserInput. Renaming a
   * variable in the operation therefore means changing it here as well.
   */
  val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "deleteUser",
            type = DeleteUserPayload.type.notNull()
        ).arguments(listOf(
              CompiledArgument.Builder(
                  name = "customerId",
                  value = CompiledVariable("customerId")
              ).build(), 
              CompiledArgument.Builder(
                  name = "deleteUserInput",
                  value = CompiledVariable("deleteUserInput")
              ).build()
            ))
        .selections(__deleteUser)
        .build()
      )
}
