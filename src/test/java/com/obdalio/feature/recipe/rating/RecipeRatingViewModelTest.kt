/*
 * Drives RecipeRatingViewModel with a recording RatingRepository. With no stars picked the submit
 * flag is false and a submit sends nothing; after four stars are picked, one upsert goes out for
 * the recipe. A Failure answer sets the error text instead. Work launched by the view model waits
 * on Robolectric's paused main looper, so each call that starts work is followed by idle() before
 * its effect is checked.
 */
package com.obdalio.feature.recipe.rating

import android.app.Application
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.network.core.CallResult
import com.obdalio.services.rating.EntityType
import com.obdalio.services.rating.RatingRepository
import com.obdalio.services.rating.data.GetAverageRatingDTO
import com.obdalio.services.rating.data.GetRatingDTO
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Rating a recipe: the stars picked are sent as a whole score; a failed send shows the error text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // as the app-start tests, so both kinds can run in one JVM
class RecipeRatingViewModelTest {

    /**
     * Appends each upsertRating to sent as a (type, id, rating) triple and returns the answer
     * given at construction; the two read methods throw, so a call to either fails the test.
     */
    private class Ratings(private val answer: CallResult<Unit>) : RatingRepository {
        val sent = mutableListOf<Triple<EntityType, String, Int>>()
        override suspend fun getRating(entityType: EntityType, entityId: String): CallResult<GetRatingDTO> = error("not used")
        override suspend fun getAverageRating(entityType: EntityType, entityId: String): CallResult<GetAverageRatingDTO> = error("not used")
        override suspend fun upsertRating(entityType: EntityType, entityId: String, rating: Int): CallResult<Unit> {
            sent += Triple(entityType, entityId, rating)
            return answer
        }
    }

    /**
     * Runs everything queued on the paused main looper, so coroutines started by onSubmitRating or
     * onRatingSelected finish before the assertions read their results.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `without stars nothing can be sent, the stars picked are sent for the recipe`() {
        val ratings = Ratings(CallResult.Success(Unit))
        // The first argument is 0 here and nothing is sent; in the failure test it is 3 and a
        // submit goes through without onRatingSelected ever being called.
        val model = RecipeRatingViewModel(0, "R-1", ratings)
        assertFalse(runBlocking { model.isSubmitEnabledFlow.first() })
        model.onSubmitRating()
        idle()
        // A submit with zero stars must not reach the repository at all.
        assertEquals(emptyList<Any>(), ratings.sent)

        model.onRatingSelected(4)
        idle()
        assertTrue(runBlocking { model.isSubmitEnabledFlow.first() })
        model.onSubmitRating()
        idle()
        assertEquals(listOf(Triple(EntityType.RECIPE, "R-1", 4)), ratings.sent)
        assertNull(model.errorResIdFlow.value)
    }

    @Test
    fun `a failed send shows the rating error`() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication()) // the failure is also reported to Crashlytics
        val model = RecipeRatingViewModel(3, "R-2", Ratings(CallResult.Failure(IOException("offline"))))
        model.onSubmitRating()
        idle()
        // The error is compared as a Text wrapping the resource id, so the flow carries a Text
        // value rather than a bare Int.
        assertEquals(Text.of(R.string.recipe_rating_error), model.errorResIdFlow.value)
    }
}
