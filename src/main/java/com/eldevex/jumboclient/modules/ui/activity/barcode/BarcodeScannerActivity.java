/*
 * Runs a barcode scanning screen that builds a list of scanned products. Each barcode passed to
 * onBarcodeScanned plays a beep. A new barcode gets a busy placeholder at the top of products and
 * starts a product search through a one-off loader; a barcode already in the list gets a reaction
 * that depends on its state. Loader results set the matching entry's content state, refresh the
 * add button and track analytics. Subclasses decide what adding the products means by implementing
 * onAddProducts.
 */
package com.eldevex.jumboclient.modules.ui.activity.barcode;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.R;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.activities.BaseDismissToolbarActivity;
import com.eldevex.jumboclient.application.ui.views.contentstate.ContentStateView;
import com.eldevex.jumboclient.modules.domain.dao.products.result.ProductListResult;
import com.eldevex.jumboclient.modules.domain.data.products.BarcodeScannerProduct;
import com.eldevex.jumboclient.modules.domain.data.products.ProductSearchOption;
import com.eldevex.jumboclient.modules.ui.adapter.products.BarcodeProductsListAdapter;
import com.eldevex.jumboclient.modules.ui.classwiring.products.ProductClassWiring;
import com.eldevex.jumboclient.modules.ui.fragment.barcode.BarcodeScannerFragment;

import java.util.ArrayList;

/**
 * The class is abstract because onAddProducts, the add button's last step, is left to subclasses,
 * so getIntentToStartActivity takes the concrete subclass to launch.
 */
public abstract class BarcodeScannerActivity extends BaseDismissToolbarActivity
        implements BarcodeProductsListAdapter.IBarcodeProductsListListener,
        BarcodeScannerFragment.JumboCaptureFragmentListener {

    private RecyclerView list;
    private BarcodeProductsListAdapter adapter;

    /**
     * Each lookup takes a fresh id, because initLoader with an id already in use returns that
     * existing loader instead of starting a new search.
     */
    private int loaderId = 0;
    /**
     * It starts empty, so the first scan never matches it. onDismissBarcode resets it to empty so
     * that a dismissed barcode can be scanned again right away.
     */
    private String lastBarcodeScanned = "";

    /**
     * Newest scans sit at index 0. Indices from adapter.getIndexInDatasetForBarcode are used
     * directly on this list, so the adapter's data and this list must keep the same order.
     */
    public ArrayList<BarcodeScannerProduct> products;

    public static Intent getIntentToStartActivity(Context context, Class<? extends BarcodeScannerActivity> scannerClass) {
        Intent i = new Intent(context, scannerClass);
        return i;
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.barcode_scanner_activity);
        setTitle(R.string.core_screenTitle_barcodeScanner);

        list = (RecyclerView) findViewById(R.id.scanned_products_list);

        products = new ArrayList<BarcodeScannerProduct>();

        adapter = new BarcodeProductsListAdapter(R.layout.barcode_scanner_list_row);
        adapter.setBarcodeProductsListListener(this);

        list.setHasFixedSize(true);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        list.setItemAnimator(defaultItemAnimator);

        adapter.setList(products);

        list.setAdapter(adapter);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);

        findViewById(R.id.add_selected_products).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sums the price values of each entry whose lookup found a product; busy or failed
                // entries have a null product and are skipped. For found products priced 199 and
                // 250, the event carries 449.
                long totalPrice = 0;
                for (BarcodeScannerProduct barcodeScannerProduct : products) {
                    if (barcodeScannerProduct.getProduct() != null) {
                        totalPrice += barcodeScannerProduct.getProduct().getPrices().getPrice()
                                .getValue();
                    }
                }
                getTracker().trackEvent(
                        new AnalyticsEvent(getString(R.string.barcodescanner_category_barcodescanner),
                                getString(R.string.barcodescanner_action_addScannedItem),
                                null,
                                totalPrice));
                onAddProducts();
            }
        });
        // Runs while the list is still empty, so the screen opens on the empty state.
        setContentState();
    }

    @Override
    protected void onCloseClicked() {
        getTracker().trackEvent(
                new AnalyticsEvent(getString(R.string.barcodescanner_category_barcodescanner),
                        getString(R.string.barcodescanner_action_closeScanner),
                        null,
                        0));
        finish();
    }

    /**
     * Tracks the same close event as onCloseClicked, so leaving by the back button is counted the
     * same way.
     */
    @Override
    public void onBackPressed() {
        getTracker().trackEvent(
                new AnalyticsEvent(getString(R.string.barcodescanner_category_barcodescanner),
                        getString(R.string.barcodescanner_action_closeScanner),
                        null,
                        0));
        super.onBackPressed();
    }

    /**
     * Takes no arguments, so the collected entries are reachable only through the public products
     * field.
     */
    abstract void onAddProducts();

    /**
     * Shows the empty state with its message and icon when no entry is left undismissed, and the
     * list otherwise. Dismissed entries stay in products but are not counted. For example, three
     * entries that are all dismissed give a count of zero and the empty state.
     */
    private void setContentState() {

        // show the empty state or the list,
        // depending on whether any product is not dismissed

        boolean hasVisibleProduct = false;
        int count = 0;
        for (BarcodeScannerProduct product : products) {
            if (!product.isDismissed()) {
                count++;
            }
        }
        if (count == 0) {
            hasVisibleProduct = false;
        } else {
            hasVisibleProduct = true;
        }

        if (!hasVisibleProduct) {

            View emptyview = findViewById(R.id.empty_state_view);
            emptyview.setVisibility(View.VISIBLE);
            findViewById(R.id.scanned_products_list).setVisibility(View.GONE);

            ((TextView) emptyview.findViewById(R.id.txt_empty_message))
                    .setText(R.string.core_label_barcodeScanner_emptyState);
            ((ImageView) emptyview.findViewById(R.id.img_empty))
                    .setImageResource(R.drawable.barcode_emptystate_icon);
        }

        else {
            findViewById(R.id.empty_state_view).setVisibility(View.GONE);
            findViewById(R.id.scanned_products_list).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Finishes the screen on every resume while camera permission is denied, including a
        // return after the permission was revoked; this class never requests it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            finish();
        }
    }

    @Override
    public void onBarcodeScanned(String barcode) {

        // ignore repeated scans of the same barcode
        if (barcode.contentEquals(lastBarcodeScanned)) {
            return;
        }

        // A new MediaPlayer is created for each scan and released in its completion listener, so
        // overlapping beeps each free their own player.
        final MediaPlayer mp = MediaPlayer.create(this, R.raw.scan_beep);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();

        int barcodeIndex = adapter.getIndexInDatasetForBarcode(barcode);

        // The scanned barcode already exists in our local dataset
        if (barcodeIndex != -1) {

            final BarcodeScannerProduct barcodeScannerProduct = products
                    .get(barcodeIndex);
            // only re-lookup the product if the earlier lookup failed
            if (barcodeScannerProduct.getContentState() == ContentStateView.ContentState.ERROR) {
                // The entry is set to busy before the lookup so the row shows progress again; the
                // loader callbacks later move it to content, empty or error.
                barcodeScannerProduct.setContentState(ContentStateView.ContentState.BUSY);
                adapter.notifyItemChanged(barcodeIndex);
                lookupBarcode(barcode);
            }

            else if (barcodeScannerProduct.getContentState() == ContentStateView.ContentState.EMPTY) {
                // An EMPTY entry means the search found no product, so instead of searching again
                // the not-recognized overlay shows for 2500 ms. The other overlay is hidden first
                // so that only one message is visible.
                findViewById(R.id.scanner_overlay_message_already_scanned).setVisibility(View.GONE);
                findViewById(R.id.scanner_overlay_message_barcode_not_recognized).setVisibility(
                        View.VISIBLE);

                findViewById(R.id.scanner_overlay_message_barcode_not_recognized).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                findViewById(R.id.scanner_overlay_message_barcode_not_recognized)
                                        .setVisibility(View.GONE);
                            }
                        },
                        2500);
            }

            else {
                // Entries that are still busy or already hold a product end up here and show the
                // already-scanned overlay for 2500 ms.
                findViewById(R.id.scanner_overlay_message_barcode_not_recognized).setVisibility(
                        View.GONE);
                findViewById(R.id.scanner_overlay_message_already_scanned).setVisibility(
                        View.VISIBLE);

                findViewById(R.id.scanner_overlay_message_already_scanned).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                findViewById(R.id.scanner_overlay_message_already_scanned)
                                        .setVisibility(View.GONE);
                            }
                        },
                        2500);
            }
        }

        else {

            // Both overlays are hidden, because a new barcode is neither already scanned nor known
            // to be unrecognized.
            findViewById(R.id.scanner_overlay_message_barcode_not_recognized).setVisibility(
                    View.GONE);
            findViewById(R.id.scanner_overlay_message_already_scanned).setVisibility(View.GONE);

            // The placeholder has no product and is busy, so updateButton does not count it until
            // a search result fills it.
            BarcodeScannerProduct temporaryProduct = new BarcodeScannerProduct();
            temporaryProduct.setBarcode(barcode);
            temporaryProduct.setProduct(null);
            temporaryProduct.setContentState(ContentStateView.ContentState.BUSY);
            this.products.add(0, temporaryProduct);

            // This runs before lookupBarcode so that setContentState there already sees the new
            // entry and switches from the empty state to the list.
            adapter.notifyItemInserted(0);
            lookupBarcode(barcode);
        }

        // Recorded for every scan that passes the duplicate check, known barcodes included, so a
        // code held in front of the camera is handled once until another is scanned or it is
        // dismissed.
        lastBarcodeScanned = barcode;
    }

    /**
     * Refreshes the empty or list state, then starts a new loader that searches products with the
     * barcode as query text. The result handlers find the entry again by barcode, because later
     * scans insert at index 0 and shift its position.
     */
    private void lookupBarcode(final String barcode) {

        final int id = loaderId++;

        setContentState();

        getSupportLoaderManager().initLoader(id, null,
                new JumboBaseLoaderResultHandler<ProductListResult>() {
                    @Override
                    public JumboBaseLoader<ProductListResult> onCreateBaseLoader() {
                        return new JumboBaseLoader<ProductListResult>(BarcodeScannerActivity.this) {
                            @Override
                            protected void onStartLoading(
                                    ThreadingManager.CafTaskResultHandler<ProductListResult> loaderCallback) {

                                ProductSearchOption productSearchOption = new ProductSearchOption();
                                productSearchOption.setSearchQuery(barcode);

                                ProductClassWiring.getProductFinderDao().searchProducts(
                                        productSearchOption,
                                        loaderCallback);
                                // The button is disabled when a search starts. The next result,
                                // success or failure, calls updateButton, which enables it again
                                // if any available product is in the list.
                                BarcodeScannerActivity.this.findViewById(R.id.add_selected_products).setEnabled(false);

                                // scroll to top if the current item is already at the top
                                if (((LinearLayoutManager) list.getLayoutManager())
                                        .findFirstCompletelyVisibleItemPosition() == 0) {
                                    list.getLayoutManager().scrollToPosition(0);
                                }
                            }
                        };
                    }

                    @Override
                    public void onLoaderTaskSuccess(ProductListResult productListResult) {

                        // A result of -1 means no entry with this barcode is in the list any more.
                        int barcodeIndex = adapter.getIndexInDatasetForBarcode(barcode);

                        if (barcodeIndex != -1) {
                            final BarcodeScannerProduct barcodeScannerProduct = products
                                    .get(barcodeIndex);
                            if (barcodeScannerProduct.getBarcode().equals(barcode)) {
                                // A non-zero total means at least one match. Only the first
                                // returned product is kept, and the event carries its id and price
                                // value.
                                if (productListResult.getProducts().getTotal() != 0) {
                                    barcodeScannerProduct.setProduct(productListResult.getProducts()
                                            .getData().get(0));
                                    barcodeScannerProduct.setContentState(ContentStateView.ContentState.CONTENT);
                                    getTracker().trackEvent(
                                            new AnalyticsEvent(getString(R.string.barcodescanner_category_barcodescanner),
                                                    getString(R.string.barcodescanner_action_scan_successFul),
                                                    barcodeScannerProduct.getProduct().getId(),
                                                    barcodeScannerProduct.getProduct().getPrices()
                                                            .getPrice().getValue()));
                                }

                                else {
                                    // Zero matches mark the entry EMPTY, so a later scan of this
                                    // barcode shows the not-recognized overlay instead of
                                    // searching again.
                                    barcodeScannerProduct.setContentState(ContentStateView.ContentState.EMPTY);
                                    getTracker().trackEvent(
                                            new AnalyticsEvent(getString(R.string.barcodescanner_category_barcodescanner),
                                                    getString(R.string.barcodescanner_action_scan_error),
                                                    barcodeScannerProduct.getBarcode(),
                                                    0));
                                }

                                adapter.notifyItemChanged(barcodeIndex);
                                list.smoothScrollToPosition(0);
                            }
                        }
                        updateButton();
                        // The loader is destroyed once its single result is handled, so the
                        // finished loader does not stay registered under its id.
                        getSupportLoaderManager().destroyLoader(id);
                    }

                    @Override
                    public void onLoaderTaskFailed(CafException cafException) {

                        // The product for this barcode lookup may have been removed, then nothing needs updating
                        int barcodeIndex = adapter.getIndexInDatasetForBarcode(barcode);
                        if (barcodeIndex != -1) {
                            final BarcodeScannerProduct barcodeScannerProduct = products
                                    .get(barcodeIndex);
                            if (barcodeScannerProduct.getBarcode().equals(barcode)) {
                                // With ERROR set, a later scan of this barcode searches again
                                // instead of showing an overlay.
                                barcodeScannerProduct.setContentState(ContentStateView.ContentState.ERROR);
                                adapter.notifyItemChanged(barcodeIndex);
                            }
                        }

                        getTracker().trackEvent(
                                new AnalyticsEvent(getString(R.string.barcodescanner_category_barcodescanner),
                                        getString(R.string.barcodescanner_action_scan_networkError),
                                        null,
                                        0));

                        updateButton();
                        getSupportLoaderManager().destroyLoader(id);
                    }
                });
    }

    /**
     * Counts entries whose product was found and is available, then shows that count on the add
     * button or disables the button. For three entries where two have products and one of those is
     * unavailable, amount is 1, so the button shows 1 and is enabled.
     */
    private void updateButton() {
        int amount = 0;
        for (BarcodeScannerProduct barcodeScannerProduct : products) {
            if (barcodeScannerProduct.getProduct() != null
                    && barcodeScannerProduct.getProduct().isAvailable()) {
                amount++;
            }
        }
        final TypefaceButton addProductsButton = (TypefaceButton) findViewById(
                R.id.add_selected_products);

        if (amount > 0) {
            addProductsButton.setText(getString(R.string.core_button_addScannedProducts, amount));
            addProductsButton.setEnabled(true);
        } else {
            addProductsButton.setText(getString(R.string.core_button_addScannedProducts_noProducts));
            addProductsButton.setEnabled(false);
        }
    }

    @Override
    public void retryLookupForBarcode(String barcode) {
        // Starts a new lookup without changing the entry's content state here.
        lookupBarcode(barcode);
    }

    @Override
    public void onDismissBarcode(String barcode) {
        // clear out the lastScanned barcode, when you swipe away an item so if the user
        // tries to scan it again we actually scan it
        if (barcode.contentEquals(lastBarcodeScanned)) {
            lastBarcodeScanned = "";
        }
        // After a dismissal the visible count may drop to zero, so the empty state is checked
        // again.
        setContentState();
        getTracker().trackEvent(
                new AnalyticsEvent(getString(R.string.barcodescanner_category_barcodescanner),
                        getString(R.string.barcodescanner_action_removeScannedItem),
                        null,
                        0));
    }
}
