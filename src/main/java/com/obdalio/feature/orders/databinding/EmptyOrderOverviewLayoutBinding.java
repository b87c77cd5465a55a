/*
 * Holds typed references to the views of the empty order-overview layout (two buttons, an
 * animation and two texts) and two bindable click callbacks. A concrete subclass supplies the
 * setters and reacts to them. The static inflate and bind methods create an instance from the
 * empty_order_overview_layout resource, so callers never construct one directly. The view fields
 * are fixed at construction, while the callbacks can be replaced later through the setters.
 */
package com.obdalio.feature.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.obdalio.feature.orders.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class EmptyOrderOverviewLayoutBinding extends ViewDataBinding {
    public final MaterialButton buttonOnlineOrdering;
    public final MaterialButton buttonStartOrdering;
    public final LottieAnimationView emptyAnimation;
    public final TextView emptyContent;
    public final TextView emptyTitle;
    /**
     * Kept here so the getters can return it; the subclass writes it in its setter and reads it
     * again when a button is clicked.
     */
    @Bindable
    protected Function0<Unit> mOnNavigateToOnlineOrdering;
    @Bindable
    protected Function0<Unit> mOnNavigateToStartOrdering;

    public abstract void setOnNavigateToOnlineOrdering(Function0<Unit> onNavigateToOnlineOrdering);

    public abstract void setOnNavigateToStartOrdering(Function0<Unit> onNavigateToStartOrdering);

    /**
     * localFieldCount is the number of observed fields the subclass tracks; each view argument is
     * stored once in a final field.
     */
    protected EmptyOrderOverviewLayoutBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton buttonOnlineOrdering, MaterialButton buttonStartOrdering, LottieAnimationView emptyAnimation, TextView emptyContent, TextView emptyTitle) {
        super(bindingComponent, root, localFieldCount);
        this.buttonOnlineOrdering = buttonOnlineOrdering;
        this.buttonStartOrdering = buttonStartOrdering;
        this.emptyAnimation = emptyAnimation;
        this.emptyContent = emptyContent;
        this.emptyTitle = emptyTitle;
    }

    public Function0<Unit> getOnNavigateToStartOrdering() {
        return this.mOnNavigateToStartOrdering;
    }

    public Function0<Unit> getOnNavigateToOnlineOrdering() {
        return this.mOnNavigateToOnlineOrdering;
    }

    /**
     * The boolean is attachToRoot: when true the inflated root is added to viewGroup.
     * DataBindingUtil's default component is passed on.
     */
    public static EmptyOrderOverviewLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyOrderOverviewLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object component) {
        return (EmptyOrderOverviewLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.empty_order_overview_layout, viewGroup, z, component);
    }

    /**
     * Passes a null parent with attachToRoot false, so the root is inflated without any parent's
     * layout params.
     */
    public static EmptyOrderOverviewLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyOrderOverviewLayoutBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (EmptyOrderOverviewLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.empty_order_overview_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static EmptyOrderOverviewLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyOrderOverviewLayoutBinding bind(View view, Object component) {
        return (EmptyOrderOverviewLayoutBinding) bind(component, view, R.layout.empty_order_overview_layout);
    }
}
