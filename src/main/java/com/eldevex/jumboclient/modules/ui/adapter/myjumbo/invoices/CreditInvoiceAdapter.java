/*
 * Shows credit invoices as a tree of rows. The constructor keeps the caller's List object itself,
 * and addInvoice appends to that same list. Each row shows the total with a minus prefix, the
 * capitalized creation date, the invoice id and a paid or unpaid status with a matching icon. The
 * last row gets the closing tree connector and the bottom divider, and every other row gets the
 * plain connector. setFirstAdapter has no effect here, and the view type is the VIEW_TYPE_CREDIT
 * ordinal.
 */
package com.eldevex.jumboclient.modules.ui.adapter.myjumbo.invoices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.contentstate.InvoicesMergePageListAdapter;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.InvoicesFragment;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderInvoice;
import com.obdalio.legacy.ui.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CreditInvoiceAdapter extends BaseAdapter implements InvoiceAdapter {

    /**
     * Shared date pattern: day number, short month name and four-digit year.
     */
    private static final SimpleDateFormat formatterOrderDate = DateFormatUtil.getDutchFormatter("d MMM yyyy");
    private final Context    context;
    /**
     * The same list object the caller passed in, so changes made through either reference show up
     * in getCount and getView.
     */
    private final List<OrderInvoice> list;
    private final InvoicesFragment.IInvoiceListener   listener;
    public CreditInvoiceAdapter(Context context, List<OrderInvoice> list, InvoicesFragment.IInvoiceListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View row;
        final ViewHolder holder;

        // A missing convertView or one without a tag means inflating and building a new holder.
        // Otherwise the cached holder is reused.
        if (convertView == null || convertView.getTag() == null) {
            row = LayoutInflater.from(context).inflate(R.layout.credit_invoice_row, null);

            holder = new ViewHolder();
            holder.wrapper = row.findViewById(R.id.invoice_wrapper);
            holder.date = (TypefaceTextView) row.findViewById(R.id.credit_invoice_date);
            holder.amount = (TypefaceTextView) row.findViewById(R.id.credit_invoice_price);
            holder.invoiceId = (TypefaceTextView) row.findViewById(R.id.invoice_id);
            holder.status = (TypefaceTextView) row.findViewById(R.id.credit_invoice_status);
            holder.bottomDivivder = row.findViewById(R.id.bottom_divider);
            holder.treeView = row.findViewById(R.id.subinvoice_tree_view);
            holder.lastTreeView = row.findViewById(R.id.last_subinvoice_tree_view);

            row.setTag(holder);
        } else {
            row = convertView;
            holder = (ViewHolder) row.getTag();
        }

        final OrderInvoice invoice = (OrderInvoice) getItem(position);

        // The formatted total gets the prefix "- ". A total formatted as X is shown as "- X".
        holder.amount.setText(String.format("- %s", invoice.getPrices().getTotal().getFormattedString()));

        String dateStringCaps = formatterOrderDate.format(new Date(invoice.getCreated())).substring(0, 1).toUpperCase()
                + formatterOrderDate.format(new Date(invoice.getCreated())).substring(1);

        holder.date.setText(dateStringCaps);
        holder.invoiceId.setText(invoice.getId());

        // Any status other than PAID, including null, falls through to the unpaid label and the
        // credit invoice icon.
        if (invoice.getStatus() == OrderInvoice.InvoiceStatus.PAID) {
            holder.status.setText(R.string.invoice_label_credit_paid);
            holder.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_orderhistory_checkmark, 0, 0, 0);
        } else {
            holder.status.setText(R.string.invoice_label_credit_unpaid);
            holder.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_myjumbo_creditinvoice, 0, 0, 0);
        }

        // The listener is checked for null when the click happens, so a null listener makes the
        // row do nothing when clicked.
        holder.wrapper.setOnClickListener(view -> {
            if (listener != null) {
                listener.onInvoiceClicked(invoice);
            }
        });

        // For a list of three, positions 0 and 1 show the continuing connector with no divider,
        // and position 2 shows the closing connector and the bottom divider.
        if (position == list.size() - 1) {
            holder.bottomDivivder.setVisibility(View.VISIBLE);
            holder.treeView.setVisibility(View.GONE);
            holder.lastTreeView.setVisibility(View.VISIBLE);
        } else {
            holder.bottomDivivder.setVisibility(View.GONE);
            holder.treeView.setVisibility(View.VISIBLE);
            holder.lastTreeView.setVisibility(View.GONE);
        }

        return row;
    }


    @Override
    public void addInvoice(OrderInvoice invoice) {
        // The row count grows at once, but the list view is not notified here.
        list.add(invoice);
    }


    @Override
    public void setFirstAdapter(boolean isFirstAdapter) {
        // do nothing

    }


    @Override
    public int getItemViewType(int position) {
        // All rows share the credit view type from the merge adapter's enum, so only credit rows
        // are recycled into this adapter.
        return InvoicesMergePageListAdapter.InvoiceAdaptersType.VIEW_TYPE_CREDIT.ordinal();
    }


    private class ViewHolder {

        View wrapper;
        TypefaceTextView invoiceId;
        TypefaceTextView amount;
        TypefaceTextView status;
        TypefaceTextView date;
        View             bottomDivivder;
        View             treeView;
        View             lastTreeView;
    }
}
