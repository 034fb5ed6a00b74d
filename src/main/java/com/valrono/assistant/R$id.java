/*
 * Holds 581 int identifiers as public static final fields, one per name, which other code reads to
 * tell views and tags apart by number. The values run from 0x7f080000 to 0x7f080244 without gaps
 * or repeats, and each field's value matches its position when all names are sorted by character
 * code. Most fields are compile-time constants, which javac copies into any class that reads them.
 * Fourteen fields are blank finals that the static block at the end assigns, so their values are
 * read from this class at run time. There are no methods; the only shared state is these fields,
 * and no call order applies.
 */
package com.valrono.assistant;

/**
 * Resource IDs for UI elements
 */
public final class R$id {
    
    /**
     * Uppercase names sort first because ordering is by character code: 'A' (65) through 'Z' (90)
     * come before every lowercase letter. ALT, CTRL, FUNCTION, META, SHIFT and SYM therefore take
     * the six lowest values, 0x7f080000 to 0x7f080005, and accessibility_action_clickable_span
     * follows at 0x7f080006.
     */
    public static final int ALT = 0x7f080000;
    
    public static final int CTRL = 0x7f080001;
    
    public static final int FUNCTION = 0x7f080002;
    
    public static final int META = 0x7f080003;
    
    public static final int SHIFT = 0x7f080004;
    
    public static final int SYM = 0x7f080005;
    
    public static final int accessibility_action_clickable_span = 0x7f080006;
    
    /**
     * The numbered custom actions are ordered as text, not as numbers. After _0 (0x7f080007) and
     * _1 (0x7f080008) come _10 through _19, then _2, _20 through _29, _3, _30, _31 and finally _4
     * through _9. An index cannot be added to the _0 value to reach its ID: 0x7f080007 + 2 is
     * 0x7f080009, which is _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 0x7f080007;
    
    public static final int accessibility_custom_action_1 = 0x7f080008;
    
    /**
     * _10 sits right after _1 because "1" is a prefix of "10" and a shorter prefix sorts first.
     * Each two-digit name from 10 to 19 then comes before _2, because its second character is
     * compared only after the first characters match.
     */
    public static final int accessibility_custom_action_10 = 0x7f080009;
    
    public static final int accessibility_custom_action_11 = 0x7f08000a;
    
    public static final int accessibility_custom_action_12 = 0x7f08000b;
    
    public static final int accessibility_custom_action_13 = 0x7f08000c;
    
    public static final int accessibility_custom_action_14 = 0x7f08000d;
    
    public static final int accessibility_custom_action_15 = 0x7f08000e;
    
    public static final int accessibility_custom_action_16 = 0x7f08000f;
    
    public static final int accessibility_custom_action_17 = 0x7f080010;
    
    public static final int accessibility_custom_action_18 = 0x7f080011;
    
    public static final int accessibility_custom_action_19 = 0x7f080012;
    
    /**
     * _2 lands at 0x7f080013, eleven past _1, because the ten names _10 to _19 fill 0x7f080009 to
     * 0x7f080012 between them.
     */
    public static final int accessibility_custom_action_2 = 0x7f080013;
    
    public static final int accessibility_custom_action_20 = 0x7f080014;
    
    public static final int accessibility_custom_action_21 = 0x7f080015;
    
    public static final int accessibility_custom_action_22 = 0x7f080016;
    
    public static final int accessibility_custom_action_23 = 0x7f080017;
    
    public static final int accessibility_custom_action_24 = 0x7f080018;
    
    public static final int accessibility_custom_action_25 = 0x7f080019;
    
    public static final int accessibility_custom_action_26 = 0x7f08001a;
    
    public static final int accessibility_custom_action_27 = 0x7f08001b;
    
    public static final int accessibility_custom_action_28 = 0x7f08001c;
    
    public static final int accessibility_custom_action_29 = 0x7f08001d;
    
    /**
     * _3 takes 0x7f08001e, right after _29 at 0x7f08001d. Only _30 and _31 then precede _4, since
     * the index stops at 31.
     */
    public static final int accessibility_custom_action_3 = 0x7f08001e;
    
    public static final int accessibility_custom_action_30 = 0x7f08001f;
    
    public static final int accessibility_custom_action_31 = 0x7f080020;
    
    public static final int accessibility_custom_action_4 = 0x7f080021;
    
    public static final int accessibility_custom_action_5 = 0x7f080022;
    
    public static final int accessibility_custom_action_6 = 0x7f080023;
    
    public static final int accessibility_custom_action_7 = 0x7f080024;
    
    public static final int accessibility_custom_action_8 = 0x7f080025;
    
    /**
     * _9 closes the run at 0x7f080026. That gives 32 custom-action IDs from 0x7f080007 to
     * 0x7f080026, one for each index 0 through 31.
     */
    public static final int accessibility_custom_action_9 = 0x7f080026;
    
    public static final int accessibility_helper_lottie = 0x7f080027;
    
    public static final int accessibility_helper_rate = 0x7f080028;
    
    /**
     * action0 (0x7f080029) comes before action_bar (0x7f08002a) because the digit '0' (48) sorts
     * below the underscore (95).
     */
    public static final int action0 = 0x7f080029;
    
    public static final int action_bar = 0x7f08002a;
    
    public static final int action_bar_activity_content = 0x7f08002b;
    
    public static final int action_bar_container = 0x7f08002c;
    
    public static final int action_bar_root = 0x7f08002d;
    
    public static final int action_bar_spinner = 0x7f08002e;
    
    public static final int action_bar_subtitle = 0x7f08002f;
    
    public static final int action_bar_title = 0x7f080030;
    
    public static final int action_container = 0x7f080031;
    
    public static final int action_context_bar = 0x7f080032;
    
    public static final int action_divider = 0x7f080033;
    
    public static final int action_image = 0x7f080034;
    
    public static final int action_menu_divider = 0x7f080035;
    
    public static final int action_menu_presenter = 0x7f080036;
    
    public static final int action_mode_bar = 0x7f080037;
    
    public static final int action_mode_bar_stub = 0x7f080038;
    
    public static final int action_mode_close_button = 0x7f080039;
    
    public static final int action_text = 0x7f08003a;
    
    /**
     * actions (0x7f08003b) follows every action_ name, ending with action_text at 0x7f08003a,
     * because '_' (95) sorts below 's' (115) at the seventh character.
     */
    public static final int actions = 0x7f08003b;
    
    public static final int activity_chooser_view_content = 0x7f08003c;
    
    public static final int add = 0x7f08003d;
    
    public static final int adjust_height = 0x7f08003e;
    
    public static final int adjust_width = 0x7f08003f;
    
    public static final int alertTitle = 0x7f080040;
    
    public static final int all = 0x7f080041;
    
    public static final int always = 0x7f080042;
    
    public static final int appbar = 0x7f080043;
    
    public static final int async = 0x7f080044;
    
    public static final int auto = 0x7f080045;
    
    public static final int automatic = 0x7f080046;
    
    public static final int back = 0x7f080047;
    
    public static final int back_tiny = 0x7f080048;
    
    public static final int barrier = 0x7f080049;
    
    public static final int battery_level = 0x7f08004a;
    
    public static final int battery_time_layout = 0x7f08004b;
    
    public static final int beginning = 0x7f08004c;
    
    public static final int bg = 0x7f08004d;
    
    public static final int bg_view = 0x7f08004e;
    
    public static final int blocking = 0x7f08004f;
    
    public static final int bottom = 0x7f080050;
    
    public static final int bottom_progress = 0x7f080051;
    
    public static final int bottom_seek_progress = 0x7f080052;
    
    public static final int box_count = 0x7f080053;
    
    public static final int brightness_progressbar = 0x7f080054;
    
    public static final int browser_actions_header_text = 0x7f080055;
    
    public static final int browser_actions_menu_item_icon = 0x7f080056;
    
    public static final int browser_actions_menu_item_text = 0x7f080057;
    
    public static final int browser_actions_menu_items = 0x7f080058;
    
    public static final int browser_actions_menu_view = 0x7f080059;
    
    /**
     * No initializer here, so this is a blank final that the static block must assign exactly
     * once; javac rejects the class if it is left unassigned or assigned twice. The value given
     * there, 0x7f08005a, sits between browser_actions_menu_view (0x7f080059) and btn_invite
     * (0x7f08005b), so the run stays unbroken.
     */
    public static final int btn_free;
    
    public static final int btn_invite = 0x7f08005b;
    
    public static final int btn_start = 0x7f08005c;
    
    public static final int bug_vip = 0x7f08005d;
    
    public static final int button = 0x7f08005e;
    
    /**
     * buttonPanel (0x7f08005f) follows button (0x7f08005e) because a name that is a prefix of
     * another sorts first.
     */
    public static final int buttonPanel = 0x7f08005f;
    
    public static final int cancel_action = 0x7f080060;
    
    public static final int cancel_button = 0x7f080061;
    
    public static final int card_1 = 0x7f080062;
    
    public static final int center = 0x7f080063;
    
    public static final int center_horizontal = 0x7f080064;
    
    public static final int center_vertical = 0x7f080065;
    
    public static final int chains = 0x7f080066;
    
    public static final int checkbox = 0x7f080067;
    
    public static final int checked = 0x7f080068;
    
    public static final int chip = 0x7f080069;
    
    public static final int chip_group = 0x7f08006a;
    
    public static final int chronometer = 0x7f08006b;
    
    public static final int cl_video = 0x7f08006c;
    
    public static final int clarity = 0x7f08006d;
    
    public static final int clear_text = 0x7f08006e;
    
    public static final int clip_horizontal = 0x7f08006f;
    
    public static final int clip_vertical = 0x7f080070;
    
    public static final int close = 0x7f080071;
    
    public static final int close_view = 0x7f080072;
    
    public static final int collapseActionView = 0x7f080073;
    
    public static final int collapsing_toolbar = 0x7f080074;
    
    public static final int colorPickerView = 0x7f080075;
    
    /**
     * The com_-prefixed names occupy 0x7f080076 to 0x7f08007f, between colorPickerView and
     * confirm_button. The third character decides this: 'l' in "col" sorts before 'm' in "com",
     * and 'm' sorts before 'n' in "con".
     */
    public static final int com_facebook_body_frame = 0x7f080076;
    
    public static final int com_facebook_button_xout = 0x7f080077;
    
    public static final int com_facebook_device_auth_instructions = 0x7f080078;
    
    public static final int com_facebook_fragment_container = 0x7f080079;
    
    public static final int com_facebook_login_fragment_progress_bar = 0x7f08007a;
    
    public static final int com_facebook_smart_instructions_0 = 0x7f08007b;
    
    public static final int com_facebook_smart_instructions_or = 0x7f08007c;
    
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f08007d;
    
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f08007e;
    
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f08007f;
    
    public static final int confirm_button = 0x7f080080;
    
    public static final int confirmation_code = 0x7f080081;
    
    public static final int container = 0x7f080082;
    
    public static final int container_home = 0x7f080083;
    
    public static final int content = 0x7f080084;
    
    public static final int contentPanel = 0x7f080085;
    
    public static final int coordinator = 0x7f080086;
    
    public static final int crosshair_icon = 0x7f080087;
    
    public static final int crosshair_parent_view = 0x7f080088;
    
    public static final int crosshair_select_default = 0x7f080089;
    
    /**
     * The skin buttons and their _bg partners interleave by text order. btn1 is 0x7f08008a, then
     * btn10, btn10_bg, btn11 and btn11_bg, and btn1_bg arrives only at 0x7f08008f. Adding one to a
     * button's ID gives its background only from btn2 on (btn2 0x7f080090, btn2_bg 0x7f080091).
     * For btn1, adding one gives btn10.
     */
    public static final int crosshair_skin_radio_btn1 = 0x7f08008a;
    
    public static final int crosshair_skin_radio_btn10 = 0x7f08008b;
    
    public static final int crosshair_skin_radio_btn10_bg = 0x7f08008c;
    
    public static final int crosshair_skin_radio_btn11 = 0x7f08008d;
    
    public static final int crosshair_skin_radio_btn11_bg = 0x7f08008e;
    
    public static final int crosshair_skin_radio_btn1_bg = 0x7f08008f;
    
    public static final int crosshair_skin_radio_btn2 = 0x7f080090;
    
    public static final int crosshair_skin_radio_btn2_bg = 0x7f080091;
    
    public static final int crosshair_skin_radio_btn3 = 0x7f080092;
    
    public static final int crosshair_skin_radio_btn3_bg = 0x7f080093;
    
    public static final int crosshair_skin_radio_btn4 = 0x7f080094;
    
    public static final int crosshair_skin_radio_btn4_bg = 0x7f080095;
    
    public static final int crosshair_skin_radio_btn5 = 0x7f080096;
    
    public static final int crosshair_skin_radio_btn5_bg = 0x7f080097;
    
    public static final int crosshair_skin_radio_btn6 = 0x7f080098;
    
    public static final int crosshair_skin_radio_btn6_bg = 0x7f080099;
    
    public static final int crosshair_skin_radio_btn7 = 0x7f08009a;
    
    public static final int crosshair_skin_radio_btn7_bg = 0x7f08009b;
    
    public static final int crosshair_skin_radio_btn8 = 0x7f08009c;
    
    public static final int crosshair_skin_radio_btn8_bg = 0x7f08009d;
    
    public static final int crosshair_skin_radio_btn9 = 0x7f08009e;
    
    /**
     * btn9_bg at 0x7f08009f ends the skin group, and crosshair_title follows at 0x7f0800a0. That
     * makes 22 IDs, two for each of the buttons 1 through 11.
     */
    public static final int crosshair_skin_radio_btn9_bg = 0x7f08009f;
    
    public static final int crosshair_title = 0x7f0800a0;
    
    public static final int current = 0x7f0800a1;
    
    public static final int custom = 0x7f0800a2;
    
    public static final int customPanel = 0x7f0800a3;
    
    public static final int cut = 0x7f0800a4;
    
    public static final int dark = 0x7f0800a5;
    
    public static final int dataBinding = 0x7f0800a6;
    
    public static final int date_picker_actions = 0x7f0800a7;
    
    public static final int date_picker_calendar_days = 0x7f0800a8;
    
    public static final int date_picker_calendar_days_header = 0x7f0800a9;
    
    public static final int date_picker_calendar_view_frame = 0x7f0800aa;
    
    public static final int date_picker_header = 0x7f0800ab;
    
    public static final int date_picker_header_title = 0x7f0800ac;
    
    public static final int decor_content_parent = 0x7f0800ad;
    
    public static final int default_activity_button = 0x7f0800ae;
    
    public static final int design_bottom_sheet = 0x7f0800af;
    
    public static final int design_menu_item_action_area = 0x7f0800b0;
    
    public static final int design_menu_item_action_area_stub = 0x7f0800b1;
    
    public static final int design_menu_item_text = 0x7f0800b2;
    
    public static final int design_navigation_view = 0x7f0800b3;
    
    public static final int dialog_button = 0x7f0800b4;
    
    public static final int dimensions = 0x7f0800b5;
    
    public static final int direct = 0x7f0800b6;
    
    public static final int disableHome = 0x7f0800b7;
    
    public static final int display_always = 0x7f0800b8;
    
    public static final int duration_image_tip = 0x7f0800b9;
    
    public static final int duration_progressbar = 0x7f0800ba;
    
    public static final int edit_query = 0x7f0800bb;
    
    /**
     * Blank final, assigned 0x7f0800bc in the static block. That value fills the slot between
     * edit_query (0x7f0800bb) and enable_minimap_hud (0x7f0800bd).
     */
    public static final int empty_view;
    
    public static final int enable_minimap_hud = 0x7f0800bd;
    
    public static final int enable_resource_map = 0x7f0800be;
    
    public static final int end = 0x7f0800bf;
    
    public static final int end_padder = 0x7f0800c0;
    
    public static final int enterAlways = 0x7f0800c1;
    
    public static final int enterAlwaysCollapsed = 0x7f0800c2;
    
    public static final int exitUntilCollapsed = 0x7f0800c3;
    
    public static final int expand_activities_button = 0x7f0800c4;
    
    public static final int expanded_menu = 0x7f0800c5;
    
    public static final int fade = 0x7f0800c6;
    
    public static final int fill = 0x7f0800c7;
    
    public static final int fill_horizontal = 0x7f0800c8;
    
    public static final int fill_vertical = 0x7f0800c9;
    
    public static final int filled = 0x7f0800ca;
    
    public static final int filter_chip = 0x7f0800cb;
    
    public static final int fitToContents = 0x7f0800cc;
    
    public static final int fixed = 0x7f0800cd;
    
    public static final int floatingwindow_view = 0x7f0800ce;
    
    public static final int forever = 0x7f0800cf;
    
    public static final int free_time = 0x7f0800d0;
    
    public static final int fullscreen = 0x7f0800d1;
    
    public static final int fw_setting_crosshair_color_icon = 0x7f0800d2;
    
    public static final int fw_setting_crosshair_size_icon = 0x7f0800d3;
    
    public static final int fw_setting_crosshair_skin_icon = 0x7f0800d4;
    
    public static final int fw_vp_tv_title = 0x7f0800d5;
    
    public static final int game_board_crosshair_switch = 0x7f0800d6;
    
    public static final int game_board_enable_minimap_hud_message = 0x7f0800d7;
    
    public static final int game_board_minimap_hud_switch = 0x7f0800d8;
    
    public static final int game_board_resource_map_switch = 0x7f0800d9;
    
    public static final int game_board_tab_home = 0x7f0800da;
    
    public static final int game_board_tab_home_logo = 0x7f0800db;
    
    public static final int game_board_tab_home_title = 0x7f0800dc;
    
    public static final int game_board_tab_others = 0x7f0800dd;
    
    public static final int game_board_tab_others_close = 0x7f0800de;
    
    public static final int game_board_tab_others_title = 0x7f0800df;
    
    public static final int game_board_view = 0x7f0800e0;
    
    public static final int ghost_view = 0x7f0800e1;
    
    public static final int glide_custom_view_target_tag = 0x7f0800e2;
    
    public static final int gone = 0x7f0800e3;
    
    public static final int grant_view = 0x7f0800e4;
    
    public static final int group_divider = 0x7f0800e5;
    
    public static final int groups = 0x7f0800e6;
    
    public static final int guideline = 0x7f0800e7;
    
    public static final int gv_game_board_tab_home = 0x7f0800e8;
    
    public static final int hide_all_view = 0x7f0800e9;
    
    public static final int hideable = 0x7f0800ea;
    
    public static final int home = 0x7f0800eb;
    
    public static final int homeAsUp = 0x7f0800ec;
    
    public static final int home_permission_dialog_msg = 0x7f0800ed;
    
    public static final int home_permission_dialog_post_btn = 0x7f0800ee;
    
    public static final int home_permission_dialog_title = 0x7f0800ef;
    
    public static final int horizontal = 0x7f0800f0;
    
    public static final int icon = 0x7f0800f1;
    
    public static final int icon_frame = 0x7f0800f2;
    
    public static final int icon_group = 0x7f0800f3;
    
    public static final int icon_only = 0x7f0800f4;
    
    public static final int ifRoom = 0x7f0800f5;
    
    public static final int image = 0x7f0800f6;
    
    public static final int image_scrolling_top = 0x7f0800f7;
    
    public static final int imgCrossHair = 0x7f0800f8;
    
    public static final int img_photo = 0x7f0800f9;
    
    public static final int info = 0x7f0800fa;
    
    public static final int inline = 0x7f0800fb;
    
    public static final int invisible = 0x7f0800fc;
    
    public static final int italic = 0x7f0800fd;
    
    public static final int item_touch_helper_previous_elevation = 0x7f0800fe;
    
    /**
     * Blank final, assigned 0x7f0800ff in the static block. It falls between
     * item_touch_helper_previous_elevation (0x7f0800fe) and iv_close (0x7f080100), where the low
     * byte rolls over from 0xff to 0x00.
     */
    public static final int iv_back;
    
    public static final int iv_close = 0x7f080100;
    
    public static final int iv_done = 0x7f080101;
    
    public static final int iv_function_card_icon = 0x7f080102;
    
    public static final int iv_function_card_switch = 0x7f080103;
    
    public static final int iv_function_card_text = 0x7f080104;
    
    /**
     * Blank final, assigned 0x7f080105 in the static block, between iv_function_card_text
     * (0x7f080104) and iv_image (0x7f080106).
     */
    public static final int iv_icon;
    
    public static final int iv_image = 0x7f080106;
    
    public static final int iv_population = 0x7f080107;
    
    public static final int iv_resource = 0x7f080108;
    
    /**
     * Blank final, like the field below it. The static block gives these two back-to-back values,
     * 0x7f080109 and 0x7f08010a, which sit between iv_resource (0x7f080108) and iv_vip
     * (0x7f08010b).
     */
    public static final int iv_select;
    
    public static final int iv_video;
    
    public static final int iv_vip = 0x7f08010b;
    
    public static final int iv_vip_icon = 0x7f08010c;
    
    public static final int jz_fullscreen_id = 0x7f08010d;
    
    public static final int jz_tiny_id = 0x7f08010e;
    
    public static final int labeled = 0x7f08010f;
    
    public static final int large = 0x7f080110;
    
    public static final int largeLabel = 0x7f080111;
    
    public static final int larger_view = 0x7f080112;
    
    public static final int layout_bottom = 0x7f080113;
    
    public static final int layout_resource_zoom_tip = 0x7f080114;
    
    public static final int layout_top = 0x7f080115;
    
    public static final int left = 0x7f080116;
    
    public static final int light = 0x7f080117;
    
    public static final int line1 = 0x7f080118;
    
    public static final int line3 = 0x7f080119;
    
    /**
     * listMode (0x7f08011a) precedes list_item (0x7f08011b) because uppercase 'M' (77) sorts below
     * '_' (95).
     */
    public static final int listMode = 0x7f08011a;
    
    public static final int list_item = 0x7f08011b;
    
    public static final int list_parent_view = 0x7f08011c;
    
    public static final int ll_all = 0x7f08011d;
    
    /**
     * Blank final, assigned 0x7f08011e in the static block, between ll_all (0x7f08011d) and
     * ll_game_board_tab_home_in_game_tip (0x7f08011f).
     */
    public static final int ll_card;
    
    public static final int ll_game_board_tab_home_in_game_tip = 0x7f08011f;
    
    public static final int ll_game_board_tab_others_close = 0x7f080120;
    
    public static final int ll_top = 0x7f080121;
    
    public static final int loading = 0x7f080122;
    
    public static final int loading_game_guide_lottie_view = 0x7f080123;
    
    public static final int lottie_guide_view_1 = 0x7f080124;
    
    public static final int lottie_guide_view_2 = 0x7f080125;
    
    public static final int lottie_guide_view_3 = 0x7f080126;
    
    public static final int lottie_guide_view_4 = 0x7f080127;
    
    public static final int lottie_guide_view_5 = 0x7f080128;
    
    public static final int lottie_guide_view_additional = 0x7f080129;
    
    public static final int lottie_guide_view_useage = 0x7f08012a;
    
    public static final int lottie_layer_name = 0x7f08012b;
    
    public static final int lottie_old_guide_view_useage = 0x7f08012c;
    
    public static final int lv_main_permission_first_guide_view = 0x7f08012d;
    
    public static final int lv_main_permission_second_guide_view = 0x7f08012e;
    
    public static final int lv_main_permission_three_guide_view = 0x7f08012f;
    
    public static final int main_free_btn = 0x7f080130;
    
    public static final int maker_image_view = 0x7f080131;
    
    public static final int masked = 0x7f080132;
    
    public static final int media_actions = 0x7f080133;
    
    public static final int message = 0x7f080134;
    
    public static final int messenger_send_button = 0x7f080135;
    
    public static final int middle = 0x7f080136;
    
    public static final int mini = 0x7f080137;
    
    public static final int minimap_hud_icon = 0x7f080138;
    
    public static final int mtrl_card_checked_layer_id = 0x7f080139;
    
    public static final int mtrl_child_content_container = 0x7f08013a;
    
    public static final int mtrl_internal_children_alpha_tag = 0x7f08013b;
    
    public static final int multiply = 0x7f08013c;
    
    public static final int navigation_header_container = 0x7f08013d;
    
    public static final int nested_scroll = 0x7f08013e;
    
    public static final int never = 0x7f08013f;
    
    public static final int never_display = 0x7f080140;
    
    public static final int noScroll = 0x7f080141;
    
    public static final int none = 0x7f080142;
    
    public static final int normal = 0x7f080143;
    
    public static final int notification_background = 0x7f080144;
    
    public static final int notification_main_column = 0x7f080145;
    
    public static final int notification_main_column_container = 0x7f080146;
    
    public static final int off = 0x7f080147;
    
    public static final int on = 0x7f080148;
    
    public static final int onAttachStateChangeListener = 0x7f080149;
    
    public static final int onDateChanged = 0x7f08014a;
    
    public static final int open_graph = 0x7f08014b;
    
    public static final int outline = 0x7f08014c;
    
    public static final int packed = 0x7f08014d;
    
    public static final int page = 0x7f08014e;
    
    public static final int parallax = 0x7f08014f;
    
    public static final int parent = 0x7f080150;
    
    public static final int parentPanel = 0x7f080151;
    
    public static final int parent_matrix = 0x7f080152;
    
    public static final int parent_view = 0x7f080153;
    
    public static final int password_toggle = 0x7f080154;
    
    public static final int peekHeight = 0x7f080155;
    
    public static final int percent = 0x7f080156;
    
    public static final int permission_container_layout = 0x7f080157;
    
    public static final int permission_guide_float_title = 0x7f080158;
    
    public static final int permission_guide_overlay_0 = 0x7f080159;
    
    public static final int permission_guide_overlay_1 = 0x7f08015a;
    
    public static final int permission_guide_overlay_2 = 0x7f08015b;
    
    public static final int permission_guide_overlay_2_layout = 0x7f08015c;
    
    public static final int permission_guide_overlay_hand = 0x7f08015d;
    
    public static final int permission_guide_overlay_location = 0x7f08015e;
    
    public static final int permission_guide_overlay_scrollview = 0x7f08015f;
    
    public static final int permission_guide_overlay_switch = 0x7f080160;
    
    public static final int permission_guide_overlay_title = 0x7f080161;
    
    public static final int pin = 0x7f080162;
    
    public static final int player = 0x7f080163;
    
    public static final int price = 0x7f080164;
    
    public static final int progress_bar = 0x7f080165;
    
    public static final int progress_circular = 0x7f080166;
    
    public static final int progress_horizontal = 0x7f080167;
    
    public static final int radio = 0x7f080168;
    
    public static final int recyclerView = 0x7f080169;
    
    public static final int recycler_fw_vp = 0x7f08016a;
    
    public static final int recycler_view = 0x7f08016b;
    
    public static final int rela_profile = 0x7f08016c;
    
    public static final int replay_text = 0x7f08016d;
    
    public static final int resource_map_guide_lottie_view = 0x7f08016e;
    
    public static final int resource_map_icon = 0x7f08016f;
    
    public static final int resource_map_left = 0x7f080170;
    
    public static final int resource_map_message = 0x7f080171;
    
    public static final int restart = 0x7f080172;
    
    public static final int retry_btn = 0x7f080173;
    
    public static final int retry_layout = 0x7f080174;
    
    public static final int reverse = 0x7f080175;
    
    public static final int right = 0x7f080176;
    
    public static final int right_icon = 0x7f080177;
    
    public static final int right_side = 0x7f080178;
    
    public static final int rl_bg = 0x7f080179;
    
    public static final int rl_download = 0x7f08017a;
    
    public static final int rl_free = 0x7f08017b;
    
    public static final int rl_function_card = 0x7f08017c;
    
    public static final int rl_permission_explain_img = 0x7f08017d;
    
    public static final int rl_subscribe = 0x7f08017e;
    
    public static final int rl_tab = 0x7f08017f;
    
    public static final int rounded = 0x7f080180;
    
    /**
     * Blank final, assigned 0x7f080181 in the static block. It sits after rounded (0x7f080180) and
     * before the ry_ names starting at 0x7f080182, since 'v' sorts below 'y'.
     */
    public static final int rv_list;
    
    public static final int ry_flow_capture_guide = 0x7f080182;
    
    public static final int ry_guide_1 = 0x7f080183;
    
    public static final int ry_guide_3 = 0x7f080184;
    
    public static final int ry_main_permission_first_guide = 0x7f080185;
    
    public static final int ry_main_permission_second_guide = 0x7f080186;
    
    public static final int ry_main_permission_three_guide = 0x7f080187;
    
    public static final int ry_permission_lottie_guide_1 = 0x7f080188;
    
    public static final int ry_permission_lottie_guide_2 = 0x7f080189;
    
    public static final int ry_permission_lottie_guide_3 = 0x7f08018a;
    
    public static final int ry_permission_lottie_guide_4 = 0x7f08018b;
    
    public static final int ry_permission_lottie_guide_5 = 0x7f08018c;
    
    public static final int ry_permission_lottie_guide_additional = 0x7f08018d;
    
    public static final int ry_permission_lottie_guide_style_1 = 0x7f08018e;
    
    public static final int ry_permission_lottie_guide_style_2 = 0x7f08018f;
    
    public static final int ry_permission_lottie_guide_style_3 = 0x7f080190;
    
    public static final int ry_permission_lottie_guide_style_4 = 0x7f080191;
    
    public static final int ry_permission_lottie_guide_style_5 = 0x7f080192;
    
    public static final int ry_permission_lottie_guide_style_additional = 0x7f080193;
    
    public static final int ry_permission_lottie_guide_style_useage = 0x7f080194;
    
    public static final int ry_permission_lottie_guide_useage = 0x7f080195;
    
    public static final int ry_permission_lottie_old_guide_style_useage = 0x7f080196;
    
    public static final int ry_permission_lottie_old_guide_useage = 0x7f080197;
    
    public static final int save_image_matrix = 0x7f080198;
    
    public static final int save_non_transition_alpha = 0x7f080199;
    
    public static final int save_scale_type = 0x7f08019a;
    
    public static final int save_view = 0x7f08019b;
    
    public static final int scale = 0x7f08019c;
    
    public static final int screen = 0x7f08019d;
    
    public static final int scroll = 0x7f08019e;
    
    public static final int scrollIndicatorDown = 0x7f08019f;
    
    public static final int scrollIndicatorUp = 0x7f0801a0;
    
    public static final int scrollView = 0x7f0801a1;
    
    public static final int scrollable = 0x7f0801a2;
    
    public static final int search_badge = 0x7f0801a3;
    
    public static final int search_bar = 0x7f0801a4;
    
    public static final int search_button = 0x7f0801a5;
    
    public static final int search_close_btn = 0x7f0801a6;
    
    public static final int search_edit_frame = 0x7f0801a7;
    
    public static final int search_go_btn = 0x7f0801a8;
    
    public static final int search_mag_icon = 0x7f0801a9;
    
    public static final int search_plate = 0x7f0801aa;
    
    public static final int search_src_text = 0x7f0801ab;
    
    public static final int search_voice_btn = 0x7f0801ac;
    
    public static final int second_title_view = 0x7f0801ad;
    
    public static final int seekbar = 0x7f0801ae;
    
    public static final int seekbar_value = 0x7f0801af;
    
    public static final int select_dialog_listview = 0x7f0801b0;
    
    public static final int selected = 0x7f0801b1;
    
    public static final int share_view = 0x7f0801b2;
    
    public static final int shortcut = 0x7f0801b3;
    
    public static final int showCustom = 0x7f0801b4;
    
    public static final int showHome = 0x7f0801b5;
    
    public static final int showTitle = 0x7f0801b6;
    
    /**
     * sizeSeekBar (0x7f0801b7) comes before size_left_value (0x7f0801b8) because 'S' (83) is lower
     * than '_' (95).
     */
    public static final int sizeSeekBar = 0x7f0801b7;
    
    public static final int size_left_value = 0x7f0801b8;
    
    public static final int size_right_value = 0x7f0801b9;
    
    public static final int size_value = 0x7f0801ba;
    
    public static final int skipCollapsed = 0x7f0801bb;
    
    public static final int sku_description = 0x7f0801bc;
    
    public static final int sku_image = 0x7f0801bd;
    
    public static final int sku_price = 0x7f0801be;
    
    public static final int sku_title = 0x7f0801bf;
    
    public static final int slide = 0x7f0801c0;
    
    public static final int small = 0x7f0801c1;
    
    public static final int smallLabel = 0x7f0801c2;
    
    public static final int snackbar_action = 0x7f0801c3;
    
    public static final int snackbar_text = 0x7f0801c4;
    
    public static final int snap = 0x7f0801c5;
    
    public static final int snapMargins = 0x7f0801c6;
    
    public static final int spacer = 0x7f0801c7;
    
    public static final int spinner = 0x7f0801c8;
    
    public static final int splash_guide_layout = 0x7f0801c9;
    
    public static final int splash_guide_view = 0x7f0801ca;
    
    public static final int split_action_bar = 0x7f0801cb;
    
    public static final int spread = 0x7f0801cc;
    
    public static final int spread_inside = 0x7f0801cd;
    
    public static final int src_atop = 0x7f0801ce;
    
    public static final int src_in = 0x7f0801cf;
    
    public static final int src_over = 0x7f0801d0;
    
    public static final int standard = 0x7f0801d1;
    
    public static final int start = 0x7f0801d2;
    
    public static final int start_game_guide_lottie_view = 0x7f0801d3;
    
    public static final int start_layout = 0x7f0801d4;
    
    public static final int status_bar_latest_event_content = 0x7f0801d5;
    
    public static final int stretch = 0x7f0801d6;
    
    public static final int submenuarrow = 0x7f0801d7;
    
    public static final int submit_area = 0x7f0801d8;
    
    public static final int surface_container = 0x7f0801d9;
    
    /**
     * switchWidget (0x7f0801da) precedes switch_disable (0x7f0801db) by the same rule: 'W' (87) is
     * below '_' (95).
     */
    public static final int switchWidget = 0x7f0801da;
    
    public static final int switch_disable = 0x7f0801db;
    
    public static final int tabMode = 0x7f0801dc;
    
    public static final int tag_accessibility_actions = 0x7f0801dd;
    
    public static final int tag_accessibility_clickable_spans = 0x7f0801de;
    
    public static final int tag_accessibility_heading = 0x7f0801df;
    
    public static final int tag_accessibility_pane_title = 0x7f0801e0;
    
    public static final int tag_screen_reader_focusable = 0x7f0801e1;
    
    public static final int tag_transition_group = 0x7f0801e2;
    
    public static final int tag_unhandled_key_event_manager = 0x7f0801e3;
    
    public static final int tag_unhandled_key_listeners = 0x7f0801e4;
    
    public static final int text = 0x7f0801e5;
    
    public static final int text2 = 0x7f0801e6;
    
    /**
     * text2, then the camel-case names, then the text_ names: '2' (50) sorts below 'S' (83) and
     * 'W' (87), which both sort below '_' (95). That puts text at 0x7f0801e5, text2 at 0x7f0801e6,
     * textWatcher at 0x7f0801ea and text_input_end_icon at 0x7f0801eb.
     */
    public static final int textSpacerNoButtons = 0x7f0801e7;
    
    public static final int textSpacerNoTitle = 0x7f0801e8;
    
    public static final int textStart = 0x7f0801e9;
    
    public static final int textWatcher = 0x7f0801ea;
    
    public static final int text_input_end_icon = 0x7f0801eb;
    
    public static final int text_input_start_icon = 0x7f0801ec;
    
    public static final int textinput_counter = 0x7f0801ed;
    
    public static final int textinput_error = 0x7f0801ee;
    
    public static final int textinput_helper_text = 0x7f0801ef;
    
    public static final int thumb = 0x7f0801f0;
    
    public static final int time = 0x7f0801f1;
    
    public static final int title = 0x7f0801f2;
    
    public static final int titleDividerNoCustom = 0x7f0801f3;
    
    public static final int title_template = 0x7f0801f4;
    
    public static final int title_text = 0x7f0801f5;
    
    public static final int title_view = 0x7f0801f6;
    
    public static final int toolbar = 0x7f0801f7;
    
    public static final int top = 0x7f0801f8;
    
    public static final int topPanel = 0x7f0801f9;
    
    public static final int top_view = 0x7f0801fa;
    
    public static final int total = 0x7f0801fb;
    
    public static final int touch_outside = 0x7f0801fc;
    
    public static final int transition_current_scene = 0x7f0801fd;
    
    public static final int transition_layout_save = 0x7f0801fe;
    
    public static final int transition_position = 0x7f0801ff;
    
    public static final int transition_scene_layoutid_cache = 0x7f080200;
    
    public static final int transition_transform = 0x7f080201;
    
    /**
     * Blank final, assigned 0x7f080202 in the static block, between transition_transform
     * (0x7f080201) and tv_bigmap_zoom_tip (0x7f080203).
     */
    public static final int tv_agreement;
    
    public static final int tv_bigmap_zoom_tip = 0x7f080203;
    
    public static final int tv_brightness = 0x7f080204;
    
    public static final int tv_current = 0x7f080205;
    
    /**
     * Blank final, as is tv_discount below. The static block gives them 0x7f080206 and 0x7f080207,
     * between tv_current (0x7f080205) and tv_duration (0x7f080208).
     */
    public static final int tv_desc;
    
    public static final int tv_discount;
    
    public static final int tv_duration = 0x7f080208;
    
    public static final int tv_free = 0x7f080209;
    
    public static final int tv_fw_vp_save = 0x7f08020a;
    
    public static final int tv_game_board_tab_home_in_game_tip = 0x7f08020b;
    
    public static final int tv_game_board_tab_home_tip = 0x7f08020c;
    
    public static final int tv_guide_comment_1 = 0x7f08020d;
    
    public static final int tv_guide_comment_3 = 0x7f08020e;
    
    public static final int tv_guide_title_3 = 0x7f08020f;
    
    public static final int tv_info_debug = 0x7f080210;
    
    public static final int tv_money = 0x7f080211;
    
    /**
     * Blank final, as is tv_policy below. They get 0x7f080212 and 0x7f080213 in the static block,
     * after tv_money (0x7f080211) and before tv_rate_describe (0x7f080214).
     */
    public static final int tv_name;
    
    public static final int tv_policy;
    
    public static final int tv_rate_describe = 0x7f080214;
    
    public static final int tv_rate_title = 0x7f080215;
    
    public static final int tv_state = 0x7f080216;
    
    public static final int tv_subscribe_btn = 0x7f080217;
    
    public static final int tv_subscribe_tip = 0x7f080218;
    
    /**
     * Blank final, assigned 0x7f080219 in the static block, between tv_subscribe_tip (0x7f080218)
     * and tv_tips (0x7f08021a).
     */
    public static final int tv_text;
    
    public static final int tv_tips = 0x7f08021a;
    
    public static final int tv_title = 0x7f08021b;
    
    public static final int tv_tool_bar_title = 0x7f08021c;
    
    public static final int tv_volume = 0x7f08021d;
    
    public static final int unchecked = 0x7f08021e;
    
    public static final int uniform = 0x7f08021f;
    
    public static final int unknown = 0x7f080220;
    
    public static final int unlabeled = 0x7f080221;
    
    public static final int up = 0x7f080222;
    
    public static final int usage_view = 0x7f080223;
    
    public static final int useLogo = 0x7f080224;
    
    public static final int vertical = 0x7f080225;
    
    public static final int video_bg = 0x7f080226;
    
    public static final int video_current_time = 0x7f080227;
    
    public static final int video_item = 0x7f080228;
    
    public static final int video_player = 0x7f080229;
    
    public static final int video_preview_container_controls = 0x7f08022a;
    
    public static final int video_preview_container_video_preview = 0x7f08022b;
    
    public static final int video_quality_wrapper_area = 0x7f08022c;
    
    public static final int video_view = 0x7f08022d;
    
    public static final int view_bottom = 0x7f08022e;
    
    public static final int view_cross_hair = 0x7f08022f;
    
    public static final int view_discord = 0x7f080230;
    
    public static final int view_facebook = 0x7f080231;
    
    public static final int view_flow_floating_btn = 0x7f080232;
    
    public static final int view_flow_floating_fl = 0x7f080233;
    
    public static final int view_flow_floating_red_dot = 0x7f080234;
    
    public static final int view_game_board_close = 0x7f080235;
    
    public static final int view_game_board_tab_home_middle = 0x7f080236;
    
    public static final int view_game_board_tab_home_top = 0x7f080237;
    
    public static final int view_minimap_hud = 0x7f080238;
    
    public static final int view_offset_helper = 0x7f080239;
    
    public static final int view_resource_map = 0x7f08023a;
    
    public static final int view_top = 0x7f08023b;
    
    public static final int view_twitter = 0x7f08023c;
    
    public static final int view_whatsapp = 0x7f08023d;
    
    public static final int visible = 0x7f08023e;
    
    public static final int volume_image_tip = 0x7f08023f;
    
    public static final int volume_progressbar = 0x7f080240;
    
    public static final int wide = 0x7f080241;
    
    public static final int withText = 0x7f080242;
    
    public static final int wrap = 0x7f080243;
    
    /**
     * wrap_content holds the highest value, 0x7f080244. Its low part, 0x244, is 580, and counting
     * starts at ALT with 0, so there are 581 IDs in all. Any field added here needs a value not
     * already taken, or two names would compare as equal.
     */
    public static final int wrap_content = 0x7f080244;
    
    // These IDs are assigned at class initialization, so they are not compile-time constants
    static {
        // These assignments run once, when the class is first initialized. Reading any of the
        // fourteen fields from another class triggers that initialization. Reading a constant such
        // as ALT does not, because javac has already copied its value into the reading class.
        btn_free = 0x7f08005a;
        empty_view = 0x7f0800bc;
        iv_back = 0x7f0800ff;
        // The fourteen fields set here cannot serve as case labels in a switch, since case labels
        // must be constant expressions. Comparisons with == or if-else chains accept them like any
        // other int.
        iv_icon = 0x7f080105;
        iv_select = 0x7f080109;
        iv_video = 0x7f08010a;
        ll_card = 0x7f08011e;
        rv_list = 0x7f080181;
        // Because callers fetch these values at run time, a change made here reaches them without
        // recompiling them. A change to an initialized field above does not: callers compiled
        // earlier keep the old copied number.
        tv_agreement = 0x7f080202;
        tv_desc = 0x7f080206;
        tv_discount = 0x7f080207;
        tv_name = 0x7f080212;
        tv_policy = 0x7f080213;
        // No assignment reads another field, so the order of these lines does not matter. Each of
        // the fourteen blank finals must still appear exactly once for the class to compile.
        tv_text = 0x7f080219;
    }
}
