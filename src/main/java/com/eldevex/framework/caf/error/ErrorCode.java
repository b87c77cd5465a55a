package com.eldevex.framework.caf.error;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client-side view of the app api error codes. Each constant wraps the string code the server
 * sends. The codes are grouped by leading digits: 40xx client, 50xx server, 70xx customer and
 * 90xx. UNKNOWN is the fallback for any code that is not listed.
 */
public enum ErrorCode {

    /** Unknown error **/
    UNKNOWN("CLIENTUNKNOWN"),

    // 40xx client errors
    NOT_EXIST("4001"),
    ALREADY_EXIST("4002"),
    
    INVALID_REQUIREMENT("4003"),
    INVALID_PARAMETER("4004"),

    // user errors
    /** invalid change password request */
    INVALID_CHANGE_PASSWORD_REQUEST("4010"),
    
    /** one or more profile properties are invalid */
    INVALID_REGISTRATION_REQUEST("4011"),

    /** invalid current password in change password request */
    INVALID_CURRENT_PASSWORD("4012"),

    /** invalid login credentials request */
    INVALID_LOGIN_CREDENTIALS_REQUEST("4014"),
    
    /** invalid reset password request **/
    INVALID_RESET_PASSWORD_REQUEST("4015"),
    
    /** address not found **/
    ADDRESS_NOT_FOUND("4016"),

    // checkout errors
    /** app api invalid store slots ids. missing or not existing */
    INVALID_SAP_STOREID_SLOTS("4018"),

    /** order slot does not exist */
    ORDER_SLOT_NOT_EXIST("4019"),

    /** all the slots for store has been sold out */
    SLOT_CAPACITY_NOT_AVAILABLE("4020"),
    
    /** invalid booking id **/
    INVALID_BOOKING_ID("4021"),

    // store pickup errors
    /** invalid postal code */
    INVALID_POSTAL_CODE("4022"),

    /** invalid radius */
    INVALID_RADIUS("4023"),

    /** invalid complexnumber */
    INVALID_COMPLEXNUMBER("4024"),

    // GENERAL CART EXCEPTIONS ////////////////////////////////////////////////////////////////////

    /** basket does not exist */
    BASKET_NOT_EXIST("4025"),

    /** Product Exceed Maximum Quantity */
    PRODUCT_EXCEEDS_MAXIMUM_QUANTITY("4026"),
    
    /** Order Exceed Maximum OrderLines */
    ORDER_EXCEEDS_MAXIMUM_ORDER_LINES("4027"),

    // CATALOG EXCEPTIONS /////////////////////////////////////////////////////////////////////////

    /** sku does not exist **/
    SKU_NOT_EXIST("4028"),

    // COLLECTION EXCEPTIONS //////////////////////////////////////////////////////////////////////
    
    /** COLLECTION_NOT_EXIST **/
    COLLECTION_NOT_EXIST("4029"),
    
    /** INVALID_COLLECTION **/
    INVALID_COLLECTION("4030"),
    
    /** INVALID_COLLECTION_TYPE **/
    INVALID_COLLECTION_TYPE("4031"),

    // CATEGORY EXCEPTIONS ////////////////////////////////////////////////////////////////////////

    /** category does not exists **/
    CATEGORY_NOT_EXIST("4035"),

    /** LOOKUP_NOT_EXIST **/
    LOOKUP_NOT_EXIST("4036"),
    
    /** INVALID_SEARCH_FILTER **/
    INVALID_SEARCH_FILTER("4037"),
    
    /** INVALID_SEARCH_TYPE **/
    INVALID_SEARCH_TYPE("4038"),
    
    /** INVALID_SEARCH_SORT **/
    INVALID_SEARCH_SORT("4039"),

    // PROMOTION EXCEPTIONS ///////////////////////////////////////////////////////////////////////

    /** promotion does not exists **/
    PROMOTION_NOT_EXIST("4040"),

    /** promotion period does not exists **/
    PROMOTION_PERIOD_NOT_EXIST("4041"),

    // ORDER EXCEPTIONS  //////////////////////////////////////////////////////////////////////////

    /** order does not exist */
    ORDER_NOT_EXIST("4042"),
    
    /** invalid order cutoff */
    INVALID_ORDER_CUTOFF("4043"),

    /** MIN_ORDER_VALUE */
    MIN_ORDER_VALUE("4044"),

    /** MISSING_COLLECTION_SLOT_ORDER **/
    MISSING_COLLECTION_SLOT_ORDER("4045"),
    
    /** invalid payment or postpay in place order*/
    INVALID_PAYMENT_POSTPACK("4048"),
    
    /** invalid payment data in update order operation */
    INVALID_PAYMENT_ORDER_UPDATE("4049"),

    /** cannot create draft order */
    CANNOT_CREATE_DRAFT_ORDER("4050"),

    /** invalid coupon code **/
    INVALID_COUPON_CODE("4051"),

    /** invalid order sort in get orders operation*/
    INVALID_ORDER_SORT("4052"),

    /** invalid order filter in get orders operation*/
    INVALID_ORDER_FILTER("4053"),

    /** invalid order id in get order details operation */
    INVALID_ORDER_ID("4054"),

    /** cannot cancel order */
    CANNOT_CANCEL_ORDER("4055"),
    
    // SHIPPING exception ////////////////////////////////////////////////////////////////////////
    
    /** address not deliverable */
    ADDRESS_NOT_DELIVERABLE("4060"),
    
    /** coupon is not valid for the basket **/
    INVALID_COUPON_FOR_BASKET("4061"),
    
    /** nutrilon overloaded **/
    OVERLOADED_NUTRILON("4070"),
    
    /** a coupon cannot be removed **/
    COUPON_CANT_BE_REMOVED("4071"),
    
    /** an early conclusion cannot be given **/
    EARLY_CONCLUSION_NOT_APPLICABLE("4072"),
    
    /** a pre-reserved slot has been cancelled **/
    CANCELLED_PRE_RESERVED_SLOT("4091"),
    
    // 50xx server exceptions /////////////////////////////////////////////////////////////////////

    /** server error */
    SERVER_ERROR("5001"),
    
    /** app is in maintenance mode */
    MAINTENANCE_MODE("5002"),
    
    /** invalid json */
    INVALID_JSON("5004"),

	/** ETIMEDOUT error code string */
	ETIMEDOUT("5005"),
    
    /** not found error code string */
    NOT_FOUND("5006"),
    
    /** not implemented error code string */
    NOT_IMPLEMENTED("5007"),
    
    /** bad request error code string */
    BAD_REQUEST("5008"),

    // 70xx customer exceptions ///////////////////////////////////////////////////////////////////

    /** blocked customer */
    BLOCKED_USER("7003"),
    
    /** blocked and suspended customer */
    BLOCKED_SUSPENDED_USER("7004"),
    
    /** incomplete customer */
    INCOMPLETE_USER("7005"),
    
    /** login failed */
    LOGIN_FAILED("7006"),
    
    /** MASTER_ACCOUNT  */
    MASTER_ACCOUNT("7007"),
    
    /** forced update for os */
    FORCED_UPDATE_OS("9002"),
    
    /** forced update for app */
    FORCED_UPDATE_APP("9003"),
    
    /** authentication error */
    AUTH_ERROR("9004"),

    /** custom errors that carry their own message **/
    CUSTOM_ERROR("9005"),
    
    /**
     * The lone semicolon ends the constant list. Keeping it on its own line lets new constants be
     * added above it with a trailing comma, without editing the last entry.
     */
    ;

    /**
     * Each code must stay unique across all constants. fromString returns the first match in
     * declaration order, so a duplicate would make the later constant unreachable.
     */
    private final String  errorCode;

    ErrorCode(final String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Gets the error code mapped to specified string, ignoring case.
     * 
     * @param pToBeMapped
     *            id to select
     * @return associated ErrorCode, or UNKNOWN if none matches
     */
    public static ErrorCode fromString(final String pToBeMapped) {
        // A null input maps straight to UNKNOWN instead of throwing.
        if (pToBeMapped != null) {
            final ErrorCode[] list = ErrorCode.values();
            for (ErrorCode error : list) {
                // This is a linear scan over values() on every call. Ignoring case only matters
                // for non-numeric codes such as "CLIENTUNKNOWN", so "clientunknown" also yields
                // UNKNOWN.
                if (pToBeMapped.equalsIgnoreCase(error.errorCode)) {
                	return error;
                }
            }
        }
        // This is also reached for codes that are not listed, such as "4046" or an empty string.
        // Callers therefore never receive null.
        return ErrorCode.UNKNOWN;
    }
    
    /**
     * key reference or root json tag in app api json errors
     */
    private static final String CODE_KEY = "code";
    
    /**
     * get ErrorCode by given json error.
     * ErrorCode tag defaults to ErrorCode.UNKNOWN
     * @param errJson error json. it's expected to have code tag at root
     * @return ErrorCode by the json error
     */
    public static ErrorCode fromJson(final String errJson) throws JSONException {
        // A null input yields UNKNOWN without any parsing.
        if (errJson != null) {
            // Throws JSONException when the text is not a valid JSON object.
            final JSONObject jsonObj = new JSONObject(errJson);
            // Throws JSONException when the root has no "code" key. It does not fall back to
            // UNKNOWN in that case.
            return fromString(jsonObj.getString(CODE_KEY));
        }
        return ErrorCode.UNKNOWN;
    }

}
