package com.miralix.godog.data.entity

import unnamed.DocumentSnapshot

fun DocumentSnapshot.toDog(): Dog {
    // Reading as Number accepts whole or fractional stored values alike; both end up as Double.
    val creationDate: Double? = get(Number::class.java, "creationDate")?.toDouble()
    val dailyPoints: Long? = getConverted(Long::class.java, "dailyPoints")
    val dob: Double? = get(Number::class.java, "dob")?.toDouble()
    val gender: Int? = getConverted(Int::class.java, "gender")
    // javaObjectType asks for the boxed Boolean, so a missing field can come back as null.
    val isWalking: Boolean? = get(Boolean::class.javaObjectType, "isWalking")
    val name: String? = get(String::class.java, "name")
    val userEmail: String? = get(String::class.java, "userEmail")
    val userId: String? = get(String::class.java, "userId")
    val avatarURL: String? = get(String::class.java, "avatarURL")
    val recommendationsWalkingPart: Float? = getConverted(Float::class.java, "recommendationsWalkingPart")
    val isCurrentNameDefault: Boolean? = get(Boolean::class.javaObjectType, "isCurrentNameDefault")
    // a breed value that can't be converted leaves the default breed
    val breed: DogBreed? = try {
        getConverted(DogBreed::class.java, "breed")
    } catch (ignored: Exception) {
        null
    }

    // A field is copied only when it was read as non-null; otherwise Dog's default value stays.
    return Dog().apply {
        creationDate?.let {
            this.creationDate = it
        }
        dailyPoints?.let {
            this.dailyPoints = it
        }
        dob?.let {
            this.dob = it
        }
        gender?.let {
            this.gender = it
        }
        name?.let {
            this.name = it
        }
        isWalking?.let {
            this.isWalking = it
        }
        userEmail?.let {
            this.userEmail = it
        }
        userId?.let {
            this.userId = it
        }
        avatarURL?.let {
            this.avatarURL = it
        }
        recommendationsWalkingPart?.let {
            this.recommendationsWalkingPart = it
        }
        breed?.let {
            this.breed = it
        }
        isCurrentNameDefault?.let {
            this.isCurrentNameDefault = it
        }
    }
}

/**
 * Changes this Dog in place and returns the same instance, so calls can be chained.
 */
fun Dog.updateWithUser(user: User): Dog {
    this.userEmail = user.email
    this.userId = user.documentId

    return this
}
