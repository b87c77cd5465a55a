package com.eldevex.jumboclient.modules.manager;

/**
 * A class for use when querying data sets and paging of results.
 * <p/>
 */
public class OrderPageInfo {

  /**
   * Sentinel constant; nothing in this class assigns or checks it.
   */
  public static final int NOT_INCLUDED = -1;

  public static final String STATUS_OPEN = "open";

  private int offset;

  private int pageSize;

  private String status;


  /**
   * Leaves status null, so getStatus returns null for objects built this way.
   */
  public OrderPageInfo(int offset, int pageSize) {
    this.offset = offset;
    this.pageSize = pageSize;
  }

  public OrderPageInfo(int offset, int pageSize, String status) {
    this.offset = offset;
    this.pageSize = pageSize;
    this.status = status;
  }

  /**
   * Get the starting offset for the data-set to return.
   *
   * @return The offset.
   */
  public int getOffset() {
    return offset;
  }

  /**
   * The page size for the subset of data to return.
   *
   * @return The page size.
   */
  public int getPageSize() {
    return pageSize;
  }

  /**
   * Set the offset.
   *
   * @param offset The new offset.
   */
  public void setOffset(int offset) {
    // Only offset has a setter; pageSize and status stay fixed after construction.
    this.offset = offset;
  }

  /**
   * Get the order status type if supplied.
   *
   * @return The order status type.
   */
  public String getStatus() {
    return status;
  }
}
