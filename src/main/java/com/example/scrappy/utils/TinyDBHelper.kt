/*
 * Stores an integer rate and Gson-serialized lists, each under its own tag, in one private
 * SharedPreferences file.
 */
package com.example.scrappy.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class TinyDBHelper(context: Context) {

    companion object {
        const val TAG_USERS = "Users"
        const val TAG_PICKUPS = "Pickups"
        const val TAG_PAYMENTS = "Payments"
        const val TAG_CURRENT_RATE = "CurrentRate"
        const val DEFAULT_RATE = 20
    }

    private val preferences: SharedPreferences = context.getSharedPreferences("ScrapVentureDB", Context.MODE_PRIVATE)
    private val gson: Gson = Gson()

    /**
     * Returns DEFAULT_RATE, 20, until a rate has been saved.
     */
    fun getCurrentRate(): Int = preferences.getInt(TAG_CURRENT_RATE, DEFAULT_RATE)

    fun updateCurrentRate(rate: Int) {
        // apply writes to disk asynchronously, but getCurrentRate sees the new value at once.
        preferences.edit().putInt(TAG_CURRENT_RATE, rate).apply()
    }

    private fun <T> saveList(tag: String, list: List<T>) {
        val json = gson.toJson(list)
        // Saving replaces the whole previous list stored under the same tag.
        preferences.edit().putString(tag, json).apply()
    }

    private fun <T> getList(tag: String, type: Class<T>): MutableList<T>? {
        val json = preferences.getString(tag, null)
        return if (json != null) {
            // Builds the List<T> type so Gson creates elements of the given class; an absent tag
            // yields null rather than an empty list.
            val listType: Type = TypeToken.getParameterized(List::class.java, type).type
            gson.fromJson(json, listType)
        } else null
    }
}
