/*
 * Copies a downloaded response body to the given path in 4096-byte chunks, returning the path on
 * success or an empty string on any IO failure, and closes both streams either way.
 */
package com.garneno.mdt.pdf.util

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.ResponseBody

object FileUtil {
    fun writeFileToDisk(fileName:String, body: ResponseBody): String {
        //创建文件路劲
        try {
            val destFile = File(fileName)
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val buffer = ByteArray(4096)
                inputStream = body.byteStream()
                outputStream = FileOutputStream(destFile)
                while (true) {
                    val read = inputStream?.read(buffer)
                    // read returns -1 only at end of stream; any other count, including 0, is
                    // written and the loop continues.
                    if (read == -1) {
                        break
                    }
                    outputStream?.write(buffer, 0, read!!)
                }
                outputStream?.flush()
                return fileName
            } catch (e: FileNotFoundException){
                // Raised when the path cannot be opened for writing, such as a missing parent
                // directory.
                return ""
            } catch (e: IOException) {
                return ""
            } finally {
                // If a close throws, that IOException replaces even a successful return and the
                // outer catch turns it into an empty string.
                outputStream?.close()
                inputStream?.close()
            }
        } catch (e: IOException) {
            return ""
        }
    }
}
