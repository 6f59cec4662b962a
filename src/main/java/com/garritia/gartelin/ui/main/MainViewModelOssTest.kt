/*
 * Prints a console walkthrough of OSSManager's credential checks. It stores no data, then
 * credentials with a past expiration, then credentials with a future expiration, and logs
 * hasOSSData, isOSSExpired and isOSSValid for each. It then mimics a fetch that either keeps valid
 * credentials or saves fresh ones. Nothing is asserted, and each case prints its expected outcome
 * beside the actual flags. Every step overwrites the stored credentials, so the call order decides
 * what later steps see.
 */
package com.garritia.gartelin.ui.main

import android.content.Context
import com.gartelin.data.local.OSSManager
import com.garritia.gartelin.data.bean.OSS
import java.time.Instant

class MainViewModelOssTest {
    
    fun runCompleteTest(context: Context) {
        println("🚀 开始OSS过期检查完整测试")
        // 1. 测试基础逻辑
        testOssExpirationLogic(context)
        
        // 2. 测试fetchOssInfo逻辑
        println("\n🔄 测试fetchOssInfo逻辑")
        // This runs after testValidOssData has stored credentials that expire in one hour. Whether
        // the simulated request happens therefore depends on what isOSSValid reports for those.
        simulateFetchOssInfo()
        
        println("\n🎯 测试完成！")
    }
    
    /**
     * 测试OSS过期检查逻辑
     */
    fun testOssExpirationLogic(context: Context) {
        println("=== 测试OSS过期检查逻辑 ===")
        
        // 测试1: 没有OSS数据
        testNoOssData()
        
        // 测试2: OSS数据已过期
        testExpiredOssData()
        
        // 测试3: OSS数据有效
        testValidOssData()
        
        println("=== OSS过期检查逻辑测试完成 ===")
    }
    
    /**
     * 测试没有OSS数据的情况
     */
    private fun testNoOssData() {
        println("\n--- 测试1: 没有OSS数据 ---")
        
        // 清除OSS数据
        OSSManager.clearOSS()
        
        // These flags are read right after clearOSS, so they describe an empty store.
        val hasData = OSSManager.hasOSSData()
        val isValid = OSSManager.isOSSValid()
        
        println("OSS数据是否存在: $hasData")
        println("OSS是否有效: $isValid")
        println("预期结果: 应该请求新的OSS数据")
    }
    
    /**
     * 测试过期的OSS数据
     */
    private fun testExpiredOssData() {
        println("\n--- 测试2: OSS数据已过期 ---")
        
        // 创建一个过期的OSS数据
        val expiredOss = OSS(
            securityToken = "expired_token",
            accessKeyId = "expired_key_id",
            accessKeySecret = "expired_secret",
            expiration = "2020-01-01T00:00:00Z" // 过去的时间
        )
        
        // This replaces whatever was stored before. The expiration is an ISO-8601 UTC instant that
        // is already in the past.
        OSSManager.saveOSS(expiredOss)
        
        val hasData = OSSManager.hasOSSData()
        val isExpired = OSSManager.isOSSExpired()
        val isValid = OSSManager.isOSSValid()
        
        println("OSS数据是否存在: $hasData")
        println("OSS是否已过期: $isExpired")
        println("OSS是否有效: $isValid")
        println("预期结果: 应该请求新的OSS数据")
    }
    
    /**
     * 测试有效的OSS数据
     */
    private fun testValidOssData() {
        println("\n--- 测试3: OSS数据有效 ---")
        
        // 创建一个1小时后过期的OSS数据
        val futureTime = Instant.now().plusSeconds(3600).toString()
        
        // Instant.toString produces the same ISO-8601 UTC format as the expired case. For example,
        // a current time of 10:00:00Z gives 11:00:00Z.
        val validOss = OSS(
            securityToken = "valid_token",
            accessKeyId = "valid_key_id",
            accessKeySecret = "valid_secret",
            expiration = futureTime
        )
        
        OSSManager.saveOSS(validOss)
        
        val hasData = OSSManager.hasOSSData()
        val isExpired = OSSManager.isOSSExpired()
        val isValid = OSSManager.isOSSValid()
        
        println("OSS数据是否存在: $hasData")
        println("OSS是否已过期: $isExpired")
        println("OSS是否有效: $isValid")
        println("预期结果: 应该直接使用现有OSS数据，不请求新数据")
    }
    
    /**
     * 模拟fetchOssInfo调用
     */
    fun simulateFetchOssInfo() {
        println("\n--- 模拟fetchOssInfo方法逻辑 ---")
        
        // Valid stored credentials end the method early. Any other state falls through to the
        // simulated request.
        if (OSSManager.isOSSValid()) {
            println("✅ OSS数据有效，无需重新请求")
            return
        }
        
        println("🔄 OSS数据无效或已过期，开始请求新的OSS数据")
        
        // 模拟网络请求
        simulateNetworkRequest()
    }
    
    /**
     * 模拟网络请求
     */
    private fun simulateNetworkRequest() {
        // Each field calls currentTimeMillis separately, so the suffixes can differ. The
        // expiration is 7200 seconds, or two hours, from now.
        println("📡 模拟网络请求中...")
        
        // 模拟成功响应
        val newOssData = OSS(
            securityToken = "new_security_token_${System.currentTimeMillis()}",
            accessKeyId = "new_access_key_id_${System.currentTimeMillis()}",
            accessKeySecret = "new_access_key_secret_${System.currentTimeMillis()}",
            expiration = Instant.now().plusSeconds(7200).toString() // 2小时后过期
        )
        
        // 保存新数据
        OSSManager.saveOSS(newOssData)
        println("✅ OSS数据已更新并保存到本地")
        
        // The token is read back from OSSManager rather than from newOssData, so the printout
        // shows what the store returns.
        val savedOss = OSSManager.getOSS()
        println("保存的OSS数据: ${savedOss?.securityToken}")
        println("OSS是否有效: ${OSSManager.isOSSValid()}")
    }
}
