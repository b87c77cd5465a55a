/*
 * Declares the vague-term dialog actions: swap id and category, edit category, delete, close.
 */
package com.obdalio.feature.basket.instorebasket

import com.obdalio.services.instorebakset.dto.InStoreBasketCategories

interface VagueTermEditor {
    fun adjustVagueTerm(oldId: String, newId: String, oldCategory: InStoreBasketCategories, newCategory: InStoreBasketCategories)
    fun editCategory(planoCategory: InStoreBasketCategories)
    fun deleteVagueTerm(identifier: String)
    fun closeDialog()
}
