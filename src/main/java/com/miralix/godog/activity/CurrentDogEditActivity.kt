/*
 * Shows the current dog's profile fields as an editable list and sends each field tap to its own
 * entry screen. When the binding is created, the recycler gets a FastAdapter backed by
 * itemsHolder, and the photo and delete controls are wired up. It then collects the dog list
 * combined with the current dog, and each emission calls updateDogEdit with the matching dog. A
 * list tap reaches handleItemClick in a coroutine, which starts a child activity with a request
 * code from 8901 to 8904. Successful results return through onActivityResult and go to
 * DogEditResults.apply with that request code.
 */
package com.miralix.godog.activity

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.LinearLayoutManager
import com.miralix.godog.R
import com.miralix.godog.data.entity.Dog
import unnamed.DogFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import unnamed.ActivityCurrentDogEditBinding
import unnamed.ActivityResults
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.Coroutines
import unnamed.DogEditClickListener
import unnamed.DogDataManager
import unnamed.getCurrentDogSource
import unnamed.getDogsSource
import unnamed.DogEditResults
import unnamed.DogFieldItem
import unnamed.updateDogEdit
import unnamed.DogFieldType
import unnamed.DogPictureUploader
import unnamed.RootFocusListener
import unnamed.StartActivityContract
import unnamed.ViewBindingActivity
import unnamed.applyStatusBarColor
import androidx.core.content.ContextCompat
import unnamed.suspendingValue

class CurrentDogEditActivity : ViewBindingActivity<ActivityCurrentDogEditBinding>(ActivityCurrentDogEditBinding::class) {
    /**
     * handleItemClick reads the dog whose fields are being edited from this value, so every editor
     * is seeded from it and not from the combined flow.
     */
    val dogSource = suspendingValue<Dog>()
    val editEvents = suspendingValue<Any>()
    /**
     * Backing list for editAdapter; the rows shown in the recycler are whatever this holder
     * contains.
     */
    val itemsHolder = ItemAdapter<GenericItem>()
    private val editAdapter = FastAdapter.with(itemsHolder)
    /**
     * Registered as a property initializer, so it exists before any click can launch it; the
     * picker's result goes, with this activity, to DogPictureUploader.upload.
     */
    val editLauncher = ActivityResults.register(
            StartActivityContract(ChoosePictureActivity::class.java), this
    ) { result -> DogPictureUploader.upload(this, result) }

    /**
     * The final collect suspends for as long as both sources stay active, so any step placed after
     * it would not run until collection ends.
     */
    override suspend fun onBindingCreated(binding: ActivityCurrentDogEditBinding, savedInstanceState: Bundle?) {
        AnalyticsTracker.logEvent(AnalyticsEvent.editDogProfileScreenShown)
        window.applyStatusBarColor(
                ContextCompat.getColor(this, R.color.colorWhite)
        )
        binding.acdeRecycler.layoutManager = LinearLayoutManager(this)
        binding.acdeRecycler.adapter = editAdapter
        binding.root.onFocusChangeListener = RootFocusListener()
        binding.acdeToolbar.setActivity(this)
        binding.acdeMakePhoto.setOnClickListener {
            editLauncher.launch(null)
        }
        binding.acdeDelteItemContainer.setOnClickListener {
            // The delete container uses the same DogEditClickListener class with the code 1.
            DogEditClickListener(this, 1).onClick(it)
        }
        // handleItemClick suspends, so it runs in a coroutine; the listener returns true at once
        // to mark the click as consumed.
        editAdapter.onClickListener = { _, _, item, _ -> Coroutines.launch(this) { handleItemClick(item) }; true }
        // Rebuilds the edit items whenever the dog list or the current dog changes
        combine(
                DogDataManager.getDogsSource().asFlow(),
                DogDataManager.getCurrentDogSource().asFlow()
        ) { dogs, currentDog ->
            val editedDog = dogs.find { it.documentId == currentDog?.documentId } ?: return@combine
            // The dog is matched by documentId, so updateDogEdit gets the copy from the dogs list;
            // if no entry matches, the lambda returns early and the screen keeps its previous
            // state.
            updateDogEdit(binding, dogs, editedDog)
        }.collect()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed child screens change nothing.
        if (resultCode != Activity.RESULT_OK) return
        // The request code (8901 name, 8902 gender, 8903 age, 8904 breed) tells DogEditResults
        // which field came back.
        Coroutines.launch(this) { DogEditResults.apply(this@CurrentDogEditActivity, requestCode, data) }
    }

    internal suspend fun handleItemClick(item: GenericItem) {
        // Only DogFieldItem rows open an editor; a tap on any other item does nothing.
        if (item !is DogFieldItem) return
        val dog = dogSource.get()
        when (item.itemType) {
            DogFieldType.NAME -> {
                AnalyticsTracker.logEvent(AnalyticsEvent.dogProfileChangeDogNamePressed)
                val name = dog.name
                val type = DogFlow.dogEditing
                // The name screen takes its flow under "flow", while the other three screens read
                // "KEY_DOG_FLOW".
                Intent(this, EnterDogNameActivity::class.java)
                        .putExtra("name", name)
                        .putExtra("flow", type)
                        .apply {
                            // Inside apply, this is the Intent, so the activity must be named
                            // explicitly to start it.
                            this@CurrentDogEditActivity.startActivityForResult(this, 8901)
                        }
            }
            DogFieldType.GENDER -> {
                AnalyticsTracker.logEvent(AnalyticsEvent.dogProfileChangeDogGenderPressed)
                val gender = dog.genderEnum
                val type = DogFlow.dogEditing
                Intent(this, EnterDogGenderActivity::class.java)
                        .putExtra("KEY_GENDER", gender)
                        .putExtra("KEY_DOG_FLOW", type)
                        .apply {
                            this@CurrentDogEditActivity.startActivityForResult(this, 8902)
                        }
            }
            DogFieldType.AGE -> {
                AnalyticsTracker.logEvent(AnalyticsEvent.dogProfileChangeDogAgePressed)
                // EnterDogAgeActivity reads "age" back as a Date, so the birth date is passed as
                // dobInJavaDate.
                val age = dog.dobInJavaDate
                val type = DogFlow.dogEditing
                val intent = Intent(this, EnterDogAgeActivity::class.java)
                intent.putExtra("age", age)
                        .putExtra("KEY_DOG_FLOW", type)
                        .apply {
                            this@CurrentDogEditActivity.startActivityForResult(this, 8903)
                        }
            }
            DogFieldType.BREED -> {
                AnalyticsTracker.logEvent(AnalyticsEvent.dogProfileChangeDogBreedPressed)
                val breed = dog.breed
                val type = DogFlow.dogEditing
                // EnterDogBreedActivity reads "breed" with getParcelableExtra, so it must stay a
                // DogBreed.
                Intent(this, EnterDogBreedActivity::class.java)
                        .putExtra("breed", breed)
                        .putExtra("KEY_DOG_FLOW", type)
                        .apply {
                            this@CurrentDogEditActivity.startActivityForResult(this, 8904)
                        }
            }
        }
    }

    companion object {
        const val NO_RESULT_CODE = 0
    }
}
