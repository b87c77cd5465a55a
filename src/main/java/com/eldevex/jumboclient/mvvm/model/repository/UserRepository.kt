/*
 * Fetches the current user's profile asynchronously through the injected API service and reports
 * its preference-center URL, or a failure, to the given callback. Retrofit invokes exactly one of
 * onResponse or onFailure per enqueued call, so the callback hears back once instead of getting a
 * return value.
 */
package com.eldevex.jumboclient.mvvm.model.repository

import com.eldevex.jumboclient.api.UxApiService
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.account.user.UserProfileResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserRepository: KoinComponent {

    private val uxApiService: UxApiService by inject()

    fun getExternalPreferenceCenterURL(onConfiguration: OnPreferencesUrlCallback) {

        uxApiService.getUsersMe().enqueue(object : Callback<UserProfileResult> {
            override fun onResponse(call: Call<UserProfileResult>, response: Response<UserProfileResult>) {
                // Only status 200 counts as success; another 2xx code such as 204 takes the onFail
                // path. A profile without a URL still reaches onReady, as null.
                if (response.isSuccessful && (response.code() == 200)) {
                    onConfiguration.onReady((response.body()!!.userProfile.data as UserProfile?)?.preferenceCenterURL)
                } else {
                    onConfiguration.onFail()
                }
            }
            override fun onFailure(call: Call<UserProfileResult>, t: Throwable) {
                onConfiguration.onFail()
            }
        })
    }

    interface OnPreferencesUrlCallback {
        fun onReady(data: String?)
        fun onFail()
    }
}
