/*
 * Shows a recipe's ingredients as a list with several choices, lets the user add the checked ones
 * to a shopping list, and lets them swap an ingredient for another product. The ingredients come
 * from the fragment arguments, and unavailable products are first turned back into plain terms.
 * The same list then goes to both the adapter and an injected view model, which holds the checked
 * state and runs the addition; the fragment reacts to the view model's events, config and errors.
 * A swap is a round trip: the fragment records positionToReplace, the host listener picks a
 * product, and the host then calls convertIngredient, which updates the view model and animates
 * the row out and back in with the new product.
 */
package com.eldevex.jumboclient.modules.ui.fragment.recipes;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.modules.ui.adapter.recipes.IngredientsAdapter;
import com.obdalio.base.core.Text;
import com.obdalio.base.firebase.BaseEventComponent;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.recipes.Ingredient;
import com.obdalio.basketlegacy.domain.data.recipes.ProductInformation;
import com.obdalio.feature.recipe.analytics.SelectIngredientsScreenAnalyticsTracking;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.errors.BasketErrorInfoFactory;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.uicomponent.error.ErrorDialogKt;
import com.obdalio.uicomponent.views.SnackbarExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

/**
 * Fragment that picks ingredients, acting as the adapter's callback and as a provider of toolbar
 * content.
 */
@kotlin.Deprecated(message = "Fragment is replaced by SelectIngredientsFragment.kt of :feature:recipe")
public class SelectIngredientsFragment extends BaseAnalyticsFragment
        implements IngredientsAdapter.IOnIngredientsAction, DetailToolbarProvider {

    /**
     * Keys for the arguments Bundle written by newInstance and read in onViewCreated.
     */
    private static final String INGREDIENTS_KEY = "ingredients";
    private static final String RECIPE_NAME_KEY = "recipe_name_key";
    private static final String RECIPE_ID_KEY = "recipe_id_key";
    /**
     * Saved-state key, so a replacement that is pending when the fragment is recreated still lands
     * on the right row.
     */
    private static final String KEY_POSITION_TO_REPLACE = "key_position_replace";

    private ListView list;
    private TypefaceTextView headerText;
    private TypefaceButton addButton;

    private IngredientsAdapter adapter;

    /**
     * Host that receives add and replace requests; onAttach sets it and throws if neither the
     * parent fragment nor the activity implements it.
     */
    private IIngredientsListener listener;
    /**
     * Index into the adapter's ingredient list, not counting the header; replaceIngredient sets
     * it, and convertIngredient and both animations read it; it stays 0 until the first swap.
     */
    private int positionToReplace;

    private String recipeId;
    private String recipeName;

    /**
     * Koin resolves these lazily on the first getValue(), so nothing is built before the fragment
     * uses it.
     */
    private final Lazy<SelectIngredientsViewModel> selectIngredientsViewModel =
            KoinJavaComponent.inject(SelectIngredientsViewModel.class);

    private final Lazy<BasketErrorInfoFactory> basketErrorInfoFactory =
            KoinJavaComponent.inject(BasketErrorInfoFactory.class);

    private final Lazy<SelectIngredientsScreenAnalyticsTracking> screenAnalyticsTracking =
            KoinJavaComponent.inject(SelectIngredientsScreenAnalyticsTracking.class);

    /**
     * Contract for the host: finishing an addition, and starting the product choice for one
     * ingredient.
     */
    public interface IIngredientsListener {
        void onAddIngredientsToShoppingList();

        void onReplaceIngredient(Ingredient ingredient);
    }

    /**
     * Copies the ingredients into an ArrayList because the Bundle stores parcelable lists only in
     * that type; the name-or-URL value is stored under the name key and is later sent as the
     * analytics label when the screen is closed.
     */
    public static SelectIngredientsFragment newInstance(String recipeId, String recipeNameOrWebUrl, List<Ingredient> ingredients) {
        SelectIngredientsFragment fragment = new SelectIngredientsFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList(INGREDIENTS_KEY, new ArrayList<>(ingredients));
        args.putString(RECIPE_ID_KEY, recipeId);
        args.putString(RECIPE_NAME_KEY, recipeNameOrWebUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ingredients_dialog_fragment, container, false);

        // The header row is a ListView child at position 0, so every ingredient's ListView
        // position is its list index plus getHeaderViewsCount(); animateOut and animateIn rely on
        // this.
        View headerView = inflater.inflate(R.layout.ingredients_dialog_list_header, null);

        list = (ListView) rootView.findViewById(R.id.ingredients_dialog_list);
        list.addHeaderView(headerView);

        headerText = (TypefaceTextView) headerView.findViewById(R.id.ingredients_list_header);
        addButton = (TypefaceButton) rootView.findViewById(R.id.ingredients_dialog_add);

        // Only the pending replace index is restored here; the ingredients are read again from the
        // arguments in onViewCreated.
        if (savedInstanceState != null) {
            positionToReplace = savedInstanceState.getInt(KEY_POSITION_TO_REPLACE);
        }

        return rootView;
    }

    /**
     * Walks the list from the end and replaces in place each ingredient whose product is
     * unavailable with a copy that keeps the name and quantity but has no product info; for
     * example [flour (available), milk (unavailable)] leaves flour as it is and turns milk into a
     * plain term.
     */
    private void replaceSkutoFakeTerms(ArrayList<Ingredient> ingredients) {
        // unavailable products fall back to their plain ingredient term
        for (int i = ingredients.size()-1; i >= 0; i--) {
            Ingredient ingredient = ingredients.get(i);
            if ((ingredient.getProductInformation() != null) && (!ingredient.getProductInformation().getProduct().getAvailability().isAvailable())) {
                Ingredient newIngredient = new Ingredient(ingredient.getName(), ingredient.getQuantity(), null);
                ingredients.set(i,newIngredient);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new IngredientsAdapter(getActivity());
        adapter.setIngredientsAction(this);

        // This local name hides the ListView field, which is why the view is reached as this.list
        // below; the arguments must come from newInstance, or this list is null.
        final ArrayList<Ingredient> list = requireArguments().getParcelableArrayList(INGREDIENTS_KEY);
        replaceSkutoFakeTerms(list);

        recipeId = requireArguments().getString(RECIPE_ID_KEY);
        recipeName = requireArguments().getString(RECIPE_NAME_KEY);
        // The adapter and the view model receive the same list object; applyConvertAnimation later
        // edits the adapter's copy directly.
        adapter.setList(list);

        selectIngredientsViewModel.getValue().initialize(list, recipeId);
        // Runs after initialize because the enabled state is read from the view model's checked
        // state.
        updateAddButtonState();

        this.list.setAdapter(adapter);
        this.list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        // Observers are tied to the view lifecycle, so they stop before onDestroyView clears the
        // view fields they touch.
        selectIngredientsViewModel.getValue().getEvents().observe(getViewLifecycleOwner(), this::handleEvents);

        selectIngredientsViewModel.getValue().getRecipeConfig().observe(getViewLifecycleOwner(), config -> {
            headerText.setText(getString(config.getSuggestionsText()));
            addButton.setText(getString(config.getMainText()));
        });

        // The button is made unclickable so a second tap cannot start a second addition; it
        // becomes clickable again only on the not-enough-space warning or on Back in the
        // vague-terms dialog.
        addButton.setOnClickListener(v -> {
            addButton.setClickable(false);
            selectIngredientsViewModel.getValue().processIngredientsBeforeAddition();
        });

        selectIngredientsViewModel.getValue().getShoppingListsError().observe(getViewLifecycleOwner(),this::showShoppingListErrorDialog);

    }

    /**
     * Clears view references so the fragment holds no views after its view is gone.
     */
    @Override
    public void onDestroyView() {
        list = null;
        headerText = null;
        addButton = null;
        super.onDestroyView();
    }

    /**
     * Handles three event types and ignores any others; only the not-enough-space case gives the
     * button back.
     */
    private void handleEvents(SelectIngredientsViewModel.Events events) {
        if (events instanceof SelectIngredientsViewModel.Events.ShowAdditionSuccessToast) {
            onIngredientsAdditionSuccessful(((SelectIngredientsViewModel.Events.ShowAdditionSuccessToast) events).getSuccessMessage());
        } else if (events instanceof SelectIngredientsViewModel.Events.ShowNotEnoughSpaceWarning) {
            // Builds a client-type basket exception so this warning goes through the same error
            // factory and dialog as real shopping-list errors.
            showShoppingListErrorDialog(new BasketException(IceException.IceExceptionType.CLIENT, 1));
            addButton.setClickable(true);
        } else if (events instanceof SelectIngredientsViewModel.Events.ShowVagueTermsRemovalWarning) {
            SelectIngredientsViewModel.Events.ShowVagueTermsRemovalWarning e = (SelectIngredientsViewModel.Events.ShowVagueTermsRemovalWarning) events;
            showVagueTermsRemovalWarning(e.getVagueTermsString(), e.getSuccessMessage());
        }
    }

    /**
     * Continue adds the checked ingredients directly, skipping the processing step that produced
     * this warning, and then reports success; Back only lets the button be tapped again.
     */
    private void showVagueTermsRemovalWarning(String vagueTermsString, int successMessage) {

        ErrorDialogKt.showDialog(
                requireActivity(),
                R.string.recipes_no_vague_terms_title,
                null,
                0,
                Text.Companion.of(R.string.recipes_no_vague_terms_description, vagueTermsString),
                R.string.core_button_continue,
                () -> {
                    selectIngredientsViewModel.getValue().addCheckedIngredients();
                    onIngredientsAdditionSuccessful(successMessage);
                    return Unit.INSTANCE;
                },
                R.string.core_button_back,
                () -> {
                    addButton.setClickable(true);
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * The confirmation shows first; the activity is finished only when a listener exists, which
     * onAttach guarantees.
     */
    private void onIngredientsAdditionSuccessful(int successMessage) {
        showToastMessage(successMessage);
        if (listener != null) {
            listener.onAddIngredientsToShoppingList();
            requireActivity().finish();
        }
    }

    private void updateAddButtonState() {
        addButton.setEnabled(selectIngredientsViewModel.getValue().areThereCheckedIngredients());
    }

    private void showToastMessage(int message) {
        SnackbarExtensionsKt.showConfirmToast(this, Text.Companion.of(message));
    }

    /**
     * The tag check keeps a second error dialog from stacking on an open one;
     * executePendingTransactions adds the dialog at once, so a call made right afterwards already
     * finds the tag.
     */
    private void showShoppingListErrorDialog(CafException exception) {
        JumboErrorDialogOkFragment frag = JumboErrorDialogOkFragment.newInstance(
            basketErrorInfoFactory.getValue().create(exception), (dialog, which) -> dialog.dismiss());

        if (getParentFragmentManager().findFragmentByTag("errordialog") == null) {
            frag.show(getParentFragmentManager(), "errordialog");
            getParentFragmentManager().executePendingTransactions();
        }
    }

    /**
     * The activity is checked after the parent fragment, so when both implement the interface the
     * activity becomes the listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof IIngredientsListener) {
            listener = (IIngredientsListener)getParentFragment();
        }

        if (requireActivity() instanceof IIngredientsListener) {
            listener = (IIngredientsListener)requireActivity();
        }

        if (listener == null) {
            throw new IllegalStateException("Either parent fragment or activity must implement " + IIngredientsListener.class.getName());
        }
    }

    /**
     * Checked state lives in the view model, so rows rebuilt by the adapter show the right state.
     */
    @Override
    public boolean isIngredientChecked(int position) {
        return selectIngredientsViewModel.getValue().isIngredientChecked(position);
    }

    /**
     * The add button is refreshed on every toggle, so unchecking the last ingredient disables it.
     */
    @Override
    public void onCheckedChanged(int position, boolean isChecked) {
        selectIngredientsViewModel.getValue().updateIngredientSelectionState(position, isChecked);
        updateAddButtonState();
    }

    @Override
    public void onSpecifyIngredient(Ingredient ingredient, int position) {
        // Tracks the vague-term swap only when a quantity is present.
        if (ingredient.getQuantity() != null) {
            screenAnalyticsTracking.getValue().trackSwapVagueTerm(ingredient.getName(), ingredient.getQuantity());
        }
        replaceIngredient(ingredient, position);
    }

    /**
     * Tracks the product swap only for ingredients that have a linked product.
     */
    @Override
    public void onReplaceIngredient(Ingredient ingredient, int position) {
        if (ingredient.getProductInformation() != null) {
            screenAnalyticsTracking.getValue().trackSwapProduct(
                    ingredient.getProductInformation().getProduct().getTitle(),
                    ingredient.getProductInformation().getProduct().getId()
            );
        }
        replaceIngredient(ingredient, position);
    }

    /**
     * Remembers which row to update before asking the host to choose a product; convertIngredient
     * later uses this index.
     */
    private void replaceIngredient(Ingredient ingredient, int position) {
        positionToReplace = position;
        listener.onReplaceIngredient(ingredient);
    }

    /**
     * Called by the host with the chosen product, using its default amount and unit as the
     * quantity; if the row is within two of the last visible position it scrolls further down, for
     * example a last visible position of 10 and a row of 8 gives a scroll to 10.
     */
    public void convertIngredient(SLIProduct slim) {
        ProductListItem pli = slim.getData();
        final ProductInformation productInformation = new ProductInformation(pli, new ProductInformation.Quantity(pli.getQuantityOption().getDefaultAmount(), pli.getQuantityOption().getUnit()));

        // scroll the replaced item into view when it is near the bottom
        if (positionToReplace >= list.getLastVisiblePosition()-2) {
            // Posted so the scroll runs after the current layout pass.
            list.post(new Runnable() {
                @Override
                public void run() {
                    list.smoothScrollToPosition(positionToReplace + 2);
                }
            });
        }

        // The view model is updated at once, while the adapter's entry is swapped only when the
        // out-animation ends.
        selectIngredientsViewModel.getValue().replaceIngredient(positionToReplace, productInformation);
        applyConvertAnimation(productInformation);
    }

    /**
     * Chains the swap: collapse the row, replace the adapter entry and refresh, wait for the next
     * draw, then expand the rebuilt row.
     */
    private void applyConvertAnimation(final ProductInformation productInformation) {
        animateOut(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Keeps the original name and quantity and attaches only the new product
                // information.
                final Ingredient ingredient = adapter.getList().get(positionToReplace);
                final Ingredient corrected = new Ingredient(ingredient.getName(), ingredient.getQuantity(), productInformation);
                adapter.getList().set(positionToReplace, corrected);
                adapter.notifyDataSetChanged();

                // Waits for the refreshed list to lay out so animateIn finds the rebuilt row; the
                // listener removes itself so it runs once, and returning true lets that draw go
                // ahead.
                list.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        list.getViewTreeObserver().removeOnPreDrawListener(this);
                        animateIn(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        return true;
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void animateOut(Animator.AnimatorListener listener) {
        // Maps the list index to a visible child index, for example index 5 with first visible 3
        // and one header gives child 3; null means the row is off screen.
        final View child = list.getChildAt(positionToReplace - list.getFirstVisiblePosition() + list.getHeaderViewsCount());
        if (child != null) {
            // Collapses the row vertically to nothing over 250 ms, after a 100 ms delay.
            ObjectAnimator animation = ObjectAnimator.ofFloat(child, "scaleY", 1.0f, 0.0f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setStartDelay(100);
            animation.setDuration(250);
            animation.addListener(listener);
            // Registered after the caller's listener, so it runs after the swap and resets the
            // scale, and a recycled row view is never left collapsed.
            animation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    child.setScaleY(1.0f);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    child.setScaleY(1.0f);
                }
            });
            animation.start();
        } else {
            // The row is not on screen, so there is nothing to animate. The end step runs at once
            // so the adapter's list still takes the new ingredient.
            listener.onAnimationEnd(null);
        }
    }

    /**
     * Expands the row from zero height over 200 ms; an off-screen row only needs the adapter
     * refresh.
     */
    private void animateIn(Animator.AnimatorListener listener) {
        final View child = list.getChildAt(positionToReplace - list.getFirstVisiblePosition() + list.getHeaderViewsCount());
        if (child != null) {
            ObjectAnimator animation = ObjectAnimator.ofFloat(child, "scaleY", 0.0f, 1.0f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);
            animation.addListener(listener);
            animation.start();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Saves the pending replace index; onCreateView reads it back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_POSITION_TO_REPLACE, positionToReplace);
        super.onSaveInstanceState(outState);
    }

    /**
     * Inflates the title view and wires the activity's close button; the click handler removes
     * itself on its first tap, records the close with the recipe name, and then finishes the
     * activity when the view's context is one.
     */
    @Override
    public View getToolBarContent(Context context, ViewGroup toolBarParent, View previousView) {
        View view = View.inflate(context, R.layout.toolbar_title_view, null);
        TextView toolbarTitle = view.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(requireActivity().getString(R.string.recipes_screenTitle_ingredients));
        requireActivity().findViewById(R.id.close_button).setOnClickListener(v -> {
            v.setOnClickListener(null);
            screenAnalyticsTracking.getValue().trackClose(
                    recipeName,
                    BaseEventComponent.Values.ICON,
                    false
            );
            Context ctx = v.getContext();
            if (ctx instanceof Activity) {
                ((Activity) ctx).finish();
            }
        });

        return view;
    }

    @Override
    public View getOverlayContent(Context context, ViewGroup overlayParent, View previousView) {
        return null;
    }
}
