/*
 * Records named analytics events for taps and screen shows across the album, home, profile,
 * search, settings, star detail, VIP and wallpaper areas, all routed through PvBaseManager.event.
 * Each method pairs a fixed event name with a small property map built from its arguments, so
 * callers never handle event names or keys. Null arguments are left out of the map, and a map that
 * ends up empty is sent as null rather than as an empty map. Methods that take a Boolean flag
 * always add an "action" value, so their map is never empty and is passed as is. Nothing is kept
 * between calls.
 */
package com.garritia.gartelin.manager.pv

/**
 * A stateless singleton: every method builds a fresh local map and hands it straight to
 * PvBaseManager.event, so concurrent calls share no mutable state here.
 */
object PvEventManager {
    
    /**
     * Shows the pattern most methods follow. apply runs the puts on a new map, and let means a key
     * is added only when its argument is non-null. Map.ifEmpty then turns an empty map into null.
     * For example, albumAddImageClick("A") sends {"album": "A"}, while albumAddImageClick() sends
     * null as the properties.
     */
    fun albumAddImageClick(album: String? = null,) {
        val properties = mutableMapOf<String, String>().apply {
            album?.let { put("album", it) }
        }
        PvBaseManager.event("album_add_image_click", properties.ifEmpty { null })
    }
    
    /**
     * isSuccess is a String, not a Boolean, and is forwarded exactly as given under the camelCase
     * key "isSuccess". Any "true" or "false" formatting is up to the caller.
     */
    fun albumAddImageSuccessClick(album: String? = null,isSuccess: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            album?.let { put("album", it) }
            isSuccess?.let { put("isSuccess", it) }
        }
        PvBaseManager.event("album_add_image_success_click", properties.ifEmpty { null })
    }
    
    /**
     * Keys here are snake_case ("target_id", "target_type"). albumBlacklistClick("42", null) sends
     * {"target_id": "42"}, and with both arguments null it sends null.
     */
    fun albumBlacklistClick(targetId: String? = null,targetType: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            targetId?.let { put("target_id", it) }
            targetType?.let { put("target_type", it) }
        }
        PvBaseManager.event("album_blacklist_click", properties.ifEmpty { null })
    }
    
    /**
     * "action" is always put, so the map always has at least one entry and needs no ifEmpty.
     * albumCollectClick(null, false) sends {"action": "uncollect"}, and the default flag gives
     * "collect".
     */
    fun albumCollectClick(albumId: String? = null,isCollect: Boolean = true) {
        val properties = mutableMapOf<String, String>().apply {
            albumId?.let { put("album_id", it) }
            put("action", if (isCollect) "collect" else "uncollect")
        }
        PvBaseManager.event("album_collect_click", properties)
    }
    
    /**
     * The album argument goes under the key "albumName", unlike the "album" key used by
     * albumAddImageClick and deleteAlbumClick. isPublic is a String forwarded unchanged.
     */
    fun albumCreateSuccessClick(album: String? = null,isPublic: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            album?.let { put("albumName", it) }
            isPublic?.let { put("isPublic", it) }
        }
        PvBaseManager.event("album_create_success_click", properties.ifEmpty { null })
    }
    
    /**
     * imageId uses the camelCase key "imageId", while album uses "album". Either, both or neither
     * may be present in the sent map.
     */
    fun albumDeleteImageSuccessClick(album: String? = null,imageId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            album?.let { put("album", it) }
            imageId?.let { put("imageId", it) }
        }
        PvBaseManager.event("album_delete_image_click", properties.ifEmpty { null })
    }
    
    /**
     * downloadType is a free-form String, and no set of allowed values is checked here.
     */
    fun albumDownloadClick(albumId: String? = null,downloadType: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            albumId?.let { put("album_id", it) }
            downloadType?.let { put("download_type", it) }
        }
        PvBaseManager.event("album_download_click", properties.ifEmpty { null })
    }
    
    /**
     * Same always-present "action" rule as albumCollectClick. isLike = false sends "unlike", so
     * the event fires for both directions of the toggle.
     */
    fun albumLikeClick(albumId: String? = null,isLike: Boolean = true) {
        val properties = mutableMapOf<String, String>().apply {
            albumId?.let { put("album_id", it) }
            put("action", if (isLike) "like" else "unlike")
        }
        PvBaseManager.event("album_like_click", properties)
    }
    
    /**
     * reportType is passed through unchecked. reportClick sends under a different event name and
     * carries content and position keys instead.
     */
    fun albumReportClick(albumId: String? = null,reportType: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            albumId?.let { put("album_id", it) }
            reportType?.let { put("report_type", it) }
        }
        PvBaseManager.event("album_report_click", properties.ifEmpty { null })
    }
    
    /**
     * The "share_type" key matches starDetailShareClick, so the two events can be compared by
     * share channel, while the id keys differ ("album_id" versus "star_id").
     */
    fun albumShareClick(albumId: String? = null,shareType: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            albumId?.let { put("album_id", it) }
            shareType?.let { put("share_type", it) }
        }
        PvBaseManager.event("album_share_click", properties.ifEmpty { null })
    }
    
    /**
     * A single optional id. A null starId leaves the map empty, so null is sent.
     */
    fun albumStarAvatarClick(starId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            starId?.let { put("star_id", it) }
        }
        PvBaseManager.event("album_star_avatar_click", properties.ifEmpty { null })
    }
    
    /**
     * Always sends "action" as "follow" or "unfollow". The same shape is used by
     * searchComprehensiveFollowClick, searchStarFollowClick and starDetailFollowClick, which
     * differ only in event name.
     */
    fun albumStarFollowClick(starId: String? = null,isFollow: Boolean = true) {
        val properties = mutableMapOf<String, String>().apply {
            starId?.let { put("star_id", it) }
            put("action", if (isFollow) "follow" else "unfollow")
        }
        PvBaseManager.event("album_star_follow_click", properties)
    }
    
    /**
     * position is a String, so an index must be converted by the caller, for example "3".
     */
    fun albumStarImageClick(albumId: String? = null,position: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            albumId?.let { put("album_id", it) }
            position?.let { put("position", it) }
        }
        PvBaseManager.event("album_star_image_click", properties.ifEmpty { null })
    }
    
    /**
     * "station_master_id" is the key shared by every station-master event in this object.
     */
    fun albumStationMasterInfoClick(stationMasterId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            stationMasterId?.let { put("station_master_id", it) }
        }
        PvBaseManager.event("album_station_master_info_click", properties.ifEmpty { null })
    }
    
    /**
     * Sends the album under "album". With no argument, the event still fires with null properties.
     */
    fun albumWallPaperClick(album: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            album?.let { put("album", it) }
        }
        PvBaseManager.event("album_wall_paper_click", properties.ifEmpty { null })
    }
    
    fun createAlbumClick() {
        val properties = mutableMapOf<String, String>()

        PvBaseManager.event("album_create_album_click", properties.ifEmpty { null })
    }
    
    /**
     * The only method that forwards a caller-supplied map directly. It skips the ifEmpty step, so
     * an empty map reaches PvBaseManager.event unchanged rather than as null. Values may be of any
     * type. The String maps used elsewhere fit the same parameter type because Kotlin's Map is
     * covariant in its value type.
     */
    fun customEvent(eventId: String, properties: Map<String, Any>? = null) {
        PvBaseManager.event(eventId, properties)
    }
    
    fun deleteAlbumClick(album: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            album?.let { put("album", it) }
        }
        PvBaseManager.event("album_delete_album_click", properties.ifEmpty { null })
    }
    
    /**
     * albumType is a free-form String sent under "album_type" next to "album_id".
     */
    fun homeAlbumCardClick(albumId: String? = null,albumType: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            albumId?.let { put("album_id", it) }
            albumType?.let { put("album_type", it) }
        }
        PvBaseManager.event("home_album_card_click", properties.ifEmpty { null })
    }
    
    /**
     * Same key as the other station-master events, but under a home-specific event name.
     */
    fun homeAlbumStationMasterClick(stationMasterId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            stationMasterId?.let { put("station_master_id", it) }
        }
        PvBaseManager.event("home_album_station_master_click", properties.ifEmpty { null })
    }
    
    /**
     * Shares the "type" and "position" keys with homeRefresh, so the two events differ only by
     * event name. homeLoadMore("hot", "10") sends {"type": "hot", "position": "10"}.
     */
    fun homeLoadMore(type: String? = null,position: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            type?.let { put("type", it) }
            position?.let { put("position", it) }
        }
        PvBaseManager.event("home_loadmore_click", properties.ifEmpty { null })
    }
    
    /**
     * navType identifies the tapped navigation entry and is sent under "nav_type".
     */
    fun homeNavClick(navType: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            navType?.let { put("nav_type", it) }
        }
        PvBaseManager.event("home_nav_click", properties.ifEmpty { null })
    }
    
    /**
     * Same map shape as homeLoadMore, and both arguments are optional.
     */
    fun homeRefresh(type: String? = null,position: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            type?.let { put("type", it) }
            position?.let { put("position", it) }
        }
        PvBaseManager.event("home_refresh_click", properties.ifEmpty { null })
    }
    
    /**
     * Calls event with the name alone, so the properties take whatever default PvBaseManager.event
     * declares for its second parameter.
     */
    fun homeSearchIconClick() {
        PvBaseManager.event("home_search_icon_click")
    }
    
    /**
     * Sends only "album_id". The event name separates this card from myPhotoAlbumCardClick, which
     * sends the same key.
     */
    fun myAlbumsCardClick(albumId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            albumId?.let { put("album_id", it) }
        }
        PvBaseManager.event("my_albums_card_click", properties.ifEmpty { null })
    }
    
    /**
     * The profile-screen taps below carry no properties and rely on the same default second
     * argument as homeSearchIconClick.
     */
    fun myAlbumsViewAllClick() {
        PvBaseManager.event("my_albums_view_all_click")
    }
    
    fun myAvatarClick() {
        PvBaseManager.event("my_avatar_click")
    }
    
    fun myEditProfileClick() {
        PvBaseManager.event("my_edit_profile_click")
    }
    
    fun myPhotoAlbumCardClick(albumId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            albumId?.let { put("album_id", it) }
        }
        PvBaseManager.event("my_photo_album_card_click", properties.ifEmpty { null })
    }
    
    fun mySettingsClick() {
        PvBaseManager.event("my_settings_click")
    }
    
    fun myVipCardClick() {
        PvBaseManager.event("my_vip_card_click")
    }
    
    /**
     * The report text is reported under the key "content". The event name is
     * "report_button_click", which differs from albumReportClick's "album_report_click".
     */
    fun reportClick(content: String? = null,position: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            content?.let { put("content", it) }
            position?.let { put("position", it) }
        }
        PvBaseManager.event("report_button_click", properties.ifEmpty { null })
    }
    
    /**
     * The keyword is sent as typed, with no trimming or length limit here. A blank string is still
     * non-null, so it is included.
     */
    fun searchButtonClick(searchKeyword: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            searchKeyword?.let { put("search_keyword", it) }
        }
        PvBaseManager.event("search_button_click", properties.ifEmpty { null })
    }
    
    fun searchComprehensiveAlbumCardClick(albumId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            albumId?.let { put("album_id", it) }
        }
        PvBaseManager.event("search_comprehensive_album_card_click", properties.ifEmpty { null })
    }
    
    /**
     * Always carries "action", even when starId is null. searchComprehensiveFollowClick(null)
     * sends {"action": "follow"}.
     */
    fun searchComprehensiveFollowClick(starId: String? = null,isFollow: Boolean = true) {
        val properties = mutableMapOf<String, String>().apply {
            starId?.let { put("star_id", it) }
            put("action", if (isFollow) "follow" else "unfollow")
        }
        PvBaseManager.event("search_comprehensive_follow_click", properties)
    }
    
    fun searchComprehensiveStarAvatarClick(starId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            starId?.let { put("star_id", it) }
        }
        PvBaseManager.event("search_comprehensive_star_avatar_click", properties.ifEmpty { null })
    }
    
    /**
     * The station-master avatar in comprehensive search results. Only the id is attached.
     */
    fun searchComprehensiveStationMasterAvatarClick(stationMasterId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            stationMasterId?.let { put("station_master_id", it) }
        }
        PvBaseManager.event("search_comprehensive_station_master_avatar_click", properties.ifEmpty { null })
    }
    
    /**
     * Neither delete event attaches a keyword. Only searchDeleteSingleClick sends the removed
     * keyword.
     */
    fun searchDeleteAllClick() {
        PvBaseManager.event("search_delete_all_click")
    }
    
    fun searchDeleteButtonClick() {
        PvBaseManager.event("search_delete_button_click")
    }
    
    /**
     * Sends the single history keyword being removed under "search_keyword", the same key used by
     * searchButtonClick and searchWordClick.
     */
    fun searchDeleteSingleClick(searchKeyword: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            searchKeyword?.let { put("search_keyword", it) }
        }
        PvBaseManager.event("search_delete_single_click", properties.ifEmpty { null })
    }
    
    fun searchLatestCardClick(albumId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            albumId?.let { put("album_id", it) }
        }
        PvBaseManager.event("search_latest_card_click", properties.ifEmpty { null })
    }
    
    fun searchLatestStationMasterAvatarClick(stationMasterId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            stationMasterId?.let { put("station_master_id", it) }
        }
        PvBaseManager.event("search_latest_station_master_avatar_click", properties.ifEmpty { null })
    }
    
    fun searchStarAvatarClick(starId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            starId?.let { put("star_id", it) }
        }
        PvBaseManager.event("search_star_avatar_click", properties.ifEmpty { null })
    }
    
    /**
     * Same follow or unfollow shape as searchComprehensiveFollowClick, under its own event name.
     */
    fun searchStarFollowClick(starId: String? = null,isFollow: Boolean = true) {
        val properties = mutableMapOf<String, String>().apply {
            starId?.let { put("star_id", it) }
            put("action", if (isFollow) "follow" else "unfollow")
        }
        PvBaseManager.event("search_star_follow_click", properties)
    }
    
    fun searchVipStationMasterInfoClick(stationMasterId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            stationMasterId?.let { put("station_master_id", it) }
        }
        PvBaseManager.event("search_vip_station_master_info_click", properties.ifEmpty { null })
    }
    
    /**
     * Used for tapping a suggested or history word. The key matches searchButtonClick so keyword
     * values line up across both events.
     */
    fun searchWordClick(searchKeyword: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            searchKeyword?.let { put("search_keyword", it) }
        }
        PvBaseManager.event("search_word_click", properties.ifEmpty { null })
    }
    
    /**
     * The settings taps below send no properties. Each one maps one-to-one to a fixed event name.
     */
    fun settingsAppStoreClick() {
        PvBaseManager.event("settings_app_store_click")
    }
    
    fun settingsCheckUpdateClick() {
        PvBaseManager.event("settings_check_update_click")
    }
    
    fun settingsClearCacheClick() {
        PvBaseManager.event("settings_clear_cache_click")
    }
    
    fun settingsDeleteAccountClick() {
        PvBaseManager.event("settings_delete_account_click")
    }
    
    fun settingsFeedbackClick() {
        PvBaseManager.event("settings_feedback_click")
    }
    
    fun settingsLogoutClick() {
        PvBaseManager.event("settings_logout_click")
    }
    
    fun settingsPrivacyPolicyClick() {
        PvBaseManager.event("settings_privacy_policy_click")
    }
    
    fun settingsUserAgreementClick() {
        PvBaseManager.event("settings_user_agreement_click")
    }
    
    fun settingsVersionClick() {
        PvBaseManager.event("settings_version_click")
    }
    
    /**
     * Either id may be absent. With both null the event is sent with null properties.
     */
    fun starDetailAlbumCardClick(albumId: String? = null,starId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            albumId?.let { put("album_id", it) }
            starId?.let { put("star_id", it) }
        }
        PvBaseManager.event("star_detail_album_card_click", properties.ifEmpty { null })
    }
    
    /**
     * starDetailFollowClick("7", false) sends {"star_id": "7", "action": "unfollow"}.
     */
    fun starDetailFollowClick(starId: String? = null,isFollow: Boolean = true) {
        val properties = mutableMapOf<String, String>().apply {
            starId?.let { put("star_id", it) }
            put("action", if (isFollow) "follow" else "unfollow")
        }
        PvBaseManager.event("star_detail_follow_click", properties)
    }
    
    /**
     * Pairs "star_id" with the same "share_type" key used by albumShareClick.
     */
    fun starDetailShareClick(starId: String? = null,shareType: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            starId?.let { put("star_id", it) }
            shareType?.let { put("share_type", it) }
        }
        PvBaseManager.event("star_detail_share_click", properties.ifEmpty { null })
    }
    
    fun starDetailStationMasterAvatarClick(stationMasterId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            stationMasterId?.let { put("station_master_id", it) }
        }
        PvBaseManager.event("star_detail_station_master_avatar_click", properties.ifEmpty { null })
    }
    
    /**
     * The event name "wallpaper_button_click" does not follow the method name, so look under that
     * name when querying this tap.
     */
    fun subscribeWallPaperClick() {
        PvBaseManager.event("wallpaper_button_click")
    }
    
    /**
     * The four purchase-flow events below each attach only "album_id". Together they mark separate
     * steps of the same purchase screen.
     */
    fun vipAlbumPurchaseCheckoutClick(albumId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            albumId?.let { put("album_id", it) }
        }
        PvBaseManager.event("vip_album_purchase_checkout_click", properties.ifEmpty { null })
    }
    
    fun vipAlbumPurchaseImageClick(albumId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            albumId?.let { put("album_id", it) }
        }
        PvBaseManager.event("vip_album_purchase_image_click", properties.ifEmpty { null })
    }
    
    fun vipAlbumPurchasePaidButtonClick(albumId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            albumId?.let { put("album_id", it) }
        }
        PvBaseManager.event("vip_album_purchase_paid_button_click", properties.ifEmpty { null })
    }
    
    fun vipAlbumPurchaseUnlockClick(albumId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            albumId?.let { put("album_id", it) }
        }
        PvBaseManager.event("vip_album_purchase_unlock_click", properties.ifEmpty { null })
    }
    
    /**
     * Tapping an album card in the VIP zone. The key matches the purchase events, so one album id
     * can be followed from the zone into checkout.
     */
    fun vipZoneAlbumCardClick(albumId: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            albumId?.let { put("album_id", it) }
        }
        PvBaseManager.event("vip_zone_album_card_click", properties.ifEmpty { null })
    }
    
    fun vipZoneMemberCenterClick() {
        PvBaseManager.event("vip_zone_member_center_click")
    }
    
    /**
     * Both values are sent exactly as given. show_date is not formatted here, so its format
     * depends on the caller, and the URL is sent in full under "wallpaper_url".
     */
    fun wallpaperShow(wallpaperUrl: String? = null,showDate: String? = null) {
        val properties = mutableMapOf<String, String>().apply {
            wallpaperUrl?.let { put("wallpaper_url", it) }
            showDate?.let { put("show_date", it) }
        }
        PvBaseManager.event("wallpaper_show", properties.ifEmpty { null })
    }
}
