/*
 * Collects the parameters of a product search: free-text and id queries, category, promotion id,
 * product tag, sort field and order, paging offset and size, and a list of filter items. Callers
 * fill it through setters and the filter helpers. It passes between components as a Parcelable and
 * is also Serializable. The Parcel constructor and writeToParcel share one field order, with a
 * presence byte before the filter list.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import com.obdalio.basketlegacy.domain.data.products.ProductCategory;
import android.os.Parcel;
import android.os.Parcelable;

import com.obdalio.basketlegacy.ui.views.filter.FilterItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductSearchOption implements Serializable, Parcelable {

    //region Variables

    private static final long serialVersionUID = 5671064364357646677L;

    public String getSearchQuery() {
        return searchQuery;
    }

    public String getIdSearchQuery() {
        return idSearchQuery;
    }

    public void setSearchQuery(String query) {
        this.searchQuery = query;
    }

    public void setIdSearchQuery(String query) {
        this.idSearchQuery = query;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<FilterItem> getFilters() {
        return filters;
    }

    public void setFilters(List<FilterItem> filters) {
        this.filters = filters;
    }

    /**
     * Appends without checking ids, so the same id can appear more than once. filters is non-null
     * after the no-arg constructor, but a Parcel that recorded no list restores it as null.
     */
    public void addFilter(FilterItem filter){
        filters.add(filter);
    }

    public void clearFilters() {
        filters.clear();
    }

    /**
     * Compares ids by content and removes only the first match, then returns at once, so the index
     * shift caused by remove never matters. For example, ids [a, b, a] and a filter with id a
     * leave [b, a]. A filter with no matching id leaves the list unchanged.
     */
    public void removeFilter(FilterItem filter) {
        for (int i = 0; i < filters.size(); i++) {
            if (filters.get(i).getId().contentEquals(filter.getId())) {
                filters.remove(i);
                return;
            }
        }
    }

    public ProductCategory getSearchCategory() {
        return searchCategory;
    }

    public void setSearchCategory(ProductCategory searchCategory) {
        this.searchCategory = searchCategory;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    /**
     * Fixed text values for the sort field and order. The setters accept any string, and nothing
     * here checks against these values.
     */
    public static final String SORT_ALPHABET = "alphabet";
    public static final String SORT_POPULARITY = "popularity";
    public static final String SORT_PRICE = "price";
    public static final String SORT_RELEVANCE = "relevance";

    public static final String ORDER_ASC = "ascending";
    public static final String ORDER_DESC = "descending";

    /**
     * Marks offset and pageSize as having no value. Both fields start at it, so a fresh option
     * reports -1 from getOffset and getPageSize.
     */
    public static final int NOT_INCLUDED = -1;

    private String searchQuery;
    private String idSearchQuery;
    private ProductCategory searchCategory;

    private int offset = NOT_INCLUDED;
    private int pageSize = NOT_INCLUDED;

    private String promotionId;

    private String productTag;
    public String getProductTag() {
        return productTag;
    }

    public void setProductTag(final String productTag) {
        this.productTag = productTag;
    }

    /**
     * Starts as an empty list so the filter helpers work on a new instance; setFilters may replace
     * it with any list, including null.
     */
    private List<FilterItem> filters = new ArrayList<>();

    private String sortField;
    private String sortOrder;

    //region Constructors

    public ProductSearchOption() {
        //Nothing to do
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change in one must be
     * mirrored in the other.
     */
    protected ProductSearchOption(Parcel in) {
        searchQuery = in.readString();
        idSearchQuery = in.readString();
        searchCategory = in.readParcelable(ProductCategory.class.getClassLoader());
        promotionId = in.readString();
        productTag = in.readString();
        sortField = in.readString();
        sortOrder = in.readString();
        offset = in.readInt();
        pageSize = in.readInt();
        // The flag byte 0x01 means a list follows, which is read into a new ArrayList. Any other
        // value leaves filters null, matching the 0x00 written for a null list.
        if (in.readByte() == 0x01) {
            filters = new ArrayList<>();
            in.readList(filters, FilterItem.class.getClassLoader());
        } else {
            filters = null;
        }
    }

    //endregion

    //region Setters/Getters

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getSortField() {
        return sortField;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    //endregion

    //region Parcelable implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(searchQuery);
        dest.writeString(idSearchQuery);
        dest.writeParcelable(searchCategory, 0);
        dest.writeString(promotionId);
        dest.writeString(productTag);
        dest.writeString(sortField);
        dest.writeString(sortOrder);
        // offset and pageSize are written as plain ints, so the NOT_INCLUDED value -1 survives the
        // round trip.
        dest.writeInt(offset);
        dest.writeInt(pageSize);
        if (filters == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(filters);
        }
    }

    public static final Parcelable.Creator<ProductSearchOption> CREATOR = new Parcelable.Creator<ProductSearchOption>() {
        @Override
        public ProductSearchOption createFromParcel(Parcel in) {
            return new ProductSearchOption(in);
        }

        @Override
        public ProductSearchOption[] newArray(int size) {
            return new ProductSearchOption[size];
        }
    };

    //endregion
}
