/*
 * Shows the signed-in user's invoices as a paged list, split into unpaid and paid sections with
 * credit sub-invoices nested under their debit invoice. onViewCreated builds an
 * InvoicesMergePageListAdapter inside a content-state wrapper and calls fetchData, which asks the
 * ecommerce manager for the page at pageInfo's offset. On success the page is appended to
 * invoicesList, the merge adapter is cleared, and inflateList rebuilds every header and section
 * adapter from the whole accumulated list. The merge adapter then calls loadNextResultPage for the
 * next page. The hosting activity must implement IInvoiceListener, and that listener is passed
 * into every section adapter.
 */
package com.eldevex.jumboclient.modules.ui.fragment.myjumbo;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.service.ResultListener;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.adapter.MergePageListAdapter;
import com.eldevex.jumboclient.application.ui.resulthandler.VisibleFragmentResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.InvoicesMergePageListAdapter;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboMergeInvoicesPagingAdapterContentState;
import com.eldevex.jumboclient.modules.ui.adapter.myjumbo.invoices.CreditInvoiceAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.myjumbo.invoices.InvoiceAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.myjumbo.invoices.PaidDebitInvoiceAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.myjumbo.invoices.PaidInvoiceHeaderAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.myjumbo.invoices.UnpaidDebitInvoiceAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.myjumbo.invoices.UnpaidInvoiceHeaderAdapter;
import com.obdalio.basketlegacy.classwiring.ecommerce.EComClassWiring;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.InvoicesResult;
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderInvoice;
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderPageInfo;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class InvoicesFragment extends BaseAnalyticsFragment implements MergePageListAdapter.PageListAdapterListener {

	/**
	 * The hosting activity must implement this; onAttach enforces it, and each invoice adapter
	 * receives the instance so item clicks reach the activity.
	 */
	public interface IInvoiceListener {
        void onInvoiceClicked(OrderInvoice invoice);
	}

    public static InvoicesFragment newInstance()
    {
        return new InvoicesFragment();
    }

	/**
	 * Every invoice received so far across all pages, in arrival order; recreated empty in
	 * onViewCreated and rendered in full by inflateList after each page.
	 */
	private List<OrderInvoice> invoicesList;

	private JumboContentStateInterface contentStateView;
    private InvoicesMergePageListAdapter mergeAdapter;
    private IInvoiceListener listener;

	/**
	 * Paging cursor shared by all requests: the offset advances after each successful page and is
	 * reset to 0 whenever the view is recreated.
	 */
	private final OrderPageInfo pageInfo = new OrderPageInfo(0, 10);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.invoices_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.invoices_disclaimer_footer_view, null);

        mergeAdapter = new InvoicesMergePageListAdapter(getActivity());
		contentStateView = new JumboMergeInvoicesPagingAdapterContentState((JumboContentStateInterface) view.findViewById(R.id.content_state_view), mergeAdapter);
		// The content-state view's listener simply runs fetchData again from the current offset.
		contentStateView.setContentListener(() -> fetchData());
		invoicesList = new ArrayList<>();
		pageInfo.setOffset(0);

		final ListView invoicesListView = view.findViewById(R.id.invoices_list);
		invoicesListView.addFooterView(footerView);

        invoicesListView.setAdapter(mergeAdapter);

		fetchData();
	}

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);

        try{
            // A host that does not implement IInvoiceListener fails fast here with a
            // ClassCastException naming the activity.
            listener = (IInvoiceListener) activity;
        } catch (ClassCastException e){
            throw new ClassCastException(activity.toString()
                    + " must implement IInvoiceListener");
        }
    }

	private void fetchData() {
		contentStateView.setBusyState();

		// The ResultListener callbacks are wrapped together with this fragment before being handed
		// to the manager.
		final VisibleFragmentResultHandler<InvoicesResult> listener = new VisibleFragmentResultHandler<InvoicesResult>(
				this, new ResultListener<InvoicesResult>() {

					@Override
					public void onSuccess(InvoicesResult result) {
						// A total of zero only switches to the empty state; the list, the adapter
						// and the offset are left untouched.
						if (result.getInvoices().getTotal() == 0) {
							contentStateView.setEmptyState(getString(R.string.invoice_emptyState), R.drawable.icon_emptystate_invoices);
						} else {
                            // The adapter is cleared because inflateList re-adds sections for the
                            // whole invoicesList, not just the new page.
                            mergeAdapter.clearData();
							contentStateView.setContentState();
                            invoicesList.addAll((Collection) result.getInvoices().getData());
                            inflateList();
							// Next offset is this page's offset plus its item count, e.g. offset
							// 10 with 10 invoices gives 20 for the following request.
							pageInfo.setOffset(result.getInvoices().getOffset() + ((List) result.getInvoices().getData()).size());
							// Registers this fragment so the merge adapter can call
							// loadNextResultPage; the total count tells it when every result has
							// been loaded.
							mergeAdapter.setNextPageListener(InvoicesFragment.this);
                            mergeAdapter.setTotalResultCount(result.getInvoices().getTotal());
							mergeAdapter.onPageSuccess();
							mergeAdapter.notifyDataSetChanged();
						}
					}

					@Override
					public void onFailure(CafException cre) {
						contentStateView.setErrorState(cre);
					}
				});
		EComClassWiring.getClassFactory().getEComManager()
				.getInvoices(pageInfo, listener);
	}

	private void inflateList() {

		// Walks the invoices in order, starting a new section adapter when the status changes or
		// after an invoice with credit sub-invoices. For UNPAID, UNPAID, PAID without
		// sub-invoices: the first adds the unpaid header and a first adapter, the second joins
		// that adapter, and PAID adds the paid header and a new first adapter.
		OrderInvoice.InvoiceStatus previousInvoiceStatus = null;
        InvoiceAdapter adapter = null;
		boolean previousAddedSubinvoices = false;

		for (int index = 0; index < invoicesList.size(); index++) {
			final OrderInvoice invoice = invoicesList.get(index);
			
			/**
			 * this code is to show the proper header per invoice type.
			 */
			if (invoice.getStatus() == OrderInvoice.InvoiceStatus.UNPAID
					&& previousInvoiceStatus == null) {
                mergeAdapter.addAdapter(new UnpaidInvoiceHeaderAdapter());
                adapter = getAdapterByInvoice(invoice);
                mergeAdapter.addAdapter((BaseAdapter) adapter);
			} else if (invoice.getStatus() == OrderInvoice.InvoiceStatus.PAID
					&& (previousInvoiceStatus == null || previousInvoiceStatus == OrderInvoice.InvoiceStatus.UNPAID)) {
                mergeAdapter.addAdapter(new PaidInvoiceHeaderAdapter());
                adapter = getAdapterByInvoice(invoice);
                mergeAdapter.addAdapter((BaseAdapter) adapter);
			}
			
			// After an invoice with sub-invoices, its credit adapter sits between it and the next
			// invoice, so a new adapter marked as not first continues the same section below the
			// credits.
			if (invoice.getStatus() != previousInvoiceStatus
					|| previousAddedSubinvoices) {
                adapter = getAdapterByInvoice(invoice);
                if (previousAddedSubinvoices)
                    adapter.setFirstAdapter(false);
                else
                    adapter.setFirstAdapter(true);
                mergeAdapter.addAdapter((BaseAdapter) adapter);
			}
            // Assumes adapter was set above; getAdapterByInvoice yields null for any status other
            // than UNPAID or PAID.
            adapter.addInvoice(invoice);
			
			// add credit invoices if needed
			if (invoice.getSubInvoices() != null) {
				addCreditInvoices(invoice);
				previousAddedSubinvoices = true;
			} else {
				previousAddedSubinvoices = false;
			}
			// The status and the sub-invoice flag are kept per invoice, so each decision depends
			// only on the invoice directly before it.
			previousInvoiceStatus = invoice.getStatus();
		}
	}

    /**
     * Gets the type of adapter to be used based on the status of the invoice
     */
    private InvoiceAdapter getAdapterByInvoice(OrderInvoice invoice)
    {
        // Picks the debit adapter type from the invoice status; both receive the activity
        // listener.
        InvoiceAdapter adapter = null;
        if (invoice.getStatus() == OrderInvoice.InvoiceStatus.UNPAID)
            adapter = new UnpaidDebitInvoiceAdapter(getContext(), listener);
        else if(invoice.getStatus() == OrderInvoice.InvoiceStatus.PAID)
            adapter = new PaidDebitInvoiceAdapter(getContext(), listener);
        return adapter;
    }

    /**
     * Add a credit invoice to the list
     * uses a special adapter to handle the sub invoices for the credit
     * @param debitInvoice parent invoice for the credit
     */
	public void addCreditInvoices(OrderInvoice debitInvoice) {
        // One credit adapter per debit invoice holds all of its sub-invoices and is added straight
        // after that invoice's section.
        CreditInvoiceAdapter adapter = new CreditInvoiceAdapter(getActivity(), debitInvoice.getSubInvoices(), listener);
        mergeAdapter.addAdapter(adapter);
	}

    @Override
    public void loadNextResultPage() {
        // Uses the offset advanced by the previous success, so each call requests the following
        // page.
        fetchData();
    }
}
