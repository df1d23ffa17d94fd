/*
 * Bit flags for smart login: None is zero and each other value is a distinct power of two.
 */
package unnamed

import java.util.EnumSet

enum class SmartLoginOption(@JvmField val value: Long) {
    None(0),
    Enabled(1L shl 0),
    RequireConfirm(1L shl 1);

    companion object {
        @JvmField
        val allOptions: EnumSet<SmartLoginOption> = EnumSet.allOf(SmartLoginOption::class.java)
    }
}
