/*
 * Refreshes the dog edit screen for one dog: it pushes the list and the dog into two holders,
 * rebuilds four field rows in a fixed order, loads the avatar, and shows the delete area only when
 * more than one dog exists.
 */
package unnamed

import com.miralix.godog.activity.CurrentDogEditActivity
import com.miralix.godog.data.entity.Dog

@Suppress("SpellCheckingInspection")
internal suspend fun CurrentDogEditActivity.updateDogEdit(binding: ActivityCurrentDogEditBinding, dogList: List<Dog>, dog: Dog) {
    editEvents.update(dogList)
    dogSource.update(dog)
    val dogs = mutableListOf(
        DogFieldItem(dog, DogFieldType.NAME),
        DogFieldItem(dog, DogFieldType.GENDER),
        DogFieldItem(dog, DogFieldType.AGE),
        DogFieldItem(dog, DogFieldType.BREED)
    )
    itemsHolder.setNewList(dogs)
    binding.acdeAvatar.loadUrlInto(dog.avatarURL)
    binding.acdeDelteItemContainer.setVisible(dogList.size > 1)
}
