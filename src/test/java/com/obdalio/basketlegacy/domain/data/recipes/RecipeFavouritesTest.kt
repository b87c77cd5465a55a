/*
 * Builds a favourites set with one recipe that carries a server uuid and version and one that has
 * neither, then checks what removal keeps and what toRequest sends. The visible favourites and the
 * synchronised data diverge: getFavourites and isFavourite drop a removed recipe, while data keeps
 * the synced one marked deleted.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import com.obdalio.basketlegacy.synchronisation.data.BaseFavouriteSyncItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Favourite recipes of the legacy favourites screen, synchronised with PUT of the whole set: a removed favourite that
 * the server already knows is kept as deleted until the next sync, and must reach the server as deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecipeFavouritesTest {

    private val stamppot = Recipe("r-1", "Stamppot")
    private val soep = Recipe("r-2", "Tomatensoep")

    /**
     * The uuid and version mark Stamppot as already known to the server; the soup has no uuid, so
     * it exists only locally.
     */
    private fun favouritesWithSynced(): RecipeFavourites = RecipeFavourites().apply {
        favourites.favouriteData.uuid = "fav-list"
        favourites.favouriteData.addItem(BaseFavouriteSyncItem(stamppot, "recipe").apply { uuid = "fav-1"; version = 3 })
        favourites.favouriteData.addItem(BaseFavouriteSyncItem(soep, "recipe"))
    }

    @Test
    fun `removing a favourite the server knows keeps it as deleted, an unsynchronised one goes at once`() {
        val favourites = favouritesWithSynced().favourites.favouriteData
        favourites.removeItem(stamppot)
        favourites.removeItem(soep)

        assertEquals(emptyList<Recipe>(), favourites.getFavourites())
        assertFalse(favourites.isFavourite(stamppot))
        // Only the synced entry remains in data, flagged deleted; the local one is gone entirely.
        assertEquals(listOf("r-1"), favourites.data.map { it.data.id })
        assertTrue(favourites.data.single().isDeleted)
    }

    @Test
    fun `the sync request carries each favourite's id, name, type and sync state`() {
        val favourites = favouritesWithSynced().apply { favourites.favouriteData.removeItem(stamppot) }

        // toRequest carries the list's uuid and every entry, deleted ones included.
        val request = favourites.toRequest().favourites.favouriteData

        assertEquals("fav-list", request.uuid)
        // The expected order puts the live favourite first and the deleted one after it; the uuid
        // is null for the entry that was never synchronised.
        assertEquals(
            listOf("r-2 Tomatensoep recipe null false", "r-1 Stamppot recipe fav-1 true"),
            request.data.map { "${it.data.id} ${it.data.name} ${it.type} ${it.uuid} ${it.isDeleted}" }
        )
    }
}
