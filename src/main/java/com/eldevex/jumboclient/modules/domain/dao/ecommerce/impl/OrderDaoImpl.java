/*
 * Talks to the order and basket endpoints of a remote API and keeps one home-delivery time slot in
 * local storage. Each public operation wraps a private blocking method in a CafTask and passes it
 * to executeTask, inherited from ThreadingManager, which reports the value or CafException to the
 * caller's CafTaskResultHandler. The private methods build a request with httpConnectionService,
 * attach Gson serializers for the response and any body, and return the parsed result of
 * doRequest. Booking a home-delivery slot saves it through fileHandler, and the later checkout and
 * voucher calls read it back to attach the delivery address to the returned order. Operations that
 * change orders or bookings notify the registered EComManagerListener observers after the caller's
 * own handler has run.
 */
package com.eldevex.jumboclient.modules.domain.dao.ecommerce.impl;

import android.content.Context;
import android.text.TextUtils;

import com.eldevex.framework.icehttpconnection.HttpMethod;
import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.framework.icehttpconnection.IceRequestBuilder;
import com.eldevex.framework.icehttpconnection.impl.serializer.GsonInputSerializer;
import com.eldevex.framework.icehttpconnection.impl.serializer.GsonOutputSerializer;
import com.eldevex.framework.parsing.gson.BaseGSonParser;
import com.eldevex.framework.parsing.gson.GSonSerializer;
import com.obdalio.base.data.InfoItem;
import com.eldevex.framework.caf.filehandler.CafSerializedFileHandler;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.eldevex.framework.caf.threading.ArrayListObservable;
import com.eldevex.framework.caf.threading.Notifier;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.OrderDao;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.parser.ShoppingListDraftOrderGSonBuilder;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.request.OrderDetailsRequest;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.result.InvoicesResult;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.result.OrderDetailsResult;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.result.OrderResult;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.result.ShoppingListDraftOrderResult;
import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.serializer.OfflineShoppingListGsonBuilder;
import com.eldevex.jumboclient.modules.domain.data.ecommerce.DeliveryAddressInfo;
import com.eldevex.jumboclient.modules.domain.data.ecommerce.HomeDeliveryTimeSlot;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.eldevex.jumboclient.modules.domain.data.ecommerce.OrderProduct;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;
import com.eldevex.jumboclient.modules.manager.OrderPageInfo;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.EComManagerListener;

import java.util.List;

/**
 * Serves as the OrderDao and also as the observable that listeners register with; executeTask
 * comes from the ThreadingManager base class.
 */
public class OrderDaoImpl extends ThreadingManager implements OrderDao {

    /**
     * Builds and sends every request in this class. A CafException from doRequest propagates out
     * of the task's execute method unchanged.
     */
    private final HttpConnectionService<CafException> httpConnectionService;

    /**
     * Holds the listeners added through addObserver; notifyOrdersChanged and
     * notifyPickupPointChanged fan out through it.
     */
    private final ArrayListObservable<EComManagerListener> observable = new ArrayListObservable<EComManagerListener>();

    public static final String INVOICES = "/v2/users/me/invoices";

    /**
     * Base of the order list, with no trailing slash, so callers insert "/" before an id, and
     * cancelOrder appends CANCEL after the id.
     */
    private static final String ME_ORDERS = "/v2/users/me/orders";

    /**
     * Ends with a slash so an order id can be appended directly: ORDER_DETAILS + "A1" gives
     * /v2/users/me/orders/A1, the same path updateOrder builds as ME_ORDERS + "/" + id.
     */
    private static final String ORDER_DETAILS = "/v2/users/me/orders/";

    private static final String METHOD_CREATE_DRAFT_ORDER_SL = "/v2/users/me/orders/purchase";

    /**
     * Shared by bookTimeSlot and bookHomeDeliveryTimeSlot; both POST a JsonID body here.
     */
    public static final String TIMESLOT = "/v2/basket/timeslot";

    /**
     * Suffix only, placed after an order id: ME_ORDERS + "/" + "7" + CANCEL reads
     * /v2/users/me/orders/7/cancel.
     */
    public static final String CANCEL = "/cancel";

    /**
     * A GET here returns the current basket as an OrderDetailsResult in getCurrentCheckoutOrder.
     */
    public static final String CHECKOUT = "/v2/basket/checkout";

    /**
     * ADD_VOUCHER takes the code in a POST body, while REMOVE_VOUCHER carries it in the path after
     * its trailing slash.
     */
    public static final String ADD_VOUCHER = "/v2/basket/coupon";

    public static final String REMOVE_VOUCHER = "/v2/basket/coupon/";

    /**
     * Name of the file that fileHandler writes the booked home-delivery slot to and reads it from.
     */
    public static final String HOMEDELIVERY_JSON_FILENAME = "homedelivery.json";

    /**
     * Persists a HomeDeliveryTimeSlot as Gson. Only saveHomeDeliveryTimeslot writes it, and only
     * getReservedHomeDeliveryTimeSlot reads it.
     */
    private CafSerializedFileHandler<HomeDeliveryTimeSlot> fileHandler;

    public OrderDaoImpl(Context context,
            HttpConnectionService<CafException> httpConnectionService) {
        this.httpConnectionService = httpConnectionService;
        // The context is used only to build the file handler and is not kept as a field.
        this.fileHandler = new CafSerializedFileHandler<HomeDeliveryTimeSlot>(context,
                HOMEDELIVERY_JSON_FILENAME,
                new GSonSerializer<HomeDeliveryTimeSlot>(
                        new BaseGSonParser<HomeDeliveryTimeSlot>(HomeDeliveryTimeSlot.class)));
    }

    @Override
    public void getOrderHistory(final OrderPageInfo page,
            CafTaskResultHandler<OrderResult> resultHandler) {
        // The task body calls the private overload, which performs the blocking request; page is
        // captured by reference and read only when the task executes.
        CafTask<OrderResult> getOrderList = new CafTask<OrderResult>() {

            @Override
            public OrderResult execute() throws CafException {
                return getOrderHistory(page);
            }
        };
        executeTask(getOrderList, resultHandler);
    }

    /**
     * Builds GET /v2/users/me/orders with optional paging and status filters; a value of -1 drops
     * its parameter.
     */
    private OrderResult getOrderHistory(OrderPageInfo page) throws CafException {
        IceRequestBuilder<OrderResult, CafException> requestBuilder = httpConnectionService
                .createRequestBuilder()
                .setInputSerializer(
                        new GsonInputSerializer<OrderResult>(new BaseGSonParser<OrderResult>(
                                OrderResult.class)))
                .setMethod(HttpMethod.GET)
                .appendEncodedPath(ME_ORDERS);
        // Example: offset 20 and page size 10 add offset=20 and count=10; offset -1 with page size
        // 10 sends only count=10.
        if (page.getOffset() != -1) {
            requestBuilder.appendQueryParameter("offset", Integer.toString(page.getOffset()));
        }
        if (page.getPageSize() != -1) {
            requestBuilder.appendQueryParameter("count", Integer.toString(page.getPageSize()));
        }
        // TextUtils.isEmpty treats null and "" alike, so either one sends no status filter.
        if (!TextUtils.isEmpty(page.getStatus())) requestBuilder.appendQueryParameter("status",
                page.getStatus());
        return httpConnectionService.doRequest(requestBuilder);
    }

    @Override
    public void getRelevantOrder(CafTaskResultHandler<OrderResult> resultHandler) {
        CafTask<OrderResult> getOrderList = new CafTask<OrderResult>() {

            @Override
            public OrderResult execute() throws CafException {
                return getRelevantOrder();
            }
        };
        executeTask(getOrderList, resultHandler);
    }

    /**
     * Uses the same list endpoint with relevant=true and sends no paging or status parameters.
     */
    private OrderResult getRelevantOrder() throws CafException {
        IceRequestBuilder<OrderResult, CafException> requestBuilder = httpConnectionService
                .createRequestBuilder()
                .setInputSerializer(
                        new GsonInputSerializer<OrderResult>(new BaseGSonParser<OrderResult>(
                                OrderResult.class)))
                .setMethod(HttpMethod.GET)
                .appendEncodedPath(ME_ORDERS)
                .appendQueryParameter("relevant", "true");
        return httpConnectionService.doRequest(requestBuilder);
    }

    @Override
    public void getOrderDetails(final String orderId,
            CafTaskResultHandler<OrderDetailsResult> resultHandler) {
        CafTask<OrderDetailsResult> getOrderDetails = new CafTask<OrderDetailsResult>() {

            @Override
            public OrderDetailsResult execute() throws CafException {
                return getOrderDetails(orderId);
            }
        };
        executeTask(getOrderDetails, resultHandler);
    }

    /**
     * orderId is appended as it is after the trailing slash of ORDER_DETAILS; a null id would
     * append the text "null".
     */
    private OrderDetailsResult getOrderDetails(String orderId) throws CafException {
        IceRequestBuilder<OrderDetailsResult, CafException> requestBuilder = httpConnectionService
                .createRequestBuilder()
                .setInputSerializer(
                        new GsonInputSerializer<OrderDetailsResult>(
                                new BaseGSonParser<OrderDetailsResult>(
                                        OrderDetailsResult.class)))
                .setMethod(HttpMethod.GET)
                .appendEncodedPath(ORDER_DETAILS + orderId);
        return httpConnectionService.doRequest(requestBuilder);
    }

    /**
     * The context parameter is not read; the task relies on fileHandler, which already holds its
     * own context.
     */
    @Override
    public void getCurrentCheckoutOrder(Context context,
            CafTaskResultHandler<OrderDetailsResult> resultHandler) {
        CafTask<OrderDetailsResult> getCheckoutList = new CafTask<OrderDetailsResult>() {
            @Override
            public OrderDetailsResult execute() throws CafException {
                return getCurrentCheckoutOrder();
            }
        };
        executeTask(getCheckoutList, resultHandler);
    }

    /**
     * Fetches the checkout basket and, for home-delivery orders, requires a matching saved slot so
     * that it can restore the delivery address.
     */
    private OrderDetailsResult getCurrentCheckoutOrder() throws CafException {
        IceRequestBuilder<OrderDetailsResult, CafException> requestBuilder = httpConnectionService
                .createRequestBuilder()
                .setInputSerializer(
                        new GsonInputSerializer<OrderDetailsResult>(new BaseGSonParser<OrderDetailsResult>(
                                OrderDetailsResult.class)))
                .setMethod(HttpMethod.GET)
                .appendEncodedPath(CHECKOUT);

        OrderDetailsResult orderDetailsResult = httpConnectionService
                .doRequest(requestBuilder);
        // Orders of any other type are returned exactly as parsed; only DELIVERY orders go through
        // the saved-slot check.
        if (Order.OrderType.DELIVERY == orderDetailsResult.getOrder().getType()) {
            HomeDeliveryTimeSlot homeDeliveryTimeSlot = getReservedHomeDeliveryTimeSlot();
            // With no saved slot the delivery address cannot be restored, so the call fails with a
            // CLIENT CafException, code 0, instead of returning an order without delivery data.
            if (null == homeDeliveryTimeSlot) {
                throw new CafException(IceException.IceExceptionType.CLIENT, 0);
            } else {
                // The saved slot must be the one the basket is booked on: its timeSlotId is
                // compared with the order's pickup bookingId. For example, a saved slot "S1"
                // against booking "S2" fails the same way as a missing file.
                if (!homeDeliveryTimeSlot.getTimeSlotId().equals(
                        orderDetailsResult.getOrder().getPickup().getBookingId())) {
                    throw new CafException(IceException.IceExceptionType.CLIENT, 0);
                } else {
                    // On a match, a new Delivery holding the saved address is set on the parsed
                    // order, in place of whatever delivery it carried.
                    Order.Delivery delivery = new Order.Delivery();
                    delivery.setAddress(homeDeliveryTimeSlot.getHomeDeliveryAddress());
                    orderDetailsResult.getOrder().setDelivery(delivery);
                }
            }
        }
        return orderDetailsResult;
    }

    @Override
    public void getInvoices(final OrderPageInfo page,
            final CafTaskResultHandler<InvoicesResult> resultHandler) {

        CafTask<InvoicesResult> getInvoiceList = new CafTask<InvoicesResult>() {
            @Override
            public InvoicesResult execute() throws CafException {
                return getInvoices(page);
            }
        };
        // Unlike most wrappers here, the caller's handler is wrapped, but both callbacks only
        // forward, so no observer is notified.
        executeTask(getInvoiceList, new CafTaskResultHandler<InvoicesResult>() {
            @Override
            public void onTaskSuccess(InvoicesResult result) {
                resultHandler.onTaskSuccess(result);
            }

            @Override
            public void onTaskFailed(CafException exception) {
                resultHandler.onTaskFailed(exception);
            }
        });
    }

    /**
     * Follows the same paging rule as getOrderHistory against the invoices path: -1 omits offset
     * or count, and there is no status filter.
     */
    private InvoicesResult getInvoices(OrderPageInfo page) throws CafException {
        IceRequestBuilder<InvoicesResult, CafException> requestBuilder = httpConnectionService
                .createRequestBuilder()
                .setInputSerializer(
                        new GsonInputSerializer<InvoicesResult>(
                                new BaseGSonParser<InvoicesResult>(
                                        InvoicesResult.class)))
                .setMethod(HttpMethod.GET)
                .appendEncodedPath(INVOICES);
        if (page.getOffset() != -1) {
            requestBuilder.appendQueryParameter("offset", Integer.toString(page.getOffset()));
        }
        if (page.getPageSize() != -1) {
            requestBuilder.appendQueryParameter("count", Integer.toString(page.getPageSize()));
        }
        return httpConnectionService.doRequest(requestBuilder);
    }

    @Override
    public void createDraftOrder(final Address deliveryAddress,
            final CafTaskResultHandler<ShoppingListDraftOrderResult> resultHandler) {
        CafTask<ShoppingListDraftOrderResult> createDraftOrder = new CafTask<ShoppingListDraftOrderResult>() {
            @Override
            public ShoppingListDraftOrderResult execute() throws CafException {
                return placeOrder(deliveryAddress);
            }
        };
        // Success notifies onOrdersChanged after the caller's onTaskSuccess has run; failure sends
        // no notification.
        executeTask(createDraftOrder, new CafTaskResultHandler<ShoppingListDraftOrderResult>() {

            @Override
            public void onTaskSuccess(ShoppingListDraftOrderResult orderDetailsResult) {
                resultHandler.onTaskSuccess(orderDetailsResult);
                notifyOrdersChanged();
            }

            @Override
            public void onTaskFailed(CafException exception) {
                resultHandler.onTaskFailed(exception);
            }
        });
    }

    /**
     * POSTs to the purchase path and parses the reply with ShoppingListDraftOrderGSonBuilder
     * instead of a plain BaseGSonParser.
     */
    private ShoppingListDraftOrderResult placeOrder(Address deliveryAddress) throws CafException {
        ShoppingListDraftOrderGSonBuilder shoppingListDraftOrderGSonBuilder = new ShoppingListDraftOrderGSonBuilder(
                new OfflineShoppingListGsonBuilder());

        IceRequestBuilder<ShoppingListDraftOrderResult, CafException> requestBuilder = httpConnectionService
                .createRequestBuilder()
                .setInputSerializer(
                        new GsonInputSerializer<ShoppingListDraftOrderResult>(
                                shoppingListDraftOrderGSonBuilder))
                .setMethod(HttpMethod.POST)
                .appendEncodedPath(
                        METHOD_CREATE_DRAFT_ORDER_SL);
        // The body is always a DeliveryAddressInfo. With a null address it is sent with no
        // delivery address set; otherwise it carries the address wrapped in an InfoItem.
        DeliveryAddressInfo deliveryAddressInfo = new DeliveryAddressInfo();

        if (deliveryAddress != null) {
            InfoItem<Address> address = new InfoItem<Address>();
            address.setData(deliveryAddress);
            deliveryAddressInfo.setDeliveryAddress(address);
            requestBuilder.setOutputSerializer(new GsonOutputSerializer<DeliveryAddressInfo>(
                    new BaseGSonParser<DeliveryAddressInfo>(DeliveryAddressInfo.class),
                    deliveryAddressInfo));
        } else {
            requestBuilder.setOutputSerializer(new GsonOutputSerializer<DeliveryAddressInfo>(
                    new BaseGSonParser<DeliveryAddressInfo>(DeliveryAddressInfo.class),
                    deliveryAddressInfo));
        }

        return httpConnectionService.doRequest(requestBuilder);
    }

    public void addVoucherCodeToBasket(final String voucher,
            CafTaskResultHandler<OrderDetailsResult> resultHandler) {

        // No observer notification follows, unlike updateOrder; only the caller's handler sees the
        // updated basket.
        CafTask<OrderDetailsResult> sumTask = new CafTask<OrderDetailsResult>() {
            @Override
            public OrderDetailsResult execute() throws CafException {
                return addVoucherCodeToBasket(voucher);
            }
        };
        executeTask(sumTask, resultHandler);
    }

    /**
     * POSTs the code wrapped in a CouponCode to ADD_VOUCHER and returns the updated order.
     */
    private OrderDetailsResult addVoucherCodeToBasket(String voucher)
            throws CafException {
        CouponCode voucherCode = new CouponCode(voucher);

        IceRequestBuilder<OrderDetailsResult, CafException> requestBuilder = httpConnectionService
                .createRequestBuilder()
                .setInputSerializer(
                        new GsonInputSerializer<OrderDetailsResult>(
                                new BaseGSonParser<OrderDetailsResult>(
                                        OrderDetailsResult.class)))

                .setOutputSerializer(
                        new GsonOutputSerializer<CouponCode>(
                                new BaseGSonParser<CouponCode>(
                                        CouponCode.class),
                                voucherCode))
                .setMethod(HttpMethod.POST)
                .appendEncodedPath(ADD_VOUCHER);

        OrderDetailsResult orderDetailsResult = httpConnectionService
                .doRequest(requestBuilder);
        // Reattaches the saved home-delivery address as getCurrentCheckoutOrder does, but a
        // missing slot is tolerated and the timeSlotId is not compared with the booking, so the
        // result is returned either way.
        if (Order.OrderType.DELIVERY == orderDetailsResult.getOrder().getType()) {
            HomeDeliveryTimeSlot homeDeliveryTimeSlot = getReservedHomeDeliveryTimeSlot();
            if (homeDeliveryTimeSlot != null) {
                Order.Delivery delivery = new Order.Delivery();
                delivery.setAddress(homeDeliveryTimeSlot.getHomeDeliveryAddress());
                orderDetailsResult.getOrder().setDelivery(delivery);
            }
        }
        return orderDetailsResult;
    }

    public void removeVoucherCodeFromBasket(final String voucher,
            CafTaskResultHandler<OrderDetailsResult> resultHandler) {

        CafTask<OrderDetailsResult> sumTask = new CafTask<OrderDetailsResult>() {
            @Override
            public OrderDetailsResult execute() throws CafException {
                return removeVoucherCodeFromBasket(voucher);
            }
        };
        executeTask(sumTask, resultHandler);
    }

    /**
     * The code travels only in the path: REMOVE_VOUCHER + "ABC" becomes DELETE
     * /v2/basket/coupon/ABC, and no body serializer is set.
     */
    private OrderDetailsResult removeVoucherCodeFromBasket(String voucher)
            throws CafException {
        CouponCode voucherCode = new CouponCode(voucher);

        IceRequestBuilder<OrderDetailsResult, CafException> requestBuilder = httpConnectionService
                .createRequestBuilder()
                .setInputSerializer(
                        new GsonInputSerializer<OrderDetailsResult>(
                                new BaseGSonParser<OrderDetailsResult>(
                                        OrderDetailsResult.class)))
                .setMethod(HttpMethod.DELETE)
                .appendEncodedPath(REMOVE_VOUCHER + voucher);

        OrderDetailsResult orderDetailsResult = httpConnectionService
                .doRequest(requestBuilder);
        // Applies the same lenient reattachment of the saved delivery address as
        // addVoucherCodeToBasket.
        if (Order.OrderType.DELIVERY == orderDetailsResult.getOrder().getType()) {
            HomeDeliveryTimeSlot homeDeliveryTimeSlot = getReservedHomeDeliveryTimeSlot();
            if (homeDeliveryTimeSlot != null) {
                Order.Delivery delivery = new Order.Delivery();
                delivery.setAddress(homeDeliveryTimeSlot.getHomeDeliveryAddress());
                orderDetailsResult.getOrder().setDelivery(delivery);
            }
        }
        return orderDetailsResult;
    }

    @Override
    public void updateOrder(final Order order, final String addVoucher, final String removeVoucher,
            final String bookingId,
            final Address hDAddress,
            final CafTaskResultHandler<OrderDetailsResult> resultHandler) {
        CafTask<OrderDetailsResult> getCheckoutList = new CafTask<OrderDetailsResult>() {
            @Override
            public OrderDetailsResult execute() throws CafException {
                return updateOrder(order, addVoucher, removeVoucher, bookingId, hDAddress);
            }
        };

        // Commits the change with PUT and notifies onOrdersChanged on success; updateOrderPreview
        // takes the same arguments but POSTs and sends no notification.
        executeTask(getCheckoutList, new CafTaskResultHandler<OrderDetailsResult>() {

            @Override
            public void onTaskSuccess(OrderDetailsResult orderDetailsResult) {
                resultHandler.onTaskSuccess(orderDetailsResult);
                notifyOrdersChanged();
            }

            @Override
            public void onTaskFailed(CafException exception) {
                resultHandler.onTaskFailed(exception);

            }
        });
    }

    @Override
    public void updateOrderPreview(final Order order, final String addVoucher,
            final String removeVoucher,
            final String bookingId, final Address hDAddress,
            final CafTaskResultHandler<OrderDetailsResult> resultHandler) {
        CafTask<OrderDetailsResult> getCheckoutList = new CafTask<OrderDetailsResult>() {
            @Override
            public OrderDetailsResult execute() throws CafException {
                return updatePreviewOrder(order, addVoucher, removeVoucher, bookingId, hDAddress);
            }
        };

        // Only forwards to the caller, so listeners are not told about a preview.
        executeTask(getCheckoutList, new CafTaskResultHandler<OrderDetailsResult>() {

            @Override
            public void onTaskSuccess(OrderDetailsResult orderDetailsResult) {
                resultHandler.onTaskSuccess(orderDetailsResult);
            }

            @Override
            public void onTaskFailed(CafException exception) {
                resultHandler.onTaskFailed(exception);

            }
        });
    }

    /**
     * Builds an OrderDetailsRequest holding only the optional fields that are non-null, always
     * adds the order's products, and POSTs it to the order's own path. Unlike updateOrder, it
     * never sends the basket id.
     */
    private OrderDetailsResult updatePreviewOrder(Order order, String addVoucher,
            String removeVoucher, String bookingId,
            Address hDAddress) throws CafException {
        OrderDetailsRequest orderDetailsRequest = new OrderDetailsRequest();
        if (addVoucher != null) {
            orderDetailsRequest.setAddVoucher(addVoucher);
        }
        if (removeVoucher != null) {
            orderDetailsRequest.setRemoveVoucher(removeVoucher);
        }
        if (bookingId != null) {
            orderDetailsRequest.setBookingId(bookingId);
        }
        // The address is wrapped in an InfoItem, the same envelope placeOrder uses inside
        // DeliveryAddressInfo.
        if (hDAddress != null) {
            InfoItem<Address> infoAddress = new InfoItem<Address>();
            infoAddress.setData(hDAddress);
            orderDetailsRequest.setDeliveryAddress(infoAddress);
        }
        // Products are always sent, because no check guards them; a null list is passed into the
        // InfoItem as it is.
        InfoItem<List<OrderProduct>> infoItemProducts = new InfoItem<List<OrderProduct>>();
        infoItemProducts.setData(order.getOrderProducts());
        orderDetailsRequest.setOrderProducts(infoItemProducts);

        // The path is ME_ORDERS + "/" + id, so order id 42 gives /v2/users/me/orders/42.
        IceRequestBuilder<OrderDetailsResult, CafException> requestBuilder = httpConnectionService
                .createRequestBuilder()
                .setInputSerializer(
                        new GsonInputSerializer<OrderDetailsResult>(
                                new BaseGSonParser<OrderDetailsResult>(
                                        OrderDetailsResult.class)))
                .setOutputSerializer(new GsonOutputSerializer<OrderDetailsRequest>(
                        new BaseGSonParser<OrderDetailsRequest>(OrderDetailsRequest.class),
                        orderDetailsRequest))
                .setMethod(HttpMethod.POST)
                .appendEncodedPath(ME_ORDERS + "/" + order.getId());
        OrderDetailsResult orderDetailsResult = httpConnectionService
                .doRequest(requestBuilder);

        return orderDetailsResult;
    }

    /**
     * Sends the same request body as updatePreviewOrder, plus the basket id when present, with PUT
     * to the same path.
     */
    private OrderDetailsResult updateOrder(Order order, String addVoucher,
            String removeVoucher, String bookingId,
            Address hDAddress) throws CafException {
        OrderDetailsRequest orderDetailsRequest = new OrderDetailsRequest();

        InfoItem<List<OrderProduct>> infoItemProducts = new InfoItem<List<OrderProduct>>();
        infoItemProducts.setData(order.getOrderProducts());
        orderDetailsRequest.setOrderProducts(infoItemProducts);

        if (addVoucher != null) {
            orderDetailsRequest.setAddVoucher(addVoucher);
        }
        if (removeVoucher != null) {
            orderDetailsRequest.setRemoveVoucher(removeVoucher);
        }
        if (bookingId != null) {
            orderDetailsRequest.setBookingId(bookingId);
        }
        if (hDAddress != null) {
            InfoItem<Address> infoAddress = new InfoItem<Address>();
            infoAddress.setData(hDAddress);
            orderDetailsRequest.setDeliveryAddress(infoAddress);
        }
        // basketId is left unset when the order has none, so the body carries no basket id in that
        // case.
        if (order.getBasketId() != null) {
            orderDetailsRequest.setBasketId(order.getBasketId());
        }

        IceRequestBuilder<OrderDetailsResult, CafException> requestBuilder = httpConnectionService
                .createRequestBuilder()
                .setInputSerializer(
                        new GsonInputSerializer<OrderDetailsResult>(
                                new BaseGSonParser<OrderDetailsResult>(
                                        OrderDetailsResult.class)))
                .setOutputSerializer(new GsonOutputSerializer<OrderDetailsRequest>(
                        new BaseGSonParser<OrderDetailsRequest>(OrderDetailsRequest.class),
                        orderDetailsRequest))
                .setMethod(HttpMethod.PUT)
                .appendEncodedPath(ME_ORDERS + "/" + order.getId());
        return httpConnectionService
                .doRequest(requestBuilder);
    }

    @Override
    public void cancelOrder(final String orderId, final CafTaskResultHandler<Void> resultHandler) {
        CafTask<Void> cancelOrder = new CafTask<Void>() {
            @Override
            public Void execute() throws CafException {
                return cancelOrder(orderId);
            }
        };
        // Notifies onOrdersChanged only after a successful cancel, and only after the caller's
        // handler has run.
        executeTask(cancelOrder, new CafTaskResultHandler<Void>() {

            @Override
            public void onTaskSuccess(Void orderDetailsResult) {
                resultHandler.onTaskSuccess(orderDetailsResult);
                notifyOrdersChanged();

            }

            @Override
            public void onTaskFailed(CafException exception) {
                resultHandler.onTaskFailed(exception);
            }
        });
    }

    /**
     * Sends a PUT with no body to the order's cancel path; the reply is parsed as Void, so the
     * result carries no data.
     */
    private Void cancelOrder(String orderId) throws CafException {
        IceRequestBuilder<Void, CafException> requestBuilder = httpConnectionService
                .createRequestBuilder()
                .setInputSerializer(new GsonInputSerializer<Void>(new BaseGSonParser<Void>(
                        Void.class)))
                .setMethod(HttpMethod.PUT)
                .appendEncodedPath(ME_ORDERS + "/" + orderId + CANCEL);
        return httpConnectionService.doRequest(requestBuilder);
    }

    /**
     * Books a slot by id only; unlike bookHomeDeliveryTimeSlot it saves nothing locally. Success
     * fires onPickupPointChanged.
     */
    @Override
    public void bookTimeSlot(final String timeSlotId,boolean  isLoggedIn, final CafTaskResultHandler<OrderDetailsResult> resultHandler) {
        CafTask<OrderDetailsResult> findPickUpTimesTask = new CafTask<OrderDetailsResult>() {
            @Override
            public OrderDetailsResult execute() throws CafException {
                return bookTimeSlot(timeSlotId,isLoggedIn);
            }
        };
        executeTask(findPickUpTimesTask,
                new CafTaskResultHandler<OrderDetailsResult>() {

                    @Override
                    public void onTaskSuccess(OrderDetailsResult bookPickUpTimeSlotResult) {
                        resultHandler.onTaskSuccess(bookPickUpTimeSlotResult);
                        notifyPickupPointChanged();
                    }

                    @Override
                    public void onTaskFailed(CafException exception) {
                        resultHandler.onTaskFailed(exception);
                    }
                });

    }

    /**
     * The isLoggedIn flag is sent in JsonID's orderPreview field, next to the slot id.
     */
    private OrderDetailsResult bookTimeSlot(String timeSlotId, boolean isLoggedIn)  throws CafException {
        JsonID body = new JsonID(timeSlotId,isLoggedIn);
        IceRequestBuilder<OrderDetailsResult, CafException> requestBuilder = httpConnectionService
                .createRequestBuilder()
                .setInputSerializer(
                        new GsonInputSerializer<OrderDetailsResult>(
                                new BaseGSonParser<OrderDetailsResult>(
                                        OrderDetailsResult.class)))
                .setOutputSerializer(new GsonOutputSerializer<JsonID>(new BaseGSonParser<JsonID>(
                        JsonID.class), body))
                .setMethod(HttpMethod.POST)
                .appendEncodedPath(TIMESLOT);
        OrderDetailsResult orderDetailsResult= httpConnectionService.doRequest(requestBuilder);
        return orderDetailsResult;
    }


    /**
     * The context parameter is not read. Success fires onPickupPointChanged after the caller's
     * handler has run.
     */
    @Override
    public void bookHomeDeliveryTimeSlot(final Context context,
            final HomeDeliveryTimeSlot homeDeliveryTimeSlot,final boolean isLoggedIn,
            final CafTaskResultHandler<OrderDetailsResult> resultHandler) {
        CafTask<OrderDetailsResult> findPickUpTimesTask = new CafTask<OrderDetailsResult>() {
            @Override
            public OrderDetailsResult execute() throws CafException {
                return bookHomeDeliveryTimeSlot(homeDeliveryTimeSlot,isLoggedIn);
            }
        };
        executeTask(findPickUpTimesTask,
                new CafTaskResultHandler<OrderDetailsResult>() {

                    @Override
                    public void onTaskSuccess(OrderDetailsResult bookPickUpTimeSlotResult) {
                        resultHandler.onTaskSuccess(bookPickUpTimeSlotResult);
                        notifyPickupPointChanged();
                    }

                    @Override
                    public void onTaskFailed(CafException exception) {
                        resultHandler.onTaskFailed(exception);
                    }
                });
    }

    /**
     * Posts the slot id, then stores the whole slot locally and attaches its address to the order
     * as the Delivery.
     */
    private OrderDetailsResult bookHomeDeliveryTimeSlot(HomeDeliveryTimeSlot homeDeliveryTimeSlot,boolean isLoggedIn) throws CafException {
        JsonID body = new JsonID(homeDeliveryTimeSlot.getTimeSlotId(),isLoggedIn);
        IceRequestBuilder<OrderDetailsResult, CafException> requestBuilder = httpConnectionService
                .createRequestBuilder()
                .setInputSerializer(
                        new GsonInputSerializer<OrderDetailsResult>(
                                new BaseGSonParser<OrderDetailsResult>(
                                        OrderDetailsResult.class)))
                .setOutputSerializer(new GsonOutputSerializer<JsonID>(new BaseGSonParser<JsonID>(
                        JsonID.class), body))
                .setMethod(HttpMethod.POST)
                .appendEncodedPath(TIMESLOT);
        OrderDetailsResult orderDetailsResult=httpConnectionService.doRequest(requestBuilder);
        // Saving happens after doRequest, so a failed booking throws first and leaves the earlier
        // saved slot in place. A CafException from saving also fails this call, even after the
        // server request has succeeded.
        saveHomeDeliveryTimeslot(homeDeliveryTimeSlot);
        // Setting the delivery here lets the caller see the address at once, the same way later
        // reads restore it from the file.
        Order.Delivery delivery = new Order.Delivery();
        delivery.setAddress(homeDeliveryTimeSlot.getHomeDeliveryAddress());
        orderDetailsResult.getOrder().setDelivery(delivery);
        return orderDetailsResult;
    }

    private void saveHomeDeliveryTimeslot(HomeDeliveryTimeSlot homeDeliveryTimeSlot)
            throws CafException {
        fileHandler.saveData(homeDeliveryTimeSlot);
    }

    /**
     * Delivers the saved slot through the task handler; the result is null when no file exists.
     */
    @Override
    public void getReservedHomeDeliveryTimeSlot(final CafTaskResultHandler<HomeDeliveryTimeSlot> resultHandler) {
        CafTask<HomeDeliveryTimeSlot> getReservedHomeDeliveryTimeSlotTask = new CafTask<HomeDeliveryTimeSlot>() {
            @Override
            public HomeDeliveryTimeSlot execute() throws CafException {
                return getReservedHomeDeliveryTimeSlot();
            }
        };
        executeTask(getReservedHomeDeliveryTimeSlotTask, resultHandler);
    }

    /**
     * Returns null rather than throwing when nothing has been saved. Callers treat null
     * differently: getCurrentCheckoutOrder fails, while the voucher methods skip the address.
     */
    private HomeDeliveryTimeSlot getReservedHomeDeliveryTimeSlot() throws CafException {
        if (this.fileHandler.exists()) {
            HomeDeliveryTimeSlot homeDeliveryTimeSlot = this.fileHandler.loadData();
            return homeDeliveryTimeSlot;
        } else {
            return null;
        }
    }




    /**
     * Observer registration, notification and removal all delegate to the observable field.
     */
    @Override
    public void addObserver(EComManagerListener observer) {
        observable.addObserver(observer);
    }

    @Override
    public void notifyObservers(Notifier<EComManagerListener> notifier) {
        observable.notifyObservers(notifier);
    }

    @Override
    public void removeObserver(EComManagerListener observer) {
        observable.removeObserver(observer);
    }

    /**
     * Runs onOrdersChanged on every registered listener through notifyObservers; it is called on
     * the success paths of createDraftOrder, updateOrder and cancelOrder.
     */
    private void notifyOrdersChanged() {
        notifyObservers(new Notifier<EComManagerListener>() {
            @Override
            public void notify(EComManagerListener observer) {
                observer.onOrdersChanged();
            }
        });
    }

    /**
     * Called after either time-slot booking succeeds, to run onPickupPointChanged on each
     * listener.
     */
    private void notifyPickupPointChanged() {
        notifyObservers(new Notifier<EComManagerListener>() {
            @Override
            public void notify(EComManagerListener observer) {
                observer.onPickupPointChanged();
            }
        });
    }

    /**
     * Request body for adding a voucher; couponCode holds the code given to the constructor, and
     * its accessors are named after the field rather than using get and set.
     */
    private class CouponCode {

        String couponCode;

        public CouponCode(String code) {
            couponCode = code;
        }

        public String couponCode() {
            return couponCode;
        }

        public void couponCode(String code) {
            this.couponCode = code;
        }

    }

    /**
     * Request body for both time-slot bookings: id holds the slot id, and orderPreview holds the
     * isLoggedIn value passed in.
     */
    private class JsonID {

        String id;
        boolean orderPreview;

        public JsonID(String input, boolean orderPreview) {
            id = input;
            this.orderPreview = orderPreview;
        }

        /**
         * These accessors cover only id; orderPreview is set through the constructor alone.
         */
        public String getJsonId() {
            return id;
        }

        public void setJsonId(String id) {
            this.id = id;
        }


    }

}
