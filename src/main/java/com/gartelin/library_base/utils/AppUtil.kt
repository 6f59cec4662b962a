/*
 * Reads the version name and version code of the app that owns the given context, both through
 * PackageManager.getPackageInfo. The lookup throws NameNotFoundException if the package is not
 * found.
 */
package com.gartelin.library_base.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * 获取application内常用的属性、方法， 跟业务无关的 staticUtil类
 */
object AppUtil {

    /**
     * 获取当前的app版本名
     * @param context : Context
     * @return String : app版本名
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersionName(context: Context): String? {
        // 获取软件版本名
        val application = context.applicationContext
        val pm: PackageManager = application.getPackageManager()
        // A flags value of 0 asks for only the basic package fields, which is enough to read the
        // version.
        val packageInfo: PackageInfo = pm.getPackageInfo(context.getPackageName(), 0)
        return packageInfo.versionName
    }



    // 获取应用版本号
    /* throws PackageManager.NameNotFoundException : 当找不到指定软件包名的应用程序时抛出的异常 */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersionCode(context: Context): Long {
        val application = context.applicationContext
        val pm = application.packageManager

        val pi = pm.getPackageInfo(context.packageName, 0)

        // longVersionCode exists from API 28 (P) on; older devices only have the int versionCode,
        // which is widened to Long.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pi.longVersionCode else pi.versionCode.toLong()
    }




}
