package unnamed

import android.os.Parcel
import android.os.Parcelable

/** A Parcelable.Creator that rebuilds a T with [read]; the Parcelable's CREATOR field holds it. */
inline fun <reified T> createParcel(crossinline read: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = read(source)
        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
