/*
 * A Parcelable record of one audio file's name and path, together with a status flag that the
 * editor sets.
 */
package com.cc.diary.diarywithlock.model_classes;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectUserAudioFileHelpeerClass implements Parcelable{

    /**
     * The constructor takes the path first and then the name, the reverse of the order these
     * fields are declared in.
     */
    public String fileName,filePath;
    /** Set to "del" when the block is removed from the editor. */
    public String status;

    public SelectUserAudioFileHelpeerClass(String filePath, String fileName) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public SelectUserAudioFileHelpeerClass() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only fileName and filePath are written, in that order, so a copy rebuilt from a parcel
        // has status null.
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
    }

    public static final Creator<SelectUserAudioFileHelpeerClass> CREATOR = new Creator() {
        public SelectUserAudioFileHelpeerClass createFromParcel(Parcel p1) {
            // The fields are read back in the order they were written: name, then path.
            SelectUserAudioFileHelpeerClass helper = new SelectUserAudioFileHelpeerClass();
            helper.fileName = p1.readString();
            helper.filePath = p1.readString();

            return helper;
        }
        public SelectUserAudioFileHelpeerClass[] newArray(int p1) {
            return new SelectUserAudioFileHelpeerClass[p1];
        }
    };

}
