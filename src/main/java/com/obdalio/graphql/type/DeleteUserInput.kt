package com.obdalio.graphql.type

/**
 * Input to delete an user
 */
data class DeleteUserInput(
  /**
   * The password of the user.
   */
  val password: String
)
