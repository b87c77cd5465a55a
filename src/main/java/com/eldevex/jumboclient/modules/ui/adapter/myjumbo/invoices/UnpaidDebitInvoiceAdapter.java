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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows unpaid debit invoices from an ArrayList that the adapter owns and that addInvoice fills.
 * Rows carry the total, the capitalized creation date and the id after a space. The top divider of
 * row 0 is hidden while the adapter counts as first, which is the default here. The bottom divider
 * is hidden when the invoice has a sub-invoice list. The view type is the VIEW_TYPE_UNPAID_DEBIT
 * ordinal.
 */
public class UnpaidDebitInvoiceAdapter extends BaseAdapter implements InvoiceAdapter {

    private static final SimpleDateFormat formatterOrderDate = DateFormatUtil.getDutchFormatter("d MMM yyyy");
    private final Context                                 context;
    private final List<OrderInvoice>                      list;
    private final InvoicesFragment.IInvoiceListener       listener;
    /**
     * Starts as true, unlike the paid debit adapter, so row 0 hides its top divider unless
     * setFirstAdapter(false) is called.
     */
    private boolean                isFirstAdapter = true;

    public UnpaidDebitInvoiceAdapter(Context context, InvoicesFragment.IInvoiceListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = new ArrayList<OrderInvoice>();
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
        // Every row reports id 0, so ids do not identify rows.
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View row;
        final ViewHolder holder;

        // A recycled view without a tag cannot supply a holder, so it is inflated again.
        if (convertView == null || convertView.getTag() == null) {
            row = LayoutInflater.from(context).inflate(R.layout.unpaid_debit_invoice_row, null);

            holder = new ViewHolder();
            holder.wrapper = row.findViewById(R.id.invoice_wrapper);
            holder.date = (TypefaceTextView) row.findViewById(R.id.unpaid_debit_invoice_date);
            holder.amount = (TypefaceTextView) row.findViewById(R.id.unpaid_debit_invoice_price);
            holder.invoiceId = (TypefaceTextView) row.findViewById(R.id.invoice_id);
            holder.topDivider = row.findViewById(R.id.top_divider);
            holder.bottomDivider = row.findViewById(R.id.bottom_divider);

            row.setTag(holder);
        } else {
            row = convertView;
            holder = (ViewHolder) row.getTag();
        }

        final OrderInvoice invoice = (OrderInvoice) getItem(position);

        holder.amount.setText(invoice.getPrices().getTotal().getFormattedString());

        // The date is formatted twice so that only its first character can be uppercased.
        String dateString = formatterOrderDate.format(new Date(invoice.getCreated())).substring(0, 1).toUpperCase()
                        + formatterOrderDate.format(new Date(invoice.getCreated())).substring(1);

        holder.date.setText(dateString);
        // The leading space separates the id from the text in front of it in the row.
        holder.invoiceId.setText(" " + invoice.getId());

        // With the default true, position 0 hides the top divider and all later positions show it.
        if (position == 0 && isFirstAdapter) {
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }

        // A non-null sub-invoice list, even an empty one, hides the bottom divider. A null list
        // shows it.
        if (invoice.getSubInvoices() != null) {
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }

        // The click reports the invoice captured at bind time and does nothing if the listener is
        // null.
        holder.wrapper.setOnClickListener(view -> {
            if (listener != null) {
                listener.onInvoiceClicked(invoice);
            }
        });
        return row;
    }


    @Override
    public void addInvoice(OrderInvoice invoice) {
        // The row count grows, but the list view is not notified from here.
        list.add(invoice);
    }


    @Override
    public int getItemViewType(int position) {
        // A fixed unpaid-debit type for every row keeps views from the other invoice sections out
        // of convertView.
        return InvoicesMergePageListAdapter.InvoiceAdaptersType.VIEW_TYPE_UNPAID_DEBIT.ordinal();
    }


    @Override
    public void setFirstAdapter(boolean isFirstAdapter) {
        // Only affects rows bound after this call, since no refresh is triggered.
        this.isFirstAdapter = isFirstAdapter;
    }


    /**
     * Caches the row's subviews, which are looked up once when the row is inflated.
     */
    private class ViewHolder {

        View             wrapper;
        TypefaceTextView invoiceId;
        TypefaceTextView amount;
        TypefaceTextView date;
        View             topDivider;
        View             bottomDivider;
    }
}
