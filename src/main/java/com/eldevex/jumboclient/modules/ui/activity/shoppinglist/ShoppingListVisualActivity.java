/*
 * Shows the visual shopping list layout, sets its toolbar title and tracks the page on a fresh
 * start. The fragment reports completion through IShoppingListVisualFragmentListener, and the
 * activity then closes.
 */
package com.eldevex.jumboclient.modules.ui.activity.shoppinglist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.modules.ui.fragment.shoppinglist.ShoppingListVisualFragment;

public class ShoppingListVisualActivity extends AbstractActivity implements ShoppingListVisualFragment.IShoppingListVisualFragmentListener{

    public static Intent getIntentToStartActivity(Context context){
        Intent intent = new Intent(context, ShoppingListVisualActivity.class);
        return intent;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.sl_visual);
                
        //Sets the label title
        TypefaceTextView titleTextView = (TypefaceTextView) findViewById(R.id.toolbar_title);
        
        titleTextView.setText(getString(R.string.shoppingList_screenTitle_visualList));
        // Tracking is skipped when state is restored, so recreating the activity does not count a
        // second page view.
        if(savedInstanceState == null) {
            getTracker().trackPage(R.string.shoppingList_view_visualList);
        }
    }

    @Override
    public void onShopppingListVisualFragmentDone() {
        finish();
        
    }
    
}
