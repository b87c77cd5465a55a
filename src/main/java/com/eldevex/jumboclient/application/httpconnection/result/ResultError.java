/*
 * Holds the parts of an error reply (code, message, url, master email and title) and is
 * Parcelable, so it can be passed between Android components. Only code and message have setters;
 * within this class the other fields are set only by the Parcel constructor.
 */
package com.eldevex.jumboclient.application.httpconnection.result;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultError implements Parcelable {
	
	public static final Parcelable.Creator<ResultError> CREATOR = new Parcelable.Creator<ResultError>() {

		@Override
		public ResultError createFromParcel(Parcel in) {
			return new ResultError(in);
		}

		@Override
		public ResultError[] newArray(int size) {
			return new ResultError[size];
		}
	}; 

	/**
	 * Starts empty, so a new instance gives an empty string rather than null from getError and
	 * toString; reading from a Parcel can still set it to null.
	 */
	private String code = "";

	private String message;

	private String url;

	private String masterEmail;

	private String title;
	
	public ResultError() {
	}
	
	/**
	 * Reads the five strings in the same order writeToParcel writes them; changing one order
	 * without the other shifts every field.
	 */
	protected ResultError(Parcel in) {
		code = in.readString();
		message = in.readString();
		url = in.readString();
		masterEmail = in.readString();
		title = in.readString();
	}

	@Override
	public String toString() {
		return "ResultError [error=" + code + "]";
	}

	public String getError() {
		return code;
	}
	
	public void setError(String error) {
		code = error;
	}

	public String getErrorMessage() {
		return message;
	}
	
	public void setErrorMessage(String errorMessage) {
		message = errorMessage;
	}
	
	public String getUrl() {
		return url;
	}

	public String getMasterEmail() {
		return masterEmail;
	}

	public String getTitle() {
		return title;
	}
	
	@Override
    public int describeContents() {
	    return 0;
    }

	@Override
    public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(code);
		dest.writeString(message);
		dest.writeString(url);
		dest.writeString(masterEmail);
		dest.writeString(title);
    }
	
}
