/*
 * Abstract uploader: a subclass prepares itself in create and performs the upload in
 * ossUploadImageSync. The two helpers forward a result to the callback together with the file path
 * and actionTag, and do nothing when the callback is null.
 */
package com.garritia.gartelin.upload;

import android.content.Context;

import com.garritia.gartelin.upload.ossupload.OssUploadError;

public abstract class BaseOssUpload {

    public abstract void create(Context context);

    public abstract void ossUploadImageSync(String filePath, String objectKey,boolean isPrivate,
                                                   OssUploadCallback callback, int actionTag) throws Exception;


    public void ossUploadFailed(String filePath, int actionTag, OssUploadError error, OssUploadCallback callback){
        if(callback != null){
            callback.uploadFailed(filePath,actionTag,error);
        }
    }


    public void ossUploadSuccess(String filePath, int actionTag, OssUploadCallback callback){
        if(callback != null){
            callback.uploadSuccess(filePath,actionTag);
        }
    }


}
