// Stand-in for Firebase's init provider: created at app start, it keeps the application Context
// that the Storage stand-in needs to read content: URIs and write download files.
package com.google.firebase.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

class FirebaseInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        appContext = context!!.applicationContext
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        var appContext: Context? = null
    }
}
