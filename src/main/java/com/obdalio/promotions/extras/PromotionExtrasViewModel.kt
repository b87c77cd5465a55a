/*
 * Reads the page address once at construction from the feature toggle repository, falling back to
 * about:blank when none is set, and holds a loading flag that starts true.
 */
package com.obdalio.promotions.extras

import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.BaseArchViewModel
import com.obdalio.network.FeatureToggleRepository
import org.koin.core.component.inject

class PromotionExtrasViewModel : BaseArchViewModel() {
   private val featureToggleRepository: FeatureToggleRepository by inject()
   val extrasUrl: String = featureToggleRepository.extrasPromotionTabURL ?: "about:blank"
   val loading = MutableLiveData(true)
}
