/*
 * Reads and writes the JSON response of the delete-account mutation. Data reads the "deleteUser"
 * object through DeleteUser, which decodes its one "status" field with StatusEnum_ResponseAdapter.
 * Both levels use !!, so an absent field at either level ends parsing with an exception.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.DeleteAccountMutation
import com.obdalio.graphql.type.StatusEnum
import com.obdalio.graphql.type.adapter.StatusEnum_ResponseAdapter

object DeleteAccountMutation_ResponseAdapter {
  /**
   * Data does not call obj() on itself, so the caller must already have the reader positioned
   * inside the top-level data object. The nested deleteUser object, in contrast, is opened and
   * closed by obj().
   */
  object Data: Adapter<DeleteAccountMutation.Data> {
    val RESPONSE_NAMES = listOf<String>("deleteUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteAccountMutation.Data {
      var _deleteUser: DeleteAccountMutation.DeleteUser? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteUser = DeleteUser.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return DeleteAccountMutation.Data(
        deleteUser = _deleteUser!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteAccountMutation.Data,
    ) {
      writer.name("deleteUser")
      DeleteUser.obj().toJson(writer, customScalarAdapters, value.deleteUser)
    }
  }

  object DeleteUser: Adapter<DeleteAccountMutation.DeleteUser> {
    val RESPONSE_NAMES = listOf<String>("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteAccountMutation.DeleteUser {
      var _status: StatusEnum? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = StatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // status is non-null in the model, so a response without "status" throws
      // NullPointerException at the !! instead of building a DeleteUser.
      return DeleteAccountMutation.DeleteUser(
        status = _status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteAccountMutation.DeleteUser,
    ) {
      writer.name("status")
      // StatusEnum_ResponseAdapter handles the enum conversion in both directions, so the text
      // written for each StatusEnum value is decided there.
      StatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
