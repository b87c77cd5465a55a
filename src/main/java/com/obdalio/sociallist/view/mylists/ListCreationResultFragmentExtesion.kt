package com.obdalio.sociallist.view.mylists

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.services.lists.data.SocialList
import com.obdalio.sociallist.view.listname.RESULT_FAILED

const val CREATE_LIST_NAME_CODE = 1338

/**
* @params:
* @data is the result intent carrying the created list
* @logMessage is logged to Crashlytics when a successful result comes back without data
* */
inline fun<reified T> T.listCreationActivityResultHandler(callback: ListCreationResult, requestCode: Int,
                                                           resultCode: Int, data: Intent?, logMessage: String) where T: Fragment, T: ListCreationResultFragment{

    // Only CREATE_LIST_NAME_CODE is handled. Other request codes, and result codes besides
    // RESULT_OK and RESULT_FAILED, do nothing here.
    when(requestCode){
        CREATE_LIST_NAME_CODE -> {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if (data != null) {
                        // A missing or unreadable "socialListName" extra calls no callback and
                        // logs nothing. Only a null Intent reaches the Crashlytics log.
                        val listCreated = data.getParcelableExtra<SocialList>("socialListName")
                        listCreated?.let { item ->
                            callback.onListCreated(item)
                        }
                    } else {
                        FirebaseCrashlytics.getInstance().log(logMessage)
                    }
                }
                // result code used to report a failed list creation
                RESULT_FAILED -> callback.onListCreatedFailed()
            }
        }
    }
}
