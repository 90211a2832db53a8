package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import cn.finalteam.rxgalleryfinal.imageloader.d;

/**
 * Stand-in for rxgalleryfinal (not served by a registry), under the names the app's code uses:
 * the picker's Configuration, handed to MediaActivity in its intent.
 */
public class a implements Parcelable {
    /** The application context the picker starts from. */
    public Context b;
    /** Image (rather than video) picking. */
    public boolean a_4;
    /** One picture (radio) rather than several. */
    public boolean d;
    /** Crop after picking. */
    public boolean e;
    d imageLoaderType;

    public a() {
    }

    public Context getContext() {
        return b;
    }

    /** The image loader the picker shows thumbnails with. */
    public d r() {
        return imageLoaderType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a_4 ? 1 : 0);
        dest.writeInt(d ? 1 : 0);
        dest.writeInt(e ? 1 : 0);
        dest.writeInt(imageLoaderType == null ? -1 : imageLoaderType.ordinal());
    }

    public static final Creator<a> CREATOR = new Creator<a>() {
        @Override
        public a createFromParcel(Parcel source) {
            a configuration = new a();
            configuration.a_4 = source.readInt() == 1;
            configuration.d = source.readInt() == 1;
            configuration.e = source.readInt() == 1;
            int loader = source.readInt();
            configuration.imageLoaderType = loader < 0 ? null : cn.finalteam.rxgalleryfinal.imageloader.d.values()[loader];
            return configuration;
        }

        @Override
        public a[] newArray(int size) {
            return new a[size];
        }
    };
}
