package com.dorlerel.drivemods;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int btn_trial_scale = 0x7f010018;
    public static final int fade_in = 0x7f01001d;
    public static final int fade_in_dialog = 0x7f01001e;
    public static final int fade_in_splash = 0x7f01001f;
    public static final int fade_out = 0x7f010020;
    public static final int slide_from_bottom = 0x7f010035;
    public static final int slide_from_top = 0x7f010036;
    public static final int slide_in_left = 0x7f010037;
    public static final int slide_in_right = 0x7f010038;
    public static final int slide_in_right_trial = 0x7f010039;
    public static final int slide_out_left = 0x7f01003a;
    public static final int slide_out_right = 0x7f01003b;
    public static final int slide_to_bottom = 0x7f01003c;
    public static final int slide_to_top = 0x7f01003d;
  }

  public static final class animator {
    private animator() {}

    public static final int press_action = 0x7f020026;
  }

  public static final class array {
    private array() {}

    public static final int trial_title = 0x7f030000;
  }

  public static final class color {
    private color() {}

    public static final int bg_progress = 0x7f060021;
    public static final int black = 0x7f060022;
    public static final int blue = 0x7f060023;
    public static final int fg_download_progress = 0x7f060077;
    public static final int fg_progress = 0x7f060078;
    public static final int grey = 0x7f06007b;
    public static final int grey_alpha = 0x7f06007c;
    public static final int purple_light = 0x7f060314;
    public static final int purple_night = 0x7f060315;
    public static final int ripple_item = 0x7f060316;
    public static final int teal_light = 0x7f060327;
    public static final int teal_night = 0x7f060328;
    public static final int trial_text = 0x7f06032b;
    public static final int trial_text_cancel = 0x7f06032c;
    public static final int white = 0x7f06032f;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_app = 0x7f08007c;
    public static final int bg_blur = 0x7f08007d;
    public static final int bg_pager = 0x7f08007e;
    public static final int bg_splash = 0x7f08007f;
    public static final int btn_dialog = 0x7f080084;
    public static final int btn_download = 0x7f080085;
    public static final int btn_install = 0x7f080086;
    public static final int btn_premium = 0x7f080087;
    public static final int btn_share = 0x7f08008c;
    public static final int btn_wall = 0x7f08008d;
    public static final int fg_item = 0x7f0800ab;
    public static final int ic_ad = 0x7f0800ae;
    public static final int ic_ad_banner = 0x7f0800af;
    public static final int ic_ad_banner_yan = 0x7f0800b0;
    public static final int ic_ad_ic = 0x7f0800b1;
    public static final int ic_app_title = 0x7f0800b2;
    public static final int ic_back = 0x7f0800b4;
    public static final int ic_close = 0x7f0800bd;
    public static final int ic_download = 0x7f0800be;
    public static final int ic_info = 0x7f0800bf;
    public static final int ic_install = 0x7f0800c0;
    public static final int ic_item = 0x7f0800c1;
    public static final int ic_item_go = 0x7f0800c2;
    public static final int ic_item_nativead_yan = 0x7f0800c3;
    public static final int ic_item_ripple = 0x7f0800c4;
    public static final int ic_launcher_background = 0x7f0800c6;
    public static final int ic_launcher_foreground = 0x7f0800c7;
    public static final int ic_nativead = 0x7f0800d0;
    public static final int ic_play_video = 0x7f0800d1;
    public static final int ic_premium = 0x7f0800d2;
    public static final int ic_setting = 0x7f0800d4;
    public static final int ic_share = 0x7f0800d5;
    public static final int ic_stars = 0x7f0800d6;
    public static final int ic_wall = 0x7f0800d7;
    public static final int item_trial = 0x7f0800d8;
    public static final int preview = 0x7f080178;
    public static final int trial_image = 0x7f080180;
  }

  public static final class font {
    private font() {}

    public static final int inter_bold = 0x7f090000;
    public static final int inter_regular = 0x7f090001;
  }

  public static final class id {
    private id() {}

    public static final int action_cars_to_details = 0x7f0a0049;
    public static final int action_cars_to_settings = 0x7f0a004a;
    public static final int action_cars_to_trial = 0x7f0a004b;
    public static final int action_details_to_main = 0x7f0a004e;
    public static final int action_settings_to_cars = 0x7f0a0056;
    public static final int action_splash_to_cars = 0x7f0a0057;
    public static final int action_splash_to_trial = 0x7f0a0058;
    public static final int action_trial_to_cars = 0x7f0a005a;
    public static final int app_title = 0x7f0a0072;
    public static final int appbar = 0x7f0a0073;
    public static final int appbar_layout = 0x7f0a0074;
    public static final int btn_back_preview = 0x7f0a0090;
    public static final int btn_back_settings = 0x7f0a0091;
    public static final int btn_close = 0x7f0a0092;
    public static final int btn_download = 0x7f0a0093;
    public static final int btn_ok = 0x7f0a0094;
    public static final int btn_premium = 0x7f0a0095;
    public static final int btn_privacy = 0x7f0a0096;
    public static final int btn_setting_privacy = 0x7f0a0097;
    public static final int btn_setting_subscription = 0x7f0a0098;
    public static final int btn_setting_terms = 0x7f0a0099;
    public static final int btn_settings = 0x7f0a009a;
    public static final int btn_share = 0x7f0a009b;
    public static final int btn_subscription = 0x7f0a009c;
    public static final int btn_terms = 0x7f0a009d;
    public static final int btn_wall = 0x7f0a009e;
    public static final int btn_watch = 0x7f0a009f;
    public static final int btns_layout = 0x7f0a00a0;
    public static final int btns_linear = 0x7f0a00a1;
    public static final int car_title = 0x7f0a00a7;
    public static final int constraint = 0x7f0a00bf;
    public static final int details = 0x7f0a00dc;
    public static final int dialog = 0x7f0a00dd;
    public static final int google_banner = 0x7f0a012a;
    public static final int ic_premium = 0x7f0a0138;
    public static final int ic_reward_download = 0x7f0a0139;
    public static final int imageViewScreen = 0x7f0a0144;
    public static final int item_car = 0x7f0a0154;
    public static final int item_description = 0x7f0a0155;
    public static final int item_image = 0x7f0a0156;
    public static final int item_layout = 0x7f0a0157;
    public static final int item_native = 0x7f0a0158;
    public static final int item_title = 0x7f0a0159;
    public static final int main = 0x7f0a016d;
    public static final int menu_linear = 0x7f0a0189;
    public static final int nativeAd_view = 0x7f0a01ac;
    public static final int nativeAd_yan = 0x7f0a01ad;
    public static final int native_banner = 0x7f0a01ae;
    public static final int native_description = 0x7f0a01af;
    public static final int native_ic = 0x7f0a01b0;
    public static final int native_media = 0x7f0a01b1;
    public static final int native_title = 0x7f0a01b2;
    public static final int nav_graph = 0x7f0a01b4;
    public static final int nav_host_fragment = 0x7f0a01b5;
    public static final int page_dots = 0x7f0a01d4;
    public static final int preview_top = 0x7f0a01e4;
    public static final int progress = 0x7f0a01e6;
    public static final int progress_bar = 0x7f0a01e7;
    public static final int progress_circular = 0x7f0a01e8;
    public static final int rating = 0x7f0a01ec;
    public static final int recycler_cars = 0x7f0a01f1;
    public static final int scroll = 0x7f0a0205;
    public static final int scroll_view = 0x7f0a0209;
    public static final int settings = 0x7f0a0226;
    public static final int settings_text = 0x7f0a0227;
    public static final int settings_title = 0x7f0a0228;
    public static final int splash = 0x7f0a023c;
    public static final int text_description = 0x7f0a026f;
    public static final int text_linear = 0x7f0a0273;
    public static final int text_settings = 0x7f0a0274;
    public static final int text_sub = 0x7f0a0275;
    public static final int text_view = 0x7f0a0276;
    public static final int text_watch = 0x7f0a0277;
    public static final int toolbar = 0x7f0a0285;
    public static final int toolbar_title = 0x7f0a0286;
    public static final int trial = 0x7f0a0293;
    public static final int trial_image = 0x7f0a0294;
    public static final int trial_pager = 0x7f0a0295;
    public static final int txt_premium = 0x7f0a0297;
    public static final int txt_sub_premium = 0x7f0a0298;
    public static final int view_pager = 0x7f0a02a7;
    public static final int yan_banner = 0x7f0a02bc;
    public static final int yan_callToAction = 0x7f0a02bd;
    public static final int yan_domain = 0x7f0a02be;
    public static final int yan_feedback = 0x7f0a02bf;
    public static final int yan_ic = 0x7f0a02c0;
    public static final int yan_price = 0x7f0a02c1;
    public static final int yan_rating = 0x7f0a02c2;
    public static final int yan_sponsored = 0x7f0a02c3;
    public static final int yan_title = 0x7f0a02c4;
    public static final int yan_warning = 0x7f0a02c5;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 0x7f0d001c;
    public static final int fragment_cars = 0x7f0d0031;
    public static final int fragment_preview = 0x7f0d0032;
    public static final int fragment_settings = 0x7f0d0033;
    public static final int fragment_splash = 0x7f0d0034;
    public static final int fragment_trial = 0x7f0d0035;
    public static final int item_car = 0x7f0d0038;
    public static final int item_native = 0x7f0d0039;
    public static final int item_native_yan = 0x7f0d003a;
    public static final int item_progress = 0x7f0d003b;
    public static final int preview_pager_item = 0x7f0d0088;
    public static final int progress_dialog = 0x7f0d0089;
    public static final int progress_download_dialog = 0x7f0d008a;
    public static final int show_dialog = 0x7f0d008e;
    public static final int trial_pager_item = 0x7f0d0091;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0f0000;
    public static final int ic_launcher_background = 0x7f0f0001;
    public static final int ic_launcher_foreground = 0x7f0f0002;
    public static final int ic_launcher_round = 0x7f0f0003;
  }

  public static final class navigation {
    private navigation() {}

    public static final int nav_graph = 0x7f100000;
  }

  public static final class raw {
    private raw() {}

    public static final int privacy_policy = 0x7f120001;
    public static final int subscription_form = 0x7f120002;
    public static final int terms_of_use = 0x7f120003;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f13001c;
    public static final int btn_trial_next = 0x7f130024;
    public static final int btn_trial_purchase = 0x7f130025;
    public static final int download = 0x7f130049;
    public static final int downloading = 0x7f13004a;
    public static final int install = 0x7f130058;
    public static final int key_ad_mob_app_id = 0x7f13005a;
    public static final int key_ad_mob_app_open = 0x7f13005b;
    public static final int key_ad_mob_banner = 0x7f13005c;
    public static final int key_ad_mob_interstitial = 0x7f13005d;
    public static final int key_ad_mob_native = 0x7f13005e;
    public static final int key_ad_mob_rewarded_interstitial = 0x7f13005f;
    public static final int key_ad_mob_rewarded_video = 0x7f130060;
    public static final int nativeAD = 0x7f1300e0;
    public static final int ok_button = 0x7f1300f3;
    public static final int position_1 = 0x7f1300fa;
    public static final int position_2 = 0x7f1300fb;
    public static final int premium = 0x7f1300fc;
    public static final int premium_util = 0x7f1300fd;
    public static final int privacy = 0x7f1300fe;
    public static final int settings = 0x7f13010d;
    public static final int share = 0x7f13010e;
    public static final int show = 0x7f13010f;
    public static final int subscription = 0x7f130113;
    public static final int terms = 0x7f130117;
    public static final int test_text = 0x7f130118;
    public static final int wall = 0x7f130119;
    public static final int watch = 0x7f13011a;
    public static final int watch_button = 0x7f13011b;
    public static final int watch_dialog = 0x7f13011c;
    public static final int watch_empty = 0x7f13011d;
    public static final int yan_banner = 0x7f13011f;
    public static final int yan_interstitial = 0x7f130120;
    public static final int yan_native = 0x7f130121;
    public static final int yan_rewarded = 0x7f130122;
  }

  public static final class style {
    private style() {}

    public static final int FullScreenDialogTheme = 0x7f140126;
    public static final int Theme_Crash_car = 0x7f140263;
    public static final int font_bold = 0x7f14049b;
    public static final int font_regular = 0x7f14049c;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f160000;
    public static final int data_extraction_rules = 0x7f160001;
    public static final int file_paths = 0x7f160002;
  }
}
