/*
 * A grid-style amount row that grows to fill its parent when opened and shrinks back when closed,
 * animating the move. Opening records where the focused child and the row sit, switches the layout
 * params to MATCH_PARENT, and after the next layout pass slides both from the recorded spots to
 * their new ones while fading in the two side controls and the background. Closing waits for a
 * layout pass, slides back to the positions the last opening stored, fades everything out, then
 * restores the saved width and height. isZero() picks which children play each role, and the
 * single animatorSet field is shared so a new transition first ends the one in flight.
 */
package com.eldevex.jumboclient.application.ui.views.amountview.impl;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.eldevex.jumboclient.application.ui.views.amountview.AmountRow;

public class AmountRowGridImpl extends AbstractAmountRowImpl implements AmountRow {

    /**
     * Applied to the whole set through setDuration, so every animator in a transition runs for 150
     * milliseconds together.
     */
    private static final int ANIMATION_DURATION = 150;

    /**
     * Positions captured when opening begins; closing animates the children and row back to these,
     * so they hold zero until an opening has run.
     */
    private int amountViewStartXVal;
    private int amountViewStartYVal;
    private int baseViewStartXVal;
    private int baseViewStartYVal;

    /**
     * Layout-param width and height saved before the row is expanded, which may be WRAP_CONTENT or
     * MATCH_PARENT constants rather than pixels; the end of a close writes them back.
     */
    private int originalWidth;
    private int originalHeight;

    /**
     * The most recent transition; stays non-null after the first one so later calls can check
     * whether it is still running.
     */
    private AnimatorSet animatorSet = null;

    public AmountRowGridImpl(Context context) {
        super(context, null);
    }

    public AmountRowGridImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("NewApi")
    public AmountRowGridImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Casting assumes the parent is a RelativeLayout; any other parent makes this throw
        // ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        originalWidth = lp.width;
        originalHeight = lp.height;
    }

    /*
    * #### CLOSING AMOUNT VIEW #### *
    */

    @SuppressLint("NewApi")
    @Override
    protected void animateCloseAmountViewStandard(final ViewGroup view, final View decreaseButton, final View increaseButton, final View amountView, final View addButton, final View unitText, final View unitOptionsView) {
        // end() jumps the running set to its final values and fires its end listener, so an
        // unfinished close restores the size and visibilities before this new transition reads
        // them.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.end();
        }

        // Closed shows addButton when the amount is zero, else the amount view; openFocussedView
        // is the child that opening moved, which for zero is the increase button, so it is
        // animated back and then swapped for addButton.
        final View focussedView = isZero() ? addButton : amountView;
        final View openFocussedView = isZero() ? increaseButton : amountView;
        final View disappearingView1 = isZero() ? amountView : increaseButton;
        final View disappearingView2 = decreaseButton;
        // Catches a mixed state, for example with zero: addButton GONE, amount view VISIBLE,
        // decrease button GONE; it is flipped straight to closed so the check below skips the
        // animation.
        boolean isRecycledClosed = (focussedView.getVisibility() == View.GONE) && (disappearingView1.getVisibility() == View.VISIBLE) && (disappearingView2.getVisibility() == View.GONE);
        if (isRecycledClosed) {
            focussedView.setVisibility(View.VISIBLE);
            disappearingView1.setVisibility(View.GONE);
        }
        boolean isClosed = (focussedView.getVisibility() == View.VISIBLE) && (disappearingView1.getVisibility() == View.GONE) && (disappearingView2.getVisibility() == View.GONE);
        if (!isClosed) {
            // The relayout is what makes the listener fire; the listener removes itself first so
            // the animation is built only once.
            requestLayout();
            addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    final ObjectAnimator alphaIncreaseAnimation = ObjectAnimator.ofFloat(disappearingView1, "alpha", 1f, 0f);
                    final ObjectAnimator alphaDecreaseAnimation = ObjectAnimator.ofFloat(disappearingView2, "alpha", 1f, 0f);
                    // The left and top property setters move the view without a new layout, which
                    // is why the method suppresses NewApi; each animates from the current position
                    // back to the value stored at opening.
                    final ObjectAnimator translateXAmountAnimation = ObjectAnimator.ofInt(openFocussedView, "left", openFocussedView.getLeft(), amountViewStartXVal);
                    final ObjectAnimator translateYAmountAnimation = ObjectAnimator.ofInt(openFocussedView, "top", openFocussedView.getTop(), amountViewStartYVal);
                    final ObjectAnimator translateXViewAnimation = ObjectAnimator.ofInt(view, "left", left, baseViewStartXVal);
                    final ObjectAnimator translateYViewAnimation = ObjectAnimator.ofInt(view, "top", top, baseViewStartYVal);
                    // Drawable alpha runs 0 to 255, so this fades the background from opaque to
                    // invisible; getBackground() must not be null or the update throws.
                    final ValueAnimator transparentAnimator = ValueAnimator.ofInt(255, 0);
                    transparentAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            Drawable background = getBackground();
                            background.setAlpha((Integer) animator.getAnimatedValue());
                        }
                    });
                    animatorSet = new AnimatorSet();
                    animatorSet.playTogether(alphaIncreaseAnimation, alphaDecreaseAnimation, translateXAmountAnimation, translateXViewAnimation, translateYViewAnimation, translateYAmountAnimation, transparentAnimator);
                    animatorSet.setDuration(ANIMATION_DURATION);
                    animatorSet.start();
                    animatorSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Runs both on natural finish and when end() is called from a later
                            // transition, so the saved size is restored in either case.
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
                            lp.width = originalWidth;
                            lp.height = originalHeight;
                            setLayoutParams(lp);
                            animatorSet.removeListener(this);
                            // Only differs when the amount is zero: the increase button is hidden
                            // and addButton appears in its place.
                            if (openFocussedView != focussedView) {
                                openFocussedView.setVisibility(View.GONE);
                            }
                            focussedView.setVisibility(View.VISIBLE);
                            disappearingView1.setVisibility(View.GONE);
                            disappearingView2.setVisibility(View.GONE);
                            // Makes the row's drawable state include its children's states, such
                            // as pressed or focused.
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
     * Jumps to the open state with no animation; it saves the size like the animated path but does
     * not record start positions, so a later animated close reuses whatever values an earlier
     * opening stored.
     */
    @Override
    protected void setOpenAmountViewCompat(final View decreaseButton, final View increaseButton, final View amountView, final View addButton, final View unitText, final View unitOptionsView) {
        final View focussedView = isZero() ? increaseButton : amountView;
        final View disappearingView1 = isZero() ? amountView : increaseButton;
        final View disappearingView2 = decreaseButton;

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        originalWidth = lp.width;
        originalHeight = lp.height;
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        setLayoutParams(lp);
        requestLayout();
        disappearingView1.setVisibility(View.VISIBLE);
        disappearingView2.setVisibility(View.VISIBLE);
        focussedView.setVisibility(View.VISIBLE);
        getBackground().setAlpha(255);
        requestLayout();
    }

    /*
    * #### OPENING AMOUNT VIEW #### *
    */
    @SuppressLint("NewApi")
    @Override
    protected void animateOpenAmountViewStandard(final ViewGroup view, final View decreaseButton, final View increaseButton, final View amountView, final View addButton, final View unitText, final View unitOptionsView) {
        // Ends any transition in flight, firing a close's end listener, before the visibility
        // check below is read.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.end();
        }
        final View focussedView = isZero() ? increaseButton : amountView;
        final View disappearingView1 = isZero() ? amountView : increaseButton;
        final View disappearingView2 = decreaseButton;

        // Open means all three children are visible; in that case nothing is recorded and no
        // animation runs.
        boolean isOpen = (focussedView.getVisibility() == View.VISIBLE) && (disappearingView1.getVisibility() == View.VISIBLE) && (disappearingView2.getVisibility() == View.VISIBLE);
        if (!isOpen) {
            // Read before the layout change takes effect, so these are the closed coordinates that
            // the later close returns to.
            amountViewStartXVal = focussedView.getLeft();
            amountViewStartYVal = focussedView.getTop();
            baseViewStartXVal = view.getLeft();
            baseViewStartYVal = view.getTop();

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
            originalWidth = lp.width;
            originalHeight = lp.height;
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            setLayoutParams(lp);
            requestLayout();
            // On the next layout, each child and the row slide from where they were to where the
            // new layout put them; for the row, oldLeft and oldTop give the previous position.
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    final ObjectAnimator translateIncreaseAnimation = ObjectAnimator.ofFloat(disappearingView1, "alpha", 0f, 1f);
                    final ObjectAnimator translateDecreaseAnimation = ObjectAnimator.ofFloat(disappearingView2, "alpha", 0f, 1f);
                    final ObjectAnimator translateXAmountAnimation = ObjectAnimator.ofInt(focussedView, "left", amountViewStartXVal, focussedView.getLeft());
                    final ObjectAnimator translateYAmountAnimation = ObjectAnimator.ofInt(focussedView, "top", amountViewStartYVal, focussedView.getTop());
                    final ObjectAnimator translateXViewAnimation = ObjectAnimator.ofInt(view, "left", oldLeft, left);
                    final ObjectAnimator translateYViewAnimation = ObjectAnimator.ofInt(view, "top", oldTop, top);
                    final ValueAnimator transparentAnimator = ValueAnimator.ofInt(0, 255);
                    transparentAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            Drawable background = getBackground();
                            background.setAlpha((Integer) animator.getAnimatedValue());
                        }
                    });
                    animatorSet = new AnimatorSet();
                    animatorSet.playTogether(translateIncreaseAnimation, translateDecreaseAnimation, translateXAmountAnimation, translateYAmountAnimation, translateXViewAnimation, translateYViewAnimation, transparentAnimator);
                    animatorSet.setDuration(ANIMATION_DURATION);
                    animatorSet.start();
                    // Removed only after starting, so one layout pass triggers one animation.
                    v.removeOnLayoutChangeListener(this);
                }
            });
            // Made visible right away so the pending layout pass measures and places them; the
            // alpha animators then fade the two side controls in from zero.
            focussedView.setVisibility(View.VISIBLE);
            disappearingView1.setVisibility(View.VISIBLE);
            disappearingView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Jumps to the closed state with no animation: the row wraps its content instead of using the
     * saved size, the background is fully transparent, and only the focused child stays visible.
     */
    @Override
    protected void setClosedAmountViewCompat(final View decreaseButton, final View increaseButton, final View amountView, final View addButton, final View unitText, final View unitOptionsView) {
        final View focussedView = isZero() ? increaseButton : amountView;
        final View disappearingView1 = isZero() ? amountView : increaseButton;
        final View disappearingView2 = decreaseButton;

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        setLayoutParams(lp);

        getBackground().setAlpha(0);
        disappearingView1.setVisibility(View.GONE);
        disappearingView2.setVisibility(View.GONE);
        focussedView.setVisibility(View.VISIBLE);
        setAddStatesFromChildren(true);
        requestLayout();
    }

    @Override
    protected void animateCloseUnitViewStandard(ViewGroup view, View decreaseButton, View increaseButton, View amountView, View unitText, View unitOptionsView) {
        //not used
    }

    @Override
    protected void animateOpenUnitViewStandard(ViewGroup v, View decreaseButton, View increaseButton, View amountView, View unitText, View unitOptionsView) {
        //not used
    }

    @Override
    protected void setClosedUnitViewCompat(View decreaseButton, View increaseButton, View amountView, View unitText, View unitOptionsView) {
        //not used
    }

    @Override
    protected void setOpenedUnitViewCompat(View decreaseButton, View increaseButton, View amountView, View unitText, View unitOptionsView) {
        //not used
    }
}
