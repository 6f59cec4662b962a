/*
 * Wraps a response as a header (ad flag, result code, message) and a typed body, and handleAdFlag
 * hands the whole bean to the interceptor stored in BaseApi when the header's adFlag is 1.
 */
package com.garritia.gartelin.upload.net;

import com.garritia.gartelin.upload.BaseResultBody;

public class BaseBean<T extends BaseResultBody> {

    private T body;
    private ResultHeader  header;

    public T getBody() {
        return body;
    }

    public ResultHeader getHeader() {
        return header;
    }

    /**
     * Does nothing when the header is missing, when the flag is any value but 1, or when no
     * interceptor has been set in BaseApi.
     */
    public void handleAdFlag() {
        if(getHeader() != null && getHeader().getAdFlag() == 1){
            if (BaseApi.resultFilterInterceptor != null) {
                BaseApi.resultFilterInterceptor.onIntercept(this);
            }
        }
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setHeader(ResultHeader header) {
        this.header = header;
    }

    public static class ResultHeader {
        public int getAdFlag() {
            return adFlag;
        }

        public int getResCode() {
            return resCode;
        }

        public String getResMsg() {
            return resMsg;
        }

        public void setAdFlag(int adFlag) {
            this.adFlag = adFlag;
        }

        public void setResCode(int resCode) {
            this.resCode = resCode;
        }

        public void setResMsg(String resMsg) {
            this.resMsg = resMsg;
        }

        public int adFlag;// 为1时交给resultFilterInterceptor处理
        public int resCode;//	响应码
        public String resMsg;//	错误提示

    }
}
