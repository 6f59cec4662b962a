/*
 * Implements Api by passing each call, unchanged, to a Retrofit service obtained from
 * RetrofitManager, so callers share one singleton instead of holding the service themselves. The
 * service is created on the first method call and reused for every later call. Each method is a
 * suspend function that returns the service's ApiResponse as is. There is no caching, retrying or
 * error mapping here, so exceptions and error responses reach the caller untouched. Most endpoints
 * take a loose parameter map. Album listing, phone login, code sending and myhome take typed
 * request objects, and login takes phone and code strings.
 */
package com.garritia.gartelin.data

import com.gartelin.library_base.data.bean.ApiResponse
import com.gartelin.library_base.http.RetrofitManager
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
import com.garritia.gartelin.data.http.Api
import com.garritia.gartelin.ui.login.LoginCodeRequest
import com.garritia.gartelin.ui.login.SendCodeRequest

/**
 * As an object this is one process-wide instance that both implements Api and wraps an Api.
 * Delegation must therefore target service, never this, or each call would recurse into itself.
 */
object DataRepository : Api {
    /**
     * Creation waits until the first method runs, so RetrofitManager is queried then, not when
     * DataRepository is first referenced. Kotlin's default lazy mode is synchronized, so
     * concurrent first calls from several coroutines still build the service only once.
     */
    private val service: Api by lazy {
        RetrofitManager.getService(Api::class.java)
    }

    /**
     * The map is forwarded as is. Key names and value types are left to the caller and the Api
     * declaration, and nothing here checks them.
     */
    override suspend fun addVip(params: Map<String, Any>): ApiResponse<Any> {
        return service.addVip(params)
    }

    override suspend fun addhot(params: Map<String, Any>): ApiResponse<Hot> {
        return service.addhot(params)
    }

    override suspend fun authFileToken(params: Map<String, Any>): ApiResponse<OSS> {
        return service.authFileToken(params)
    }

    override suspend fun bigvFollow(params: Map<String, Any>): ApiResponse<Any> {
        return service.bigvFollow(params)
    }

    override suspend fun blackList(params: Map<String, Any>): ApiResponse<Any> {
        return service.blackList(params)
    }

    override suspend fun buyAlbum(params: Map<String, Any>): ApiResponse<Any> {
        return service.buyAlbum(params)
    }

    override suspend fun checkUpdate(params: Map<String, Any>): ApiResponse<Version> {
        return service.checkUpdate(params)
    }

    override suspend fun createAlbum(params: Map<String, Any>): ApiResponse<Any> {
        return service.createAlbum(params)
    }

    override suspend fun createPrice(params: Map<String, Any>): ApiResponse<WXPayInfo> {
        return service.createPrice(params)
    }

    override suspend fun deleteUser(params: Map<String, Any>): ApiResponse<Any> {
        return service.deleteUser(params)
    }

    /**
     * Unset request fields take the AlbumListRequest defaults. For example,
     * AlbumListRequest(userId = id) asks for page 1 with 20 albums of type "1".
     */
    override suspend fun getAlbumData(request: AlbumListRequest): ApiResponse<List<Album>> {
        return service.getAlbumData(request)
    }

    /**
     * Takes the same request as getAlbumData, but the payload stays untyped as Any, so callers
     * must inspect or cast it themselves.
     */
    override suspend fun getAlbumDataTest(request: AlbumListRequest): ApiResponse<Any> {
        return service.getAlbumDataTest(request)
    }

    override suspend fun getAlbumDetail(params: Map<String, Any>): ApiResponse<Album> {
        return service.getAlbumDetail(params)
    }

    override suspend fun getAlbumImage(params: Map<String, Any>): ApiResponse<List<AlbumImage>> {
        return service.getAlbumImage(params)
    }

    override suspend fun getAlbumPeriphery(params: Map<String, Any>): ApiResponse<Album> {
        return service.getAlbumPeriphery(params)
    }

    override suspend fun getAuthorInfo(params: Map<String, Any>): ApiResponse<ZhanJie> {
        return service.getAuthorInfo(params)
    }

    override suspend fun getMemberInfo(params: Map<String, Any>): ApiResponse<MemberInfo> {
        return service.getMemberInfo(params)
    }

    override suspend fun getNavigationData(params: Map<String, Any>): ApiResponse<List<StarInfo>> {
        return service.getNavigationData(params)
    }

    override suspend fun getStarData(params: Map<String, Any>): ApiResponse<SearchResponse> {
        return service.getStarData(params)
    }

    override suspend fun getStarInfo(params: Map<String, Any>): ApiResponse<StarPersonInfo> {
        return service.getStarInfo(params)
    }

    override suspend fun includeImage(params: Map<String, Any>): ApiResponse<Any> {
        return service.includeImage(params)
    }

    override suspend fun lastestVersion(params: Map<String, Any>): ApiResponse<Version> {
        return service.lastestVersion(params)
    }

    /**
     * Unlike loginWithPhone, phone and code go as two plain arguments rather than a request
     * object. Both paths yield the same User response type.
     */
    override suspend fun login(
        phone: String,
        code: String): ApiResponse<User> {
        return service.login(phone, code)
    }

    override suspend fun loginWithPhone(request: LoginCodeRequest): ApiResponse<User> {
        return service.loginWithPhone(request)
    }

    override suspend fun modifyInfo(params: Map<String, Any>): ApiResponse<Any> {
        return service.modifyInfo(params)
    }

    /**
     * CodeRequest's userId is non-null, so this call cannot be built from Kotlin without a user
     * ID.
     */
    override suspend fun myhome(request: CodeRequest): ApiResponse<User> {
        return service.myhome(request)
    }

    override suspend fun sendVerifyCode(request: SendCodeRequest): ApiResponse<Any> {
        return service.sendVerifyCode(request)
    }

    override suspend fun subscribeWallPaper(params: Map<String, Any>): ApiResponse<Any> {
        return service.subscribeWallPaper(params)
    }

    override suspend fun subscribeWallPaperImg(params: Map<String, Any>): ApiResponse<List<Album>> {
        return service.subscribeWallPaperImg(params)
    }

    override suspend fun uploadImage(params: Map<String, Any>): ApiResponse<Any> {
        return service.uploadImage(params)
    }

    override suspend fun userModify(params: Map<String, Any>): ApiResponse<Album> {
        return service.userModify(params)
    }
}
