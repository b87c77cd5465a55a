/*
 * Binds a RecipeWrapperViewModel to the recipe carousel card: its title, preparation time,
 * ingredient count, image and a click listener on the root MaterialCardView. Each of the model's
 * five LiveData values is registered under a local field id from 0 to 4. When one emits,
 * onFieldChange sets that value's own dirty bit; setViewModel sets bit 0x20 and invalidateAll sets
 * bit 0x40. executeBindings takes and clears the bits under the lock. It then rereads and
 * re-registers only the LiveData whose bit or a model bit is set, and writes only the views that
 * depend on them. Once a lifecycle owner is set on the binding, emissions update the card without
 * another setViewModel call.
 */
package com.obdalio.contentpage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.BR;
import com.obdalio.contentpage.R;

public class ViewCpRecipeCarouselCardBindingImpl extends ViewCpRecipeCarouselCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are still mapped, to slots 6, 7 and 8,
        // so the base class can expose them. Slots 0 to 5 hold the root and the five tagged, bound
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ingredient_text_placeholder, 6);
        sViewsWithIds.put(R.id.iv_ingredient, 7);
        sViewsWithIds.put(R.id.iv_time, 8);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ViewCpRecipeCarouselCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all: the root, five bound views and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewCpRecipeCarouselCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per observed LiveData. Each array index must match the tag the
        // layout gives that view; for example, 3 is tvTitle, 2 is titlePlaceholder and 5 is
        // tvTime.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tagged views are cleared here. The views at slots 6 to 8 are found by id rather
        // than by tag, so they need no clearing.
        this.cvImage.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titlePlaceholder.setTag(null);
        this.tvIngredient.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full pass. Until it runs, each view shows only what the layout
        // itself declares.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every group mask in executeBindings, so this single bit
                // refreshes all five groups.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable is accepted; a false return tells the caller this layout has
        // no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.contentpage.views.recipe.RecipeWrapperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.contentpage.views.recipe.RecipeWrapperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in every group mask (0x61, 0x62, 0x64, 0x68, 0x70). A new model, or
            // null, therefore rereads every LiveData and moves each registration over to the new
            // model's objects.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 recipe, 1 preparation
        // time, 2 title, 3 ingredients count, 4 image source. Any other id is ignored.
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
        // LiveData emissions arrive with the BR._all field id. Returning true makes the base class
        // schedule a rebind, and bit 0x1 limits that rebind to the recipe and click-listener
        // group.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreparationTime(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPreparationTime, int fieldId) {
        // Bit 0x2 reruns only the preparation time text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Bit 0x4 reruns only the title, which feeds both tvTitle and titlePlaceholder.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIngredientsCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelIngredientsCount, int fieldId) {
        // Bit 0x8 reruns only the ingredient count text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageSource(androidx.lifecycle.LiveData<java.lang.String> ViewModelImageSource, int fieldId) {
        // Bit 0x10 reruns only the image load.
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
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once into a local means every group in this pass works from the same
        // instance.
        com.obdalio.contentpage.views.recipe.RecipeWrapperViewModel viewModel = mViewModel;
        java.lang.Integer viewModelPreparationTimeGetValue = null;
        int viewModelIngredientsCountGetValueSafeUnbox = 0;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelImageSourceGetValue = null;
        androidx.lifecycle.LiveData<com.obdalio.basketlegacy.domain.data.recipes.Recipe> viewModelRecipe = null;
        com.obdalio.basketlegacy.domain.data.recipes.Recipe viewModelRecipeGetValue = null;
        java.lang.String tvTimeAndroidStringMinutesAmountViewModel = null;
        java.lang.String tvIngredientAndroidPluralsIngredientsAmountPluralViewModel = null;
        int viewModelRecipePosition = 0;
        java.lang.Integer viewModelIngredientsCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPreparationTime = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIngredientsCount = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImageSource = null;

        // 0x7f is the union of all seven bits; when none is set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Runs for the recipe bit or either model bit. The recipe value and the position are
            // read together because the click listener needs both.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read com.obdalio.basketlegacy.domain.data.recipes.Recipe
                        viewModelRecipe = viewModel.getRecipe();
                        // read viewModel.position
                        viewModelRecipePosition = viewModel.getPosition();
                    }
                    // Registering under slot 0 replaces any earlier observer with one on this
                    // LiveData. With a null model, null is registered and the old recipe is no
                    // longer watched.
                    updateLiveDataRegistration(0, viewModelRecipe);


                    if (viewModelRecipe != null) {
                        // read com.obdalio.basketlegacy.domain.data.recipes.Recipe.getValue()
                        viewModelRecipeGetValue = viewModelRecipe.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.PreparationTime
                        viewModelPreparationTime = viewModel.getPreparationTime();
                    }
                    // Slot 1 must match case 1 in onFieldChange so that preparation time emissions
                    // set bit 0x2.
                    updateLiveDataRegistration(1, viewModelPreparationTime);


                    if (viewModelPreparationTime != null) {
                        // read viewModel.PreparationTime.getValue()
                        viewModelPreparationTimeGetValue = viewModelPreparationTime.getValue();
                    }

                        // safeUnbox turns a missing value into 0, so with no model or no emitted
                        // value the format string receives 0 instead of null.
                        viewModelPreparationTimeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPreparationTimeGetValue);

                    // The time goes in as the format argument of the localized minutes_amount
                    // string. For example, an emitted 25 becomes argument 25, and the resulting
                    // text is set on tvTime further below.
                    tvTimeAndroidStringMinutesAmountViewModel = tvTime.getResources().getString(com.obdalio.libraries.l10n.R.string.minutes_amount, viewModelPreparationTimeGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Slot 2 ties title emissions to bit 0x4. A null title leaves both title views
                    // with null text.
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
                    // Slot 3 ties ingredients count emissions to bit 0x8.
                    updateLiveDataRegistration(3, viewModelIngredientsCount);


                    if (viewModelIngredientsCount != null) {
                        // read viewModel.ingredientsCount.getValue()
                        viewModelIngredientsCountGetValue = viewModelIngredientsCount.getValue();
                    }

                        // A null count becomes 0, and that 0 both chooses the plural form and
                        // fills the number into the text.
                        viewModelIngredientsCountGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIngredientsCountGetValue);

                    tvIngredient.getResources().getQuantityString(com.obdalio.libraries.l10n.R.plurals.ingredients_amount_plural, viewModelIngredientsCountGetValueSafeUnbox, viewModelIngredientsCountGetValueSafeUnbox);
                    // The count is passed twice: once to choose the quantity form and once as the
                    // format argument. For example, a count of 3 picks the form for 3 and prints
                    // 3.
                    tvIngredientAndroidPluralsIngredientsAmountPluralViewModel = tvIngredient.getResources().getQuantityString(com.obdalio.libraries.l10n.R.plurals.ingredients_amount_plural, viewModelIngredientsCountGetValueSafeUnbox, viewModelIngredientsCountGetValueSafeUnbox);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageSource
                        viewModelImageSource = viewModel.getImageSource();
                    }
                    // Slot 4 ties image source emissions to bit 0x10.
                    updateLiveDataRegistration(4, viewModelImageSource);


                    if (viewModelImageSource != null) {
                        // read viewModel.imageSource.getValue()
                        viewModelImageSourceGetValue = viewModelImageSource.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The image source string is handed to loadFrom as is, even when null. The same
            // placeholder selector drawable is supplied for both drawable arguments.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.cvImage, viewModelImageSourceGetValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cvImage.getContext(), com.obdalio.libraries.resources.R.drawable.core_view_imageplaceholder_selector), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cvImage.getContext(), com.obdalio.libraries.resources.R.drawable.core_view_imageplaceholder_selector), false, false, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The listener receives the current recipe value and position. The call repeats on any
            // recipe emission or new model, so a newer recipe replaces the one given before.
            com.obdalio.contentpage.views.ContentPageBindingsKt.setRecipeCardClickListener(this.mboundView0, viewModelRecipeGetValue, viewModelRecipePosition);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Both title views get the same text from a single read of the title LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titlePlaceholder, viewModelTitleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIngredient, tvIngredientAndroidPluralsIngredientsAmountPluralViewModel);
        }
        // The text is computed in the 0x62 group above. The order of these setters does not matter
        // because each one writes a different view.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeAndroidStringMinutesAmountViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): com.obdalio.basketlegacy.domain.data.recipes.Recipe
        flag 1 (0x2L): viewModel.PreparationTime
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.ingredientsCount
        flag 4 (0x10L): viewModel.imageSource
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag mapping end*/
}
