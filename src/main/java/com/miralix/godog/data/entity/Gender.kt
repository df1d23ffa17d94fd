/*
 * Maps a stored integer to one of three genders and renders each as a localized label or as a
 * fixed lowercase string for analytics.
 */
package com.miralix.godog.data.entity

import android.content.Context
import com.miralix.godog.R

enum class Gender(val value: Int) {
    MALE(0), FEMALE(1), UNDEFINED(2);

    companion object {
        /**
         * Any integer other than 0 or 1, negatives included, falls back to UNDEFINED, so decoding
         * never throws.
         */
        fun getGender(value: Int): Gender {
            return when (value) {
                0 -> MALE
                1 -> FEMALE
                else -> UNDEFINED
            }
        }
    }

    fun getStringValue(context: Context): String {
        return when (this) {
            MALE -> context.getString(R.string.male)
            FEMALE -> context.getString(R.string.female)
            else -> context.getString(R.string.not_specified)
        }
    }

    fun toAnalyticsGender(): String {
        return when(this) {
            MALE -> "male"
            FEMALE -> "female"
            else -> "undefined"
        }
    }
}
