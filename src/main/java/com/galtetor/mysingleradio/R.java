package com.galtetor.mysingleradio;

public final class R {
    private R() {}

    public static final class anim {
        public static int slide_down = 0x7f01002f;
        public static int slide_up = 0x7f010030;
        private anim() {}
    }

    public static final class attr {
        public static int mclv_duration = 0x7f04034e;
        public static int mclv_first_color = 0x7f04034f;
        public static int mclv_rate_first_round = 0x7f040350;
        public static int mclv_second_color = 0x7f040351;
        public static int mclv_start_angle = 0x7f040352;
        public static int mclv_stroke_width = 0x7f040353;
        public static int mclv_three_color = 0x7f040354;
        private attr() {}
    }

    public static final class color {
        public static int background_color = 0x7f06001d;
        public static int bg_light_blue = 0x7f060022;
        public static int bg_light_green = 0x7f060023;
        public static int bg_light_orange = 0x7f060024;
        public static int bg_light_purple = 0x7f060025;
        public static int bg_light_red = 0x7f060026;
        public static int blue = 0x7f060027;
        public static int card_color = 0x7f060036;
        public static int colorAccent = 0x7f06003b;
        public static int colorPrimary = 0x7f06003c;
        public static int colorPrimaryDark = 0x7f06003d;
        public static int color_black = 0x7f06003e;
        public static int color_dialog_background_dark_overlay = 0x7f06003f;
        public static int color_dialog_background_light = 0x7f060040;
        public static int color_grey = 0x7f060041;
        public static int color_light_accent = 0x7f060042;
        public static int color_light_background = 0x7f060043;
        public static int color_light_primary = 0x7f060044;
        public static int color_light_status_bar = 0x7f060045;
        public static int color_navigation_drawer_selected_item = 0x7f060046;
        public static int color_play_button = 0x7f060047;
        public static int color_progress_bar = 0x7f060048;
        public static int color_radio_image_border = 0x7f060049;
        public static int color_white = 0x7f06004a;
        public static int dark_blue = 0x7f060056;
        public static int green = 0x7f06008e;
        public static int grey_10 = 0x7f06008f;
        public static int grey_20 = 0x7f060090;
        public static int grey_40 = 0x7f060091;
        public static int grey_50 = 0x7f060092;
        public static int grey_80 = 0x7f060093;
        public static int light_gray = 0x7f060096;
        public static int orange = 0x7f06032e;
        public static int overlay_dark_50 = 0x7f06032f;
        public static int purple_500 = 0x7f060339;
        public static int red = 0x7f06033a;
        public static int redDark = 0x7f06033b;
        public static int switch_color_primary = 0x7f060345;
        public static int teal = 0x7f06034c;
        public static int text_black = 0x7f06034d;
        public static int transparent = 0x7f060351;
        private color() {}
    }

    public static final class dimen {
        public static int animSocialSize = 0x7f070051;
        public static int corner_radius = 0x7f070060;
        public static int corner_radius_large = 0x7f070061;
        public static int corner_radius_xxl = 0x7f070062;
        public static int gnt_text_size_medium = 0x7f0700bc;
        public static int padding10 = 0x7f070345;
        public static int padding12 = 0x7f070346;
        public static int padding16 = 0x7f070347;
        public static int padding20 = 0x7f070348;
        public static int padding24 = 0x7f070349;
        public static int padding3 = 0x7f07034a;
        public static int padding30 = 0x7f07034b;
        public static int padding4 = 0x7f07034c;
        public static int padding42 = 0x7f07034d;
        public static int padding5 = 0x7f07034e;
        public static int padding50 = 0x7f07034f;
        public static int radio_image_border_width = 0x7f070355;
        public static int radio_image_height = 0x7f070356;
        public static int radio_image_width = 0x7f070357;
        public static int socialSize = 0x7f070363;
        public static int spacing_large = 0x7f070364;
        private dimen() {}
    }

    public static final class drawable {
        public static int app_logo = 0x7f08007a;
        public static int bg_dialog_default = 0x7f08007e;
        public static int exo_controls_fullscreen_enter = 0x7f0800a1;
        public static int exo_controls_fullscreen_exit = 0x7f0800a2;
        public static int ic_arrow_back = 0x7f0800f1;
        public static int ic_arrow_right = 0x7f0800f4;
        public static int ic_artwork = 0x7f0800f5;
        public static int ic_bg_blue = 0x7f0800f6;
        public static int ic_bg_green = 0x7f0800f7;
        public static int ic_bg_orange = 0x7f0800f8;
        public static int ic_bg_purple = 0x7f0800f9;
        public static int ic_bg_red = 0x7f0800fa;
        public static int ic_button_pause = 0x7f0800fb;
        public static int ic_button_play = 0x7f0800fc;
        public static int ic_clear_cache = 0x7f080104;
        public static int ic_expand = 0x7f080106;
        public static int ic_launcher_background = 0x7f080108;
        public static int ic_no_network = 0x7f080110;
        public static int ic_noti_close = 0x7f080111;
        public static int ic_open_new = 0x7f080112;
        public static int ic_pip = 0x7f080114;
        public static int ic_podcast_notification = 0x7f080115;
        public static int ic_rate = 0x7f080116;
        public static int ic_s_about = 0x7f080117;
        public static int ic_s_auto = 0x7f080118;
        public static int ic_s_favorite_white = 0x7f080119;
        public static int ic_s_notifications = 0x7f08011a;
        public static int ic_s_policy = 0x7f08011b;
        public static int ic_s_rtl = 0x7f08011c;
        public static int ic_s_share = 0x7f08011d;
        public static int ic_social_facebook = 0x7f08011f;
        public static int ic_social_instagram = 0x7f080120;
        public static int ic_social_tiktok = 0x7f080121;
        public static int ic_social_twitter = 0x7f080122;
        public static int ic_social_whatsapp = 0x7f080123;
        public static int ic_social_youtube = 0x7f080124;
        public static int ic_thumbnail = 0x7f080125;
        public static int ic_time = 0x7f080126;
        public static int ic_volume_max = 0x7f080127;
        public static int ic_volume_min = 0x7f080128;
        public static int rounded_corner = 0x7f080175;
        public static int rounded_corner_appbar = 0x7f080176;
        public static int rounded_corner_back = 0x7f080177;
        public static int rounded_corner_bg = 0x7f080178;
        public static int rounded_corner_play = 0x7f080179;
        public static int splash_background = 0x7f08017a;
        private drawable() {}
    }

    public static final class font {
        public static int ubuntu_light = 0x7f090001;
        public static int ubuntu_med = 0x7f090002;
        private font() {}
    }

    public static final class id {
        public static int adsBottomView = 0x7f0a004c;
        public static int animCircleMusic = 0x7f0a0053;
        public static int animMusicNote = 0x7f0a0054;
        public static int appBarLayout = 0x7f0a0059;
        public static int autoPlayOnOff = 0x7f0a0061;
        public static int bottomPlayView = 0x7f0a006a;
        public static int btnAllow = 0x7f0a0075;
        public static int btnCancel = 0x7f0a0076;
        public static int btnCancelExit = 0x7f0a0077;
        public static int btnClose = 0x7f0a0078;
        public static int btnExit = 0x7f0a0079;
        public static int btnLater = 0x7f0a007a;
        public static int btnMinimize = 0x7f0a007b;
        public static int btnRate = 0x7f0a007c;
        public static int btnSet = 0x7f0a007d;
        public static int btnSettings = 0x7f0a007e;
        public static int btnShare = 0x7f0a007f;
        public static int btnStop = 0x7f0a0080;
        public static int btnTV = 0x7f0a0081;
        public static int cardViewExit = 0x7f0a0087;
        public static int cardViewTimer = 0x7f0a0088;
        public static int customViewContainer = 0x7f0a00ad;
        public static int custom_controls = 0x7f0a00ae;
        public static int dialogExit = 0x7f0a00bd;
        public static int dialogTimer = 0x7f0a00be;
        public static int exitDialogView = 0x7f0a00e8;
        public static int fabPlay = 0x7f0a011e;
        public static int fragment_container = 0x7f0a0130;
        public static int hSeekbarTimer = 0x7f0a013d;
        public static int imgAlbumArtLarge = 0x7f0a014f;
        public static int imgBack = 0x7f0a0150;
        public static int imgFullVideo = 0x7f0a0151;
        public static int imgMusicBG = 0x7f0a0152;
        public static int imgMusicBGAlbumArt = 0x7f0a0153;
        public static int imgOpenBrowser = 0x7f0a0154;
        public static int imgRadioLarge = 0x7f0a0155;
        public static int imgResizeVideo = 0x7f0a0156;
        public static int imgTimer = 0x7f0a0157;
        public static int imgVolume = 0x7f0a0158;
        public static int imgVolumeMax = 0x7f0a0159;
        public static int imgVolumeMin = 0x7f0a015a;
        public static int layoutAbout = 0x7f0a0168;
        public static int layoutAutoPlay = 0x7f0a0169;
        public static int layoutButtons = 0x7f0a016a;
        public static int layoutCache = 0x7f0a016b;
        public static int layoutFailed = 0x7f0a016c;
        public static int layoutMain = 0x7f0a016d;
        public static int layoutNotification = 0x7f0a016e;
        public static int layoutPIPError = 0x7f0a016f;
        public static int layoutPIPMode = 0x7f0a0170;
        public static int layoutPermission = 0x7f0a0171;
        public static int layoutPrivacyPolicy = 0x7f0a0172;
        public static int layoutRateApp = 0x7f0a0173;
        public static int layoutShare = 0x7f0a0174;
        public static int mainBar = 0x7f0a0181;
        public static int mainExitDialog = 0x7f0a0182;
        public static int mainTimerLayout = 0x7f0a0183;
        public static int main_content = 0x7f0a0184;
        public static int notificationOnOff = 0x7f0a01d2;
        public static int pipOnOff = 0x7f0a01fc;
        public static int playerView = 0x7f0a01fd;
        public static int progressBar = 0x7f0a0202;
        public static int progressCardView = 0x7f0a0203;
        public static int progressbarPlayer = 0x7f0a0206;
        public static int sFacebookView = 0x7f0a0218;
        public static int sInstagramView = 0x7f0a0219;
        public static int sTiktokView = 0x7f0a021a;
        public static int sTwitterView = 0x7f0a021b;
        public static int sWhatsAppView = 0x7f0a021c;
        public static int sYouTubeView = 0x7f0a021d;
        public static int seekBarVolume = 0x7f0a0232;
        public static int seekbarLayout = 0x7f0a0234;
        public static int timerLayout = 0x7f0a0285;
        public static int toolbar = 0x7f0a028a;
        public static int txtAppVersion = 0x7f0a029a;
        public static int txtCacheValue = 0x7f0a029b;
        public static int txtMessage = 0x7f0a029c;
        public static int txtMetadata = 0x7f0a029d;
        public static int txtMinutes = 0x7f0a029e;
        public static int txtRadioName = 0x7f0a029f;
        public static int txtSettingVersion = 0x7f0a02a0;
        public static int txtTimer = 0x7f0a02a1;
        public static int txtTitle = 0x7f0a02a2;
        public static int webView = 0x7f0a02b2;
        private id() {}
    }

    public static final class layout {
        public static int activity_main = 0x7f0d001c;
        public static int activity_permission = 0x7f0d001d;
        public static int activity_setting = 0x7f0d001e;
        public static int activity_video_player = 0x7f0d001f;
        public static int dialog_about = 0x7f0d0033;
        public static int dialog_exit = 0x7f0d0034;
        public static int dialog_sleep_time = 0x7f0d0035;
        public static int dialog_volume = 0x7f0d0036;
        public static int fragment_webview = 0x7f0d0044;
        public static int view_custom_controls = 0x7f0d00a0;
        public static int view_failed = 0x7f0d00a1;
        public static int view_single_player = 0x7f0d00a2;
        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_background = 0x7f0f0001;
        public static int ic_launcher_foreground = 0x7f0f0002;
        public static int ic_launcher_monochrome = 0x7f0f0003;
        public static int ic_launcher_round = 0x7f0f0004;
        private mipmap() {}
    }

    public static final class raw {
        public static int art = 0x7f110000;
        public static int live = 0x7f110003;
        public static int live_tv = 0x7f110004;
        public static int load = 0x7f110005;
        public static int music_notes = 0x7f110006;
        public static int settings = 0x7f110007;
        private raw() {}
    }

    public static final class string {
        public static int DefaultMinutes = 0x7f120000;
        public static int about = 0x7f12001c;
        public static int additional_permission = 0x7f12001d;
        public static int admob_app_id = 0x7f12001e;
        public static int app_name = 0x7f120020;
        public static int auto_play = 0x7f120022;
        public static int btnAllowPermissions = 0x7f12002a;
        public static int btnLater = 0x7f12002b;
        public static int btn_retry = 0x7f12002c;
        public static int defaultTimer = 0x7f12004c;
        public static int default_web_client_id = 0x7f12004d;
        public static int dialog_option_cancel = 0x7f12004f;
        public static int dialog_option_minimize = 0x7f120050;
        public static int dialog_option_quit = 0x7f120051;
        public static int drawer_privacy_policy = 0x7f120052;
        public static int errPIPNotSupport = 0x7f120053;
        public static int error_loading_radio = 0x7f120056;
        public static int failed_text = 0x7f120092;
        public static int failed_title_text = 0x7f120093;
        public static int fcm_notification_topic = 0x7f120099;
        public static int firebase_database_url = 0x7f12009a;
        public static int gcm_defaultSenderId = 0x7f12009b;
        public static int general_setting = 0x7f12009c;
        public static int google_api_key = 0x7f12009d;
        public static int google_app_id = 0x7f12009e;
        public static int google_crash_reporting_api_key = 0x7f12009f;
        public static int google_storage_bucket = 0x7f1200a0;
        public static int internet_not_connected = 0x7f1200a3;
        public static int lblCache = 0x7f1200a5;
        public static int lblClearCache = 0x7f1200a6;
        public static int lblZeroTime = 0x7f1200a7;
        public static int live_playing = 0x7f1200b1;
        public static int message = 0x7f1200dc;
        public static int min = 0x7f1200dd;
        public static int msgCacheCleared = 0x7f1200de;
        public static int msgFailedCacheCleared = 0x7f1200df;
        public static int msgStopRadio = 0x7f1200e0;
        public static int msg_cancel_update = 0x7f1200e1;
        public static int msg_failed = 0x7f1200e2;
        public static int msg_failed_update = 0x7f1200e3;
        public static int msg_success_update = 0x7f1200e4;
        public static int msg_whoops = 0x7f1200e5;
        public static int no = 0x7f120127;
        public static int notification = 0x7f120129;
        public static int onesignal_app_id = 0x7f120136;
        public static int option_ok = 0x7f120137;
        public static int permission_message = 0x7f12013d;
        public static int permission_title = 0x7f120141;
        public static int pip = 0x7f120142;
        public static int privacy_policy = 0x7f120144;
        public static int profile_setting = 0x7f120145;
        public static int project_id = 0x7f120146;
        public static int rate_app = 0x7f120147;
        public static int retry = 0x7f120148;
        public static int sFacebook = 0x7f120150;
        public static int sInstagram = 0x7f120151;
        public static int sTikTok = 0x7f120152;
        public static int sTwitter = 0x7f120153;
        public static int sWhatsApp = 0x7f120154;
        public static int sYouTube = 0x7f120155;
        public static int set = 0x7f12015a;
        public static int settingVersion = 0x7f12015b;
        public static int share_app = 0x7f12015c;
        public static int sleep_time = 0x7f12015f;
        public static int stop = 0x7f120161;
        public static int strShareContent = 0x7f120162;
        public static int strShareTitle = 0x7f120163;
        public static int sub_about_app_copyright = 0x7f120164;
        public static int sub_about_app_version = 0x7f120165;
        public static int versionName = 0x7f120169;
        private string() {}
    }

    public static final class style {
        public static int AppTheme = 0x7f13000b;
        public static int AppTheme_NoActionBar = 0x7f13000c;
        public static int BaseTheme = 0x7f130121;
        public static int LottieAnimationSocialStyle = 0x7f130145;
        public static int Material3AlertDialogDefault = 0x7f130146;
        public static int MaterialButtonGrayStyle = 0x7f13015b;
        public static int MaterialButtonStyle = 0x7f13015c;
        public static int MaterialButtonStyleRounded = 0x7f13015d;
        public static int ProgressBarStyle = 0x7f13018b;
        public static int RelativeSocialView = 0x7f13018c;
        public static int ShapeAppearance_Image_Circular = 0x7f13019e;
        public static int ShapeAppearance_Image_Rounded = 0x7f13019f;
        public static int SocialIconStyle = 0x7f1301e1;
        public static int SplashTheme = 0x7f1301e2;
        public static int Widget_App_Button = 0x7f13033f;
        public static int adsBottomStyle = 0x7f1304c0;
        public static int fontLightSettingStyle = 0x7f1304c1;
        public static int fontRegularStyle = 0x7f1304c2;
        public static int settingImage = 0x7f1304c3;
        public static int settingImageGray = 0x7f1304c4;
        public static int settingLayout = 0x7f1304c5;
        private style() {}
    }

    public static final class styleable {
        public static int[] MutlColorLoadingView = new int[] { 0x7f04034e, 0x7f04034f, 0x7f040350, 0x7f040351, 0x7f040352, 0x7f040353, 0x7f040354 };
        public static int MutlColorLoadingView_mclv_duration = 0;
        public static int MutlColorLoadingView_mclv_first_color = 1;
        public static int MutlColorLoadingView_mclv_rate_first_round = 2;
        public static int MutlColorLoadingView_mclv_second_color = 3;
        public static int MutlColorLoadingView_mclv_start_angle = 4;
        public static int MutlColorLoadingView_mclv_stroke_width = 5;
        public static int MutlColorLoadingView_mclv_three_color = 6;
        private styleable() {}
    }

    public static final class xml {
        public static int network_security_config = 0x7f160002;
        private xml() {}
    }

}
