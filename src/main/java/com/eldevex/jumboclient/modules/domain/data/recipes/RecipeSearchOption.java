/*
 * Holds the criteria for a recipe search: a title query, a cooking time, included and excluded
 * lists of ingredients, courses, categories and cuisines, a sort field and order, paging values
 * and a list of filter items. Most setters return the instance, so calls can be chained; the
 * paging and filter setters return nothing. The object travels through an Android Parcel. The
 * CREATOR and the Parcel constructor rebuild an instance by calling readFromParcel, which must
 * read fields in exactly the order writeToParcel writes them. Filter items are appended with
 * addFilter and taken out by id with removeFilter.
 */
package com.eldevex.jumboclient.modules.domain.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdalio.basketlegacy.ui.views.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class RecipeSearchOption implements Parcelable {

    /**
     * Starting value of offset and pageSize until setOffset or setPageSize is called.
     */
    public static final int NOT_INCLUDED = -1;

    /**
     * Sort field and order constants; setSortField and setSortOrder accept any string and do not
     * check it against these values.
     */
    public static final String SORT_RELEVANCE = "relevance";
    public static final String SORT_ALPHABET = "alphabet";
    public static final String ORDER_ASC = "ascending";
    public static final String ORDER_DESC = "descending";
    /**
     * Starting value of cookingTime until setCookingTime is called.
     */
    public static final int NO_COOKING_TIME_SPECIFIED = -1;
    /**
     * Android uses this to rebuild instances from a Parcel; createFromParcel delegates to the
     * Parcel constructor, so a new object is never left half filled.
     */
    public static final Creator<RecipeSearchOption> CREATOR = new Creator<RecipeSearchOption>() {
        @Override
        public RecipeSearchOption createFromParcel(Parcel in) {
            return new RecipeSearchOption(in);
        }

        @Override
        public RecipeSearchOption[] newArray(int size) {
            return new RecipeSearchOption[size];
        }
    };
    private String searchTitle;

    private int cookingTime = NO_COOKING_TIME_SPECIFIED;

    /**
     * Each list starts empty rather than null, and each getter returns the field itself. Callers
     * can therefore add to the returned list and change this object. A setter replaces the
     * reference, so a null passed in stays null.
     */
    private List<String> ingredientsIncl = new ArrayList<>();
    private List<String> ingredientsExcl = new ArrayList<>();
    private List<String> coursesIncl = new ArrayList<>();
    private List<String> coursesExcl = new ArrayList<>();
    private List<String> categoriesIncl = new ArrayList<>();
    private List<String> categoriesExcl = new ArrayList<>();
    private List<String> cuisinesIncl = new ArrayList<>();
    private List<String> cuisinesExcl = new ArrayList<>();
    private String sortField;
    private String sortOrder;
    private int offset = NOT_INCLUDED;
    private int pageSize = NOT_INCLUDED;
    /**
     * Starts empty, but becomes null through setFilters(null) or when readFromParcel finds the
     * null flag. writeToParcel records which of the two cases applies.
     */
    private List<FilterItem> filters = new ArrayList<>();


    public RecipeSearchOption() {
    }

    /**
     * The field initializers run before readFromParcel, so the string lists it fills are the empty
     * lists created above.
     */
    public RecipeSearchOption(Parcel in) {
        readFromParcel(in);
    }

    public String getSearchTitle() {
        return searchTitle;
    }

    public RecipeSearchOption setSearchTitle(String titleQuery) {
        this.searchTitle = titleQuery;
        return this;
    }

    public int getCookingTime() {
        return cookingTime;
    }

    public RecipeSearchOption setCookingTime(int cookingTime) {
        this.cookingTime = cookingTime;
        return this;
    }

    public List<String> getIngredientsIncl() {
        return ingredientsIncl;
    }

    public RecipeSearchOption setIngredientsIncl(List<String> ingredientsIncl) {
        this.ingredientsIncl = ingredientsIncl;
        return this;
    }

    public List<String> getIngredientsExcl() {
        return ingredientsExcl;
    }

    public RecipeSearchOption setIngredientsExcl(List<String> ingredientsExcl) {
        this.ingredientsExcl = ingredientsExcl;
        return this;
    }

    public List<String> getCoursesIncl() {
        return coursesIncl;
    }

    public RecipeSearchOption setCoursesIncl(List<String> coursesIncl) {
        this.coursesIncl = coursesIncl;
        return this;
    }

    public List<String> getCoursesExcl() {
        return coursesExcl;
    }

    public RecipeSearchOption setCoursesExcl(List<String> coursesExcl) {
        this.coursesExcl = coursesExcl;
        return this;
    }

    public List<String> getCategoriesIncl() {
        return categoriesIncl;
    }

    public RecipeSearchOption setCategoriesIncl(List<String> categoriesIncl) {
        this.categoriesIncl = categoriesIncl;
        return this;
    }

    public List<String> getCategoriesExcl() {
        return categoriesExcl;
    }

    public RecipeSearchOption setCategoriesExcl(List<String> categoriesExcl) {
        this.categoriesExcl = categoriesExcl;
        return this;
    }

    public List<String> getCuisinesIncl() {
        return cuisinesIncl;
    }

    public RecipeSearchOption setCuisinesIncl(List<String> cuisinesIncl) {
        this.cuisinesIncl = cuisinesIncl;
        return this;
    }

    public List<String> getCuisinesExcl() {
        return cuisinesExcl;
    }

    public RecipeSearchOption setCuisinesExcl(List<String> cuisinesExcl) {
        this.cuisinesExcl = cuisinesExcl;
        return this;
    }

    public String getSortField() {
        return sortField;
    }

    public RecipeSearchOption setSortField(String sortField) {
        this.sortField = sortField;
        return this;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public RecipeSearchOption setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Unlike most setters this returns nothing, so it cannot end a chained call.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel format. Each include/exclude pair is written excluded first.
        // readFromParcel reads in exactly this order, so changing one side without the other
        // shifts every later field.
        dest.writeString(searchTitle);
        dest.writeInt(cookingTime);
        dest.writeStringList(ingredientsExcl);
        dest.writeStringList(ingredientsIncl);
        dest.writeStringList(coursesExcl);
        dest.writeStringList(coursesIncl);
        dest.writeStringList(categoriesExcl);
        dest.writeStringList(categoriesIncl);
        dest.writeStringList(cuisinesExcl);
        dest.writeStringList(cuisinesIncl);
        dest.writeString(sortField);
        dest.writeString(sortOrder);
        // A flag byte lets the reader tell a null filter list from an empty one: 0 means null, and
        // 1 means a list follows.
        if (filters == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(filters);
        }
    }

    public void readFromParcel(Parcel in) {
        searchTitle = in.readString();
        cookingTime = in.readInt();
        // readStringList fills the existing list objects in place, so a list reference a caller
        // already took from a getter ends up holding the parceled contents.
        in.readStringList(ingredientsExcl);
        in.readStringList(ingredientsIncl);
        in.readStringList(coursesExcl);
        in.readStringList(coursesIncl);
        in.readStringList(categoriesExcl);
        in.readStringList(categoriesIncl);
        in.readStringList(cuisinesExcl);
        in.readStringList(cuisinesIncl);
        sortField = in.readString();
        sortOrder = in.readString();
        // Any byte other than 1 leaves filters null, which matches the 0 written for a null list.
        if (in.readByte() == 0x01) {
            filters = new ArrayList<>();
            // The FilterItem class loader lets readList recreate the items that writeList stored.
            in.readList(filters, FilterItem.class.getClassLoader());
        } else {
            filters = null;
        }
    }

    public List<FilterItem> getFilters() {
        return filters;
    }

    public void setFilters(List<FilterItem> filters) {
        this.filters = filters;
    }

    /**
     * Appends without checking ids, so the same id can be added more than once.
     */
    public void addFilter(FilterItem filter) {
        this.filters.add(filter);
    }

    public void clearFilters() {
        this.filters.clear();
    }

    public void removeFilter(FilterItem filter) {
        // Ids are compared with contentEquals, and only the first match is removed. For example,
        // with ids [a, b, a], removing a leaves [b, a]. When nothing matches, the list stays
        // unchanged.
        for (int i = 0; i < filters.size(); i++) {
            if (filters.get(i).getId().contentEquals(filter.getId())) {
                filters.remove(i);
                break;
            }
        }
    }

    @Override
    public String toString() {
        // The output covers the title, the cooking time, the eight string lists and the sort
        // settings; offset, pageSize and filters are not printed.
        StringBuilder builder = new StringBuilder();
        builder.append("SearchOption [searchTitle=");
        builder.append(searchTitle);
        builder.append(", cookingTime=");
        builder.append(cookingTime);
        builder.append(", ingredientsIncl=");
        builder.append(ingredientsIncl);
        builder.append(", ingredientsExcl=");
        builder.append(ingredientsExcl);
        builder.append(", coursesIncl=");
        builder.append(coursesIncl);
        builder.append(", coursesExcl=");
        builder.append(coursesExcl);
        builder.append(", cuisinesIncl=");
        builder.append(cuisinesIncl);
        builder.append(", cuisinesExcl=");
        builder.append(cuisinesExcl);
        builder.append(", categoriesIncl=");
        builder.append(categoriesIncl);
        builder.append(", categoriesExcl=");
        builder.append(categoriesExcl);
        builder.append(", sortField=");
        builder.append(sortField);
        builder.append(", sortOrder=");
        builder.append(sortOrder);
        builder.append("]");
        return builder.toString();
    }

}
