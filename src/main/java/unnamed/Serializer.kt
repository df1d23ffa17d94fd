package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Turns notification payloads into bytes for intent extras and back: Parcelables through a Parcel,
 * anything else through Java serialization. Bytes live only as long as the alarm or broadcast.
 */
object Serializer {
    fun serialize(value: Any): ByteArray {
        if (value is Parcelable) {
            val parcel = Parcel.obtain()
            try {
                parcel.writeParcelable(value, 0)
                return parcel.marshall()
            } finally {
                parcel.recycle()
            }
        }
        return ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(value) } }.toByteArray()
    }

    /** Returns null when the bytes hold no [type] value. */
    @Suppress("DEPRECATION")
    fun deserialize(bytes: ByteArray, type: Class<*>): Any? {
        if (Parcelable::class.java.isAssignableFrom(type)) {
            val parcel = Parcel.obtain()
            try {
                parcel.unmarshall(bytes, 0, bytes.size)
                parcel.setDataPosition(0)
                return parcel.readParcelable<Parcelable>(type.classLoader)?.takeIf(type::isInstance)
            } finally {
                parcel.recycle()
            }
        }
        return ObjectInputStream(bytes.inputStream()).use { it.readObject() }.takeIf(type::isInstance)
    }
}
