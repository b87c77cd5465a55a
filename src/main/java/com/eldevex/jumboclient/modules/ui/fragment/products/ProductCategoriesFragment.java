/*
 * Lets the user drill down a product category tree. A list shows the subcategories of the current
 * category, loaded through loader 0. A header row of breadcrumb views mirrors selectedCategories
 * entry for entry. Tapping a category that has subcategories animates the list out, appends a
 * breadcrumb and reloads. Tapping a leaf, or the "view all" row, reports a category to the parent
 * fragment. Tapping an earlier breadcrumb, or pressing back, trims the trail and animates the
 * reloaded rows back in. currentSelecteCategoryId decides what each load fetches, and
 * lastRequestTime makes sure only the newest back-navigation result is applied.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.activtiy.listeners.OnBackPressedListener;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.modules.domain.dao.products.result.CategoryListResult;
import com.obdalio.basketlegacy.domain.data.products.ProductCategory;
import com.eldevex.jumboclient.modules.ui.adapter.products.ProductsCategoryAdapter;
import com.eldevex.jumboclient.modules.ui.classwiring.products.ProductClassWiring;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoriesFragment extends BaseAnalyticsFragment implements AdapterView.OnItemClickListener,
    OnBackPressedListener {

    /**
     * Saved-state key for the breadcrumb trail, so restoreViews can rebuild the header after
     * recreation.
     */
    public static final String STATE_SELECTED_CATEGORIES = "selected_categories";

    /**
     * Implemented by the parent fragment. It gets either a leaf category or, for the "view all"
     * row, the current last breadcrumb category.
     */
    public interface CategorySelectedListener {
        void onCategorySelected(ProductCategory category);
    }

    private CategorySelectedListener categorySelectedListener;

    private ProductsCategoryAdapter adapter;
    private ListView listView;
    private ViewGroup selectedContainer;
    /**
     * Breadcrumb trail. Entry i belongs to child i of selectedContainer; the first entry is the
     * "all products" root with an empty id and the last is the current category.
     */
    private ArrayList<ProductCategory> selectedCategories;
    /**
     * Id whose subcategories the loaders fetch; the empty string means the root. It is read when a
     * load starts, so it must be set before the loader is started or restarted.
     */
    private String currentSelecteCategoryId = "";

    /**
     * Set while the drill-down animation runs, so a second tap cannot start another drill-down.
     */
    private boolean isAnimating = false;
    /**
     * List position of the "view all" row, or -1 when there is none; addAllCategoryProducts sets
     * it to 0.
     */
    private int indexViewAll = -1;
    private View errorView;
    private View loadingView;

    /**
     * Handler for the first load and for drill-down loads. Its loader fetches the subcategories of
     * whatever currentSelecteCategoryId holds when loading starts.
     */
    private JumboBaseLoaderResultHandler<CategoryListResult> getCategoryLoaderCallback = new JumboBaseLoaderResultHandler<CategoryListResult>() {
        @Override
        public JumboBaseLoader<CategoryListResult> onCreateBaseLoader() {
            return new JumboBaseLoader<CategoryListResult>(getActivity()) {
                @Override
                protected void onStartLoading(ThreadingManager.CafTaskResultHandler<CategoryListResult> loaderCallback) {
                    ProductClassWiring.getProductFinderDao().getProductCategories(currentSelecteCategoryId, loaderCallback);
                }
            };
        }

        @Override
        public void onLoaderTaskSuccess(CategoryListResult categoryListResult) {
            // Read before addAllCategoryProducts, which may set the index to 0.
            // getProductCategories resets it to -1 before each reload, so a fresh load fades in. A
            // second delivery of the same result, with the index still 0, does not fade in.
            boolean animateIn = (indexViewAll == -1);
            addAllCategoryProducts(categoryListResult);

            // The list handed to the adapter already contains any inserted "view all" row at
            // position 0.
            adapter.setList(categoryListResult.getCategories().getData());
            adapter.notifyDataSetChanged();
            showListView();
            if (animateIn) {
                listView.setSelection(0);
                Animator anim = ObjectAnimator.ofFloat(listView, "alpha", 0.f, 1.f);
                anim.start();
            }
        }

        @Override
        public void onLoaderTaskFailed(CafException e) {
            // Passing this handler means the retry button reloads with the same handler.
            handleErrorResult(e, this);
        }
    };

    public static ProductCategoriesFragment newInstance() {
        return new ProductCategoriesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment instance; onViewCreated may replace the trail with the saved
        // one.
        adapter = new ProductsCategoryAdapter(getActivity());
        selectedCategories = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.products_category_fragment, container, false);

        listView = (ListView) view.findViewById(R.id.category_list);
        selectedContainer = (ViewGroup) view.findViewById(R.id.selected_categories_container);
        errorView = view.findViewById(R.id.category_error_view);
        loadingView = view.findViewById(R.id.category_progress_indicator);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // initLoader reuses an existing loader with id 0 and its last result, instead of fetching
        // again as restartLoader would.
        initLoader();

        if (savedInstanceState != null) {
            selectedCategories = savedInstanceState.getParcelableArrayList(STATE_SELECTED_CATEGORIES);
        }

        // With no trail, the header starts with a root entry whose empty id matches the initial
        // currentSelecteCategoryId, so the first load fetches the top-level categories.
        if (selectedCategories == null || selectedCategories.size() <= 0) {
            ProductCategory all = new ProductCategory("", getString(R.string.products_label_allProducts));
            selectedContainer.addView(createSelectedView(all));
            selectedCategories.add(all);
        } else {
            restoreViews();
        }

        view.setFocusableInTouchMode(true);
    }

    /**
     * due to config changes we need to restore our selected category views
     * in order with associated id's so we can refresh our adapter
     */
    private void restoreViews() {
        if (selectedCategories != null) {
            for (int i = 0; i < selectedCategories.size(); i++) {
                View categoryView = createSelectedView(selectedCategories.get(i));
                // createSelectedView always builds the selected style, so every entry but the last
                // is switched back. For a trail [A, B, C], A and B are deselected, C stays
                // selected and its id becomes the one to load.
                if (i < selectedCategories.size() - 1) {
                    deselectCategoryView(categoryView);
                }
                selectedContainer.addView(categoryView);

                // last item is our currently selected, so we restore our last known category id
                if (i == (selectedCategories.size() - 1)) {
                    currentSelecteCategoryId = selectedCategories.get(i).getId();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (selectedCategories != null) {
            outState.putParcelableArrayList(STATE_SELECTED_CATEGORIES, selectedCategories);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The parent fragment must implement CategorySelectedListener, otherwise this cast throws
        // ClassCastException.
        categorySelectedListener = (CategorySelectedListener) getParentFragment();
    }

    private void initLoader() {
        showLoadingView();
        getLoaderManager().initLoader(0, null, getCategoryLoaderCallback);
    }

    private void getProductCategories(JumboBaseLoaderResultHandler<CategoryListResult> resultListener) {
        // a -1 index means no "view all" entry has been added yet
        indexViewAll = -1;
        showLoadingView();
        // restartLoader drops the previous loader, so the new load reads the updated
        // currentSelecteCategoryId and delivers to the given handler.
        getLoaderManager().restartLoader(0, null, resultListener);
    }

    /**
     * Shows the error text and image for the exception. Retry calls getProductCategories with the
     * same handler, so a failed back-navigation retries with its own trimming logic.
     */
    private void handleErrorResult(CafException e, final JumboBaseLoaderResultHandler<CategoryListResult> resultListener) {
        showErrorView();
        ErrorInfo errorInfo = new ErrorInfo(getActivity(), e);
        ((TextView) errorView.findViewById(R.id.txt_error)).setText(errorInfo.errorMessage);
        ((ImageView) errorView.findViewById(R.id.img_error)).setImageResource(errorInfo.imageResourceId);
        errorView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProductCategories(resultListener);
            }
        });
    }

    private void showLoadingView() {
        // The list is made INVISIBLE rather than GONE only in the loading state; isLoading relies
        // on this difference.
        listView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    private void showListView() {
        listView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    private void showErrorView() {
        listView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * True only in the loading state. The error state hides the list with GONE, so back navigation
     * stays possible after a failure.
     */
    private boolean isLoading() {
        if (listView.getVisibility() == View.INVISIBLE) {
            // we are currently loading results
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        // The "view all" row stands for the current category, so the last breadcrumb is reported,
        // not the row's item.
        if (position == indexViewAll) {
            categorySelectedListener.onCategorySelected(selectedCategories.get(selectedCategories.size() - 1));
            return;
        }
        // A category without subcategories is a leaf and is reported at once; any other category
        // is drilled into after the list animates out.
        if (adapter.getItem(position).getSubCategoriesCount() == 0) {
            categorySelectedListener.onCategorySelected(adapter.getItem(position));
        } else {
            if (!isAnimating) {
                isAnimating = true;
                // The loading indicator is shown during the animation, while the list itself stays
                // visible until the reload starts.
                loadingView.setVisibility(View.VISIBLE);
                animateListOut(position, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The tapped row's title left margin is the start offset of the new
                        // breadcrumb's title slide, so the title seems to move from the row into
                        // the header.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                                view.findViewById(R.id.category_title).getLayoutParams();
                        onCategorySelected(adapter.getItem(position), params.leftMargin);
                        isAnimating = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // A cancelled animation only clears the flag; no category is selected and
                        // nothing is reloaded.
                        isAnimating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }
    }

    /**
     * Switches a breadcrumb to its plain unselected look: the plain title is shown and the divider
     * and selected title are hidden.
     */
    private void deselectCategoryView(View view) {
        view.setSelected(false);
        view.findViewById(R.id.selected_category_top_divider).setVisibility(View.GONE);
        view.findViewById(R.id.category_title).setVisibility(View.VISIBLE);
        view.findViewById(R.id.category_current_selected_title).setVisibility(View.GONE);
    }

    /**
     * Drill-down. Every existing breadcrumb is deselected, the category is appended to the trail
     * and header, its title slides from viewLeftMargin to 0 over 200 ms, and its subcategories are
     * reloaded.
     */
    private void onCategorySelected(ProductCategory category, int viewLeftMargin) {

        for (int i = 0; i < selectedContainer.getChildCount(); i++) {
            deselectCategoryView(selectedContainer.getChildAt(i));
        }

        // Added before createSelectedView, because that method shows the top divider when the
        // trail has more than one entry; so a drilled-into entry always gets the divider.
        selectedCategories.add(category);
        currentSelecteCategoryId = category.getId();
        View selectedView = createSelectedView(category);
        selectedContainer.addView(selectedView);
        Animator anim = ObjectAnimator.ofFloat(selectedView.findViewById(R.id.category_title),
                "translationX", viewLeftMargin, 0.0f);
        anim.setDuration(200);
        anim.start();

        getProductCategories(getCategoryLoaderCallback);
    }

    private View createSelectedView(ProductCategory category) {
        // Inflated with no parent; the caller adds the view to selectedContainer.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.products_category_header_row, null);
        ((TextView) view.findViewById(R.id.category_title)).setText(category.getTitle());
        ((TextView) view.findViewById(R.id.category_current_selected_title)).setText(category.getTitle());
        view.findViewById(R.id.category_title).setVisibility(View.GONE);
        view.findViewById(R.id.category_current_selected_title).setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If current one is selected, do nothing
                int currentIndex = selectedContainer.indexOfChild(v);
                // Tapping any breadcrumb except the last returns to it. With three breadcrumbs,
                // tapping the first calls returnToCategory(0).
                if (currentIndex < selectedContainer.getChildCount() - 1) {
                    returnToCategory(currentIndex);
                }
            }
        });
        if (selectedCategories.size() > 1) {
            view.findViewById(R.id.selected_category_top_divider).setVisibility(View.VISIBLE);
        }
        view.setSelected(true);
        return view;
    }

    /**
     * Returns to the breadcrumb at index, where -1 would mean the root id. The old current id is
     * kept so the row it came from can be found in the new list for the animation.
     */
    private void returnToCategory(final int index) {
        listView.setSelection(0);

        final String previousSelectedCategory = currentSelecteCategoryId;

        if (index < 0) {
            currentSelecteCategoryId = "";
        } else {
            currentSelecteCategoryId = selectedCategories.get(index).getId();
        }

        // The start time is a token. Only the handler whose token still equals lastRequestTime
        // applies its result, so an older, slower request is ignored.
        final long requestTime = System.currentTimeMillis();

        // In case this request takes longer than the next one, we need to make sure we only do something once.
        lastRequestTime = requestTime;

        getProductCategories(new JumboBaseLoaderResultHandler<CategoryListResult>() {
            @Override
            public JumboBaseLoader<CategoryListResult> onCreateBaseLoader() {
                return new JumboBaseLoader<CategoryListResult>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<CategoryListResult> loaderCallback) {
                        ProductClassWiring.getProductFinderDao().getProductCategories(currentSelecteCategoryId, loaderCallback);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(CategoryListResult categoryListResult) {
                if (lastRequestTime == requestTime) {
                    // Get the list position of category that we want to drill into
                    int position = 0;
                    // position ends at the index of the previously current category in the new
                    // list, or at the list size if it is not there.
                    for (ProductCategory cat : categoryListResult.getCategories().getData()) {
                        if (cat.getId().contentEquals(previousSelectedCategory)) {
                            break;
                        }
                        position++;
                    }
                    final int pos = position;

                    // The trail and header are trimmed to the target index before the "view all"
                    // row is added for the target category.
                    removeSelectedCategory(index);
                    addAllCategoryProducts(categoryListResult);

                    // Update top header information
                    selectedContainer.getChildAt(index).setSelected(true);
                    selectedContainer.getChildAt(index).findViewById(R.id.category_title).setVisibility(View.GONE);
                    selectedContainer.getChildAt(index).findViewById(R.id
                            .category_current_selected_title).setVisibility(View.VISIBLE);
                    // The root breadcrumb at index 0 never shows the top divider.
                    if (index > 0) {
                        selectedContainer.getChildAt(index).findViewById(R.id.selected_category_top_divider).setVisibility(View.VISIBLE);
                    }

                    adapter.setList(categoryListResult.getCategories().getData());
                    adapter.notifyDataSetChanged();
                    // Posted so the list has laid out its new rows first. setListOut places them
                    // offset, then animateLisIn slides every row back to translation 0.
                    listView.post(new Runnable() {
                        @Override
                        public void run() {
                            showListView();
                            setListOut(pos);
                            animateLisIn(pos, null);

                        }
                    });
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException e) {
                handleErrorResult(e, this);
            }
        });
    }

    /**
     * Keeps entries 0..index in both the header and the trail. With 4 entries and index 1,
     * position 2 is removed twice, leaving 2.
     */
    private void removeSelectedCategory(int index) {
        while (selectedContainer.getChildCount() > index + 1) {
            selectedContainer.removeViewAt(index + 1);
            selectedCategories.remove(index + 1);
        }
    }

    /**
     * The second-to-last entry is the parent of the current category; onBackPressed calls this
     * only when the trail has more than one entry.
     */
    private void returnToPreviousCategory() {
        returnToCategory(selectedCategories.size() - 2);
    }

    /**
     * For a non-root category, inserts a "view all" row with the current id at position 0. The row
     * is skipped when the first item already has that id, for example when the same result list is
     * delivered again after an earlier insertion. An empty result still gets the row.
     */
    private void addAllCategoryProducts(CategoryListResult categoryListResult) {
        if (currentSelecteCategoryId != null &&
                currentSelecteCategoryId.length() > 0) {

            if (categoryListResult.getCategories().getData().size() <= 0 ||
                    !currentSelecteCategoryId.equals(categoryListResult.getCategories().getData().get(0).getId())) {
                ProductCategory all = new ProductCategory(currentSelecteCategoryId, getString(R.string.products_label_viewAll));
                indexViewAll = 0;
                categoryListResult.getCategories().getData().add(indexViewAll, all);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Token of the newest returnToCategory request; -1 before any has been made.
     */
    private long lastRequestTime = -1;

    @Override
    public boolean onBackPressed() {

        // Returning true consumes the back press. While loading, or at the root, false leaves the
        // default back action.
        if (selectedCategories.size() > 1 && !isLoading()) {
            // Return to previous page
            returnToPreviousCategory();
            return true;
        } else {
            // Use default back action
            return false;
        }
    }

    /**
     * Places rows before the animate-in. Rows above the target move up by its top, rows below move
     * down by the list height minus its bottom, and the target goes to y 0. With no row found, top
     * and bottom are both the list height, so rows above move up a full height and rows below do
     * not move.
     */
    private void setListOut(int position) {
        final int deltaPosition = position - listView.getFirstVisiblePosition();
        final View selectedRow = listView.getChildAt(position);
        int top, bottom;

        // The position might not be on screen
        if (selectedRow == null) {
            top = listView.getHeight();
            bottom = listView.getHeight();
        } else {
            top = selectedRow.getTop();
            bottom = selectedRow.getBottom();
        }

        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if (i < deltaPosition) {
                // Header rows should animate to top of list
                child.setTranslationY(-top);
            } else if (i > deltaPosition) {
                // Document rows should animate off screen
                child.setTranslationY(listView.getHeight() - bottom);
            } else {
                // This row should be visible
                child.setY(0);

            }
        }
    }

    /**
     * Rows above the tapped row slide up by its top, rows below slide down past the list bottom,
     * and the tapped row moves to y 0. Example: top 300, bottom 400, height 1000 gives -300 and
     * +600. The tapped row is on screen, so selectedRow exists.
     */
    private void animateListOut(int position, Animator.AnimatorListener listener) {
        final int deltaPosition = position - listView.getFirstVisiblePosition();
        final View selectedRow = listView.getChildAt(deltaPosition);
        int height = selectedRow.getTop();

        // Build animations
        List<Animator> rowAnimators = new ArrayList<>();
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if (i < deltaPosition) {
                rowAnimators.add(ObjectAnimator.ofFloat(child, "translationY", -height));
            } else if (i > deltaPosition) {
                rowAnimators.add(ObjectAnimator.ofFloat(child, "translationY", listView.getHeight() - selectedRow.getBottom()));
            } else {
                rowAnimators.add(ObjectAnimator.ofFloat(child, "y", 0));

            }
        }

        // Animate
        AnimatorSet set = new AnimatorSet();
        set.playTogether(rowAnimators);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    /**
     * Animates every visible row's translationY back to 0 together, which undoes the offsets set
     * by setListOut.
     */
    private void animateLisIn(int position, Animator.AnimatorListener listener) {


        // Build animations
        List<Animator> rowAnimators = new ArrayList<>();
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            rowAnimators.add(ObjectAnimator.ofFloat(child, "translationY", 0));
        }

        // Animate
        AnimatorSet set = new AnimatorSet();
        set.playTogether(rowAnimators);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
