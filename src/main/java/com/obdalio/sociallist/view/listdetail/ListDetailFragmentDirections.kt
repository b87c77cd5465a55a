/*
 * Builds the navigation action to the change-list-quantities destination, carrying a list id and a
 * location subtype as string arguments under the keys listId and listLocationSubtype.
 */
package com.obdalio.sociallist.view.listdetail

import android.os.Bundle

import androidx.navigation.NavDirections

import com.obdalio.sociallist.R

/**
 * The private constructor prevents instances; actions are created only through the companion
 * factory.
 */
class ListDetailFragmentDirections private constructor() {
    private data class ActionListDetailFragmentToChangeListQuantitiesFragment(
        val listId: String,
        val listLocationSubtype: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_listDetailFragment_to_changeListQuantitiesFragment

        /**
         * A fresh Bundle is built on every read, so a caller that changes it does not alter this
         * action's stored values.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("listId", this.listId)
                result.putString("listLocationSubtype", this.listLocationSubtype)
                return result
            }
    }

    companion object {
        fun actionListDetailFragmentToChangeListQuantitiesFragment(listId: String, listLocationSubtype: String): NavDirections = ActionListDetailFragmentToChangeListQuantitiesFragment(listId, listLocationSubtype)
    }
}
