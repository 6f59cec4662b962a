package com.garritia.gartelin.upload.net;

import io.reactivex.Observable;

import com.gartelin.library_base.http.ApiSign;
import com.garritia.gartelin.upload.ResponseBody_OssSts;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 通用接口
 **/
public interface AppRetrofitService {

    /**
     * 获取oss
     */
    @ApiSign(true)
    @POST("/rlm/social/authFileToken")
    Observable<BaseBean<ResponseBody_OssSts>> ossInfoRead(@Body Map<String, Object> params);
    /**
     * 获取oss - 只读
     */
    @ApiSign(true)
    @POST("/rlm/social/authFileToken/readonly")
    Observable<BaseBean<ResponseBody_OssSts>> ossInfoReadOnly(@Body Map<String, Object> params);

}
