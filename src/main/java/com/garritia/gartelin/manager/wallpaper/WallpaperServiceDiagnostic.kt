/*
 * Builds plain-text Chinese reports on whether this app's LookWallpaperService is the active live
 * wallpaper, and can ask the system wallpaper picker to show that service. diagnoseService runs
 * five private checks in a fixed order and joins their strings under numbered headings. The system
 * queries catch their own exceptions and return an error line, so one failed query does not stop
 * the report. The service counts as ours only when both the package name and the class name match.
 * No state is kept between calls.
 */
package com.garritia.gartelin.manager.wallpaper

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * 动态壁纸服务诊断工具类
 * 用于检查和诊断动态壁纸服务的状态
 */
object WallpaperServiceDiagnostic {

    /**
     * 诊断动态壁纸服务状态
     */
    fun diagnoseService(context: Context): String {
        // Each section body is added with appendLine, so a body that already ends in a newline,
        // like the permission list, leaves a blank line before the next heading.
        val report = StringBuilder()
        report.appendLine("=== 动态壁纸服务诊断报告 ===")
        report.appendLine()

        // 1. 检查服务状态
        report.appendLine("1. 服务状态检查:")
        report.appendLine(checkServiceStatus(context))

        // 2. 检查权限
        report.appendLine("2. 权限检查:")
        report.appendLine(checkPermissions(context))

        // 3. 检查清单文件配置
        report.appendLine("3. 清单文件配置检查:")
        report.appendLine(checkManifestConfiguration(context))

        // 4. 检查启动方式
        report.appendLine("4. 启动方式检查:")
        report.appendLine(checkStartupMethod(context))

        // 5. 系统信息
        report.appendLine("5. 系统信息:")
        report.appendLine(getSystemInfo())

        return report.toString()
    }

    /**
     * 检查服务状态
     */
    private fun checkServiceStatus(context: Context): String {
        // WallpaperManager gives a null WallpaperInfo when the current wallpaper is not a live
        // one; the else branch then prints "无" in each field and reports a static wallpaper.
        return try {
            val wallpaperManager = WallpaperManager.getInstance(context)
            val wallpaperInfo = wallpaperManager.wallpaperInfo

            // Another app's service with the same class name, or another service in this package,
            // fails this test and lands in the false branch.
            if (wallpaperInfo != null &&
                wallpaperInfo.packageName == context.packageName &&
                wallpaperInfo.serviceName == LookWallpaperService::class.java.name) {
                "当前壁纸服务: ${wallpaperInfo.serviceName}\n" +
                "包名: ${wallpaperInfo.packageName}\n" +
                "是否为我们服务: true\n" +
                "服务标签: ${wallpaperInfo.loadLabel(context.packageManager)}\n" +
                "壁纸类型: 动态壁纸"
            } else {
                "当前壁纸服务: ${wallpaperInfo?.serviceName ?: "无"}\n" +
                "包名: ${wallpaperInfo?.packageName ?: "无"}\n" +
                "是否为我们服务: false\n" +
                "服务标签: ${wallpaperInfo?.loadLabel(context.packageManager) ?: "无"}\n" +
                "壁纸类型: ${if (wallpaperInfo != null) "动态壁纸" else "静态壁纸"}"
            }
        } catch (e: Exception) {
            "检查服务状态失败: ${e.message}"
        }
    }

    /**
     * 检查权限
     */
    private fun checkPermissions(context: Context): String {
        // Each permission gives one line, marked granted or not granted according to
        // checkSelfPermission.
        val permissions = listOf(
            "android.permission.SET_WALLPAPER",
            "android.permission.SET_LIVE_WALLPAPER"
        )

        val result = StringBuilder()
        permissions.forEach { permission ->
            val hasPermission = context.checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED
            result.appendLine("$permission: ${if (hasPermission) "已授权" else "未授权"}")
        }
        return result.toString()
    }

    /**
     * 检查清单文件配置
     */
    private fun checkManifestConfiguration(context: Context): String {
        return try {
            val packageManager = context.packageManager
            // If the service is not declared in the manifest, getServiceInfo throws
            // NameNotFoundException, and the catch turns it into a failure line.
            val serviceInfo = packageManager.getServiceInfo(
                android.content.ComponentName(context, LookWallpaperService::class.java),
                0
            )

            "服务名称: ${serviceInfo.name}\n" +
            "权限: ${serviceInfo.permission ?: "无"}\n" +
            "进程: ${serviceInfo.processName ?: "默认"}\n" +
            "导出: ${serviceInfo.exported}\n" +
            "标志: ${serviceInfo.flags}"
        } catch (e: Exception) {
            "检查清单文件配置失败: ${e.message}"
        }
    }

    /**
     * 检查启动方式
     */
    private fun checkStartupMethod(context: Context): String {
        // Fixed text listing the launch steps that tryStartWallpaperService carries out; the
        // context parameter is not read.
        return "推荐启动方式:\n" +
                "1. 使用 ACTION_CHANGE_LIVE_WALLPAPER Intent\n" +
                "2. 设置 EXTRA_LIVE_WALLPAPER_COMPONENT\n" +
                "3. 通过 startActivityForResult 启动\n" +
                "4. 用户选择后系统自动启动服务"
    }

    /**
     * 获取系统信息
     */
    private fun getSystemInfo(): String {
        // The ABI list is joined with commas, for example "arm64-v8a, armeabi-v7a".
        return "Android版本: ${android.os.Build.VERSION.RELEASE} (API ${android.os.Build.VERSION.SDK_INT})\n" +
                "设备型号: ${android.os.Build.MODEL}\n" +
                "制造商: ${android.os.Build.MANUFACTURER}\n" +
                "系统架构: ${android.os.Build.SUPPORTED_ABIS.joinToString(", ")}"
    }

    /**
     * 检查动态壁纸服务是否正在运行（详细版本）
     */
    fun isServiceRunningDetailed(context: Context): String {
        return try {
            val wallpaperManager = WallpaperManager.getInstance(context)
            val wallpaperInfo = wallpaperManager.wallpaperInfo

            // Unlike checkServiceStatus, a missing live wallpaper yields one short line rather
            // than a field list with placeholders.
            if (wallpaperInfo == null) {
                "当前没有设置动态壁纸"
            } else {
                val isOurService = wallpaperInfo.packageName == context.packageName &&
                        wallpaperInfo.serviceName == LookWallpaperService::class.java.name

                "当前动态壁纸:\n" +
                        "- 服务类: ${wallpaperInfo.serviceName}\n" +
                        "- 包名: ${wallpaperInfo.packageName}\n" +
                        "- 是否为我们服务: $isOurService\n" +
                        "- 标签: ${wallpaperInfo.loadLabel(context.packageManager)}"
            }
        } catch (e: Exception) {
            "检查服务状态失败: ${e.message}"
        }
    }

    /**
     * 尝试启动动态壁纸服务（需要Activity上下文）
     */
    fun tryStartWallpaperService(context: Context): Boolean {
        return try {
            // The component extra asks the live wallpaper picker to open on this app's service.
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(context, LookWallpaperService::class.java)
                )
            }

            // 检查是否可以解析这个Intent
            val packageManager = context.packageManager
            // The result is true only when some activity resolves the intent and the context is an
            // Activity; otherwise false is returned and nothing is launched.
            if (packageManager.resolveActivity(intent, 0) != null) {
                // 如果有Activity上下文，可以启动
                if (context is android.app.Activity) {
                    // True means only that the launch was requested. The user's choice comes back
                    // to the Activity's onActivityResult under request code 1001.
                    context.startActivityForResult(intent, 1001)
                    true
                } else {
                    // 如果不是Activity，只能检查是否可用
                    false
                }
            } else {
                false
            }
        } catch (e: Exception) {
            // Any exception thrown while resolving or launching is reported to the caller as
            // false.
            false
        }
    }
}
