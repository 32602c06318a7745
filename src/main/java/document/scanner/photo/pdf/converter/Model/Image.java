/*
 * Parcelable value holding an id, a name and a file path so an image record can travel between
 * components in a Parcel. writeToParcel writes id, path, then name, and the Parcel constructor
 * reads them back in that same order.
 */
package document.scanner.photo.pdf.converter.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {
    public static final Parcelable.Creator<Image> CREATOR = new ImageCreator();
    public long id;
    public String name;
    public String path;

    public static class ImageCreator implements Parcelable.Creator<Image> {
        ImageCreator() {
        }

        @Override
        public Image createFromParcel(Parcel parcel) {
            // The second constructor argument is unused, so null is passed.
            return new Image(parcel, null);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    }

    public Image(Parcel parcel, ImageCreator creator) {
        // Reads must follow the exact order writeToParcel writes; reordering either side would
        // swap path and name.
        this.id = parcel.readLong();
        this.path = parcel.readString();
        this.name = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeString(this.path);
        parcel.writeString(this.name);
    }
}
