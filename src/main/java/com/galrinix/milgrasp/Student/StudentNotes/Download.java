/*
 * Immutable three-int value that implements Parcelable, so it can travel as an Intent extra. The
 * parcel holds progress, current size and total size, in that order.
 */
package com.galrinix.milgrasp.Student.StudentNotes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The state of a file download, broadcast by DownloadService: percent done and the MB received of
 * the file's total.
 */
public class Download implements Parcelable {

    /**
     * All three values are whole numbers: progress is 0 to 100, and as DownloadService sends them,
     * both sizes are in MB rounded down, so a file under 1 MB reports 0 of 0.
     */
    private final int progress, currentFileSize, totalFileSize;

    public Download(int progress, int currentFileSize, int totalFileSize) {
        this.progress = progress;
        this.currentFileSize = currentFileSize;
        this.totalFileSize = totalFileSize;
    }

    public int getProgress() {
        return progress;
    }

    public int getCurrentFileSize() {
        return currentFileSize;
    }

    public int getTotalFileSize() {
        return totalFileSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel. Swapping any two writes
        // would mix up the fields on the receiving side.
        dest.writeInt(progress);
        dest.writeInt(currentFileSize);
        dest.writeInt(totalFileSize);
    }

    public static final Creator<Download> CREATOR = new Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads line up with progress,
            // current size and total size.
            return new Download(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };
}
