/*
 * Switches a quantity row between three states by changing which child views are visible: closed,
 * open for amount editing, and the unit picker. The *Compat methods switch state at once, and the
 * animate*Standard methods run a 150 ms fade while also moving the left and right edges. Each
 * animated method first changes visibility or requests a layout. It then adds a one-shot
 * layout-change listener to this row, which builds and starts the AnimatorSet once the new bounds
 * are known. All animated methods share the one animatorSet field, and each ends a set that is
 * still running before it begins. When isZero() holds, the closed state shows the add button
 * instead of the amount.
 */
package com.eldevex.jumboclient.application.ui.views.amountview.impl;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.jumboclient.application.ui.views.amountview.AmountRow;

import java.util.ArrayList;
import java.util.List;

public class AmountRowListImpl extends AbstractAmountRowImpl implements AmountRow {

    /**
     * Left and right edges of the row, captured before the first open; the close animation moves
     * the row back to these. They are captured again only while either one is still 0.
     */
    private int baseViewStartLeft;
    private int baseViewStartRight;
    /**
     * Most recent transition animation; it stays null until a layout callback first starts one.
     */
    private AnimatorSet animatorSet = null;

    public AmountRowListImpl(Context context) {
        super(context);
    }

    public AmountRowListImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("NewApi")
    public AmountRowListImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Closes the amount editor with an animation. The faded views stay visible until
     * onAnimationEnd hides them, so they are seen fading out.
     */
    @Override
    @SuppressLint("NewApi")
    protected void animateCloseAmountViewStandard(final ViewGroup view, final View decreaseButton, final View increaseButton, final View amountView, final View addButton, final View unitText, final View unitOptionsView) {
        // end() jumps the running set to its final values and fires its end listener, so the
        // visibility checks below read the settled state.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.end();
        }
        final View focussedView;
        final View disappearingView1;
        final View disappearingView2;
        final View disappearingView3;
        final View disappearingView4;
        final View disappearingView5;
        // With a zero amount, the add button stays and the amount view goes; otherwise the amount
        // stays and the add button, which may be null, goes.
        focussedView = isZero() ? addButton : amountView;
        disappearingView1 = increaseButton;
        disappearingView2 = decreaseButton;
        disappearingView3 = isZero() ? amountView : addButton;
        disappearingView4 = unitText;
        disappearingView5 = unitOptionsView;
        // A recycled row whose controls are already gone only needs its focussed view shown. After
        // this block isClosed evaluates true, so no animation runs.
        final boolean isRecycledClosed = disappearingView1.getVisibility() == View.GONE && disappearingView2.getVisibility() == View.GONE && disappearingView4.getVisibility() == View.GONE && disappearingView5.getVisibility() == View.GONE;
        if (isRecycledClosed) {
            // Recycled... Force Close.
            focussedView.setVisibility(View.VISIBLE);
            disappearingView1.setVisibility(View.GONE);
            disappearingView2.setVisibility(View.GONE);
            disappearingView4.setVisibility(View.GONE);
            disappearingView5.setVisibility(View.GONE);
            if (disappearingView3 != null) {
                disappearingView3.setVisibility(View.GONE);
            }
        }
        // True when nothing needs to change; a null disappearingView3 counts as hidden.
        final boolean isClosed =
                focussedView.getVisibility() == View.VISIBLE && disappearingView1.getVisibility() == View.GONE && disappearingView2.getVisibility() == View.GONE && disappearingView4.getVisibility() == View.GONE && disappearingView5.getVisibility() == View.GONE && (disappearingView3 != null && disappearingView3.getVisibility() == View.GONE || disappearingView3 == null);

        if (!isClosed) {
            // Edges before the layout pass, used as the start points of the animation.
            final int baseViewCloseStartLeft = view.getLeft();

            final int baseViewCloseStartRight = view.getRight();

            // Visibility is not changed here, so this layout pass exists only to fire the listener
            // below.
            view.requestLayout();
            addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removed first so that the listener runs once.
                    v.removeOnLayoutChangeListener(this);
                    List<Animator> animations = new ArrayList<Animator>();
                    // Moves the edges from their current place back to the ones saved at open. For
                    // example, if the open moved left from 300 to 200, this animates left 200→300.
                    animations.add(ObjectAnimator.ofInt(view, "left", new int[]{baseViewCloseStartLeft, baseViewStartLeft}));
                    animations.add(ObjectAnimator.ofInt(view, "right", new int[]{baseViewCloseStartRight, baseViewStartRight}));
                    animations.add(ObjectAnimator.ofFloat(disappearingView1, "alpha", new float[]{1.0f, 0.0f}));
                    animations.add(ObjectAnimator.ofFloat(disappearingView2, "alpha", new float[]{1.0f, 0.0f}));
                    animations.add(ObjectAnimator.ofFloat(disappearingView4, "alpha", new float[]{1.0f, 0.0f}));
                    // disappearingView3 and disappearingView5 are not faded; they are only hidden
                    // at the end.
                    animations.add(ObjectAnimator.ofFloat(focussedView, "alpha", new float[]{focussedView.getAlpha(), 1.0f}));
                    animatorSet = new AnimatorSet();
                    animatorSet.playTogether(animations);
                    animatorSet.setDuration(150);
                    animatorSet.start();
                    animatorSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            focussedView.setVisibility(View.VISIBLE);
                            disappearingView1.setVisibility(View.GONE);
                            disappearingView2.setVisibility(View.GONE);
                            disappearingView4.setVisibility(View.GONE);
                            disappearingView5.setVisibility(View.GONE);

                            // Restores full alpha on the faded views, which are now GONE, so they
                            // are opaque when shown again.
                            disappearingView1.setAlpha(1.0f);
                            disappearingView2.setAlpha(1.0f);
                            disappearingView4.setAlpha(1.0f);

                            if (disappearingView3 != null) {
                                disappearingView3.setVisibility(View.GONE);
                            }

                            animatorSet.removeListener(this);
                            amountView.setEnabled(true);
                            // The activated state follows whether the amount is zero.
                            setActivated(isZero());
                            setAddStatesFromChildren(true);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                }
            });
        }
    }

    /**
     * Opens the amount editor at once. Activation is set only when an add button is given, so a
     * call with null from setClosedUnitViewCompat leaves it as it was.
     */
    @Override
    protected void setOpenAmountViewCompat(View decreaseButton, View increaseButton, View amountView, View addButton, View unitText, View unitOptionsView) {
        amountView.setVisibility(View.VISIBLE);
        decreaseButton.setVisibility(View.VISIBLE);
        increaseButton.setVisibility(View.VISIBLE);
        unitText.setVisibility(View.VISIBLE);
        unitOptionsView.setVisibility(View.GONE);
        if (addButton != null) {
            addButton.setVisibility(View.GONE);
            setActivated(true);
        }
        requestLayout();
    }

    /**
     * Opens the amount editor with an animation. It registers the listener and then changes
     * visibility, and the layout this triggers gives the listener the row's old and new edges to
     * move between.
     */
    @SuppressLint("NewApi")
    @Override
    protected void animateOpenAmountViewStandard(final ViewGroup view, final View decreaseButton, final View increaseButton, final View amountView, final View addButton, final View unitText, final View unitOptionsView) {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.end();
        }
        final View focussedView = amountView;
        final View appearingView1 = decreaseButton;
        final View appearingView2 = increaseButton;
        final View appearingView3 = unitText;
        final View disappearingView1 = addButton;
        final View disappearingView2 = unitOptionsView;
        // Only these four views are checked; the state of the add button and the unit options does
        // not affect it.
        final boolean isOpen = focussedView.getVisibility() == View.VISIBLE && appearingView1.getVisibility() == View.VISIBLE && appearingView2.getVisibility() == View.VISIBLE && appearingView3.getVisibility() == View.VISIBLE;

        if (!isOpen) {
            // Saves the close target only while an edge is still 0, so a later open does not
            // overwrite it.
            if (baseViewStartLeft == 0 || baseViewStartRight == 0) {
                baseViewStartLeft = view.getLeft();
                baseViewStartRight = view.getRight();
            }
            addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    List<Animator> animations = new ArrayList<Animator>();
                    // oldLeft, left, oldRight and right come from this row, but the animation
                    // applies them to the view passed in.
                    animations.add(ObjectAnimator.ofInt(view, "left", new int[]{oldLeft, left}));
                    animations.add(ObjectAnimator.ofInt(view, "right", new int[]{oldRight, right}));
                    animations.add(ObjectAnimator.ofFloat(focussedView, "alpha", new float[]{focussedView.getAlpha(), 1.0f}));
                    animations.add(ObjectAnimator.ofFloat(appearingView1, "alpha", new float[]{0.0f, 1.0f}));
                    animations.add(ObjectAnimator.ofFloat(appearingView2, "alpha", new float[]{0.0f, 1.0f}));
                    animations.add(ObjectAnimator.ofFloat(appearingView3, "alpha", new float[]{0.0f, 1.0f}));
                    animatorSet = new AnimatorSet();
                    animatorSet.playTogether(animations);
                    animatorSet.setDuration(150);
                    animatorSet.start();
                    // Removed after starting, so each open animates once.
                    v.removeOnLayoutChangeListener(this);
                }
            });
            // These visibility changes cause the layout that fires the listener above.
            focussedView.setVisibility(View.VISIBLE);
            appearingView1.setVisibility(View.VISIBLE);
            appearingView2.setVisibility(View.VISIBLE);
            appearingView3.setVisibility(View.VISIBLE);
            // Starting at 0 keeps the new controls from showing at full alpha before the fade
            // begins.
            appearingView1.setAlpha(0.0f);
            appearingView2.setAlpha(0.0f);
            appearingView3.setAlpha(0.0f);
            disappearingView2.setVisibility(View.GONE);
            // The add button is null when called from animateCloseUnitViewStandard.
            if (disappearingView1 != null) {
                disappearingView1.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Closes at once, choosing the views as animateCloseAmountViewStandard does.
     */
    @Override
    protected void setClosedAmountViewCompat(View decreaseButton, View increaseButton, View amountView, View addButton, View unitText,View unitOptionsView) {
        final View focussedView;
        final View disappearingView1;
        final View disappearingView2;
        final View disappearingView3;
        final View disappearingView4;
        final View disappearingView5;
        focussedView = isZero() ? addButton : amountView;
        disappearingView1 = increaseButton;
        disappearingView2 = decreaseButton;
        disappearingView3 = isZero() ? amountView : addButton;
        disappearingView4 = unitText;
        disappearingView5 = unitOptionsView;
        focussedView.setVisibility(View.VISIBLE);
        disappearingView1.setVisibility(View.GONE);
        disappearingView2.setVisibility(View.GONE);
        disappearingView4.setVisibility(View.GONE);
        disappearingView5.setVisibility(View.GONE);
        if (disappearingView3 != null) {
            disappearingView3.setVisibility(View.GONE);
        }
        // Lets the row show the pressed and focused states of its children.
        setAddStatesFromChildren(true);
        requestLayout();
    }

    /**
     * Swaps the amount controls for the unit options, with a fade and an edge animation.
     */
    @SuppressLint("NewApi")
    @Override
    protected void animateOpenUnitViewStandard(final ViewGroup view, final View decreaseButton, final View increaseButton, final View amountView, final View unitText, final View unitOptionsView) {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.end();
        }
        final View focussedView = unitOptionsView;
        final View disappearingView1 = decreaseButton;
        final View disappearingView2 = increaseButton;
        final View disappearingView3 = amountView;
        final View disappearingView4 = unitText;
        // Already open means the options are visible and all four amount controls are GONE.
        final boolean isOpen = unitOptionsView.getVisibility() == View.VISIBLE && disappearingView1.getVisibility() == View.GONE && disappearingView2.getVisibility() == View.GONE && disappearingView3.getVisibility() == View.GONE && disappearingView4.getVisibility() == View.GONE;

        if (!isOpen) {
            addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    List<Animator> animations = new ArrayList<Animator>();
                    animations.add(ObjectAnimator.ofInt(view, "left", new int[]{oldLeft, left}));
                    animations.add(ObjectAnimator.ofInt(view, "right", new int[]{oldRight, right}));
                    animations.add(ObjectAnimator.ofFloat(focussedView, "alpha", new float[]{0.0f, 1.0f}));
                    animations.add(ObjectAnimator.ofFloat(disappearingView1, "alpha", new float[]{1.0f, 0.0f}));
                    animations.add(ObjectAnimator.ofFloat(disappearingView2, "alpha", new float[]{1.0f, 0.0f}));
                    animations.add(ObjectAnimator.ofFloat(disappearingView3, "alpha", new float[]{1.0f, 0.0f}));
                    animations.add(ObjectAnimator.ofFloat(disappearingView4, "alpha", new float[]{1.0f, 0.0f}));
                    animatorSet = new AnimatorSet();
                    animatorSet.playTogether(animations);
                    animatorSet.setDuration(150);
                    animatorSet.start();
                    v.removeOnLayoutChangeListener(this);
                }
            });
            focussedView.setVisibility(View.VISIBLE);
            // The options start transparent so the fade in begins at 0.
            focussedView.setAlpha(0.0f);
            disappearingView1.setVisibility(View.GONE);
            disappearingView2.setVisibility(View.GONE);
            disappearingView3.setVisibility(View.GONE);
            disappearingView4.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the open-amount animation with no add button. The options are hidden here as well,
     * because that method hides them only when the amount controls were not already open.
     */
    @Override
    protected void animateCloseUnitViewStandard(final ViewGroup view, final View decreaseButton, final View increaseButton, final View amountView, final View unitText, final View unitOptionsView) {
        animateOpenAmountViewStandard(view, decreaseButton, increaseButton, amountView, null, unitText, unitOptionsView);
        unitOptionsView.setVisibility(View.GONE);
    }

    /**
     * Shows the unit options at once and hides the amount controls.
     */
    @Override
    protected void setOpenedUnitViewCompat(View decreaseButton, View increaseButton, View amountView, View unitText, View unitOptionsView) {
        unitOptionsView.setVisibility(View.VISIBLE);
        decreaseButton.setVisibility(View.GONE);
        increaseButton.setVisibility(View.GONE);
        amountView.setVisibility(View.GONE);
        unitText.setVisibility(View.GONE);
    }

    /**
     * Hides the options, then opens the amount controls at once with no add button.
     */
    @Override
    protected void setClosedUnitViewCompat(View decreaseButton, View increaseButton, View amountView, View unitText, View unitOptionsView) {
        unitOptionsView.setVisibility(View.GONE);
        setOpenAmountViewCompat(decreaseButton, increaseButton, amountView, null, unitText, unitOptionsView);
    }

}
