package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.service.ResultListener;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.adapter.ListAdapter;
import com.eldevex.jumboclient.application.ui.adapter.MergePageListAdapter;
import com.eldevex.jumboclient.application.ui.resulthandler.VisibleFragmentResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboMergeOrderHistoryPagingAdapterContentState;
import com.eldevex.jumboclient.application.ui.views.contentstate.OrderHistoryMergePageListAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.myjumbo.history.OrderHistoryListCancelledAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.myjumbo.history.OrderHistoryListClosedCancelledHeaderAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.myjumbo.history.OrderHistoryListCompletedAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.myjumbo.history.OrderHistoryListOngoingAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.myjumbo.history.OrderHistoryListOngoingHeaderAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.myjumbo.history.OrderHistoryListOpenAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.myjumbo.history.OrderHistoryListOpenHeaderAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.myjumbo.history.OrderHistoryListReadyToDeliverAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.myjumbo.history.OrderHistoryListReadyToDeliverHeaderAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.myjumbo.history.OrderHistoryListReadyToPickupAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.myjumbo.history.OrderHistoryListReadyToPickupHeaderAdapter;
import com.obdalio.basketlegacy.classwiring.ecommerce.EComClassWiring;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderResult;
import com.obdalio.services.order.dto.Order;
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderPageInfo;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the order history as groups of orders by status, each with a header row, loaded a page at
 * a time (pages of 10 from offset 0) through one merge adapter.
 */
public class OrderHistoryListFragment extends BaseAnalyticsFragment implements
                                                                    MergePageListAdapter.PageListAdapterListener {


    public interface IOrderHistoryListFragment{

        /**
         * Handle a selected order
         * @param id - ID of order
         * @param status - Order status
         */
        public void onOrderClicked(String id, Order.OrderStatus status);
    }


    /**
     * Always the host activity, set in onAttach, which fails if the activity does not implement
     * the interface.
     */
    private IOrderHistoryListFragment mListener;
    //Main fragment list view
    private ListView list;
    //Content state view
    private JumboContentStateInterface contentStateView;
    //Merge list adapter
    private OrderHistoryMergePageListAdapter mergeAdapter;
    //Next page information
    private final OrderPageInfo pageInfo = new OrderPageInfo(0, 10);

    public OrderHistoryListFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than onCreateView, so the same merge adapter is reattached
        // when the view is recreated.
        mergeAdapter = new OrderHistoryMergePageListAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_history_list_fragment, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        contentStateView = new JumboMergeOrderHistoryPagingAdapterContentState(
                (JumboContentStateInterface) view.findViewById(R.id.order_history_content_state), mergeAdapter);
        // Retrying from the content state view requests the page at the current offset again. A
        // failed fetch leaves the offset unchanged, so the same page is requested.
        contentStateView.setContentListener(this::fetchData);
        list = view.findViewById(R.id.order_history_list);
        list.setAdapter(mergeAdapter);
        //Initialise page information
        pageInfo.setOffset(0);
    }


    @Override
    public void onResume(){
        super.onResume();
        // Every resume discards the loaded pages and reloads from offset 0, so statuses changed
        // elsewhere show up on return.
        resetData();
    }

    /**
     * Reset the data
     */
    private void resetData(){
        //Clear out data
        mergeAdapter.clearData();
        // totalHeaders is reset just below. Both must go back to zero together, or the next total
        // count includes header rows that are no longer in the list.
        mergeAdapter.setTotalResultCount(0);
        //Set total headers to 0
        totalHeaders = 0;
        //Set the page informtion
        pageInfo.setOffset(0);
        // Set previous status and sub-adapter to null
        previousStatus = null;
        // With no current sub adapter, the first order after a reset always starts a new group.
        // The closed-group check below also treats null as "not closed", so it adds the header.
        subAdapter = null;
        //Notify the adapter of the data change
        mergeAdapter.notifyDataSetChanged();
        //Fetch data for the order history list
        fetchData();
    }

    /**
     * Load the next result Page
     */
    @Override
    public void loadNextResultPage() {
        // Called by the merge adapter only after onSuccess has registered this fragment as its
        // next-page listener.
        fetchData();
    }

    //Last order status added
    private Order.OrderStatus previousStatus = null;
    //Sub adapter receiving orders.
    private ListAdapter<Order> subAdapter = null;


    /**
     * Number of header rows added so far. It is added to the server's order total so the adapter's
     * count covers header rows, e.g. 25 orders in 3 groups gives 28.
     */
    private int totalHeaders = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Rethrown with a message naming the host, so a host missing the interface fails at
            // attach time.
            mListener = (IOrderHistoryListFragment) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement IOrderHistoryListFragment");
        }
    }



    /**
     * Get the next page of order history data
     */
    private void fetchData(){
        //Set Busy state
        contentStateView.setBusyState();
        //Get next page of order history data
        EComClassWiring.getClassFactory().getEComManager()
                .getOrderHistory(pageInfo, new VisibleFragmentResultHandler<>(this,new ResultListener<OrderResult>() {
            @Override
            public void onSuccess(OrderResult result) {
                //If there are no orders in the order history show empty state
                if(result.getOrders().getData().size() == 0 && mergeAdapter.getCount() == 0){
                    contentStateView.setEmptyState(
                            OrderHistoryListFragment.this.getString(R.string.orders_label_emptyState),
                            R.drawable.order_history_empty_state
                    );
                }else {
                    //Set the content state
                    contentStateView.setContentState();
                    //For every order add to the adapter
                    for(Order order : result.getOrders().getData()){
                        //If there is a state change process this
                        if(order.getStatus() != previousStatus){
                            // A new group starts whenever the status differs from the previous
                            // order, including one on an earlier page. A group that runs across
                            // pages keeps its sub adapter and gets no second header. A status that
                            // returns after another one gets a second header.
                            if(order.getStatus() == Order.OrderStatus.PROCESSING){
                                //Increment total headers
                                totalHeaders++;
                                //Add the ONGOING header
                                mergeAdapter.addAdapter(new OrderHistoryListOngoingHeaderAdapter(getActivity()));
                                //Create new sub adapter
                                subAdapter = new OrderHistoryListOngoingAdapter(getActivity(),mListener);
                                //Add order to sub adapter
                                addOrderToSubAdapter(order);
                                //Add new sub adapter
                                mergeAdapter.addAdapter(subAdapter);
                            }else if(order.getStatus() == Order.OrderStatus.READY_TO_PICKUP){
                                //Increment total headers
                                totalHeaders++;
                                //Add the READY_TO_PICKUP header
                                mergeAdapter.addAdapter(new OrderHistoryListReadyToPickupHeaderAdapter(getActivity()));
                                //Create new Sub adapter
                                subAdapter = new OrderHistoryListReadyToPickupAdapter(getActivity(),mListener);
                                //Add order to sub adapter
                                addOrderToSubAdapter(order);
                                //Add new sub adapter
                                mergeAdapter.addAdapter(subAdapter);
                            }else if(order.getStatus() == Order.OrderStatus.READY_TO_DELIVER){
                                //Increment total headers
                                totalHeaders++;
                                //Add the READY_TO_DELIVER header
                                mergeAdapter.addAdapter(new OrderHistoryListReadyToDeliverHeaderAdapter(getActivity()));
                                //Create new Sub adapter
                                subAdapter = new OrderHistoryListReadyToDeliverAdapter(getActivity(),mListener);
                                //Add order to sub adapter
                                addOrderToSubAdapter(order);
                                //Add new sub adapter
                                mergeAdapter.addAdapter(subAdapter);
                            }else if(order.getStatus() == Order.OrderStatus.OPEN){
                                //Increment total headers
                                totalHeaders++;
                                //Add the OPEN header
                                mergeAdapter.addAdapter(new OrderHistoryListOpenHeaderAdapter(getActivity()));
                                //Create new Sub adapter
                                subAdapter = new OrderHistoryListOpenAdapter(getActivity(),mListener);
                                //Add order to sub adapter
                                addOrderToSubAdapter(order);
                                //Add new sub adapter
                                mergeAdapter.addAdapter(subAdapter);
                            }else if(order.getStatus() == Order.OrderStatus.CANCELLED
                                    || order.getStatus() == Order.OrderStatus.COMPLETED){
                                //Increment total headers
                                if(!(subAdapter instanceof OrderHistoryListCancelledAdapter) && !(subAdapter instanceof OrderHistoryListCompletedAdapter)){
                                    // CANCELLED and COMPLETED share one header. Switching between
                                    // them creates a new sub adapter but no new header, as long as
                                    // the previous sub adapter was one of these two.
                                    totalHeaders++;
                                    //Add the closed/cancelled header
                                    mergeAdapter.addAdapter(new OrderHistoryListClosedCancelledHeaderAdapter(getActivity()));
                                }

                                //Create new Sub adapter
                                if(order.getStatus() == Order.OrderStatus.CANCELLED){
                                    subAdapter = new OrderHistoryListCancelledAdapter(getActivity(),mListener);
                                    //Add new sub adapter
                                    mergeAdapter.addAdapter(subAdapter);
                                    //Add order to sub adapter
                                    addOrderToSubAdapter(order);
                                }else {
                                    subAdapter = new OrderHistoryListCompletedAdapter(getActivity(),mListener);
                                    //Add new sub adapter
                                    mergeAdapter.addAdapter(subAdapter);
                                    //Add order to sub adapter
                                    addOrderToSubAdapter(order);
                                }

                            }
                            //Set previous status to the current status
                            previousStatus = order.getStatus();
                        }else{
                            //Add order to sub adapter
                            addOrderToSubAdapter(order);
                        }
                    }
                    //Update Page Information
                    pageInfo.setOffset(result.getOrders().getOffset()+result.getOrders().getData().size());
                    //Set the next page listener
                    mergeAdapter.setNextPageListener(OrderHistoryListFragment.this);
                    //Calculate the total result count
                    mergeAdapter.setTotalResultCount(result.getOrders().getTotal()+totalHeaders);
                    //On Page Success
                    mergeAdapter.onPageSuccess();
                    //Notify that the data has changed
                    mergeAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onFailure(CafException ex) {
                // The offset and the groups are untouched, so retrying resumes where the last
                // successful page ended.
                contentStateView.setErrorState(ex);
            }
        }));
    }

    /**
     * Add order to sub adapater
     * @param order - Order to add
     */
    private void addOrderToSubAdapter(Order order){
        //Get the data within the list adapater
        List<Order> orderList = subAdapter.getList();
        //If the orderList is null instantiate it
        if(orderList == null) orderList = new ArrayList<>();
        //Add the order to the list
        orderList.add(order);
        //Update the list adapter with the new order
        subAdapter.setList(orderList);
    }
}
