/*
 * Builds and runs the product search request: searchProducts turns each set field of a search
 * option into a query parameter on the products path and runs it through the inherited
 * executeTask, handing the parsed list result to the caller's handler. convertToFilterString joins
 * filter ids into the single comma-separated filterId value, with the category id, if any, placed
 * first.
 */
package com.eldevex.jumboclient.modules.domain.dao.products.impl;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.caf.util.copyutil.CafParcelableCopyUtil;
import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.framework.icehttpconnection.IceRequestBuilder;
import com.eldevex.framework.icehttpconnection.impl.serializer.MoshiSerializerHelperKt;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.product.dao.ProductDao;
import com.obdalio.product.dao.result.ProductListResult;

import java.util.ArrayList;
import java.util.List;

public class ProductDaoImpl extends ThreadingManager implements ProductDao {

    private static final String METHOD_GET_PRODUCTS = "products";
    private static final String SEPARATOR = ",";

    private final HttpConnectionService<CafException> httpConnectionService;

    public ProductDaoImpl(final HttpConnectionService<CafException> httpConnectionService) {
        this.httpConnectionService = httpConnectionService;
    }

    /**
     * Prefix must be non-null, and an empty prefix adds nothing. A separator goes before each item
     * only once the builder holds text, so prefix "c" with items [a, b] gives "c,a,b", an empty
     * prefix gives "a,b", and no items gives just the prefix.
     */
    public static String convertToFilterString(String prefix, List<String> items) {
        StringBuilder cmd = new StringBuilder();

        // Add prefix
        cmd.append((!prefix.isEmpty()) ? prefix : "");

        for (String item : items) {
            cmd.append((cmd.length() == 0) ? "" : SEPARATOR);
            cmd.append(item);
        }

        return cmd.toString();
    }

    @Override
    public void searchProducts(final ProductSearchOption productSearchOption, final CafTaskResultHandler<ProductListResult> resultHandler) {
        // The option is written to the buffer here on the calling thread and read back inside the
        // task, so the task works on the instance read from the buffer, and the filter removals
        // below act on that instance.
        final CafParcelableCopyUtil<ProductSearchOption> optionParcelableCopyUtil = new CafParcelableCopyUtil<>();
        optionParcelableCopyUtil.copyToBuffer(productSearchOption);

        executeTask(() -> {
            IceRequestBuilder iceRequestBuilder = httpConnectionService.createRequestBuilder();

            final ProductSearchOption searchOption = optionParcelableCopyUtil.readFromBuffer();

            // A value of -1 marks an unset page size or offset and leaves that parameter out.
            if (searchOption.getPageSize() != -1) {
                iceRequestBuilder.appendQueryParameter("count", String.valueOf(searchOption.getPageSize()));
            }

            if (searchOption.getOffset() != -1) {
                iceRequestBuilder.appendQueryParameter("offset", String.valueOf(searchOption.getOffset()));
            }

            if (searchOption.getSearchQuery() != null) {
                iceRequestBuilder.appendQueryParameter("q", searchOption.getSearchQuery());
            }

            if (searchOption.getIdSearchQuery() != null) {
                iceRequestBuilder.appendQueryParameter("id", searchOption.getIdSearchQuery());
            }

            if (searchOption.getSearchCategory() != null) {
                // keep only the last category filter; without one, send the search category
                boolean found = false;
                // Walking from the end keeps the last category filter and removes the earlier ones
                // without shifting indices not yet visited; for filters [catA, x, catB], catA is
                // removed and catB kept, so categoryId is not sent.
                for (int index = searchOption.getFilters().size() - 1; index >= 0; index--) {
                    if (searchOption.getFilters().get(index).isCategory()) {
                        if (found) {
                            searchOption.getFilters().remove(index);
                        } else {
                            found = true;
                        }
                    }
                }

                if (!found) {
                    iceRequestBuilder.appendQueryParameter("categoryId", searchOption.getSearchCategory().getId());
                }
            }

            if (searchOption.getPromotionId() != null) {
                iceRequestBuilder.appendQueryParameter("promotionId", searchOption.getPromotionId());
            }

            if (searchOption.getProductTag() != null) {
                iceRequestBuilder.appendQueryParameter("tag", searchOption.getProductTag());
            }

            // Category filters supply the prefix and the others the list; if several category
            // filters remain, the last one wins, so filters with ids x, B (a category) and y send
            // filterId "B,x,y".
            if (searchOption.getFilters().size() > 0) {
                String cat = "";
                List<String> list = new ArrayList<>();
                for (int i = 0; i < searchOption.getFilters().size(); i++) {
                    if (searchOption.getFilters().get(i).isCategory()) {
                        cat = searchOption.getFilters().get(i).getId();
                    } else {
                        list.add(searchOption.getFilters().get(i).getId());
                    }
                }

                iceRequestBuilder.appendQueryParameter("filterId", convertToFilterString(cat, list));
            }

            // based on the sort option type add the sort field
            if (searchOption.getSortField() != null) {
                iceRequestBuilder.appendQueryParameter("sortField", searchOption.getSortField());
            }

            // based on the sort option type add the sort order
            if (searchOption.getSortOrder() != null) {
                iceRequestBuilder.appendQueryParameter("sortOrder", searchOption.getSortOrder());
            }

            iceRequestBuilder.appendEncodedPath(METHOD_GET_PRODUCTS)
                    .setInputSerializer(MoshiSerializerHelperKt.inputSerializerFor(ProductListResult.class));


            // The cast result is returned from the task, and executeTask passes it on to
            // resultHandler.
            ProductListResult result = (ProductListResult) httpConnectionService.doRequest(iceRequestBuilder);

            return result;
        }, resultHandler);
    }
}
