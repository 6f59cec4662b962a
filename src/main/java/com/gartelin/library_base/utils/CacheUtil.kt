/*
 * File helpers: deleteDir removes a tree depth-first, getFolderSize adds up file lengths
 * recursively, and getFormatSize turns a byte count into text using 1024-based units.
 */
package com.gartelin.library_base.utils

import java.io.File
import java.math.BigDecimal

// cache 和 文件的静态方法

fun deleteDir(dir: File): Boolean {
    // A plain file skips the loop and is deleted directly.
    if (dir.isDirectory) {
        val children = dir.list()
        // list() returns null when the directory can't be read. The loop is then skipped and only
        // the directory's own delete is tried.
        if (children != null) {
            for (index in children.indices) {
                val success = deleteDir(File(dir, children[index]))
                if (!success) {
                    // Stops at the first child that fails, so the remaining children and the
                    // directory itself stay on disk.
                    return false
                }
            }
        }
    }
    // 删除子项后，删除自己
    return dir.delete()
}

/**
 * 获取指定一个文件夹的总大小
 * @param folder
 * @return Long
 */
fun getFolderSize(folder: File?): Long {
    var folderSize: Long = 0
    try {
        // A null folder gives 0.
        folder?.let { dir ->
            val fileList = dir.listFiles()
            if (fileList != null) {
                for (index in fileList.indices) {
                    // 如果下面还有文件
                    if (fileList[index].isDirectory) {
                        folderSize += getFolderSize(fileList[index])
                    } else {
                        folderSize += fileList[index].length()
                    }
                }
            }
        }

    } catch (e: Exception) {
        // An exception is printed, and the size summed up to that point is returned.
        e.printStackTrace()
    }
    return folderSize
}

/**
 * 转化一个文件的size
 * @param size
 * @return String   eg: 1.0B   2.00KB   3.00MB 4.00GB 5.00TB
 */
fun getFormatSize(size: Double): String {
    val kiloByte: Double = size / 1024
    if (kiloByte < 1) {
        // Sizes under 1024 print the raw double, for example 512.0 gives "512.0B".
        return "${size}B"
    }

    val megaByte: Double = kiloByte / 1024
    if (megaByte < 1) {
        // Going through toString keeps the short decimal form. For example, 1536.0 gives kiloByte
        // 1.5, which becomes "1.50KB".
        val result1: BigDecimal = BigDecimal(kiloByte.toString())
        return "${result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}KB"
    }

    val gigaByte: Double = megaByte / 1024
    if (gigaByte < 1) {
        val result2: BigDecimal = BigDecimal(megaByte.toString())
        return "${result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}MB"
    }


    val teraBytes: Double = gigaByte / 1024
    if (teraBytes < 1) {
        val result3: BigDecimal = BigDecimal(gigaByte.toString())
        return "${result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}GB"
    }



    // Every size from 1024^4 bytes up falls through to TB.
    val result4 = BigDecimal(teraBytes)
    return "${result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}TB"
}
