/*
 * Fills a recipe card from a RecipeWrapperViewModel: it sets the title text, a minutes string for
 * preparation time and a plural ingredient-count string, loads an image into an unnamed image
 * view, and puts a click listener carrying the recipe and its position on the root. Pending work
 * is tracked as bits in mDirtyFlags: 0x1–0x10 are the five observed LiveData, 0x20 is a new view
 * model and 0x40 is a full invalidate. executeBindings takes the mask and clears it under the
 * lock, re-reads only the groups whose bits are set and re-registers each group's LiveData. Later
 * emissions come back through onFieldChange, which sets that LiveData's bit and so triggers
 * another pass.
 */
package com.obdalio.contentpage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.BR;
import com.obdalio.contentpage.R;

@SuppressWarnings("unchecked")
public class ViewCpRecipecardBindingImpl extends ViewCpRecipecardBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to slots 5–7 of the bindings array.
        // Slots 0–4 hold the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_image, 5);
        sViewsWithIds.put(R.id.iv_ingredient, 6);
        sViewsWithIds.put(R.id.iv_time, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This image view is reachable only through slot 1. It gets the image loaded from imageSource.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public ViewCpRecipecardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 the image, 2–4 the title, ingredient and time text views,
        // and 5–7 the views that only have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewCpRecipecardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots used by updateLiveDataRegistration. Their ids 0–4 are
        // the cases handled in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag each bound view carried in the layout once the view has been placed in
        // its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvIngredient.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        // Links this binding to the root view so a later bind on the same view finds it.
        setRootTag(root);
        // Runs last, after every view field is set, so the first binding pass can safely touch all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Every group mask (0x61, 0x62, 0x64, 0x68, 0x70)
                // contains 0x40, so each group re-runs and no earlier pending bit is lost.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Any other id returns false, and the variable
        // is ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.contentpage.views.recipe.RecipeWrapperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.contentpage.views.recipe.RecipeWrapperViewModel ViewModel) {
        // The field is written before the flag so that a pass triggered by the flag reads the new
        // model. Because 0x20 is in every group mask, all five groups are re-read.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding's viewModel property that it changed. requestRebind then
        // schedules the actual view update.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids follow the updateLiveDataRegistration calls in executeBindings: 0 recipe, 1
        // preparationTime, 2 title, 3 ingredientsCount, 4 imageSource. Unknown ids return false,
        // and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecipe((androidx.lifecycle.LiveData<com.obdalio.basketlegacy.domain.data.recipes.Recipe>) object, fieldId);
            case 1 :
                return onChangeViewModelPreparationTime((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIngredientsCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelImageSource((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecipe(androidx.lifecycle.LiveData<com.obdalio.basketlegacy.domain.data.recipes.Recipe> ViewModelRecipe, int fieldId) {
        // A bit is set only when the whole value changed (BR._all); any other field id is ignored.
        // Returning true asks the base class to rebind. The same pattern repeats in the four
        // handlers below, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreparationTime(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPreparationTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIngredientsCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelIngredientsCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageSource(androidx.lifecycle.LiveData<java.lang.String> ViewModelImageSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means a change that arrives during this pass
        // sets a fresh bit and gets its own pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        // The model is read once into a local, so every group in this pass uses the same instance
        // even if setViewModel runs meanwhile.
        com.obdalio.contentpage.views.recipe.RecipeWrapperViewModel viewModel = mViewModel;
        com.obdalio.basketlegacy.domain.data.recipes.Recipe viewModelRecipeGetValue = null;
        java.lang.Integer viewModelPreparationTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIngredientsCount = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPreparationTime = null;
        java.lang.String viewModelTitleGetValueIvTimeAndroidStringMinutesAmountViewModelPreparationTimeGetValueSafeUnboxViewModelPreparationTimeGetValue = null;
        int viewModelIngredientsCountGetValueSafeUnbox = 0;
        int viewModelPosition = 0;
        java.lang.String viewModelImageSourceGetValue = null;
        int viewModelPreparationTimeGetValueSafeUnbox = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelIngredientsCountGetValueViewTvIngredientResourcesGetQuantityStringIngredientsAmountPluralViewModelIngredientsCountGetValueSafeUnboxViewModelIngredientsCountGetValueSafeUnbox = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImageSource1 = null;
        java.lang.Integer viewModelIngredientsCountGetValue = null;
        androidx.lifecycle.LiveData<com.obdalio.basketlegacy.domain.data.recipes.Recipe> viewModelRecipe = null;

        // 0x7f covers all seven bits. A pass with no bits set reads nothing and touches no view.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is recipe (0x1), new model (0x20) and invalidate (0x40). Example: when only the
            // recipe LiveData emits, the mask is 0x1, so this group and the click listener re-run
            // while the text and image stay as they are.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recipe
                        viewModelRecipe = viewModel.getRecipe();
                        // read viewModel.position
                        viewModelPosition = viewModel.getPosition();
                    }
                    // Runs even when the LiveData is null, so slot 0 always matches the current
                    // view model.
                    updateLiveDataRegistration(0, viewModelRecipe);


                    // If the view model or its LiveData is null, the recipe stays null and
                    // position stays 0; both values reach the click listener like that.
                    if (viewModelRecipe != null) {
                        // read viewModel.recipe.getValue()
                        viewModelRecipeGetValue = viewModelRecipe.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.preparationTime
                        viewModelPreparationTime = viewModel.getPreparationTime();
                    }
                    updateLiveDataRegistration(1, viewModelPreparationTime);


                    if (viewModelPreparationTime != null) {
                        // read viewModel.preparationTime.getValue()
                        viewModelPreparationTimeGetValue = viewModelPreparationTime.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.preparationTime.getValue())
                    viewModelPreparationTimeGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPreparationTimeGetValue);


                    // safeUnbox turns a null time into 0, so a missing value still formats.
                    // Example: 25 is formatted into minutes_amount with 25, and null with 0.
                    viewModelTitleGetValueIvTimeAndroidStringMinutesAmountViewModelPreparationTimeGetValueSafeUnboxViewModelPreparationTimeGetValue = tvTime.getResources().getString(com.obdalio.libraries.l10n.R.string.minutes_amount, viewModelPreparationTimeGetValueSafeUnbox);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Slot 2. A null view model or LiveData leaves the title null, and that null
                    // is what setText receives.
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ingredientsCount
                        viewModelIngredientsCount = viewModel.getIngredientsCount();
                    }
                    updateLiveDataRegistration(3, viewModelIngredientsCount);


                    if (viewModelIngredientsCount != null) {
                        // read viewModel.ingredientsCount.getValue()
                        viewModelIngredientsCountGetValue = viewModelIngredientsCount.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ingredientsCount.getValue())
                    viewModelIngredientsCountGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIngredientsCountGetValue);


                    // The count is passed twice: once to choose the locale's plural form and once
                    // as the format argument. Example: 1 picks the singular form with 1
                    // substituted; a null count becomes 0 through safeUnbox.
                    viewModelIngredientsCountGetValueViewTvIngredientResourcesGetQuantityStringIngredientsAmountPluralViewModelIngredientsCountGetValueSafeUnboxViewModelIngredientsCountGetValueSafeUnbox = tvIngredient.getResources().getQuantityString(com.obdalio.libraries.l10n.R.plurals.ingredients_amount_plural
, viewModelIngredientsCountGetValueSafeUnbox
, viewModelIngredientsCountGetValueSafeUnbox);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageSource
                        viewModelImageSource1 = viewModel.getImageSource();
                    }
                    // Slot 4. The image URL or source string stays null when the view model or
                    // LiveData is missing.
                    updateLiveDataRegistration(4, viewModelImageSource1);


                    if (viewModelImageSource1 != null) {
                        // read viewModel.imageSource.getValue()
                        viewModelImageSourceGetValue = viewModelImageSource1.getValue();
                    }
            }
        }
        // Views are written only after all reads, and each one uses the same mask as the group
        // that computed its value. A view therefore changes only when its inputs were read again
        // in this pass.
        if ((dirtyFlags & 0x61L) != 0) {
            // The listener goes on the root layout and gets the recipe and its position in the
            // list as read above.
            com.obdalio.contentpage.views.ContentPageBindingsKt.setRecipeCardClickListener(this.mboundView0, viewModelRecipeGetValue, viewModelPosition);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The same placeholder selector drawable is resolved from the image view's context and
            // passed as both drawable arguments. A null source is passed on unchanged.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.mboundView1, viewModelImageSourceGetValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), com.obdalio.libraries.resources.R.drawable.core_view_imageplaceholder_selector), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), com.obdalio.libraries.resources.R.drawable.core_view_imageplaceholder_selector), false, false, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Shows the plural ingredient string built in the 0x68 group.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIngredient, viewModelIngredientsCountGetValueViewTvIngredientResourcesGetQuantityStringIngredientsAmountPluralViewModelIngredientsCountGetValueSafeUnboxViewModelIngredientsCountGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Shows the minutes string built in the 0x62 group. Despite its long local name, that
            // value comes from preparation time only.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelTitleGetValueIvTimeAndroidStringMinutesAmountViewModelPreparationTimeGetValueSafeUnboxViewModelPreparationTimeGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null title is passed to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.recipe
        flag 1 (0x2L): viewModel.preparationTime
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.ingredientsCount
        flag 4 (0x10L): viewModel.imageSource
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
