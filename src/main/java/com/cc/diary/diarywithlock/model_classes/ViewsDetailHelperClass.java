/*
 * A Parcelable pair of title and description strings, with a no-argument constructor used when
 * rebuilding from a parcel.
 */
package com.cc.diary.diarywithlock.model_classes;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewsDetailHelperClass implements Parcelable {
    public String title, description;

    public ViewsDetailHelperClass(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public ViewsDetailHelperClass() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // title is written before description, and createFromParcel reads them in that same order.
        // Nulls pass through unchanged.
        dest.writeString(this.title);
        dest.writeString(this.description);
    }

    public static final Creator<ViewsDetailHelperClass> CREATOR = new Creator() {
        public ViewsDetailHelperClass createFromParcel(Parcel p1) {
            ViewsDetailHelperClass detail = new ViewsDetailHelperClass();
            detail.title = p1.readString();
            detail.description = p1.readString();

            return detail;
        }

        public ViewsDetailHelperClass[] newArray(int p1) {
            return new ViewsDetailHelperClass[p1];
        }
    };
}
