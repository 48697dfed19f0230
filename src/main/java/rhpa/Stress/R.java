package rhpa.Stress;

public final class R {

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771974;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771975;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int scopeUris = 2130771976;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099664;
        public static final int common_google_signin_btn_text_dark_default = 2131099648;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099649;
        public static final int common_google_signin_btn_text_dark_focused = 2131099650;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099651;
        public static final int common_google_signin_btn_text_light = 2131099665;
        public static final int common_google_signin_btn_text_light_default = 2131099652;
        public static final int common_google_signin_btn_text_light_disabled = 2131099653;
        public static final int common_google_signin_btn_text_light_focused = 2131099654;
        public static final int common_google_signin_btn_text_light_pressed = 2131099655;
        public static final int common_plus_signin_btn_text_dark = 2131099666;
        public static final int common_plus_signin_btn_text_dark_default = 2131099656;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131099657;
        public static final int common_plus_signin_btn_text_dark_focused = 2131099658;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131099659;
        public static final int common_plus_signin_btn_text_light = 2131099667;
        public static final int common_plus_signin_btn_text_light_default = 2131099660;
        public static final int common_plus_signin_btn_text_light_disabled = 2131099661;
        public static final int common_plus_signin_btn_text_light_focused = 2131099662;
        public static final int common_plus_signin_btn_text_light_pressed = 2131099663;
    }

    public static final class drawable {
        public static final int background = 2130837504;
        public static final int background_benner = 2130837505;
        public static final int circle_thumb = 2130837506;
        public static final int common_full_open_on_phone = 2130837507;
        public static final int common_google_signin_btn_icon_dark = 2130837508;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837509;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837510;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837511;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837512;
        public static final int common_google_signin_btn_icon_light = 2130837513;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837514;
        public static final int common_google_signin_btn_icon_light_focused = 2130837515;
        public static final int common_google_signin_btn_icon_light_normal = 2130837516;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837517;
        public static final int common_google_signin_btn_text_dark = 2130837518;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837519;
        public static final int common_google_signin_btn_text_dark_focused = 2130837520;
        public static final int common_google_signin_btn_text_dark_normal = 2130837521;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837522;
        public static final int common_google_signin_btn_text_light = 2130837523;
        public static final int common_google_signin_btn_text_light_disabled = 2130837524;
        public static final int common_google_signin_btn_text_light_focused = 2130837525;
        public static final int common_google_signin_btn_text_light_normal = 2130837526;
        public static final int common_google_signin_btn_text_light_pressed = 2130837527;
        public static final int common_ic_googleplayservices = 2130837528;
        public static final int common_plus_signin_btn_icon_dark = 2130837529;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837530;
        public static final int common_plus_signin_btn_icon_dark_focused = 2130837531;
        public static final int common_plus_signin_btn_icon_dark_normal = 2130837532;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2130837533;
        public static final int common_plus_signin_btn_icon_light = 2130837534;
        public static final int common_plus_signin_btn_icon_light_disabled = 2130837535;
        public static final int common_plus_signin_btn_icon_light_focused = 2130837536;
        public static final int common_plus_signin_btn_icon_light_normal = 2130837537;
        public static final int common_plus_signin_btn_icon_light_pressed = 2130837538;
        public static final int common_plus_signin_btn_text_dark = 2130837539;
        public static final int common_plus_signin_btn_text_dark_disabled = 2130837540;
        public static final int common_plus_signin_btn_text_dark_focused = 2130837541;
        public static final int common_plus_signin_btn_text_dark_normal = 2130837542;
        public static final int common_plus_signin_btn_text_dark_pressed = 2130837543;
        public static final int common_plus_signin_btn_text_light = 2130837544;
        public static final int common_plus_signin_btn_text_light_disabled = 2130837545;
        public static final int common_plus_signin_btn_text_light_focused = 2130837546;
        public static final int common_plus_signin_btn_text_light_normal = 2130837547;
        public static final int common_plus_signin_btn_text_light_pressed = 2130837548;
        public static final int icon = 2130837549;
        public static final int icon01 = 2130837550;
        public static final int icon02 = 2130837551;
        public static final int icon03 = 2130837552;
        public static final int icon04 = 2130837553;
        public static final int icon05 = 2130837554;
        public static final int icon06 = 2130837555;
        public static final int icon07 = 2130837556;
        public static final int icon08 = 2130837557;
        public static final int icon09 = 2130837558;
        public static final int icon10 = 2130837559;
        public static final int progress_horizontal_custom = 2130837560;
        public static final int seek_thumb_custom = 2130837561;
    }

    public static final class id {
        public static final int adjust_height = 2131296256;
        public static final int adjust_width = 2131296257;
        public static final int auto = 2131296262;
        public static final int benner = 2131296266;
        public static final int bennerLayout = 2131296265;
        public static final int dark = 2131296263;
        public static final int icon_only = 2131296259;
        public static final int layout2 = 2131296284;
        public static final int light = 2131296264;
        public static final int main1 = 2131296267;
        public static final int main2 = 2131296283;
        public static final int none = 2131296258;
        public static final int seek01 = 2131296268;
        public static final int seek02 = 2131296269;
        public static final int seek03 = 2131296270;
        public static final int seek04 = 2131296271;
        public static final int seek05 = 2131296272;
        public static final int seek06 = 2131296273;
        public static final int seek07 = 2131296274;
        public static final int seek08 = 2131296275;
        public static final int seek09 = 2131296276;
        public static final int seek10 = 2131296277;
        public static final int standard = 2131296260;
        public static final int start1 = 2131296279;
        public static final int start2 = 2131296280;
        public static final int start3 = 2131296278;
        public static final int start4 = 2131296282;
        public static final int start5 = 2131296281;
        public static final int wide = 2131296261;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131165184;
    }

    public static final class layout {
        public static final int circle_thumb = 2130903040;
        public static final int intro = 2130903041;
    }

    public static final class raw {
        public static final int music01 = 2130968576;
        public static final int music02 = 2130968577;
        public static final int music03 = 2130968578;
        public static final int music04 = 2130968579;
        public static final int music05 = 2130968580;
        public static final int music06 = 2130968581;
        public static final int music07 = 2130968582;
        public static final int music08 = 2130968583;
        public static final int music09 = 2130968584;
        public static final int music10 = 2130968585;
    }

    public static final class string {
        public static final int a_exit1 = 2131034149;
        public static final int a_exit2 = 2131034150;
        public static final int accept = 2131034112;
        public static final int app_name = 2131034151;
        public static final int common_google_play_services_api_unavailable_text = 2131034113;
        public static final int common_google_play_services_enable_button = 2131034114;
        public static final int common_google_play_services_enable_text = 2131034115;
        public static final int common_google_play_services_enable_title = 2131034116;
        public static final int common_google_play_services_install_button = 2131034117;
        public static final int common_google_play_services_install_text_phone = 2131034118;
        public static final int common_google_play_services_install_text_tablet = 2131034119;
        public static final int common_google_play_services_install_title = 2131034120;
        public static final int common_google_play_services_invalid_account_text = 2131034121;
        public static final int common_google_play_services_invalid_account_title = 2131034122;
        public static final int common_google_play_services_network_error_text = 2131034123;
        public static final int common_google_play_services_network_error_title = 2131034124;
        public static final int common_google_play_services_notification_ticker = 2131034125;
        public static final int common_google_play_services_resolution_required_text = 2131034126;
        public static final int common_google_play_services_resolution_required_title = 2131034127;
        public static final int common_google_play_services_restricted_profile_text = 2131034128;
        public static final int common_google_play_services_restricted_profile_title = 2131034129;
        public static final int common_google_play_services_sign_in_failed_text = 2131034130;
        public static final int common_google_play_services_sign_in_failed_title = 2131034131;
        public static final int common_google_play_services_unknown_issue = 2131034132;
        public static final int common_google_play_services_unsupported_text = 2131034133;
        public static final int common_google_play_services_unsupported_title = 2131034134;
        public static final int common_google_play_services_update_button = 2131034135;
        public static final int common_google_play_services_update_text = 2131034136;
        public static final int common_google_play_services_update_title = 2131034137;
        public static final int common_google_play_services_updating_text = 2131034138;
        public static final int common_google_play_services_updating_title = 2131034139;
        public static final int common_google_play_services_wear_update_text = 2131034140;
        public static final int common_open_on_phone = 2131034141;
        public static final int common_signin_button_text = 2131034142;
        public static final int common_signin_button_text_long = 2131034143;
        public static final int create_calendar_message = 2131034144;
        public static final int create_calendar_title = 2131034145;
        public static final int decline = 2131034146;
        public static final int hello = 2131034152;
        public static final int q_exit = 2131034153;
        public static final int start_str1 = 2131034154;
        public static final int start_str2 = 2131034155;
        public static final int start_str3 = 2131034156;
        public static final int start_str4 = 2131034157;
        public static final int start_str5 = 2131034158;
        public static final int store_picture_message = 2131034147;
        public static final int store_picture_title = 2131034148;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int[] LoadingImageView = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131230720;
    }
}
