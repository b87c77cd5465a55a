/*
 * Lists the user's invoices in an InvoicesFragment, and when the fragment reports an invoice as
 * clicked, downloads its PDF through the shared download manager.
 */
package com.eldevex.jumboclient.modules.ui.activity.myjumbo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.InvoicesFragment;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderInvoice;
import com.obdalio.legacy.ui.R;

public class InvoicesActivity extends BaseToolbarActivity implements InvoicesFragment.IInvoiceListener {
    private static final String FRAGMENT_TAG = "invoices_fragment";

    public static Intent getIntentToStartActivity(Context context) {
        return new Intent(context, InvoicesActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoices_activity);
        setTitle(getString(R.string.invoice_screenTitle_overview));

        // The fragment is added only on fresh creation, since the fragment manager restores the
        // tagged fragment after recreation.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, InvoicesFragment.newInstance(), FRAGMENT_TAG)
                    .commitAllowingStateLoss();

            getTracker().trackPage(R.string.myJumbo_view_invoiceOverview);
        }
    }

    @Override
    public void onInvoiceClicked(OrderInvoice invoice) {
        // This event is tracked on every click, even when the invoice has no link. The second
        // event below, labelled as an invoice, fires only when a download actually starts.
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.myJumbo_category_myJumbo), getString(R.string.myJumbo_action_downloadPDF), null, 0L));
        if (invoice.getLink() != null) {
            // The filename is the last path segment; for example, a link ending in
            // "/invoices/123.pdf" yields "123.pdf". Because split drops trailing empty strings, a
            // link ending in "/" yields the segment before it.
            String[] array = invoice.getLink().split("/");
            String filename = array[array.length - 1];
            // Removes every "/v14" occurrence from the link to form the download URL, while the
            // filename above comes from the unmodified link.
            String url = invoice.getLink().replace("/v14", "");
            JumboClassWiring.getJumboDownloadManager().download(url, filename);
            getTracker().trackEvent(new AnalyticsEvent(getString(R.string.myJumbo_category_myJumbo), getString(R.string.myJumbo_action_downloadPDF), getString(R.string.myJumbo_label_invoice), 0L));
        }
    }
}
