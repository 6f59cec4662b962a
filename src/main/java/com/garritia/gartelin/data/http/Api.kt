/*
 * Declares the HTTP endpoints the app calls, from which Retrofit builds the implementation: each
 * suspend method sends one POST to a path resolved against the base URL and decodes the reply into
 * an ApiResponse around the bean type in its signature. Most methods take a loose Map<String, Any>
 * body, so each caller picks the keys and nothing here checks them; a few take typed request
 * objects (AlbumListRequest, CodeRequest, SendCodeRequest, LoginCodeRequest) instead. Every method
 * except login carries @ApiSign. Four paths back two methods each: v2/album/list,
 * home/latestversion, user/modify and user/login, and the two methods on a path differ in request
 * or result type or in nothing but the name. Since every method suspends, calls have to run inside
 * a coroutine.
 */
package com.garritia.gartelin.data.http

import com.gartelin.library_base.data.bean.ApiResponse
import com.gartelin.library_base.http.ApiSign
import com.garritia.gartelin.data.AlbumListRequest
import com.garritia.gartelin.data.CodeRequest
import com.garritia.gartelin.data.bean.Album
import com.garritia.gartelin.data.bean.AlbumImage
import com.garritia.gartelin.data.bean.Hot
import com.garritia.gartelin.data.bean.MemberInfo
import com.garritia.gartelin.data.bean.OSS
import com.garritia.gartelin.data.bean.SearchResponse
import com.garritia.gartelin.data.bean.StarInfo
import com.garritia.gartelin.data.bean.StarPersonInfo
import com.garritia.gartelin.data.bean.User
import com.garritia.gartelin.data.bean.Version
import com.garritia.gartelin.data.bean.WXPayInfo
import com.garritia.gartelin.data.bean.ZhanJie
import com.garritia.gartelin.ui.login.LoginCodeRequest
import com.garritia.gartelin.ui.login.SendCodeRequest
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

// Kotlin would give Map<String, Any> parameters as Map<String, ?>, which Retrofit refuses as a body type.
@JvmSuppressWildcards
interface Api {
    //获取星球
    @ApiSign
    @POST("v2/album/list")
    suspend fun getAlbumDataTest(@Body request: AlbumListRequest): ApiResponse<Any>

    //获取星球列表
    @ApiSign
    @POST("v2/album/list")
    suspend fun getAlbumData(@Body request: AlbumListRequest): ApiResponse<List<Album>>

    //获取星球列表的图片
    @ApiSign
    @POST("album/image")
    suspend fun getAlbumImage( @Body params: Map<String, Any>): ApiResponse<List<AlbumImage>>

    //查询是否有壁纸图集更新
    @ApiSign
    @POST("image/sublist")
    suspend fun subscribeWallPaperImg(@Body params: Map<String, Any>): ApiResponse<List<Album>>

    //获取星球详情
    @ApiSign
    @POST("album/detail")
    suspend fun getAlbumDetail( @Body params: Map<String, Any>): ApiResponse<Album>

    /**
     * Posts to album/periphery with the caller's map as the body and decodes the data as one
     * Album, the same result type album/detail gives, so both can feed the same Album handling.
     */
    @ApiSign
    @POST("album/periphery")
    suspend fun getAlbumPeriphery( @Body params: Map<String, Any>): ApiResponse<Album>

    //版本更新
    @ApiSign
    @POST("home/latestversion")
    suspend fun lastestVersion( @Body params: Map<String, Any>): ApiResponse<Version>


    //星球购买
    @ApiSign
    @POST("album/buy")
    suspend fun buyAlbum( @Body params: Map<String, Any>): ApiResponse<Any>

    //生成微信订单
    @ApiSign
    @POST("wcp/app/create/v1")
    suspend fun createPrice( @Body params: Map<String, Any>): ApiResponse<WXPayInfo>
    //置入壁纸
    @ApiSign
    @POST("v2/image/include")
    suspend fun includeImage( @Body params: Map<String, Any>): ApiResponse<Any>

    //版本更新
    @ApiSign
    @POST("home/latestversion")
    suspend fun checkUpdate( @Body params: Map<String, Any>): ApiResponse<Version>


    //会员信息
    @ApiSign
    @POST("home/config")
    suspend fun getMemberInfo( @Body params: Map<String, Any>): ApiResponse<MemberInfo>

    //我的
    @ApiSign
    @POST("user/myhome")
    suspend fun myhome( @Body request: CodeRequest): ApiResponse<User>

    //上传壁纸
    @ApiSign
    @POST("image/release")
    suspend fun uploadImage( @Body params: Map<String, Any>): ApiResponse<Any>

    //生成OSS授权数据
    @ApiSign
    @POST("authFileToken")
    suspend fun  authFileToken( @Body params: Map<String, Any>): ApiResponse<OSS>

    //开通/变更会员
    @ApiSign
    @POST("user/addvip")
    suspend fun addVip( @Body params: Map<String, Any>): ApiResponse<Any>

    //添加热词
    @ApiSign
    @POST("image/addhot")
    suspend fun  addhot( @Body params: Map<String, Any>): ApiResponse<Hot>

    //获取导航栏信息
    @ApiSign
    @POST("user/starlist")
    suspend fun  getNavigationData( @Body params: Map<String, Any>): ApiResponse<List<StarInfo>>

    //获取明星列表
    @ApiSign
    @POST("home/search")
    suspend fun  getStarData( @Body params: Map<String, Any>): ApiResponse<SearchResponse>

    //修改设置
    @ApiSign
    @POST("user/modify")
    suspend fun  userModify( @Body params: Map<String, Any>): ApiResponse<Album>


    //修改设置
    @ApiSign
    @POST("user/modify")
    suspend fun modifyInfo( @Body params: Map<String, Any>): ApiResponse<Any>

    //创建星图
    @ApiSign
    @POST("album/option")
    suspend fun createAlbum( @Body params: Map<String, Any>): ApiResponse<Any>

    //获取大V首页
    @ApiSign
    @POST("user/bigvhome")
    suspend fun getAuthorInfo( @Body params: Map<String, Any>): ApiResponse<ZhanJie>

    //是否加入关注
    @ApiSign
    @POST("user/bigvfollow")
    suspend fun bigvFollow( @Body params: Map<String, Any>): ApiResponse<Any>

    //是否加入黑名单
    @ApiSign
    @POST("user/block")
    suspend fun blackList( @Body params: Map<String, Any>): ApiResponse<Any>

    //账号注销
    @ApiSign
    @POST("delete/user")
    suspend fun deleteUser( @Body params: Map<String, Any>): ApiResponse<Any>


    //订阅消息
    @ApiSign
    @POST("album/subscribe")
    suspend fun  subscribeWallPaper( @Body params: Map<String, Any>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("user/login")
    suspend fun  login(
        @Field("phone") phone: String,
        @Field("code") code: String
    ): ApiResponse<User>

    //获取手机验证码
    @ApiSign
    @POST("user/sendcode")
    suspend fun  sendVerifyCode( @Body request: SendCodeRequest): ApiResponse<Any>

    //手机登陆
    @ApiSign
    @POST("user/login")
    suspend fun loginWithPhone(@Body request: LoginCodeRequest): ApiResponse<User>


    //明星主页
    @ApiSign
    @POST("home/starinfo")
    suspend fun getStarInfo( @Body params: Map<String, Any>): ApiResponse<StarPersonInfo>

}
