/*
 * Aggregates per-image upload results with counts supplied by the caller.
 */
package com.garritia.gartelin.upload

/**
 * 批量上传结果
 */
data class BatchUploadResult(
    val results: List<UploadResult>,
    val successCount: Int,
    val failedCount: Int,
    val totalCount: Int
) {
    /**
     * Uses the stored counts, not results: successCount 3 with totalCount 3 gives true.
     */
    val isAllSuccess: Boolean get() = successCount == totalCount
    val successUrls: List<String> get() = results.filterIsInstance<UploadResult.Success>().map { it.imageUrl }
    val errorMessages: List<String> get() = results.filterIsInstance<UploadResult.Error>().map { it.message }
}
