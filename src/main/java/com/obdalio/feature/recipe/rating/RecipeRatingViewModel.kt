/*
 * Holds the rating chosen in the sheet and submits it for one recipe. The rating starts at
 * currentRating as a Double, and onRatingSelected replaces it. isSubmitEnabledFlow follows it, and
 * onSubmitRating sends it as an Int through RatingRepository.upsertRating. A Success with a
 * non-null value emits true on submitRatingFlow. A Failure carrying an exception publishes a
 * localized error text and records the exception with Crashlytics.
 */
package com.obdalio.feature.recipe.rating

import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.network.core.CallResult
import com.obdalio.services.rating.EntityType
import com.obdalio.services.rating.RatingRepository

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class RecipeRatingViewModel(
  currentRating: Int,
  private val recipeId: String,
  private val ratingRepository: RatingRepository
) : CoroutineBaseViewModel() {
  private val _ratingFlow: MutableStateFlow<Double> = MutableStateFlow(currentRating.toDouble())
  val ratingFlow: StateFlow<Double> = _ratingFlow.asStateFlow()

  /**
   * For example, a starting rating of 0 gives false, and after onRatingSelected(4) the value 4.0
   * gives true.
   */
  val isSubmitEnabledFlow: Flow<Boolean> = _ratingFlow.map { rating ->
    rating > 0
  }
  /**
   * The latest success is replayed, so it reaches a collector that starts after it was emitted.
   */
  private var _submitRatingFlow =  MutableSharedFlow<Boolean>(replay = 1)
  val submitRatingFlow: SharedFlow<Boolean> = _submitRatingFlow.asSharedFlow()

  private val _errorTextFlow: MutableStateFlow<Text?> = MutableStateFlow(null)
  val errorResIdFlow: StateFlow<Text?> = _errorTextFlow.asStateFlow()
  fun onRatingSelected(rating: Int) {
    viewModelScope.launch {
        _ratingFlow.emit(rating.toDouble())
    }
  }

  fun onSubmitRating() {
    val ratingValue = _ratingFlow.value
    // This matches isSubmitEnabledFlow: a rating of zero or below returns without calling the
    // repository.
    if (ratingValue <= 0) return
    viewModelScope.launch {
      // The value is read again inside the coroutine. toInt drops any fraction, so 4.0 is sent as
      // 4.
      val ratingResult = ratingRepository.upsertRating(EntityType.RECIPE, recipeId, (_ratingFlow.value).toInt())
      val resultData = (ratingResult as? CallResult.Success)?.value
      if (resultData != null) {
        _submitRatingFlow.emit(true)
      }
      (ratingResult as? CallResult.Failure)?.exception?.let { throwable ->
        val message = Text.of(R.string.recipe_rating_error)
        // No code here resets this StateFlow, so the error stays until it is replaced.
        _errorTextFlow.emit(message)
        FirebaseCrashlytics.getInstance().recordException(throwable)
      }
    }
  }
}
