/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * its external cache directory. getCacheSize walks both trees, sums file lengths and turns the
 * byte total into a one-decimal string with a unit. clearCache deletes the same trees recursively.
 * The helpers accept null directories without throwing.
 */
package com.garritia.gartelin.manager

import android.content.Context
import android.os.Environment

import java.io.File
import java.math.BigDecimal

object CacheManager {

    // 删除文件夹及内部的所有文件
    private fun deleteDir(dir: File?): Boolean {
        // Children are deleted depth-first and the first failure stops the walk; the directory
        // itself is then deleted too, and a null dir yields false.
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            if (children != null) {
                for (i in children.indices) {
                    val success = deleteDir(File(dir, children[i]))
                    if (!success) {
                        return false
                    }
                }
            }
        }
        return dir?.delete() ?: false
    }

    // 获取文件夹及内部的所有文件的大小
    private fun getFolderSize(file: File?): Long {
        var size: Long = 0
        if (file != null) {
            val fileList = file.listFiles()
            if (fileList != null) {
                for (aFileList in fileList) {
                    if (aFileList.isDirectory) {
                        size += getFolderSize(aFileList)
                    } else {
                        size += aFileList.length()
                    }
                }
            }
        }
        return size
    }

    private fun getFormatSize(size: Double): String {
        val kiloByte = size / 1024
        // Anything under 1024 bytes is reported as "0.0MB" rather than in bytes or KB.
        if (kiloByte < 1) {
            return "0.0MB"
        }

        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            // Each unit divides by 1024 and rounds half up to one decimal, e.g. 1536 bytes gives
            // 1.5 and "1.5KB", while 3145728 bytes reaches 3 MB and gives "3.0MB".
            val result1 = BigDecimal(kiloByte.toString())
            return result1.setScale(1, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "KB"
        }

        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return result2.setScale(1, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "MB"
        }

        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return result3.setScale(1, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB"
        }
        val result4 = BigDecimal(teraBytes)
        return result4.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }

    // 清除缓存
    fun clearCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }


    // 获取缓存大小
    fun getCacheSize(context: Context): String {
        // The external cache is counted only while external storage is mounted, matching what
        // clearCache deletes.
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            getFormatSize(
                (getFolderSize(context.cacheDir) + getFolderSize(context.externalCacheDir)).toDouble()
            )
        } else {
            getFormatSize(getFolderSize(context.cacheDir).toDouble())
        }
    }

}
