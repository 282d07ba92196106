package com.midenix.search.lib;

public final class R {
    public static final class attr {
        public static final int solo_search_titlebar_right_icon = 2130771971;
        public static final int solo_search_titlebar_title = 2130771970;
    }

    public static final class bool {
        public static final int solo_search_config_card_manage = 2131230741;
        public static final int solo_search_config_search_app = 2131230734;
        public static final int solo_search_config_search_bar = 2131230733;
        public static final int solo_search_config_search_bookmark = 2131230738;
        public static final int solo_search_config_search_contact = 2131230735;
        public static final int solo_search_config_search_message = 2131230736;
        public static final int solo_search_config_search_music = 2131230737;
        public static final int solo_search_config_search_web = 2131230739;
        public static final int solo_search_config_show_hotword = 2131230740;
    }

    public static final class color {
        public static final int solo_search_back_bg_pressed = 2131427442;
        public static final int solo_search_btn_focused = 2131427430;
        public static final int solo_search_btn_pressed = 2131427429;
        public static final int solo_search_card_category = 2131427437;
        public static final int solo_search_card_img_bg = 2131427440;
        public static final int solo_search_card_summary = 2131427439;
        public static final int solo_search_card_title = 2131427438;
        public static final int solo_search_common_bg = 2131427432;
        public static final int solo_search_common_foreground = 2131427433;
        public static final int solo_search_common_ripple = 2131427436;
        public static final int solo_search_common_subtitle = 2131427435;
        public static final int solo_search_common_title = 2131427434;
        public static final int solo_search_divider_color = 2131427428;
        public static final int solo_search_list_item_pressed = 2131427431;
        public static final int solo_search_list_text_color = 2131427441;
        public static final int solo_search_theme_accent = 2131427426;
        public static final int solo_search_theme_primary = 2131427424;
        public static final int solo_search_theme_primary_dark = 2131427425;
        public static final int solo_search_theme_window_bg = 2131427427;
    }

    public static final class dimen {
        public static final int solo_search_action_button_projection = 2131165263;
        public static final int solo_search_actionbar_projection = 2131165261;
        public static final int solo_search_app_icon_size = 2131165258;
        public static final int solo_search_bar_margin = 2131165269;
        public static final int solo_search_bar_padding_bottom = 2131165271;
        public static final int solo_search_bar_padding_top = 2131165270;
        public static final int solo_search_box_big_padding = 2131165293;
        public static final int solo_search_box_content_size = 2131165288;
        public static final int solo_search_box_height = 2131165265;
        public static final int solo_search_box_hint_text = 2131165290;
        public static final int solo_search_box_icon_size = 2131165289;
        public static final int solo_search_box_small_padding = 2131165292;
        public static final int solo_search_box_text_big_paddingLeft = 2131165295;
        public static final int solo_search_box_text_small_paddingLeft = 2131165294;
        public static final int solo_search_card_ad_icon_size = 2131165315;
        public static final int solo_search_card_ad_image_height = 2131165316;
        public static final int solo_search_card_ad_item_width_margin = 2131165313;
        public static final int solo_search_card_ad_large_text_size = 2131165317;
        public static final int solo_search_card_ads_layout_height = 2131165305;
        public static final int solo_search_card_big_item_height = 2131165307;
        public static final int solo_search_card_category_text_size = 2131165284;
        public static final int solo_search_card_footer_height = 2131165312;
        public static final int solo_search_card_header_height = 2131165311;
        public static final int solo_search_card_marginBottom = 2131165275;
        public static final int solo_search_card_marginLeft = 2131165272;
        public static final int solo_search_card_marginRight = 2131165273;
        public static final int solo_search_card_marginTop = 2131165274;
        public static final int solo_search_card_native_ad_item_height = 2131165314;
        public static final int solo_search_card_photo_item_height = 2131165310;
        public static final int solo_search_card_projection = 2131165259;
        public static final int solo_search_card_stock_item_height = 2131165306;
        public static final int solo_search_card_summary_text_size = 2131165286;
        public static final int solo_search_card_title_text_size = 2131165285;
        public static final int solo_search_card_video_item_height = 2131165308;
        public static final int solo_search_card_video_padding = 2131165309;
        public static final int solo_search_category = 2131165253;
        public static final int solo_search_common_progressbar = 2131165264;
        public static final int solo_search_common_round_corner = 2131165256;
        public static final int solo_search_dialog_title_height = 2131165257;
        public static final int solo_search_divider_height = 2131165250;
        public static final int solo_search_divider_width = 2131165249;
        public static final int solo_search_floating_button_projection = 2131165262;
        public static final int solo_search_header_edit_height_open = 2131165291;
        public static final int solo_search_header_height = 2131165287;
        public static final int solo_search_header_logo_height = 2131165297;
        public static final int solo_search_header_logo_margin_top = 2131165298;
        public static final int solo_search_header_logo_width = 2131165296;
        public static final int solo_search_hotword_item_height = 2131165276;
        public static final int solo_search_hotword_large_item_height = 2131165277;
        public static final int solo_search_hotword_small_item_margin = 2131165278;
        public static final int solo_search_item_height = 2131165251;
        public static final int solo_search_list_info_font_size = 2131165267;
        public static final int solo_search_list_item_icon_size = 2131165268;
        public static final int solo_search_list_title_font_size = 2131165266;
        public static final int solo_search_news_item_height = 2131165281;
        public static final int solo_search_news_item_image_height = 2131165283;
        public static final int solo_search_news_item_image_width = 2131165282;
        public static final int solo_search_news_item_padding_left = 2131165279;
        public static final int solo_search_news_item_padding_right = 2131165280;
        public static final int solo_search_small_header_height = 2131165301;
        public static final int solo_search_small_header_margin_left = 2131165299;
        public static final int solo_search_small_header_width = 2131165300;
        public static final int solo_search_suggestion_item_height = 2131165304;
        public static final int solo_search_suggestion_item_margin_left = 2131165302;
        public static final int solo_search_suggestion_item_margin_right = 2131165303;
        public static final int solo_search_summary = 2131165254;
        public static final int solo_search_tab_projection = 2131165260;
        public static final int solo_search_title = 2131165252;
        public static final int solo_search_titlebar_height = 2131165255;
    }

    public static final class drawable {
        public static final int solo_search_ad = 2130837553;
        public static final int solo_search_bar_bg_white = 2130837554;
        public static final int solo_search_box_bg = 2130837555;
        public static final int solo_search_card_ads_close = 2130837556;
        public static final int solo_search_card_background = 2130837557;
        public static final int solo_search_card_bg = 2130837558;
        public static final int solo_search_card_bg_normal = 2130837559;
        public static final int solo_search_card_refresh_normal = 2130837560;
        public static final int solo_search_clear_normal = 2130837561;
        public static final int solo_search_clear_pressed = 2130837562;
        public static final int solo_search_common_green_normal = 2130837563;
        public static final int solo_search_common_green_pressed = 2130837564;
        public static final int solo_search_engine_solo = 2130837565;
        public static final int solo_search_gradient_bg = 2130837566;
        public static final int solo_search_ic_hot = 2130837567;
        public static final int solo_search_ic_new = 2130837568;
        public static final int solo_search_icon_normal = 2130837569;
        public static final int solo_search_icon_pressed = 2130837570;
        public static final int solo_search_network_invalid = 2130837571;
        public static final int solo_search_selector_clear = 2130837572;
        public static final int solo_search_selector_common_green_btn = 2130837573;
        public static final int solo_search_selector_icon = 2130837574;
        public static final int solo_search_selector_list_item = 2130837575;
    }

    public static final class id {
        public static final int solo_search_adUnit = 2131624048;
        public static final int solo_search_ad_banner_container = 2131623997;
        public static final int solo_search_ad_container = 2131624008;
        public static final int solo_search_ad_flag = 2131624041;
        public static final int solo_search_ad_pager = 2131624050;
        public static final int solo_search_ads_banner = 2131623999;
        public static final int solo_search_ads_layout = 2131623998;
        public static final int solo_search_bar_icon = 2131624071;
        public static final int solo_search_bottom_container = 2131624033;
        public static final int solo_search_box = 2131623986;
        public static final int solo_search_card_container_ll = 2131623989;
        public static final int solo_search_card_footer_more = 2131624001;
        public static final int solo_search_card_funny_layout1 = 2131624005;
        public static final int solo_search_card_funny_layout2 = 2131624009;
        public static final int solo_search_card_funny_layout3 = 2131624012;
        public static final int solo_search_card_funny_layout4 = 2131624015;
        public static final int solo_search_card_funny_layout5 = 2131624018;
        public static final int solo_search_card_header = 2131624003;
        public static final int solo_search_card_header_refresh = 2131624028;
        public static final int solo_search_card_header_title = 2131624030;
        public static final int solo_search_card_refresh_img = 2131624029;
        public static final int solo_search_card_video_layout1 = 2131624063;
        public static final int solo_search_card_video_layout2 = 2131624065;
        public static final int solo_search_card_video_layout3 = 2131624067;
        public static final int solo_search_clear_icon = 2131624072;
        public static final int solo_search_clear_layout = 2131623995;
        public static final int solo_search_close_ads = 2131624000;
        public static final int solo_search_connect_retry = 2131624054;
        public static final int solo_search_divider = 2131624049;
        public static final int solo_search_edit = 2131623996;
        public static final int solo_search_engine_icon = 2131623992;
        public static final int solo_search_engine_layout = 2131623991;
        public static final int solo_search_error_text = 2131624053;
        public static final int solo_search_fb_ad_inner_cover_container = 2131624045;
        public static final int solo_search_funny_container = 2131624004;
        public static final int solo_search_funny_iv1 = 2131624006;
        public static final int solo_search_funny_iv2 = 2131624010;
        public static final int solo_search_funny_iv3 = 2131624013;
        public static final int solo_search_funny_iv4 = 2131624016;
        public static final int solo_search_funny_iv5 = 2131624019;
        public static final int solo_search_funny_layout = 2131624002;
        public static final int solo_search_funny_time_tv1 = 2131624064;
        public static final int solo_search_funny_time_tv2 = 2131624066;
        public static final int solo_search_funny_time_tv3 = 2131624068;
        public static final int solo_search_funny_title_tv1 = 2131624007;
        public static final int solo_search_funny_title_tv2 = 2131624011;
        public static final int solo_search_funny_title_tv3 = 2131624014;
        public static final int solo_search_funny_title_tv4 = 2131624017;
        public static final int solo_search_funny_title_tv5 = 2131624020;
        public static final int solo_search_game_container = 2131624021;
        public static final int solo_search_game_iv1 = 2131624022;
        public static final int solo_search_game_iv2 = 2131624024;
        public static final int solo_search_game_iv3 = 2131624026;
        public static final int solo_search_game_title_tv1 = 2131624023;
        public static final int solo_search_game_title_tv2 = 2131624025;
        public static final int solo_search_game_title_tv3 = 2131624027;
        public static final int solo_search_homepage_parent = 2131623988;
        public static final int solo_search_homepage_scrollView = 2131623987;
        public static final int solo_search_hotword_flag_iv = 2131624037;
        public static final int solo_search_hotword_iv = 2131624035;
        public static final int solo_search_hotword_layout = 2131624031;
        public static final int solo_search_hotword_tv = 2131624036;
        public static final int solo_search_icon = 2131623994;
        public static final int solo_search_icon_layout = 2131623993;
        public static final int solo_search_layout_ad_bg = 2131624038;
        public static final int solo_search_layout_fb_title = 2131624039;
        public static final int solo_search_layout_fb_title_desc = 2131624042;
        public static final int solo_search_ll_item = 2131624034;
        public static final int solo_search_loading_bar = 2131623990;
        public static final int solo_search_nativeAdBody = 2131624044;
        public static final int solo_search_nativeAdCallToAction = 2131624047;
        public static final int solo_search_nativeAdIcon = 2131624040;
        public static final int solo_search_nativeAdImage = 2131624046;
        public static final int solo_search_nativeAdTitle = 2131624043;
        public static final int solo_search_network_layout = 2131624052;
        public static final int solo_search_news_author = 2131624060;
        public static final int solo_search_news_container = 2131624056;
        public static final int solo_search_news_element = 2131624057;
        public static final int solo_search_news_image = 2131624058;
        public static final int solo_search_news_layout = 2131624055;
        public static final int solo_search_news_title = 2131624059;
        public static final int solo_search_no_data_layout = 2131624051;
        public static final int solo_search_title = 2131624069;
        public static final int solo_search_titlebar = 2131624070;
        public static final int solo_search_top_container = 2131624032;
        public static final int solo_search_video_container = 2131624062;
        public static final int solo_search_video_layout = 2131624061;
        public static final int solo_search_voice_icon = 2131624074;
        public static final int solo_search_voice_layout = 2131624073;
    }

    public static final class integer {
        public static final int solo_search_config_search_engine = 2131492870;
        public static final int solo_search_config_search_pattern = 2131492869;
        public static final int solo_search_first_visible = 2131492875;
        public static final int solo_search_forth_visible = 2131492878;
        public static final int solo_search_funny_visibility = 2131492872;
        public static final int solo_search_game_visibility = 2131492873;
        public static final int solo_search_hotnews_visibility = 2131492871;
        public static final int solo_search_second_visible = 2131492876;
        public static final int solo_search_third_visible = 2131492877;
        public static final int solo_search_video_visibility = 2131492874;
    }

    public static final class layout {
        public static final int solo_search_activity_main = 2130903052;
        public static final int solo_search_box_view = 2130903053;
        public static final int solo_search_card_ad_banner = 2130903054;
        public static final int solo_search_card_ads = 2130903055;
        public static final int solo_search_card_footer = 2130903056;
        public static final int solo_search_card_funny = 2130903057;
        public static final int solo_search_card_game = 2130903058;
        public static final int solo_search_card_header = 2130903059;
        public static final int solo_search_card_hotword = 2130903060;
        public static final int solo_search_card_hotword_large_item = 2130903061;
        public static final int solo_search_card_hotword_small_item = 2130903062;
        public static final int solo_search_card_native_ad_pager_item = 2130903063;
        public static final int solo_search_card_native_ad_unit = 2130903064;
        public static final int solo_search_card_network_invalid = 2130903065;
        public static final int solo_search_card_news = 2130903066;
        public static final int solo_search_card_news_item = 2130903067;
        public static final int solo_search_card_video = 2130903068;
        public static final int solo_search_dialog_title = 2130903069;
        public static final int solo_search_divider_horizontal = 2130903070;
        public static final int solo_search_titlebar = 2130903071;
        public static final int solo_search_yssdk_custom_header = 2130903072;
    }

    public static final class string {
        public static final int solo_search_add = 2131296448;
        public static final int solo_search_aol = 2131296421;
        public static final int solo_search_aol_base = 2131296410;
        public static final int solo_search_baidu = 2131296417;
        public static final int solo_search_baidu_base = 2131296406;
        public static final int solo_search_bing = 2131296419;
        public static final int solo_search_bing_base = 2131296409;
        public static final int solo_search_card_ads = 2131296422;
        public static final int solo_search_card_edit = 2131296434;
        public static final int solo_search_card_game = 2131296437;
        public static final int solo_search_card_hotwords = 2131296435;
        public static final int solo_search_card_news = 2131296436;
        public static final int solo_search_card_video = 2131296438;
        public static final int solo_search_clean_history = 2131296430;
        public static final int solo_search_connect_retry = 2131296442;
        public static final int solo_search_default_base = 2131296403;
        public static final int solo_search_dot = 2131296425;
        public static final int solo_search_dot_com = 2131296426;
        public static final int solo_search_dot_country = 2131296427;
        public static final int solo_search_duckduckgo = 2131296418;
        public static final int solo_search_duckduckgo_base = 2131296408;
        public static final int solo_search_edit_hint = 2131296429;
        public static final int solo_search_fb_banner_id = 2131296400;
        public static final int solo_search_fb_multi_native_ads_id = 2131296402;
        public static final int solo_search_fb_native_ad_id = 2131296401;
        public static final int solo_search_google = 2131296416;
        public static final int solo_search_google_base = 2131296405;
        public static final int solo_search_hint = 2131296443;
        public static final int solo_search_home_baidu_base = 2131296404;
        public static final int solo_search_in_webpage = 2131296431;
        public static final int solo_search_launch_fail = 2131296432;
        public static final int solo_search_market_not_found = 2131296451;
        public static final int solo_search_mobile_dot = 2131296428;
        public static final int solo_search_more = 2131296440;
        public static final int solo_search_network_invalid = 2131296441;
        public static final int solo_search_no_result = 2131296449;
        public static final int solo_search_query_cannot_empty = 2131296433;
        public static final int solo_search_refresh = 2131296452;
        public static final int solo_search_searching = 2131296450;
        public static final int solo_search_slash = 2131296424;
        public static final int solo_search_solo = 2131296415;
        public static final int solo_search_solo_funny = 2131296447;
        public static final int solo_search_solo_game = 2131296446;
        public static final int solo_search_solo_media = 2131296444;
        public static final int solo_search_solo_news = 2131296445;
        public static final int solo_search_suggest_baidu_base = 2131296412;
        public static final int solo_search_suggest_duckduckgo_base = 2131296413;
        public static final int solo_search_suggest_google_base = 2131296411;
        public static final int solo_search_suggest_yandex_base = 2131296414;
        public static final int solo_search_threewdot = 2131296423;
        public static final int solo_search_toast_rating_guide_text_string = 2131296439;
        public static final int solo_search_yahoo = 2131296420;
        public static final int solo_search_yahoo_base = 2131296407;
        public static final int solo_search_ysdk_app_id = 2131296399;
    }

    public static final class style {
        public static final int SoloSearchTheme = 2131361804;
        public static final int solo_search_card_bottom_layout = 2131361817;
        public static final int solo_search_card_item_bottom_title = 2131361818;
        public static final int solo_search_card_item_iv = 2131361814;
        public static final int solo_search_card_item_layout = 2131361812;
        public static final int solo_search_card_item_time = 2131361819;
        public static final int solo_search_card_video_item_layout = 2131361816;
        public static final int solo_search_card_video_layout = 2131361815;
        public static final int solo_search_hotword_flag_style = 2131361811;
        public static final int solo_search_hotword_icon_iv = 2131361810;
        public static final int solo_search_hotword_item_layout = 2131361808;
        public static final int solo_search_hotword_large_icon_iv = 2131361809;
        public static final int solo_search_hotword_large_item_layout = 2131361806;
        public static final int solo_search_hotword_large_item_tv = 2131361807;
        public static final int solo_search_suggestion_item_layout = 2131361813;
        public static final int solo_search_tv_style = 2131361805;
    }

    public static final class styleable {
        public static final int solo_search_Titlebar_solo_search_titlebar_right_icon = 1;
        public static final int solo_search_Titlebar_solo_search_titlebar_title = 0;
        public static final int[] solo_search_Titlebar = {R.attr.solo_search_titlebar_title, R.attr.solo_search_titlebar_right_icon};
    }
}
