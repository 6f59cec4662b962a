/*
 * Process-wide singleton that hands image uploads to an AliOssUpload. The uploader is created in
 * init, or lazily on the first upload with the application context from BaseContext. Static and
 * instance helpers also map a file extension to a MIME type and build object keys under fixed path
 * prefixes.
 */
package com.garritia.gartelin.upload;

import android.content.Context;

import com.gartelin.library_base.BaseContext;
import com.garritia.gartelin.upload.ossupload.AliOssUpload;

public class OssManager {

    public static class SingletonHolder {
        /**
         * Created when getInstance first loads the holder class; JVM class initialisation ensures
         * only one instance.
         */
        private static final OssManager INSTANCE = new OssManager();

        private SingletonHolder() {
        }
    }

    private OssManager() {
    }

    private com.garritia.gartelin.upload.ossupload.BaseOssUpload mOssUpload;

    public static OssManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Context context){
        // Later calls keep the first uploader and ignore their context.
        if(mOssUpload == null){
            mOssUpload = new AliOssUpload(context);
        }
    }

    public void updateAccessKeyId(String accessKeyId, String accessKeySecret){
    }


    public void ossUploadImageSync(String filePath, String objectKey, boolean isPrivate,
                                          OssUploadCallback callback) throws Exception {
        // Uses actionTag 0 when the caller has none to tell uploads apart.
        this.ossUploadImageSync(filePath, objectKey, isPrivate, callback, 0);
    }


    public void ossUploadImageSync(String filePath, String objectKey, boolean isPrivate,
                                          OssUploadCallback callback, int actionTag) throws Exception {
        // Allows uploading before anyone has called init.
        if(mOssUpload == null){
            init(BaseContext.getAppContext());
        }
        mOssUpload.ossUploadImageSync(filePath, objectKey, isPrivate, callback, actionTag);
    }

    public String getImageHost(){
        return OssValues.ImageHost;
    }

    public static String getContentType(String fileName) {
        // The extension keeps its dot, so "a.PNG" gives ".PNG" and then "image/png" through the
        // case-insensitive compare. fileName must contain a dot: lastIndexOf returns -1 otherwise
        // and substring throws.
        String fileExtension = fileName.substring(fileName.lastIndexOf("."));
        if (".bmp".equalsIgnoreCase(fileExtension))
            return "image/bmp";
        if (".gif".equalsIgnoreCase(fileExtension))
            return "image/gif";
        if (".jpeg".equalsIgnoreCase(fileExtension)
                || ".jpg".equalsIgnoreCase(fileExtension))
            return "image/jpeg";
        if (".png".equalsIgnoreCase(fileExtension))
            return "image/png";
        if (".mp4".equalsIgnoreCase(fileExtension))
            return "video/mp4";
        if (".html".equalsIgnoreCase(fileExtension))
            return "text/html";
        if (".txt".equalsIgnoreCase(fileExtension))
            return "text/plain";
        if (".vsd".equalsIgnoreCase(fileExtension))
            return "application/vnd.visio";
        if (".ppt".equalsIgnoreCase(fileExtension)
                || ".pptx".equalsIgnoreCase(fileExtension))
            return "application/vnd.ms-powerpoint";
        if (".doc".equalsIgnoreCase(fileExtension)
                || ".docx".equalsIgnoreCase(fileExtension))
            return "application/msword";
        if (".xml".equalsIgnoreCase(fileExtension))
            return "text/xml";
        // Any extension not matched above falls back to "image/jpeg".
        return "image/jpeg";
    }

    /**
     * 媒体上传key:上传时的objectKey
     */
    public  String getReleaseImgKey(final String fileName) {
            // Example: "a.jpg" becomes "release/image/a.jpg"; the keys below are built the same
            // way with their own prefixes.
            return ("release/image/" + fileName);

    }
    public  String getReleaseWallpaperKey(final String fileName) {
            return ("release/wallpaper/image/" + fileName);
    }
    public  String getVideoKey(final String fileName) {
            return ("release/video/" + fileName);
    }
    public  String getVideoImageCoverKey(final String fileName) {
            return ("release/video/cover/" + fileName);
    }
    public  String getHeaderImgKey(final String fileName) {
            return ("headerimg/" + fileName);
    }

    public  String getAttestImgKey(final String fileName) {
        return ("authimgs/" + fileName);
    }

}
