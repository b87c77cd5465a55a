/*
 * Declares the navigation actions that groceries screens call, so callers depend only on this
 * interface and never on the destination screens. Some actions go through a NavController and
 * others need a Context.
 */
package com.obdalio.groceries

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.services.product.data.ProductListItem

/**
 * This interface is here to expose all needed navigations
 * inside Groceries module.
 */
interface GroceriesNavigation {

  /**
   * Navigates to search.
   */
  fun navigateToSearch(
    navController: NavController,
    showBarcodeScanner: Boolean,
    onlyAddVagueTerms: Boolean
  )

  fun navigateToSupInfo(navController: NavController)

  /**
   * The location may be left out by callers, in which case it is null.
   */
  fun navigateToAddToSocialList(
    navController: NavController,
    products: ProductParcelableList,
    atlLocation: String? = null
  )

  /**
   * Callers get false unless they pass a value; overriding implementations cannot declare their
   * own defaults.
   */
  fun navigateToProductDetailPage(
    context: Context,
    productId: String,
    position: Int,
    atbLocation: String,
    isSponsored: Boolean = false
  )

  fun navigateToAlternativeProducts(context: Context, product: ProductListItem)

  fun navigateToRetailSet(
    context: Context,
    productId: String,
    position: Int,
    atbLocation: String
  )

  fun navigateToPromotion(context: Context, promotionId: String)

  fun navigateToBarcodeScanner(navController: NavController)

  /**
   * Fragments of the "My List" and "Discover" tabs.
   */
  val myListTabFragment: Fragment

  /**
   * Exposed as a property, so the implementation decides whether each read returns a new fragment
   * or the same one.
   */
  val discoverTabFragment: Fragment
}
