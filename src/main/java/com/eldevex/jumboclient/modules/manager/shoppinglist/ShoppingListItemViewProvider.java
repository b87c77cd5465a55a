package com.eldevex.jumboclient.modules.manager.shoppinglist;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItem;

import java.util.List;

/**
 * Provides GSON object for the serialization of View Holder from bundle to the ShoppingListItem
 * object.
 *
 */
public interface ShoppingListItemViewProvider {

  /**
   * Possible Shopping List modes
   */
  public enum SL_MODE {

    LIST, //List Mode - List inside main schopping list UI
    IN_STORE //In Store Mode - List inside in-store UI
  }

  /**
   * Provides type of object that is handled by this SLIViewProvider.
   *
   * @return type of the object
   */
  public String getType();

  /**
   * Fill view with data for particular Shopping List mode (List or In Store).
   *
   * @param context Activity Context
   * @param view View to be filled
   * @param sli ShoppingList item
   * @param listMode Shopping List mode
   */
  public void setContent(Context context, View view, ShoppingListItem sli, SL_MODE listMode);

  /**
   * Provides layout id based on the mode of Shopping List (List or In Store).
   *
   * @param slMode Shopping List mode
   * @return int layout resource id
   */
  public int getLayoutResource(SL_MODE slMode);

  /**
   * Provides way how to handle clicks on every row in Shopping List for particular object.
   */
  public Intent onItemClicked(Context application, ShoppingListItem sli);

  /**
   * Takes the item, so the chevron can differ between rows of the same type.
   */
  public int getChevron(ShoppingListItem sli);

  /**
   * Units are chosen per item, so they can differ between items of the same type.
   */
  public List<QuantityUnit> getPossibleUnits(ShoppingListItem sli);

  /**
   * Provides way how to perform clicks on "Add Item" action in Shopping List
   */
  public Intent onItemActionClicked(Context application, ShoppingListItem sli);
}
