/*
 * Maps a JSON object with one favourites key to FavouritesDTO and back, handing the nested value
 * to whatever Favourites adapter the Moshi instance supplies. Unknown keys are skipped, and a
 * repeated favourites key keeps the last value. Both an explicit null and an absent key raise a
 * data exception naming the property and the reader path.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FavouritesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<FavouritesDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("favourites")

  private val favouritesAdapter: JsonAdapter<Favourites> = moshi.adapter(Favourites::class.java,
      emptySet(), "favourites")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FavouritesDTO").append(')') }

  override fun fromJson(reader: JsonReader): FavouritesDTO {
    var favourites: Favourites? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null here fails at once, before the missing-property check that runs after
            // the object ends.
            favourites = favouritesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favourites",
                "favourites", reader)
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FavouritesDTO(
        favourites = favourites ?: throw Util.missingProperty("favourites", "favourites",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FavouritesDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favourites")
    favouritesAdapter.toJson(writer, value_.favourites)
    writer.endObject()
  }
}
