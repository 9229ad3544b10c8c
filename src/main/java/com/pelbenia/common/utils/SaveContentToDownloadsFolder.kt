package com.pelbenia.common.utils

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Writes text to a file in the shared Downloads folder, where the user finds it in the Files app.
 * From Android 10 this goes through MediaStore and needs no permission; before, it needs
 * WRITE_EXTERNAL_STORAGE.
 */
class SaveContentToDownloadsFolder(private val context: Context) {

    /**
     * @return whether the file was written
     */
    operator fun invoke(fileName: String, mimeType: String, content: String): Boolean = runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                put(MediaStore.Downloads.MIME_TYPE, mimeType)
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return false
            resolver.openOutputStream(uri)?.use { it.write(content.toByteArray()) } ?: return false
        } else {
            @Suppress("DEPRECATION")
            val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            folder.mkdirs()
            File(folder, fileName).writeText(content)
        }
        true
    }.getOrDefault(false)
}
