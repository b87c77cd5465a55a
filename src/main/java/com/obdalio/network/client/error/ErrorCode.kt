/*
 * Maps error code strings, such as the value under "code" in a JSON body, onto enum constants.
 * fromString runs a case-insensitive linear search over values() and falls back to UNKNOWN.
 * fromJson parses the JSON, reads its "code" field and passes it to fromString; any exception on
 * the way is caught, so the caller gets UNKNOWN instead.
 */
package com.obdalio.network.client.error

import android.util.Log
import org.json.JSONException
import org.json.JSONObject

/**
 * Each constant carries the string it matches, and codes must stay unique, because fromString
 * returns the first constant in declaration order whose string matches.
 */
enum class ErrorCode(val errorCode: String) {

    /**
     * These five use non-numeric strings, so they cannot collide with any of the numeric codes
     * below.
     */
    UNKNOWN("CLIENTUNKNOWN"),
    CONNECTION_ERROR("CLIENTCONNECT"),
    DNS_ERROR("CLIENTDNS"),
    TIMEOUT("CLIENTTIMEOUT"),
    SOCKET_ERROR("CLIENTSOCKET"),

    // general validation
    NOT_EXIST("4001"),
    ALREADY_EXIST("4002"),
    INVALID_REQUIREMENT("4003"),
    INVALID_PARAMETER("4004"),
    ORDER_NOT_AMENDABLE("4008"),
    INVALID_ORDER("4056"),
    ORDER_PREVIEW_CANCELLED("4058"),
    ORDER_PREVIEW_CLOSED("4059"),

    // user validation
    INVALID_CHANGE_PASSWORD_REQUEST("4010"),
    INVALID_REGISTRATION_REQUEST("4011"),
    INVALID_CURRENT_PASSWORD("4012"),
    INVALID_LOGIN_CREDENTIALS_REQUEST("4014"),
    INVALID_RESET_PASSWORD_REQUEST("4015"),

    //address, store, timeslots
    ADDRESS_NOT_FOUND("4016"),
    INVALID_SAP_STOREID_SLOTS("4018"),
    ORDER_SLOT_NOT_EXIST("4019"),
    SLOT_CAPACITY_NOT_AVAILABLE("4020"),
    INVALID_BOOKING_ID("4021"),
    INVALID_POSTAL_CODE("4022"),
    INVALID_RADIUS("4023"),
    INVALID_COMPLEXNUMBER("4024"),



    // Basket PLP
    BASKET_NOT_EXIST("4025"),
    PRODUCT_EXCEEDS_MAXIMUM_QUANTITY("4026"),
    ORDER_EXCEEDS_MAXIMUM_ORDER_LINES("4027"),
    SKU_NOT_EXIST("4028"),
    COLLECTION_NOT_EXIST("4029"),
    INVALID_COLLECTION("4030"),
    INVALID_COLLECTION_TYPE("4031"),
    CATEGORY_NOT_EXIST("4035"),
    LOOKUP_NOT_EXIST("4036"),
    INVALID_SEARCH_FILTER("4037"),
    INVALID_SEARCH_TYPE("4038"),
    INVALID_SEARCH_SORT("4039"),


    // Promotions
    PROMOTION_NOT_EXIST("4040"),
    PROMOTION_PERIOD_NOT_EXIST("4041"),

    //Orders backend
    ORDER_NOT_EXIST("4042"),
    INVALID_ORDER_CUTOFF("4043"),

    MIN_ORDER_VALUE("4044"),
    INVALID_PAYMENT_POSTPACK("4048"),
    INVALID_PAYMENT_ORDER_UPDATE("4049"),
    CANNOT_CREATE_DRAFT_ORDER("4050"),
    INVALID_COUPON_CODE("4051"),
    INVALID_ORDER_SORT("4052"),
    INVALID_ORDER_FILTER("4053"),
    INVALID_ORDER_ID("4054"),
    CANNOT_CANCEL_ORDER("4055"),
    ADDRESS_NOT_DELIVERABLE("4060"),
    INVALID_COUPON_FOR_BASKET("4061"),
    OVERLOADED_NUTRILON("4070"),
    COUPON_CANT_BE_REMOVED("4071"),
    MISSING_COLLECTION_SLOT_ORDER("4091"),
    /**
     * Constants are not kept in numeric order (4091 comes before 4072), which is harmless because
     * lookup scans every constant.
     */
    EARLY_CONCLUSION_NOT_APPLICABLE("4072"),


    // generic
    SERVER_ERROR("5001"),
    MAINTENANCE_MODE("5002"),
    INVALID_JSON("5004"),
    ETIMEDOUT("5005"),
    NOT_FOUND("5006"),
    NOT_IMPLEMENTED("5007"),
    BAD_REQUEST("5008"),

    // general
    BLOCKED_USER("7003"),
    BLOCKED_SUSPENDED_USER("7004"),
    // Incomplete user
    INCOMPLETE_USER("7005"),
    // Login failed
    LOGIN_FAILED("7006"),
    // Master account
    MASTER_ACCOUNT("7007"),


    // force update OS / APP
    FORCED_UPDATE_OS("9002"),
    FORCED_UPDATE_APP("9003"),


    // auth
    AUTH_ERROR("9004"),
    CUSTOM_ERROR("9005"),

    UNDERAGE_ERROR_CODE("12000");


    companion object {

        /**
         * Null skips the scan and yields UNKNOWN. Case is ignored, so "clientdns" resolves to
         * DNS_ERROR. For example, "4051" matches INVALID_COUPON_CODE, while "9999" matches nothing
         * and yields UNKNOWN.
         */
        fun fromString(string: String?): ErrorCode {
            if (null != string) {
                for (code in values()) {
                    if (code.errorCode.equals(string, true)) {
                        return code
                    }
                }
            }

            return UNKNOWN
        }

        @Throws(JSONException::class)
        fun fromJson(string: String?): ErrorCode {
            var errorCode = UNKNOWN

            // catch any error in json reading, instead of throwing exception we want to avoid crashes
            try {
                // Null, empty or whitespace-only input skips parsing and leaves UNKNOWN. For
                // example, {"code":"5002"} gives MAINTENANCE_MODE, while {"message":"x"} makes
                // getString throw, which is caught below and leaves UNKNOWN.
                if (!string.isNullOrBlank())
                    errorCode = fromString(JSONObject(string).getString("code"))
            }catch (e: Exception){
                // The exception is logged, not rethrown, so malformed JSON or a missing field
                // still ends in UNKNOWN.
                Log.e("javaClass", e.message, e)
            }

            return errorCode
        }

    }

}
