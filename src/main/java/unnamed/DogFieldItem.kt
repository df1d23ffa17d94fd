/*
 * Shows one field of a dog as a read-only text input row. The field type picks both the hint and
 * the displayed text. The dog's value is turned into readable text, with a not-specified string
 * when the value is missing.
 */
package unnamed

import android.content.Context
import com.miralix.godog.R
import com.miralix.godog.data.entity.Dog

internal class DogFieldItem(
    private val dog: Dog,
    val itemType: DogFieldType
) : BindableItem<DogFieldViewHolder>(DogFieldViewHolder::class) {

    var onValueChanged: ((value: Any) -> Unit)? = null
    override val layoutId: Int = R.id.ip_root

    /**
     * The id defaults to the field type's ordinal, so each field type gets a distinct id until
     * it is replaced.
     */
    override var id: Long = itemType.ordinal.toLong()

    override fun DogFieldViewHolder.bind() {
        val viewBinding = this

        val context: Context = root.context

        viewBinding.ipInputTextLayout.hint = when (itemType) {
            DogFieldType.NAME -> context.getString(R.string.dog_name)
            DogFieldType.GENDER -> context.getString(R.string.gender)
            DogFieldType.AGE -> context.getString(R.string.age)
            DogFieldType.BREED -> context.getString(R.string.breed)
        }

        viewBinding.ipInputEditText.setText(when (itemType) {
            DogFieldType.NAME -> {
                // A blank name such as "  " shows the not-specified text instead.
                if (dog.name.isNotBlank()) dog.name else context.getString(R.string.not_specified)
            }
            DogFieldType.GENDER -> {
                // Gender is stored as an int: 0 is male and 1 is female, while any other value,
                // such as 2 or -1, shows as not specified.
                val gender: DogGender = when (dog.gender) {
                    0 -> DogGender.MALE
                    1 -> DogGender.FEMALE
                    else -> DogGender.UNDEFINED
                }
                when (gender) {
                    DogGender.MALE -> context.getString(R.string.male)
                    DogGender.FEMALE -> context.getString(R.string.female)
                    DogGender.UNDEFINED -> context.getString(R.string.not_specified)
                }
            }
            DogFieldType.AGE -> dog.getDateOfBirthAsText(context)
            DogFieldType.BREED -> {
                // Falls back when the dog has no breed or the breed has no name.
                dog.breed?.name?.toString() ?: context.getString(R.string.not_specified)
            }
        })
        // Disabled so the field only shows the value and can't be typed into.
        viewBinding.ipInputEditText.isEnabled = false
    }
}
