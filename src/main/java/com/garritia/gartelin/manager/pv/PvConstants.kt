/*
 * Holds the string ids that the PV tracking layer reports as event names, grouped by screen into
 * page ids and click or feature ids. Page ids flow into PvPageManager, which uses the id both as
 * the event name and as the page_id property of every enter and leave report. PvHelper maps
 * Activity simple names onto a subset of the page ids for automatic tracking. The remaining ids
 * are plain values for callers, and nothing in this object ties them to a screen, so the grouping
 * is by convention only.
 */
package com.garritia.gartelin.manager.pv

/**
 * PV 打点常量（页面事件与功能事件）。
 */
object PvConstants {

    // ==================== 首页 (Home) ====================
    // 页面事件
    const val HOME_FRAGMENT_PAGE = "home_fragment_page"
    // 功能事件（首页下拉刷新）
    const val HOME_LIST_REFRESH_CLICK = "home_refresh_click"
    // 功能事件（首页上拉加载更多）
    const val HOME_LIST_LOADMORE_CLICK = "home_loadmore_click"
    // 功能事件（首页专辑卡片点击）
    const val HOME_ALBUM_CARD_CLICK = "home_album_card_click"
    // 功能事件（首页专辑中站长点击）
    const val HOME_ALBUM_STATION_MASTER_CLICK = "home_album_station_master_click"
    // 功能事件（首页搜索按钮点击）
    const val HOME_SEARCH_ICON_CLICK = "home_search_icon_click"

    // ==================== MainActivity (Home) ====================
    // 页面事件
    const val HOME_PAGE = "home_page"
    // 功能事件（底部tab导航点击）
    const val HOME_NAV_CLICK = "home_nav_click"

    // ==================== SearchStarActivity / 搜索页 (search) ====================
    // 页面事件
    const val SEARCH_PAGE = "search_page"
    /**
     * These search sub-page ids are not in PvHelper's Activity mapping, so they are tracked only
     * through explicit startPage and endPage pairs. PvPageManager keys start times by id, so one
     * of them can be tracked alongside SEARCH_PAGE while SearchStarActivity is resumed, and
     * neither overwrites the other.
     */
    const val SEARCH_FRAGMENT_PAGE = "search_FRAGMENT_page"
    const val SEARCH_HISTORY_PAGE = "search_history_page"
    const val SEARCH_LATEST_PAGE = "search_latest_page"
    const val SEARCH_VIP_PAGE = "search_vip_page"
    const val SEARCH_STAR_PAGE = "search_star_page"
    const val SEARCH_COMPREHENSIVE_PAGE = "search_comprehensive_page"
    // 功能事件
    const val SEARCH_BUTTON_CLICK = "search_button_click"
    /**
     * Click ids like these are for one-off events. If one were passed to startPage, it would be
     * treated as a page and get a start time that stays in the tracked set until an endPage with
     * the same id arrives.
     */
    const val SEARCH_DELETE_BUTTON_CLICK = "search_delete_button_click"
    const val SEARCH_DELETE_ALL_CLICK = "search_delete_all_click"
    const val SEARCH_DELETE_SINGLE_CLICK = "search_delete_single_click"
    const val SEARCH_WORD_CLICK = "search_word_click"
    const val SEARCH_LATEST_CARD_CLICK = "search_latest_card_click"
    const val SEARCH_VIP_STATION_MASTER_INFO_CLICK = "search_vip_station_master_info_click"
    const val SEARCH_STAR_FOLLOW_CLICK = "search_star_follow_click"
    const val SEARCH_STAR_AVATAR_CLICK = "search_star_avatar_click"
    const val SEARCH_LATEST_STATION_MASTER_AVATAR_CLICK =
        "search_latest_station_master_avatar_click"
    const val SEARCH_COMPREHENSIVE_FOLLOW_CLICK = "search_comprehensive_follow_click"
    const val SEARCH_COMPREHENSIVE_STAR_AVATAR_CLICK = "search_comprehensive_star_avatar_click"
    const val SEARCH_COMPREHENSIVE_STATION_MASTER_AVATAR_CLICK =
        "search_comprehensive_station_master_avatar_click"
    const val SEARCH_COMPREHENSIVE_ALBUM_CARD_CLICK = "search_comprehensive_album_card_click"

    // ==================== StarPersonalActivity / 明星个人页 (Star) ====================
    // 页面事件
    const val STAR_DETAIL_PAGE = "star_detail_page"
    // 功能事件
    const val STAR_DETAIL_SHARE_CLICK = "star_detail_share_click"
    /**
     * STAR_DETAIL_PAGE is the id PvHelper reports for StarPersonalActivity. These clicks share its
     * star_detail_ prefix but are separate event names, and only a page leave carries a duration.
     */
    const val STAR_DETAIL_FOLLOW_CLICK = "star_detail_follow_click"
    const val STAR_DETAIL_ALBUM_CARD_CLICK = "star_detail_album_card_click"
    const val STAR_DETAIL_ALBUM_STATION_MASTER_AVATAR_CLICK =
        "star_detail_album_station_master_avatar_click"
    const val STAR_DETAIL_STATION_MASTER_AVATAR_CLICK = "star_detail_station_master_avatar_click"

    // ==================== SplashActivity / 开屏页 (Splash) ====================
    // 页面事件
    const val SPLASH_PAGE = "splash_page"

    // ==================== PrivacyPolicyActivity / 隐私协议 ====================
    // 页面事件
    const val PRIVACY_POLICY_PAGE = "privacy_policy_page"

    // ==================== 主页面容器 Tab 等页面 ====================
    // 页面事件
    const val MEMBER_FRAGMENT_PAGE = "member_fragment_page"
    /**
     * MINE_FRAGMENT_PAGE and MEMBER_FRAGMENT_PAGE are absent from PvHelper's mapping, so they need
     * their own startPage and endPage calls. PvPageManager drops an endPage that has no earlier
     * startPage for the same id.
     */
    const val MINE_FRAGMENT_PAGE = "mine_fragment_page"
    /**
     * This is the id that AlbumActivity reports automatically through PvHelper's mapping.
     */
    const val STAR_ALBUM_PAGE = "star_album_page"

    // ==================== AlbumActivity / 图集展示页 (Album) ====================
    // 功能事件
    const val ALBUM_WALL_PAPER_CLICK = "album_wall_paper_click"
    /**
     * AlbumActivity's automatic page events use STAR_ALBUM_PAGE rather than an album_ prefixed id.
     * Filtering reports by the album_ prefix therefore returns these click events but not that
     * page's enter and leave events.
     */
    const val ALBUM_REPORT_CLICK = "album_report_click"
    const val ALBUM_DOWNLOAD_CLICK = "album_download_click"
    const val ALBUM_SHARE_CLICK = "album_share_click"
    const val ALBUM_ADD_IMAGE_CLICK = "album_add_image_click"
    const val ALBUM_ADD_IMAGE_SUCCESS_CLICK = "album_add_image_success_click"
    const val ALBUM_CREATE_ALBUM_CLICK = "album_create_album_click"
    const val ALBUM_CREATE_SUCCESS_CLICK = "album_create_success_click"
    const val ALBUM_BLACKLIST_CLICK = "album_blacklist_click"
    const val ALBUM_STAR_FOLLOW_CLICK = "album_star_follow_click"
    const val ALBUM_STATION_MASTER_INFO_CLICK = "album_station_master_info_click"
    const val ALBUM_STAR_AVATAR_CLICK = "album_star_avatar_click"
    const val ALBUM_DELETE_IMAGE_CLICK = "album_delete_image_click"
    const val ALBUM_STAR_IMAGE_CLICK = "album_star_image_click"
    const val ALBUM_LIKE_CLICK = "album_like_click"
    const val ALBUM_COLLECT_CLICK = "album_collect_click"
    const val ALBUM_DELETE_ALBUM_CLICK = "album_delete_album_click"

    // ==================== 用户简介页 (User) ====================
    // 页面事件
    const val PROFILE_EDIT_PAGE = "profile_edit_page"
    // 功能事件
    const val PROFILE_EDIT_NICKNAME_CLICK = "profile_edit_nickname_click"
    /**
     * The profile_edit_ clicks go with PROFILE_EDIT_PAGE, which has no Activity entry in PvHelper.
     * EditNicknameActivity and EditBioActivity, by contrast, report NICKNAME_EDIT_PAGE and
     * BIO_EDIT_PAGE automatically.
     */
    const val PROFILE_EDIT_BIO_CLICK = "profile_edit_bio_click"
    const val PROFILE_EDIT_AVATAR_CLICK = "profile_edit_avatar_click"

    // ==================== MemberActivity / 会员页面 (Member) ====================
    // 页面事件
    const val MEMBER_PURCHASE_PAGE = "member_purchase_page"
    /**
     * PvHelper maps MemberActivity to this success id, so each resume and pause of that Activity
     * produces enter and leave events under this name. MEMBER_PURCHASE_PAGE is not produced by the
     * automatic tracking.
     */
    const val MEMBER_PURCHASE_SUCCESS_PAGE = "member_purchase_success_page"
    // 功能事件
    const val MEMBER_PURCHASE_OPEN_CLICK = "member_purchase_open_click"
    const val MEMBER_PURCHASE_AGREEMENT_CLICK = "member_purchase_agreement_click"

    // ==================== 我的页 (My) ====================
    // 页面事件
    const val MY_PAGE = "my_page"
    // 功能事件
    const val MY_SETTINGS_CLICK = "my_settings_click"

    // ==================== MyCollectionsActivity / 我的收藏页 (My) ====================
    // 页面事件
    const val MY_COLLECTIONS_PAGE = "my_collections_page"
    // 功能事件
    const val MY_VIP_CARD_CLICK = "my_vip_card_click"
    /**
     * Although grouped under MyCollectionsActivity, these ids carry the my_ prefix shared with
     * MY_PAGE and the MyAlbumsActivity ids, so the prefix alone does not identify which screen an
     * event came from.
     */
    const val MY_ALBUMS_CARD_CLICK = "my_albums_card_click"
    const val MY_PHOTO_ALBUM_SHARE_CLICK = "my_photo_album_share_click"
    const val MY_PHOTO_ALBUM_LIKE_CLICK = "my_photo_album_like_click"
    const val MY_PHOTO_ALBUM_DOWNLOAD_CLICK = "my_photo_album_download_click"
    const val MY_PHOTO_ALBUM_DELETE_CLICK = "my_photo_album_delete_click"
    const val MY_PHOTO_ALBUM_CARD_CLICK = "my_photo_album_card_click"
    const val MY_PHOTO_ALBUM_IMAGE_CLICK = "my_photo_album_image_click"
    const val MY_AVATAR_CLICK = "my_avatar_click"
    const val MY_EDIT_PROFILE_CLICK = "my_edit_profile_click"

    // ==================== LoginActivity / 登录页 (Login) ====================
    // 页面事件
    const val LOGIN_PAGE = "login_page"

    // ==================== MyAlbumsActivity / 我的专辑页Page (My) ====================
    // 页面事件
    const val MY_ALBUMS_PAGE = "my_albums_page"
    // 功能事件（view all）
    const val MY_ALBUMS_VIEW_ALL_CLICK = "my_albums_view_all_click"

    // ==================== SettingActivity / 设置页 (Settings) ====================
    // 页面事件
    const val SETTINGS_PAGE = "settings_page"
    // 功能事件
    const val SETTINGS_CLEAR_CACHE_CLICK = "settings_clear_cache_click"
    /**
     * Each resume and pause of SettingActivity yields its own SETTINGS_PAGE enter and leave pair.
     * Returning from a screen opened after one of these clicks therefore starts a new duration
     * instead of continuing the old one.
     */
    const val SETTINGS_FEEDBACK_CLICK = "settings_feedback_click"
    const val SETTINGS_VERSION_CLICK = "settings_version_click"
    const val SETTINGS_CHECK_UPDATE_CLICK = "settings_check_update_click"
    const val SETTINGS_APP_STORE_CLICK = "settings_app_store_click"
    const val SETTINGS_USER_AGREEMENT_CLICK = "settings_user_agreement_click"
    const val SETTINGS_PRIVACY_POLICY_CLICK = "settings_privacy_policy_click"
    const val SETTINGS_LOGOUT_CLICK = "settings_logout_click"
    const val SETTINGS_DELETE_ACCOUNT_CLICK = "settings_delete_account_click"

    // ==================== StarPictureActivity / 明星图片详情页 (StarPict) ====================
    // 页面事件
    const val STAR_IMAGE_BROWSE_PAGE = "star_image_browse_page"
    /**
     * Only STAR_IMAGE_BROWSE_PAGE is mapped for StarPictureActivity, so the lifecycle tracking
     * never sends this page-turn id. Callers must send it themselves.
     */
    const val STAR_IMAGE_BROWSE_PAGE_TURN = "star_image_browse_page_turn"

    // ==================== EditNicknameActivity / 昵称修改页 (Nickname) ====================
    // 页面事件
    const val NICKNAME_EDIT_PAGE = "nickname_edit_page"

    // ==================== UserAgreementActivity / 用户协议页 (UserAgreement) ====================
    // 页面事件
    const val USER_AGREEMENT_PAGE = "user_agreement_page"

    // ==================== EditBioActivity / 用户简介编辑页 (Bio) ====================
    // 页面事件
    const val BIO_EDIT_PAGE = "bio_edit_page"

    // ==================== ReportActivity / 举报页 (Report) ====================
    // 页面事件
    const val REPORT_PAGE = "report_page"
    // 功能事件
    const val REPORT_BUTTON_CLICK = "report_button_click"

    // ==================== AuthorActivity / 站长简介页 (Author) ====================
    // 页面事件
    const val STATION_MASTER_PAGE = "station_master_page"
    // 功能事件
    const val STATION_MASTER_MORE_CLICK = "station_master_more_click"
    /**
     * STATION_MASTER_PAGE is the page id PvHelper gives AuthorActivity, so the Activity name does
     * not appear in these event names. The click ids use the same station_master_ naming.
     */
    const val STATION_MASTER_REPORT_CLICK = "station_master_report_click"
    const val STATION_MASTER_BLACKLIST_CLICK = "station_master_blacklist_click"
    const val STATION_MASTER_STAR_FOLLOW_CLICK = "station_master_star_follow_click"
    const val STATION_MASTER_STAR_ALBUM_CARD_CLICK = "station_master_star_album_card_click"
    const val STATION_MASTER_STAR_ALBUM_STATION_MASTER_AVATAR_CLICK =
        "station_master_star_album_station_master_avatar_click"
    const val STATION_MASTER_STAR_INFO_CLICK = "station_master_star_info_click"

    // ==================== FeedbackActivity / 用户反馈页 (Feedback) ====================
    // 页面事件
    const val USER_FEEDBACK_PAGE = "user_feedback_page"

    // ==================== VIP图集收费页 (VipPurchase) ====================
    // 页面事件
    const val VIP_ALBUM_PURCHASE_PAGE = "vip_album_purchase_page"
    // 功能事件
    const val VIP_ALBUM_PURCHASE_IMAGE_CLICK = "vip_album_purchase_image_click"
    /**
     * The VIP album purchase screen has no Activity entry in PvHelper. VIP_ALBUM_PURCHASE_PAGE
     * gets a reported duration only through explicit startPage and endPage calls with that same
     * id.
     */
    const val VIP_ALBUM_PURCHASE_PAID_BUTTON_CLICK = "vip_album_purchase_paid_button_click"
    const val VIP_ALBUM_PURCHASE_CHECKOUT_CLICK = "vip_album_purchase_checkout_click"
    const val VIP_ALBUM_PURCHASE_UNLOCK_CLICK = "vip_album_purchase_unlock_click"

    // ==================== VIP图集收费详情页 (VipImageBrowse) ====================
    // 页面事件
    const val VIP_IMAGE_BROWSE_PAGE = "vip_image_browse_page"
    /**
     * As with the star image browser, this page-turn id is separate from the page id, and PvHelper
     * maps neither VIP_IMAGE_BROWSE_PAGE nor this id.
     */
    const val VIP_IMAGE_BROWSE_PAGE_TURN = "vip_image_browse_page_turn"
    const val VIP_IMAGE_BROWSE_STAR_AVATAR_CLICK = "vip_image_browse_star_avatar_click"

    // ==================== SubscriptionActivity / 设为壁纸页 (WallPaper) ====================
    // 页面事件
    const val WALLPAPER_PAGE = "wallpaper_page"
    // 功能事件
    const val WALLPAPER_SHOW = "wallpaper_show"
    /**
     * SubscriptionActivity reports WALLPAPER_PAGE automatically. WALLPAPER_SHOW is a separate
     * event id and does not start or end a page duration unless it is passed to startPage or
     * endPage.
     */
    const val WALLPAPER_BUTTON_CLICK = "wallpaper_button_click"

    // ==================== VIP专区页面 (VipZone) ====================
    // 页面事件
    const val VIP_ZONE_PAGE = "vip_zone_page"
    // 功能事件
    const val VIP_ZONE_ALBUM_CARD_CLICK = "vip_zone_album_card_click"
    /**
     * VIP_ZONE_PAGE has no Activity mapping either. Keep values in this object distinct: each one
     * is sent as an event name, so two equal values could not be told apart in reports.
     */
    const val VIP_ZONE_MEMBER_CENTER_CLICK = "vip_zone_member_center_click"
}
