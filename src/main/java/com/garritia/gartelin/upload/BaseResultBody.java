/*
 * Response body holding a numeric status and an error string, reachable through public fields or
 * the getters and setters.
 */
package com.garritia.gartelin.upload;

public class BaseResultBody extends BaseResponseBody {

    public int status;
    public String err;



    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
