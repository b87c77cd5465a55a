/*
 * Lets the user choose one of three sort orders for the my-products list, stores the choice in the
 * app's shared preferences and tells the hosting activity when the menu closes. onCreate reads the
 * stored order, defaulting to most-bought, and onViewCreated shows it through setSortingMethod,
 * which writes the preference and marks the matching option. Choosing an option saves it and
 * reports RESULT_OK; the close button or a touch on the root layout reports RESULT_CANCELED.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.obdalio.base.utils.ResUtil;
import com.obdalio.legacy.ui.R;

/**
 * Fragment to order/filter MyProducts list
 */
public class MyProductsFilterFragment extends BaseAnalyticsFragment {

    /**
     * One checked and one empty icon per option; setSortingMethod keeps exactly one of each pair
     * visible.
     */
    private ImageView
            lastBoughtCheckedIcon,
            lastBoughtEmptyIcon,
            mostBoughtCheckedIcon,
            mostBoughtEmptyIcon,
            categoryCheckedIcon,
            categoryEmptyIcon;

    /**
     * Taken from the activity in onAttach; it stays null if the activity does not implement the
     * interface, because the cast failure is only logged.
     */
    private FilterMenuListener filterMenuListener;

    /**
     * Read once in onCreate; setSortingMethod updates the preference but not this field.
     */
    private String sortingMethod;
    /**
     * These values are what gets stored in the preferences; being final fields set from literals,
     * they are constants and can serve as switch case labels.
     */
    private final String SORT_METHOD_LAST_BOUGHT = "last-bought";
    private final String SORT_METHOD_MOST_BOUGHT = "most-bought";
    private final String SORT_METHOD_CATEGORY = "category";

    SharedPreferences sharedPreferences;

    public MyProductsFilterFragment() {

        //do nothing
    }

    public static MyProductsFilterFragment newInstance() {
        return new MyProductsFilterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The preferences file name comes from a string resource and is opened in private mode.
        sharedPreferences = getActivity().getSharedPreferences(ResUtil.getString(getActivity(), R.string.shared_prefs), Context.MODE_PRIVATE);
        sortingMethod = sharedPreferences.getString(getString(R.string.PREFS_MYPRODUCTS_SORTING_METHOD), SORT_METHOD_MOST_BOUGHT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.my_products_filter_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        lastBoughtCheckedIcon = (ImageView) view.findViewById(R.id.last_bought_icon_checked);
        lastBoughtEmptyIcon = (ImageView) view.findViewById(R.id.last_bought_icon_empty);
        mostBoughtCheckedIcon = (ImageView)view.findViewById(R.id.most_bought_icon_checked);
        mostBoughtEmptyIcon = (ImageView)view.findViewById(R.id.most_bought_icon_empty);
        categoryCheckedIcon = (ImageView)view.findViewById(R.id.category_icon_checked);
        categoryEmptyIcon = (ImageView)view.findViewById(R.id.category_icon_empty);
        // Marks the stored choice and also writes it back to the preferences each time the view is
        // created.
        setSortingMethod(sortingMethod);

        //sensing screen touches (if touch happens outside of the dialog, the menu will be dismissed)
        view.findViewById(R.id.my_products_fragment_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                /*we need to remove this listener, otherwise it fires once again when the user selects an option
                and the menu gets closed twice
                 */
                view.findViewById(R.id.my_products_fragment_layout).setOnTouchListener(null);
                // Consuming the touch with true stops it from reaching views underneath.
                filterMenuListener.onMenuClosedWithResult(Activity.RESULT_CANCELED);
                return true;
            }
        });

        //click listeners
        view.findViewById(R.id.sort_most_bought).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The preference is written before the listener is told, and apply updates the
              // in-memory values at once, so the listener can read the new order.
              setSortingMethod(SORT_METHOD_MOST_BOUGHT);
                filterMenuListener.onMenuClosedWithResult(Activity.RESULT_OK);
            }
        });

        view.findViewById(R.id.sort_last_bought).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortingMethod(SORT_METHOD_LAST_BOUGHT);
                filterMenuListener.onMenuClosedWithResult(Activity.RESULT_OK);
            }
        });

        view.findViewById(R.id.sort_category).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortingMethod(SORT_METHOD_CATEGORY);
                filterMenuListener.onMenuClosedWithResult(Activity.RESULT_OK);
            }
        });

        view.findViewById(R.id.filter_menu_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterMenuListener.onMenuClosedWithResult(Activity.RESULT_CANCELED);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement FilterMenuListener only prints the stack trace here.
            filterMenuListener = (FilterMenuListener) getActivity();
        }
        catch(ClassCastException e){
            e.printStackTrace();
        }
    }

    private void setSortingMethod(String sortingMethod){


        // apply commits to memory immediately and writes the file in the background.
        SharedPreferences.Editor e = sharedPreferences.edit();
        e.putString(getString(R.string.PREFS_MYPRODUCTS_SORTING_METHOD), sortingMethod);
        e.apply();

        // Every option is reset to unchecked first so the switch below only has to mark one.
        mostBoughtCheckedIcon.setVisibility(View.GONE);
        mostBoughtEmptyIcon.setVisibility(View.VISIBLE);
        lastBoughtCheckedIcon.setVisibility(View.GONE);
        lastBoughtEmptyIcon.setVisibility(View.VISIBLE);
        categoryCheckedIcon.setVisibility(View.GONE);
        categoryEmptyIcon.setVisibility(View.VISIBLE);

        switch(sortingMethod){
            case SORT_METHOD_MOST_BOUGHT:
                mostBoughtCheckedIcon.setVisibility(View.VISIBLE);
                mostBoughtEmptyIcon.setVisibility(View.GONE);
                break;

            case SORT_METHOD_LAST_BOUGHT:
                lastBoughtCheckedIcon.setVisibility(View.VISIBLE);
                lastBoughtEmptyIcon.setVisibility(View.GONE);
                break;

            // Any unknown stored value falls through to category, so a value such as "oldest"
            // checks the category icon.
            case SORT_METHOD_CATEGORY:
            default:
                categoryCheckedIcon.setVisibility(View.VISIBLE);
                categoryEmptyIcon.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Receives Activity.RESULT_OK after an option is chosen, or RESULT_CANCELED after the close
     * button or an outside touch.
     */
    public interface FilterMenuListener {
        void onMenuClosedWithResult(int result);
    }

}
