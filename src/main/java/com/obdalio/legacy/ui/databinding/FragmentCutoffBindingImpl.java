/*
 * Binds a cutoff-change screen's views to a CutoffViewModel. Twelve LiveData values fill the day,
 * time and price texts and the two price boxes' backgrounds, and three clicks call back into the
 * model. The shared state is one bitmask, mDirtyFlags, which every setter and change handler
 * updates under the object's lock: each source sets its own bit, and requestRebind schedules
 * executeBindings. executeBindings takes and clears the mask, then re-reads and re-observes only
 * the values whose own bit, or the view-model bit or full-reset bit, is set. Clicks reach the
 * model through _internalCallbackOnClick, keyed by a numeric source id.
 */
package com.obdalio.legacy.ui.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.eldevex.jumboclient.mvvm.order.aftersales.CutoffViewModel;
import com.obdalio.legacy.ui.BR;
import com.obdalio.legacy.ui.R;
import com.obdalio.legacy.ui.generated.callback.OnClickListener;
import com.obdalio.uicomponent.core.TextViewExtentionsKt;
import com.obdalio.uicomponent.core.ViewExtensionsKt;

/**
 * Concrete binding for the cutoff layout; it also implements the click-listener callback so that
 * one method can serve all three click sources.
 */
@SuppressWarnings("ConstantConditions")
public class FragmentCutoffBindingImpl extends FragmentCutoffBinding implements OnClickListener.Listener {

    /**
     * Null because the layout pulls in no other bound layouts that need their own binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 15 to 23, for views that are found by id rather than
     * by layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        //noinspection PointlessBooleanExpression
        if (true) {
            sViewsWithIds.put(R.id.lav_adjust_cutoff, 15);
            sViewsWithIds.put(R.id.guideline_anim_divider, 16);
            sViewsWithIds.put(R.id.tv_cutoff_change_title, 17);
            sViewsWithIds.put(R.id.tv_cutoff_moment_total, 18);
            sViewsWithIds.put(R.id.tv_cutoff_earlymoment_total, 19);
            sViewsWithIds.put(R.id.divider, 20);
            sViewsWithIds.put(R.id.bottom, 21);
            sViewsWithIds.put(R.id.guideline_left, 22);
            sViewsWithIds.put(R.id.guideline_right, 23);
        }
    }

    /**
     * Root layout from bindings slot 0, held only by this class.
     */
    private final ConstraintLayout clRoot;
    /**
     * The three click listeners are built once in the constructor and attached only during the
     * first full binding pass.
     */
    private final View.OnClickListener confirmCutOffCallback;
    private final View.OnClickListener earlyPriceCallback;
    private final View.OnClickListener standardPriceCallback;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2000
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentCutoffBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // The 24 slots cover the tagged views in slots 0 to 14 and the id-mapped views in slots 15
        // to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the views that mapBindings found and hands them to the superclass by slot index,
     * declaring 12 observable local fields to match ids 0 to 11 in onFieldChange. It then clears
     * tags, wires listeners and requests the first binding.
     */
    private FragmentCutoffBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        //noinspection RedundantCast
        super(bindingComponent, root, 12, (View) bindings[21], (MaterialButton) bindings[14], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[3], (View) bindings[20], (Guideline) bindings[16], (Guideline) bindings[22], (Guideline) bindings[23], (LottieAnimationView) bindings[15], (TextView) bindings[1], (TextView) bindings[17], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[19], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[18], (TextView) bindings[7], (TextView) bindings[6]);
        // Clears the tag that marked each bound view during mapping so that it no longer carries
        // binding data.
        this.btNextStep.setTag(null);
        this.clEarlyPriceBox.setTag(null);
        this.clStandardPriceBox.setTag(null);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvCutoffChange.setTag(null);
        this.tvCutoffEarlymomentDay.setTag(null);
        this.tvCutoffEarlymomentTime.setTag(null);
        this.tvCutoffEarlymomentTotalPriceEurocents.setTag(null);
        this.tvCutoffEarlymomentTotalPriceEuros.setTag(null);
        this.tvCutoffEarlymomentTotalPriceOriginal.setTag(null);
        this.tvCutoffInfo.setTag(null);
        this.tvCutoffMomentDay.setTag(null);
        this.tvCutoffMomentTime.setTag(null);
        this.tvCutoffMomentTotalPriceEurocents.setTag(null);
        this.tvCutoffMomentTotalPriceEuros.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        confirmCutOffCallback = new OnClickListener(this, 3);
        earlyPriceCallback = new OnClickListener(this, 2);
        standardPriceCallback = new OnClickListener(this, 1);
        // Schedules the first binding pass, which also attaches the listeners and the
        // strike-through.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the initial -1 is dropped. 0x2000 alone still reaches
            // every block in executeBindings, because each of their masks includes it.
            mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings instead of running it now, so several changes can fold into
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is accepted; any other id returns false. A value of the
        // wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CutoffViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CutoffViewModel viewModel) {
        // Sets bit 0x1000, which every value block's mask contains, so a new model re-reads and
        // re-observes all twelve LiveData values and the title. It does not re-run the one-time
        // 0x2000 setup.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and each handler sets bit 1
        // << id. For example, id 5 sets 0x20, which refreshes totalPriceEuroCents into
        // tvCutoffMomentTotalPriceEurocents.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDiscountTotalEuro((LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelTotalPrice((LiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelCutOffChangeDescription((LiveData<Spanned>) object, fieldId);
            case 3:
                return onChangeViewModelDiscountTotalCents((LiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelDiscountCutOffDate((LiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelTotalPriceEuroCents((LiveData<String>) object, fieldId);
            case 6:
                return onChangeViewModelEarlyBackgroundId((LiveData<Integer>) object, fieldId);
            case 7:
                return onChangeViewModelOriginalCutOffTime((LiveData<String>) object, fieldId);
            case 8:
                return onChangeViewModelBackgroundId((LiveData<Integer>) object, fieldId);
            case 9:
                return onChangeViewModelDiscountCutOffTime((LiveData<String>) object, fieldId);
            case 10:
                return onChangeViewModelOriginalCutOffDate((LiveData<String>) object, fieldId);
            case 11:
                return onChangeViewModelTotalPriceEuro((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDiscountTotalEuro(LiveData<String> viewModelDiscountTotalEuro, int fieldId) {
        // Only a whole-value change, BR._all, counts. Returning true lets ViewDataBinding schedule
        // a rebind, and false ignores the notification.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelTotalPrice(LiveData<String> viewModelTotalPrice, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelCutOffChangeDescription(LiveData<Spanned> viewModelCutOffChangeDescription, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelDiscountTotalCents(LiveData<String> viewModelDiscountTotalCents, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeViewModelDiscountCutOffDate(LiveData<String> viewModelDiscountCutOffDate, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeViewModelTotalPriceEuroCents(LiveData<String> viewModelTotalPriceEuroCents, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Background ids arrive as Integer LiveData, and their bit 0x40 gates both the read and the
     * setBackground call on the early box.
     */
    private boolean onChangeViewModelEarlyBackgroundId(LiveData<Integer> viewModelEarlyBackgroundId, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeViewModelOriginalCutOffTime(LiveData<String> viewModelOriginalCutOffTime, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Bit 0x100 drives the standard price box background, in the same way 0x40 drives the early
     * box.
     */
    private boolean onChangeViewModelBackgroundId(LiveData<Integer> viewModelBackgroundId, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    private boolean onChangeViewModelDiscountCutOffTime(LiveData<String> viewModelDiscountCutOffTime, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    private boolean onChangeViewModelOriginalCutOffDate(LiveData<String> viewModelOriginalCutOffDate, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    private boolean onChangeViewModelTotalPriceEuro(LiveData<String> viewModelTotalPriceEuro, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change that arrives during this pass
            // sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDiscountTotalEuroGetValue = null;
        LiveData<String> viewModelDiscountCutOffTime = null;
        int viewModelCutOffChangeTitle = 0;
        int viewModelEarlyBackgroundIdSafeUnboxViewModelEarlyBackgroundIdGetValue = 0;
        LiveData<String> viewModelTotalPrice = null;
        LiveData<String> viewModelDiscountTotalEuro = null;
        LiveData<String> viewModelOriginalCutOffTime = null;
        LiveData<String> viewModelTotalPriceEuroCents = null;
        LiveData<Integer> viewModelEarlyBackgroundId = null;
        LiveData<String> viewModelDiscountTotalCents = null;
        String viewModelTotalPriceGetValue = null;
        String viewModelTotalPriceEuroCentsGetValue = null;
        LiveData<String> viewModelOriginalCutOffDate = null;
        int viewModelBackgroundIdSafeUnboxViewModelBackgroundIdGetValue = 0;

        LiveData<String> viewModelDiscountCutOffDate = null;
        String viewModelDiscountCutOffDateGetValue = null;
        LiveData<Integer> viewModelBackgroundId = null;

        LiveData<Spanned> viewModelCutOffChangeDescription = null;

        LiveData<String> viewModelTotalPriceEuro = null;

        String viewModelOriginalCutOffTimeGetValue = null;
        String viewModelTotalPriceEuroGetValue = null;
        String viewModelDiscountTotalCentsGetValue = null;
        String viewModelDiscountCutOffTimeGetValue = null;

        Spanned viewModelCutOffChangeDescriptionGetValue = null;
        String viewModelOriginalCutOffDateGetValue = null;
        // Read once into a local, so a concurrent setViewModel cannot swap the model partway
        // through this pass.
        CutoffViewModel viewModel = mViewModel;

        // 0x3fff covers all fourteen bits: twelve LiveData bits, the view-model bit 0x1000 and the
        // full-reset bit 0x2000.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each value block tests its own bit ORed with 0x3000. For example, a
            // discountTotalEuro change (0x1) alone re-reads just this value, while 0x1000 or
            // 0x2000 re-reads all of them.
            if ((dirtyFlags & 0x3001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.discountTotalEuro
                    viewModelDiscountTotalEuro = viewModel.getDiscountTotalEuro();
                }
                // Re-registers the observer for slot 0 on the current LiveData. When the model is
                // null this passes null, which drops any observer left on the old source.
                updateLiveDataRegistration(0, viewModelDiscountTotalEuro);

                if (viewModelDiscountTotalEuro != null) {
                    // read viewModel.discountTotalEuro.getValue()
                    viewModelDiscountTotalEuroGetValue = viewModelDiscountTotalEuro.getValue();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalPrice
                    viewModelTotalPrice = viewModel.getTotalPrice();
                }
                updateLiveDataRegistration(1, viewModelTotalPrice);

                if (viewModelTotalPrice != null) {
                    // read viewModel.totalPrice.getValue()
                    viewModelTotalPriceGetValue = viewModelTotalPrice.getValue();
                }
            }
            // cutOffChangeTitle is a plain int, not LiveData, so it is refreshed only when the
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x3000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.cutOffChangeTitle
                    viewModelCutOffChangeTitle = viewModel.getCutOffChangeTitle();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cutOffChangeDescription
                    viewModelCutOffChangeDescription = viewModel.getCutOffChangeDescription();
                }
                updateLiveDataRegistration(2, viewModelCutOffChangeDescription);

                if (viewModelCutOffChangeDescription != null) {
                    // read viewModel.cutOffChangeDescription.getValue()
                    viewModelCutOffChangeDescriptionGetValue = viewModelCutOffChangeDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.discountTotalCents
                    viewModelDiscountTotalCents = viewModel.getDiscountTotalCents();
                }
                updateLiveDataRegistration(3, viewModelDiscountTotalCents);

                if (viewModelDiscountTotalCents != null) {
                    // read viewModel.discountTotalCents.getValue()
                    viewModelDiscountTotalCentsGetValue = viewModelDiscountTotalCents.getValue();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.discountCutOffDate
                    viewModelDiscountCutOffDate = viewModel.getDiscountCutOffDate();
                }
                updateLiveDataRegistration(4, viewModelDiscountCutOffDate);

                if (viewModelDiscountCutOffDate != null) {
                    // read viewModel.discountCutOffDate.getValue()
                    viewModelDiscountCutOffDateGetValue = viewModelDiscountCutOffDate.getValue();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalPriceEuroCents
                    viewModelTotalPriceEuroCents = viewModel.getTotalPriceEuroCents();
                }
                updateLiveDataRegistration(5, viewModelTotalPriceEuroCents);

                if (viewModelTotalPriceEuroCents != null) {
                    // read viewModel.totalPriceEuroCents.getValue()
                    viewModelTotalPriceEuroCentsGetValue = viewModelTotalPriceEuroCents.getValue();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.earlyBackgroundId
                    viewModelEarlyBackgroundId = viewModel.getEarlyBackgroundId();
                }
                updateLiveDataRegistration(6, viewModelEarlyBackgroundId);


                if (viewModelEarlyBackgroundId != null) {
                    // read viewModel.earlyBackgroundId.getValue()
                    viewModelEarlyBackgroundIdSafeUnboxViewModelEarlyBackgroundIdGetValue = ViewDataBinding.safeUnbox(viewModelEarlyBackgroundId.getValue());
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.originalCutOffTime
                    viewModelOriginalCutOffTime = viewModel.getOriginalCutOffTime();
                }
                updateLiveDataRegistration(7, viewModelOriginalCutOffTime);

                if (viewModelOriginalCutOffTime != null) {
                    // read viewModel.originalCutOffTime.getValue()
                    viewModelOriginalCutOffTimeGetValue = viewModelOriginalCutOffTime.getValue();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.backgroundId
                    viewModelBackgroundId = viewModel.getBackgroundId();
                }
                updateLiveDataRegistration(8, viewModelBackgroundId);


                if (viewModelBackgroundId != null) {
                    // read viewModel.backgroundId.getValue()
                    viewModelBackgroundIdSafeUnboxViewModelBackgroundIdGetValue = ViewDataBinding.safeUnbox(viewModelBackgroundId.getValue());
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.discountCutOffTime
                    viewModelDiscountCutOffTime = viewModel.getDiscountCutOffTime();
                }
                updateLiveDataRegistration(9, viewModelDiscountCutOffTime);

                if (viewModelDiscountCutOffTime != null) {
                    // read viewModel.discountCutOffTime.getValue()
                    viewModelDiscountCutOffTimeGetValue = viewModelDiscountCutOffTime.getValue();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.originalCutOffDate
                    viewModelOriginalCutOffDate = viewModel.getOriginalCutOffDate();
                }
                updateLiveDataRegistration(10, viewModelOriginalCutOffDate);

                if (viewModelOriginalCutOffDate != null) {
                    // read viewModel.originalCutOffDate.getValue()
                    viewModelOriginalCutOffDateGetValue = viewModelOriginalCutOffDate.getValue();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalPriceEuro
                    viewModelTotalPriceEuro = viewModel.getTotalPriceEuro();
                }
                updateLiveDataRegistration(11, viewModelTotalPriceEuro);

                if (viewModelTotalPriceEuro != null) {
                    // read viewModel.totalPriceEuro.getValue()
                    viewModelTotalPriceEuroGetValue = viewModelTotalPriceEuro.getValue();
                }
            }
        }

        // One-time setup that runs only on invalidateAll, since no other path sets 0x2000.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.btNextStep.setOnClickListener(confirmCutOffCallback);
            this.clEarlyPriceBox.setOnClickListener(earlyPriceCallback);
            this.clStandardPriceBox.setOnClickListener(standardPriceCallback);

            // Strikes through the text that shows the totalPrice value.
            TextViewExtentionsKt.setStrikeThrough(this.tvCutoffEarlymomentTotalPriceOriginal, true);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // Receives 0 when the model, its LiveData or the value is null.
            ViewExtensionsKt.setBackground(this.clEarlyPriceBox, viewModelEarlyBackgroundIdSafeUnboxViewModelEarlyBackgroundIdGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            ViewExtensionsKt.setBackground(this.clStandardPriceBox, viewModelBackgroundIdSafeUnboxViewModelBackgroundIdGetValue);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // Receives 0 when the model is null.
            ViewExtensionsKt.setTextViewText(this.tvCutoffChange, viewModelCutOffChangeTitle);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // Each text setter below receives null when the model, its LiveData or the current
            // value is missing.
            TextViewBindingAdapter.setText(this.tvCutoffEarlymomentDay, viewModelDiscountCutOffDateGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            TextViewBindingAdapter.setText(this.tvCutoffEarlymomentTime, viewModelDiscountCutOffTimeGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            TextViewBindingAdapter.setText(this.tvCutoffEarlymomentTotalPriceEurocents, viewModelDiscountTotalCentsGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            TextViewBindingAdapter.setText(this.tvCutoffEarlymomentTotalPriceEuros, viewModelDiscountTotalEuroGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            TextViewBindingAdapter.setText(this.tvCutoffEarlymomentTotalPriceOriginal, viewModelTotalPriceGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // The description is Spanned, so any styling spans it carries reach the TextView.
            TextViewBindingAdapter.setText(this.tvCutoffInfo, viewModelCutOffChangeDescriptionGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            TextViewBindingAdapter.setText(this.tvCutoffMomentDay, viewModelOriginalCutOffDateGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            TextViewBindingAdapter.setText(this.tvCutoffMomentTime, viewModelOriginalCutOffTimeGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            TextViewBindingAdapter.setText(this.tvCutoffMomentTotalPriceEurocents, viewModelTotalPriceEuroCentsGetValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            TextViewBindingAdapter.setText(this.tvCutoffMomentTotalPriceEuros, viewModelTotalPriceEuroGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel
        CutoffViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // These flags mirror the null check, and each click does nothing when no model is set.
        boolean viewModelUpdateEarlyOptedTrue = false;

        boolean viewModelNotNull1 = false;
        boolean viewModelUpdateEarlyOptedFalse = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;


        // The sourceId values 1 to 3 come from the OnClickListener instances built in the
        // constructor.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                viewModelNotNull1 = (viewModel) != (null);
                if (viewModelNotNull1) {


                    viewModelUpdateEarlyOptedFalse = true;
                }
                if (viewModelUpdateEarlyOptedFalse) {

                    // A click on the standard price box opts out of the early cutoff.
                    viewModel.updateEarlyOpted(false);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelUpdateEarlyOptedTrue = true;
                }
                if (viewModelUpdateEarlyOptedTrue) {

                    // A click on the early price box opts in to the early cutoff.
                    viewModel.updateEarlyOpted(true);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // The next-step button confirms the chosen cutoff.
                    viewModel.onCutOffConfirm();
                }
                break;
            }
        }
    }
}
