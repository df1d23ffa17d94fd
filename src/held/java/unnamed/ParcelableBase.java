/*
 * Parcelable2 base whose describeContents always reports 0; both of its constructors do nothing.
 */
package unnamed;

public abstract class ParcelableBase implements Parcelable2 {
    public ParcelableBase() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public ParcelableBase(int i) {
    }
}
