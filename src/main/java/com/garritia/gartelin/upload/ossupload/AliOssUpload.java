/*
 * Uploads a local file to a public or private object storage bucket and blocks until the upload
 * ends. It first checks the arguments and whether the object key already exists. It then sends a
 * multipart upload with an ACL header and a server callback request, and decides success from the
 * JSON that the callback returns. Outcomes go to the caller's OssUploadCallback through the
 * success and failure helpers of BaseOssUpload, tagged with the caller's index.
 */
package com.garritia.gartelin.upload.ossupload;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.gartelin.library_base.BaseContext;
import com.gartelin.library_base.utils.JsonUtil;
import com.garritia.gartelin.upload.OssUploadCallback;
import com.garritia.gartelin.upload.OssValues;
import com.garritia.gartelin.upload.UploadImageResult;

import java.util.HashMap;

public class AliOssUpload extends BaseOssUpload {
    private final String TAG = "OssManager_OssUpload_Ali";

    private OSS mOssClient;

    public AliOssUpload(Context context) {
        create(context);
    }

    /**
     * The same flag also picks the ACL header below, so private objects land in the private bucket
     * with a private ACL.
     */
    private String getBucketName(boolean isPrivate) {
        return isPrivate ? OssValues.BucketPrivateName : OssValues.BucketName;
    }

    @Override
    public void create(Context context) {
        if (mOssClient == null) {
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(3);
            conf.setHttpDnsEnable(false);
        }
    }

    @Override
    public void ossUploadImageSync(final String filePath, final String objectKey, boolean isPrivate, final OssUploadCallback callback, final int index) {
        // One error object is filled in by whichever failure branch runs.
        OssUploadError error = new OssUploadError();
        // 检查参数是否正确
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(objectKey)) {
            error.setErrorCode(OssUploadError.OSS_EMPTY_PARAMS_ERROR_CODE);
            error.setErrorMessage("empty params");
            ossUploadFailed(objectKey, index, error, callback);
            return;
        }

        try {
            String bucketName = getBucketName(isPrivate);

            if (mOssClient == null) {
                create(BaseContext.getAppContext());
            }
            // An object already stored under this key is reported as success without uploading
            // again, and no server callback is sent for it.
            boolean exist = mOssClient.doesObjectExist(bucketName, objectKey);
            if (exist) {
                ossUploadSuccess(objectKey, index, callback);
                return;
            }
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setHeader("x-oss-object-acl", isPrivate ? "private" : "public-read");

            MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(bucketName, objectKey, filePath,metadata);
            // Parts are 102,400 bytes, so a 1,048,576-byte file goes up as 10 full parts and a
            // last part of 24,576 bytes.
            multipartUploadRequest.setPartSize(1024 * 100);// 100kb分块
            // Asks the storage service to post a JSON body naming this object key to the upload
            // endpoint once the upload completes, and that endpoint's reply comes back as the
            // server callback body.
            multipartUploadRequest.setCallbackParam(new HashMap<String, String>() {
                {
                    put("callbackUrl", "https://upload.example/social/upload/advance");
                    put("callbackBodyType", "application/json");
                    put("callbackBody", "{\"EventType\":\"image\",\"FileName\":\"" + objectKey + "\"}");
                }
            });

            // Progress is wired up only when there is a callback to receive it.
            if (callback != null) {
                multipartUploadRequest.setProgressCallback(new OSSProgressCallback() {
                    @Override
                    public void onProgress(Object request, long currentSize, long totalSize) {
                        callback.uploadProgress(currentSize, totalSize);
                    }
                });
            }
            CompleteMultipartUploadResult result = mOssClient.multipartUpload(multipartUploadRequest);
            String serverCallbackReturnBody = result.getServerCallbackReturnBody();
            // An empty callback body is reported as a client error.
            if (!TextUtils.isEmpty(serverCallbackReturnBody)) {
                try {
                    UploadImageResult uploadResult = JsonUtil.fromJson(serverCallbackReturnBody, UploadImageResult.class);
                    // Success needs a zero result code in the header and a zero status in the
                    // body. A reply missing its header or body throws a NullPointerException,
                    // which the catch below reports as a client error.
                    if (uploadResult != null && uploadResult.header.resCode == 0 && uploadResult.body.status == 0) {
                        ossUploadSuccess(objectKey, index, callback);
                    } else {
                        error.setErrorCode(OssUploadError.OSS_CLIENT_ERROR_CODE);
                        error.setErrorMessage("uploadResult 返回错误");
                        ossUploadFailed(objectKey, index, error, callback);
                    }
                } catch (Exception e) {
                    // JSON parse errors, missing fields and anything thrown by the success
                    // callback end here as a client error.
                    e.printStackTrace();
                    error.setErrorCode(OssUploadError.OSS_CLIENT_ERROR_CODE);
                    error.setErrorMessage("Exception 返回错误" + e.toString());
                    ossUploadFailed(objectKey, index, error, callback);
                }
            } else {
                error.setErrorCode(OssUploadError.OSS_CLIENT_ERROR_CODE);
                error.setErrorMessage("serverCallbackReturnBody 为空");
                ossUploadFailed(objectKey, index, error, callback);
            }
        } catch (ClientException e) {
            // Errors from the existence check or from the upload itself are split by source:
            // client-side exceptions get the client error code, and service responses get the
            // server code.
            e.printStackTrace();
            error.setErrorCode(OssUploadError.OSS_CLIENT_ERROR_CODE);
            error.setErrorMessage("ClientException:" + e.toString());
            ossUploadFailed(objectKey, index, error, callback);
        } catch (ServiceException e) {
            e.printStackTrace();
            error.setErrorCode(OssUploadError.OSS_SERVER_ERROR_CODE);
            error.setErrorMessage("serviceException:" + e.toString());
            ossUploadFailed(objectKey, index, error, callback);
        }

    }
}
