package unnamed

import java.lang.reflect.Field

internal object SdkVersion {
    /**
     * The Android API level read reflectively from `android.os.Build.VERSION.SDK_INT`.
     * Null if it cannot be read or is not positive.
     */
    @JvmField
    val sdkInt: Int?

    init {
        var sdkInteger: Int? = null

        try {
            val versionClass: Class<*>
            // On a JVM without Android this lookup throws, and the catch below handles it.
            versionClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField: Field
            sdkIntField = versionClass.getField("SDK_INT")
            // The safe cast leaves null when the field holds something other than an Int.
            sdkInteger = sdkIntField.get(null) as? Int
        } catch (e: Throwable) {
            // Any failure leaves the level unknown.
        }

        this.sdkInt = if (sdkInteger != null && sdkInteger > 0) sdkInteger else null
    }
}
