/*
 * Flattens the subgroup ids of all groups in preference-center JSON using Moshi. A null result,
 * missing groups or groups without subgroups add nothing instead of failing.
 */
package com.obdalio.onetrust

import com.squareup.moshi.Moshi

internal class OneTrustJsonParserHelper(
    private val moshi: Moshi
) {
    fun getSubGroupsFromJSON(json: String): List<String> =
        moshi.adapter(PreferenceCenterData::class.java)
            .fromJson(json)
            ?.groups
            ?.mapNotNull { preferenceCenterGroup ->
                preferenceCenterGroup
                    .subGroups
                    ?.map { subGroup -> subGroup.id }
            }?.flatten()
            ?: emptyList()
}
