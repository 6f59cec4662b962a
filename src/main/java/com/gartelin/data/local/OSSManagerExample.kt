/*
 * Drives OSSManager through demonstration methods that print their results rather than return
 * them. Some methods only read the stored credentials. Others write sample values, or simulate a
 * request that builds an OSS from timestamped strings and saves it. The request flows check
 * validity first and the three-minute throttle second, so a valid set returns before the throttle
 * is consulted. Credential secrets go through mask before printing.
 */
package com.gartelin.data.local

import com.garritia.gartelin.data.bean.OSS
import java.time.Instant

/**
 * OSS管理器使用示例
 * 演示如何处理expiration逻辑
 */
class OSSManagerExample {

    /**
     * 示例1：检查OSS状态
     */
    fun exampleCheckOSSStatus() {
        // 检查是否有OSS数据
        val hasOSSData = OSSManager.hasOSSData()

        // 检查OSS是否已过期
        val isExpired = OSSManager.isOSSExpired()

        // 检查OSS是否有效（存在且未过期）
        val isValid = OSSManager.isOSSValid()

        // isValid equals present and not expired, so a full set with an unparsable expiration
        // prints true, true, false.
        println("OSS状态检查:")
        println("数据是否存在: $hasOSSData")
        println("是否已过期: $isExpired")
        println("是否有效: $isValid")
    }

    /**
     * 示例2：获取完整的OSS对象
     */
    fun exampleGetFullOSS() {
        val oss = OSSManager.getOSS()
        if (oss != null) {
            println("获取到完整的OSS对象:")
            // The token and secret are masked, while the key id and expiration print as stored.
            println("SecurityToken: ${mask(oss.securityToken)}")
            println("AccessKeyId: ${oss.accessKeyId}")
            println("AccessKeySecret: ${mask(oss.accessKeySecret)}")
            println("Expiration: ${oss.expiration}")
        } else {
            // Reached when any one of the four stored fields is missing, not only when all are.
            println("OSS数据不存在")
        }
    }

    /**
     * 示例3：单独获取属性
     */
    fun exampleGetOSSProperties() {
        // 直接获取各个属性
        val securityToken = OSSManager.getSecurityToken()
        val accessKeyId = OSSManager.getAccessKeyId()
        val accessKeySecret = OSSManager.getAccessKeySecret()
        val expiration = OSSManager.getExpiration()

        println("OSS属性:")
        // Each getter reads one key independently, so a partial store prints some values and null
        // for the rest.
        println("SecurityToken: ${mask(securityToken)}")
        println("AccessKeyId: $accessKeyId")
        println("AccessKeySecret: ${mask(accessKeySecret)}")
        println("Expiration: $expiration")
    }

    /**
     * 示例4：更新OSS数据
     */
    fun exampleUpdateOSSData() {
        val newOSS = OSS(
            securityToken = "new_security_token",
            accessKeyId = "new_access_key_id",
            accessKeySecret = "new_access_key_secret",
            expiration = "2024-12-31T23:59:59Z"
        )

        // Also stamps a new request time, so shouldRequestOSS returns false for the next three
        // minutes.
        OSSManager.updateOSS(newOSS)
        println("OSS数据已更新")
    }

    /**
     * 示例5：清理OSS数据
     */
    fun exampleClearOSSData() {
        // The timestamp is removed as well, so afterwards isOSSValid is false and shouldRequestOSS
        // is true.
        OSSManager.clearOSS()
        println("OSS数据已清理")
    }

    /**
     * 示例6：在文件上传时使用OSS数据
     */
    fun exampleUseInFileUpload() {
        if (OSSManager.isOSSValid()) {
            // getOSS reads storage again and returns a nullable type, so the null check below is
            // still required after isOSSValid.
            val oss = OSSManager.getOSS()
            if (oss != null) {
                // 使用OSS数据进行文件上传
                uploadFileWithOSS(oss)
            }
        } else {
            println("OSS数据无效，需要重新获取")
        }
    }

    /**
     * 示例7：在仓库层中使用
     */
    fun exampleUseInRepository() {
        // 这里模拟repositories模块中的使用方式
        val oss = OSSManager.getOSS()
        if (oss != null) {
            // 组装OSS相关的请求参数
            val requestParams = mapOf(
                "Authorization" to "Bearer ${oss.securityToken}",
                "X-Access-Key-Id" to oss.accessKeyId,
            )
        }
    }

    /**
     * 示例8：在ViewModel中使用
     */
    fun exampleUseInViewModel() {
        // 这里模拟ViewModel中的使用方式
        if (!OSSManager.isOSSValid()) {
            // 获取新的OSS数据
            fetchOSSData()
        } else {
            // 使用现有的OSS数据
            val oss = OSSManager.getOSS()
        }
    }

    // 辅助方法
    private fun fetchOSSData() {
        println("获取OSS数据")
    }

    private fun uploadFileWithOSS(oss: OSS) {
        println("使用OSS数据上传文件")
    }

    // 输出凭证时隐藏其内容
    private fun mask(value: String?): String? {
        // Any non-null value prints as three asterisks whatever its length, while null passes
        // through, so absent fields stay distinguishable.
        return if (value != null) "***" else null
    }

    /**
     * 示例9：时间控制功能使用
     */
    fun exampleTimeControl() {
        println("=== OSS时间控制功能示例 ===")

        // 获取最后请求时间
        val lastRequestTime = OSSManager.getLastRequestTime()
        println("最后请求时间: $lastRequestTime")

        // 检查是否需要请求OSS
        val shouldRequest = OSSManager.shouldRequestOSS()
        println("是否需要请求OSS: $shouldRequest")

        if (shouldRequest) {
            println("距离上次请求已超过3分钟，可以请求新的OSS数据")
            // requestOSSData saves and restamps the time, so a second call within three minutes
            // takes the skip branch.
            requestOSSData()
        } else {
            println("距离上次请求不足3分钟，跳过请求")
        }
    }

    /**
     * 示例10：完整的OSS请求流程
     */
    fun exampleCompleteOSSRequestFlow() {
        println("=== 完整OSS请求流程示例 ===")

        // 1. 检查OSS数据是否有效
        if (OSSManager.isOSSValid()) {
            println("✅ OSS数据有效，无需请求")
            return
        }

        // 2. 检查是否需要请求
        if (!OSSManager.shouldRequestOSS()) {
            println("⏰ 距离上次请求不足3分钟，跳过请求")
            return
        }

        // 3. 执行请求逻辑
        println("🔄 开始请求OSS数据")
        requestOSSData()
    }

    /**
     * 请求OSS数据的方法
     */
    private fun requestOSSData() {
        println("请求OSS数据")

        // 模拟请求成功后保存数据
        val mockOSS = com.garritia.gartelin.data.bean.OSS(
            securityToken = "new_token_${System.currentTimeMillis()}",
            accessKeyId = "new_key_${System.currentTimeMillis()}",
            accessKeySecret = "new_secret_${System.currentTimeMillis()}",
            expiration = "2024-12-31T23:59:59Z"
        )

        OSSManager.saveOSS(mockOSS)
        println("✅ OSS数据已保存")
    }

    /**
     * 示例11：模拟fetchOssInfo方法逻辑
     */
    fun exampleFetchOssInfoLogic() {
        println("=== 模拟fetchOssInfo方法逻辑 ===")

        // 检查OSS数据是否有效
        if (OSSManager.isOSSValid()) {
            println("✅ OSS数据有效，无需重新请求")
            return
        }

        // 检查是否需要请求
        if (!OSSManager.shouldRequestOSS()) {
            // Same order as exampleCompleteOSSRequestFlow: an invalid set saved under three
            // minutes ago is left in place.
            println("⏰ 距离上次请求不足3分钟，跳过请求")
            return
        }

        // 执行网络请求逻辑
        println("🔄 OSS数据无效或已过期，开始请求新的OSS数据")
        simulateNetworkRequest()
    }

    /**
     * 模拟网络请求方法
     */
    private fun simulateNetworkRequest() {
        println("📡 模拟网络请求中...")

        // 模拟从服务器获取新的OSS数据
        val newSecurityToken = "new_security_token_${System.currentTimeMillis()}"
        val newAccessKeyId = "new_access_key_id_${System.currentTimeMillis()}"
        val newAccessKeySecret = "new_access_key_secret_${System.currentTimeMillis()}"
        // 7200 seconds ahead. Instant.toString emits the ISO-8601 form that isOSSExpired parses,
        // so the validity printed below should be true.
        val newExpiration = Instant.now().plusSeconds(2 * 60 * 60L).toString() // 2小时后过期

        // 创建新的OSS对象
        val newOSS = OSS(
            securityToken = newSecurityToken,
            accessKeyId = newAccessKeyId,
            accessKeySecret = newAccessKeySecret,
            expiration = newExpiration
        )

        // 保存到本地存储
        OSSManager.saveOSS(newOSS)
        println("✅ OSS数据已更新并保存到本地")

        // 验证保存结果
        val savedOSS = OSSManager.getOSS()
        println("保存的OSS数据: ${mask(savedOSS?.securityToken)}")
        println("OSS是否有效: ${OSSManager.isOSSValid()}")
    }

}
