/*
 * Keeps the relevant-order banner in step with its RelevantOrderBannerViewModel. It watches the
 * three LiveData values showView, showTip and orderStatus and the five included banner bindings,
 * each through its own bit in mDirtyFlags. Setters and observers only set bits and request a
 * rebind; executeBindings takes and clears the bits under the lock, rereads the model values those
 * bits cover, writes the affected views and then runs the pending work of the included bindings.
 * orderStatus decides which nested banner or the delivery communication view is visible. The two
 * buttons pass clicks through numbered callbacks to functions on the model's reservation view
 * model.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;

public class JumboRelevantOrderBannerLayoutBindingImpl extends JumboRelevantOrderBannerLayoutBinding implements com.obdalio.myjumbo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, matching the constructor's casts: 0 root, 1 title, 2 delivery
        // communication view, 3 tip, 4 and 5 the buttons, 6 to 10 the included banners.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The three arrays line up by position: include name i is bound into slot i of the second
        // array using layout i of the third, so changing one array alone puts the wrong binding
        // into a slot.
        sIncludes.setIncludes(0, 
            new String[] {"myjumbo_banner_firstorder", "myjumbo_banner_open_order", "my_jumbo_banner_processing_order", "my_jumbo_banner_processing_hd_order", "myjumbo_banner_reorder"},
            new int[] {6, 7, 8, 9, 10},
            new int[] {R.layout.myjumbo_banner_firstorder, R.layout.myjumbo_banner_open_order,
                R.layout.my_jumbo_banner_processing_order, R.layout.my_jumbo_banner_processing_hd_order,
                R.layout.myjumbo_banner_reorder});
        // With no id table, no slot is filled by looking up a view id.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Listener for btMyOrders, built with source id 1 so _internalCallbackOnClick can tell which
     * button fired.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Listener for btService, built with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public JumboRelevantOrderBannerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private JumboRelevantOrderBannerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, ids 0 to 7 in onFieldChange. Slot 9 (HD) is
        // passed before slot 8 (pick-up) because the base constructor takes the HD binding first.
        super(bindingComponent, root, 8
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.obdalio.myjumbo.databinding.MyjumboBannerFirstorderBinding) bindings[6]
            , (com.obdalio.myjumbo.databinding.MyjumboBannerOpenOrderBinding) bindings[7]
            , (com.obdalio.myjumbo.databinding.MyJumboBannerProcessingHdOrderBinding) bindings[9]
            , (com.obdalio.myjumbo.databinding.MyJumboBannerProcessingOrderBinding) bindings[8]
            , (com.obdalio.myjumbo.databinding.MyjumboBannerReorderBinding) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.obdalio.myjumbo.delivery.DeliveryCommunicationView) bindings[2]
            );
        this.btMyOrders.setTag(null);
        this.btService.setTag(null);
        // Each included binding is linked to this one as its container, so its changes can reach
        // onFieldChange through ids 0 to 4.
        setContainedBinding(this.layoutFirstOrder);
        setContainedBinding(this.layoutOpenOder);
        setContainedBinding(this.layoutProcessingHd);
        setContainedBinding(this.layoutProcessingPup);
        setContainedBinding(this.layoutReorder);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTip.setTag(null);
        this.tvTitle.setTag(null);
        this.vDeliveryCommunication.setTag(null);
        setRootTag(root);
        // The callbacks must exist before invalidateAll, because the first pass (bit 0x200)
        // attaches them to the buttons.
        mCallback17 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the catch-all bit: every mask tested in executeBindings (0x3e0, 0x300,
                // 0x320, 0x340, 0x380, 0x200) contains it, so the next pass recomputes every view.
                // The field's initial all-ones value has the same effect before this runs.
                mDirtyFlags = 0x200L;
        }
        // The included bindings keep their own dirty bits, so each is invalidated separately.
        layoutFirstOrder.invalidateAll();
        layoutOpenOder.invalidateAll();
        layoutProcessingPup.invalidateAll();
        layoutProcessingHd.invalidateAll();
        layoutReorder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has any bit set or any included binding has pending work; the
        // first match returns early.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFirstOrder.hasPendingBindings()) {
            return true;
        }
        if (layoutOpenOder.hasPendingBindings()) {
            return true;
        }
        if (layoutProcessingPup.hasPendingBindings()) {
            return true;
        }
        if (layoutProcessingHd.hasPendingBindings()) {
            return true;
        }
        if (layoutReorder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is recognised; any other id returns false and changes nothing. A value
        // of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.order.RelevantOrderBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.myjumbo.order.RelevantOrderBannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 marks the model itself as changed; masks 0x300, 0x320, 0x340 and 0x380 all
            // contain it, so a new model rereads every model-derived value and moves LiveData
            // observation to the new model.
            mDirtyFlags |= 0x100L;
        }
        // Listeners on this binding's own viewModel property are notified before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so their LiveData observation follows the same
        // lifecycle.
        layoutFirstOrder.setLifecycleOwner(lifecycleOwner);
        layoutOpenOder.setLifecycleOwner(lifecycleOwner);
        layoutProcessingPup.setLifecycleOwner(lifecycleOwner);
        layoutProcessingHd.setLifecycleOwner(lifecycleOwner);
        layoutReorder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 4 are the included banners and 5 to 7 the LiveData slots given to
        // updateLiveDataRegistration. Each handler sets bit 1 << id; for example id 6 (showTip)
        // sets 0x40. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutProcessingPup((com.obdalio.myjumbo.databinding.MyJumboBannerProcessingOrderBinding) object, fieldId);
            case 1 :
                return onChangeLayoutProcessingHd((com.obdalio.myjumbo.databinding.MyJumboBannerProcessingHdOrderBinding) object, fieldId);
            case 2 :
                return onChangeLayoutReorder((com.obdalio.myjumbo.databinding.MyjumboBannerReorderBinding) object, fieldId);
            case 3 :
                return onChangeLayoutFirstOrder((com.obdalio.myjumbo.databinding.MyjumboBannerFirstorderBinding) object, fieldId);
            case 4 :
                return onChangeLayoutOpenOder((com.obdalio.myjumbo.databinding.MyjumboBannerOpenOrderBinding) object, fieldId);
            case 5 :
                return onChangeViewModelShowView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelShowTip((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelOrderStatus((androidx.lifecycle.MutableLiveData<com.obdalio.myjumbo.order.RelevantOrderBannerViewModel.RelevantOrderStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutProcessingPup(com.obdalio.myjumbo.databinding.MyJumboBannerProcessingOrderBinding LayoutProcessingPup, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; any other field id is left unhandled
        // and returns false, and the handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutProcessingHd(com.obdalio.myjumbo.databinding.MyJumboBannerProcessingHdOrderBinding LayoutProcessingHd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutReorder(com.obdalio.myjumbo.databinding.MyjumboBannerReorderBinding LayoutReorder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFirstOrder(com.obdalio.myjumbo.databinding.MyjumboBannerFirstorderBinding LayoutFirstOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutOpenOder(com.obdalio.myjumbo.databinding.MyjumboBannerOpenOrderBinding LayoutOpenOder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowView(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 is covered by mask 0x320 but not by 0x340 or 0x380, so a showView
                    // change reruns only the root-visibility step.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTip(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderStatus(androidx.lifecycle.MutableLiveData<com.obdalio.myjumbo.order.RelevantOrderBannerViewModel.RelevantOrderStatus> ViewModelOrderStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x80 reruns the orderStatus comparisons and the six visibility updates
                    // under mask 0x380.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default (false or null) when its read section is skipped; it is
        // used only by the write step guarded by the same mask.
        boolean viewModelShowViewSafeUnbox = false;
        com.obdalio.myjumbo.MyJumboReservationViewModel viewModelReservationViewModel = null;
        boolean viewModelIsPickUpViewModelOrdersClass = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowView = null;
        java.lang.Boolean viewModelShowView1 = null;
        boolean viewModelIsHomeDeliveryViewModelOrdersClass = false;
        com.obdalio.myjumbo.order.RelevantOrderBannerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowTip = null;
        java.lang.Boolean viewModelShowTip1 = null;
        boolean viewModelShowTipSafeUnbox = false;
        com.obdalio.myjumbo.order.RelevantOrderBannerViewModel.RelevantOrderStatus viewModelOrderStatusGetValue = null;
        boolean viewModelIsOpenViewModelOrdersClass = false;
        boolean viewModelIsNewOrderViewModelOrdersClass = false;
        androidx.lifecycle.MutableLiveData<com.obdalio.myjumbo.order.RelevantOrderBannerViewModel.RelevantOrderStatus> viewModelOrderStatus1 = null;
        boolean viewModelIsReOrderViewModelOrdersClass = false;
        boolean viewModelIsDeliveryCommunicationViewModelOrdersClass = false;

        // 0x3e0 is bits 5 to 9 (the three LiveData values, the model and the catch-all); changes
        // in the included banners, bits 0 to 4, need no model reads.
        if ((dirtyFlags & 0x3e0L) != 0) {


                // reservationViewModel is not observed, so it is reread only when the model
                // changes or everything is invalidated.
                if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reservationViewModel
                        viewModelReservationViewModel = viewModel.getReservationViewModel();
                    }
                }if ((dirtyFlags & 0x320L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showView
                        viewModelShowView = viewModel.getShowView();
                    }
                    // Called even when the model or its showView is null, so slot 5 stops
                    // observing or switches to the current LiveData.
                    updateLiveDataRegistration(5, viewModelShowView);


                    if (viewModelShowView != null) {
                        // read viewModel.showView.getValue()
                        viewModelShowView1 = viewModelShowView.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing showView value
                    // passes false to setViewVisibility for the root.
                    viewModelShowViewSafeUnbox = ViewDataBinding.safeUnbox(viewModelShowView1);
                }if ((dirtyFlags & 0x340L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showTip
                        viewModelShowTip = viewModel.getShowTip();
                    }
                    updateLiveDataRegistration(6, viewModelShowTip);


                    if (viewModelShowTip != null) {
                        // read viewModel.showTip.getValue()
                        viewModelShowTip1 = viewModelShowTip.getValue();
                    }
                    // Same as showView: a null showTip value becomes false for the tip's
                    // visibility.
                    viewModelShowTipSafeUnbox = ViewDataBinding.safeUnbox(viewModelShowTip1);
                }if ((dirtyFlags & 0x380L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.orderStatus
                        viewModelOrderStatus1 = viewModel.getOrderStatus();
                    }
                    updateLiveDataRegistration(7, viewModelOrderStatus1);


                    // Statuses are compared by identity with the enum constants; with a null
                    // status all six flags below stay false, and any given status makes at most
                    // one of them true.
                    if (viewModelOrderStatus1 != null) {
                        // read viewModel.orderStatus.getValue()
                        viewModelOrderStatusGetValue = viewModelOrderStatus1.getValue();
                    }
                    // orderStatus == Open
                    viewModelIsOpenViewModelOrdersClass = (viewModelOrderStatusGetValue) == (com.obdalio.myjumbo.order.RelevantOrderBannerViewModel.RelevantOrderStatus.Open);
                    // orderStatus == DeliveryCommunication
                    viewModelIsDeliveryCommunicationViewModelOrdersClass = (viewModelOrderStatusGetValue) == (com.obdalio.myjumbo.order.RelevantOrderBannerViewModel.RelevantOrderStatus.DeliveryCommunication);
                    // orderStatus == ReOrder
                    viewModelIsReOrderViewModelOrdersClass = (viewModelOrderStatusGetValue) == (com.obdalio.myjumbo.order.RelevantOrderBannerViewModel.RelevantOrderStatus.ReOrder);
                    // orderStatus == NewOrder
                    viewModelIsNewOrderViewModelOrdersClass = (viewModelOrderStatusGetValue) == (com.obdalio.myjumbo.order.RelevantOrderBannerViewModel.RelevantOrderStatus.NewOrder);
                    // orderStatus == PickUp
                    viewModelIsPickUpViewModelOrdersClass = (viewModelOrderStatusGetValue) == (com.obdalio.myjumbo.order.RelevantOrderBannerViewModel.RelevantOrderStatus.PickUp);
                    // orderStatus == HomeDelivery
                    viewModelIsHomeDeliveryViewModelOrdersClass = (viewModelOrderStatusGetValue) == (com.obdalio.myjumbo.order.RelevantOrderBannerViewModel.RelevantOrderStatus.HomeDelivery);
                }
        }
        // Only the catch-all pass sets the button listeners and the tip and title texts, which
        // come from string resources and not from the model.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btMyOrders.setOnClickListener(mCallback17);
            this.btService.setOnClickListener(mCallback18);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setPrefixInKalamBold(this.tvTip, this.tvTip.getResources().getString(R.string.tip));
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setHeaderTextFromHtml(this.tvTitle, this.tvTitle.getResources().getString(R.string.myJumbo_orders_cell_title));
        }
        // The first-order and reorder banners share the model's reservationViewModel; the other
        // banners get only a visibility flag.
        if ((dirtyFlags & 0x300L) != 0) {

            this.layoutFirstOrder.setViewModel(viewModelReservationViewModel);
            this.layoutReorder.setViewModel(viewModelReservationViewModel);
        }
        // Each banner gets its own flag; for example, status PickUp makes only
        // layoutProcessingPup's flag true, HomeDelivery only layoutProcessingHd's, and
        // DeliveryCommunication only the delivery communication view's.
        if ((dirtyFlags & 0x380L) != 0) {

            this.layoutFirstOrder.setIsVisible(viewModelIsNewOrderViewModelOrdersClass);
            this.layoutOpenOder.setIsVisible(viewModelIsOpenViewModelOrdersClass);
            this.layoutProcessingHd.setIsVisible(viewModelIsHomeDeliveryViewModelOrdersClass);
            this.layoutProcessingPup.setIsVisible(viewModelIsPickUpViewModelOrdersClass);
            this.layoutReorder.setIsVisible(viewModelIsReOrderViewModelOrdersClass);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.vDeliveryCommunication, viewModelIsDeliveryCommunicationViewModelOrdersClass);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView0, viewModelShowViewSafeUnbox);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvTip, viewModelShowTipSafeUnbox);
        }
        // The included bindings run last, so they pick up the view models and visibility flags set
        // just above.
        executeBindingsOn(layoutFirstOrder);
        executeBindingsOn(layoutOpenOder);
        executeBindingsOn(layoutProcessingPup);
        executeBindingsOn(layoutProcessingHd);
        executeBindingsOn(layoutReorder);
    }
    /**
     * Both buttons land here: sourceId 1 is btMyOrders and 2 is btService. The model is read from
     * mViewModel at click time and each step of the chain model, reservationViewModel, function is
     * null-checked, so a click with any missing link does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.reservationViewModel != null
        boolean viewModelReservationViewModelJavaLangObjectNull = false;
        // viewModel.reservationViewModel.onMyOrdersClicked != null
        boolean viewModelReservationViewModelClassOnMyOrdersClickedJavaLangObjectNull = false;
        // viewModel.reservationViewModel.onMyServiceClicked != null
        boolean viewModelReservationViewModelClassOnServiceClickedJavaLangObjectNull = false;
        com.obdalio.myjumbo.MyJumboReservationViewModel viewModelReservationViewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.obdalio.myjumbo.order.RelevantOrderBannerViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelReservationViewModelClassOnServiceClicked = null;
        // viewModel.reservationViewModel
        com.obdalio.myjumbo.MyJumboReservationViewModel viewModelReservationViewModel1 = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelReservationViewModelClassOnMyOrdersClicked = null;

        // Any other sourceId matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // read viewModel.reservationViewModel
                    viewModelReservationViewModel = viewModel.getReservationViewModel();
                    // viewModel.reservationViewModel != null
                    viewModelReservationViewModelJavaLangObjectNull = (viewModelReservationViewModel) != (null);
                    if (viewModelReservationViewModelJavaLangObjectNull) {


                        // read viewModel.reservationViewModel.onMyOrdersClicked
                        viewModelReservationViewModelClassOnMyOrdersClicked = viewModelReservationViewModel.getOnMyOrdersClicked();
                        // read viewModel.reservationViewModel.onMyOrdersClicked != null
                        viewModelReservationViewModelClassOnMyOrdersClickedJavaLangObjectNull = (viewModelReservationViewModelClassOnMyOrdersClicked) != (null);
                        // Only the invoke call has an effect; the boolean locals only record each
                        // null test.
                        if (viewModelReservationViewModelClassOnMyOrdersClickedJavaLangObjectNull) {

                            // read viewModel.reservationViewModel.onMyOrdersClicked.invoke()
                            viewModelReservationViewModelClassOnMyOrdersClicked.invoke();
                        }
                    }
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // read viewModel.reservationViewModel
                    viewModelReservationViewModel1 = viewModel.getReservationViewModel();
                    // viewModel.reservationViewModel != null
                    viewModelReservationViewModelJavaLangObjectNull = (viewModelReservationViewModel1) != (null);
                    if (viewModelReservationViewModelJavaLangObjectNull) {


                        // read viewModel.reservationViewModel.onMyServiceClicked
                        viewModelReservationViewModelClassOnServiceClicked = viewModelReservationViewModel1.getOnMyServiceClicked();
                        // read viewModel.reservationViewModel.onMyServiceClicked != null
                        viewModelReservationViewModelClassOnServiceClickedJavaLangObjectNull = (viewModelReservationViewModelClassOnServiceClicked) != (null);
                        if (viewModelReservationViewModelClassOnServiceClickedJavaLangObjectNull) {

                            // read viewModel.reservationViewModel.onMyServiceClicked.invoke()
                            viewModelReservationViewModelClassOnServiceClicked.invoke();
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutProcessingPup
        flag 1 (0x2L): layoutProcessingHd
        flag 2 (0x4L): layoutReorder
        flag 3 (0x8L): layoutFirstOrder
        flag 4 (0x10L): layoutOpenOder
        flag 5 (0x20L): viewModel.showView
        flag 6 (0x40L): viewModel.showTip
        flag 7 (0x80L): viewModel.orderStatus
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
