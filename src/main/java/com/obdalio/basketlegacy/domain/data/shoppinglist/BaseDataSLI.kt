package com.obdalio.basketlegacy.domain.data.shoppinglist

import android.os.Parcelable

/**
 * Shopping list item which wraps a Parcelable object.
 */
abstract class BaseDataSLI<T : Parcelable>(data: T) : AbstractSLI() {

  var data: T = data
    protected set

  constructor(data: T, type: ShoppingListItemType) : this(data) {
    this.type = type.value
  }

  /**
   * Only the two-argument constructor sets this, so reading it after the one-argument constructor
   * throws unless a subclass sets it.
   */
  final override lateinit var type: String
    protected set
}
