package com.garritia.gartelin.manager

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PixelFormat
import android.media.ImageReader
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.service.wallpaper.WallpaperService
import androidx.appcompat.app.AppCompatActivity
import com.gartelin.data.local.OSSManager
import com.gartelin.data.local.UserManager
import com.gartelin.library_base.data.bean.data
import com.garritia.gartelin.R
import com.garritia.gartelin.data.DataRepository
import com.garritia.gartelin.manager.share.NativeWeChatShareManager
import com.garritia.gartelin.manager.subscription.SubscriptionManager
import com.garritia.gartelin.manager.wallpaper.LookWallpaperService
import com.garritia.gartelin.manager.wallpaper.WallpaperDataUtils
import com.garritia.gartelin.manager.wallpaper.WallpaperManager
import com.garritia.gartelin.server.ApiServer
import com.garritia.gartelin.ui.album.AlbumViewModel
import com.garritia.gartelin.ui.login.LoginViewModel
import com.garritia.gartelin.ui.main.MainViewModel
import com.garritia.gartelin.ui.setting.SubscriptionViewModel
import com.garritia.gartelin.upload.AliOssImageUploader
import com.garritia.gartelin.upload.UploadResult
import com.garritia.gartelin.upload.net.AppRetrofitService
import com.garritia.gartelin.upload.net.OkHttpClientHelper
import com.garritia.gartelin.upload.net.RetrofitHelper
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.URL
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The managers, the live wallpaper and the uploader against the stand-in API and OSS servers. */
@RunWith(RobolectricTestRunner::class)
class ManagersTest {

    companion object {
        /**
         * A var because one test stops this server and starts a new one on the same two ports,
         * keeping the saved addresses valid for the tests after it.
         */
        private var server: ApiServer = ApiServer.start(0)
    }

    /**
     * The Robolectric application, used for its files, broadcasts, permissions and the wallpaper
     * manager.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtServers() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4068")
        MMKV.mmkvWithID("ip").encode("ip", server.baseUrl())
        MMKV.mmkvWithID("oss_endpoint").encode("oss_endpoint", server.ossEndpoint())
        login()
    }

    /**
     * Runs queued main-looper tasks and checks done every 10 ms for up to twenty seconds, then
     * asserts it.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /** The seeded phone user, logged in as LoginViewModel does, loaded as MainViewModel does. */
    private fun login() {
        // Uses the seeded number, so every test acts as the same existing user and not a new one.
        val vm = LoginViewModel()
        vm.start()
        vm.phoneNumber.set("13800138000")
        vm.isAgreeProtocol.set(true)
        vm.sendVerifyCode()
        idleUntil { vm.isCountingDown.get() }
        vm.verifyCode.set(server.smsCode("+8613800138000"))
        var loggedIn = false
        vm.login { loggedIn = true }
        idleUntil { loggedIn }
        MainViewModel().fetchMyInfo()
        idleUntil { UserManager.user != null && OSSManager.getOSS() != null }
    }

    /**
     * Each colour channel must differ by less than 12, and alpha is ignored. For example, red 200
     * against 211 passes, but against 212 it fails.
     */
    private fun near(a: Int, b: Int) = abs(Color.red(a) - Color.red(b)) < 12 &&
        abs(Color.green(a) - Color.green(b)) < 12 && abs(Color.blue(a) - Color.blue(b)) < 12

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAlbumSetAsWallpaperIsSavedThenDrawnByTheLiveWallpaperWhichMovesOnAtScreenOn() {
        // Album 1's detail and images; each of the first two images becomes a copy of the album
        // carrying that image's url.
        val params = mapOf<String, Any>("userId" to UserManager.token!!, "albumId" to "1")
        val album = runBlocking { DataRepository.getAlbumDetail(params).data!! }
        val images = runBlocking { DataRepository.getAlbumImage(params).data!! }
        val albums = images.take(2).map { album.copy(url = it.url) }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // Set before setup runs onCreate, so the activity has an AppCompat theme when it is
        // created.
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()

        WallpaperManager.getInstance().setAlbumWallpaper(activity, albums)
        // The preview request shows up only after work run on the main looper, which includes the
        // downloads checked below.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, request.action)
        val saved = WallpaperDataUtils.getWallpaperAlbums()
        assertEquals(albums.map { it.url }.toSet(), saved.map { it.url }.toSet())
        // One downloaded file per image lands in filesDir/GarteLinWallpapers.
        assertEquals(2, File(app.filesDir, "GarteLinWallpapers").list()!!.size)
        // The user takes the preview: the system sets the service as wallpaper and answers.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        // Robolectric's wallpaper manager only accepts a component once that permission is
        // granted; the result sent after it stands for the user leaving the preview.
        val component = ComponentName(app, LookWallpaperService::class.java)
        android.app.WallpaperManager.getInstance(app).setWallpaperComponent(component)
        // Delivers RESULT_OK for that exact request. Only then do the success toast, the set check
        // and the saved album id hold.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)
        assertEquals(" 壁纸设置成功", ShadowToast.getTextOfLatestToast())
        assertTrue(WallpaperManager.getInstance().isWallpaperSet(app))
        assertEquals("1", WallpaperDataUtils.getCurrentAlbumId())

        // The system creates the service's engine on a surface (here one an ImageReader reads).
        val service = Robolectric.buildService(LookWallpaperService::class.java).create().get()
        // Nothing here gives the engine a window, so it is wired by hand to a surface that an
        // ImageReader reads.
        val engine = service.onCreateEngine() as LookWallpaperService.WallpaperEngine
        val reader = ImageReader.newInstance(36, 64, PixelFormat.RGBA_8888, 2)
        val holder = engine.surfaceHolder
        // The holder's mSurface is replaced by reflection with the reader's surface, so whatever
        // the engine draws lands in the reader.
        holder.javaClass.superclass.getField("mSurface").set(holder, reader.surface)
        // Forced true by reflection so the engine's drawing goes ahead.
        WallpaperService.Engine::class.java.getDeclaredField("mDrawingAllowed")
            .apply { isAccessible = true }.setBoolean(engine, true)
        // Takes the reader's next frame and reads its first four bytes as one int.
        val drawn = { reader.acquireNextImage().use { it.planes[0].buffer.getInt(0) } }
        val colours = saved.map { BitmapFactory.decodeFile(it.downloadPath).getPixel(0, 0) }
        // The two first pixels must differ, or the checks below could pass without the wallpaper
        // ever moving on.
        assertFalse(near(colours[0], colours[1]))
        engine.onCreate(holder)
        engine.onSurfaceCreated(holder)
        // Once the surface exists, the first saved image is drawn; a screen-on broadcast then
        // moves on to the second.
        idleUntil { near(drawn(), colours[0]) }
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idleUntil { near(drawn(), colours[1]) }

        // A new list, the same first image then one not yet downloaded: the service takes it up,
        // downloads that image at the next screen-on and keeps its path on that image alone.
        val third = album.copy(url = images[2].url)
        val thirdColour = URL(third.url).openStream().use { BitmapFactory.decodeStream(it) }.getPixel(0, 0)
        WallpaperDataUtils.saveWallpaperAlbums(listOf(saved[0], third))
        // The broadcast makes the running service reread the saved list, and it starts again from
        // the first entry.
        app.sendBroadcast(Intent(LookWallpaperService.WALLPAPER_ACTION))
        idleUntil { near(drawn(), colours[0]) }
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idleUntil { near(drawn(), thirdColour) }
        // The new image's path is written back after its download, so the test waits for it; the
        // list keeps its order.
        idleUntil { WallpaperDataUtils.getWallpaperAlbums().any { it.url == third.url && it.downloadPath != null } }
        assertEquals(listOf(saved[0].url, third.url), WallpaperDataUtils.getWallpaperAlbums().map { it.url })
    }

    @Test
    fun aCollectIsKeptInTheUsersCollectAlbumAndUndone() {
        // Images the user collects are included in this album of theirs.
        val collectAlbumId = UserManager.user!!.collectAlbumId
        // Operate 1 adds the image and 0 removes it, as the two rounds below show; each round
        // waits for the server to confirm.
        fun include(operate: Int, imageId: String) {
            val vm = AlbumViewModel()
            vm.includeImage(operate, collectAlbumId, imageId)
            idleUntil { vm.includeImageResult.value == true }
        }
        // Reads the collect album through a new ViewModel each time, so a list fetched earlier is
        // never reused.
        fun collected(): List<String> {
            val vm = AlbumViewModel()
            vm.getAlbumImage(collectAlbumId, true)
            idleUntil { vm.imageList.value != null }
            return vm.imageList.value!!.map { it.url }
        }
        val source = runBlocking {
            DataRepository.getAlbumImage(mapOf("userId" to UserManager.token!!, "albumId" to "3")).data!![0]
        }
        // What AlbumActivity does on its collect button and on a successful answer.
        include(1, source.imageId)
        // The local cache is updated as AlbumActivity would after a confirmed collect; the server
        // and the cache must agree.
        CollectCacheManager.addCollectedImage(source.imageId)
        assertEquals(listOf(source.url), collected())
        assertTrue(CollectCacheManager.isImageCollected(source.imageId))

        // Undone from the user's own (collect) album.
        include(0, source.imageId)
        CollectCacheManager.removeCollectedImage(source.imageId)
        assertEquals(emptyList<String>(), collected())
        assertFalse(CollectCacheManager.isImageCollected(source.imageId))
    }

    @Test
    fun theSubscriptionRefreshStoresTheSubscribedAlbumsAndTellsTheWallpaper() {
        // What SubscriptionActivity does on its subscribe button.
        val vm = SubscriptionViewModel()
        // Waits for the server to accept the subscription before adding it locally, which starts
        // the refresh.
        vm.subScriptionWallPaper("5")
        idleUntil { vm.wallpaperSettingCallback.value != null }
        SubscriptionManager.getInstance().addSubscription("5")

        // The refresh stores album 5 as the wallpaper list, broadcasts WALLPAPER_ACTION and
        // records a check time.
        idleUntil { WallpaperDataUtils.getWallpaperAlbums().isNotEmpty() }
        assertEquals(listOf(5), WallpaperDataUtils.getWallpaperAlbums().map { it.id })
        idleUntil { shadowOf(app).broadcastIntents.any { it.action == LookWallpaperService.WALLPAPER_ACTION } }
        idleUntil { SubscriptionManager.getInstance().getLastDailyCheckTime() > 0 }
        // Stops the daily check this test started.
        SubscriptionManager.getInstance().stopDailyCheck()
    }

    @Test
    fun aFailedSubscriptionRefreshIsNotStoredAsTheDailyCheck() {
        val manager = SubscriptionManager.getInstance()
        manager.clearAllSubscriptions()
        // Both ports are read before stopping, so the new server can answer at the addresses that
        // MMKV and the app already hold.
        val ports = listOf(server.baseUrl(), server.ossEndpoint()).map { URL(it).port }
        server.stop() // the network fails: nothing answers
        try {
            manager.addSubscription("5")
            // Gives the failing refresh two seconds; the check time must stay at 0, since only a
            // successful refresh stores it.
            Thread.sleep(2000)
            assertEquals(0L, manager.getLastDailyCheckTime())
        } finally {
            // Runs even if the assert fails: it empties the subscriptions and restarts the server
            // on the same ports for the tests that follow.
            manager.clearAllSubscriptions()
            server = ApiServer.start(ports[0], ports[1])
        }
    }

    @Test
    fun aBitmapPutAgainUnderItsKeyStaysUsable() {
        val cache = BitmapCacheManager()
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        cache.put("k", bitmap)
        // The very same bitmap put again under its key must stay unrecycled, and get must still
        // return it.
        cache.put("k", bitmap)
        assertFalse(bitmap.isRecycled)
        assertEquals(bitmap, cache.get("k"))
    }

    @Test
    fun aShareLinkKeepsTheQueryOfItsImageUrl() {
        // The image url carries its own query, with commas and an ampersand. getQueryParameter
        // gives back the whole url only if the link encoded it rather than splitting it into
        // parameters.
        val image = "${server.baseUrl()}img/a.png?x-oss-process=image/resize,w_200&v=2"
        val link = Uri.parse(NativeWeChatShareManager.getShareLinkUrl(image, "3", "1", "9", "4", "1", "10001", "105"))
        assertEquals(image, link.getQueryParameter("url"))
        assertEquals("1", link.getQueryParameter("albumId"))
    }

    @Test
    fun twoImagesGoToTheOssStandInWithTheirUrlsAndARefusedUploadIsReportedFailed() = runBlocking {
        val files = listOf("one", "two").map { File(app.cacheDir, "$it.jpg").apply { writeText(it) } }
        val uploader = AliOssImageUploader.getInstance()
        uploader.init(app)
        val batch = uploader.uploadImages(files.map { it.path })
        assertTrue(batch.isAllSuccess)
        assertEquals(2, batch.successUrls.size)
        batch.results.zip(files).forEach { (result, file) ->
            result as UploadResult.Success
            assertTrue(result.imageUrl.endsWith(result.objectKey))
            assertEquals(file.readText(), URL("${server.ossEndpoint()}/hksocial/release/${result.objectKey}").readText())
        }

        // Credentials the OSS service does not know: the upload fails and is counted as failed.
        OSSManager.saveOSS(OSSManager.getOSS()!!.copy(securityToken = "STS.unknown"))
        // Makes the uploader take up the altered credentials that were just saved.
        uploader.reinitialize(app)
        val refused = uploader.uploadImages(files.take(1).map { it.path })
        assertFalse(refused.isAllSuccess)
        assertEquals(1, refused.failedCount)
        // The failure is reported as an Error result whose message mentions the STS token, not as
        // an exception.
        assertTrue((refused.results.single() as UploadResult.Error).message.contains("STS token"))
    }

    @Test
    fun theUploadStacksRetrofitServiceFetchesTheStsToken() {
        RetrofitHelper.getInstance().setResetServer(Retrofit.Builder().baseUrl(server.baseUrl())
            .client(OkHttpClientHelper.resetDnsOfOkHttpClient()).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build())
        // blockingFirst waits for the single reply on the calling thread, so this test needs no
        // looper idling.
        val sts = RetrofitHelper.getInstance().getServer(AppRetrofitService::class.java)
            .ossInfoRead(mapOf("userId" to UserManager.token!!, "token" to UserManager.token!!)).blockingFirst().body
        assertEquals(0, sts.status)
        // Expiration is in seconds, so it is compared with the current milliseconds divided by
        // 1000.
        assertTrue(sts.SecurityToken.startsWith("STS.") && sts.Expiration > System.currentTimeMillis() / 1000)
    }
}
