package com.garritia.gartelin.upload.ossupload;

/** Why an upload failed: one of the codes below and a message. */
public class OssUploadError {
    public static final int OSS_EMPTY_PARAMS_ERROR_CODE = 1;
    public static final int OSS_CLIENT_ERROR_CODE = 2;
    public static final int OSS_SERVER_ERROR_CODE = 3;

    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
