/*
 * Builds an AllLabelsTrackingHelper by resolving its one dependency, the FirebaseAnalyticsTracker,
 * from the Koin scope; any parameters the caller passes are ignored.
 */
package com.obdalio.sociallist

import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.sociallist.view.label.AllLabelsTrackingHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin factory definition for [AllLabelsTrackingHelper]. */
internal object AllLabelsTrackingHelperDefinition : Function2<Scope, ParametersHolder, com.obdalio.sociallist.view.label.AllLabelsTrackingHelper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): com.obdalio.sociallist.view.label.AllLabelsTrackingHelper {
    // A null qualifier and null parameters ask for the unqualified tracker binding, and resolution
    // fails if the scope has none.
    val firebaseAnalyticsTracker : FirebaseAnalyticsTracker = scope.get(com.obdalio.base.firebase.FirebaseAnalyticsTracker::class,null,null)
    return AllLabelsTrackingHelper(firebaseAnalyticsTracker)
  }
}
