/*
 * Runs an interactive shopping-list tutorial. initialize builds an in-memory shopping list holding
 * one custom item and a disabled dummy list of two products, then starts a pulsing help indicator.
 * A row action on the shopping list slides the list out and the products in and starts two more
 * indicators. An increase tap on a product slides back, animates the item out, converts it to a
 * product item, animates it in, and finally reports the product and the list's on-screen Y to the
 * host. isAnimating stops observer-driven adapter refreshes during the conversion. helpAnimations
 * holds the endlessly repeating pulses so they can be cancelled when the indicators are hidden or
 * the view is destroyed.
 */
package com.eldevex.jumboclient.modules.ui.fragment.onboarding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.image.data.ImageInfo;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.views.amountview.AmountStateListView;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnitsHelper;
import com.eldevex.jumboclient.modules.domain.data.products.Price;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.eldevex.jumboclient.modules.domain.data.products.SLIProduct;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.AbstractSLI;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.SLICustom;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingList;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItem;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListListener;
import com.eldevex.jumboclient.modules.manager.shoppinglist.impl.ShoppingListImpl;
import com.eldevex.jumboclient.modules.ui.adapter.products.ProductsListAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.shoppinglist.ListItemAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.shoppinglist.OnRowAction;
import com.eldevex.jumboclient.modules.ui.view.shoppinglist.ShoppingListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the adapter's row-action handler and as the shopping list's observer, both in
 * initialize.
 */
public class OnBoardingStep1Fragment extends BaseAnalyticsFragment implements OnRowAction, ShoppingListListener {

  private ShoppingListView list;
  private AmountStateListView dummyProductsList;
  /**
   * Created fresh in initialize for every view, so the tutorial list is not carried over between
   * views.
   */
  private ShoppingList shoppingList;
  private ListItemAdapter slAdapter;
  /**
   * Hosting activity, cast in onAttach; it receives onStepCompleted once the conversion finishes.
   */
  private OnStepCompletedListener listener;
  private View slHelpIndicator;
  private View productsHelpIndicator1;
  private View productsHelpIndicator2;

  /**
   * Items in list are animating
   */
  private boolean isAnimating = false;

  /**
   * Running help indicator animations
   */
  private final List<Animator> helpAnimations = new ArrayList<Animator>();

  public View onCreateView(
      final LayoutInflater inflater,
      final ViewGroup container, final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.sl_onboarding_step1_fragment, container, false);
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    list = (ShoppingListView) view.findViewById(R.id.list_shopping);
    dummyProductsList =
        (AmountStateListView) view.findViewById(R.id.sl_onboarding_products_list);
    // initialize needs list and dummyProductsList assigned first, and it calls getView(), which
    // already returns this view during onViewCreated.
    initialize();
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    try {
      listener =
          (OnStepCompletedListener) activity;
    } catch (final ClassCastException e) {
      throw new ClassCastException(activity.toString()
          + " must implement OnStepCompletedListener");
    }
  }

  // initialize fragment
  private void initialize() {
    // The tutorial list holds one custom item named by a string resource, with quantity 1 piece.
    shoppingList = new ShoppingListImpl();
    final AbstractSLI abstractSli = new SLICustom(getString(R.string.shoppingList_label_tutorialGenericTerm));
    abstractSli.setQuantity(new QuantityUnit(1, QuantityUnitsHelper.PIECES));
    try {
      // A ShoppingListException from adding is swallowed.
      shoppingList.addIncreaseItemLine(abstractSli);
    } catch (final ShoppingListException e) {
      // omit errors
    }
    slAdapter = new WhiteBackgroundListItemAdapter(getActivity(), shoppingList);
    slAdapter.setOnRowAction(this);
    list.setHeaderDividersEnabled(false);
    list.setFooterDividersEnabled(false);
    list.setAdapter(slAdapter);
    // The observer is added after the adapter is set, so onShoppingListChanged always has
    // slAdapter to refresh.
    shoppingList.addObserver(this);

    slHelpIndicator = getView().findViewById(R.id.sl_onboarding_glass_indicator);
    productsHelpIndicator1 = getView().findViewById(R.id.sl_onboarding_add_indicator1);
    productsHelpIndicator2 = getView().findViewById(R.id.sl_onboarding_add_indicator2);

    // start the help indicator animation once it is laid out
    slHelpIndicator.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // The listener removes itself so the pulse starts only once; by pre-draw the indicator has
        // a size, which applyAnimation needs for its pivot. Returning true lets this frame draw.
        slHelpIndicator.getViewTreeObserver().removeOnPreDrawListener(this);
        applyAnimation(slHelpIndicator);
        return true;
      }
    });

    // dummy products list.
    final ProductsListAdapter productsAdapter = new ProductsListAdapter(getActivity(), R.layout.product_list_row);
    productsAdapter.setConvertToSKUMode(true); // enable convert to SKU mode
    productsAdapter.setAmountClickListener(new ProductsListAdapter.OnAmountListener() {
      @Override
      public void onIncreaseClick(final Product product) {
        // Only increase taps have an effect; the other amount callbacks do nothing in the
        // tutorial.
        convertToSKUonSL(product);
      }

      @Override
      public void onDecreaseClick(final Product product) {
      }

      @Override
      public void onUnitChange(final Product product, final QuantityUnit quantity) {
      }

      @Override
      public void onAmountOpen(final int position) {
      }
    });
    productsAdapter.setList(getProducts());
    dummyProductsList.setAdapter(productsAdapter);
    dummyProductsList.setPadding(0, 0, 0, 0);
    dummyProductsList.setEnabled(false); // disabling dummy products list
  }

  /**
   * Apply animation on target view
   *
   * @param target view to animate
   */
  private void applyAnimation(final View target) {
    // This method animates given view item scale and transparency
    // to create effect of blinking
    final AnimatorSet set = new AnimatorSet();
    // The pivot is the view's centre, which needs a laid-out size; with a width and height of 0
    // the pivot would sit at the top-left corner.
    target.setPivotX(target.getWidth() / 2);
    target.setPivotY(target.getHeight() / 2);

    // Scale and alpha each go 0 → 1 → 0 over 3000 ms and repeat indefinitely. They are cancelled
    // when the indicators are hidden or the view is destroyed.
    final ObjectAnimator translateX = ObjectAnimator.ofFloat(target, "scaleX", 0, 1f, 0f).setDuration(3000);
    final ObjectAnimator translateY = ObjectAnimator.ofFloat(target, "scaleY", 0, 1f, 0f).setDuration(3000);
    final ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(target, "alpha", 0, 1f, 0f).setDuration(3000);

    translateX.setInterpolator(new AccelerateInterpolator());
    translateY.setInterpolator(new AccelerateInterpolator());
    fadeAnim.setInterpolator(new AccelerateInterpolator());
    translateX.setRepeatCount(Animation.INFINITE);
    translateY.setRepeatCount(Animation.INFINITE);
    fadeAnim.setRepeatCount(Animation.INFINITE);
    set.playTogether(translateX, translateY, fadeAnim);
    set.start();
    // Stored because the infinite repeat never ends on its own; cancelHelpAnimations stops it.
    helpAnimations.add(set);
  }

  private void cancelHelpAnimations() {
    // Each set is cancelled and the list is then cleared, so a second call does nothing.
    for (final Animator animation : helpAnimations) {
      animation.cancel();
    }
    helpAnimations.clear();
  }

  @Override
  public void onDestroyView() {
    // The pulses are cancelled before super so endless animators do not keep running on views that
    // are being torn down.
    cancelHelpAnimations();
    super.onDestroyView();
  }

  /**
   * Creating dummy products list
   *
   * @return dummy products list
   */
  private List<Product> getProducts() {
    // Builds two fixed tutorial products. Prices are parsed from string resources with
    // Integer.parseInt, so those resources must hold integer text or a NumberFormatException is
    // thrown. Pack size is amount, a space and unit; for example an amount of 500 and a unit of g
    // give "500 g".
    final List<Product> products = new ArrayList<Product>();
    final Product product1 = new Product();
    final Product product2 = new Product();

    product1.setId("JMBTutorialProductId_Sku1");
    product1.setTitle(getString(R.string.shoppingList_label_tutorialSku1Name));
    product1.setImageInfo(new ImageInfo());
    product1.setAvailable(true);
    product1.setPackSizeDisplay(getString(R.string.shoppingList_label_tutorialSku1PacksizeAmount) +
        " " + getString(R.string.shoppingList_label_tutorialSku1PacksizeUnit));
    final Product.ProductPrices productPrice1 = new Product.ProductPrices();
    productPrice1.setPrice(new Price(Integer.parseInt(getString(R.string.shoppingList_label_tutorialSku1Price)), "EUR"));
    product1.setPrices(productPrice1);

    product2.setId("JMBTutorialProductId_Sku2");
    product2.setTitle(getString(R.string.shoppingList_label_tutorialSku2Name));
    product2.setImageInfo(new ImageInfo());
    product2.setAvailable(true);
    product2.setPackSizeDisplay(getString(R.string.shoppingList_label_tutorialSku2PacksizeAmount) +
        " " + getString(R.string.shoppingList_label_tutorialSku2PacksizeUnit));
    final Product.ProductPrices productPrice2 = new Product.ProductPrices();
    productPrice2.setPrice(new Price(Integer.parseInt(getString(R.string.shoppingList_label_tutorialSku2Price)), "EUR"));
    product2.setPrices(productPrice2);

    products.add(product1);
    products.add(product2);

    return products;
  }

  /**
   * Disables dragging while the amount editor is shown
   */
  @Override
  public void onEditAmountModeShow(final boolean isEditMode) {
    list.setDraggingEnabled(!isEditMode);
  }

  /**
   * The remaining row callbacks are deliberately empty, because the tutorial reacts only to the
   * row action.
   */
  @Override
  public void onIncreaseItemClicked(final AbstractSLI item) {
  }

  @Override
  public void onDecreaseItemClicked(final int pos, final AbstractSLI item) {
  }

  @Override
  public void onUnitChange(final AbstractSLI item) {
  }

  @Override
  public void onItemDeleted(final int pos, AbstractSLI deletedItem) {
  }

  /**
   * User clicked add product on SL card. Transition to the list of products.
   */
  @Override
  public void onActionStarted(
      final Intent action, final int position, final ShoppingListItem item) {
    // Any row action opens the product list, whatever the intent, position or item.
    showProductList();
  }

  /**
   * Display list of products
   */
  private void showProductList() {
    final View slContainer = getView().findViewById(R.id.sl_onboarding_shoppinglist_wrapper);
    final View productsContainer = getView().findViewById(R.id.sl_onboarding_productlist_wrapper);

    // animation for Shopping List
    final ObjectAnimator translateSL = ObjectAnimator.ofFloat(slContainer, "translationX", 0, -slContainer
        .getWidth())
        .setDuration(500);
    translateSL.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(final Animator animation) {
        slContainer.setVisibility(View.GONE);
      }
    });

    // animation to show products list
    productsContainer.setVisibility(View.VISIBLE);
    // Both containers move together over 500 ms. With a width of 1080 the list goes from 0 to
    // -1080 while the products go from 1080 to 0, and the list is hidden once it has left the
    // screen.
    final ObjectAnimator translateProducts =
        ObjectAnimator.ofFloat(productsContainer, "translationX", slContainer.getWidth(),
            0).setDuration(500);

    // running animations
    final AnimatorSet set = new AnimatorSet();
    set.playTogether(translateSL,
        translateProducts);
    set.setInterpolator(new DecelerateInterpolator());
    set.start();

    // starting help indicators animation
    applyAnimation(productsHelpIndicator1);
    // The two product indicators join helpAnimations, so they are cancelled together with the
    // first.
    applyAnimation(productsHelpIndicator2);

    // adjusting dummy rows once they are laid out
    dummyProductsList.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // Rows exist only after layout, so this code runs at pre-draw. Children 0 and 1 are the
        // two dummy products, whose images are set here because each product has an empty
        // ImageInfo.
        dummyProductsList.getViewTreeObserver().removeOnPreDrawListener(this);
        // setting images for products
        final ImageView image1 = (ImageView) dummyProductsList.getChildAt(0).findViewById(R.id.img_product);
        image1.setImageResource(R.drawable.list_onboarding_macaronie);
        final ImageView image2 = (ImageView) dummyProductsList.getChildAt(1).findViewById(R.id.img_product);
        image2.setImageResource(R.drawable.list_onboarding_tagliatella);

        // moving help indicators to corresponded positions
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) productsHelpIndicator1.getLayoutParams();
        // Each indicator's top margin grows by the Y of its row's amount panel. Row 1's Y is
        // offset by row 0's height, which puts row 1 directly below row 0: with a panel Y of 20
        // and a row height of 150, the margins grow by 20 and 170.
        params.topMargin += (int) dummyProductsList.getChildAt(0).findViewById(R.id.caf_amount_wrapper).getY();
        params = (RelativeLayout.LayoutParams) productsHelpIndicator2.getLayoutParams();
        params.topMargin += (int) dummyProductsList.getChildAt(1).findViewById(R.id.caf_amount_wrapper).getY() +
            dummyProductsList.getChildAt(0).getHeight();

        // shifting amount panels of the dummy rows slightly
        dummyProductsList.getChildAt(0).findViewById(R.id.caf_amount_wrapper).setTranslationX(2);
        dummyProductsList.getChildAt(1).findViewById(R.id.caf_amount_wrapper).setTranslationX(2);
        return true;
      }
    });
  }

  /**
   * Converting custom item to SKU
   *
   * @param selectedProduct a product that was clicked in products list
   */
  private void convertToSKUonSL(final Product selectedProduct) {
    // start convert SL item mode
    isAnimating = true;
    // The tutorial is past the hints, so all three indicators are hidden and their pulses are
    // stopped.
    productsHelpIndicator1.setVisibility(View.GONE);
    productsHelpIndicator2.setVisibility(View.GONE);
    slHelpIndicator.setVisibility(View.GONE);
    cancelHelpAnimations();
    list.getChildAt(0).findViewById(R.id.btn_icon_action).setEnabled(false); // disable action button on SL

    final View slContainer = getView().findViewById(R.id.sl_onboarding_shoppinglist_wrapper);
    final View productsContainer = getView().findViewById(R.id.sl_onboarding_productlist_wrapper);

    // sliding shopping list back in
    slContainer.setVisibility(View.VISIBLE);

    // This is the reverse of showProductList: the list goes from -width to 0 and the products go
    // from 0 to width over 500 ms.
    final ObjectAnimator translateSL =
        ObjectAnimator.ofFloat(slContainer, "translationX", -slContainer.getWidth(),
            0).setDuration(500);
    final ObjectAnimator translateProducts = ObjectAnimator.ofFloat(productsContainer, "translationX", 0,
        slContainer.getWidth())
        .setDuration(500);
    // The conversion starts only after the products have fully slid out. Position 0 is the single
    // tutorial item.
    translateProducts.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(final Animator animation) {
        productsContainer.setVisibility(View.GONE);
        // applying animation to SL items
        applyConvertAnimation(0, selectedProduct);
      }
    });
    final AnimatorSet set = new AnimatorSet();
    set.playTogether(translateSL,
        translateProducts);
    set.setInterpolator(new DecelerateInterpolator());
    set.start();
  }

  /**
   * SL is changed. Notify list.
   */
  @Override
  public void onShoppingListChanged() {
    // While isAnimating is set, model changes from convertToSKU do not refresh the adapter, which
    // would redraw rows mid-animation; the refresh is done explicitly when the animation finishes.
    if (!isAnimating) {
      slAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Shopping list item converted to SKU. Notify the listener that the step is done.
   */
  private void finishStep(final Product selectedProduct) {
    // passing Y position of list on screen
    final int[] location = new int[2];
    // location[1] is the list's top on screen, which is passed on as yPosition.
    list.getLocationOnScreen(location);
    listener.onStepCompleted(selectedProduct, location[1]);
  }

  /**
   * Animation for converting to SKU item on SL
   *
   * @param position position of item in list
   */
  private void applyConvertAnimation(
      final int position, final Product selectedProduct) {
    // converting to SKU
    final AbstractSLI newSli = new SLIProduct(selectedProduct);
    // The item is animated out, converted, then animated in. Whether the animations end or are
    // cancelled, conversion and completion happen once. Animator calls onAnimationEnd after
    // onAnimationCancel, which is why the cancelled and cleanedUp flags are needed.
    list.animateOut(position, new Animator.AnimatorListener() {
      private boolean cancelled = false;

      @Override
      public void onAnimationStart(final Animator animation) {
      }

      @Override
      public void onAnimationRepeat(final Animator animation) {
      }

      @Override
      public void onAnimationEnd(final Animator animation) {
        // The cancel path has already converted and finished the step, so this end must not repeat
        // it.
        if (cancelled) {
          return;
        }
        // The model is converted while isAnimating is still true, so the observer does not refresh
        // the adapter here.
        shoppingList.convertToSKU(position, newSli);
        list.animateIn(position, new Animator.AnimatorListener() {
          private boolean cleanedUp = false;

          @Override
          public void onAnimationStart(final Animator animation) {
          }

          @Override
          public void onAnimationRepeat(final Animator animation) {
          }

          @Override
          public void onAnimationEnd(final Animator animation) {
            if (cleanedUp) {
              return;
            }
            // The flag is set first so a following end callback after a cancel returns early.
            cleanedUp = true;
            isAnimating = false;
            // Clears the animating flag, re-enables swiping, refreshes rows and reports
            // completion; the cancel path does the same.
            list.setSwipeEnabled(true);
            slAdapter.notifyDataSetChanged();
            finishStep(selectedProduct);
          }

          @Override
          public void onAnimationCancel(final Animator animation) {
            if (cleanedUp) {
              return;
            }
            cleanedUp = true;
            isAnimating = false;
            list.setSwipeEnabled(true);
            slAdapter.notifyDataSetChanged();
            finishStep(selectedProduct);
          }
        });
      }

      @Override
      public void onAnimationCancel(final Animator animation) {
        // on cancel convert without animating in
        cancelled = true;
        // If the out-animation is cancelled, the item is converted straight away without the
        // in-animation.
        shoppingList.convertToSKU(position, newSli);
        isAnimating = false;
        list.setSwipeEnabled(true);
        slAdapter.notifyDataSetChanged();
        finishStep(selectedProduct);
      }
    });
  }

  /**
   * Interface for notifying parent activity that step of onboarding is finished
   */
  public interface OnStepCompletedListener {

    /**
     * yPosition is the list's Y on screen, taken from getLocationOnScreen.
     */
    void onStepCompleted(Product selectedProduct, int yPosition);

  }

  /**
   * Custom adapter using white list rows
   */
  public class WhiteBackgroundListItemAdapter extends ListItemAdapter {
    /**
     * Uses a white row layout and disables each row's amount text, so tutorial rows offer no
     * amount editing.
     */
    public WhiteBackgroundListItemAdapter(final Context context, final ShoppingList list) {
      super(context, list);
    }

    @Override
    public int getLayoutResourceId() {
      return R.layout.sl_onboarding_white_sl_row;
    }

    @Override
    public View getView(
        final int position, final View convertView,
        final ViewGroup parent) {
      // The base adapter builds and binds the row; only the amount text is changed afterwards.
      final View v = super.getView(position, convertView, parent);
      v.findViewById(R.id.amount_text).setEnabled(false);
      return v;
    }
  }

}
