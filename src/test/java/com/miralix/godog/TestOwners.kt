package com.miralix.godog

import com.google.android.gms.tasks.Tasks
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.User
import unnamed.AuthManager
import unnamed.DogDataManager
import unnamed.FirestoreRepository

/**
 * Signs up a fresh email owner with [names] as dogs, the first current, and waits until the app's
 * sources hold them; returns the owner's id and the dogs' ids.
 */
fun ownerWithDogs(vararg names: String): Pair<String, List<String>> {
    val email = "owner${System.nanoTime()}@example.com"
    val account = await { Tasks.await(AuthManager.auth.createUserWithEmailAndPassword(email, "secret12")) }.user!!
    val ids = names.map { name ->
        val dog = Dog(documentId = FirestoreRepository.generateId(false), name = name, userId = account.uid)
        await { Tasks.await(FirestoreRepository.getFirestore().collection("dogs").document(dog.documentId).set(dog)) }
        dog.documentId
    }
    await { AuthManager.registerUser(User(documentId = account.uid, currentDogId = ids.firstOrNull().orEmpty()), account) }
    until {
        DogDataManager.userSource.value?.documentId == account.uid && (ids.isEmpty() ||
            DogDataManager.currentDogSource.value?.documentId == ids[0] && DogDataManager.dogsSource.value?.size == names.size)
    }
    return account.uid to ids
}
