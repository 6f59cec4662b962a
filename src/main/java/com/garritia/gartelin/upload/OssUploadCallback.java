/*
 * Listener for one upload. Success and failure report the file path and the caller's actionTag;
 * progress reports the current and total sizes.
 */
package com.garritia.gartelin.upload;

import com.garritia.gartelin.upload.ossupload.OssUploadError;

public interface OssUploadCallback {
    public void uploadSuccess(String url, int actionTag);
    public void uploadFailed(String url, int actionTag, OssUploadError error);
    public void uploadProgress(long currentSize, long totalSize);
}
