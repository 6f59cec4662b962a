/*
 * Storage constants: endpoints, public and private bucket names, and image hosts, each with
 * regional variants. The _RUSSIA public and private buckets share one name, and getImageHost
 * returns only ImageHost.
 */
package com.garritia.gartelin.upload;

public class OssValues {
    public static final String EndPoint = "https://oss-accelerate.aliyuncs.com";
    public static final String BucketName = "hksocial";
    public static final String BucketPrivateName = "hksocial-private";
    public static final String ImageHost = "https://images-cdn.example/";

    public static final String EndPoint_RUSSIA = "ks3-rus.ksyuncs.com";

    public static final String BucketName_RUSSIA = "hk-92-social";
    public static final String BucketPrivateName_RUSSIA = "hk-92-social";

    public static final String ImageHost_RUSSIA = "https://images-ru.example/";

    public static final String BucketName_Oversea = "hk-92-social";
    public static final String BucketPrivateName_Oversea = "hk-92-social-private";
}
