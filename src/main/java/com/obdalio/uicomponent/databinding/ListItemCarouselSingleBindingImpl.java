/*
 * Fills the single-image carousel item's views from a CarouselItemViewModel, using a dirty-flag
 * word to decide when a refresh is due. setViewModel and setVariable store the model, set bit 0x1
 * and request a rebind; invalidateAll sets bit 0x2. executeBindings reads and clears the flags
 * under the object's lock and, when either bit is set, reads every model property and writes
 * title, creator, subtitle, author icon, verification badge and list image in one pass. A null
 * model leaves all values at null or false, so the texts receive null and both visibility helpers
 * receive false. The wrapping card view is only referenced, never written to.
 */
package com.obdalio.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.BR;
import com.obdalio.uicomponent.R;

public class ListItemCarouselSingleBindingImpl extends ListItemCarouselSingleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The card has no binding tag, so it is located by its id and stored at index 7, one past
        // the tagged views 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mcv_list_image, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemCarouselSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: 0 root, 1 list image, 2 title, 3 subtitle, 4 author
        // icon, 5 creator, 6 verification badge and 7 the card found by id, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemCarouselSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable inside the model is watched, so only
        // setViewModel or invalidateAll refresh the views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags mapBindings used to find these views; the card is absent because
        // it was found by id and carries no such tag.
        this.ivAuthorIcon.setTag(null);
        this.ivListImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuthorVerification.setTag(null);
        this.tvListCreator.setTag(null);
        this.tvListSubtitle.setTag(null);
        this.tvListTitle.setTag(null);
        // Stores this binding on the root view so later lookups for that view find this instance.
        setRootTag(root);
        // Schedules the first pass at once, so the views show their defaults before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops other pending bits, which is harmless since any set bit leads
                // to the same full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is owed, such as 0x2 right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; other ids return false, and an
        // object of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel ViewModel) {
        // The model is stored before the flag is raised so the scheduled pass reads the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear share one lock, so a model set during this pass raises a fresh bit
            // for another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVerified = false;
        boolean viewModelAuthorImageNotNull = false;
        com.obdalio.uicomponent.views.listcarousel.ListItemSubtitle viewModelSubtitle = null;
        java.lang.String viewModelAuthorImage = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelAuthor = null;
        java.lang.String viewModelThumbnailImage = null;
        // A local copy keeps all reads in this pass on one model even if the field changes
        // meanwhile.
        com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel viewModel = mViewModel;
        java.lang.String viewModelSubtitleSubtitleJavaLangStringNull = null;

        // Mask 0x3 lets either 0x1 from setViewModel or 0x2 from invalidateAll through; a zero
        // word skips all work.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.verified
                    viewModelVerified = viewModel.getVerified();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.authorImage
                    viewModelAuthorImage = viewModel.getAuthorImage();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                    // read viewModel.thumbnailImage
                    viewModelThumbnailImage = viewModel.getThumbnailImage();
                }


                // read viewModel.authorImage != null
                viewModelAuthorImageNotNull = (viewModelAuthorImage) != (null);


                // read viewModel.subtitle.subtitle(getRoot().getContext())
                if (viewModelSubtitle != null) {
                    // The subtitle object builds its text from the root view's Context; with no
                    // subtitle the text stays null.
                    viewModelSubtitleSubtitleJavaLangStringNull = viewModelSubtitle.getSubtitle(getRoot().getContext());
                }
        }
        // Same mask as the read block, so views are written only in a pass that computed their
        // values.
        if ((dirtyFlags & 0x3L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivAuthorIcon, viewModelAuthorImageNotNull);
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivAuthorIcon, viewModelAuthorImage, null, null, false, true, false);
            // The list image uses the same loader as the author icon, but with false in the slot
            // where the author icon passes true.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivListImage, viewModelThumbnailImage, null, null, false, false, false);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvAuthorVerification, viewModelVerified);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvListCreator, viewModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvListSubtitle, viewModelSubtitleSubtitleJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvListTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
