/*
 * Calls Modules.initialize with the application context when Android creates this provider at app
 * startup, before Application.onCreate, so the app needs no explicit init call. Every data method
 * is a stub that returns null or zero.
 */
package com.lorrafen.modules

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import modules.Modules

/**
 * Used for seamless initialization of various components on application start.
 */
internal class ModulesInitializer : ContentProvider() {

    override fun onCreate(): Boolean {
        // If no context is attached, initialization is skipped, but the provider still reports a
        // successful creation.
        context?.let { context ->
            Modules.initialize(context.applicationContext)
        }

        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null
}
