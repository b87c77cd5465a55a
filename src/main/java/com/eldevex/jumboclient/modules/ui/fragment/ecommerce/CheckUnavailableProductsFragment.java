/*
 * Presents a shopping list so the user can deal with its unavailable items before going on. The
 * list comes from the fragment arguments or saved state in onActivityCreated. The fragment
 * observes it and renders it through ListItemAdapter into a swipeable ShoppingListView with an
 * inflated header. Row actions (increase, decrease, unit change, delete) are applied to the list,
 * whose change callback, onShoppingListChanged, refreshes the adapter. Once no unavailable product
 * remains, that callback also switches the header and buttons. Tapping a generic item launches an
 * activity for result, and the returned product replaces that row through an out/in animation. The
 * hosting activity, which must implement UnavailableListListener, receives the list when either
 * button is pressed.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.component.swipelistview.BaseSwipeListViewListener;
import com.eldevex.jumboclient.modules.ui.adapter.shoppinglist.ListItemAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.shoppinglist.OnRowAction;
import com.eldevex.jumboclient.modules.ui.view.shoppinglist.ShoppingListView;
import com.obdalio.basketlegacy.classwiring.shoppinglist.SlClassWiring;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.recipes.SLIIngredient;
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingList;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItemType;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.manager.ShoppingListListener;
import com.obdalio.basketlegacy.manager.impl.ShoppingListImpl;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.errors.BasketErrorInfoFactory;
import com.obdalio.services.product.data.UnavailabilityReason;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class CheckUnavailableProductsFragment extends BaseAnalyticsFragment
    implements OnRowAction, ShoppingListListener {

  /**
   * Bundle key used both for the creation arguments and for saved instance state, so
   * onActivityCreated can read the list from either.
   */
  private static final String KEY_SHOPPING_LIST = "key_shopping_list";
  private static final String KEY_ALLOW_SKIP = "key_allow_skip";
  /**
   * Saved-state key for positionToReplace, so a convert result that arrives after recreation still
   * targets the right row.
   */
  private static final String KEY_POSITION_TO_REPLACE = "key_position_replace";
  /**
   * Request code passed to startActivityForResult in onActionStarted and matched in
   * onActivityResult to recognise a convert result.
   */
  private static final int CONVERT_ITEM_REQUEST_CODE = 108;

  /**
   * Shopping list object.
   **/
  private ShoppingListImpl shoppingList = null;

  /**
   * Shopping list adapter.
   **/
  private ListItemAdapter adapter;

  /**
   * Shopping list View.
   **/
  private ShoppingListView list;

  /**
   * Listener for unavailable list finished.
   **/
  private UnavailableListListener unavailableListListener;

  /**
   * Reference to the header listview.
   **/
  private View listHeader;

  /**
   * Reference to the button to continue when list is checked.
   **/
  private TypefaceButton doneButton;

  /**
   * Position of the generic item that is going to be replaced.
   **/
  private int positionToReplace;

  /**
   * If there is any animation running.
   **/
  private boolean isAnimating = false;

  /**
   * Injected BasketErrorInfoFactory.
   */
  private Lazy<BasketErrorInfoFactory> basketErrorInfoFactory;

  public CheckUnavailableProductsFragment() {
    // Koin lazy injection; the factory is only resolved when showShoppingListErrorDialog first
    // calls getValue.
    basketErrorInfoFactory = KoinJavaComponent.inject(BasketErrorInfoFactory.class);
  }

  /**
   * Creates instance of CheckUnavailableProductsFragment.
   *
   * @param shoppingList list to check
   * @param allowSkip    if allows to skip checking
   * @return CheckUnavailableProducts
   */

  public static CheckUnavailableProductsFragment newInstance(final ShoppingListImpl shoppingList,
      final boolean allowSkip) {
    final CheckUnavailableProductsFragment checkUnavailableProductsFragment =
        new CheckUnavailableProductsFragment();
    final Bundle arguments = new Bundle();
    arguments.putParcelable(KEY_SHOPPING_LIST, shoppingList);
    arguments.putBoolean(KEY_ALLOW_SKIP, allowSkip);
    // The list travels as a Parcelable argument and is read back in onActivityCreated when there
    // is no saved state.
    checkUnavailableProductsFragment.setArguments(arguments);
    return checkUnavailableProductsFragment;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    // The header is inflated without a parent and kept in a field; initialize adds it to the list,
    // and the change callback later looks up its image and text.
    listHeader = inflater.inflate(R.layout.unavailable_products_header, null);
    return inflater.inflate(R.layout.unavailable_products_fragment, container, false);
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    list = (ShoppingListView) view.findViewById(R.id.list_shopping);

    doneButton = (TypefaceButton) view.findViewById(R.id.unavailable_products_white_button);

    // Hands the list to the host activity; unavailableListListener is set in onAttach, which runs
    // before this.
    doneButton.setOnClickListener(
        v -> unavailableListListener.onAvailableListFinished(shoppingList));

    // Only positionToReplace is restored here; the list itself is restored in onActivityCreated.
    if (savedInstanceState != null) {
      positionToReplace = savedInstanceState.getInt(KEY_POSITION_TO_REPLACE);
    }
  }

  @Override
  public void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Saved state is preferred over the arguments because onSaveInstanceState stores the list as
    // this fragment has changed it.
    if (savedInstanceState != null) {
      shoppingList = savedInstanceState.getParcelable(KEY_SHOPPING_LIST);
    } else {
      shoppingList = getArguments().getParcelable(KEY_SHOPPING_LIST);
    }
    // Registers for onShoppingListChanged callbacks, undone in onDestroy; shoppingList must be
    // assigned before initialize, because the adapter is built from it.
    shoppingList.addObserver(this);

    // Relies on list and listHeader having been set by onCreateView and onViewCreated, which run
    // before onActivityCreated.
    initialize();
  }

  @Override
  public void onDestroy() {
    shoppingList.removeObserver(this);
    super.onDestroy();
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    try {
      // Fails fast if the host cannot receive the finished list; the cast error is rethrown with
      // the activity's description.
      unavailableListListener = (UnavailableListListener) activity;
    } catch (final ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement ");
    }
  }

  /**
   * init adapter and listview.
   */
  private void initialize() {
    // Anonymous subclass whose only change is the row layout used for this screen.
    adapter = new ListItemAdapter(getActivity(), shoppingList) {
      @Override
      public int getLayoutResourceId() {
        return R.layout.check_list_sl_row;
      }
    };

    adapter.setOnRowAction(this);

    listHeader.setVisibility(View.VISIBLE);

    // The header occupies list position 0, so list positions are offset from adapter positions by
    // getHeaderViewsCount in the callbacks below.
    list.addHeaderView(listHeader);
    list.setHeaderDividersEnabled(false);
    list.setFooterDividersEnabled(false);
    list.setAdapter(adapter);
    list.setDragViewResourceId(R.id.row_container);
    list.setDraggableRowBackgroundResource(R.color.sl_dragged_row_background);
    // Only front-view clicks and dismissals are handled; the other swipe callbacks are
    // intentionally empty.
    list.setSwipeListViewListener(new BaseSwipeListViewListener() {
      @Override
      public void onOpened(final int position, final boolean toRight) {

      }

      @Override
      public void onClosed(final int position, final boolean fromRight) {

      }

      @Override
      public void onListChanged() {

      }

      @Override
      public void onMove(final int position, final float x) {

      }

      @Override
      public void onStartOpen(final int position, final int action, final boolean right) {

      }

      @Override
      public void onStartClose(final int position, final boolean right) {

      }

      @Override
      public void onClickFrontView(final int position) {

        // The position is used directly as an index into the list's items, without subtracting the
        // header count.
        final ShoppingListItem shoppingListItem =
            (ShoppingListItem) shoppingList.getShoppingListItems().get(position);
        // The view provider registered for the item's type builds the intent; only generic items
        // go on to onActionStarted, which launches it for result.
        final Intent intent = SlClassWiring.getShoppingListManager().getViewProviders()
            .getShoppingListItemViewProvider(shoppingListItem.getType())
            .onItemClicked(getActivity(), shoppingListItem, position);
        if (shoppingListItem.isGenericItem()) {
          onActionStarted(intent, position, shoppingListItem);
        }
      }

      @Override
      public void onDismiss(final int[] reverseSortedPositions) {
        // Positions arrive in reverse sorted order, so deleting a higher row first leaves the
        // lower indexes still valid. Each list position is mapped to an adapter index by
        // subtracting the header count; with one header, list position 3 is adapter item 2.
        for (int position : reverseSortedPositions) {
          final AbstractSLI abstractSLI =
              (AbstractSLI) adapter.getItem(position - list.getHeaderViewsCount());
          trackDeletedItem(abstractSLI);
          shoppingList.deleteItemLine(abstractSLI);
        }
      }
    });

    // One-shot listener: it removes itself at the first layout, then sets the swipe offset so an
    // opened row slides until its back view is exposed. For example, right 1080 with a back view
    // 300 wide gives an offset of 780.
    list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(final View v, final int left, final int top, final int right,
          final int bottom, final int oldLeft, final int oldTop, final int oldRight,
          final int oldBottom) {
        list.removeOnLayoutChangeListener(this);
        list.setOffsetLeft(right - list.getBackViewWidth());
      }
    });

    // The header wording depends on whether any unavailable item is also out of assortment.
    boolean hasOutOfAssortment = hasOutOfAssortment(shoppingList);

    final TextView unavailableProductHeaderText =
        (TextView) listHeader.findViewById(R.id.unavailable_product_header_text);

    if (hasOutOfAssortment) {
      unavailableProductHeaderText.setText(R.string.checkout_header_unavailableSKUB2BSub);
    } else {
      unavailableProductHeaderText.setText(R.string.checkout_header_unavailableSKU);
    }
  }

  /**
   * Tracks event with type: DeletedItem.
   *
   * @param abstractSLI deleted item
   */
  private void trackDeletedItem(AbstractSLI abstractSLI) {
    // Logs the deletion under the shopping list category and delete action, with the item
    // attached.
    trackEvent(getString(R.string.shoppingList_category_shoppingList),
        getString(R.string.shoppingList_action_delete), abstractSLI);
  }

  public void closeAmountRow() {
    // Delegates to the list view to close the row whose amount controls are open.
    list.closeAmountRow();
  }

  @Override
  public void onIncreaseItemClicked(final AbstractSLI sli) {
    try {
      // Failures from the list or basket are shown in a dialog whose button refreshes the adapter,
      // so the row is redrawn after the failed change.
      shoppingList.addIncreaseItemLine(sli);
    } catch (final ShoppingListException | BasketException exception) {
      showShoppingListErrorDialog(exception);
    }
  }

  @Override
  public void onDecreaseItemClicked(int position, AbstractSLI sli) {
    // At the minimum quantity the amount is not lowered further; instead the amount row is closed
    // and the row is swipe-opened. The header count is added to turn the adapter position into a
    // list position.
    if (sli.getQuantity().isMin()) {
      closeAmountRow();
      adapter.notifyDataSetChanged();
      list.openAnimate(list.getHeaderViewsCount() + position);
    } else {
      shoppingList.decreaseItemAmountLine(sli);
    }
  }

  @Override
  public void onShoppingListChanged() {
    // Refreshes are skipped while the convert animation runs, so the animated rows are not rebound
    // mid-animation. The null check covers a change that arrives before initialize has created the
    // adapter.
    if (!isAnimating && adapter != null) {
      adapter.notifyDataSetChanged();
    }
    // This block runs on every change while no unavailable product remains, so it is written to be
    // repeatable: it only sets resources and visibility.
    if (!hasUnavailableProducts(shoppingList)) {
      final ImageView unavailableProductHeaderImage =
          (ImageView) listHeader.findViewById(R.id.unavailable_product_header_image);
      unavailableProductHeaderImage.setImageResource(R.drawable.icon_unavailablesku_checked_normal);

      boolean hasOutOfAssortment = hasOutOfAssortment(shoppingList);

      final TextView unavailableProductHeaderText =
          (TextView) listHeader.findViewById(R.id.unavailable_product_header_text);

      if (hasOutOfAssortment) {
        unavailableProductHeaderText.setText(R.string.checkout_header_unavailableSKUcheckedSub);
      } else {
        unavailableProductHeaderText.setText(R.string.checkout_header_unavailableSKUchecked);
      }

      // The white button is hidden and the yellow one shown; both report the same list to the
      // host.
      final TextView unavailableProductWhiteBtn =
          (TextView) getView().findViewById(R.id.unavailable_products_white_button);
      unavailableProductWhiteBtn.setVisibility(View.GONE);
      final TextView unavailableProductYellowBtn =
          (TextView) getView().findViewById(R.id.unavailable_products_yellow_button);
      unavailableProductYellowBtn.setVisibility(View.VISIBLE);
      unavailableProductYellowBtn.setOnClickListener(
          v -> unavailableListListener.onAvailableListFinished(shoppingList));
    }
  }

  public void showShoppingListErrorDialog(CafException exception) {
    // The error is mapped through the injected factory; dismissing the dialog with its button
    // triggers an adapter refresh.
    JumboErrorDialogOkFragment dialogFragment = JumboErrorDialogOkFragment.newInstance(
        this.basketErrorInfoFactory.getValue().create(exception),
        (dialog, which) -> adapter.notifyDataSetChanged());

    // The dialog is not added while the activity is finishing; commitAllowingStateLoss lets it be
    // added even after state has been saved.
    if (!getActivity().isFinishing()) {
      getActivity().getSupportFragmentManager().beginTransaction()
          .add(dialogFragment, "errordialog").commitAllowingStateLoss();
    }
  }

  @Override
  public void onUnitChange(AbstractSLI sli) {
    // Unit changes go straight to the list, which then notifies observers through
    // onShoppingListChanged.
    shoppingList.updateItemLine(sli);
  }

  @Override
  public void onItemDeleted(int position, AbstractSLI sli) {
    // Converts the adapter position to a list position by adding the header count before starting
    // the swipe dismissal.
    list.dismiss(position + list.getHeaderViewsCount());
  }

  @Override
  public void onActionStarted(Intent intent, int position, ShoppingListItem item) {
    // If any row is swiped open, the tap only closes it and nothing is launched; a null intent
    // also launches nothing.
    if (list.hasOpenedtems()) {
      list.closeOpenedItems();
    } else {
      if (intent != null) {
        startActivityForResult(intent, CONVERT_ITEM_REQUEST_CODE);
        //save the position of the SLI that we are going to replace
        positionToReplace = position;
      }
    }
  }

  @Override
  public void onContentClicked(final Intent intent, final int position, final ShoppingListItem item) {
    //not supported
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
    // Only successful convert results that carry extras are handled; anything else just passes on
    // to super.
    if (requestCode == CONVERT_ITEM_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      if (intent.getExtras() != null) {
        // Refreshes and swiping stay off until the in-animation ends or either animation is
        // cancelled.
        isAnimating = true;
        list.setSwipeEnabled(false);
        //result was a Product
        final AbstractSLI sli = intent.getExtras().getParcelable("product_sl_item");
        // If the row sits within two of the last visible row, the list scrolls two rows past it.
        // For example, with last visible 10 and position 8, 8 >= 8 scrolls to 10. post defers the
        // scroll until the current layout pass is done.
        if (positionToReplace >= (list.getLastVisiblePosition() - 2)) {
          list.post(() -> list.smoothScrollToPosition(positionToReplace + 2));
        }
        //animate
        applyConvertAnimation(positionToReplace, sli);
      }
    }
    super.onActivityResult(requestCode, resultCode, intent);
  }

  /**
   * Applies the convert animation. We delay the convert action to apply the animation.
   *
   * @param positionToReplace position of the sli to replace
   * @param newSli            new sli to replace the previous one
   */
  private void applyConvertAnimation(final int positionToReplace, final AbstractSLI newSli) {
    // Copied into a local so the listeners below use the position passed in rather than the field.
    final int position = positionToReplace;
    list.animateOut(positionToReplace, new Animator.AnimatorListener() {
      // Animator calls onAnimationEnd after onAnimationCancel; this flag keeps the conversion from
      // running twice.
      private boolean cancelled = false;

      @Override
      public void onAnimationStart(final Animator animation) {

      }

      @Override
      public void onAnimationEnd(final Animator animation) {
        if (cancelled) {
          return;
        }
        // The item is converted first, and its new index is searched for afterwards, because
        // conversion can move it. The loop keeps the last match, and if nothing matches it
        // animates in at the old position.
        shoppingList.convertToSKU(position, newSli);
        //find the new position of the item that has been converted
        int newPosition = position;
        for (int i = 0; i < shoppingList.getShoppingListItems().size(); i++) {
          if (shoppingList.getShoppingListItems().get(i).matchesSLI(newSli)) {
            newPosition = i;
          }
        }
        //animate in the new item
        list.animateIn(newPosition, new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(final Animator animation) {
          }

          @Override
          public void onAnimationEnd(final Animator animation) {
            isAnimating = false;
            list.setSwipeEnabled(true);
          }

          @Override
          public void onAnimationCancel(final Animator animation) {
            isAnimating = false;
            list.setSwipeEnabled(true);
          }

          @Override
          public void onAnimationRepeat(final Animator animation) {
          }
        });
      }

      @Override
      public void onAnimationCancel(final Animator animation) {
        // On cancel the conversion still happens, but without the in-animation, and the flags are
        // reset here instead.
        cancelled = true;
        isAnimating = false;
        list.setSwipeEnabled(true);
        shoppingList.convertToSKU(position, newSli);
      }

      @Override
      public void onAnimationRepeat(final Animator animation) {

      }
    });
  }

  /**
   * Check if the shopping list has unavailable products.
   *
   * @param shoppingList the shopping list
   * @return boolean, true if there is any unavailable product
   */
  private boolean hasUnavailableProducts(final ShoppingList shoppingList) {
    // Returns on the first unavailable item; an empty list gives false.
    for (final AbstractSLI item : shoppingList.getShoppingListItems()) {
      if (hasUnavailableProduct(item)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Check if a sli  has unavailable product.
   *
   * @param item the sli
   * @return boolean, true if the sli is unavailable SKU.
   */
  private boolean hasUnavailableProduct(final AbstractSLI item) {
    // A product counts when its availability is not available. An ingredient counts only if it has
    // a linked product and that product is unavailable; other item types never count.
    final boolean isUnavailableProduct = item.getType()
        .equals(ShoppingListItemType.PRODUCT.getValue()) && !((SLIProduct) item).getProduct()
        .getAvailability().isAvailable();

    final boolean isUnavailableIngredient = item.getType()
        .equals(ShoppingListItemType.INGREDIENT.getValue()) && ((SLIIngredient) item).getIngredient()
        .getProduct() != null && !((SLIIngredient) item).getIngredient().getProduct()
        .getAvailability().isAvailable();
    return isUnavailableProduct || isUnavailableIngredient;
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    // Both values are read back in onViewCreated and onActivityCreated.
    outState.putInt(KEY_POSITION_TO_REPLACE, positionToReplace);
    outState.putParcelable(KEY_SHOPPING_LIST, shoppingList);
  }

  private boolean hasOutOfAssortment(final ShoppingList shoppingList) {
    boolean isOutOfAssortmentProduct = false;
    boolean isOutOfAssortmentIngredient = false;
    // Scans every item, OR-accumulating two flags; an item counts only when it is both unavailable
    // and out of assortment, with the same null guard on ingredient products as above.
    for (final AbstractSLI item : shoppingList.getShoppingListItems()) {
      isOutOfAssortmentProduct = isOutOfAssortmentProduct
          || (item.getType().equals(ShoppingListItemType.PRODUCT.getValue())
          && !((SLIProduct) item).getProduct().getAvailability().isAvailable() &&
          ((SLIProduct) item).getProduct().getAvailability() .isOutOfAssortment());

      isOutOfAssortmentIngredient = isOutOfAssortmentIngredient
          || (item.getType()
          .equals(ShoppingListItemType.INGREDIENT.getValue()) && ((SLIIngredient) item)
          .getIngredient().getProduct() != null && !((SLIIngredient) item).getIngredient()
          .getProduct().getAvailability().isAvailable() && ((SLIIngredient) item).getIngredient().getProduct()
          .getAvailability() .isOutOfAssortment());
    }
    return isOutOfAssortmentProduct || isOutOfAssortmentIngredient;
  }

  /**
   * Interface to communicate with the parent activity.
   */
  public interface UnavailableListListener {
    /**
     * Event triggered when the list is check to be avaiable.
     *
     * @param shoppingList the Shopping List
     */
    void onAvailableListFinished(ShoppingList shoppingList);
  }
}
