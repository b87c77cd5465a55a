/*
 * Fills the relevant-order cell from its view model and sends its three click targets back to that
 * view model. Binding is lazy: setViewModel, LiveData updates and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock. It then walks from viewModel to relevantOrderCell's value to its config and pushes
 * every config value to the views in one pass. The included loading layout is kept in step by
 * forwarding invalidation, pending checks, the lifecycle owner and execution to layoutLoader, and
 * click listeners look up mViewModel only when a click arrives.
 */
package com.obdalio.myjumbo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.generated.callback.OnClickListener;

public class CellMyJumboRocBindingImpl extends CellMyJumboRocBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots match the count passed to mapBindings; slot 0, the root, includes
        // loading_layout, and that binding lands in slot 11 as layoutLoader.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {11},
            new int[] {com.obdalio.uicomponent.R.layout.loading_layout});
        // Only the three guidelines are located by resource id, into slots 12 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.guideline_top_margin, 12);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.guideline_left_margin, 13);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.guideline_right_margin, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This frame in slot 3 takes the whole-cell click (callback id 1) and has no public field.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback11;
    @NonNull
    private final android.view.View.OnClickListener mCallback12;
    /**
     * The ids 1 to 3 given to the OnClickListener wrappers below are the sourceId values switched
     * on in _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback10;

    public CellMyJumboRocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-element array from the view tree; the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CellMyJumboRocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the view model's relevantOrderCell LiveData and 1 for
        // the included loader binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Each bound view's tag is cleared once the view has been located.
        this.btnRocPrimary.setTag(null);
        this.btnRocSecondary.setTag(null);
        this.buttonContainer.setTag(null);
        this.ivRocIcon.setTag(null);
        // Links the included loader to this binding as its container.
        setContainedBinding(this.layoutLoader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rocContainer.setTag(null);
        this.tvRocBannerText.setTag(null);
        this.tvRocHeader.setTag(null);
        this.tvRocSubtitle.setTag(null);
        this.tvRocTitle.setTag(null);
        // Stores this binding on the root view so a later bind on that view returns it.
        setRootTag(root);
        // listeners
        mCallback11 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 1);
        // The listener wrappers must exist before this call, since the first executeBindings
        // attaches them under flag 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing: 0x8 falls inside both the 0xd and 0x8
                // masks of executeBindings, so every view is rebound.
                mDirtyFlags = 0x8L;
        }
        // The included loader is invalidated too, so its own views also refresh on the next pass.
        layoutLoader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included loader counts as pending here as well.
        if (layoutLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false so the caller can tell
        // it was not applied. A viewModel value of another type throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.cells.relevantordercell.MyJumboRelevantOrderCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.myjumbo.cells.relevantordercell.MyJumboRelevantOrderCellViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 lies inside the 0xd mask, so the next executeBindings rereads the whole
            // config chain from the new model; null is accepted and binds the defaults.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding's viewModel property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included loader runs under the same lifecycle. The LiveData read in
        // executeBindings is only observed while a lifecycle owner is set.
        layoutLoader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or the contained binding: 0
        // is the relevantOrderCell LiveData and 1 is the loader. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRelevantOrderCell((androidx.lifecycle.LiveData<com.obdalio.order.relevantordercell.RelevantOrderCell>) object, fieldId);
            case 1 :
                return onChangeLayoutLoader((com.obdalio.uicomponent.databinding.LoadingLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRelevantOrderCell(androidx.lifecycle.LiveData<com.obdalio.order.relevantordercell.RelevantOrderCell> ViewModelRelevantOrderCell, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1; returning true tells the base class
        // a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLoader(com.obdalio.uicomponent.databinding.LoadingLayoutBinding LayoutLoader, int fieldId) {
        // Flag 0x2 is not in the 0xd mask, so a loader change rebinds nothing in this cell.
        // executeBindingsOn at the end of executeBindings still runs the loader's own bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so any change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at the value the views get when any link of the chain is missing: 0
        // for resource ids, null for text, false for booleans.
        int viewModelRelevantOrderConfigButtonIconRes = 0;
        int viewModelRelevantOrderConfigIconRes = 0;
        com.obdalio.base.core.Text viewModelRelevantOrderConfigSubtitleText = null;
        com.obdalio.base.core.Text viewModelRelevantOrderConfigBannerText = null;
        boolean viewModelRelevantOrderCellConfigLoading = false;
        com.obdalio.base.core.Text viewModelRelevantOrderCellConfigButtonText = null;
        androidx.lifecycle.LiveData<com.obdalio.order.relevantordercell.RelevantOrderCell> ViewModelRelevantOrderCell = null;
        boolean viewModelRelevantOrderConfigButtonStyleEqualsSECONDARY = false;
        boolean viewModelRelevantOrderCellConfigButtonVisible = false;
        com.obdalio.order.relevantordercell.config.RelevantOrderCellButtonStyle viewModelRelevantOrderConfigButtonStyle = null;
        boolean viewModelRelevantOrderConfigButtonStyleEqualsPRIMARY = false;
        int viewModelRelevantOrderConfigBannerColor = 0;
        boolean viewModelRelevantOrderConfigHasBanner = false;
        com.obdalio.base.core.Text viewModelRelevantOrderConfigTitleText = null;
        com.obdalio.order.relevantordercell.config.RelevantOrderCellConfig viewModelRelevantOrderConfig = null;
        int viewModelRelevantOrderConfigHeaderTextId = 0;
        com.obdalio.myjumbo.cells.relevantordercell.MyJumboRelevantOrderCellViewModel viewModel = mViewModel;
        boolean viewModelRelevantOrderConfigIconResInt0 = false;
        boolean viewModelRelevantOrderCellConfigNotLoading = false;
        com.obdalio.order.relevantordercell.RelevantOrderCell viewModelRelevantOrderCellConfigValue = null;

        // 0xd combines flags 0x1, 0x4 and 0x8, so a LiveData update, a new view model or a full
        // invalidation each rebuild every config-derived value.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.relevantOrderCell
                    ViewModelRelevantOrderCell = viewModel.getRelevantOrderCell();
                }
                // This is called even with null so observation follows the current LiveData
                // instance. If the view model is replaced, or swaps its LiveData, the old instance
                // no longer drives this cell.
                updateLiveDataRegistration(0, ViewModelRelevantOrderCell);


                if (ViewModelRelevantOrderCell != null) {
                    // read viewModel.relevantOrderCell.getValue()
                    viewModelRelevantOrderCellConfigValue = ViewModelRelevantOrderCell.getValue();
                }


                if (viewModelRelevantOrderCellConfigValue != null) {
                    // read viewModel.relevantOrderCell.getValue().getConfig()
                    viewModelRelevantOrderConfig = viewModelRelevantOrderCellConfigValue.getConfig();
                }


                // This block needs a non-null view model, LiveData, current value and config; if
                // any of them is null, the getters are skipped and the defaults stand.
                if (viewModelRelevantOrderConfig != null) {
                    // read viewModel.relevantOrderCell.getValue().getConfig().getButtonIconId()
                    viewModelRelevantOrderConfigButtonIconRes = viewModelRelevantOrderConfig.getButtonIconId();
                    // read viewModel.relevantOrderCell.getValue().getConfig().getButtonText()
                    viewModelRelevantOrderCellConfigButtonText = viewModelRelevantOrderConfig.getButtonText();
                    // read viewModel.relevantOrderCell.getValue().getConfig().getSubtitle()
                    viewModelRelevantOrderConfigSubtitleText = viewModelRelevantOrderConfig.getSubtitle();
                    // read viewModel.relevantOrderCell.getValue().getConfig().getBannerText()
                    viewModelRelevantOrderConfigBannerText = viewModelRelevantOrderConfig.getBannerText();
                    // read viewModel.relevantOrderCell.getValue().getConfig().getTitle()
                    viewModelRelevantOrderConfigTitleText = viewModelRelevantOrderConfig.getTitle();
                    // read viewModel.relevantOrderCell.getValue().getConfig().getButtonStyle()
                    viewModelRelevantOrderConfigButtonStyle = viewModelRelevantOrderConfig.getButtonStyle();
                    // read viewModel.relevantOrderCell.getValue().getConfig().getBannerColor()
                    viewModelRelevantOrderConfigBannerColor = viewModelRelevantOrderConfig.getBannerColor();
                    // read viewModel.relevantOrderCell.getValue().getConfig().getHasBanner()
                    viewModelRelevantOrderConfigHasBanner = viewModelRelevantOrderConfig.getHasBanner();
                    // read viewModel.relevantOrderCell.getValue().getConfig().getHeaderTextId()
                    viewModelRelevantOrderConfigHeaderTextId = viewModelRelevantOrderConfig.getHeaderTextId();
                    // read viewModel.relevantOrderCell.getValue().getConfig().getLoading()
                    viewModelRelevantOrderCellConfigLoading = viewModelRelevantOrderConfig.getLoading();
                    // read viewModel.relevantOrderCell.getValue().getConfig().getIconId()
                    viewModelRelevantOrderConfigIconRes = viewModelRelevantOrderConfig.getIconId();
                    // read viewModel.relevantOrderCell.getValue().getConfig().getButtonVisible()
                    viewModelRelevantOrderCellConfigButtonVisible = viewModelRelevantOrderConfig.getButtonVisible();
                }


                // read viewModel.relevantOrderCell.getValue().getConfig().getButtonStyle() == SECONDARY
                viewModelRelevantOrderConfigButtonStyleEqualsSECONDARY = (viewModelRelevantOrderConfigButtonStyle) == (com.obdalio.order.relevantordercell.config.RelevantOrderCellButtonStyle.SECONDARY);
                // read viewModel.relevantOrderCell.getValue().getConfig().getButtonStyle() == PRIMARY
                viewModelRelevantOrderConfigButtonStyleEqualsPRIMARY = (viewModelRelevantOrderConfigButtonStyle) == (com.obdalio.order.relevantordercell.config.RelevantOrderCellButtonStyle.PRIMARY);
                // read viewModel.relevantOrderCell.getValue().getConfig().getIconId() != 0
                viewModelRelevantOrderConfigIconResInt0 = (viewModelRelevantOrderConfigIconRes) != (0);
                // read !viewModel.relevantOrderCell.getValue().getConfig().getLoading()
                viewModelRelevantOrderCellConfigNotLoading = !viewModelRelevantOrderCellConfigLoading;
            }
        // Listeners are attached only on a full invalidation and never need replacing, because
        // each wrapper reads mViewModel when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnRocPrimary.setOnClickListener(mCallback11);
            this.btnRocSecondary.setOnClickListener(mCallback12);
            // The frame in slot 3 carries callback id 1, the whole-cell click.
            this.mboundView3.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // When the style is null both style tests are false and neither button shows; PRIMARY
            // shows only btnRocPrimary and SECONDARY only btnRocSecondary. Text is set only on the
            // primary button and the icon only on the secondary.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btnRocPrimary, viewModelRelevantOrderConfigButtonStyleEqualsPRIMARY);
            com.obdalio.uicomponent.core.ButtonExtensionsKt.setText(this.btnRocPrimary, viewModelRelevantOrderCellConfigButtonText);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btnRocSecondary, viewModelRelevantOrderConfigButtonStyleEqualsSECONDARY);
            com.obdalio.uicomponent.core.ButtonExtensionsKt.setDynamicIcon(this.btnRocSecondary, viewModelRelevantOrderConfigButtonIconRes);
            // buttonContainer follows getButtonVisible on its own, whatever the style of the
            // button inside it.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.buttonContainer, viewModelRelevantOrderCellConfigButtonVisible);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setImageSource(this.ivRocIcon, viewModelRelevantOrderConfigIconRes);
            // An icon id of 0, including the default when there is no config, hides the icon view.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivRocIcon, viewModelRelevantOrderConfigIconResInt0);
            // Loading swaps the content for the loader: with getLoading() true the loader root
            // shows and is told it is loading while rocContainer hides. With false, or with no
            // config, the reverse holds.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.layoutLoader.getRoot(), viewModelRelevantOrderCellConfigLoading);
            this.layoutLoader.setIsLoading(viewModelRelevantOrderCellConfigLoading);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.rocContainer, viewModelRelevantOrderCellConfigNotLoading);
            // Banner colour, visibility and text are applied separately, so a banner whose
            // getHasBanner() is false still gets colour and text while hidden.
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setBackground(this.tvRocBannerText, viewModelRelevantOrderConfigBannerColor);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvRocBannerText, viewModelRelevantOrderConfigHasBanner);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.tvRocBannerText, viewModelRelevantOrderConfigBannerText);
            // The header is given a resource id, whereas subtitle and title are given Text values.
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setHeaderTextFromHtml(this.tvRocHeader, viewModelRelevantOrderConfigHeaderTextId);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setTextFromHtml(this.tvRocSubtitle, viewModelRelevantOrderConfigSubtitleText);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setTextFromHtml(this.tvRocTitle, viewModelRelevantOrderConfigTitleText);
        }
        // Runs the loader's pending bindings right after this pass, so setIsLoading above takes
        // effect in the same pass.
        executeBindingsOn(layoutLoader);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener wrapper: 1 is the frame in slot 3, 2 is the
        // primary button and 3 is the secondary button. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.obdalio.myjumbo.cells.relevantordercell.MyJumboRelevantOrderCellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is copied to a local first, so the null check and the call use the
                // same reference even if setViewModel runs in between. With no view model the
                // click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRocClickAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.obdalio.myjumbo.cells.relevantordercell.MyJumboRelevantOrderCellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The primary and secondary buttons both call onRocCtaAction; only their
                    // visibility depends on the style.
                    viewModel.onRocCtaAction();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.obdalio.myjumbo.cells.relevantordercell.MyJumboRelevantOrderCellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRocCtaAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.relevantOrderCell
        flag 1 (0x2L): layoutLoader
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
