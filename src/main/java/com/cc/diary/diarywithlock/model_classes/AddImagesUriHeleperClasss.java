/*
 * A Parcelable value object for an image in the editor. It holds the image path, its position and
 * its size, so it can travel in Bundles and Intents.
 */
package com.cc.diary.diarywithlock.model_classes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable record of an image path with its position, width and height.
 */
public class AddImagesUriHeleperClasss implements Parcelable {

    public String path;
    public int position, width, height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getPath() {
        return path;
    }

    /**
     * The four-argument constructor sets this to "", while the no-argument constructor leaves it
     * null until CREATOR reads it.
     */
    public String extra;

    public AddImagesUriHeleperClasss(int position, int width, int height, String path) {
        this.path = path;
        this.position = position;
        this.width = width;
        this.height = height;
        extra = "";
    }

    /**
     * The no-argument constructor is used by CREATOR, which then fills every field from the
     * parcel.
     */
    public AddImagesUriHeleperClasss() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as path, position, width, height, extra. createFromParcel must read
        // them in the same order or every value shifts.
        dest.writeString(this.path);
        dest.writeInt(this.position);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.extra);
    }

    /**
     * CREATOR reads fields in the order writeToParcel writes them. A null path or extra is written
     * and read back as null.
     */
    public static final Creator<AddImagesUriHeleperClasss> CREATOR = new Creator() {
        public AddImagesUriHeleperClasss createFromParcel(Parcel p1) {
            AddImagesUriHeleperClasss image = new AddImagesUriHeleperClasss();
            image.path = p1.readString();
            image.position = p1.readInt();
            image.width = p1.readInt();
            image.height = p1.readInt();
            image.extra = p1.readString();
            return image;
        }

        // newArray returns an array of nulls with the requested length, as Parcel needs for typed
        // arrays.
        public AddImagesUriHeleperClasss[] newArray(int p1) {
            return new AddImagesUriHeleperClasss[p1];
        }
    };
}
