/*
 * Renders a recipe's details: title, image, course, time, portions, difficulty, calories,
 * ingredient rows and numbered instruction steps. The recipe is read from the arguments in
 * onCreate, views are bound in onCreateView, and onViewCreated fills them through populate. The
 * add button's label comes from SelectIngredientsViewModel's recipe config. An image request
 * tagged BLUR_EFFECT goes to ImageManager, and imageHandler fades its result in behind the
 * content. Pressing the add button passes the recipe's ingredients to the host through
 * RecipeDetailsFragmentListener, and onDestroy cancels the image request and drops the view
 * references.
 */
package com.eldevex.jumboclient.modules.ui.fragment.recipes;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.eldevex.framework.image.data.ImageDimensions;
import com.eldevex.framework.image.data.ImageInfo;
import com.eldevex.framework.image.data.handler.OnGetImageResultHandler;
import com.eldevex.framework.image.data.manager.ImageManager;
import com.eldevex.framework.image.exception.GetImageException;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.component.image.AsyncImageInfo;
import com.eldevex.jumboclient.application.ui.component.image.JumboFillWidthAsyncImageView;
import com.eldevex.jumboclient.modules.ui.fragment.recipes.helper.RecipeDifficultyHelper;
import com.eldevex.jumboclient.modules.ui.view.CirclesDrawable;
import com.eldevex.jumboclient.modules.utils.ScreenUtil;
import com.obdalio.base.data.ImageInfoListExtensionsKt;
import com.obdalio.basketlegacy.domain.data.recipes.Ingredient;
import com.obdalio.basketlegacy.domain.data.recipes.Recipe;
import com.obdalio.feature.recipes.analytics.RecipeDetailsScreenAnalyticsTracking;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;

import kotlin.Lazy;

import org.koin.core.parameter.ParametersHolderKt;
import org.koin.java.KoinJavaComponent;

@Deprecated
public class RecipeDetailsFragment extends BaseAnalyticsFragment implements View.OnClickListener {

    /**
     * Key under which newInstance parcels the recipe and onCreate reads it back.
     */
    private static final String RECIPE_KEY = "recipe_key";
    private JumboFillWidthAsyncImageView imgRecipe;
    private View backgroundImg;
    private TextView txtCourse;
    private TextView txtCookingTime;
    private TextView txtEaters;
    private TextView txtDifficulty;
    private TextView txtCalories;
    private ViewGroup ingredientsContainer;
    private ViewGroup instructionsContainer;
    /**
     * Set from the host context in onAttach and cleared in onDestroy; only onClick uses it.
     */
    private RecipeDetailsFragmentListener recipeDetailsFragmentListener;
    /**
     * Read from the arguments in onCreate; every later method assumes it is set.
     */
    private Recipe recipe;
    private TextView txtTitle;
    /**
     * Stays null unless populate finds a primary view image; onDestroy passes it to cancelImage in
     * either case.
     */
    private AsyncImageInfo imageInfo = null;
    private TypefaceButton addButton;
    private final Lazy<SelectIngredientsViewModel> selectIngredientsViewModel =
            KoinJavaComponent.inject(SelectIngredientsViewModel.class);
    /**
     * Resolved on the first getValue and takes the recipe name at that moment, so recipe must
     * already be set; onCreate sets it before any click can reach onClick.
     */
    private final Lazy<RecipeDetailsScreenAnalyticsTracking> screenAnalyticsTracking =
            KoinJavaComponent.inject(RecipeDetailsScreenAnalyticsTracking.class, null, () -> ParametersHolderKt.parametersOf(recipe.getName()));

    public static Fragment newInstance(Recipe recipe) {

        Fragment fragment = new RecipeDetailsFragment();

        Bundle args = new Bundle();
        args.putParcelable(RECIPE_KEY, recipe);
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is not null-checked, so the fragment must be created through newInstance.
        recipe = getArguments().getParcelable(RECIPE_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.recipe_details_fragment, container, false);

        imgRecipe = fragmentView.findViewById(R.id.recipe_image);
        backgroundImg = fragmentView.findViewById(R.id.recipe_details_color_background);
        txtCourse = fragmentView.findViewById(R.id.txt_dishtype);
        txtCookingTime = fragmentView.findViewById(R.id.txt_time);
        txtEaters = fragmentView.findViewById(R.id.txt_portions);
        txtDifficulty = fragmentView.findViewById(R.id.txt_difficulty);
        txtCalories = fragmentView.findViewById(R.id.txt_calories);

        ingredientsContainer = fragmentView.findViewById(R.id.ingredients_container);
        instructionsContainer = fragmentView.findViewById(R.id.instructions_container);
        txtTitle = fragmentView.findViewById(R.id.recipe_detail_title);
        addButton = fragmentView.findViewById(R.id.btn_add_to_list);
        // The fragment handles the click itself, and onClick identifies the add button by its id.
        addButton.setOnClickListener(this);


        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The label follows the config for as long as the view lives; getMainText supplies a
        // string resource id.
        selectIngredientsViewModel.getValue().getRecipeConfig()
                .observe(getViewLifecycleOwner(), recipeConfig -> addButton.setText(getString(recipeConfig.getMainText())));

        // Runs after binding, so every view field is already set.
        populate();
    }

    private void populate() {
        // Needs an attached activity, which supplies strings and inflation and takes the recipe
        // name as its title.
        Context context = requireActivity();

        requireActivity().setTitle(recipe.getName());
        txtTitle.setText(recipe.getName());

        if (recipe.getImageInfo() != null) {
            imgRecipe.setImageInfoList(recipe.getImageInfo().getPrimaryView());
        }

        // Each detail hides when it is missing or zero, but its text is still set; for example, a
        // cooking time of 0 hides txtCookingTime while the formatted 0 stays in it.
        txtCourse.setVisibility(recipe.getCourse() == null ? View.GONE : View.VISIBLE);
        txtCourse.setText(recipe.getCourse());
        txtCookingTime.setVisibility(recipe.getCookingTime() == 0 ? View.GONE : View.VISIBLE);
        txtCookingTime.setText(context.getString(R.string.recipes_label_totalTime_format, recipe.getCookingTime()));
        txtEaters.setVisibility(recipe.getNumberOfPortions() == 0 ? View.GONE : View.VISIBLE);
        // The portion count both picks the plural form and fills the format; for example, 4
        // selects the plural entry for 4 and inserts 4.
        txtEaters.setText(getResources().getQuantityString(R.plurals.recipes_label_portions_format, recipe.getNumberOfPortions(), recipe.getNumberOfPortions()));
        txtDifficulty.setVisibility(recipe.getDifficultyLevel() == null ? View.GONE : View.VISIBLE);
        // The helper maps the level to both a label and a top drawable.
        if (recipe.getDifficultyLevel() != null) {
            txtDifficulty.setText(RecipeDifficultyHelper.getString(context, recipe.getDifficultyLevel()));
            txtDifficulty.setCompoundDrawablesWithIntrinsicBounds(null, RecipeDifficultyHelper.getDrawable(context, recipe.getDifficultyLevel()), null, null);
        }


        txtCalories.setVisibility(recipe.getCalories() == 0 ? View.GONE : View.VISIBLE);
        txtCalories.setText(context.getString(R.string.recipes_label_kCalGram_format, recipe.getCalories()));

        LayoutInflater inflater = LayoutInflater.from(context);


        // The heading and the add button both depend on the ingredient count, so an empty list
        // hides both; getIngredients is used without a null check here, unlike getInstructions
        // below.
        getView().findViewById(R.id.recipe_ingredients_title).setVisibility(recipe.getIngredients().size() > 0 ? View.VISIBLE : View.GONE);
        addButton.setVisibility(recipe.getIngredients().size() > 0 ? View.VISIBLE : View.GONE);

        // Add ingredients
        for (Ingredient ingredient : recipe.getIngredients()) { //this should create an adapter and fill a listview
            View view = inflater.inflate(R.layout.recipe_details_ingredient, ingredientsContainer, false);
            TextView txtIngredientsName = view.findViewById(R.id.txt_ingredients_name);
            String quantity = ingredient.getQuantity();
            // The quantity is followed by a space only when it is non-empty: quantity "200 g" and
            // name "flour" give "200 g flour", while a null or empty quantity gives just "flour".
            txtIngredientsName.setText(((quantity != null && quantity.length() > 0) ? quantity + " " : "") + ingredient.getName());
            ingredientsContainer.addView(view);
        }

        // Add instructions
        int counter = 1;
        // Converted once, outside the loop; every step badge is a 20 dp circle with a 1 dp border.
        int circleSize20Dp = ScreenUtil.convertDipToPixels(context, 20);
        int circleBorderSize1Dp = ScreenUtil.convertDipToPixels(context, 1);
        // Instructions may be null; a null or empty list hides the heading and adds no rows.
        getView().findViewById(R.id.txt_instructions).setVisibility(recipe.getInstructions() != null && recipe.getInstructions().size() > 0 ? View.VISIBLE : View.GONE);
        if (recipe.getInstructions() != null) {
            for (String instruction : recipe.getInstructions()) { //this should create an adapter and fill a listview
                View view = inflater.inflate(R.layout.recipe_details_instruction, instructionsContainer, false);
                TextView txtStepCount = view.findViewById(R.id.step_count);
                TextView txtStepInstruction = (TextView) view.findViewById(R.id.step_text);
                // Steps are numbered from 1 in list order, so three instructions read 1, 2 and 3.
                txtStepCount.setText(Integer.toString(counter));

                txtStepInstruction.setText(instruction);
                txtStepCount.setBackgroundDrawable(new CirclesDrawable(circleSize20Dp,
                        0.0F, 1, Color.BLACK, circleBorderSize1Dp));
                instructionsContainer.addView(view);
                counter++;
            }

        }

        //Extract the imageUrl from the ImageInfoList and load it to imgRecipe ImageView
        if (recipe.getImageInfo() != null && recipe.getImageInfo().getPrimaryView() != null) {
            // Picks, from the primary view list, the image meeting a minimum height of 200, and
            // uses its URL.
            String imageUrl = ImageInfoListExtensionsKt.getImageWithMinimumHeight(recipe.getImageInfo().getPrimaryView(), 200).getUrl();
            //define a imageInfo with -not needed- parameters except the Url for blurring the image
            imageInfo = new AsyncImageInfo(imageUrl, "BLUR_EFFECT", new ImageDimensions(200, 200));
            // The request object is kept in imageInfo so that onDestroy cancels the same request;
            // the result arrives in imageHandler.
            KoinJavaComponent.<ImageManager>get(ImageManager.class).getImage(imageInfo, imageHandler);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_add_to_list) {
            // The cast needs getIngredients to really return an ArrayList; any other List type
            // throws ClassCastException.
            recipeDetailsFragmentListener.addToShoppingList(
                    recipe.getId(),
                    recipe.getName(),
                    (ArrayList<Ingredient>) recipe.getIngredients());
            // Tracks the button's current label, which the recipe config observer set.
            screenAnalyticsTracking.getValue().trackAddToBasketButtonClick(((TypefaceButton) view).getText().toString());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Casts the context; if the host does not implement the interface, the field stays
            // null and the exception is recorded to Crashlytics.
            recipeDetailsFragmentListener = (RecipeDetailsFragmentListener) context;
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }


    }

    @Override
    public void onDestroy() {
        ImageManager imageManager = KoinJavaComponent.get(ImageManager.class);
        // Cancels before imageHandler is cleared below, so cancelImage receives the same handler
        // instance that getImage received.
        imageManager.cancelImage(imageInfo, imageHandler);
        recipeDetailsFragmentListener = null;

        //Destroy some references for garbage collection
        txtCalories = null;
        txtEaters = null;
        txtCookingTime = null;
        txtDifficulty = null;
        txtCourse = null;
        txtTitle = null;

        ingredientsContainer = null;
        instructionsContainer = null;

        addButton = null;

        // Clears the image list before the view reference is dropped.
        imgRecipe.setImageInfoList(null);
        imgRecipe = null;
        backgroundImg = null;
        imageHandler = null;

        super.onDestroy();
    }

    /**
     * Sets the fetched bitmap as the background view's drawable and animates its alpha from 0 to
     * 1. The null check covers a result that arrives after onDestroy cleared backgroundImg.
     */
    private OnGetImageResultHandler imageHandler = new OnGetImageResultHandler() {
        @Override
        public void onGetImageSuccess(ImageInfo imageInfo, Bitmap bitmap) {
            if (backgroundImg != null) {
                backgroundImg.setBackgroundDrawable(new BitmapDrawable(bitmap));
                //Change background alpha
                ObjectAnimator.ofFloat(backgroundImg, "alpha", 0, 1)
                        .start();
            }
        }

        // A failed load leaves the background untouched.
        @Override
        public void onGetImageFailed(ImageInfo imageInfo, GetImageException exception) {
        }
    };


    /**
     * Implemented by the host context; receives the recipe id, name and full ingredient list when
     * the add button is pressed.
     */
    public interface RecipeDetailsFragmentListener {
        void addToShoppingList(String recipeId, String recipeName, ArrayList<Ingredient> ingredients);
    }
}
