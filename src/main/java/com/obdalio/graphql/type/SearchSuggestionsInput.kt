/*
 * Carries required search terms plus three optional strings that default to Absent, so they are
 * omitted rather than sent.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.Optional

data class SearchSuggestionsInput(
  val searchTerms: String,
  val bloomreachCookieId: Optional<String> = Optional.Absent,
  val previousUrl: Optional<String> = Optional.Absent,
  val currentUrl: Optional<String> = Optional.Absent,
)
