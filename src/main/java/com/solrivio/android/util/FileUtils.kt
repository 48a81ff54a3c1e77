/*
 * Creates timestamp-prefixed temporary files for output. createTempFile adds random characters, so
 * two calls in the same second still get distinct files.
 */
package com.solrivio.android.util

import android.os.Environment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtils {

    @Throws(IOException::class)
    fun createOutputFile(): ImageFile {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // Images go into the shared public Pictures directory. The result carries both a
        // "file:"-prefixed path and the plain absolute path.
        val imageFile = File.createTempFile("JPEG_${timeStamp}_", ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))
        return ImageFile(imageFile, "file:${imageFile.absolutePath}", imageFile.absolutePath)
    }

    @Throws(IOException::class)
    fun createOutputFile(extension: String): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        // With no directory given, the system temp directory is used. The extension is appended as
        // given, so include the dot, e.g. ".png".
        return File.createTempFile("Northwind_${timeStamp}_", extension)
    }

    data class ImageFile(
            var file: File,
            var path: String,
            var absolutePath: String
    )
}
