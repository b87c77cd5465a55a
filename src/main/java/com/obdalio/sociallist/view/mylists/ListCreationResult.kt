/*
 * Declares callbacks reporting whether creating a list succeeded or failed.
 */
package com.obdalio.sociallist.view.mylists

import com.obdalio.services.lists.data.SocialList

interface ListCreationResult {
    fun onListCreated(socialList: SocialList)
    fun onListCreatedFailed()
}
