/*
 * Keeps only a recipe's id and name, parcelable through Parcelize, with id serving as the sync id.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import android.os.Parcelable

import com.obdalio.base.data.SyncIdProvider
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleRecipe(
	override val id: String,
	val name: String
) : SyncIdProvider, Parcelable
