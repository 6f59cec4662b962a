/*
 * Base for storage uploaders: subclasses implement the client setup and the blocking upload, and
 * report results through the two helpers here, which skip the callback when it is null.
 */
package com.garritia.gartelin.upload.ossupload;

import android.content.Context;

import com.garritia.gartelin.upload.OssUploadCallback;

public abstract class BaseOssUpload {

    public abstract void create(Context context);

    public abstract void ossUploadImageSync(final String filePath, final String objectKey, boolean isPrivate, final OssUploadCallback callback, final int index) throws Exception;

    /**
     * 失败回调
     *
     * @param objectKey
     * @param error
     * @param callback
     */
    public void ossUploadFailed(String objectKey, int uploadId, OssUploadError error, OssUploadCallback callback) {
        // The subclass passes its index as uploadId, so the callback receives the same number that
        // was given to the upload call.
        if (callback != null) {
            callback.uploadFailed(objectKey, uploadId, error);
        }
    }

    /**
     * 上传成功
     *
     * @param objectKey
     * @param callback
     */
    public void ossUploadSuccess(String objectKey, int index, OssUploadCallback callback) {
        if (callback != null) {
            callback.uploadSuccess(objectKey, index);
        }
    }
}
