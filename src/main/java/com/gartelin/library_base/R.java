package com.gartelin.library_base;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int backIconRes = 2130903111;
        public static int bvp_auto_play = 2130903195;
        public static int bvp_can_loop = 2130903196;
        public static int bvp_indicator_checked_color = 2130903197;
        public static int bvp_indicator_gravity = 2130903198;
        public static int bvp_indicator_normal_color = 2130903199;
        public static int bvp_indicator_radius = 2130903200;
        public static int bvp_indicator_slide_mode = 2130903201;
        public static int bvp_indicator_style = 2130903202;
        public static int bvp_indicator_visibility = 2130903203;
        public static int bvp_interval = 2130903204;
        public static int bvp_page_margin = 2130903205;
        public static int bvp_page_style = 2130903206;
        public static int bvp_reveal_width = 2130903207;
        public static int bvp_round_corner = 2130903208;
        public static int bvp_scroll_duration = 2130903209;
        public static int childHorizontalSpacing = 2130903246;
        public static int childVerticalSpacing = 2130903247;
        public static int cropAspectRatioX = 2130903407;
        public static int cropAspectRatioY = 2130903408;
        public static int cropAutoZoomEnabled = 2130903409;
        public static int cropBackgroundColor = 2130903410;
        public static int cropBorderCornerColor = 2130903411;
        public static int cropBorderCornerLength = 2130903412;
        public static int cropBorderCornerOffset = 2130903413;
        public static int cropBorderCornerThickness = 2130903414;
        public static int cropBorderLineColor = 2130903415;
        public static int cropBorderLineThickness = 2130903416;
        public static int cropFixAspectRatio = 2130903417;
        public static int cropFlipHorizontally = 2130903418;
        public static int cropFlipVertically = 2130903419;
        public static int cropGuidelines = 2130903420;
        public static int cropGuidelinesColor = 2130903421;
        public static int cropGuidelinesThickness = 2130903422;
        public static int cropInitialCropWindowPaddingRatio = 2130903423;
        public static int cropMaxCropResultHeightPX = 2130903424;
        public static int cropMaxCropResultWidthPX = 2130903425;
        public static int cropMaxZoom = 2130903426;
        public static int cropMinCropResultHeightPX = 2130903427;
        public static int cropMinCropResultWidthPX = 2130903428;
        public static int cropMinCropWindowHeight = 2130903429;
        public static int cropMinCropWindowWidth = 2130903430;
        public static int cropMultiTouchEnabled = 2130903431;
        public static int cropSaveBitmapToInstanceState = 2130903432;
        public static int cropScaleType = 2130903433;
        public static int cropShape = 2130903434;
        public static int cropShowCropOverlay = 2130903435;
        public static int cropShowProgressBar = 2130903436;
        public static int cropSnapRadius = 2130903437;
        public static int cropTouchRadius = 2130903438;
        public static int isShowBack = 2130903668;
        public static int maxNumber = 2130903866;
        public static int titleBackgroundColor = 2130904267;
        public static int titleText = 2130904278;
        public static int titleTextColor = 2130904280;
        public static int titleTextSize = 2130904282;

        private attr() {
        }
    }

    public static final class color {
        public static int _333333 = 2131034112;
        public static int _3700B3 = 2131034113;
        public static int _4cd2f5 = 2131034114;
        public static int _6200EE = 2131034115;
        public static int _666666 = 2131034116;
        public static int _669900 = 2131034117;
        public static int _797979 = 2131034118;
        public static int _84749C = 2131034119;
        public static int _999999 = 2131034120;
        public static int _a0a0a0 = 2131034121;
        public static int _cccccc = 2131034122;
        public static int _d8d8d8 = 2131034123;
        public static int _e91e63 = 2131034124;
        public static int _eeeeee = 2131034125;
        public static int _f0f0f0 = 2131034126;
        public static int _f5f5f5 = 2131034127;
        public static int _ff4a57 = 2131034128;
        public static int _ffffff = 2131034129;
        public static int black = 2131034163;
        public static int black54_disable = 2131034164;
        public static int black87_disable = 2131034165;
        public static int black_20 = 2131034166;
        public static int black_30 = 2131034167;
        public static int black_54 = 2131034168;
        public static int black_87 = 2131034169;
        public static int color_main = 2131034185;
        public static int pink = 2131034898;
        public static int purple_200 = 2131034907;
        public static int purple_500 = 2131034908;
        public static int purple_700 = 2131034909;
        public static int teal_200 = 2131034924;
        public static int teal_700 = 2131034925;
        public static int ted_image_picker_camera_background = 2131034926;
        public static int ted_image_picker_empty_selected_background = 2131034927;
        public static int ted_image_picker_primary = 2131034928;
        public static int ted_image_picker_primary_pressed = 2131034929;
        public static int ted_image_picker_scroller = 2131034930;
        public static int ted_image_picker_scroller_background = 2131034931;
        public static int ted_image_picker_selected_foreground = 2131034932;
        public static int ted_image_picker_selected_media_clear_background = 2131034933;
        public static int ted_image_picker_toolbar_background = 2131034934;
        public static int ted_image_picker_zoom_background = 2131034935;
        public static int translate = 2131034938;
        public static int txt_dark_gray = 2131034941;
        public static int txt_medium_gray = 2131034942;
        public static int txt_white_gray = 2131034943;
        public static int white = 2131034946;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099731;
        public static int default_elevation = 2131099746;
        public static int default_padding = 2131099747;
        public static int default_padding_large = 2131099748;
        public static int default_padding_small = 2131099749;
        public static int default_padding_xlarge = 2131099750;
        public static int default_padding_xsmall = 2131099751;
        public static int default_radius = 2131099752;
        public static int list_item_avatar_size = 2131099822;
        public static int list_item_avatar_size_large = 2131099823;
        public static int list_item_avatar_size_small = 2131099824;
        public static int list_item_avatar_size_xlarge = 2131099825;
        public static int list_item_container_padding = 2131099826;
        public static int list_item_container_padding_small = 2131099827;
        public static int list_item_text_margin = 2131099828;
        public static int status_bar_height = 2131100495;
        public static int ted_image_picker_album_text_max_width = 2131100496;
        public static int ted_image_picker_album_width = 2131100497;
        public static int ted_image_picker_done_button_horizontal_padding = 2131100498;
        public static int ted_image_picker_done_button_vertical_padding = 2131100499;
        public static int ted_image_picker_menu_width = 2131100500;
        public static int ted_image_picker_selected_image_clear_size = 2131100501;
        public static int ted_image_picker_selected_image_height_size = 2131100502;
        public static int ted_image_picker_selected_image_margin = 2131100503;
        public static int ted_image_picker_selected_image_size = 2131100504;
        public static int ted_image_picker_selected_image_width_size = 2131100505;
        public static int ted_image_picker_selected_view_height = 2131100506;
        public static int ted_image_picker_zoom_size = 2131100507;
        public static int tool_bar_height = 2131100508;
        public static int toolbar_elevation = 2131100509;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_btn_confirm = 2131165317;
        public static int bg_circle_red = 2131165318;
        public static int bg_dialog_common = 2131165321;
        public static int bg_multi_image_selected = 2131165329;
        public static int bg_multi_image_unselected = 2131165330;
        public static int bg_scroller_bubble = 2131165333;
        public static int bg_scroller_handler = 2131165334;
        public static int bg_selected_media_clear = 2131165335;
        public static int btn_done_button = 2131165347;
        public static int crop_image_menu_flip = 2131165356;
        public static int crop_image_menu_rotate_left = 2131165357;
        public static int crop_image_menu_rotate_right = 2131165358;
        public static int dialog_close_icon = 2131165375;
        public static int ic_arrow_back_black_24dp = 2131165384;
        public static int ic_arrow_drop_down_black_24dp = 2131165386;
        public static int ic_arrow_drop_up_black_24dp = 2131165387;
        public static int ic_back = 2131165388;
        public static int ic_camera_48dp = 2131165395;
        public static int ic_check = 2131165396;
        public static int ic_clear_24dp = 2131165398;
        public static int ic_default_img = 2131165401;
        public static int ic_list_empty = 2131165405;
        public static int ic_menu = 2131165409;
        public static int ic_scroller = 2131165415;
        public static int ic_zoom_out_24dp = 2131165422;
        public static int look_back = 2131165438;
        public static int look_default_image_logo = 2131165445;
        public static int look_normal_botton_bg = 2131165485;
        public static int look_subscribe_wallpaer1 = 2131165514;
        public static int look_subscribe_wallpaer2 = 2131165515;
        public static int look_subscribe_wallpaer3 = 2131165516;
        public static int look_subscribe_wallpaer4 = 2131165517;

        private drawable() {
        }
    }

    public static final class id {
        public static int CropOverlayView = 2131230729;
        public static int CropProgressBar = 2131230730;
        public static int ImageView_image = 2131230732;
        public static int backgroundView = 2131230835;
        public static int banner_image = 2131230838;
        public static int btnCancel = 2131230855;
        public static int btnConfirm = 2131230856;
        public static int cancel_button = 2131230884;
        public static int center = 2131230894;
        public static int centerCrop = 2131230895;
        public static int centerInside = 2131230896;
        public static int circle = 2131230915;
        public static int cl_titleBar = 2131230918;
        public static int color = 2131230926;
        public static int confirm_button = 2131230929;
        public static int cropImageView = 2131230941;
        public static int crop_image_menu_crop = 2131230942;
        public static int crop_image_menu_flip = 2131230943;
        public static int crop_image_menu_flip_horizontally = 2131230944;
        public static int crop_image_menu_flip_vertically = 2131230945;
        public static int crop_image_menu_rotate_left = 2131230946;
        public static int crop_image_menu_rotate_right = 2131230947;
        public static int dash = 2131230952;
        public static int dialog_navigation_bar = 2131230971;
        public static int dismissContainer = 2131230979;
        public static int drawer_layout = 2131230989;
        public static int end = 2131231001;
        public static int fast_scroller = 2131231016;
        public static int fitCenter = 2131231021;
        public static int gone = 2131231040;
        public static int image_close = 2131231061;
        public static int image_indicate = 2131231062;
        public static int imagesPager = 2131231064;
        public static int indicator_container = 2131231073;
        public static int invisible = 2131231077;
        public static int ivIcon = 2131231107;
        public static int iv_back = 2131231122;
        public static int iv_clear = 2131231124;
        public static int iv_image = 2131231128;
        public static int iv_media = 2131231129;
        public static int iv_menu = 2131231131;
        public static int iv_scroller_bg = 2131231134;
        public static int iv_scroller_indicator = 2131231135;
        public static int layout_content = 2131231154;
        public static int layout_selected_album_drop_down = 2131231155;
        public static int layout_ted_image_picker_partial_access_manage = 2131231157;
        public static int multi_page = 2131231287;
        public static int multi_page_overlap = 2131231288;
        public static int multi_page_scale = 2131231289;
        public static int normal = 2131231310;
        public static int off = 2131231315;
        public static int on = 2131231316;
        public static int onTouch = 2131231320;
        public static int oval = 2131231339;
        public static int progressBar = 2131231364;
        public static int rectangle = 2131231371;
        public static int rootContainer = 2131231381;
        public static int rootview = 2131231382;
        public static int round_rect = 2131231383;
        public static int rv_album = 2131231392;
        public static int rv_album_drop_down = 2131231393;
        public static int rv_media = 2131231394;
        public static int rv_selected_media = 2131231395;
        public static int scale = 2131231399;
        public static int scroll_view = 2131231405;
        public static int smooth = 2131231435;
        public static int start = 2131231462;
        public static int title_container = 2131231511;
        public static int toolbar = 2131231515;
        public static int transitionImageContainer = 2131231521;
        public static int transitionImageView = 2131231522;
        public static int tvDesc = 2131231544;
        public static int tvTitle = 2131231568;
        public static int tv_bubble = 2131231578;
        public static int tv_cancel = 2131231579;
        public static int tv_count = 2131231581;
        public static int tv_empty = 2131231583;
        public static int tv_grant_full_access_photo_video = 2131231584;
        public static int tv_loadingMsg = 2131231587;
        public static int tv_menu = 2131231590;
        public static int tv_name = 2131231592;
        public static int tv_partial_access_manage = 2131231593;
        public static int tv_partial_access_notice = 2131231594;
        public static int tv_select_more_photo_video = 2131231596;
        public static int tv_titleText = 2131231604;
        public static int view_bottom = 2131231622;
        public static int view_bubble = 2131231623;
        public static int view_done_bottom = 2131231624;
        public static int view_done_top = 2131231625;
        public static int view_image = 2131231626;
        public static int view_red = 2131231628;
        public static int view_scroller = 2131231629;
        public static int view_selected_album = 2131231630;
        public static int view_selected_album_drop_down = 2131231631;
        public static int view_selected_media = 2131231632;
        public static int view_zoom_out = 2131231639;
        public static int visible = 2131231640;
        public static int vp_main = 2131231642;
        public static int worm = 2131231649;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_ted_image_picker = 2131427377;
        public static int activity_zoom_out = 2131427379;
        public static int bottomsheet_partial_access_manage = 2131427382;
        public static int bvp_layout = 2131427384;
        public static int crop_image_activity = 2131427385;
        public static int crop_image_view = 2131427386;
        public static int dialog_common2 = 2131427405;
        public static int dialog_loading = 2131427408;
        public static int item_base_album = 2131427424;
        public static int item_gallery_camera = 2131427427;
        public static int item_gallery_media = 2131427428;
        public static int item_selected_media = 2131427433;
        public static int layout_done_button = 2131427439;
        public static int layout_empty = 2131427440;
        public static int layout_scroller = 2131427442;
        public static int layout_selected_album_drop_down = 2131427443;
        public static int layout_ted_image_picker_content = 2131427444;
        public static int layout_ted_image_picker_partial_access_manage = 2131427445;
        public static int layout_title = 2131427446;
        public static int pager_navigator_layout = 2131427517;
        public static int pager_navigator_layout_no_scroll = 2131427518;
        public static int small_banner_item = 2131427526;
        public static int view_album_viewer = 2131427529;
        public static int view_image_viewer = 2131427530;

        private layout() {
        }
    }

    public static final class menu {
        public static int crop_image_menu = 2131558400;

        private menu() {
        }
    }

    public static final class string {
        public static int app_name = 2131689500;
        public static int crop_image_activity_no_permissions = 2131689525;
        public static int crop_image_activity_title = 2131689526;
        public static int crop_image_menu_crop = 2131689527;
        public static int crop_image_menu_flip = 2131689528;
        public static int crop_image_menu_flip_horizontally = 2131689529;
        public static int crop_image_menu_flip_vertically = 2131689530;
        public static int crop_image_menu_rotate_left = 2131689531;
        public static int crop_image_menu_rotate_right = 2131689532;
        public static int list_is_empty = 2131689546;
        public static int network_error = 2131689704;
        public static int pick_image_intent_chooser_title = 2131689713;
        public static int request_time_out = 2131689716;
        public static int request_web = 2131689717;
        public static int response_error = 2131689718;
        public static int ted_image_picker_album_all = 2131689730;
        public static int ted_image_picker_cancel = 2131689731;
        public static int ted_image_picker_done = 2131689732;
        public static int ted_image_picker_empty = 2131689733;
        public static int ted_image_picker_grant_full_access_photo_video_fmt = 2131689734;
        public static int ted_image_picker_image = 2131689735;
        public static int ted_image_picker_image_video = 2131689736;
        public static int ted_image_picker_manage = 2131689737;
        public static int ted_image_picker_max_count = 2131689738;
        public static int ted_image_picker_min_count = 2131689739;
        public static int ted_image_picker_partial_access_notice_fmt = 2131689740;
        public static int ted_image_picker_select_more_photo_video_fmt = 2131689741;
        public static int ted_image_picker_title = 2131689742;
        public static int ted_image_picker_video = 2131689743;
        public static int tedpermission_close = 2131689744;
        public static int tedpermission_confirm = 2131689745;
        public static int tedpermission_setting = 2131689746;

        private string() {
        }
    }

    public static final class style {
        public static int ImageViewerDialog = 2131755309;
        public static int ImageViewerDialog_Default = 2131755310;
        public static int ImageViewerDialog_NoStatusBar = 2131755311;
        public static int ShapeAppearanceOverlay_TedImagePicker_BottomSheet = 2131755445;
        public static int TedImagePickerTheme = 2131755449;
        public static int TedImagePickerTheme_Base = 2131755450;
        public static int TedImagePickerTheme_Zoom = 2131755451;
        public static int TextAppearance_TedImagePicker_Body1 = 2131755569;
        public static int TextAppearance_TedImagePicker_Caption = 2131755570;
        public static int TextAppearance_TedImagePicker_Subhead = 2131755571;
        public static int ThemeOverlay_TedImagePicker_BottomSheetDialog = 2131755794;
        public static int Widget_TedImagePicker_BottomSheet = 2131756176;

        private style() {
        }
    }

    public static final class styleable {
        public static int BannerViewPager_bvp_auto_play = 0;
        public static int BannerViewPager_bvp_can_loop = 1;
        public static int BannerViewPager_bvp_indicator_checked_color = 2;
        public static int BannerViewPager_bvp_indicator_gravity = 3;
        public static int BannerViewPager_bvp_indicator_normal_color = 4;
        public static int BannerViewPager_bvp_indicator_radius = 5;
        public static int BannerViewPager_bvp_indicator_slide_mode = 6;
        public static int BannerViewPager_bvp_indicator_style = 7;
        public static int BannerViewPager_bvp_indicator_visibility = 8;
        public static int BannerViewPager_bvp_interval = 9;
        public static int BannerViewPager_bvp_page_margin = 10;
        public static int BannerViewPager_bvp_page_style = 11;
        public static int BannerViewPager_bvp_reveal_width = 12;
        public static int BannerViewPager_bvp_round_corner = 13;
        public static int BannerViewPager_bvp_scroll_duration = 14;
        public static int CropImageView_cropAspectRatioX = 0;
        public static int CropImageView_cropAspectRatioY = 1;
        public static int CropImageView_cropAutoZoomEnabled = 2;
        public static int CropImageView_cropBackgroundColor = 3;
        public static int CropImageView_cropBorderCornerColor = 4;
        public static int CropImageView_cropBorderCornerLength = 5;
        public static int CropImageView_cropBorderCornerOffset = 6;
        public static int CropImageView_cropBorderCornerThickness = 7;
        public static int CropImageView_cropBorderLineColor = 8;
        public static int CropImageView_cropBorderLineThickness = 9;
        public static int CropImageView_cropFixAspectRatio = 10;
        public static int CropImageView_cropFlipHorizontally = 11;
        public static int CropImageView_cropFlipVertically = 12;
        public static int CropImageView_cropGuidelines = 13;
        public static int CropImageView_cropGuidelinesColor = 14;
        public static int CropImageView_cropGuidelinesThickness = 15;
        public static int CropImageView_cropInitialCropWindowPaddingRatio = 16;
        public static int CropImageView_cropMaxCropResultHeightPX = 17;
        public static int CropImageView_cropMaxCropResultWidthPX = 18;
        public static int CropImageView_cropMaxZoom = 19;
        public static int CropImageView_cropMinCropResultHeightPX = 20;
        public static int CropImageView_cropMinCropResultWidthPX = 21;
        public static int CropImageView_cropMinCropWindowHeight = 22;
        public static int CropImageView_cropMinCropWindowWidth = 23;
        public static int CropImageView_cropMultiTouchEnabled = 24;
        public static int CropImageView_cropSaveBitmapToInstanceState = 25;
        public static int CropImageView_cropScaleType = 26;
        public static int CropImageView_cropShape = 27;
        public static int CropImageView_cropShowCropOverlay = 28;
        public static int CropImageView_cropShowProgressBar = 29;
        public static int CropImageView_cropSnapRadius = 30;
        public static int CropImageView_cropTouchRadius = 31;
        public static int FlowLayout_android_gravity = 0;
        public static int FlowLayout_android_maxLines = 1;
        public static int FlowLayout_childHorizontalSpacing = 2;
        public static int FlowLayout_childVerticalSpacing = 3;
        public static int FlowLayout_itemSpacing = 4;
        public static int FlowLayout_lineSpacing = 5;
        public static int FlowLayout_maxNumber = 6;
        public static int TitleLayout_backIconRes = 0;
        public static int TitleLayout_isShowBack = 1;
        public static int TitleLayout_titleBackgroundColor = 2;
        public static int TitleLayout_titleText = 3;
        public static int TitleLayout_titleTextColor = 4;
        public static int TitleLayout_titleTextSize = 5;
        public static int[] BannerViewPager = {2130903195, 2130903196, 2130903197, 2130903198, 2130903199, 2130903200, 2130903201, 2130903202, 2130903203, 2130903204, 2130903205, 2130903206, 2130903207, 2130903208, 2130903209};
        public static int[] CropImageView = {2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903417, 2130903418, 2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903431, 2130903432, 2130903433, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438};
        public static int[] FlowLayout = {16842927, 16843091, 2130903246, 2130903247, 2130903690, 2130903787, 2130903866};
        public static int[] TitleLayout = {2130903111, 2130903668, 2130904267, 2130904278, 2130904280, 2130904282};

        private styleable() {
        }
    }

    public static final class transition {
        public static int image_zoom_transition = 2131886080;

        private transition() {
        }
    }

    public static final class xml {
        public static int provider_paths = 2131951620;

        private xml() {
        }
    }
}
