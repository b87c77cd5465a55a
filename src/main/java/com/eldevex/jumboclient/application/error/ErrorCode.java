package com.eldevex.jumboclient.application.error;

/**
 * Maps the code strings the server returns to constants. Every value except UNKNOWN's is numeric,
 * so a server code normally reaches UNKNOWN only through the fallback in fromString.
 */
public enum ErrorCode {

    /** Client-side code for an error without a known code. */
    UNKNOWN("CLIENTUNKNOWN"),

    /** 4001 - Does not exist error message. */
    NOT_EXIST("4001"),

    /** 4002 - Already exists error message. */
    ALREADY_EXIST("4002"),

    /** 4003 - Does not meet requirement error message. */
    INVALID_REQUIREMENT("4003"),

    /** 4004 - Invalid parameter error message. */
    INVALID_PARAMETER("4004"),

    /** 4010 - Invalid change password request. */
    INVALID_CHANGE_PASSWORD_REQUEST("4010"),

    /** 4011 - Invalid registration request. */
    INVALID_REGISTRATION_REQUEST("4011"),

    /** 4013 - Duplicate user. */
    DUPLICATE_USER("4013"),

    /** 4014 - Invalid login credentials request. */
    INVALID_LOGIN_CREDENTIALS_REQUEST("4014"),

    /** 4015 - Invalid reset password request. */
    INVALID_RESET_PASSWORD_REQUEST("4015"),

    /** 4016 - Address not found. */
    ADDRESS_NOT_FOUND("4016"),

    /** 4018 - Invalid slot selected for the store. */
    INVALID_SAP_STOREID_SLOTS("4018"),

    /** 4019 - Order slot does not exist. */
    ORDER_SLOT_NOT_EXIST("4019"),

    /** 4020 - Slot capacity not available. */
    SLOT_CAPACITY_NOT_AVAILABLE("4020"),

    /** 4021 - Invalid booking number. */
    INVALID_BOOKING_ID("4021"),

    /** 4022 - Invalid postal code error message. */
    INVALID_POSTAL_CODE("4022"),

    /** 4023 - Invalid radius error message. */
    INVALID_RADIUS("4023"),

    /** 4024 - Invalid complex number error message. */
    INVALID_COMPLEXNUMBER("4024"),

    /** 4025 - Basket does not exist error message. */
    BASKET_NOT_EXIST("4025"),

    /** 4026 - Product exceeds maximum quantity that may be purchased. */
    PRODUCT_EXCEEDS_MAXIMUM_QUANTITY("4026"),

    /** 4027 - Order exceeds maximum number of order lines. **/
    ORDER_EXCEEDS_MAXIMUM_ORDER_LINES("4027"),

    /** 4028 - Sku not exist. */
    SKU_NOT_EXIST("4028"),
    /** 4029 - Collection does not exist error message. */
    COLLECTION_NOT_EXIST("4029"),

    /** 4030 - Invalid product collection. */
    INVALID_COLLECTION("4030"),

    /** 4031 - Invalid collection type. */
    INVALID_COLLECTION_TYPE("4031"),

    /** 4035 - Category not exist. */
    CATEGORY_NOT_EXIST("4035"),

    /** 4036 - Lookup not exist. */
    LOOKUP_NOT_EXIST("4036"),

    /** 4037 - Invalid search filter error message. */
    INVALID_SEARCH_FILTER("4037"),

    /** 4038 - Invalid search type error message. */
    INVALID_SEARCH_TYPE("4038"),

    /** 4039 - Invalid search sort error message. */
    INVALID_SEARCH_SORT("4039"),

    /** 4040 - Promotion does not exist error message. */
    PROMOTION_NOT_EXIST("4040"),

    /** 4041 - Promotion period does not exist error message. */
    PROMOTION_PERIOD_NOT_EXIST("4041"),

    /** 4042 - Order does not exist error message. */
    ORDER_NOT_EXIST("4042"),

    /** 4043 - Invalid order due to time greater than cutoff time. */
    INVALID_ORDER_CUTOFF("4043"),

    /** 4044 - Min order amount not met error. */
    MIN_ORDER_VALUE("4044"),
    /** 4045 - No slot selected error. */
    MISSING_COLLECTION_SLOT_ORDER("4045"),

    /** 4048 - Invalid payment postpack. */
    INVALID_PAYMENT_POSTPACK("4048"),

    /** 4049 - Invalid payment order update. */
    INVALID_PAYMENT_ORDER_UPDATE("4049"),

    /** 4050 - Cannot create draft order. */
    CANNOT_CREATE_DRAFT_ORDER("4050"),

    /** 4051 - Invalid coupon code. */
    INVALID_COUPON_CODE("4051"),

    /** 4052 Invalid sort order supplied. */
    INVALID_ORDER_SORT("4052"),

    /** 4053 Invalid order filter type. */
    INVALID_ORDER_FILTER("4053"),

    /** 4054 Invalid order ID. */
    INVALID_ORDER_ID("4054"),

    /** 4055 Cannot cleanly cancel order. */
    CANNOT_CANCEL_ORDER("4055"),

    /** 4060 Address not deliverable. */
    ADDRESS_NOT_DELIVERABLE("4060"),

    /** 4061 - Invalid coupon for basket. **/
    INVALID_COUPON_FOR_BASKET("4061"),

    /** 4071 - Coupon cannot be removed. **/
    COUPON_CANT_BE_REMOVED("4071"),

    /** 5001 - Server error message. */
    SERVER_ERROR("5001"),

    /** 5002 - Server maintenance message. */
    MAINTENANCE_MODE("5002"),

    /** 5004 - Invalid JSON error message. */
    INVALID_JSON("5004"),

    /** 5005 - Client time out. */
    ETIMEDOUT("5005"),

    /** 5006 - Not Found error message. */
    NOT_FOUND("5006"),

    /** 5007 - Not Implemented. */
    NOT_IMPLEMENTED("5007"),

    /** 5008 - Bad Request. */
    BAD_REQUEST("5008"),

    /** 7003 - Blocked user error message. */
    BLOCKED_USER("7003"),
    /** 7004 - Blocked suspended user. **/
    BLOCKED_SUSPENDED_USER("7004"),
    /** 7005 - Incomplete user. **/
    INCOMPLETE_USER("7005"),
    /** 7006 - Login failed. **/
    LOGIN_FAILED("7006"),

    /** 7007 - Master account. **/
    MASTER_ACCOUNT("7007"),

    /** 9002 - Forced update of the OS. */
    FORCED_UPDATE_OS("9002"),

    /** 9003 - Forced update of the app. */
    FORCED_UPDATE_APP("9003"),

    /** 9004. */
    AUTH_ERROR("9004"),

    /** 9005. */
    CUSTOM_ERROR("9005");

    /** Error code. */
    private final String errorCode;

    /**
     * ErrorCode constructor to initialise the value.
     * 
     * @param errorMessage
     *            error code
     */
    private ErrorCode(final String errorMessage) {
        // The parameter holds the code, not a message, and fromString compares against it. If two
        // constants shared one value, the later one could never be returned.
        this.errorCode = errorMessage;
    }

    /**
     * String to enum conversion method.
     * 
     * @param strCode
     *            input to be converted to enum
     * @return enum for string, UNKNOWN if no match.
     */
    public static ErrorCode fromString(final String strCode) {
        // A null code yields UNKNOWN instead of throwing, so callers can switch on the result
        // without a null check.
        if (strCode != null) {
            // Scans in declaration order and the first match wins. values() returns a new array
            // copy on every call.
            for (ErrorCode errorCode : ErrorCode.values()) {
                // Ignoring case only matters for "CLIENTUNKNOWN". Spaces are not trimmed, so "
                // 4020" does not match and gives UNKNOWN.
                if (strCode.equalsIgnoreCase(errorCode.errorCode)) {
                    return errorCode;
                }
            }
        }
        // Reached for null, empty or unlisted codes such as "4099".
        return UNKNOWN;
    }
}
