/*
 * Base parcelable item that carries a name, which toString returns; describeContents reports 0,
 * meaning no special contents.
 */
package unnamed;

public abstract class NamedParcelable implements ParcelableItem {

    public final String name;

    public NamedParcelable(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
