/*
 * Fills the views of the showcase carousel item from a CarouselItemViewModel, using a dirty-flag
 * word to decide when a refresh is due. setViewModel and setVariable store the model, set bit 0x1
 * and request a rebind, while invalidateAll sets bit 0x2. executeBindings later reads and clears
 * the flags under the object's lock; if either bit is set it reads every model property and writes
 * title, creator, subtitle, author icon, verification badge and thumbnail in one pass. With a null
 * model every value keeps its null or false default, so the texts receive null and both visibility
 * helpers receive false.
 */
package com.obdalio.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.BR;

public class ListItemCarouselShowcaseBindingImpl extends ListItemCarouselShowcaseBinding {

    /**
     * No included layouts here, and with a null id map each bound view is found through its
     * binding tag rather than by its view id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 7 is the size of the bindings array: index 0 is the root, 1 the thumbnail, 2 the title, 3
     * the subtitle, 4 the author icon, 5 the creator and 6 the verification badge, as the casts
     * below show.
     */
    public ListItemCarouselShowcaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemCarouselShowcaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable inside the model is watched, so changes
        // within the model reach the views only after setViewModel or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.obdalio.uicomponent.views.showcasethumbnail.ShowcaseThumbnailImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tag each view carried for mapBindings, now that the view is held in a field.
        this.ivAuthorIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mivImages.setTag(null);
        this.tvAuthorVerification.setTag(null);
        this.tvListCreator.setTag(null);
        this.tvListSubtitle.setTag(null);
        this.tvListTitle.setTag(null);
        // Stores this binding on the root view so that later lookups for that view return this
        // instance instead of building a new one.
        setRootTag(root);
        // Schedules the first pass right away, so the views get their null or false defaults even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits; nothing is lost because any set bit
                // triggers the same full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is owed, for example 0x2 right after construction or
            // 0x1 after setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists in this layout; any other id returns false so the
        // caller can tell it was not applied, and a wrong object type fails the cast.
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
        // The field is written before the flag is set, so the pass triggered by requestRebind sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as a local field, so no observed change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked block means a setViewModel arriving during this
            // pass sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVerified = false;
        com.obdalio.uicomponent.views.listcarousel.ListItemSubtitle viewModelSubtitle = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelAuthorImage = null;
        com.obdalio.uicomponent.views.showcasethumbnail.ShowcaseThumbnailViewModel viewModelShowCaseThumbnailViewModel = null;
        java.lang.String viewModelAuthor = null;
        boolean viewModelAuthorImageNotNull = false;
        // A local copy keeps every read in this pass on the same model even if the field is
        // replaced meanwhile.
        com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel viewModel = mViewModel;
        java.lang.String viewModelSubtitleSubtitleJavaLangStringNull = null;

        // Mask 0x3 covers both bits: 0x1 after setViewModel or 0x2 after invalidateAll both pass,
        // while 0 skips all work.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.verified
                    viewModelVerified = viewModel.getVerified();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.authorImage
                    viewModelAuthorImage = viewModel.getAuthorImage();
                    // read viewModel.showCaseThumbnailViewModel
                    viewModelShowCaseThumbnailViewModel = viewModel.getShowCaseThumbnailViewModel();
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                }


                // read viewModel.authorImage != null
                viewModelAuthorImageNotNull = (viewModelAuthorImage) != (null);


                // read viewModel.subtitle.subtitle(getRoot().getContext())
                if (viewModelSubtitle != null) {
                    // The subtitle object produces its text from the root view's Context; a null
                    // subtitle leaves the text null.
                    viewModelSubtitleSubtitleJavaLangStringNull = viewModelSubtitle.getSubtitle(getRoot().getContext());
                }
        }
        // Uses the same mask as the read block, so values are only written to views in a pass that
        // computed them.
        if ((dirtyFlags & 0x3L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivAuthorIcon, viewModelAuthorImageNotNull);
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivAuthorIcon, viewModelAuthorImage, null, null, false, true, false);
            // The thumbnail view gets its own nested view model, or null when no model is set.
            com.obdalio.uicomponent.views.showcasethumbnail.ShowcaseThumbnailImageViewKt.setViewModel(this.mivImages, viewModelShowCaseThumbnailViewModel);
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
