/*
 * Converts the empty-basket mutation response, whose object is either an EmptyBasket result or an
 * Error, to and from Kotlin objects. Data reads the top-level field as a buffered object and hands
 * it to EmptyBasket. EmptyBasket first reads only __typename, then tests it against each possible
 * type. For each match it rewinds the reader so that OnEmptyBasket or OnError can read the same
 * object again for its own fields. The result holds __typename plus whichever fragment matched,
 * and an unmatched fragment is null. toJson writes __typename and then the fields of each non-null
 * fragment into that one flat object.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.obdalio.graphql.EmptyBasketMutation
import com.obdalio.graphql.type.ErrorReason
import com.obdalio.graphql.type.adapter.ErrorReason_ResponseAdapter

/**
 * Response adapters for [EmptyBasketMutation]
 */
public object EmptyBasketMutation_ResponseAdapter {
  /**
   * The EmptyBasketMutation-specific adapter for [EmptyBasketMutation.Data]
   */
  public object Data : Adapter<EmptyBasketMutation.Data> {
    /**
     * The index in this list is what selectName returns for the matching case in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "emptyBasket"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EmptyBasketMutation.Data {
      var _emptyBasket: EmptyBasketMutation.EmptyBasket? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object, which is what lets the reader.rewind() calls in
          // EmptyBasket.fromJson read it a second time.
          0 -> _emptyBasket =
              EmptyBasket.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The `!!` throws a NullPointerException if emptyBasket was never read.
      return EmptyBasketMutation.Data(
          emptyBasket = _emptyBasket!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EmptyBasketMutation.Data,
    ) {
      writer.name("emptyBasket")
      // The same buffered wrapper is used on the write side, so both directions wrap EmptyBasket
      // alike.
      EmptyBasket.obj(true).toJson(writer, customScalarAdapters, value.emptyBasket)
    }
  }

  /**
   * The EmptyBasketMutation-specific adapter for [EmptyBasketMutation.EmptyBasket]
   */
  public object EmptyBasket : Adapter<EmptyBasketMutation.EmptyBasket> {
    /**
     * Only __typename is selected in the first pass. The fragment fields are left for
     * OnEmptyBasket and OnError to read after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EmptyBasketMutation.EmptyBasket {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws an IllegalStateException with this message when no __typename was read,
      // because both fragment choices below depend on it.
      check(__typename != null) {
        "__typename was not found"
      }

      // evaluate is true when __typename is among the listed types. For example, __typename
      // "EmptyBasket" fills _onEmptyBasket, while "Error" leaves it null.
      val _onEmptyBasket = if (
        possibleTypes("EmptyBasket").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename,
            customScalarAdapters.adapterContext, null)
      ) {
        // rewind moves the reader back to the start of the buffered object, so OnEmptyBasket sees
        // fields that the __typename pass skipped. Without the buffering set up in Data, this
        // would not be possible.
        reader.rewind()
        OnEmptyBasket.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      // This test runs on its own, not as an else of the one above. Each fragment is decided by
      // its own type check.
      val _onError = if (
        possibleTypes("Error").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename,
            customScalarAdapters.adapterContext, null)
      ) {
        reader.rewind()
        OnError.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      return EmptyBasketMutation.EmptyBasket(
          __typename = __typename,
          onEmptyBasket = _onEmptyBasket,
          onError = _onError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EmptyBasketMutation.EmptyBasket,
    ) {
      // __typename is written first. Each non-null fragment then appends its fields to the same
      // object without a nested name, which mirrors how fromJson reads them from one flat object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onEmptyBasket != null) {
        OnEmptyBasket.toJson(writer, customScalarAdapters, value.onEmptyBasket)
      }
      if (value.onError != null) {
        OnError.toJson(writer, customScalarAdapters, value.onError)
      }
    }
  }

  /**
   * The EmptyBasketMutation-specific adapter for [EmptyBasketMutation.OnEmptyBasket]
   */
  public object OnEmptyBasket : Adapter<EmptyBasketMutation.OnEmptyBasket> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "succeeded"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EmptyBasketMutation.OnEmptyBasket {
      // succeeded is a required Boolean. If it is absent, the `!!` below throws a
      // NullPointerException.
      var _succeeded: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _succeeded = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EmptyBasketMutation.OnEmptyBasket(
          succeeded = _succeeded!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EmptyBasketMutation.OnEmptyBasket,
    ) {
      writer.name("succeeded")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.succeeded)
    }
  }

  /**
   * The EmptyBasketMutation-specific adapter for [EmptyBasketMutation.OnError]
   */
  public object OnError : Adapter<EmptyBasketMutation.OnError> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "errorMessage",
      "friendlyHeader",
      "friendlyMessage",
      "reason"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EmptyBasketMutation.OnError {
      // All four fields are required. Any one missing from the JSON makes its `!!` in the
      // constructor call throw a NullPointerException.
      var _errorMessage: String? = null
      var _friendlyHeader: String? = null
      var _friendlyMessage: String? = null
      var _reason: ErrorReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _friendlyHeader = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _friendlyMessage = StringAdapter.fromJson(reader, customScalarAdapters)
          // reason is decoded by the ErrorReason adapter instead of as a plain string.
          3 -> _reason = ErrorReason_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EmptyBasketMutation.OnError(
          errorMessage = _errorMessage!!,
          friendlyHeader = _friendlyHeader!!,
          friendlyMessage = _friendlyMessage!!,
          reason = _reason!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EmptyBasketMutation.OnError,
    ) {
      // Fields are written in the same order as RESPONSE_NAMES.
      writer.name("errorMessage")
      StringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("friendlyHeader")
      StringAdapter.toJson(writer, customScalarAdapters, value.friendlyHeader)
      writer.name("friendlyMessage")
      StringAdapter.toJson(writer, customScalarAdapters, value.friendlyMessage)
      writer.name("reason")
      ErrorReason_ResponseAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
  }
}
