package nozero.apps1;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int arr_meditation = 2130903040;

    public static int arr_meditation_color = 2130903041;

    public static int arr_topik_konseling = 2130903042;

    public static int arr_topik_konseling_bg = 2130903043;

    public static int arr_topik_konseling_color = 2130903044;

    public static int arr_topik_konseling_track = 2130903045;

    public static int array_bulan = 2130903046;

    public static int array_frequency = 2130903047;

    public static int array_gender = 2130903048;

    public static int array_kota = 2130903049;

    public static int array_mood = 2130903050;

    public static int array_tahun = 2130903051;
  }

  public static final class color {
    private color() {}

    public static int background = 2131099683;

    public static int baikColor = 2131099688;

    public static int baikColor2 = 2131099689;

    public static int baikColor3 = 2131099690;

    public static int best_seller = 2131099691;

    public static int best_value = 2131099692;

    public static int bg_dark = 2131099693;

    public static int bg_pin_journal = 2131099694;

    public static int biasaColor = 2131099695;

    public static int biasaColor2 = 2131099696;

    public static int biasaColor3 = 2131099697;

    public static int biru2 = 2131099698;

    public static int biru3 = 2131099699;

    public static int biru4 = 2131099700;

    public static int blue_pricing = 2131099701;

    public static int blue_pricing_dark = 2131099702;

    public static int bubble_bar = 2131099709;

    public static int burukColor = 2131099710;

    public static int burukColor2 = 2131099711;

    public static int burukColor3 = 2131099712;

    public static int button_dark = 2131099713;

    public static int button_dark2 = 2131099714;

    public static int button_page = 2131099717;

    public static int capsule = 2131099720;

    public static int colorAccent = 2131099725;

    public static int colorAccent2 = 2131099726;

    public static int colorAccentLight = 2131099727;

    public static int colorAccentLight2 = 2131099728;

    public static int colorAccentLightOp = 2131099729;

    public static int colorAccentOp = 2131099730;

    public static int colorBlack = 2131099731;

    public static int colorBlack3 = 2131099732;

    public static int colorBlackTransparent = 2131099733;

    public static int colorBlueDarker = 2131099734;

    public static int colorBlueLight = 2131099735;

    public static int colorFacebook = 2131099736;

    public static int colorGoogle = 2131099737;

    public static int colorGray = 2131099738;

    public static int colorGray12 = 2131099739;

    public static int colorGray2 = 2131099740;

    public static int colorGray3 = 2131099741;

    public static int colorGray4 = 2131099742;

    public static int colorGray5 = 2131099743;

    public static int colorGray7 = 2131099744;

    public static int colorOrange = 2131099745;

    public static int colorPrimary = 2131099746;

    public static int colorPrimary21 = 2131099747;

    public static int colorPrimaryDark = 2131099748;

    public static int colorPurple = 2131099749;

    public static int colorPurple2 = 2131099750;

    public static int colorWhite = 2131099751;

    public static int colorWhite10 = 2131099752;

    public static int colorWhite20 = 2131099753;

    public static int colorWhite50 = 2131099754;

    public static int colorWhite70 = 2131099755;

    public static int custom_blue_light = 2131099767;

    public static int custom_red_light = 2131099768;

    public static int custom_red_main = 2131099769;

    public static int custom_yellow_light = 2131099770;

    public static int danger_dark = 2131099771;

    public static int danger_light = 2131099772;

    public static int danger_main = 2131099773;

    public static int danger_soft = 2131099774;

    public static int disableColor = 2131099817;

    public static int divider_dark = 2131099818;

    public static int first_timer = 2131099837;

    public static int grayaf = 2131099841;

    public static int graycard = 2131099842;

    public static int hariJourney = 2131099843;

    public static int header_konseling = 2131099844;

    public static int hijau1 = 2131099847;

    public static int hijau2 = 2131099848;

    public static int hijau3 = 2131099849;

    public static int hijau4 = 2131099850;

    public static int hijau5 = 2131099851;

    public static int ic_launcher_background_dev = 2131099852;

    public static int icon_dark = 2131099853;

    public static int inactive_text = 2131099854;

    public static int info_dark = 2131099855;

    public static int info_light = 2131099856;

    public static int info_main = 2131099857;

    public static int info_soft = 2131099858;

    public static int kuning = 2131099859;

    public static int layanan_color = 2131099860;

    public static int line = 2131099861;

    public static int navBar = 2131100531;

    public static int nav_dark = 2131100532;

    public static int neutral_level1 = 2131100533;

    public static int neutral_level2 = 2131100534;

    public static int neutral_level3 = 2131100535;

    public static int neutral_level4 = 2131100536;

    public static int neutral_level5 = 2131100537;

    public static int neutral_level6 = 2131100538;

    public static int onboard_color = 2131100542;

    public static int orange = 2131100543;

    public static int orange2 = 2131100544;

    public static int primary_dark = 2131100546;

    public static int primary_light = 2131100549;

    public static int primary_main = 2131100550;

    public static int primary_soft = 2131100553;

    public static int purple = 2131100558;

    public static int purple2 = 2131100559;

    public static int radio_text_selected = 2131100560;

    public static int recommended = 2131100561;

    public static int red = 2131100562;

    public static int red2 = 2131100563;

    public static int red3 = 2131100564;

    public static int sangatbaikColor = 2131100567;

    public static int sangatbaikColor2 = 2131100568;

    public static int sangatbaikColor3 = 2131100569;

    public static int sangatburukColor = 2131100570;

    public static int sangatburukColor2 = 2131100571;

    public static int sangatburukColor3 = 2131100572;

    public static int secondary_dark = 2131100573;

    public static int secondary_light = 2131100574;

    public static int secondary_main = 2131100575;

    public static int secondary_soft = 2131100576;

    public static int shadow = 2131100581;

    public static int success_dark = 2131100585;

    public static int success_light = 2131100586;

    public static int success_main = 2131100587;

    public static int success_soft = 2131100588;

    public static int tab_dark = 2131100595;

    public static int textColor = 2131100596;

    public static int textColorSecondary = 2131100597;

    public static int top_dark = 2131100600;

    public static int transparent = 2131100601;

    public static int unbutton_dark = 2131100602;

    public static int unbutton_dark2 = 2131100603;

    public static int ungu2 = 2131100604;

    public static int ungu3 = 2131100605;

    public static int unnav_dark = 2131100606;

    public static int warning_dark = 2131100607;

    public static int warning_light = 2131100608;

    public static int warning_main = 2131100609;

    public static int warning_soft = 2131100610;

    public static int yellow = 2131100611;
  }

  public static final class dimen {
    private dimen() {}

    public static int fab_margin = 2131166126;

    public static int font_big = 2131166130;

    public static int font_medium = 2131166131;

    public static int font_small = 2131166132;

    public static int font_very_big = 2131166133;

    public static int font_very_small = 2131166134;

    public static int margin_big = 2131166533;

    public static int margin_card = 2131166534;

    public static int margin_except = 2131166535;

    public static int margin_except2 = 2131166536;

    public static int margin_large = 2131166537;

    public static int margin_normal = 2131166538;

    public static int margin_small = 2131166539;

    public static int margin_tiny = 2131166540;

    public static int margin_very_big = 2131166541;

    public static int margin_very_small = 2131166542;
  }

  public static final class drawable {
    private drawable() {}

    public static int appicon3 = 2131230843;

    public static int arrow_back = 2131230844;

    public static int arrow_next = 2131230845;

    public static int background_chat_me = 2131230848;

    public static int background_chat_others = 2131230849;

    public static int background_chat_system = 2131230850;

    public static int backward = 2131230851;

    public static int badge_bg = 2131230852;

    public static int badge_bg_with_shadow = 2131230853;

    public static int bg_assessment = 2131230854;

    public static int bg_assessment_button_recom = 2131230855;

    public static int bg_assessment_card = 2131230856;

    public static int bg_assessment_choice = 2131230857;

    public static int bg_assessment_choice_selected = 2131230858;

    public static int bg_assessment_choice_unselected = 2131230859;

    public static int bg_assessment_test = 2131230860;

    public static int bg_assessment_test_button = 2131230861;

    public static int bg_assessment_text = 2131230862;

    public static int bg_back = 2131230863;

    public static int bg_bridging = 2131230864;

    public static int bg_bubble = 2131230865;

    public static int bg_buruk = 2131230866;

    public static int bg_button = 2131230867;

    public static int bg_button2 = 2131230868;

    public static int bg_button_circle_white = 2131230869;

    public static int bg_button_disable = 2131230870;

    public static int bg_button_new = 2131230871;

    public static int bg_button_outline = 2131230872;

    public static int bg_button_outline_filled = 2131230873;

    public static int bg_button_outline_filled2 = 2131230874;

    public static int bg_button_outline_white = 2131230875;

    public static int bg_button_primary = 2131230876;

    public static int bg_button_primary_outline_small = 2131230877;

    public static int bg_button_primary_small = 2131230878;

    public static int bg_button_secondary = 2131230879;

    public static int bg_button_secondary_outline = 2131230880;

    public static int bg_button_secondary_small = 2131230881;

    public static int bg_button_tab = 2131230882;

    public static int bg_button_tab_dark = 2131230883;

    public static int bg_button_transparent = 2131230884;

    public static int bg_card = 2131230885;

    public static int bg_card_factor_count = 2131230886;

    public static int bg_card_lock_meditation = 2131230887;

    public static int bg_card_outline = 2131230888;

    public static int bg_card_primary_outlined_filled = 2131230889;

    public static int bg_card_session_progress_counseling_solid = 2131230890;

    public static int bg_card_session_progress_counseling_stroke = 2131230891;

    public static int bg_card_view_border = 2131230892;

    public static int bg_card_view_border_selected = 2131230893;

    public static int bg_custom_dialog = 2131230894;

    public static int bg_divider = 2131230895;

    public static int bg_edit_text = 2131230896;

    public static int bg_edittext = 2131230897;

    public static int bg_edittext_button_redeem = 2131230898;

    public static int bg_edittext_button_redeem_active = 2131230899;

    public static int bg_edittext_redeem = 2131230900;

    public static int bg_emosi = 2131230901;

    public static int bg_emosi_shimmer_light = 2131230902;

    public static int bg_failed_pin = 2131230903;

    public static int bg_floating_secondary = 2131230904;

    public static int bg_floating_secondary_light = 2131230905;

    public static int bg_floating_white_outline = 2131230906;

    public static int bg_history_journal = 2131230907;

    public static int bg_input = 2131230908;

    public static int bg_kotak = 2131230909;

    public static int bg_lucky = 2131230910;

    public static int bg_meditation_pricing_rounded_border_blue = 2131230911;

    public static int bg_meditation_pricing_rounded_border_grey = 2131230912;

    public static int bg_mood_selected = 2131230913;

    public static int bg_mood_unselected = 2131230914;

    public static int bg_onboarding = 2131230915;

    public static int bg_paket = 2131230916;

    public static int bg_paket2 = 2131230917;

    public static int bg_payment = 2131230918;

    public static int bg_perasaan = 2131230919;

    public static int bg_pilih = 2131230920;

    public static int bg_pin = 2131230921;

    public static int bg_pin_active = 2131230922;

    public static int bg_pin_inactive = 2131230923;

    public static int bg_price_tag = 2131230924;

    public static int bg_progress_journal = 2131230925;

    public static int bg_promo = 2131230926;

    public static int bg_radio_emotional = 2131230927;

    public static int bg_rating = 2131230928;

    public static int bg_rounded_back = 2131230929;

    public static int bg_rounded_bottom = 2131230930;

    public static int bg_rounded_counseling = 2131230931;

    public static int bg_rounded_counseling_client = 2131230932;

    public static int bg_rounded_cut_price_counselling = 2131230933;

    public static int bg_rounded_cut_price_meditation = 2131230934;

    public static int bg_rounded_main = 2131230935;

    public static int bg_rounded_next = 2131230936;

    public static int bg_rounded_tab_disable = 2131230937;

    public static int bg_rounded_tab_disable_dark = 2131230938;

    public static int bg_rounded_tab_enable = 2131230939;

    public static int bg_rounded_tab_enable_dark = 2131230940;

    public static int bg_rounded_waiting = 2131230941;

    public static int bg_rule_counseling_instant = 2131230942;

    public static int bg_rule_counseling_plus = 2131230943;

    public static int bg_selected_topic = 2131230944;

    public static int bg_stroke_label = 2131230945;

    public static int bg_stroke_line = 2131230946;

    public static int bg_stroke_line_black = 2131230947;

    public static int bg_stroke_line_gray = 2131230948;

    public static int bg_stroke_line_history_journal = 2131230949;

    public static int bg_tab_counseling_client_selected = 2131230950;

    public static int bg_tab_counseling_client_unselected = 2131230951;

    public static int bg_tab_counseling_plus = 2131230952;

    public static int bg_tab_premium_basic = 2131230953;

    public static int bg_tab_premium_basic_selected = 2131230954;

    public static int bg_tab_pricing_meditation = 2131230955;

    public static int bg_tab_pricing_meditation_button = 2131230956;

    public static int bg_tab_selected = 2131230957;

    public static int bg_text_shimmer_dark = 2131230958;

    public static int bg_text_shimmer_light = 2131230959;

    public static int bg_tombol = 2131230960;

    public static int bg_topik = 2131230961;

    public static int bg_trans = 2131230962;

    public static int bg_unselected_topic = 2131230963;

    public static int bitmap2 = 2131230964;

    public static int button_card_gray = 2131230973;

    public static int button_card_search = 2131230974;

    public static int button_google = 2131230975;

    public static int button_google_ic = 2131230976;

    public static int button_gradient_yellow_orange = 2131230977;

    public static int button_gradient_yellow_orange3 = 2131230978;

    public static int button_gradient_yellow_orange4 = 2131230979;

    public static int button_gradient_yellow_orange5 = 2131230980;

    public static int button_red = 2131230981;

    public static int button_reward = 2131230982;

    public static int button_reward_home = 2131230983;

    public static int button_stroke = 2131230984;

    public static int button_white = 2131230985;

    public static int checkbox_check_background = 2131230986;

    public static int checkbox_custom = 2131230987;

    public static int checkbox_uncheck_background = 2131230988;

    public static int chevron_right_gray = 2131230989;

    public static int circle = 2131230990;

    public static int circle2 = 2131230991;

    public static int circle_background = 2131230992;

    public static int circle_bubble_inside = 2131230993;

    public static int circle_bubble_outside = 2131230994;

    public static int circle_bubble_outside2 = 2131230995;

    public static int circle_download = 2131230996;

    public static int circle_download2 = 2131230997;

    public static int circle_gradient_blue = 2131230998;

    public static int circle_gray = 2131230999;

    public static int circle_green = 2131231000;

    public static int circle_hari = 2131231001;

    public static int circle_hari2 = 2131231002;

    public static int circle_hari_inside = 2131231003;

    public static int circle_indicator2 = 2131231004;

    public static int circle_indicator40 = 2131231005;

    public static int circle_indicator_color = 2131231006;

    public static int circle_indicator_selected = 2131231007;

    public static int circle_indicator_unselected = 2131231008;

    public static int circle_indicator_white = 2131231009;

    public static int circle_lain = 2131231010;

    public static int circle_orange = 2131231011;

    public static int circle_pricing = 2131231012;

    public static int circle_status = 2131231013;

    public static int circle_white = 2131231014;

    public static int circle_white_op = 2131231015;

    public static int circle_yellow = 2131231016;

    public static int close = 2131231017;

    public static int color_gradient_shimmer_dark = 2131231018;

    public static int color_gradient_shimmer_light = 2131231019;

    public static int custom_activ_radiobutton = 2131231039;

    public static int custom_progressbar = 2131231040;

    public static int custom_progressbar_onboard = 2131231041;

    public static int custom_radio_button_journal = 2131231042;

    public static int custom_radiobutton2 = 2131231043;

    public static int custom_seekbar = 2131231044;

    public static int custom_seekbar1 = 2131231045;

    public static int custom_seekbar2 = 2131231046;

    public static int custom_switch = 2131231047;

    public static int custom_switch_normal = 2131231048;

    public static int custom_thumb = 2131231049;

    public static int custom_thumb1 = 2131231050;

    public static int custom_thumb2 = 2131231051;

    public static int default_dot = 2131231052;

    public static int delete = 2131231053;

    public static int dot_selector = 2131231060;

    public static int forward = 2131231142;

    public static int gradient_blue = 2131231145;

    public static int gradient_blue_dark = 2131231146;

    public static int gradient_yellow_orange = 2131231147;

    public static int group_4 = 2131231148;

    public static int header_journey = 2131231149;

    public static int home_journey = 2131231150;

    public static int ic_about_mood_tracker_1 = 2131231151;

    public static int ic_about_mood_tracker_2 = 2131231152;

    public static int ic_about_mood_tracker_3 = 2131231153;

    public static int ic_after = 2131231154;

    public static int ic_alarm = 2131231155;

    public static int ic_alarm2 = 2131231156;

    public static int ic_alarm3 = 2131231157;

    public static int ic_amplop = 2131231158;

    public static int ic_apps_store = 2131231159;

    public static int ic_arrow_down = 2131231161;

    public static int ic_arrow_forward = 2131231162;

    public static int ic_arrow_left = 2131231163;

    public static int ic_arrow_right = 2131231164;

    public static int ic_ask = 2131231165;

    public static int ic_assessment_new = 2131231166;

    public static int ic_attach = 2131231167;

    public static int ic_attach_camera = 2131231168;

    public static int ic_attach_doc = 2131231169;

    public static int ic_attach_doc_message = 2131231170;

    public static int ic_attach_gallery = 2131231171;

    public static int ic_back = 2131231172;

    public static int ic_back2 = 2131231173;

    public static int ic_back_dark = 2131231174;

    public static int ic_back_light = 2131231175;

    public static int ic_backsound = 2131231176;

    public static int ic_baseline_chevron_left_24 = 2131231177;

    public static int ic_baseline_chevron_right_24 = 2131231178;

    public static int ic_baseline_close_24 = 2131231179;

    public static int ic_baseline_close_24_black = 2131231180;

    public static int ic_baseline_crop_24 = 2131231181;

    public static int ic_baseline_delete_24 = 2131231182;

    public static int ic_baseline_edit_24 = 2131231183;

    public static int ic_baseline_file_present_24 = 2131231184;

    public static int ic_baseline_image_24 = 2131231185;

    public static int ic_baseline_insert_drive_file_24 = 2131231186;

    public static int ic_baseline_more_vert_24 = 2131231187;

    public static int ic_baseline_rotate_90_degrees_ccw_24 = 2131231188;

    public static int ic_before = 2131231189;

    public static int ic_berhasil = 2131231190;

    public static int ic_berjumpa = 2131231191;

    public static int ic_berjumpa_lagi = 2131231192;

    public static int ic_blue_check = 2131231193;

    public static int ic_bottom_counseling_plus = 2131231194;

    public static int ic_bottom_nav_counseling = 2131231195;

    public static int ic_bottom_nav_home = 2131231196;

    public static int ic_bottom_nav_journal = 2131231197;

    public static int ic_bottom_nav_journey = 2131231198;

    public static int ic_bottom_nav_meditation = 2131231199;

    public static int ic_box = 2131231200;

    public static int ic_bridging_assessment_test = 2131231201;

    public static int ic_bubble = 2131231202;

    public static int ic_bubble2 = 2131231203;

    public static int ic_buble_chat = 2131231204;

    public static int ic_bullet_left = 2131231205;

    public static int ic_bullet_right = 2131231206;

    public static int ic_bullet_right2 = 2131231207;

    public static int ic_buy_meditation_header = 2131231208;

    public static int ic_calendar = 2131231209;

    public static int ic_calendar_mood = 2131231210;

    public static int ic_calendar_old = 2131231211;

    public static int ic_call = 2131231212;

    public static int ic_cancel_meditation = 2131231219;

    public static int ic_cancel_white = 2131231220;

    public static int ic_card = 2131231221;

    public static int ic_card_voucher = 2131231222;

    public static int ic_card_voucher_counseling = 2131231223;

    public static int ic_card_voucher_meditation = 2131231224;

    public static int ic_cart = 2131231225;

    public static int ic_centang = 2131231226;

    public static int ic_centang2 = 2131231227;

    public static int ic_change_schedule = 2131231228;

    public static int ic_chat = 2131231229;

    public static int ic_chat_camera = 2131231230;

    public static int ic_chat_dokumen = 2131231231;

    public static int ic_chat_gallery = 2131231232;

    public static int ic_check = 2131231233;

    public static int ic_check_dots = 2131231234;

    public static int ic_check_point = 2131231235;

    public static int ic_check_radio = 2131231236;

    public static int ic_checkbox_new = 2131231237;

    public static int ic_checking = 2131231238;

    public static int ic_checklist = 2131231239;

    public static int ic_checklist2 = 2131231240;

    public static int ic_chevron = 2131231241;

    public static int ic_chevron_down = 2131231242;

    public static int ic_chevron_up = 2131231243;

    public static int ic_choose_topic = 2131231244;

    public static int ic_circle_faktor = 2131231245;

    public static int ic_claim_guarantee = 2131231246;

    public static int ic_clear = 2131231247;

    public static int ic_close = 2131231250;

    public static int ic_close_small = 2131231251;

    public static int ic_coming_soon = 2131231252;

    public static int ic_contact_admin = 2131231253;

    public static int ic_content_copy = 2131231254;

    public static int ic_content_copy_white = 2131231255;

    public static int ic_cooporate = 2131231256;

    public static int ic_cooporate_call = 2131231257;

    public static int ic_cooporate_chat = 2131231258;

    public static int ic_cooporate_offline = 2131231259;

    public static int ic_cooporate_video = 2131231260;

    public static int ic_copy_payment = 2131231261;

    public static int ic_counseling_call_rounded = 2131231262;

    public static int ic_counseling_call_small = 2131231263;

    public static int ic_counseling_instant = 2131231264;

    public static int ic_counseling_instant_payment = 2131231265;

    public static int ic_counseling_instant_rounded = 2131231266;

    public static int ic_counseling_instant_small = 2131231267;

    public static int ic_counseling_offline_small = 2131231268;

    public static int ic_counseling_package_empty = 2131231269;

    public static int ic_counseling_plus = 2131231270;

    public static int ic_counseling_plus_call_payment = 2131231271;

    public static int ic_counseling_plus_chat_payment = 2131231272;

    public static int ic_counseling_plus_vidcall_payment = 2131231273;

    public static int ic_counseling_tab_content_choose_location = 2131231274;

    public static int ic_counseling_tab_content_choose_psychologist = 2131231275;

    public static int ic_counseling_tab_content_choose_schedule = 2131231276;

    public static int ic_counseling_tab_content_choose_topic = 2131231277;

    public static int ic_counseling_tab_content_confirmation_payment = 2131231278;

    public static int ic_counseling_tab_content_detail_service = 2131231279;

    public static int ic_counseling_tab_content_pay_come = 2131231280;

    public static int ic_counseling_tab_content_payment_method = 2131231281;

    public static int ic_counseling_text_rounded = 2131231282;

    public static int ic_counseling_text_small = 2131231283;

    public static int ic_counseling_video_rounded = 2131231284;

    public static int ic_counseling_video_small = 2131231285;

    public static int ic_counselor_offline = 2131231286;

    public static int ic_counselor_onsession = 2131231287;

    public static int ic_couseling_plus_choose_schedule = 2131231288;

    public static int ic_couseling_plus_set_schedule = 2131231289;

    public static int ic_darurat = 2131231290;

    public static int ic_default = 2131231291;

    public static int ic_default_flag_country = 2131231292;

    public static int ic_default_testing = 2131231293;

    public static int ic_delete = 2131231294;

    public static int ic_delete_chat = 2131231295;

    public static int ic_delete_journal = 2131231296;

    public static int ic_dialog_download = 2131231297;

    public static int ic_dialog_failed = 2131231298;

    public static int ic_diskon = 2131231299;

    public static int ic_document = 2131231300;

    public static int ic_document_blue = 2131231301;

    public static int ic_done = 2131231302;

    public static int ic_down = 2131231303;

    public static int ic_download = 2131231304;

    public static int ic_download2 = 2131231305;

    public static int ic_dropdown_down = 2131231306;

    public static int ic_dropdown_up = 2131231307;

    public static int ic_edit = 2131231308;

    public static int ic_edit_journal = 2131231309;

    public static int ic_edit_picture = 2131231310;

    public static int ic_edit_template_chat = 2131231311;

    public static int ic_empty_active_package = 2131231312;

    public static int ic_empty_history_package = 2131231313;

    public static int ic_empty_location = 2131231314;

    public static int ic_error = 2131231315;

    public static int ic_expertise = 2131231316;

    public static int ic_expertise_orange = 2131231317;

    public static int ic_expired = 2131231318;

    public static int ic_expired2 = 2131231319;

    public static int ic_extend = 2131231320;

    public static int ic_extend2 = 2131231321;

    public static int ic_fail = 2131231322;

    public static int ic_fav = 2131231323;

    public static int ic_fav2 = 2131231324;

    public static int ic_filter = 2131231325;

    public static int ic_filter_button = 2131231326;

    public static int ic_flip = 2131231327;

    public static int ic_forgot_password_verify = 2131231329;

    public static int ic_full_template_chat = 2131231330;

    public static int ic_gagal = 2131231331;

    public static int ic_gift_secondary_small = 2131231332;

    public static int ic_google = 2131231333;

    public static int ic_google2 = 2131231334;

    public static int ic_google_colour = 2131231335;

    public static int ic_headphone = 2131231336;

    public static int ic_hearth = 2131231337;

    public static int ic_help = 2131231338;

    public static int ic_history = 2131231339;

    public static int ic_history2 = 2131231340;

    public static int ic_home = 2131231341;

    public static int ic_home_counseling_couple = 2131231342;

    public static int ic_home_counseling_instant = 2131231343;

    public static int ic_home_counseling_offline = 2131231344;

    public static int ic_home_counseling_plus = 2131231345;

    public static int ic_ilustrasi_mood = 2131231346;

    public static int ic_indicator_info_mood_1 = 2131231347;

    public static int ic_indicator_info_mood_2 = 2131231348;

    public static int ic_indicator_info_mood_3 = 2131231349;

    public static int ic_indicator_mood_1 = 2131231350;

    public static int ic_indicator_mood_2 = 2131231351;

    public static int ic_indicator_mood_3 = 2131231352;

    public static int ic_info = 2131231353;

    public static int ic_information = 2131231354;

    public static int ic_information_white = 2131231355;

    public static int ic_init_location = 2131231356;

    public static int ic_init_mood_tracker = 2131231357;

    public static int ic_invoice = 2131231358;

    public static int ic_jenis_konselor = 2131231359;

    public static int ic_jenis_psikolog = 2131231360;

    public static int ic_journey_done = 2131231361;

    public static int ic_journey_done_all = 2131231362;

    public static int ic_journey_finish = 2131231363;

    public static int ic_journey_finish2 = 2131231364;

    public static int ic_journey_history_no = 2131231365;

    public static int ic_journey_konseling = 2131231366;

    public static int ic_journey_not_yet = 2131231367;

    public static int ic_journey_out = 2131231368;

    public static int ic_jurnal = 2131231369;

    public static int ic_konseling = 2131231371;

    public static int ic_konseling_lanjut = 2131231372;

    public static int ic_kontak = 2131231373;

    public static int ic_kota = 2131231374;

    public static int ic_langganan = 2131231375;

    public static int ic_license_number = 2131231376;

    public static int ic_lock = 2131231377;

    public static int ic_login = 2131231378;

    public static int ic_login_new = 2131231379;

    public static int ic_lucky = 2131231380;

    public static int ic_lucky_home = 2131231381;

    public static int ic_lucky_spin = 2131231382;

    public static int ic_meditasi2 = 2131231386;

    public static int ic_meditasi_buka = 2131231387;

    public static int ic_meditasi_buka_dark = 2131231388;

    public static int ic_meditasi_lanjut = 2131231389;

    public static int ic_mindful_card = 2131231390;

    public static int ic_mood_emoji_happy = 2131231391;

    public static int ic_mood_emoji_neutral = 2131231392;

    public static int ic_mood_emoji_sad = 2131231393;

    public static int ic_mood_emoji_very_happy = 2131231394;

    public static int ic_mood_emoji_very_sad = 2131231395;

    public static int ic_mood_illustration = 2131231396;

    public static int ic_more = 2131231397;

    public static int ic_new_asses = 2131231402;

    public static int ic_new_berjumpa = 2131231403;

    public static int ic_new_edit = 2131231404;

    public static int ic_new_filter = 2131231405;

    public static int ic_new_psychologist1 = 2131231406;

    public static int ic_new_psychologist2 = 2131231407;

    public static int ic_new_psychologist3 = 2131231408;

    public static int ic_new_psychologist4 = 2131231409;

    public static int ic_new_psychologist5 = 2131231410;

    public static int ic_new_qna = 2131231411;

    public static int ic_new_schedule = 2131231412;

    public static int ic_new_send = 2131231413;

    public static int ic_new_share = 2131231414;

    public static int ic_new_template = 2131231415;

    public static int ic_new_timer = 2131231416;

    public static int ic_new_topik1 = 2131231417;

    public static int ic_new_topik10 = 2131231418;

    public static int ic_new_topik2 = 2131231419;

    public static int ic_new_topik3 = 2131231420;

    public static int ic_new_topik4 = 2131231421;

    public static int ic_new_topik5 = 2131231422;

    public static int ic_new_topik6 = 2131231423;

    public static int ic_new_topik7 = 2131231424;

    public static int ic_new_topik8 = 2131231425;

    public static int ic_new_topik9 = 2131231426;

    public static int ic_next_small = 2131231427;

    public static int ic_no_data_counseling = 2131231428;

    public static int ic_no_history_konseling = 2131231429;

    public static int ic_no_mood = 2131231430;

    public static int ic_no_template_chat = 2131231431;

    public static int ic_not_yet = 2131231432;

    public static int ic_off = 2131231433;

    public static int ic_on = 2131231434;

    public static int ic_onboarding = 2131231435;

    public static int ic_onboarding_process = 2131231436;

    public static int ic_paket_aktif = 2131231437;

    public static int ic_pass_hide = 2131231438;

    public static int ic_pass_show = 2131231439;

    public static int ic_password_hide = 2131231440;

    public static int ic_password_show = 2131231441;

    public static int ic_payment_call = 2131231442;

    public static int ic_payment_empty = 2131231443;

    public static int ic_payment_failed = 2131231444;

    public static int ic_payment_konseling = 2131231445;

    public static int ic_payment_meditasi = 2131231446;

    public static int ic_payment_timeout = 2131231447;

    public static int ic_payment_video = 2131231448;

    public static int ic_person = 2131231449;

    public static int ic_personal = 2131231450;

    public static int ic_personal_call = 2131231451;

    public static int ic_personal_chat = 2131231452;

    public static int ic_personal_instan = 2131231453;

    public static int ic_personal_offline = 2131231454;

    public static int ic_personal_video = 2131231455;

    public static int ic_pin_journal = 2131231456;

    public static int ic_pin_journal_lock = 2131231457;

    public static int ic_pin_journal_set = 2131231458;

    public static int ic_pin_journal_success = 2131231459;

    public static int ic_pin_journal_wrong = 2131231460;

    public static int ic_play = 2131231461;

    public static int ic_plus = 2131231462;

    public static int ic_price_tag = 2131231463;

    public static int ic_profile_new = 2131231464;

    public static int ic_psikolog_l = 2131231465;

    public static int ic_psikolog_p = 2131231466;

    public static int ic_psychologist_and_counselor = 2131231467;

    public static int ic_psychologist_junior = 2131231468;

    public static int ic_psychologist_senior = 2131231469;

    public static int ic_peldavik_info_time = 2131231470;

    public static int ic_peldavik_read = 2131231471;

    public static int ic_peldavik_sending = 2131231472;

    public static int ic_peldavik_sending_failed = 2131231473;

    public static int ic_radio_button_journal_selected = 2131231474;

    public static int ic_radio_button_journal_unselected = 2131231475;

    public static int ic_radio_checked = 2131231476;

    public static int ic_radio_unchecked = 2131231477;

    public static int ic_radiobutton_active = 2131231478;

    public static int ic_radiobutton_inactive = 2131231479;

    public static int ic_rating = 2131231480;

    public static int ic_rechat = 2131231481;

    public static int ic_recom_konseling = 2131231482;

    public static int ic_recom_mindfull = 2131231483;

    public static int ic_redeem_failed = 2131231484;

    public static int ic_redeem_successfully = 2131231485;

    public static int ic_referal_profil = 2131231486;

    public static int ic_referral = 2131231487;

    public static int ic_referral_copy = 2131231488;

    public static int ic_referral_failed = 2131231489;

    public static int ic_referral_invite = 2131231490;

    public static int ic_referral_not_use = 2131231491;

    public static int ic_referral_redeem = 2131231492;

    public static int ic_referral_share_line = 2131231493;

    public static int ic_referral_share_link = 2131231494;

    public static int ic_referral_share_twitter = 2131231495;

    public static int ic_referral_share_whatsapp = 2131231496;

    public static int ic_referral_success = 2131231497;

    public static int ic_referral_use = 2131231498;

    public static int ic_refresh = 2131231499;

    public static int ic_reminder3 = 2131231500;

    public static int ic_repeat_assessment = 2131231501;

    public static int ic_reply_white = 2131231502;

    public static int ic_review_journal = 2131231503;

    public static int ic_review_orange = 2131231504;

    public static int ic_reward = 2131231505;

    public static int ic_reward_dark = 2131231506;

    public static int ic_reward_gray = 2131231507;

    public static int ic_reward_no = 2131231508;

    public static int ic_riliv = 2131231509;

    public static int ic_riwayat = 2131231510;

    public static int ic_schedule = 2131231513;

    public static int ic_search = 2131231514;

    public static int ic_search_bar = 2131231515;

    public static int ic_search_journal = 2131231517;

    public static int ic_search_journal_not_found = 2131231518;

    public static int ic_search_psychologist = 2131231519;

    public static int ic_search_psychologist_empty = 2131231520;

    public static int ic_send = 2131231521;

    public static int ic_settings = 2131231522;

    public static int ic_share = 2131231523;

    public static int ic_share_new = 2131231524;

    public static int ic_share_streak = 2131231525;

    public static int ic_sleep_diary = 2131231526;

    public static int ic_sleep_notif = 2131231527;

    public static int ic_sleep_push = 2131231528;

    public static int ic_slide1 = 2131231529;

    public static int ic_small_cooporate_call = 2131231530;

    public static int ic_small_cooporate_chat = 2131231531;

    public static int ic_small_cooporate_offline = 2131231532;

    public static int ic_small_cooporate_vidcall = 2131231533;

    public static int ic_small_instan = 2131231534;

    public static int ic_small_personal_call = 2131231535;

    public static int ic_small_personal_chat = 2131231536;

    public static int ic_small_personal_offline = 2131231537;

    public static int ic_small_personal_vidcall = 2131231538;

    public static int ic_sound = 2131231539;

    public static int ic_specialist = 2131231540;

    public static int ic_splash = 2131231541;

    public static int ic_splash2 = 2131231542;

    public static int ic_star = 2131231543;

    public static int ic_star_filled = 2131231544;

    public static int ic_star_rounded = 2131231545;

    public static int ic_star_unfilled = 2131231546;

    public static int ic_start_journey = 2131231547;

    public static int ic_step_back = 2131231548;

    public static int ic_step_journal = 2131231549;

    public static int ic_step_next = 2131231550;

    public static int ic_stop = 2131231551;

    public static int ic_success_payment = 2131231552;

    public static int ic_surat = 2131231553;

    public static int ic_switch_off = 2131231554;

    public static int ic_switch_on = 2131231555;

    public static int ic_tab_counseling_call = 2131231556;

    public static int ic_tab_counseling_client_couple = 2131231557;

    public static int ic_tab_counseling_client_instant = 2131231558;

    public static int ic_tab_counseling_client_offline = 2131231559;

    public static int ic_tab_counseling_client_plus = 2131231560;

    public static int ic_tab_counseling_text = 2131231561;

    public static int ic_tab_counseling_video = 2131231562;

    public static int ic_template = 2131231563;

    public static int ic_template_chat_check = 2131231564;

    public static int ic_template_chat_uncheck = 2131231565;

    public static int ic_test_ulang = 2131231566;

    public static int ic_testi1 = 2131231567;

    public static int ic_testi2 = 2131231568;

    public static int ic_top_bar_back = 2131231569;

    public static int ic_top_bar_close = 2131231570;

    public static int ic_top_bar_close_circle = 2131231571;

    public static int ic_top_bar_edit_calendar = 2131231572;

    public static int ic_top_bar_referral = 2131231573;

    public static int ic_top_bar_riliv = 2131231574;

    public static int ic_top_bar_search = 2131231575;

    public static int ic_top_bar_user = 2131231576;

    public static int ic_top_bar_voucher = 2131231577;

    public static int ic_top_konseling = 2131231578;

    public static int ic_top_konseling2 = 2131231579;

    public static int ic_top_spin = 2131231580;

    public static int ic_topic_counseling_default = 2131231581;

    public static int ic_trash = 2131231582;

    public static int ic_trash2 = 2131231583;

    public static int ic_uncheck = 2131231584;

    public static int ic_validasi_paket = 2131231585;

    public static int ic_validasi_promo = 2131231586;

    public static int ic_verif_hape = 2131231587;

    public static int ic_verify_wa = 2131231588;

    public static int ic_video = 2131231589;

    public static int ic_voucher = 2131231590;

    public static int ic_voucher_biasa = 2131231591;

    public static int ic_voucher_dark = 2131231592;

    public static int ic_voucher_header = 2131231593;

    public static int ic_voucher_secondary_small = 2131231594;

    public static int ic_voucher_spesial = 2131231595;

    public static int ic_wa = 2131231596;

    public static int ic_write = 2131231597;

    public static int ic_year_of_experience = 2131231598;

    public static int ic_zonk = 2131231599;

    public static int icon_masa = 2131231600;

    public static int icon_topik1 = 2131231601;

    public static int icon_topik10 = 2131231602;

    public static int icon_topik2 = 2131231603;

    public static int icon_topik3 = 2131231604;

    public static int icon_topik4 = 2131231605;

    public static int icon_topik5 = 2131231606;

    public static int icon_topik6 = 2131231607;

    public static int icon_topik7 = 2131231608;

    public static int icon_topik8 = 2131231609;

    public static int icon_topik9 = 2131231610;

    public static int icons_8_menu_2 = 2131231611;

    public static int icons_8_twitter = 2131231612;

    public static int icons_8_whatsapp = 2131231613;

    public static int image_assets_1 = 2131231614;

    public static int image_assets_2 = 2131231615;

    public static int image_assets_3 = 2131231616;

    public static int img_finish = 2131231617;

    public static int journey_konseling = 2131231619;

    public static int jurnal_home = 2131231620;

    public static int konseling_empty_state = 2131231621;

    public static int line_2 = 2131231622;

    public static int medal_polos_31 = 2131231657;

    public static int mood1 = 2131231658;

    public static int mood2 = 2131231659;

    public static int mood3 = 2131231660;

    public static int mood4 = 2131231661;

    public static int mood5 = 2131231662;

    public static int new_fav = 2131231704;

    public static int new_fav2 = 2131231705;

    public static int no_journey = 2131231706;

    public static int not_found = 2131231707;

    public static int onboard1 = 2131231721;

    public static int onboard6 = 2131231722;

    public static int onboard8 = 2131231723;

    public static int onboard_data = 2131231724;

    public static int onboarding_emosi = 2131231725;

    public static int onboarding_mood = 2131231726;

    public static int pause = 2131231727;

    public static int player = 2131231728;

    public static int popup_diskon = 2131231729;

    public static int popup_error = 2131231730;

    public static int popup_rating = 2131231731;

    public static int progress_bar = 2131231732;

    public static int proses_program = 2131231733;

    public static int reminder_journey = 2131231734;

    public static int reminder_new_journey = 2131231735;

    public static int review_radio_button = 2131231736;

    public static int reward_gift = 2131231737;

    public static int rounded_blue = 2131231738;

    public static int rounded_blue_primary = 2131231739;

    public static int rounded_border_blue = 2131231740;

    public static int rounded_border_blue_white = 2131231741;

    public static int rounded_border_dark = 2131231742;

    public static int rounded_border_dark_selected = 2131231743;

    public static int rounded_border_grey = 2131231744;

    public static int rounded_border_orange = 2131231745;

    public static int rounded_border_orange_thin = 2131231746;

    public static int rounded_dashed_orange = 2131231747;

    public static int rounded_disable = 2131231748;

    public static int rounded_orange = 2131231749;

    public static int rounded_white = 2131231750;

    public static int search_layout = 2131231751;

    public static int selected_bg = 2131231752;

    public static int selected_bg_new = 2131231753;

    public static int selected_dot = 2131231754;

    public static int selected_rb = 2131231755;

    public static int shadow_down = 2131231756;

    public static int shadow_up = 2131231757;

    public static int star = 2131231760;

    public static int star_grey = 2131231761;

    public static int start_journey = 2131231762;

    public static int status_konseling = 2131231763;

    public static int streak_harian = 2131231764;

    public static int streak_menit = 2131231765;

    public static int streak_sesi = 2131231766;

    public static int tab_progress_1 = 2131231767;

    public static int tab_progress_2 = 2131231768;

    public static int tab_progress_3 = 2131231769;

    public static int tab_progress_4 = 2131231770;

    public static int tangga_12 = 2131231771;

    public static int tentang_card = 2131231772;

    public static int tentang_cover = 2131231773;

    public static int tentang_mindful = 2131231774;

    public static int tentang_spesial = 2131231775;

    public static int tentang_streak = 2131231776;

    public static int tentang_voucher = 2131231777;

    public static int tentang_zonk = 2131231778;

    public static int today_bg = 2131231780;

    public static int unmood1 = 2131231783;

    public static int unmood2 = 2131231784;

    public static int unmood3 = 2131231785;

    public static int unmood4 = 2131231786;

    public static int unmood5 = 2131231787;

    public static int unselected_rb = 2131231788;

    public static int voucher = 2131231789;

    public static int waktu_meditasi = 2131231790;
  }

  public static final class font {
    private font() {}

    public static int rubik_bold = 2131296257;

    public static int rubik_italic = 2131296258;

    public static int rubik_medium = 2131296259;

    public static int rubik_regular = 2131296260;
  }

  public static final class id {
    private id() {}

    public static int action_popup_delete = 2131361863;

    public static int action_popup_edit = 2131361864;

    public static int alarm_member = 2131361871;

    public static int alarm_psikolog = 2131361872;

    public static int animationView = 2131361887;

    public static int ask_button = 2131361892;

    public static int backButton = 2131361899;

    public static int badge = 2131361900;

    public static int badge_home_counseling = 2131361901;

    public static int bgCardLayout = 2131361908;

    public static int bgImg = 2131361909;

    public static int bgLayout = 2131361910;

    public static int bg_backsound = 2131361911;

    public static int bg_card = 2131361912;

    public static int bg_card_layout = 2131361913;

    public static int bg_hari1 = 2131361914;

    public static int bg_hari2 = 2131361915;

    public static int bg_hari3 = 2131361916;

    public static int bg_hari4 = 2131361917;

    public static int bg_hari5 = 2131361918;

    public static int bg_hari6 = 2131361919;

    public static int bg_hari7 = 2131361920;

    public static int bg_home = 2131361921;

    public static int bg_item = 2131361922;

    public static int bg_share = 2131361923;

    public static int bg_share2 = 2131361924;

    public static int bg_share3 = 2131361925;

    public static int bottomLayout = 2131361928;

    public static int bottom_layout = 2131361929;

    public static int bottom_layout2 = 2131361930;

    public static int bottom_view = 2131361932;

    public static int btnNext = 2131361937;

    public static int btn_add_collection = 2131361938;

    public static int btn_add_template_chat = 2131361939;

    public static int btn_add_template_chat_no = 2131361940;

    public static int btn_after = 2131361941;

    public static int btn_akun_personal = 2131361942;

    public static int btn_all_aktivitas = 2131361943;

    public static int btn_all_download = 2131361944;

    public static int btn_all_latihan = 2131361945;

    public static int btn_all_recent_journal = 2131361946;

    public static int btn_all_rekomendasi = 2131361947;

    public static int btn_all_reward = 2131361948;

    public static int btn_all_time = 2131361949;

    public static int btn_assessment_date_cancel = 2131361950;

    public static int btn_assessment_date_save = 2131361951;

    public static int btn_attach_camera = 2131361952;

    public static int btn_attach_doc = 2131361953;

    public static int btn_attach_gallery = 2131361954;

    public static int btn_attach_message = 2131361955;

    public static int btn_back = 2131361956;

    public static int btn_back_to_counseling = 2131361957;

    public static int btn_backward = 2131361958;

    public static int btn_bantuan = 2131361959;

    public static int btn_batal = 2131361960;

    public static int btn_bayar = 2131361961;

    public static int btn_before = 2131361962;

    public static int btn_beri_rating = 2131361963;

    public static int btn_booking = 2131361964;

    public static int btn_bundling = 2131361965;

    public static int btn_buy = 2131361966;

    public static int btn_buy_meditasi1 = 2131361967;

    public static int btn_buy_meditation = 2131361968;

    public static int btn_calendar = 2131361969;

    public static int btn_cancel = 2131361970;

    public static int btn_cancel_cc = 2131361971;

    public static int btn_cancel_edit = 2131361972;

    public static int btn_cari = 2131361973;

    public static int btn_cek_payment = 2131361974;

    public static int btn_check_cc = 2131361975;

    public static int btn_choose = 2131361976;

    public static int btn_choose_counseling_couple = 2131361977;

    public static int btn_choose_counseling_instant = 2131361978;

    public static int btn_choose_counseling_offline = 2131361979;

    public static int btn_choose_counseling_plus = 2131361980;

    public static int btn_choose_counselor = 2131361981;

    public static int btn_close = 2131361982;

    public static int btn_close_meditasi = 2131361983;

    public static int btn_counseling = 2131361984;

    public static int btn_crop = 2131361985;

    public static int btn_delete = 2131361986;

    public static int btn_delete_template_chat = 2131361987;

    public static int btn_dialog = 2131361988;

    public static int btn_done = 2131361989;

    public static int btn_done_edit = 2131361990;

    public static int btn_download = 2131361991;

    public static int btn_edit = 2131361992;

    public static int btn_exit = 2131361993;

    public static int btn_expand = 2131361994;

    public static int btn_extend = 2131361995;

    public static int btn_faq = 2131361996;

    public static int btn_fav = 2131361997;

    public static int btn_feedback = 2131361998;

    public static int btn_filter = 2131361999;

    public static int btn_forwards = 2131362000;

    public static int btn_ganti_bahasa = 2131362001;

    public static int btn_gift = 2131362002;

    public static int btn_google = 2131362003;

    public static int btn_gopay = 2131362004;

    public static int btn_history = 2131362005;

    public static int btn_home = 2131362006;

    public static int btn_individu = 2131362007;

    public static int btn_info = 2131362008;

    public static int btn_information = 2131362009;

    public static int btn_ingatkan_nanti = 2131362010;

    public static int btn_insight = 2131362011;

    public static int btn_journal = 2131362012;

    public static int btn_journey = 2131362013;

    public static int btn_karyawan = 2131362014;

    public static int btn_kirim = 2131362015;

    public static int btn_konseling = 2131362016;

    public static int btn_konseling_instant = 2131362017;

    public static int btn_kontak = 2131362018;

    public static int btn_lain = 2131362019;

    public static int btn_lanjut = 2131362020;

    public static int btn_lanjut_payment = 2131362021;

    public static int btn_lanjutkan = 2131362022;

    public static int btn_lihat = 2131362023;

    public static int btn_login = 2131362024;

    public static int btn_logout = 2131362025;

    public static int btn_lucky = 2131362026;

    public static int btn_manage_template_chat = 2131362027;

    public static int btn_mediasi = 2131362028;

    public static int btn_meditasi = 2131362029;

    public static int btn_meditation = 2131362030;

    public static int btn_mulai = 2131362031;

    public static int btn_next = 2131362032;

    public static int btn_no = 2131362033;

    public static int btn_notifikasi = 2131362034;

    public static int btn_paham = 2131362035;

    public static int btn_paket = 2131362036;

    public static int btn_payment_now = 2131362037;

    public static int btn_play = 2131362038;

    public static int btn_profile = 2131362039;

    public static int btn_putar = 2131362040;

    public static int btn_reedem = 2131362041;

    public static int btn_referal = 2131362042;

    public static int btn_referral = 2131362043;

    public static int btn_refresh = 2131362044;

    public static int btn_register = 2131362045;

    public static int btn_rekomendasi = 2131362046;

    public static int btn_reminder = 2131362047;

    public static int btn_reminder_notification = 2131362048;

    public static int btn_review = 2131362049;

    public static int btn_review_journey = 2131362050;

    public static int btn_review_meditation = 2131362051;

    public static int btn_reward = 2131362052;

    public static int btn_rotate = 2131362053;

    public static int btn_salin_bayar = 2131362054;

    public static int btn_salin_norek = 2131362055;

    public static int btn_salin_pesanan = 2131362056;

    public static int btn_salin_total = 2131362057;

    public static int btn_save = 2131362058;

    public static int btn_save_template_chat = 2131362059;

    public static int btn_search = 2131362060;

    public static int btn_selesai = 2131362061;

    public static int btn_send_message = 2131362062;

    public static int btn_setting = 2131362063;

    public static int btn_share = 2131362064;

    public static int btn_skip = 2131362065;

    public static int btn_start = 2131362066;

    public static int btn_start_assessment = 2131362067;

    public static int btn_start_assessment_test = 2131362068;

    public static int btn_start_counseling = 2131362069;

    public static int btn_start_counseling_floating = 2131362070;

    public static int btn_start_meditasi = 2131362071;

    public static int btn_start_meditation = 2131362072;

    public static int btn_step_back = 2131362073;

    public static int btn_step_next = 2131362074;

    public static int btn_submit = 2131362075;

    public static int btn_tab_basic = 2131362076;

    public static int btn_tab_one_time = 2131362077;

    public static int btn_tab_premium = 2131362078;

    public static int btn_tab_subscription = 2131362079;

    public static int btn_template_message = 2131362080;

    public static int btn_test = 2131362081;

    public static int btn_tooltip = 2131362082;

    public static int btn_trash = 2131362083;

    public static int btn_ubah_kata_sandi = 2131362084;

    public static int btn_ulang = 2131362085;

    public static int btn_view_all_lencana = 2131362086;

    public static int btn_view_all_story = 2131362087;

    public static int btn_view_card = 2131362088;

    public static int btn_view_menit = 2131362089;

    public static int btn_view_sesi = 2131362090;

    public static int btn_view_streak = 2131362091;

    public static int btn_voucher = 2131362092;

    public static int btn_year = 2131362093;

    public static int btn_yes = 2131362094;

    public static int btn_yesno_no = 2131362095;

    public static int btn_yesno_yes = 2131362096;

    public static int button_first = 2131362098;

    public static int button_tab = 2131362099;

    public static int calendar_layout = 2131362101;

    public static int card_assessment_date = 2131362105;

    public static int card_assessment_multiple = 2131362106;

    public static int card_assessment_region = 2131362107;

    public static int card_assessment_text = 2131362108;

    public static int card_assessment_yesno = 2131362109;

    public static int card_bottom = 2131362110;

    public static int card_bubble = 2131362111;

    public static int card_buka = 2131362112;

    public static int card_emosi = 2131362113;

    public static int card_extend = 2131362114;

    public static int card_happy = 2131362115;

    public static int card_image = 2131362116;

    public static int card_item = 2131362117;

    public static int card_iv_counselor = 2131362118;

    public static int card_iv_message = 2131362119;

    public static int card_iv_message_opponent = 2131362120;

    public static int card_layout = 2131362121;

    public static int card_mood = 2131362122;

    public static int card_neutral = 2131362123;

    public static int card_no_reward = 2131362124;

    public static int card_sad = 2131362125;

    public static int card_session_instant = 2131362126;

    public static int card_topik_new_shimmer = 2131362127;

    public static int card_very_happy = 2131362128;

    public static int card_very_sad = 2131362129;

    public static int cb_more_cb = 2131362131;

    public static int cb_pop = 2131362132;

    public static int checkTNC = 2131362141;

    public static int choose_psychologist_junior = 2131362144;

    public static int choose_psychologist_senior = 2131362145;

    public static int chronometer = 2131362146;

    public static int chronometer_instant = 2131362147;

    public static int chronometer_member = 2131362148;

    public static int chronometer_psikolog = 2131362149;

    public static int close_notif = 2131362156;

    public static int close_reply = 2131362157;

    public static int content_tab_counseling_client_couple = 2131362168;

    public static int content_tab_counseling_client_instant = 2131362169;

    public static int content_tab_counseling_client_offline = 2131362170;

    public static int content_tab_counseling_client_plus = 2131362171;

    public static int content_view = 2131362172;

    public static int copy_referral = 2131362177;

    public static int cover_finish = 2131362180;

    public static int crop_image = 2131362183;

    public static int dateOfMessage = 2131362191;

    public static int date_chat = 2131362192;

    public static int date_picker = 2131362193;

    public static int date_picker_assessment = 2131362195;

    public static int date_picker_birth_date = 2131362196;

    public static int default_layout = 2131362201;

    public static int desc_meditation = 2131362204;

    public static int desc_sukses = 2131362205;

    public static int divider = 2131362219;

    public static int divider1 = 2131362220;

    public static int divider2 = 2131362221;

    public static int divider_claim_warranty = 2131362222;

    public static int divider_daily_journal = 2131362223;

    public static int divider_discount_counseling = 2131362224;

    public static int divider_discount_instant = 2131362225;

    public static int divider_discount_meditation = 2131362226;

    public static int divider_history = 2131362227;

    public static int divider_medium = 2131362228;

    public static int divider_plus = 2131362229;

    public static int dot_hari1 = 2131362231;

    public static int dot_hari2 = 2131362232;

    public static int dot_hari3 = 2131362233;

    public static int dot_hari4 = 2131362234;

    public static int dot_hari5 = 2131362235;

    public static int dot_hari6 = 2131362236;

    public static int dot_hari7 = 2131362237;

    public static int dots = 2131362238;

    public static int dots_emosi = 2131362239;

    public static int dots_faktor = 2131362240;

    public static int dots_mood = 2131362241;

    public static int dropdown_sorting = 2131362251;

    public static int edt_birth = 2131362260;

    public static int edt_cvv = 2131362261;

    public static int edt_email = 2131362262;

    public static int edt_feedback = 2131362263;

    public static int edt_frekuesi = 2131362264;

    public static int edt_gender = 2131362265;

    public static int edt_hp = 2131362266;

    public static int edt_input = 2131362267;

    public static int edt_isi = 2131362268;

    public static int edt_kode = 2131362269;

    public static int edt_kontak = 2131362270;

    public static int edt_kota = 2131362271;

    public static int edt_masa = 2131362272;

    public static int edt_meditation = 2131362273;

    public static int edt_message = 2131362274;

    public static int edt_name = 2131362275;

    public static int edt_negara = 2131362276;

    public static int edt_nomor = 2131362277;

    public static int edt_search = 2131362278;

    public static int edt_subject = 2131362279;

    public static int edt_time = 2131362280;

    public static int edt_topik = 2131362281;

    public static int edt_voucher = 2131362282;

    public static int edt_waktu = 2131362283;

    public static int error_text = 2131362297;

    public static int etCode = 2131362299;

    public static int et_answer_date = 2131362300;

    public static int et_answer_multitext = 2131362301;

    public static int et_answer_text = 2131362302;

    public static int et_answer_yesnotext = 2131362303;

    public static int et_arahan = 2131362304;

    public static int et_birth_date = 2131362305;

    public static int et_city = 2131362306;

    public static int et_country = 2131362307;

    public static int et_country_code = 2131362308;

    public static int et_email = 2131362309;

    public static int et_full_name = 2131362310;

    public static int et_gejala = 2131362311;

    public static int et_gender = 2131362312;

    public static int et_gender_custom = 2131362313;

    public static int et_hp = 2131362314;

    public static int et_input_pin = 2131362315;

    public static int et_more_cb = 2131362316;

    public static int et_more_option = 2131362317;

    public static int et_more_rb = 2131362318;

    public static int et_password = 2131362319;

    public static int et_password_confirm = 2131362320;

    public static int et_reaction = 2131362321;

    public static int et_rekom = 2131362322;

    public static int et_saran = 2131362323;

    public static int et_search = 2131362324;

    public static int et_search_city = 2131362325;

    public static int et_search_country = 2131362326;

    public static int et_search_journal = 2131362327;

    public static int et_set_pin = 2131362328;

    public static int et_template_chat = 2131362329;

    public static int exThreeDayText = 2131362330;

    public static int exThreeDotView = 2131362331;

    public static int ex_calendar = 2131362332;

    public static int finishLayout = 2131362390;

    public static int fl_emosi = 2131362401;

    public static int fl_expertise = 2131362402;

    public static int fl_faktor = 2131362403;

    public static int fl_layout = 2131362404;

    public static int fl_layout2 = 2131362405;

    public static int fl_layout_factor = 2131362406;

    public static int fl_layout_negative = 2131362407;

    public static int fl_layout_positive = 2131362408;

    public static int header_view = 2131362433;

    public static int ic_chevron = 2131362441;

    public static int image = 2131362453;

    public static int image_cancel = 2131362454;

    public static int image_copy = 2131362455;

    public static int image_delete = 2131362456;

    public static int image_reply = 2131362457;

    public static int image_streak = 2131362458;

    public static int imgStory = 2131362459;

    public static int imgTopik = 2131362460;

    public static int img_after = 2131362461;

    public static int img_back = 2131362462;

    public static int img_before = 2131362463;

    public static int img_berhasil = 2131362464;

    public static int img_bg = 2131362465;

    public static int img_bubble = 2131362466;

    public static int img_card = 2131362467;

    public static int img_card1 = 2131362468;

    public static int img_card2 = 2131362469;

    public static int img_card3 = 2131362470;

    public static int img_card_share = 2131362471;

    public static int img_centang = 2131362472;

    public static int img_check = 2131362473;

    public static int img_content = 2131362474;

    public static int img_delete = 2131362475;

    public static int img_dialog = 2131362476;

    public static int img_done = 2131362477;

    public static int img_download = 2131362478;

    public static int img_durasi = 2131362479;

    public static int img_emo = 2131362480;

    public static int img_empty = 2131362481;

    public static int img_extend = 2131362482;

    public static int img_extend1 = 2131362483;

    public static int img_extend2 = 2131362484;

    public static int img_extend3 = 2131362485;

    public static int img_fav = 2131362486;

    public static int img_finish = 2131362487;

    public static int img_ghq = 2131362488;

    public static int img_hari1 = 2131362489;

    public static int img_hari2 = 2131362490;

    public static int img_hari3 = 2131362491;

    public static int img_hari4 = 2131362492;

    public static int img_hari5 = 2131362493;

    public static int img_hari6 = 2131362494;

    public static int img_hari7 = 2131362495;

    public static int img_hasil = 2131362496;

    public static int img_hide = 2131362497;

    public static int img_history = 2131362498;

    public static int img_input = 2131362499;

    public static int img_konseling = 2131362500;

    public static int img_logo = 2131362501;

    public static int img_love = 2131362502;

    public static int img_lucky = 2131362503;

    public static int img_menit1 = 2131362504;

    public static int img_menit2 = 2131362505;

    public static int img_menit3 = 2131362506;

    public static int img_method = 2131362507;

    public static int img_mood = 2131362508;

    public static int img_mood2 = 2131362509;

    public static int img_more = 2131362510;

    public static int img_no_data = 2131362511;

    public static int img_package_counseling = 2131362512;

    public static int img_package_meditation = 2131362513;

    public static int img_paket = 2131362514;

    public static int img_phone = 2131362515;

    public static int img_poin1 = 2131362516;

    public static int img_poin2 = 2131362517;

    public static int img_poin3 = 2131362518;

    public static int img_pp = 2131362519;

    public static int img_preferensi = 2131362520;

    public static int img_profile = 2131362521;

    public static int img_reminder = 2131362522;

    public static int img_repeat = 2131362523;

    public static int img_result = 2131362524;

    public static int img_reward = 2131362525;

    public static int img_round = 2131362526;

    public static int img_search = 2131362527;

    public static int img_selected = 2131362528;

    public static int img_sesi1 = 2131362529;

    public static int img_sesi2 = 2131362530;

    public static int img_sesi3 = 2131362531;

    public static int img_share = 2131362532;

    public static int img_sound = 2131362533;

    public static int img_spin = 2131362534;

    public static int img_streak = 2131362535;

    public static int img_streak1 = 2131362536;

    public static int img_streak2 = 2131362537;

    public static int img_streak3 = 2131362538;

    public static int img_text = 2131362539;

    public static int img_tipe_paket = 2131362540;

    public static int img_top = 2131362541;

    public static int img_track = 2131362542;

    public static int img_type = 2131362543;

    public static int img_type_instant = 2131362544;

    public static int img_user = 2131362545;

    public static int img_voucher = 2131362546;

    public static int include_progress = 2131362548;

    public static int indicator_counseling = 2131362551;

    public static int indicator_info_mood = 2131362552;

    public static int indicator_intro = 2131362553;

    public static int indicator_next_journal = 2131362554;

    public static int indicator_recommendation_journal = 2131362555;

    public static int indicator_recommendation_meditation = 2131362556;

    public static int indicator_share = 2131362557;

    public static int indicator_tooltip = 2131362558;

    public static int info_card = 2131362560;

    public static int info_lucky = 2131362561;

    public static int info_meditation = 2131362562;

    public static int info_streak = 2131362563;

    public static int introImage = 2131362564;

    public static int iv_activity = 2131362570;

    public static int iv_after = 2131362571;

    public static int iv_after_gift = 2131362572;

    public static int iv_after_voucher = 2131362573;

    public static int iv_again = 2131362574;

    public static int iv_alarm = 2131362575;

    public static int iv_attach_file = 2131362576;

    public static int iv_attach_file_opponent = 2131362577;

    public static int iv_attach_photo = 2131362578;

    public static int iv_attach_photo_opponent = 2131362579;

    public static int iv_attachment = 2131362580;

    public static int iv_back = 2131362581;

    public static int iv_baik = 2131362582;

    public static int iv_before = 2131362583;

    public static int iv_biasa = 2131362584;

    public static int iv_buruk = 2131362585;

    public static int iv_call = 2131362586;

    public static int iv_chart = 2131362587;

    public static int iv_chat = 2131362588;

    public static int iv_check = 2131362589;

    public static int iv_chevron = 2131362590;

    public static int iv_chevron_left = 2131362591;

    public static int iv_chevron_right = 2131362592;

    public static int iv_chevron_right_change_pin = 2131362593;

    public static int iv_chevron_right_set_pin = 2131362594;

    public static int iv_choose = 2131362595;

    public static int iv_claim_warranty = 2131362596;

    public static int iv_clear = 2131362597;

    public static int iv_clear_search_city = 2131362598;

    public static int iv_clear_search_country = 2131362599;

    public static int iv_client_counseling = 2131362600;

    public static int iv_client_instan = 2131362601;

    public static int iv_close = 2131362602;

    public static int iv_copy_kode_pembayaran = 2131362603;

    public static int iv_copy_price = 2131362604;

    public static int iv_counseling = 2131362605;

    public static int iv_counselor = 2131362606;

    public static int iv_country = 2131362607;

    public static int iv_daily_journal = 2131362608;

    public static int iv_dialog = 2131362609;

    public static int iv_document = 2131362610;

    public static int iv_drop_psikolog = 2131362611;

    public static int iv_dropdown_sorting = 2131362612;

    public static int iv_emoticon = 2131362613;

    public static int iv_expand_counseling = 2131362614;

    public static int iv_expand_counseling_plus = 2131362615;

    public static int iv_expand_history_room = 2131362616;

    public static int iv_expand_meditation = 2131362617;

    public static int iv_extend = 2131362618;

    public static int iv_failed = 2131362619;

    public static int iv_foto = 2131362620;

    public static int iv_gift = 2131362621;

    public static int iv_header = 2131362622;

    public static int iv_hearth = 2131362623;

    public static int iv_help = 2131362624;

    public static int iv_history = 2131362625;

    public static int iv_home = 2131362626;

    public static int iv_ic_refresh = 2131362627;

    public static int iv_ic_right = 2131362628;

    public static int iv_ic_type_counseling = 2131362629;

    public static int iv_icon = 2131362630;

    public static int iv_icon_choose_counseling = 2131362631;

    public static int iv_icon_counseling_history_room = 2131362632;

    public static int iv_icon_counseling_plus = 2131362633;

    public static int iv_icon_instant = 2131362634;

    public static int iv_illustration = 2131362635;

    public static int iv_indicator = 2131362636;

    public static int iv_info = 2131362637;

    public static int iv_intro = 2131362638;

    public static int iv_intro_title = 2131362639;

    public static int iv_intro_txt = 2131362640;

    public static int iv_journal = 2131362641;

    public static int iv_journey = 2131362642;

    public static int iv_journey2 = 2131362643;

    public static int iv_jurnal = 2131362644;

    public static int iv_key = 2131362645;

    public static int iv_komunikasi = 2131362646;

    public static int iv_konseling = 2131362647;

    public static int iv_konseling2 = 2131362648;

    public static int iv_lock = 2131362649;

    public static int iv_logo = 2131362650;

    public static int iv_mediasi = 2131362651;

    public static int iv_meditasi1 = 2131362652;

    public static int iv_meditation = 2131362653;

    public static int iv_message = 2131362654;

    public static int iv_message_opponent = 2131362655;

    public static int iv_mood = 2131362656;

    public static int iv_more = 2131362657;

    public static int iv_negative = 2131362658;

    public static int iv_option_history_journal = 2131362659;

    public static int iv_package = 2131362660;

    public static int iv_peran = 2131362661;

    public static int iv_play = 2131362662;

    public static int iv_price_tag = 2131362663;

    public static int iv_profile = 2131362664;

    public static int iv_profile_counseling_instant = 2131362665;

    public static int iv_profile_counselor = 2131362666;

    public static int iv_profile_psychologist = 2131362667;

    public static int iv_psychologist = 2131362668;

    public static int iv_psychologist_junior = 2131362669;

    public static int iv_psychologist_senior = 2131362670;

    public static int iv_radio_gender_custom = 2131362671;

    public static int iv_radio_gender_female = 2131362672;

    public static int iv_radio_gender_male = 2131362673;

    public static int iv_radio_gender_none = 2131362674;

    public static int iv_rating = 2131362675;

    public static int iv_reply_file = 2131362676;

    public static int iv_reply_photo = 2131362677;

    public static int iv_reschedule = 2131362678;

    public static int iv_respon = 2131362679;

    public static int iv_result = 2131362680;

    public static int iv_sangatbaik = 2131362681;

    public static int iv_sangatburuk = 2131362682;

    public static int iv_search = 2131362683;

    public static int iv_set_pin = 2131362684;

    public static int iv_status = 2131362685;

    public static int iv_tab_counseling_client_couple = 2131362686;

    public static int iv_tab_counseling_client_instant = 2131362687;

    public static int iv_tab_counseling_client_offline = 2131362688;

    public static int iv_tab_counseling_client_plus = 2131362689;

    public static int iv_tab_progress = 2131362690;

    public static int iv_template_chat = 2131362691;

    public static int iv_text = 2131362692;

    public static int iv_toggle_password = 2131362693;

    public static int iv_toggle_password2 = 2131362694;

    public static int iv_video = 2131362695;

    public static int iv_voucher = 2131362696;

    public static int iv_waktu = 2131362697;

    public static int jaminan_layout = 2131362698;

    public static int lay_extend = 2131362702;

    public static int lay_meditasi1 = 2131362703;

    public static int layoutAssessment2 = 2131362705;

    public static int layoutDay = 2131362706;

    public static int layout_assessment = 2131362707;

    public static int layout_badge = 2131362708;

    public static int layout_baik = 2131362709;

    public static int layout_biasa = 2131362710;

    public static int layout_buruk = 2131362711;

    public static int layout_counseling = 2131362712;

    public static int layout_edit = 2131362713;

    public static int layout_meditation = 2131362714;

    public static int layout_mood = 2131362715;

    public static int layout_mood_edit = 2131362716;

    public static int layout_new = 2131362717;

    public static int layout_profile = 2131362718;

    public static int layout_rating = 2131362719;

    public static int layout_recent = 2131362720;

    public static int layout_rekom = 2131362721;

    public static int layout_sangatbaik = 2131362722;

    public static int layout_sangatburuk = 2131362723;

    public static int layout_story = 2131362724;

    public static int layout_streak = 2131362725;

    public static int layout_time = 2131362726;

    public static int layout_title_schedule = 2131362727;

    public static int layout_top_bar = 2131362728;

    public static int layout_view_profile = 2131362729;

    public static int legendLayout = 2131362734;

    public static int legendText1 = 2131362735;

    public static int legendText2 = 2131362736;

    public static int legendText3 = 2131362737;

    public static int legendText4 = 2131362738;

    public static int legendText5 = 2131362739;

    public static int legendText6 = 2131362740;

    public static int legendText7 = 2131362741;

    public static int lelapIcon = 2131362742;

    public static int lelap_button = 2131362743;

    public static int lencana_layout = 2131362744;

    public static int length_edt = 2131362745;

    public static int line = 2131362747;

    public static int line1 = 2131362748;

    public static int line2 = 2131362749;

    public static int line3 = 2131362750;

    public static int line4 = 2131362751;

    public static int line5 = 2131362752;

    public static int line_share = 2131362753;

    public static int line_top = 2131362754;

    public static int list1_layout = 2131362756;

    public static int list2_layout = 2131362757;

    public static int ll_attachment = 2131362760;

    public static int ll_attachment_opponent = 2131362761;

    public static int ll_benefit = 2131362762;

    public static int ll_birth_date = 2131362763;

    public static int ll_bottom = 2131362764;

    public static int ll_calendar = 2131362765;

    public static int ll_call = 2131362766;

    public static int ll_chat = 2131362767;

    public static int ll_city = 2131362768;

    public static int ll_claim_warranty = 2131362769;

    public static int ll_contact_admin = 2131362770;

    public static int ll_counseling_instant = 2131362771;

    public static int ll_counseling_plus = 2131362772;

    public static int ll_country = 2131362773;

    public static int ll_country_code = 2131362774;

    public static int ll_darurat = 2131362775;

    public static int ll_delete_journal = 2131362776;

    public static int ll_discount_counseling = 2131362777;

    public static int ll_discount_instant = 2131362778;

    public static int ll_discount_meditation = 2131362779;

    public static int ll_doc = 2131362780;

    public static int ll_edit_journal = 2131362781;

    public static int ll_expandable_package_counseling = 2131362782;

    public static int ll_expandable_package_meditation = 2131362783;

    public static int ll_expertise = 2131362784;

    public static int ll_faq = 2131362785;

    public static int ll_gender = 2131362786;

    public static int ll_gender_custom = 2131362787;

    public static int ll_gender_female = 2131362788;

    public static int ll_gender_male = 2131362789;

    public static int ll_gender_none = 2131362790;

    public static int ll_header = 2131362791;

    public static int ll_init_city = 2131362792;

    public static int ll_input = 2131362793;

    public static int ll_label = 2131362794;

    public static int ll_label_faktor = 2131362795;

    public static int ll_mood = 2131362796;

    public static int ll_no_data = 2131362797;

    public static int ll_no_data_city = 2131362798;

    public static int ll_no_data_country = 2131362799;

    public static int ll_package_counseling = 2131362800;

    public static int ll_package_meditation = 2131362801;

    public static int ll_package_name = 2131362802;

    public static int ll_point_1 = 2131362803;

    public static int ll_point_2 = 2131362804;

    public static int ll_point_3 = 2131362805;

    public static int ll_price = 2131362806;

    public static int ll_reschedule = 2131362807;

    public static int ll_search = 2131362808;

    public static int ll_search_empty = 2131362809;

    public static int ll_session = 2131362810;

    public static int ll_status = 2131362811;

    public static int ll_status_instant = 2131362812;

    public static int ll_time = 2131362813;

    public static int ll_topic = 2131362814;

    public static int ll_video = 2131362815;

    public static int ll_view = 2131362816;

    public static int lnAssessment = 2131362817;

    public static int lnBulan = 2131362818;

    public static int ln_activity = 2131362819;

    public static int ln_ada_journey = 2131362820;

    public static int ln_all_paket = 2131362821;

    public static int ln_assessment = 2131362822;

    public static int ln_background = 2131362823;

    public static int ln_backsound = 2131362824;

    public static int ln_bayar = 2131362825;

    public static int ln_bio = 2131362826;

    public static int ln_body = 2131362827;

    public static int ln_bottom = 2131362828;

    public static int ln_bottom_counseling = 2131362829;

    public static int ln_bottom_meditation = 2131362830;

    public static int ln_box = 2131362831;

    public static int ln_bubble = 2131362832;

    public static int ln_bundling = 2131362833;

    public static int ln_button = 2131362834;

    public static int ln_cancel_meditation = 2131362835;

    public static int ln_card = 2131362836;

    public static int ln_card1 = 2131362837;

    public static int ln_card2 = 2131362838;

    public static int ln_card3 = 2131362839;

    public static int ln_cek = 2131362840;

    public static int ln_change_meditation = 2131362841;

    public static int ln_city = 2131362842;

    public static int ln_content_counseling = 2131362843;

    public static int ln_content_counseling_instant = 2131362844;

    public static int ln_counseling = 2131362845;

    public static int ln_data = 2131362846;

    public static int ln_description = 2131362847;

    public static int ln_detail_music = 2131362848;

    public static int ln_discount = 2131362849;

    public static int ln_diskon = 2131362850;

    public static int ln_dot = 2131362851;

    public static int ln_download = 2131362852;

    public static int ln_end_meditation = 2131362853;

    public static int ln_filter = 2131362854;

    public static int ln_ghq = 2131362855;

    public static int ln_gopay = 2131362856;

    public static int ln_header = 2131362857;

    public static int ln_home_new = 2131362858;

    public static int ln_info = 2131362859;

    public static int ln_init = 2131362860;

    public static int ln_insight = 2131362861;

    public static int ln_journal = 2131362862;

    public static int ln_konselor = 2131362863;

    public static int ln_kota = 2131362864;

    public static int ln_langganan = 2131362865;

    public static int ln_lanjut = 2131362866;

    public static int ln_lanjutkan = 2131362867;

    public static int ln_lanjutkan_journal = 2131362868;

    public static int ln_lanjutkan_konseling = 2131362869;

    public static int ln_latihan = 2131362870;

    public static int ln_lelap = 2131362871;

    public static int ln_loading = 2131362872;

    public static int ln_loading_attach = 2131362873;

    public static int ln_loading_opponent = 2131362874;

    public static int ln_lucky = 2131362875;

    public static int ln_meditation = 2131362876;

    public static int ln_menit1 = 2131362877;

    public static int ln_menit2 = 2131362878;

    public static int ln_menit3 = 2131362879;

    public static int ln_menu_bottom = 2131362880;

    public static int ln_message = 2131362881;

    public static int ln_method = 2131362882;

    public static int ln_month = 2131362883;

    public static int ln_mood = 2131362884;

    public static int ln_more = 2131362885;

    public static int ln_more_cb = 2131362886;

    public static int ln_more_option = 2131362887;

    public static int ln_more_rb = 2131362888;

    public static int ln_negara = 2131362889;

    public static int ln_no_data = 2131362890;

    public static int ln_no_download = 2131362891;

    public static int ln_no_journey = 2131362892;

    public static int ln_norek = 2131362893;

    public static int ln_not_found = 2131362894;

    public static int ln_note = 2131362895;

    public static int ln_notif = 2131362896;

    public static int ln_off = 2131362897;

    public static int ln_online = 2131362898;

    public static int ln_pending = 2131362899;

    public static int ln_play = 2131362900;

    public static int ln_preference = 2131362901;

    public static int ln_price_konsleing = 2131362902;

    public static int ln_price_meditasi = 2131362903;

    public static int ln_profile = 2131362904;

    public static int ln_progress = 2131362905;

    public static int ln_promo = 2131362906;

    public static int ln_psikolog = 2131362907;

    public static int ln_putar = 2131362908;

    public static int ln_rechat = 2131362909;

    public static int ln_refresh = 2131362910;

    public static int ln_rekomdasi = 2131362911;

    public static int ln_reminder = 2131362912;

    public static int ln_review = 2131362913;

    public static int ln_scroll = 2131362914;

    public static int ln_search = 2131362915;

    public static int ln_sesi1 = 2131362916;

    public static int ln_sesi2 = 2131362917;

    public static int ln_sesi3 = 2131362918;

    public static int ln_sesi_psikolog = 2131362919;

    public static int ln_setting = 2131362920;

    public static int ln_share = 2131362921;

    public static int ln_sound = 2131362922;

    public static int ln_state = 2131362923;

    public static int ln_statistik = 2131362924;

    public static int ln_status_member = 2131362925;

    public static int ln_status_psikolog = 2131362926;

    public static int ln_sticky = 2131362927;

    public static int ln_story = 2131362928;

    public static int ln_streak = 2131362929;

    public static int ln_streak1 = 2131362930;

    public static int ln_streak2 = 2131362931;

    public static int ln_streak3 = 2131362932;

    public static int ln_sub_history = 2131362933;

    public static int ln_subscription = 2131362934;

    public static int ln_tab = 2131362935;

    public static int ln_template = 2131362936;

    public static int ln_terakhir = 2131362937;

    public static int ln_tipe_paket = 2131362938;

    public static int ln_top = 2131362939;

    public static int ln_total_counseling = 2131362940;

    public static int ln_total_meditation = 2131362941;

    public static int ln_track = 2131362942;

    public static int ln_tulis = 2131362943;

    public static int ln_under = 2131362944;

    public static int loader = 2131362945;

    public static int loading = 2131362946;

    public static int loading_msg = 2131362947;

    public static int lock_view = 2131362949;

    public static int mainLayout = 2131362953;

    public static int main_layout = 2131362954;

    public static int meditation_button = 2131362998;

    public static int month_after = 2131363002;

    public static int month_before = 2131363003;

    public static int mood_happy = 2131363010;

    public static int mood_neutral = 2131363011;

    public static int mood_result = 2131363012;

    public static int mood_sad = 2131363013;

    public static int mood_very_happy = 2131363014;

    public static int mood_very_sad = 2131363015;

    public static int newView = 2131363058;

    public static int next_reminder = 2131363059;

    public static int no_emosi = 2131363062;

    public static int no_faktor = 2131363063;

    public static int no_mood = 2131363064;

    public static int ns_background = 2131363072;

    public static int ns_data_paid = 2131363073;

    public static int ns_data_unpaid = 2131363074;

    public static int ns_home = 2131363075;

    public static int ns_insight = 2131363076;

    public static int ns_journal = 2131363077;

    public static int ns_meditation = 2131363078;

    public static int ns_paket = 2131363079;

    public static int ns_profil = 2131363080;

    public static int ns_review = 2131363081;

    public static int number_picker = 2131363082;

    public static int opsi1 = 2131363104;

    public static int opsi2 = 2131363105;

    public static int opsi3 = 2131363106;

    public static int opsi4 = 2131363107;

    public static int opsi5 = 2131363108;

    public static int option_type = 2131363109;

    public static int pager_container = 2131363116;

    public static int pager_counseling = 2131363117;

    public static int pager_intro = 2131363118;

    public static int pager_recommendation_journal = 2131363119;

    public static int pager_recommendation_meditation = 2131363120;

    public static int pager_share = 2131363121;

    public static int pass_layout = 2131363127;

    public static int pass_layout2 = 2131363128;

    public static int pb_bubble = 2131363132;

    public static int pb_download = 2131363133;

    public static int pb_journal = 2131363134;

    public static int pb_kota = 2131363135;

    public static int pb_mediasi = 2131363136;

    public static int pb_negara = 2131363137;

    public static int play_image = 2131363141;

    public static int play_text = 2131363142;

    public static int point = 2131363143;

    public static int point_1_junior = 2131363144;

    public static int point_1_senior = 2131363145;

    public static int point_2_junior = 2131363146;

    public static int point_2_senior = 2131363147;

    public static int point_3_junior = 2131363148;

    public static int point_3_senior = 2131363149;

    public static int pp_creator = 2131363154;

    public static int progress_bar = 2131363156;

    public static int progress_bar_loading = 2131363157;

    public static int progress_loading = 2131363160;

    public static int progress_question = 2131363161;

    public static int rb_envi1 = 2131363165;

    public static int rb_envi2 = 2131363166;

    public static int rb_envi3 = 2131363167;

    public static int rb_filter_date = 2131363168;

    public static int rb_filter_name = 2131363169;

    public static int rb_filter_newest = 2131363170;

    public static int rb_filter_ongoing = 2131363171;

    public static int rb_gender1 = 2131363172;

    public static int rb_gender2 = 2131363173;

    public static int rb_gender3 = 2131363174;

    public static int rb_gender4 = 2131363175;

    public static int rb_kode = 2131363176;

    public static int rb_konselor = 2131363177;

    public static int rb_more_rb = 2131363178;

    public static int rb_psikolog = 2131363179;

    public static int rb_sorting_date = 2131363180;

    public static int rb_sorting_title = 2131363181;

    public static int recommendation_card = 2131363182;

    public static int recycle_assessment = 2131363187;

    public static int recycle_bio = 2131363188;

    public static int recycle_button = 2131363189;

    public static int recycle_chat = 2131363190;

    public static int recycle_ghq = 2131363191;

    public static int recycle_history = 2131363192;

    public static int recycle_journal = 2131363193;

    public static int recycle_journey = 2131363194;

    public static int recycle_kode_negara = 2131363195;

    public static int recycle_konseling_berlangsung = 2131363196;

    public static int recycle_konseling_selesai = 2131363197;

    public static int recycle_kota = 2131363198;

    public static int recycle_lelap = 2131363199;

    public static int recycle_list = 2131363200;

    public static int recycle_manfaat = 2131363201;

    public static int recycle_meditasi_terkait = 2131363202;

    public static int recycle_meditation = 2131363203;

    public static int recycle_meditation_favorite = 2131363204;

    public static int recycle_paket = 2131363205;

    public static int recycle_preferensi = 2131363206;

    public static int recycle_reaction = 2131363207;

    public static int recycle_referral_used = 2131363208;

    public static int recycle_rekom = 2131363209;

    public static int recycle_review = 2131363210;

    public static int recycle_sesi = 2131363211;

    public static int recycle_story = 2131363212;

    public static int recycle_sub_history = 2131363213;

    public static int recycle_sub_journey = 2131363214;

    public static int recycle_sub_konseling_selesai = 2131363215;

    public static int recycle_time = 2131363216;

    public static int recycle_track = 2131363217;

    public static int recycle_voucher = 2131363218;

    public static int referral_code = 2131363219;

    public static int rekomLayout = 2131363220;

    public static int reply_layout = 2131363221;

    public static int reply_layout_opponent = 2131363222;

    public static int rg_answer = 2131363227;

    public static int rg_choose = 2131363228;

    public static int rg_envi = 2131363229;

    public static int rg_filter = 2131363230;

    public static int rg_gender = 2131363231;

    public static int rg_input = 2131363232;

    public static int rg_sorting = 2131363233;

    public static int riliv_icon = 2131363240;

    public static int rl_attachment = 2131363241;

    public static int rl_attachment_opponent = 2131363242;

    public static int rl_bubble = 2131363243;

    public static int rl_custom_layout = 2131363244;

    public static int rl_search_filled = 2131363245;

    public static int root_item_chat = 2131363246;

    public static int root_item_chat_opponent = 2131363247;

    public static int rv_active_package = 2131363253;

    public static int rv_activity = 2131363254;

    public static int rv_aktivitas = 2131363255;

    public static int rv_back = 2131363256;

    public static int rv_background = 2131363257;

    public static int rv_chat = 2131363258;

    public static int rv_city = 2131363259;

    public static int rv_client_counseling = 2131363260;

    public static int rv_content = 2131363261;

    public static int rv_counseling = 2131363262;

    public static int rv_counselor = 2131363263;

    public static int rv_country = 2131363264;

    public static int rv_date_assessment = 2131363265;

    public static int rv_detail = 2131363266;

    public static int rv_download = 2131363267;

    public static int rv_duration = 2131363268;

    public static int rv_duration_filter = 2131363269;

    public static int rv_entry = 2131363270;

    public static int rv_faktor = 2131363271;

    public static int rv_faktor2 = 2131363272;

    public static int rv_filter_day = 2131363273;

    public static int rv_hari = 2131363274;

    public static int rv_header = 2131363275;

    public static int rv_history_counseling = 2131363276;

    public static int rv_icon_instant = 2131363277;

    public static int rv_iv_counselor = 2131363278;

    public static int rv_konseling = 2131363279;

    public static int rv_lahir = 2131363280;

    public static int rv_latihan = 2131363281;

    public static int rv_list_session = 2131363282;

    public static int rv_lucky = 2131363283;

    public static int rv_meditasi = 2131363284;

    public static int rv_meditation = 2131363285;

    public static int rv_meditation_package_one_time = 2131363286;

    public static int rv_meditation_package_subscription = 2131363287;

    public static int rv_more_counseling = 2131363288;

    public static int rv_multiple = 2131363289;

    public static int rv_no_data = 2131363290;

    public static int rv_package_counseling = 2131363291;

    public static int rv_package_filter = 2131363292;

    public static int rv_payment_method = 2131363293;

    public static int rv_pending_package = 2131363294;

    public static int rv_pricing = 2131363295;

    public static int rv_progress = 2131363296;

    public static int rv_psychologist = 2131363297;

    public static int rv_recent_journal = 2131363298;

    public static int rv_rekom = 2131363299;

    public static int rv_reminder = 2131363300;

    public static int rv_reward = 2131363301;

    public static int rv_right = 2131363302;

    public static int rv_schedule = 2131363303;

    public static int rv_search_journal = 2131363304;

    public static int rv_sesi = 2131363305;

    public static int rv_sound = 2131363306;

    public static int rv_status = 2131363307;

    public static int rv_status_instant = 2131363308;

    public static int rv_template_chat = 2131363309;

    public static int rv_time = 2131363310;

    public static int rv_top = 2131363311;

    public static int rv_topic = 2131363312;

    public static int rv_topic_filter = 2131363313;

    public static int scrollView = 2131363322;

    public static int seekBar = 2131363334;

    public static int seek_sound = 2131363335;

    public static int share_all = 2131363339;

    public static int share_card_list = 2131363340;

    public static int share_lencana_list = 2131363341;

    public static int share_meditation = 2131363342;

    public static int share_quotes = 2131363343;

    public static int share_streak = 2131363344;

    public static int share_streak_profil = 2131363345;

    public static int shimmer_aktivitas = 2131363348;

    public static int shimmer_badge = 2131363349;

    public static int shimmer_button_tab = 2131363350;

    public static int shimmer_category_journal = 2131363351;

    public static int shimmer_category_meditation_dark = 2131363352;

    public static int shimmer_category_meditation_light = 2131363353;

    public static int shimmer_date = 2131363354;

    public static int shimmer_desc_detail_meditation = 2131363355;

    public static int shimmer_duration_detail_meditation = 2131363356;

    public static int shimmer_image = 2131363357;

    public static int shimmer_journal_history = 2131363358;

    public static int shimmer_journal_regular = 2131363359;

    public static int shimmer_journey_history = 2131363360;

    public static int shimmer_latihan = 2131363361;

    public static int shimmer_meditation_favorite = 2131363362;

    public static int shimmer_meditation_regular = 2131363363;

    public static int shimmer_mood = 2131363364;

    public static int shimmer_reaction = 2131363365;

    public static int shimmer_recent_journal = 2131363366;

    public static int shimmer_recommendation_journal = 2131363367;

    public static int shimmer_recommendation_meditation = 2131363368;

    public static int shimmer_rekom = 2131363369;

    public static int shimmer_search_journal = 2131363370;

    public static int shimmer_search_meditation = 2131363371;

    public static int shimmer_sesi_detail_meditation = 2131363372;

    public static int shimmer_story = 2131363373;

    public static int shimmer_time = 2131363374;

    public static int shimmer_title = 2131363375;

    public static int shimmer_title_detail_meditation = 2131363376;

    public static int shimmer_tv_desc = 2131363377;

    public static int shimmer_tv_page = 2131363378;

    public static int shimmer_tv_title = 2131363379;

    public static int state = 2131363417;

    public static int switch_activate_pin = 2131363428;

    public static int switch_calendar = 2131363429;

    public static int switch_cc = 2131363430;

    public static int switch_notif = 2131363431;

    public static int switch_notification_email = 2131363432;

    public static int switch_notification_whatsapp = 2131363433;

    public static int switch_sound = 2131363434;

    public static int tabLayout = 2131363435;

    public static int tab_bank = 2131363437;

    public static int tab_bar_payment = 2131363438;

    public static int tab_berlanggan = 2131363439;

    public static int tab_cc = 2131363440;

    public static int tab_counseling_client = 2131363441;

    public static int tab_counseling_client_couple = 2131363442;

    public static int tab_counseling_client_instant = 2131363443;

    public static int tab_counseling_client_offline = 2131363444;

    public static int tab_counseling_client_plus = 2131363445;

    public static int tab_ewallet = 2131363446;

    public static int tab_mood = 2131363447;

    public static int tab_reward = 2131363448;

    public static int tab_sesi = 2131363449;

    public static int tagihanLayout = 2131363463;

    public static int terkait_layout = 2131363464;

    public static int text_suka = 2131363478;

    public static int textview_first = 2131363486;

    public static int time_member = 2131363488;

    public static int time_psikolog = 2131363489;

    public static int tintDrawableImg = 2131363490;

    public static int title_container = 2131363493;

    public static int title_meditation = 2131363494;

    public static int toolbar = 2131363497;

    public static int tooltip_reward = 2131363498;

    public static int topLayout = 2131363500;

    public static int top_layout = 2131363502;

    public static int top_review_card = 2131363503;

    public static int tulisText = 2131363517;

    public static int tvBulan = 2131363518;

    public static int tvErrorCode = 2131363519;

    public static int tv_activity = 2131363520;

    public static int tv_akses = 2131363521;

    public static int tv_aktif = 2131363522;

    public static int tv_alias_yesnotext = 2131363523;

    public static int tv_answer = 2131363524;

    public static int tv_arahan = 2131363525;

    public static int tv_arahan_length = 2131363526;

    public static int tv_attachment = 2131363527;

    public static int tv_attachment_opponent = 2131363528;

    public static int tv_availability_schedule = 2131363529;

    public static int tv_available_schedule = 2131363530;

    public static int tv_back = 2131363531;

    public static int tv_badge_instant = 2131363532;

    public static int tv_badge_plus = 2131363533;

    public static int tv_baik = 2131363534;

    public static int tv_balance = 2131363535;

    public static int tv_basic = 2131363536;

    public static int tv_batas = 2131363537;

    public static int tv_bayar = 2131363538;

    public static int tv_benefit = 2131363539;

    public static int tv_benefit_voucher = 2131363540;

    public static int tv_benefit_voucher_meditation = 2131363541;

    public static int tv_berhasil = 2131363542;

    public static int tv_biasa = 2131363543;

    public static int tv_bottom = 2131363544;

    public static int tv_bundling = 2131363545;

    public static int tv_buruk = 2131363546;

    public static int tv_calender = 2131363547;

    public static int tv_call = 2131363548;

    public static int tv_cancel = 2131363549;

    public static int tv_cancel_meditation = 2131363550;

    public static int tv_card = 2131363551;

    public static int tv_card1 = 2131363552;

    public static int tv_card2 = 2131363553;

    public static int tv_card3 = 2131363554;

    public static int tv_category = 2131363555;

    public static int tv_category_name = 2131363556;

    public static int tv_centang = 2131363557;

    public static int tv_center = 2131363558;

    public static int tv_change_subscription = 2131363559;

    public static int tv_chat = 2131363560;

    public static int tv_choose = 2131363561;

    public static int tv_claim_warranty = 2131363562;

    public static int tv_client = 2131363563;

    public static int tv_client_name = 2131363564;

    public static int tv_company = 2131363565;

    public static int tv_company_room = 2131363566;

    public static int tv_contoh = 2131363567;

    public static int tv_counselor = 2131363568;

    public static int tv_count = 2131363569;

    public static int tv_count_delete = 2131363570;

    public static int tv_count_selected = 2131363571;

    public static int tv_country_code = 2131363572;

    public static int tv_created_journal = 2131363573;

    public static int tv_creator = 2131363574;

    public static int tv_cut_price = 2131363575;

    public static int tv_cut_price_tag = 2131363576;

    public static int tv_darurat = 2131363577;

    public static int tv_date = 2131363578;

    public static int tv_date_history_room = 2131363579;

    public static int tv_date_note = 2131363580;

    public static int tv_date_plus = 2131363581;

    public static int tv_day = 2131363582;

    public static int tv_day_meditation = 2131363583;

    public static int tv_desc = 2131363584;

    public static int tv_desc1 = 2131363585;

    public static int tv_desc2 = 2131363586;

    public static int tv_desc3 = 2131363587;

    public static int tv_desc4 = 2131363588;

    public static int tv_desc_activate_pin = 2131363589;

    public static int tv_desc_assessment = 2131363590;

    public static int tv_desc_category_counseling = 2131363591;

    public static int tv_desc_change_pin = 2131363592;

    public static int tv_desc_counseling = 2131363593;

    public static int tv_desc_counseling_instant = 2131363594;

    public static int tv_desc_history_journal = 2131363595;

    public static int tv_desc_init_pin = 2131363596;

    public static int tv_desc_package_counseling = 2131363597;

    public static int tv_desc_package_meditation = 2131363598;

    public static int tv_desc_paket = 2131363599;

    public static int tv_desc_pin = 2131363600;

    public static int tv_desc_psychologist = 2131363601;

    public static int tv_desc_psychologist_junior = 2131363602;

    public static int tv_desc_psychologist_senior = 2131363603;

    public static int tv_desc_search_journal = 2131363604;

    public static int tv_desc_selamat = 2131363605;

    public static int tv_desc_set_pin = 2131363606;

    public static int tv_desc_streak = 2131363607;

    public static int tv_desc_topic = 2131363608;

    public static int tv_desc_topic_journal = 2131363609;

    public static int tv_description = 2131363610;

    public static int tv_detail = 2131363611;

    public static int tv_detail1 = 2131363612;

    public static int tv_detail2 = 2131363613;

    public static int tv_detail_2 = 2131363614;

    public static int tv_detail_duration = 2131363615;

    public static int tv_detail_duration_counseling_instant = 2131363616;

    public static int tv_detail_duration_psychologist = 2131363617;

    public static int tv_detail_expired = 2131363618;

    public static int tv_detail_gift = 2131363619;

    public static int tv_detail_meditation = 2131363620;

    public static int tv_detail_method = 2131363621;

    public static int tv_detail_method_counseling_instant = 2131363622;

    public static int tv_detail_package = 2131363623;

    public static int tv_detail_schedule = 2131363624;

    public static int tv_detail_sesi = 2131363625;

    public static int tv_detail_session = 2131363626;

    public static int tv_detail_session_counseling_instant = 2131363627;

    public static int tv_detail_session_psychologist = 2131363628;

    public static int tv_detail_time = 2131363629;

    public static int tv_detail_topic = 2131363630;

    public static int tv_detail_type = 2131363631;

    public static int tv_detail_voucher = 2131363632;

    public static int tv_detik = 2131363633;

    public static int tv_discount = 2131363634;

    public static int tv_diskon = 2131363635;

    public static int tv_domisili = 2131363636;

    public static int tv_download = 2131363637;

    public static int tv_durasi = 2131363638;

    public static int tv_duration = 2131363639;

    public static int tv_duration_instant = 2131363640;

    public static int tv_email = 2131363641;

    public static int tv_emo = 2131363642;

    public static int tv_emosi = 2131363643;

    public static int tv_emoticon = 2131363644;

    public static int tv_empty = 2131363645;

    public static int tv_end_meditation = 2131363646;

    public static int tv_error = 2131363647;

    public static int tv_error2 = 2131363648;

    public static int tv_error_email = 2131363649;

    public static int tv_error_full_name = 2131363650;

    public static int tv_error_password = 2131363651;

    public static int tv_expanded_text = 2131363652;

    public static int tv_expertise = 2131363653;

    public static int tv_expired_meditation = 2131363654;

    public static int tv_extend = 2131363655;

    public static int tv_extend1 = 2131363656;

    public static int tv_extend2 = 2131363657;

    public static int tv_extend3 = 2131363658;

    public static int tv_faktor = 2131363659;

    public static int tv_footer = 2131363660;

    public static int tv_forgot_password = 2131363661;

    public static int tv_forgot_pin = 2131363662;

    public static int tv_frekuensi = 2131363663;

    public static int tv_frekuensi2 = 2131363664;

    public static int tv_frequency_happy = 2131363665;

    public static int tv_frequency_neutral = 2131363666;

    public static int tv_frequency_sad = 2131363667;

    public static int tv_frequency_very_happy = 2131363668;

    public static int tv_frequency_very_sad = 2131363669;

    public static int tv_gagal = 2131363670;

    public static int tv_gejala = 2131363671;

    public static int tv_gejala_length = 2131363672;

    public static int tv_gender = 2131363673;

    public static int tv_gender_custom = 2131363674;

    public static int tv_geser = 2131363675;

    public static int tv_goal = 2131363676;

    public static int tv_google = 2131363677;

    public static int tv_greeting = 2131363678;

    public static int tv_halo = 2131363679;

    public static int tv_harga = 2131363680;

    public static int tv_harga1 = 2131363681;

    public static int tv_harga2 = 2131363682;

    public static int tv_hari = 2131363683;

    public static int tv_hari1 = 2131363684;

    public static int tv_hari2 = 2131363685;

    public static int tv_hari3 = 2131363686;

    public static int tv_hari4 = 2131363687;

    public static int tv_hari5 = 2131363688;

    public static int tv_hari6 = 2131363689;

    public static int tv_hari7 = 2131363690;

    public static int tv_hasil = 2131363691;

    public static int tv_header = 2131363692;

    public static int tv_header_mood_daily = 2131363693;

    public static int tv_header_mood_frequently = 2131363694;

    public static int tv_header_mood_weekly = 2131363695;

    public static int tv_header_reset_password = 2131363696;

    public static int tv_header_time = 2131363697;

    public static int tv_header_title = 2131363698;

    public static int tv_hebat = 2131363699;

    public static int tv_hemat = 2131363700;

    public static int tv_home = 2131363701;

    public static int tv_info = 2131363702;

    public static int tv_info_goal = 2131363703;

    public static int tv_info_motivation = 2131363704;

    public static int tv_info_pin = 2131363705;

    public static int tv_info_premium = 2131363706;

    public static int tv_info_title = 2131363707;

    public static int tv_init_city = 2131363708;

    public static int tv_input = 2131363709;

    public static int tv_input_response = 2131363710;

    public static int tv_intro = 2131363711;

    public static int tv_isi = 2131363712;

    public static int tv_item_referral_expired_date = 2131363713;

    public static int tv_jam = 2131363714;

    public static int tv_jenis_berlanggan_konseling = 2131363715;

    public static int tv_jenis_berlanggan_meditasi = 2131363716;

    public static int tv_jenis_konseling = 2131363717;

    public static int tv_journal = 2131363718;

    public static int tv_journal2 = 2131363719;

    public static int tv_journey = 2131363720;

    public static int tv_jumlah = 2131363721;

    public static int tv_kategori = 2131363722;

    public static int tv_kegiatan = 2131363723;

    public static int tv_keterangan_review = 2131363724;

    public static int tv_kisaran = 2131363725;

    public static int tv_kode = 2131363726;

    public static int tv_kode_pembayaran = 2131363727;

    public static int tv_kombinasi = 2131363728;

    public static int tv_konseling = 2131363729;

    public static int tv_label = 2131363730;

    public static int tv_label_desc_rekom = 2131363731;

    public static int tv_label_duration = 2131363732;

    public static int tv_label_emosi = 2131363733;

    public static int tv_label_expired_date = 2131363734;

    public static int tv_label_faktor = 2131363735;

    public static int tv_label_frequency_happy = 2131363736;

    public static int tv_label_frequency_neutral = 2131363737;

    public static int tv_label_frequency_sad = 2131363738;

    public static int tv_label_frequency_very_happy = 2131363739;

    public static int tv_label_frequency_very_sad = 2131363740;

    public static int tv_label_happy = 2131363741;

    public static int tv_label_instant = 2131363742;

    public static int tv_label_mood = 2131363743;

    public static int tv_label_neutral = 2131363744;

    public static int tv_label_rekom = 2131363745;

    public static int tv_label_sad = 2131363746;

    public static int tv_label_total_check_in = 2131363747;

    public static int tv_label_very_happy = 2131363748;

    public static int tv_label_very_sad = 2131363749;

    public static int tv_lanjut = 2131363750;

    public static int tv_last_chat = 2131363751;

    public static int tv_last_chat_instant = 2131363752;

    public static int tv_last_chat_plus = 2131363753;

    public static int tv_length = 2131363754;

    public static int tv_length_template_chat = 2131363755;

    public static int tv_license_number = 2131363756;

    public static int tv_list_specialist = 2131363757;

    public static int tv_login = 2131363758;

    public static int tv_long = 2131363759;

    public static int tv_manfaat = 2131363760;

    public static int tv_mediasi = 2131363761;

    public static int tv_mediasi_selesai = 2131363762;

    public static int tv_meditasi = 2131363763;

    public static int tv_menit = 2131363764;

    public static int tv_menit1 = 2131363765;

    public static int tv_menit2 = 2131363766;

    public static int tv_menit3 = 2131363767;

    public static int tv_message = 2131363768;

    public static int tv_message_opponent = 2131363769;

    public static int tv_message_order = 2131363770;

    public static int tv_method = 2131363771;

    public static int tv_mood = 2131363772;

    public static int tv_mood2 = 2131363773;

    public static int tv_mood_happy = 2131363774;

    public static int tv_mood_neutral = 2131363775;

    public static int tv_mood_sad = 2131363776;

    public static int tv_mood_very_happy = 2131363777;

    public static int tv_mood_very_sad = 2131363778;

    public static int tv_more = 2131363779;

    public static int tv_more_option = 2131363780;

    public static int tv_more_specialist = 2131363781;

    public static int tv_motivation = 2131363782;

    public static int tv_mulai = 2131363783;

    public static int tv_mulai_instant = 2131363784;

    public static int tv_music_end = 2131363785;

    public static int tv_music_start = 2131363786;

    public static int tv_nama = 2131363787;

    public static int tv_nama_badge = 2131363788;

    public static int tv_nama_card = 2131363789;

    public static int tv_nama_psikolog = 2131363790;

    public static int tv_nama_quote = 2131363791;

    public static int tv_nama_streak = 2131363792;

    public static int tv_nama_streak2 = 2131363793;

    public static int tv_name = 2131363794;

    public static int tv_name_city = 2131363795;

    public static int tv_name_counseling_instant = 2131363796;

    public static int tv_name_counselor = 2131363797;

    public static int tv_name_country = 2131363798;

    public static int tv_name_package = 2131363799;

    public static int tv_name_psychologist = 2131363800;

    public static int tv_negative = 2131363801;

    public static int tv_next_counseling = 2131363802;

    public static int tv_next_journal = 2131363803;

    public static int tv_next_journal_progress = 2131363804;

    public static int tv_no_voucher = 2131363805;

    public static int tv_nomor = 2131363806;

    public static int tv_norek = 2131363807;

    public static int tv_notif_desc = 2131363808;

    public static int tv_number = 2131363809;

    public static int tv_number_rule = 2131363810;

    public static int tv_package_category_history = 2131363811;

    public static int tv_package_category_history_room = 2131363812;

    public static int tv_package_counseling = 2131363813;

    public static int tv_package_desc_meditation = 2131363814;

    public static int tv_package_detail = 2131363815;

    public static int tv_package_detail_meditation = 2131363816;

    public static int tv_package_meditation = 2131363817;

    public static int tv_package_name = 2131363818;

    public static int tv_package_name_meditation = 2131363819;

    public static int tv_package_name_plus = 2131363820;

    public static int tv_package_type = 2131363821;

    public static int tv_package_type_history_room = 2131363822;

    public static int tv_page = 2131363823;

    public static int tv_pages_daily_journal = 2131363824;

    public static int tv_paket1 = 2131363825;

    public static int tv_paket2 = 2131363826;

    public static int tv_panduan = 2131363827;

    public static int tv_param = 2131363828;

    public static int tv_payment_method = 2131363829;

    public static int tv_pb = 2131363830;

    public static int tv_perasaan = 2131363831;

    public static int tv_period = 2131363832;

    public static int tv_pesan = 2131363833;

    public static int tv_pesanan = 2131363834;

    public static int tv_pilih = 2131363835;

    public static int tv_pilihkan = 2131363836;

    public static int tv_pin_0 = 2131363837;

    public static int tv_pin_1 = 2131363838;

    public static int tv_pin_2 = 2131363839;

    public static int tv_pin_3 = 2131363840;

    public static int tv_pin_4 = 2131363841;

    public static int tv_pin_5 = 2131363842;

    public static int tv_pin_6 = 2131363843;

    public static int tv_pin_7 = 2131363844;

    public static int tv_pin_8 = 2131363845;

    public static int tv_pin_9 = 2131363846;

    public static int tv_pin_delete = 2131363847;

    public static int tv_poin = 2131363848;

    public static int tv_point_1_junior = 2131363849;

    public static int tv_point_1_senior = 2131363850;

    public static int tv_point_2_junior = 2131363851;

    public static int tv_point_2_senior = 2131363852;

    public static int tv_point_3_junior = 2131363853;

    public static int tv_point_3_senior = 2131363854;

    public static int tv_premium = 2131363855;

    public static int tv_price = 2131363856;

    public static int tv_price2 = 2131363857;

    public static int tv_price_counseling = 2131363858;

    public static int tv_price_meditation = 2131363859;

    public static int tv_price_session = 2131363860;

    public static int tv_profile = 2131363861;

    public static int tv_program = 2131363862;

    public static int tv_progress = 2131363863;

    public static int tv_progress_daily_journal = 2131363864;

    public static int tv_progress_date = 2131363865;

    public static int tv_progress_journal = 2131363866;

    public static int tv_promo = 2131363867;

    public static int tv_psikolog = 2131363868;

    public static int tv_psikolog_instant = 2131363869;

    public static int tv_psychologist = 2131363870;

    public static int tv_psychologist_junior = 2131363871;

    public static int tv_psychologist_senior = 2131363872;

    public static int tv_putar = 2131363873;

    public static int tv_question = 2131363874;

    public static int tv_quotes_text = 2131363875;

    public static int tv_range = 2131363876;

    public static int tv_range2 = 2131363877;

    public static int tv_rating = 2131363878;

    public static int tv_reaction = 2131363879;

    public static int tv_real_price_tag = 2131363880;

    public static int tv_referralcode = 2131363881;

    public static int tv_register = 2131363882;

    public static int tv_rekom = 2131363883;

    public static int tv_rekom_length = 2131363884;

    public static int tv_reminder = 2131363885;

    public static int tv_reply = 2131363886;

    public static int tv_reply_message = 2131363887;

    public static int tv_reply_message_opponent = 2131363888;

    public static int tv_reschedule = 2131363889;

    public static int tv_reset = 2131363890;

    public static int tv_result = 2131363891;

    public static int tv_reviewer = 2131363892;

    public static int tv_role = 2131363893;

    public static int tv_rule_content_couple = 2131363894;

    public static int tv_rule_content_instant = 2131363895;

    public static int tv_rule_content_offline = 2131363896;

    public static int tv_rule_content_plus = 2131363897;

    public static int tv_sangatbaik = 2131363898;

    public static int tv_sangatburuk = 2131363899;

    public static int tv_search_reset = 2131363900;

    public static int tv_selamat = 2131363901;

    public static int tv_selected = 2131363902;

    public static int tv_selected_date = 2131363903;

    public static int tv_selected_feeling = 2131363904;

    public static int tv_seri = 2131363905;

    public static int tv_seri2 = 2131363906;

    public static int tv_sesi = 2131363907;

    public static int tv_sesi1 = 2131363908;

    public static int tv_sesi2 = 2131363909;

    public static int tv_sesi3 = 2131363910;

    public static int tv_sesi_konseling = 2131363911;

    public static int tv_sesi_namakelas = 2131363912;

    public static int tv_sesi_size = 2131363913;

    public static int tv_session = 2131363914;

    public static int tv_set_pin = 2131363915;

    public static int tv_share_badge = 2131363916;

    public static int tv_share_desc = 2131363917;

    public static int tv_share_quote = 2131363918;

    public static int tv_show_pin = 2131363919;

    public static int tv_sipp = 2131363920;

    public static int tv_size_more_option = 2131363921;

    public static int tv_skip = 2131363922;

    public static int tv_sorting = 2131363923;

    public static int tv_sound = 2131363924;

    public static int tv_specialist = 2131363925;

    public static int tv_spesialis = 2131363926;

    public static int tv_start_meditation = 2131363927;

    public static int tv_status = 2131363928;

    public static int tv_status_instant = 2131363929;

    public static int tv_status_member = 2131363930;

    public static int tv_status_psikolog = 2131363931;

    public static int tv_streak = 2131363932;

    public static int tv_streak1 = 2131363933;

    public static int tv_streak2 = 2131363934;

    public static int tv_streak3 = 2131363935;

    public static int tv_streak_harian = 2131363936;

    public static int tv_streak_menit = 2131363937;

    public static int tv_streak_sesi = 2131363938;

    public static int tv_streak_share = 2131363939;

    public static int tv_subscription = 2131363940;

    public static int tv_summary_payment = 2131363941;

    public static int tv_swicth = 2131363942;

    public static int tv_system = 2131363943;

    public static int tv_tab_counseling_client_couple = 2131363944;

    public static int tv_tab_counseling_client_instant = 2131363945;

    public static int tv_tab_counseling_client_offline = 2131363946;

    public static int tv_tab_counseling_client_plus = 2131363947;

    public static int tv_tanggal = 2131363948;

    public static int tv_tanya = 2131363949;

    public static int tv_template_chat = 2131363950;

    public static int tv_terkait = 2131363951;

    public static int tv_testimonial = 2131363952;

    public static int tv_text = 2131363953;

    public static int tv_text2 = 2131363954;

    public static int tv_tgl = 2131363955;

    public static int tv_tgl_kadaluarsa_konseling = 2131363956;

    public static int tv_tgl_kadaluarsa_meditasi = 2131363957;

    public static int tv_tgl_pembelian_konseling = 2131363958;

    public static int tv_tgl_pembelian_meditasi = 2131363959;

    public static int tv_time = 2131363960;

    public static int tv_timer = 2131363961;

    public static int tv_tipe_paket = 2131363962;

    public static int tv_title = 2131363963;

    public static int tv_title1 = 2131363964;

    public static int tv_title2 = 2131363965;

    public static int tv_title3 = 2131363966;

    public static int tv_title4 = 2131363967;

    public static int tv_title_activate_pin = 2131363968;

    public static int tv_title_assessment = 2131363969;

    public static int tv_title_benefit = 2131363970;

    public static int tv_title_change_pin = 2131363971;

    public static int tv_title_counseling = 2131363972;

    public static int tv_title_daily_journal = 2131363973;

    public static int tv_title_date = 2131363974;

    public static int tv_title_duration = 2131363975;

    public static int tv_title_email = 2131363976;

    public static int tv_title_forgot_pin = 2131363977;

    public static int tv_title_gift = 2131363978;

    public static int tv_title_goal = 2131363979;

    public static int tv_title_history_journal = 2131363980;

    public static int tv_title_info_goal = 2131363981;

    public static int tv_title_info_motivation = 2131363982;

    public static int tv_title_init_pin = 2131363983;

    public static int tv_title_input_pin = 2131363984;

    public static int tv_title_journey = 2131363985;

    public static int tv_title_motivation = 2131363986;

    public static int tv_title_multiple = 2131363987;

    public static int tv_title_price_tag = 2131363988;

    public static int tv_title_psychologist = 2131363989;

    public static int tv_title_recent_journal = 2131363990;

    public static int tv_title_recommendation = 2131363991;

    public static int tv_title_region = 2131363992;

    public static int tv_title_rule = 2131363993;

    public static int tv_title_search_journal = 2131363994;

    public static int tv_title_set_pin = 2131363995;

    public static int tv_title_sorting = 2131363996;

    public static int tv_title_text = 2131363997;

    public static int tv_title_topic = 2131363998;

    public static int tv_title_topic_journal = 2131363999;

    public static int tv_title_total = 2131364000;

    public static int tv_title_type = 2131364001;

    public static int tv_title_verify_pin = 2131364002;

    public static int tv_title_voucher = 2131364003;

    public static int tv_title_yesno = 2131364004;

    public static int tv_tooltip = 2131364005;

    public static int tv_tooltip_meditasi = 2131364006;

    public static int tv_topic = 2131364007;

    public static int tv_topic_instant = 2131364008;

    public static int tv_topik = 2131364009;

    public static int tv_total = 2131364010;

    public static int tv_total2_counseling = 2131364011;

    public static int tv_total2_meditation = 2131364012;

    public static int tv_total_counseling = 2131364013;

    public static int tv_total_meditation = 2131364014;

    public static int tv_tujuan = 2131364015;

    public static int tv_type = 2131364016;

    public static int tv_type_counseling = 2131364017;

    public static int tv_typing = 2131364018;

    public static int tv_under = 2131364019;

    public static int tv_usia = 2131364020;

    public static int tv_value = 2131364021;

    public static int tv_version = 2131364022;

    public static int tv_video = 2131364023;

    public static int tv_view_others = 2131364024;

    public static int tv_view_profile = 2131364025;

    public static int tv_voucher_counseling = 2131364026;

    public static int tv_voucher_konseling = 2131364027;

    public static int tv_voucher_meditasi = 2131364028;

    public static int tv_voucher_meditation = 2131364029;

    public static int tv_whoreply = 2131364030;

    public static int tv_whoreply_message = 2131364031;

    public static int tv_whoreply_message_opponent = 2131364032;

    public static int tv_year_of_experience = 2131364033;

    public static int twitter_share = 2131364034;

    public static int txt_pin_entry = 2131364035;

    public static int upgradeLayout = 2131364040;

    public static int use_code = 2131364042;

    public static int view_action = 2131364046;

    public static int view_activate_pin = 2131364047;

    public static int view_active = 2131364048;

    public static int view_attachment = 2131364049;

    public static int view_bottom = 2131364050;

    public static int view_button_bottom = 2131364051;

    public static int view_change_pin = 2131364052;

    public static int view_client_instant = 2131364053;

    public static int view_client_plus = 2131364054;

    public static int view_content_choose = 2131364055;

    public static int view_content_input = 2131364056;

    public static int view_content_text = 2131364057;

    public static int view_counseling = 2131364058;

    public static int view_counseling_package_empty = 2131364059;

    public static int view_counseling_plus = 2131364060;

    public static int view_counselor = 2131364061;

    public static int view_daily_journal = 2131364062;

    public static int view_divider = 2131364063;

    public static int view_divider2 = 2131364064;

    public static int view_dot = 2131364065;

    public static int view_failed_pin = 2131364066;

    public static int view_filter_day = 2131364067;

    public static int view_heading = 2131364068;

    public static int view_history_room_chat = 2131364069;

    public static int view_image_text = 2131364070;

    public static int view_journal_history = 2131364071;

    public static int view_journey = 2131364072;

    public static int view_line = 2131364073;

    public static int view_list_package = 2131364074;

    public static int view_ll = 2131364075;

    public static int view_main = 2131364076;

    public static int view_message = 2131364077;

    public static int view_message_opponent = 2131364078;

    public static int view_multiple_choice = 2131364079;

    public static int view_negative = 2131364080;

    public static int view_no = 2131364081;

    public static int view_num_pad = 2131364082;

    public static int view_package = 2131364084;

    public static int view_pager = 2131364085;

    public static int view_price = 2131364086;

    public static int view_progress = 2131364087;

    public static int view_psychologist_instant = 2131364088;

    public static int view_psychologist_plus = 2131364089;

    public static int view_recent_journal = 2131364090;

    public static int view_reply = 2131364091;

    public static int view_review = 2131364092;

    public static int view_review_counseling = 2131364093;

    public static int view_save = 2131364094;

    public static int view_search = 2131364095;

    public static int view_second = 2131364096;

    public static int view_session_progress = 2131364097;

    public static int view_set_pin = 2131364098;

    public static int view_setting_pin = 2131364099;

    public static int view_shadow = 2131364100;

    public static int view_space = 2131364101;

    public static int view_stepper = 2131364102;

    public static int view_streak = 2131364103;

    public static int view_tab_package = 2131364104;

    public static int view_third = 2131364105;

    public static int view_topic = 2131364106;

    public static int view_topic_journal = 2131364107;

    public static int view_yes = 2131364113;

    public static int viewpager = 2131364114;

    public static int vpager_berlanggan = 2131364117;

    public static int vpager_konseling = 2131364118;

    public static int vpager_mood = 2131364119;

    public static int wa_share = 2131364120;

    public static int webview = 2131364121;

    public static int webview_url = 2131364122;
  }

  public static final class layout {
    private layout() {}

    public static int activity_akun_personal2 = 2131558428;

    public static int activity_assessment_recommendation = 2131558429;

    public static int activity_assessment_result = 2131558430;

    public static int activity_assessment_user = 2131558431;

    public static int activity_bantuan = 2131558432;

    public static int activity_berlanggan = 2131558433;

    public static int activity_bridging_assessment = 2131558434;

    public static int activity_bubble_breath = 2131558435;

    public static int activity_bubble_duration = 2131558436;

    public static int activity_bubble_finish = 2131558437;

    public static int activity_bubble_info = 2131558438;

    public static int activity_catatan_konseling = 2131558439;

    public static int activity_change_forgot_pin_journal = 2131558440;

    public static int activity_change_password = 2131558441;

    public static int activity_chat_attachment = 2131558442;

    public static int activity_chat_attachment_edit = 2131558443;

    public static int activity_chat_counseling = 2131558444;

    public static int activity_checkout = 2131558445;

    public static int activity_company_code = 2131558446;

    public static int activity_company_forgot = 2131558447;

    public static int activity_company_login = 2131558448;

    public static int activity_counseling_instant_payment = 2131558449;

    public static int activity_counseling_instant_psychologist = 2131558450;

    public static int activity_counseling_instant_psychologist_swipe = 2131558451;

    public static int activity_counseling_package = 2131558452;

    public static int activity_counseling_payment = 2131558453;

    public static int activity_counseling_profile_psychologist = 2131558454;

    public static int activity_counseling_psychologist = 2131558455;

    public static int activity_counseling_psychologist_filter = 2131558456;

    public static int activity_counseling_psychologist_search = 2131558457;

    public static int activity_counseling_set_schedule = 2131558458;

    public static int activity_counseling_tier = 2131558459;

    public static int activity_detail_category_journal = 2131558460;

    public static int activity_detail_category_meditation = 2131558461;

    public static int activity_detail_history_journal = 2131558462;

    public static int activity_detail_journal = 2131558463;

    public static int activity_detail_journey = 2131558464;

    public static int activity_detail_meditation = 2131558465;

    public static int activity_download = 2131558466;

    public static int activity_edit_history_journal = 2131558467;

    public static int activity_email = 2131558468;

    public static int activity_error = 2131558469;

    public static int activity_feedback = 2131558470;

    public static int activity_finish_counseling = 2131558471;

    public static int activity_finish_journal = 2131558472;

    public static int activity_finish_journey = 2131558473;

    public static int activity_forgot_password = 2131558474;

    public static int activity_forgot_password_verify = 2131558475;

    public static int activity_forgot_pin_journal = 2131558476;

    public static int activity_form_persetujuan = 2131558477;

    public static int activity_form_topik = 2131558478;

    public static int activity_helper_chat = 2131558479;

    public static int activity_history_journal = 2131558480;

    public static int activity_history_journey = 2131558481;

    public static int activity_history_room_chat = 2131558482;

    public static int activity_history_user = 2131558483;

    public static int activity_input_gopay = 2131558484;

    public static int activity_input_pin_journal = 2131558485;

    public static int activity_input_voucher = 2131558486;

    public static int activity_input_wa = 2131558487;

    public static int activity_intro = 2131558488;

    public static int activity_intro_meditation = 2131558489;

    public static int activity_intro_new = 2131558490;

    public static int activity_journey_surat = 2131558491;

    public static int activity_kontak = 2131558492;

    public static int activity_layanan2 = 2131558493;

    public static int activity_lencana = 2131558494;

    public static int activity_list = 2131558495;

    public static int activity_list_new = 2131558496;

    public static int activity_list_referral = 2131558497;

    public static int activity_list_streak = 2131558498;

    public static int activity_login = 2131558499;

    public static int activity_lucky_spin = 2131558500;

    public static int activity_main = 2131558501;

    public static int activity_meditation_favorite = 2131558502;

    public static int activity_meditation_finish = 2131558503;

    public static int activity_meditation_payment = 2131558504;

    public static int activity_mood_calendar = 2131558505;

    public static int activity_mood_entry = 2131558506;

    public static int activity_mood_factor = 2131558507;

    public static int activity_mood_info = 2131558508;

    public static int activity_mood_new = 2131558509;

    public static int activity_mood_tracker = 2131558510;

    public static int activity_more_rule_counseling = 2131558511;

    public static int activity_note_read = 2131558512;

    public static int activity_notification = 2131558513;

    public static int activity_onboarding = 2131558514;

    public static int activity_onboarding_data = 2131558515;

    public static int activity_onboarding_emotional = 2131558516;

    public static int activity_onboarding_factor = 2131558517;

    public static int activity_onboarding_mood = 2131558518;

    public static int activity_onboarding_process = 2131558519;

    public static int activity_page_journal = 2131558520;

    public static int activity_pilih_profile = 2131558521;

    public static int activity_pilih_psikolog = 2131558522;

    public static int activity_pilih_random = 2131558523;

    public static int activity_pin_journal = 2131558524;

    public static int activity_play_meditation = 2131558525;

    public static int activity_pricing_meditation = 2131558526;

    public static int activity_profile = 2131558527;

    public static int activity_question_assessment = 2131558528;

    public static int activity_recent_journal_all = 2131558529;

    public static int activity_recommendation_all = 2131558530;

    public static int activity_register = 2131558531;

    public static int activity_reminder_journey = 2131558532;

    public static int activity_reminder_journey2 = 2131558533;

    public static int activity_reminder_new = 2131558534;

    public static int activity_request_psycholog = 2131558535;

    public static int activity_reset_password = 2131558536;

    public static int activity_review_counseling = 2131558537;

    public static int activity_review_journal = 2131558538;

    public static int activity_review_journey = 2131558539;

    public static int activity_review_meditation = 2131558540;

    public static int activity_reward = 2131558541;

    public static int activity_root = 2131558542;

    public static int activity_search_journal = 2131558543;

    public static int activity_search_meditation = 2131558544;

    public static int activity_set_pin_journal = 2131558545;

    public static int activity_setting = 2131558546;

    public static int activity_splash_screen = 2131558547;

    public static int activity_story = 2131558548;

    public static int activity_template_chat = 2131558549;

    public static int activity_template_chat_add = 2131558550;

    public static int activity_template_chat_view = 2131558551;

    public static int activity_tentang_lucky = 2131558552;

    public static int activity_tentang_mindful = 2131558553;

    public static int activity_tentang_streak = 2131558554;

    public static int activity_thank_you = 2131558555;

    public static int activity_topik_new = 2131558556;

    public static int activity_transition_counseling_instant = 2131558557;

    public static int activity_verify_email_pin_journal = 2131558558;

    public static int activity_verify_email_user = 2131558559;

    public static int activity_verify_wa_user = 2131558560;

    public static int activity_waiting = 2131558561;

    public static int activity_waiting_assessment = 2131558562;

    public static int activity_waiting_konseling = 2131558563;

    public static int activity_waiting_meditation = 2131558564;

    public static int activity_waiting_subs = 2131558565;

    public static int activity_web_view = 2131558566;

    public static int activity_web_view_new = 2131558567;

    public static int bottom_sheet_birth_date = 2131558570;

    public static int bottom_sheet_city = 2131558571;

    public static int bottom_sheet_counseling_filter_tier = 2131558572;

    public static int bottom_sheet_counseling_package_filter = 2131558573;

    public static int bottom_sheet_counselor = 2131558574;

    public static int bottom_sheet_country = 2131558575;

    public static int bottom_sheet_gender = 2131558576;

    public static int bottom_sheet_info_journal = 2131558577;

    public static int bottom_sheet_mood = 2131558578;

    public static int bottom_sheet_option_journal = 2131558579;

    public static int calendar_day = 2131558580;

    public static int calendar_day_legend = 2131558581;

    public static int connection_failed_dialog = 2131558582;

    public static int connection_failed_meditation_dialog = 2131558583;

    public static int custom_coming_soon = 2131558586;

    public static int custom_dialog = 2131558587;

    public static int custom_dialog2 = 2131558588;

    public static int custom_dialog3 = 2131558589;

    public static int custom_dialog_horizontal = 2131558590;

    public static int custom_dialog_init_mood_tracker = 2131558591;

    public static int custom_dialog_sleep_diary = 2131558592;

    public static int custom_dialog_sorting_journal = 2131558593;

    public static int custom_dialog_voucher = 2131558594;

    public static int custom_dialog_webview = 2131558595;

    public static int custom_dialog_yes_no_horizontal = 2131558596;

    public static int custom_dialog_yes_no_vertical = 2131558597;

    public static int custom_envi = 2131558598;

    public static int custom_eula = 2131558599;

    public static int custom_filter = 2131558600;

    public static int custom_gender = 2131558601;

    public static int custom_journey = 2131558602;

    public static int custom_journey2 = 2131558603;

    public static int custom_kode_negara = 2131558604;

    public static int custom_kota = 2131558605;

    public static int custom_meditation = 2131558606;

    public static int custom_mindful = 2131558607;

    public static int custom_moodtracker = 2131558608;

    public static int custom_more_check_box = 2131558609;

    public static int custom_more_check_box_small = 2131558610;

    public static int custom_more_counseling = 2131558611;

    public static int custom_more_radio_button = 2131558612;

    public static int custom_more_radio_button_small = 2131558613;

    public static int custom_multiple_choice = 2131558614;

    public static int custom_progress = 2131558615;

    public static int custom_progress_bar = 2131558616;

    public static int custom_psikolog = 2131558617;

    public static int custom_topic_counseling = 2131558618;

    public static int custom_topik = 2131558619;

    public static int custom_type_counseling = 2131558620;

    public static int dialog_error = 2131558636;

    public static int dialog_pop_up_rating_konseling = 2131558637;

    public static int dialog_warning_payment = 2131558638;

    public static int fragment_active_package = 2131558658;

    public static int fragment_berlanggan_konseling2 = 2131558659;

    public static int fragment_berlanggan_meditation = 2131558660;

    public static int fragment_counseling_client = 2131558661;

    public static int fragment_counseling_psychologist = 2131558662;

    public static int fragment_first = 2131558663;

    public static int fragment_history_assessment = 2131558664;

    public static int fragment_history_counseling = 2131558665;

    public static int fragment_history_package = 2131558666;

    public static int fragment_home_client = 2131558667;

    public static int fragment_home_offline = 2131558668;

    public static int fragment_home_psychologist = 2131558669;

    public static int fragment_journal = 2131558670;

    public static int fragment_journey = 2131558671;

    public static int fragment_journey_new = 2131558672;

    public static int fragment_meditation = 2131558673;

    public static int fragment_mood_entries = 2131558674;

    public static int fragment_mood_insights = 2131558675;

    public static int fragment_referral_invite = 2131558676;

    public static int fragment_referral_redeem = 2131558677;

    public static int item_active_package = 2131558680;

    public static int item_assessment_user = 2131558681;

    public static int item_badge_shimmer_light = 2131558682;

    public static int item_benefit_desc = 2131558683;

    public static int item_button_tab = 2131558684;

    public static int item_button_tab_shimmer_light = 2131558685;

    public static int item_chat = 2131558686;

    public static int item_chat_end_session = 2131558687;

    public static int item_chat_opponent = 2131558688;

    public static int item_chat_start_session = 2131558689;

    public static int item_city = 2131558690;

    public static int item_counseling_client = 2131558691;

    public static int item_counseling_note = 2131558692;

    public static int item_counseling_package = 2131558693;

    public static int item_counseling_package_filter = 2131558694;

    public static int item_counseling_plus_topic_filter = 2131558695;

    public static int item_counseling_psychologist_search = 2131558696;

    public static int item_counseling_slider = 2131558697;

    public static int item_counselor = 2131558698;

    public static int item_counselor_shimmer_light = 2131558699;

    public static int item_country = 2131558700;

    public static int item_detail_journey_history = 2131558701;

    public static int item_detail_journey_history_point = 2131558702;

    public static int item_download_meditation = 2131558703;

    public static int item_edit_reaction = 2131558704;

    public static int item_entry = 2131558705;

    public static int item_filter_day_counseling = 2131558706;

    public static int item_filter_day_history = 2131558707;

    public static int item_filter_day_reschedule_counseling = 2131558708;

    public static int item_history_assessment = 2131558709;

    public static int item_insight = 2131558710;

    public static int item_insight2 = 2131558711;

    public static int item_intro = 2131558712;

    public static int item_intro_meditation = 2131558713;

    public static int item_journal_category = 2131558714;

    public static int item_journal_category_shimmer_light = 2131558715;

    public static int item_journal_date = 2131558716;

    public static int item_journal_history = 2131558717;

    public static int item_journal_history_shimmer_light = 2131558718;

    public static int item_journey = 2131558719;

    public static int item_journey_activity = 2131558720;

    public static int item_journey_hari = 2131558721;

    public static int item_journey_history = 2131558722;

    public static int item_journey_history_shimmer_light = 2131558723;

    public static int item_journey_shimmer_light = 2131558724;

    public static int item_journey_sub = 2131558725;

    public static int item_journey_title = 2131558726;

    public static int item_kode = 2131558727;

    public static int item_kota = 2131558728;

    public static int item_lencana = 2131558729;

    public static int item_list_referral = 2131558730;

    public static int item_manfaat = 2131558731;

    public static int item_meditation = 2131558732;

    public static int item_method = 2131558733;

    public static int item_method2 = 2131558734;

    public static int item_mindful = 2131558735;

    public static int item_more_counseling = 2131558736;

    public static int item_multiple_choice_assessment = 2131558737;

    public static int item_pager_counselor = 2131558738;

    public static int item_paket_rekomendasi = 2131558739;

    public static int item_pricing_desc = 2131558740;

    public static int item_pricing_paket = 2131558741;

    public static int item_psychologist = 2131558742;

    public static int item_psychologist_counseling_plus = 2131558743;

    public static int item_psychologist_counseling_plus_reschedule = 2131558744;

    public static int item_psychologist_counseling_plus_schedule = 2131558745;

    public static int item_quotes = 2131558746;

    public static int item_reaction = 2131558747;

    public static int item_reaction_shimmer_light = 2131558748;

    public static int item_recent_journal = 2131558749;

    public static int item_recent_journal_all = 2131558750;

    public static int item_recent_meditation = 2131558751;

    public static int item_recent_meditation_shimmer_light = 2131558752;

    public static int item_recom_psychologist = 2131558753;

    public static int item_recommendation_journal = 2131558754;

    public static int item_recommendation_journal_shimmer_light = 2131558755;

    public static int item_recommendation_meditation = 2131558756;

    public static int item_recommendation_meditation_shimmer_light = 2131558757;

    public static int item_regular_journal = 2131558758;

    public static int item_regular_journal_shimmer_light = 2131558759;

    public static int item_regular_meditation = 2131558760;

    public static int item_regular_meditation_shimmer_light = 2131558761;

    public static int item_review = 2131558762;

    public static int item_review_sesi = 2131558763;

    public static int item_row_template_chat = 2131558764;

    public static int item_row_template_chat_home = 2131558765;

    public static int item_row_template_chat_manage = 2131558766;

    public static int item_rule_counseling_instant = 2131558767;

    public static int item_rule_counseling_plus = 2131558768;

    public static int item_search_journal = 2131558769;

    public static int item_search_journal_shimmer_light = 2131558770;

    public static int item_search_meditation = 2131558771;

    public static int item_search_meditation_shimmer_light = 2131558772;

    public static int item_sesi = 2131558773;

    public static int item_session_active_counseling_psychologist = 2131558774;

    public static int item_session_active_progress_counseling_psychologist = 2131558775;

    public static int item_session_counseling_client = 2131558776;

    public static int item_session_counseling_psychologist = 2131558777;

    public static int item_session_progress_counseling_client = 2131558778;

    public static int item_session_progress_counseling_psychologist = 2131558779;

    public static int item_sound = 2131558780;

    public static int item_story = 2131558781;

    public static int item_story_konseling = 2131558782;

    public static int item_story_konseling_shimmer_light = 2131558783;

    public static int item_story_new = 2131558784;

    public static int item_story_shimmer_light = 2131558785;

    public static int item_streak = 2131558786;

    public static int item_testimonial = 2131558787;

    public static int item_topic_counseling = 2131558788;

    public static int item_topik = 2131558789;

    public static int item_topik_konseling_shimmer_light = 2131558790;

    public static int item_topik_shimmer_dark = 2131558791;

    public static int item_topik_shimmer_light = 2131558792;

    public static int item_voucher = 2131558793;

    public static int popup_photo_full = 2131558882;

    public static int tooltip_custom = 2131558891;

    public static int tooltip_custom_new = 2131558892;
  }

  public static final class menu {
    private menu() {}

    public static int menu_item_journal_history = 2131689473;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int heroimage_rilieved = 2131755008;

    public static int ic_launcher = 2131755009;

    public static int ic_launcher_background = 2131755010;

    public static int ic_launcher_dev = 2131755011;

    public static int ic_launcher_dev_round = 2131755012;

    public static int ic_launcher_foreground = 2131755013;

    public static int ic_launcher_foreground_dev = 2131755014;

    public static int ic_launcher_round = 2131755015;

    public static int wave = 2131755016;
  }

  public static final class raw {
    private raw() {}

    public static int breath_animation = 2131886080;

    public static int raw_bubble = 2131886083;
  }

  public static final class string {
    private string() {}

    public static int akun_domisili = 2131951643;

    public static int akun_email = 2131951644;

    public static int akun_gender = 2131951645;

    public static int akun_hp = 2131951646;

    public static int akun_nama = 2131951647;

    public static int akun_usia = 2131951648;

    public static int app_describe = 2131951656;

    public static int app_name = 2131951657;

    public static int bagaimana_pendapatmu = 2131951659;

    public static int bagaimana_pendapatmu_konseling = 2131951660;

    public static int berlanggan_konseling_jml_sesi = 2131951661;

    public static int berlanggan_konseling_tidak = 2131951662;

    public static int berlanggan_konseling_tidak_ket = 2131951663;

    public static int berlanggan_meditasi_jenis = 2131951664;

    public static int berlanggan_meditasi_ket = 2131951665;

    public static int berlanggan_meditasi_tgl_kadaluarsa = 2131951666;

    public static int berlanggan_meditasi_tgl_pembelian = 2131951667;

    public static int berlanggan_meditasi_tidak = 2131951668;

    public static int berlanggan_meditasi_tidak_ket = 2131951669;

    public static int button_back = 2131951676;

    public static int button_cancel_order = 2131951677;

    public static int button_cancel_voucher = 2131951678;

    public static int button_kirimkan_rating_meditasi = 2131951679;

    public static int button_konseling = 2131951680;

    public static int button_login = 2131951681;

    public static int button_login_google = 2131951682;

    public static int button_meditasi = 2131951683;

    public static int button_mulai_konseling = 2131951684;

    public static int button_mulai_meditasi = 2131951685;

    public static int button_next = 2131951686;

    public static int button_order = 2131951687;

    public static int button_psikolog = 2131951688;

    public static int button_register = 2131951689;

    public static int button_save = 2131951690;

    public static int button_send = 2131951691;

    public static int button_share = 2131951692;

    public static int button_transaction = 2131951693;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951705;

    public static int default_notification_channel_id = 2131951727;

    public static int default_web_client_id = 2131951728;

    public static int dialog_fail_response_payment = 2131951732;

    public static int dialog_logout = 2131951733;

    public static int dialog_logout_message = 2131951734;

    public static int dialog_logout_title = 2131951735;

    public static int dialog_referal_success = 2131951736;

    public static int dialog_title_error = 2131951737;

    public static int dialog_title_success = 2131951738;

    public static int dialog_warning_payment = 2131951739;

    public static int email = 2131951740;

    public static int error_input_age = 2131951743;

    public static int error_input_domisili = 2131951744;

    public static int error_input_email = 2131951745;

    public static int error_input_gender = 2131951746;

    public static int error_input_name = 2131951747;

    public static int error_input_password = 2131951748;

    public static int error_input_phone = 2131951749;

    public static int error_login = 2131951750;

    public static int error_proses = 2131951751;

    public static int error_register = 2131951752;

    public static int facebook_app_id = 2131951809;

    public static int facebook_client_token = 2131951810;

    public static int feedback_input = 2131951812;

    public static int feedback_ket = 2131951813;

    public static int firebase_database_url = 2131951814;

    public static int first_fragment_label = 2131951815;

    public static int gabung_komunitas = 2131951816;

    public static int gcm_defaultSenderId = 2131951817;

    public static int gender_female = 2131951818;

    public static int gender_male = 2131951819;

    public static int google_api_key = 2131951820;

    public static int google_app_id = 2131951821;

    public static int google_crash_reporting_api_key = 2131951822;

    public static int google_storage_bucket = 2131951823;

    public static int hello_first_fragment = 2131951824;

    public static int hello_second_fragment = 2131951825;

    public static int ingatkan_lagi = 2131951833;

    public static int intro_text_1 = 2131951834;

    public static int intro_text_2 = 2131951835;

    public static int intro_text_3 = 2131951836;

    public static int intro_title_1 = 2131951837;

    public static int intro_title_2 = 2131951838;

    public static int intro_title_3 = 2131951839;

    public static int kata_sandi = 2131951841;

    public static int kata_sandi_baru = 2131951842;

    public static int kata_sandi_lama = 2131951843;

    public static int konfirmasi_kata_sandi_baru = 2131951844;

    public static int konseling_done_empty_message = 2131951845;

    public static int konseling_done_empty_message_tutor = 2131951846;

    public static int konseling_done_empty_title = 2131951847;

    public static int konseling_done_empty_title_tutor = 2131951848;

    public static int konseling_empty_message_tutor = 2131951849;

    public static int konseling_empty_title_tutor = 2131951850;

    public static int konseling_waiting_message = 2131951851;

    public static int konseling_waiting_title = 2131951852;

    public static int list_referral_null = 2131951873;

    public static int nama = 2131951974;

    public static int next = 2131951977;

    public static int next_help = 2131951978;

    public static int payment_expire = 2131951984;

    public static int payment_kode_pembayaran = 2131951985;

    public static int payment_kode_perusahaan = 2131951986;

    public static int payment_total_tagihan = 2131951987;

    public static int pembayaran = 2131951988;

    public static int previous = 2131951992;

    public static int project_id = 2131951993;

    public static int psikolog = 2131951994;

    public static int redeem_desc = 2131952002;

    public static int review_konseling_1 = 2131952003;

    public static int review_konseling_2 = 2131952004;

    public static int review_konseling_3 = 2131952005;

    public static int review_konseling_4 = 2131952006;

    public static int review_konseling_5 = 2131952007;

    public static int review_meditasi_1 = 2131952008;

    public static int review_meditasi_2 = 2131952009;

    public static int review_meditasi_3 = 2131952010;

    public static int review_meditasi_4 = 2131952011;

    public static int review_meditasi_5 = 2131952012;

    public static int review_meditasi_6 = 2131952013;

    public static int reward_desc = 2131952014;

    public static int riliv_channel = 2131952015;

    public static int second_fragment_label = 2131952020;

    public static int setting_akun_personal = 2131952021;

    public static int setting_bantuan = 2131952022;

    public static int setting_berlanggan = 2131952023;

    public static int setting_ganti_bahasa = 2131952024;

    public static int setting_keluar = 2131952025;

    public static int setting_promo = 2131952026;

    public static int setting_tentang = 2131952027;

    public static int setting_ubah_kata_sandi = 2131952028;

    public static int share_referral = 2131952029;

    public static int success_meditasi_favorite = 2131952033;

    public static int success_remove_favorte = 2131952034;

    public static int text_hari_meditasi = 2131952035;

    public static int text_jam_meditasi = 2131952036;

    public static int text_jumlah_sesi = 2131952037;

    public static int text_lencana = 2131952038;

    public static int text_lihat_semua = 2131952039;

    public static int text_meditasi_terkait = 2131952040;

    public static int text_menit_meditasi = 2131952041;

    public static int text_riliv_story = 2131952042;

    public static int text_statistik_anda = 2131952043;

    public static int text_statistik_meditasi = 2131952044;

    public static int text_streak_harian = 2131952045;

    public static int tidak_disuka = 2131952046;

    public static int title_activity_akun_personal = 2131952047;

    public static int title_activity_berlanggan = 2131952048;

    public static int title_activity_counseling_tier = 2131952049;

    public static int title_activity_feedback = 2131952050;

    public static int title_activity_finish_meditasi = 2131952051;

    public static int title_activity_review_konseling = 2131952052;

    public static int title_activity_review_meditasi = 2131952053;

    public static int title_activity_setting = 2131952054;

    public static int title_activity_webview = 2131952055;

    public static int title_fragment_berlanggan_konseling = 2131952056;

    public static int title_fragment_berlanggan_meditasi = 2131952057;

    public static int warning_audio_not_found = 2131952058;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2132017164;

    public static int AppThemeLightStatusBar = 2132017169;

    public static int AppThemeNoActionBar = 2132017170;

    public static int AppThemeNoActionBarPurple = 2132017174;

    public static int AppThemeNoActionBar_AppBarOverlay = 2132017171;

    public static int AppThemeNoActionBar_NoActionBar = 2132017172;

    public static int AppThemeNoActionBar_PopupOverlay = 2132017173;

    public static int AppTheme_Crop = 2132017165;

    public static int AppTheme_DatePicker = 2132017166;

    public static int AppTheme_DatePickerNew = 2132017167;

    public static int AppTheme_NumberPicker = 2132017168;

    public static int BaseBottomSheetDialog = 2132017451;

    public static int BottomSheet = 2132017452;

    public static int MyEditTextTheme = 2132017515;

    public static int ShapeAppearanceOverlay_App_CornerSmall = 2132017590;

    public static int ShapeAppearanceOverlay_App_CornerVerySmall = 2132017591;

    public static int ShapeAppearanceOverlay_App_SelectedCornerTopSmall = 2132017592;

    public static int TextAppearance_App_TextInputLayout = 2132017612;

    public static int TextViewBigOpenBold = 2132017738;

    public static int TextViewBigOpenRegular = 2132017739;

    public static int TextViewBigOpenSemiBold = 2132017740;

    public static int TextViewMediumOpenBold = 2132017741;

    public static int TextViewMediumOpenRegular = 2132017742;

    public static int TextViewMediumOpenSemiBold = 2132017743;

    public static int TextViewSmallOpenBold = 2132017744;

    public static int TextViewSmallOpenRegular = 2132017745;

    public static int TextViewSmallOpenSemiBold = 2132017746;

    public static int TextViewVeryBigOpenBold = 2132017747;

    public static int TextViewVeryBigOpenRegular = 2132017748;

    public static int TextViewVeryBigOpenSemiBold = 2132017749;

    public static int TextViewVerySmallOpenBold = 2132017750;

    public static int TextViewVerySmallOpenItalic = 2132017751;

    public static int TextViewVerySmallOpenRegular = 2132017752;

    public static int TextViewVerySmallOpenSemiBold = 2132017753;

    public static int tab_text = 2132018372;
  }

  public static final class xml {
    private xml() {}

    public static int provider_paths = 2132148227;

    public static int remote_config_defaults = 2132148228;
  }
}
