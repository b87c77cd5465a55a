/*
 * Layout that shows a number badge for the shopping list. setBadgeCount writes the count to the
 * injected CheckoutRepository and shows or hides the badge text view. When the count changes to a
 * new positive value, it pops the badge with a short scale animation. badgeCount holds the last
 * animated count and is saved and restored with the view state.
 */
package com.eldevex.jumboclient.modules.ui.view.shoppinglist;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdalio.basketlegacy.shoppinglist.CheckoutRepository;
import com.obdalio.legacy.ui.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/*
 * Button or view to display shopping list
 */
@Deprecated
public class ShoppingListButton extends RelativeLayout {

    /**
     * Resolved lazily through Koin, so the repository is first looked up on the first
     * setBadgeCount call.
     */
    private final Lazy<CheckoutRepository> checkoutRepository = KoinJavaComponent.inject(CheckoutRepository.class);

    /**
     * Last positive count that triggered the animation; a count of zero never overwrites it.
     */
    private int badgeCount;

    public ShoppingListButton(Context context) {
        super(context);
    }

    public ShoppingListButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingListButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setBadgeCount(int itemCount) {
        checkoutRepository.getValue().setShoppingListItemCount(itemCount);

        TextView textView = (TextView) findViewById(R.id.shopping_list_button_badge_text_view);
        // Count 0 hides the badge; any other value, including a negative one, shows it with the
        // number as its text.
        if (itemCount == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }

        textView.setText(Integer.toString(itemCount));

        // Example: badgeCount 2 and itemCount 3 animate and store 3, and a later 3 does nothing. A
        // 0 hides the badge but keeps 3 stored, so going back to 3 does not animate again.
        if (badgeCount != itemCount && itemCount > 0) {
            badgeCount = itemCount;
            animateBadge();
        }
    }

    private void animateBadge() {
        final TextView textView = (TextView) findViewById(R.id.shopping_list_button_badge_text_view);

        // Waiting for the next pre-draw pass lets the animation start after the new text has been
        // laid out.
        textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so it fires once; returning true lets the
                // current frame draw.
                textView.getViewTreeObserver().removeOnPreDrawListener(this);

                AnimatorSet set = new AnimatorSet();
                // Both axes scale from 1.0 up to 1.4 and back to 1.0 over 200 ms, which gives a
                // single pop.
                set.playTogether(ObjectAnimator.ofFloat(textView, "scaleX", 1.0f, 1.4f, 1.0f),
                        ObjectAnimator.ofFloat(textView, "scaleY", 1.0f, 1.4f, 1.0f));
                set.setDuration(200);
                set.start();
                return true;
            }
        });
    }

    // The badge count is kept across state saves so the badge animation
    // is only played again when the count actually changes.

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The superclass state is nested under its own key so onRestoreInstanceState can unwrap it
        // before passing it up.
        bundle.putParcelable("savedInstanceState", super.onSaveInstanceState());
        bundle.putInt("badgeCount", badgeCount);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle is passed to the superclass unchanged and leaves badgeCount
        // as it is.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            badgeCount = bundle.getInt("badgeCount");
            state = bundle.getParcelable("savedInstanceState");
        }
        super.onRestoreInstanceState(state);
    }

}
