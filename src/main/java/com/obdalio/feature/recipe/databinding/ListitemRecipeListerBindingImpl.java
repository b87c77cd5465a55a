/*
 * Binds one recipe list row. mapBindings collects the layout's 12 views, and the constructor
 * passes them to the base binding and requests the first rebind. setViewModel stores the model,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock. If either bit is set, it pushes the image, name,
 * cooking time and ingredient count into the views. No field is observed one by one.
 */
package com.obdalio.feature.recipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.recipe.BR;
import com.obdalio.feature.recipe.R;

/**
 * One recipe of the lister: image, name, cooking time and number of ingredients.
 */
public class ListitemRecipeListerBindingImpl extends ListitemRecipeListerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no bound expression get slots 5 to 11. Slots 0 to 4 hold the
        // root and the four bound views, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_preparation_time, 5);
        sViewsWithIds.put(R.id.iv_ingredients, 6);
        sViewsWithIds.put(R.id.barrier_end_image, 7);
        sViewsWithIds.put(R.id.guideline_bottom, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
        sViewsWithIds.put(R.id.guideline_start, 10);
        sViewsWithIds.put(R.id.guideline_top, 11);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListitemRecipeListerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListitemRecipeListerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags used to locate the bound views are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.ivRecipeImage.setTag(null);
        this.tvRecipeTitle.setTag(null);
        this.tvPreparationTime.setTag(null);
        this.tvIngredients.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending 0x1 bit, but the 0x3 mask in
                // executeBindings covers both bits, so all views still rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setViewModel or invalidateAll until executeBindings clears the flags.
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
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException here.
            setViewModel((com.obdalio.feature.recipe.lister.RecipeListerListItemViewModel) variable);
        }
        else {
            // Other variable ids are reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.feature.recipe.lister.RecipeListerListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified of the new model before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    private boolean onChangeBit(long bit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= bit;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setViewModel arriving during
            // binding sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.feature.recipe.lister.RecipeListerListItemViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model or recipe turns every value below into null, which clears the
            // texts and passes a null URL to the image loader.
            com.obdalio.basketlegacy.domain.data.recipes.Recipe recipe = viewModel != null ? viewModel.getRecipe() : null;
            java.lang.Integer ingredients = recipe != null ? recipe.getNumberOfIngredients() : null;
            java.lang.Integer cookingTime = recipe != null ? recipe.getCookingTime() : null;
            // The image URL comes from the view model itself, not from the recipe.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivRecipeImage, viewModel != null ? viewModel.getImageUrl() : null, null, null, false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecipeTitle, recipe != null ? recipe.getName() : null);
            // The format string is filled with the minutes only when cookingTime is known; for 25,
            // the resource is formatted with 25.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreparationTime, cookingTime != null
                ? this.tvPreparationTime.getResources().getString(com.obdalio.libraries.l10n.R.string.recipes_label_totalTime_format, cookingTime) : null);
            // The count both picks the plural form and fills it in: 1 selects the singular text,
            // and 3 selects the plural text showing 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIngredients, ingredients != null
                ? this.tvIngredients.getResources().getQuantityString(com.obdalio.libraries.l10n.R.plurals.ingredients_amount_plural, ingredients, ingredients) : null);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2 before
     * any bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
