/*
 * A parcelable album description holding title, path, cover drawable, item count, duration, date
 * string and sort order. The Parcel constructor and writeToParcel must read and write the fields
 * in the same order, because a Parcel carries no field names.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrovan.photovault.R;

public class AlbumInfo implements Parcelable {
    public String title;
    public String path;
    /**
     * Defaults to a generic cover drawable when the object is built with the empty constructor.
     */
    public int coverRes = R.drawable.ic_cover_picture;
    public int duration;
    public String date;
    public int count = 0;
    public int order;

    public AlbumInfo() {
    }

    public AlbumInfo(Parcel in) {
        coverRes = in.readInt();
        title = in.readString();
        path = in.readString();
        count = in.readInt();
        duration = in.readInt();
        date = in.readString();
        order = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(coverRes);
        dest.writeString(title);
        dest.writeString(path);
        dest.writeInt(count);
        dest.writeInt(duration);
        dest.writeString(date);
        dest.writeInt(order);
    }

    /**
     * The platform uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<AlbumInfo> CREATOR = new Creator<AlbumInfo>() {
        @Override
        public AlbumInfo createFromParcel(Parcel in) {
            return new AlbumInfo(in);
        }

        @Override
        public AlbumInfo[] newArray(int size) {
            return new AlbumInfo[size];
        }
    };
}
