/*
 * Emits one NameState on countryState: a default dog name becomes empty text, and the random-name
 * button shows only when requested and the spend tutorial isn't done.
 */
package unnamed

import android.widget.EditText
import com.miralix.godog.data.entity.Dog

suspend fun dogNameState(
        dog: Dog,
        input: UserInput<EditText>,
        source: CountryViewModel,
        isDefaultNameShown: Boolean
) {
    source.countryState.emit(NameState(
            editText = if (dog.isCurrentNameDefault()) "" else dog.name,
            isRandomNameBtnShown = if (isDefaultNameShown) !Settings.spendTutorialDone else false,
            isButtonActive = input.isEnabled()
    ))
}
