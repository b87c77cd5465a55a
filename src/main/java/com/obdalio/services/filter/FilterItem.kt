/*
 * A single filter entry in which only id and title are required; @JvmOverloads adds Java
 * constructors that omit the trailing defaults.
 */
package com.obdalio.services.filter

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FilterItem @JvmOverloads constructor(
  val id: String,
  val title: String,
  val isCategory: Boolean = false,
  val count: Int = 0,
) : Parcelable, Serializable
