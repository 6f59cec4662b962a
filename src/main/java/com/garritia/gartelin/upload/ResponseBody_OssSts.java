/*
 * Result body carrying temporary access credentials: key id, secret, security token and
 * expiration.
 */
package com.garritia.gartelin.upload;

public class ResponseBody_OssSts extends BaseResultBody {
    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
    public long Expiration;
}
