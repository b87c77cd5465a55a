/*
 * Converts the SearchSuggestionsQuery response between JSON and Kotlin: Data holds an optional
 * searchSuggestions object, which holds an optional list of keywords, each with a displayText and
 * a query string. Nested values pass from adapter to adapter through obj(), nullable() and list()
 * wrappers, in the same order for reading and writing. Unlike the outer levels, which accept null,
 * Keyword requires both of its strings.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.SearchSuggestionsQuery

object SearchSuggestionsQuery_ResponseAdapter {

  object Data : Adapter<SearchSuggestionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("searchSuggestions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.Data {
      var searchSuggestions: SearchSuggestionsQuery.SearchSuggestions? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> searchSuggestions = SearchSuggestions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SearchSuggestionsQuery.Data(
        searchSuggestions = searchSuggestions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionsQuery.Data) {
      writer.name("searchSuggestions")
      SearchSuggestions.obj().nullable().toJson(writer, customScalarAdapters, value.searchSuggestions)
    }
  }

  object SearchSuggestions : Adapter<SearchSuggestionsQuery.SearchSuggestions> {
    val RESPONSE_NAMES: List<String> = listOf("keywords")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.SearchSuggestions {
      var keywords: List<SearchSuggestionsQuery.Keyword?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Two layers of nullability: the whole keywords array may be null, and so may each
          // element; [null, {"displayText":"a","query":"b"}] keeps a null entry at index 0.
          0 -> keywords = Keyword.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SearchSuggestionsQuery.SearchSuggestions(
        keywords = keywords
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionsQuery.SearchSuggestions) {
      writer.name("keywords")
      Keyword.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.keywords)
    }
  }

  object Keyword : Adapter<SearchSuggestionsQuery.Keyword> {
    /**
     * selectName returns the position in this list, so 0 means displayText and 1 means query; the
     * when branches below depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("displayText", "query")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery.Keyword {
      var displayText: String? = null
      var query: String? = null
      // Keys may arrive in either order; for {"query":"a","displayText":"b"} selectName returns 1,
      // then 0, and the loop ends when no listed name remains.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayText = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> query = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! throws NullPointerException if either key was absent, so one keyword missing
      // displayText or query fails the parse of the whole response.
      return SearchSuggestionsQuery.Keyword(
        displayText = displayText!!,
        query = query!!
      )
    }

    /**
     * Writes displayText before query; the object braces come from the obj() wrapper that
     * SearchSuggestions applies.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionsQuery.Keyword) {
      writer.name("displayText")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayText)
      writer.name("query")
      StringAdapter.toJson(writer, customScalarAdapters, value.query)
    }
  }
}
