/*
 * Upload reply split into a header, with transaction type, message id, result code, message and
 * timestamp, and a body holding a status.
 */
package com.garritia.gartelin.upload;

public class UploadImageResult {

    public UploadResultHeader header;

    public UploadResultBody body;

    public static class UploadResultHeader {
        public String transactionType;
        public String messageID;
        public int resCode;
        public String resMsg;
        public String timeStamp;
    }

    public static class UploadResultBody {
        public int status;
    }

}
