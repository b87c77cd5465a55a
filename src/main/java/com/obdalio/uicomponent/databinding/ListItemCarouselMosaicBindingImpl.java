/*
 * Fills a mosaic carousel item from a CarouselItemViewModel: an image grid, title, subtitle,
 * author name, author icon and verification badge. The view model's values are read as plain
 * values and not observed, so the views refresh only when setViewModel or invalidateAll sets a
 * dirty bit and executeBindings runs. Each pass reads all seven view-model values and writes every
 * view. With a null view model, the views receive null, 0 and false instead.
 */
package com.obdalio.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdalio.uicomponent.BR;
import com.obdalio.uicomponent.core.ImageViewExtensionsKt;
import com.obdalio.uicomponent.core.ViewExtensionsKt;
import com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel;
import com.obdalio.uicomponent.views.listcarousel.ListItemSubtitle;

import java.util.List;

public class ListItemCarouselMosaicBindingImpl extends ListItemCarouselMosaicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views: every mapped view carries a binding
        // expression.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemCarouselMosaicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root ConstraintLayout at 0 and the six bound views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemCarouselMosaicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.obdalio.uicomponent.views.MosaicImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivAuthorIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mivImages.setTag(null);
        this.tvAuthorVerification.setTag(null);
        this.tvListCreator.setTag(null);
        this.tvListSubtitle.setTag(null);
        this.tvListTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 alone triggers a full pass, since executeBindings tests only the mask 0x3; the
     * all-ones start value is replaced here during construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 leads to the same work as a full rebind, so a new view model rewrites every view.
     * Later changes inside the view model are not seen until this method or invalidateAll is
     * called again.
     */
    @Override
    public void setViewModel(@Nullable com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so a setViewModel call during the pass
     * schedules another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarouselItemViewModel viewModel = mViewModel;
        boolean viewModelAuthorImageJavaLangObjectNull = false;
        java.lang.String viewModelAuthorImage = null;
        boolean viewModelVerified = false;
        java.lang.String viewModelAuthor = null;
        java.lang.String viewModelTitle = null;
        ListItemSubtitle viewModelSubtitle = null;
        int viewModelEmptyListResourceId = 0;
        java.lang.String viewModelSubtitleGetSubtitleRootContext = null;
        List<java.lang.String> viewModelImages = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // Each getter is guarded on its own; with a null view model, every local keeps
                    // its default of null, false or 0.
                    if (viewModel != null) {
                        // read viewModel.images
                        viewModelImages = viewModel.getImages();
                    }

                    if (viewModel != null) {
                        // read viewModel.emptyListResourceId
                        viewModelEmptyListResourceId = viewModel.emptyListResourceId();
                    }

                    if (viewModel != null) {
                        // read viewModel.author
                        viewModelAuthor = viewModel.getAuthor();
                    }

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }

                    if (viewModel != null) {
                        // read viewModel.authorImage
                        viewModelAuthorImage = viewModel.getAuthorImage();
                    }

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }

                    if (viewModel != null) {
                        // read viewModel.verified
                        viewModelVerified = viewModel.getVerified();
                    }


                    // read viewModel.authorImage != null
                    viewModelAuthorImageJavaLangObjectNull = (viewModelAuthorImage) != (null);

                    // The subtitle object produces its text from a Context taken from the root
                    // view; a null subtitle leaves the text null.
                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getSubtitle(root.context)
                        viewModelSubtitleGetSubtitleRootContext = viewModelSubtitle.getSubtitle(getRoot().getContext());
                    }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

            // The author icon's visibility flag is true only when authorImage is non-null, and the
            // image is loaded from that same string; the other loadFrom arguments are fixed.
            ViewExtensionsKt.setViewVisibility(this.ivAuthorIcon, viewModelAuthorImageJavaLangObjectNull);
            ImageViewExtensionsKt.loadFrom(this.ivAuthorIcon, viewModelAuthorImage, null, null, false, true, false);
            // The fallback resource id and the image list are both taken from the view model on
            // every pass; with a null view model they are 0 and null.
            this.mivImages.setEmptyListResourceId(viewModelEmptyListResourceId);
            this.mivImages.setImages(viewModelImages);
            // The badge's visibility flag is viewModel.verified as read, so it is false when there
            // is no view model.
            ViewExtensionsKt.setViewVisibility(this.tvAuthorVerification, viewModelVerified);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // rebinding the same item does not reset these views.
            TextViewBindingAdapter.setText(this.tvListCreator, viewModelAuthor);
            TextViewBindingAdapter.setText(this.tvListSubtitle, viewModelSubtitleGetSubtitleRootContext);
            TextViewBindingAdapter.setText(this.tvListTitle, viewModelTitle);
        }
    }
    // dirty flag
    // 0x1 viewModel, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
