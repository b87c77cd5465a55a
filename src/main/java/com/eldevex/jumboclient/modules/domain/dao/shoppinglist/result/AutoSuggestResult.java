/*
 * Holds a list of suggestion strings and moves it through an Android Parcel: writeToParcel writes
 * the list, and CREATOR rebuilds an instance through the private Parcel constructor.
 */
package com.eldevex.jumboclient.modules.domain.dao.shoppinglist.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AutoSuggestResult implements Parcelable {

  public ArrayList<String> items;

  public AutoSuggestResult() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeStringList(this.items);
  }

  private AutoSuggestResult(Parcel in) {
    // The list has to exist before the read, because readStringList fills a list that is passed in
    // rather than returning a new one.
    items = new ArrayList<>();
    in.readStringList(items);
  }

  public static final Parcelable.Creator<AutoSuggestResult> CREATOR = new Parcelable.Creator<AutoSuggestResult>() {
    public AutoSuggestResult createFromParcel(Parcel source) {
      return new AutoSuggestResult(source);
    }

    public AutoSuggestResult[] newArray(int size) {
      return new AutoSuggestResult[size];
    }
  };
}
