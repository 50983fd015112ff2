/*
 * Stateless helpers for network and package checks, for opening or sharing through other apps, and
 * for unpacking zip archives. unZipRes is the main path. Below API 30 it writes each entry
 * straight to disk through extractFile and recurses into nested archives. From API 30 on, it
 * passes each entry to copyApi32, which stores it through MediaStore under the public Downloads
 * folder, with names cleaned by replaceChars.
 */
package com.dorlerel.drivemods.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile

import kotlin.io.NoSuchFileException

object Utils {
    /**
     * Chunk size for extractFile's copy loop; it only changes how many reads a large entry takes.
     */
    private const val BUFFER_SIZE = 4096
    /**
     * Strings removed by replaceChars, checked in this order; the final "!" entry is where
     * replaceChars returns when nothing matched.
     */
    private val ReservedChars = arrayOf(
        " ",
        "|",
        "\\",
        "?",
        "*",
        "<",
        "\"",
        ":",
        ">",
        "+",
        "/",
        "(",
        ")",
        "%",
        "№",
        ":",
        "!"
    )

    fun checkOperator(context: Context): Boolean {
        // networkCountryIso is the country of the currently registered mobile network; the check
        // below matches only all-upper or all-lower "ru".
        val teleMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val countryCode: String = teleMgr.networkCountryIso
        return countryCode.contains("RU") || countryCode.contains("ru")
    }

    fun isConnectingToInternet(context: Context): Boolean {
        val connectivity =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, which counts as offline.
        val netInfo: NetworkInfo? = connectivity.activeNetworkInfo
        return netInfo != null && netInfo.isConnected
    }

    fun isAppInstalled(context: Context): Boolean {
        val intent: Intent = Intent(Intent.ACTION_VIEW)
        val manager: PackageManager = context.packageManager
        // The bare ACTION_VIEW intent only checks that some viewer exists; the real test is
        // getPackageInfo, which throws NameNotFoundException when the package is absent.
        return if (intent.resolveActivity(manager) != null) {
            try {
                manager.getPackageInfo(Constants.PACKAGE_NAME, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        } else false
    }

    fun openApp(context: Context) {
        val launchIntent: Intent? =
            context.packageManager.getLaunchIntentForPackage(Constants.PACKAGE_NAME)
        // getLaunchIntentForPackage returns null when the package is missing or has no launcher
        // entry; then nothing happens.
        launchIntent?.let { context.startActivity(it) }
    }

    fun openShare(context: Context, path: String?) {
        val file = File(path)
        // The authority must match a FileProvider declared with this package name plus
        // ".provider"; getUriForFile throws IllegalArgumentException for a file outside that
        // provider's configured paths.
        val uri = FileProvider.getUriForFile(
            context, context.packageName + ".provider", file
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
        // Lets the receiving app read the content URI without needing storage permission of its
        // own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT)
        shareIntent.setDataAndType(uri, "file/*")
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // The chooser opens only if some activity accepts the share; otherwise the call silently
        // does nothing.
        if (shareIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(
                Intent.createChooser(
                    shareIntent, "Share with ${file.name}"
                )
            )
        }
    }

    fun openDownloaded(context: Activity, file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The folder as the external storage provider's document, e.g. primary:Download/car_mods.
        val documentId = "primary:" + file.toRelativeString(Environment.getExternalStorageDirectory())
        val uri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", documentId)
        // This MIME type asks a file manager to show the folder itself rather than open a file.
        intent.setDataAndType(uri, "vnd.android.document/directory")
        ContextCompat.startActivity(context, intent, null)
    }

    @Throws(IOException::class)
    fun unZipRes(context: Context, zipFile: File, targetDirectory: String, isDownload: Boolean) {
        val fileName = zipFile.name
        // Only the name is checked; a .zip-named file that is not an archive fails in ZipFile with
        // an IOException subclass.
        if (!fileName.endsWith(".zip")) {
            throw IOException("This is not a zip file!")
        }
        val zip = ZipFile(zipFile)

        // use closes the archive after the last entry, and also when an exception escapes the
        // loop.
        zip.use { file ->
            file.entries().asSequence().forEach { entry ->
                val currentFile = targetDirectory + File.separator + entry.name.replace(" ", "")
                // This use closes each entry's stream; the return@use calls below leave only this
                // block, skipping the current entry and going on to the next.
                file.getInputStream(entry).use { input ->
                    val destDir = File(targetDirectory)
                    // Below API 30, entries are written to the filesystem directly; API 30 and
                    // above go through copyApi32 instead.
                    if (Build.VERSION.SDK_INT < 30) {
                        // The target directory is created on demand; if it cannot be created, the
                        // whole unzip aborts with NoSuchFileException.
                        if (!destDir.exists() && !destDir.mkdirs())
                            throw NoSuchFileException(destDir)
                        if (!entry.isDirectory) {
                            // entries resolving outside the target directory are skipped
                            if (!currentFile.contains("__MACOSX") &&
                                File(currentFile).canonicalPath
                                    .startsWith(destDir.canonicalPath + File.separator)
                            ) {
                                extractFile(input, currentFile)
                                // An extracted entry whose name contains ".zip" is unpacked in
                                // turn into the same target directory, so inner archives spill
                                // into it while the inner zip file itself stays.
                                if (entry.name.toString().contains(".zip")) {
                                    unZipRes(context, File(currentFile), targetDirectory, isDownload)
                                }
                            }
                        } else {
                            val dir = File(currentFile)
                            // Directory entries are created only when isDownload is true;
                            // otherwise the entry is skipped.
                            if (isDownload)
                                dir.mkdirs()
                            else
                                return@use
                        }
                    } else {
                        if (!entry.name.toString().contains("__MACOSX"))
                            // The full entry path is passed as the name, and copyApi32 strips "/"
                            // and the other reserved strings, so "cars/My Car.zip" is stored as
                            // "carsMyCar.zip" directly in the target folder; nested archives are
                            // not unpacked on this path.
                            copyApi32(context, input, entry.name, destDir.absolutePath)
                        else
                            return@use
                    }
                }
            }
        }
    }

    //Stream Extraction
    @Throws(IOException::class)
    private fun extractFile(inputStr: InputStream, destFilePath: String) {
        // FileOutputStream truncates an existing file and throws if the parent folder is missing;
        // use flushes and closes the buffer.
        BufferedOutputStream(FileOutputStream(destFilePath)).use { bos ->
            val bytesIn = ByteArray(BUFFER_SIZE)
            var read: Int
            // read returns -1 at the end of the stream, and each write copies only the bytes
            // actually read in that pass.
            while (inputStr.read(bytesIn).also { read = it } != -1) {
                bos.write(bytesIn, 0, read)
            }
        }
    }

    @Throws(IOException::class)
    fun copyApi32(context: Context, inputStream: InputStream, fileName: String, targetDir: String) {
        val values: ContentValues = ContentValues()
        values.apply {
            put(MediaStore.Files.FileColumns.DISPLAY_NAME, replaceChars(fileName))
            put(MediaStore.Files.FileColumns.MIME_TYPE, "file/*")
            // RELATIVE_PATH is targetDir measured from the public Downloads folder, so a targetDir
            // of Downloads/car_mods gives "Download/car_mods"; targetDir must therefore lie under
            // that folder.
            put(
                MediaStore.Files.FileColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS + File.separator + File(targetDir).toRelativeString(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                )
            )
        }
        val contentUri: Uri = MediaStore.Files.getContentUri("external")
        val contentResolver = context.contentResolver
        // insert returns null if MediaStore rejects the row; then, as with a null output stream,
        // nothing is written and no error is raised.
        val uri = contentResolver.insert(contentUri, values)
        val outputStream = uri?.let { contentResolver.openOutputStream(it) }
        if (outputStream != null) {
            // The whole entry is read into memory before writing; inputStream stays open for the
            // caller to close.
            val bytes = inputStream.readBytes()
            outputStream.write(bytes)
            outputStream.flush()
            outputStream.close()
        }
    }

    /**
     * Each reserved string that is found triggers a recursive call on the input with it removed,
     * so all of them end up stripped: "my mod(1).zip" loses " ", then "(", then ")", giving
     * "mymod1.zip". When the loop reaches "!" with no match, it returns early.
     */
    fun replaceChars(chars: String): String {
        var temp = chars
        ReservedChars.forEach {
            if (temp.contains(it))
                temp = replaceChars(chars.replace(it, ""))
            else if (it == "!")
                return temp
        }
        return temp
    }

    fun readRawRes(inputStream: InputStream): String {
        // Bytes are collected in memory and decoded at the end with the platform default charset.
        val outputStream = ByteArrayOutputStream()
        val buf = ByteArray(1024)
        var len: Int
        try {
            while (inputStream.read(buf).also { len = it } != -1) {
                outputStream.write(buf, 0, len)
            }
        } catch (e: IOException) {
            // read errors are ignored; whatever was read so far is returned
        } finally {
            // Closes the caller's inputStream too, so that stream cannot be reused after this
            // call.
            try {
                outputStream.close()
                inputStream.close()
            } catch (e: IOException) {
            }
        }
        return outputStream.toString()
    }

    fun deleteMacosx(file: File?) {
        // A null file throws NullPointerException; a missing path or a plain file is left alone.
        if (file!!.exists() && file.isDirectory) {
            val files = file.listFiles()
            // Only direct children are checked; each match is deleted with all its contents, and a
            // null from listFiles skips the loop.
            files?.forEach { intFile ->
                if (intFile.name.contains("__MACOSX"))
                    intFile.deleteRecursively()
            }
        }
    }
}
