/*
 * Maps names to fixed int id numbers for use elsewhere in the program, one public static final
 * field per name, with no methods beyond an empty constructor. Most fields carry their number in
 * the declaration and so are compile-time constants. The rest are declared without a value and get
 * it in the static block at the end. Within the runs shown, the numbers rise as the names sort by
 * character code, and the static block fills slots between neighboring constants: bg is
 * 2131230797, bg_view 2131230798 and blocking 2131230799. Nothing changes after class
 * initialization, so there is no mutable shared state and no call order to keep.
 */
package pubg.assistant.game.libs.floatview;

/**
 * The class is final and has only static members, so it cannot be subclassed and every read goes
 * through R$id and the field name.
 */
public final class R$id {
    /**
     * Fields with an initializer, like this one, are constant variables, so javac copies the
     * number into every class that reads them. After changing a value here, those classes must be
     * recompiled or they keep the old number. This is the smallest value in the class, 2131230726;
     * wrap_content at the end holds the largest, 2131231300.
     */
    public static final int accessibility_action_clickable_span = 2131230726;
    /**
     * The 32 custom action fields take the consecutive values 2131230727 through 2131230758 in
     * string order of their names, not numeric order. For example, _1 is 2131230728 and _10 is
     * 2131230729, while _2 only comes at 2131230739, after _10 through _19.
     */
    public static final int accessibility_custom_action_0 = 2131230727;
    public static final int accessibility_custom_action_1 = 2131230728;
    public static final int accessibility_custom_action_10 = 2131230729;
    public static final int accessibility_custom_action_11 = 2131230730;
    public static final int accessibility_custom_action_12 = 2131230731;
    public static final int accessibility_custom_action_13 = 2131230732;
    public static final int accessibility_custom_action_14 = 2131230733;
    public static final int accessibility_custom_action_15 = 2131230734;
    public static final int accessibility_custom_action_16 = 2131230735;
    public static final int accessibility_custom_action_17 = 2131230736;
    public static final int accessibility_custom_action_18 = 2131230737;
    public static final int accessibility_custom_action_19 = 2131230738;
    public static final int accessibility_custom_action_2 = 2131230739;
    public static final int accessibility_custom_action_20 = 2131230740;
    public static final int accessibility_custom_action_21 = 2131230741;
    public static final int accessibility_custom_action_22 = 2131230742;
    public static final int accessibility_custom_action_23 = 2131230743;
    public static final int accessibility_custom_action_24 = 2131230744;
    public static final int accessibility_custom_action_25 = 2131230745;
    public static final int accessibility_custom_action_26 = 2131230746;
    public static final int accessibility_custom_action_27 = 2131230747;
    public static final int accessibility_custom_action_28 = 2131230748;
    public static final int accessibility_custom_action_29 = 2131230749;
    public static final int accessibility_custom_action_3 = 2131230750;
    public static final int accessibility_custom_action_30 = 2131230751;
    public static final int accessibility_custom_action_31 = 2131230752;
    public static final int accessibility_custom_action_4 = 2131230753;
    public static final int accessibility_custom_action_5 = 2131230754;
    public static final int accessibility_custom_action_6 = 2131230755;
    public static final int accessibility_custom_action_7 = 2131230756;
    public static final int accessibility_custom_action_8 = 2131230757;
    public static final int accessibility_custom_action_9 = 2131230758;
    public static final int accessibility_helper_lottie = 2131230759;
    public static final int accessibility_helper_rate = 2131230760;
    /**
     * action0 (2131230761) comes before action_bar (2131230762) because the digit 0, code 48,
     * sorts below the underscore, code 95.
     */
    public static final int action0 = 2131230761;
    public static final int action_bar = 2131230762;
    public static final int action_bar_activity_content = 2131230763;
    public static final int action_bar_container = 2131230764;
    public static final int action_bar_root = 2131230765;
    public static final int action_bar_spinner = 2131230766;
    public static final int action_bar_subtitle = 2131230767;
    public static final int action_bar_title = 2131230768;
    public static final int action_container = 2131230769;
    public static final int action_context_bar = 2131230770;
    public static final int action_divider = 2131230771;
    public static final int action_image = 2131230772;
    public static final int action_menu_divider = 2131230773;
    public static final int action_menu_presenter = 2131230774;
    public static final int action_mode_bar = 2131230775;
    public static final int action_mode_bar_stub = 2131230776;
    public static final int action_mode_close_button = 2131230777;
    public static final int action_text = 2131230778;
    public static final int actions = 2131230779;
    public static final int activity_chooser_view_content = 2131230780;
    public static final int add = 2131230781;
    public static final int adjust_height = 2131230782;
    public static final int adjust_width = 2131230783;
    /**
     * Numbers are not always contiguous: alertTitle is 2131230784 and the next field, async, is
     * 2131230788, so 2131230785 to 2131230787 belong to no field in this class. Adding an offset
     * to a neighbor's value therefore does not reliably give another field's id.
     */
    public static final int alertTitle = 2131230784;
    public static final int async = 2131230788;
    public static final int auto = 2131230789;
    public static final int automatic = 2131230790;
    public static final int back = 2131230791;
    public static final int back_tiny = 2131230792;
    /**
     * back_tiny is 2131230792 and battery_level is 2131230794, leaving 2131230793 without a field
     * here.
     */
    public static final int battery_level = 2131230794;
    public static final int battery_time_layout = 2131230795;
    public static final int bg = 2131230797;
    /**
     * bg_view has no initializer; the static block sets it to 2131230798, between bg at 2131230797
     * and blocking at 2131230799. Because it is not a constant variable, readers fetch it at run
     * time, which first triggers initialization of R$id. It also cannot serve as a case label in a
     * switch statement.
     */
    public static final int bg_view;
    public static final int blocking = 2131230799;
    public static final int bottom = 2131230800;
    public static final int bottom_progress = 2131230801;
    public static final int bottom_seek_progress = 2131230802;
    public static final int box_count = 2131230803;
    public static final int brightness_progressbar = 2131230804;
    public static final int browser_actions_header_text = 2131230805;
    public static final int browser_actions_menu_item_icon = 2131230806;
    public static final int browser_actions_menu_item_text = 2131230807;
    public static final int browser_actions_menu_items = 2131230808;
    public static final int browser_actions_menu_view = 2131230809;
    /**
     * bug_vip receives 2131230813 in the static block. browser_actions_menu_view above is
     * 2131230809 and button below is 2131230814, so 2131230810 to 2131230812 match no field here.
     */
    public static final int bug_vip;
    public static final int button = 2131230814;
    public static final int buttonPanel = 2131230815;
    public static final int cancel_action = 2131230816;
    public static final int cancel_button = 2131230817;
    public static final int center = 2131230819;
    public static final int checkbox = 2131230823;
    public static final int checked = 2131230824;
    public static final int chip = 2131230825;
    public static final int chip_group = 2131230826;
    public static final int chronometer = 2131230827;
    public static final int clarity = 2131230829;
    public static final int clear_text = 2131230830;
    /**
     * close, close_view and colorPickerView are assigned 2131230833, 2131230834 and 2131230837.
     * colorPickerView follows close_view because the letter o sorts after l.
     */
    public static final int close;
    public static final int close_view;
    public static final int colorPickerView;
    /**
     * The ten com_facebook_ names hold the unbroken run 2131230838 through 2131230847.
     */
    public static final int com_facebook_body_frame = 2131230838;
    public static final int com_facebook_button_xout = 2131230839;
    public static final int com_facebook_device_auth_instructions = 2131230840;
    public static final int com_facebook_fragment_container = 2131230841;
    public static final int com_facebook_login_fragment_progress_bar = 2131230842;
    public static final int com_facebook_smart_instructions_0 = 2131230843;
    public static final int com_facebook_smart_instructions_or = 2131230844;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131230845;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131230846;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131230847;
    public static final int confirm_button = 2131230848;
    public static final int confirmation_code = 2131230849;
    public static final int container = 2131230850;
    public static final int content = 2131230852;
    public static final int contentPanel = 2131230853;
    public static final int coordinator = 2131230854;
    /**
     * crosshair_icon at 2131230855 and crosshair_title at 2131230880 are constants. The 24
     * crosshair fields between them are blank and take 2131230856 through 2131230879 in the static
     * block, so the two kinds interleave within one prefix.
     */
    public static final int crosshair_icon = 2131230855;
    public static final int crosshair_parent_view;
    public static final int crosshair_select_default;
    /**
     * The skin radio button names sort as strings, so their numbers run btn1 2131230858, btn10
     * 2131230859, btn10_bg 2131230860, btn11 2131230861, btn11_bg 2131230862, then btn1_bg
     * 2131230863 and btn2 2131230864. Adding 1 to btn1 gives btn10, not btn2.
     */
    public static final int crosshair_skin_radio_btn1;
    public static final int crosshair_skin_radio_btn10;
    public static final int crosshair_skin_radio_btn10_bg;
    public static final int crosshair_skin_radio_btn11;
    public static final int crosshair_skin_radio_btn11_bg;
    public static final int crosshair_skin_radio_btn1_bg;
    public static final int crosshair_skin_radio_btn2;
    public static final int crosshair_skin_radio_btn2_bg;
    public static final int crosshair_skin_radio_btn3;
    public static final int crosshair_skin_radio_btn3_bg;
    public static final int crosshair_skin_radio_btn4;
    public static final int crosshair_skin_radio_btn4_bg;
    public static final int crosshair_skin_radio_btn5;
    public static final int crosshair_skin_radio_btn5_bg;
    public static final int crosshair_skin_radio_btn6;
    public static final int crosshair_skin_radio_btn6_bg;
    public static final int crosshair_skin_radio_btn7;
    public static final int crosshair_skin_radio_btn7_bg;
    public static final int crosshair_skin_radio_btn8;
    public static final int crosshair_skin_radio_btn8_bg;
    public static final int crosshair_skin_radio_btn9;
    public static final int crosshair_skin_radio_btn9_bg;
    public static final int crosshair_title = 2131230880;
    public static final int current = 2131230881;
    public static final int custom = 2131230882;
    public static final int customPanel = 2131230883;
    public static final int cut = 2131230884;
    public static final int dark = 2131230885;
    public static final int dataBinding = 2131230886;
    public static final int date_picker_actions = 2131230887;
    public static final int date_picker_calendar_days = 2131230888;
    public static final int date_picker_calendar_days_header = 2131230889;
    public static final int date_picker_calendar_view_frame = 2131230890;
    public static final int date_picker_header = 2131230891;
    public static final int date_picker_header_title = 2131230892;
    public static final int decor_content_parent = 2131230893;
    public static final int default_activity_button = 2131230894;
    public static final int design_bottom_sheet = 2131230895;
    public static final int design_menu_item_action_area = 2131230896;
    public static final int design_menu_item_action_area_stub = 2131230897;
    public static final int design_menu_item_text = 2131230898;
    public static final int design_navigation_view = 2131230899;
    public static final int dialog_button = 2131230900;
    public static final int display_always = 2131230904;
    public static final int duration_image_tip = 2131230905;
    public static final int duration_progressbar = 2131230906;
    public static final int edit_query = 2131230907;
    public static final int enable_minimap_hud = 2131230909;
    public static final int enable_resource_map = 2131230910;
    public static final int end = 2131230911;
    public static final int end_padder = 2131230912;
    public static final int expand_activities_button = 2131230916;
    public static final int expanded_menu = 2131230917;
    public static final int fade = 2131230918;
    public static final int fill = 2131230919;
    public static final int filled = 2131230922;
    public static final int filter_chip = 2131230923;
    public static final int fixed = 2131230925;
    public static final int floatingwindow_view = 2131230926;
    public static final int forever = 2131230927;
    /**
     * free_time, set to 2131230928 in the static block, fills the slot between forever
     * (2131230927) and fullscreen (2131230929).
     */
    public static final int free_time;
    public static final int fullscreen = 2131230929;
    public static final int fw_setting_crosshair_color_icon = 2131230930;
    public static final int fw_setting_crosshair_size_icon = 2131230931;
    public static final int fw_setting_crosshair_skin_icon = 2131230932;
    /**
     * fw_vp_tv_title receives 2131230933, directly after fw_setting_crosshair_skin_icon at
     * 2131230932.
     */
    public static final int fw_vp_tv_title;
    /**
     * The game_board_ fields cover 2131230934 through 2131230944 without a break. Only
     * game_board_enable_minimap_hud_message, at 2131230935, has its value in the declaration; the
     * others get theirs in the static block. Whether a field is a compile-time constant is decided
     * per field, not per name prefix.
     */
    public static final int game_board_crosshair_switch;
    public static final int game_board_enable_minimap_hud_message = 2131230935;
    public static final int game_board_minimap_hud_switch;
    public static final int game_board_resource_map_switch;
    public static final int game_board_tab_home;
    public static final int game_board_tab_home_logo;
    public static final int game_board_tab_home_title;
    public static final int game_board_tab_others;
    public static final int game_board_tab_others_close;
    public static final int game_board_tab_others_title;
    public static final int game_board_view;
    public static final int ghost_view = 2131230945;
    public static final int glide_custom_view_target_tag = 2131230946;
    public static final int gone = 2131230947;
    public static final int grant_view = 2131230948;
    public static final int group_divider = 2131230949;
    /**
     * gv_game_board_tab_home is set to 2131230952. group_divider at 2131230949 and hide_all_view
     * at 2131230953 bracket it, leaving 2131230950 and 2131230951 unheld here.
     */
    public static final int gv_game_board_tab_home;
    public static final int hide_all_view = 2131230953;
    public static final int home = 2131230955;
    public static final int home_permission_dialog_msg = 2131230957;
    public static final int home_permission_dialog_post_btn = 2131230958;
    public static final int home_permission_dialog_title = 2131230959;
    public static final int horizontal = 2131230960;
    public static final int icon = 2131230961;
    public static final int icon_frame = 2131230962;
    public static final int icon_group = 2131230963;
    public static final int icon_only = 2131230964;
    public static final int image = 2131230966;
    public static final int imgCrossHair = 2131230968;
    public static final int info = 2131230970;
    public static final int inline = 2131230971;
    public static final int invisible = 2131230972;
    public static final int italic = 2131230973;
    public static final int item_touch_helper_previous_elevation = 2131230974;
    public static final int iv_close = 2131230976;
    /**
     * The three iv_function_card_ fields take 2131230978, 2131230979 and 2131230980 in the static
     * block, between iv_close at 2131230976 and iv_image at 2131230982.
     */
    public static final int iv_function_card_icon;
    public static final int iv_function_card_switch;
    public static final int iv_function_card_text;
    public static final int iv_image = 2131230982;
    public static final int iv_population = 2131230983;
    public static final int iv_resource = 2131230984;
    /**
     * iv_vip_icon is assigned 2131230988; iv_resource above holds 2131230984 and jz_fullscreen_id
     * below holds 2131230989.
     */
    public static final int iv_vip_icon;
    public static final int jz_fullscreen_id = 2131230989;
    public static final int jz_tiny_id = 2131230990;
    public static final int labeled = 2131230991;
    public static final int large = 2131230992;
    public static final int largeLabel = 2131230993;
    public static final int larger_view = 2131230994;
    public static final int layout_bottom = 2131230995;
    public static final int layout_resource_zoom_tip = 2131230996;
    public static final int layout_top = 2131230997;
    public static final int left = 2131230998;
    public static final int light = 2131230999;
    public static final int line1 = 2131231000;
    public static final int line3 = 2131231001;
    public static final int listMode = 2131231002;
    public static final int list_item = 2131231003;
    public static final int list_parent_view = 2131231004;
    public static final int ll_all = 2131231005;
    /**
     * Both ll_ fields here are blank and take 2131231007 and 2131231008, between ll_all at
     * 2131231005 and loading at 2131231010.
     */
    public static final int ll_game_board_tab_home_in_game_tip;
    public static final int ll_game_board_tab_others_close;
    public static final int loading = 2131231010;
    /**
     * loading_game_guide_lottie_view receives 2131231011, right before lottie_guide_view_1 at
     * 2131231012.
     */
    public static final int loading_game_guide_lottie_view;
    /**
     * The lottie_guide_view_ names ending in 1 to 5, additional and useage hold 2131231012 through
     * 2131231018 in that order, because digits sort before letters.
     */
    public static final int lottie_guide_view_1 = 2131231012;
    public static final int lottie_guide_view_2 = 2131231013;
    public static final int lottie_guide_view_3 = 2131231014;
    public static final int lottie_guide_view_4 = 2131231015;
    public static final int lottie_guide_view_5 = 2131231016;
    public static final int lottie_guide_view_additional = 2131231017;
    public static final int lottie_guide_view_useage = 2131231018;
    public static final int lottie_layer_name = 2131231019;
    public static final int lottie_old_guide_view_useage = 2131231020;
    public static final int lv_main_permission_first_guide_view = 2131231021;
    public static final int lv_main_permission_second_guide_view = 2131231022;
    public static final int lv_main_permission_three_guide_view = 2131231023;
    public static final int maker_image_view = 2131231025;
    public static final int masked = 2131231026;
    public static final int media_actions = 2131231027;
    public static final int message = 2131231028;
    public static final int messenger_send_button = 2131231029;
    public static final int mini = 2131231031;
    public static final int minimap_hud_icon = 2131231032;
    public static final int mtrl_card_checked_layer_id = 2131231033;
    public static final int mtrl_child_content_container = 2131231034;
    public static final int mtrl_internal_children_alpha_tag = 2131231035;
    public static final int multiply = 2131231036;
    public static final int navigation_header_container = 2131231037;
    public static final int never_display = 2131231040;
    public static final int none = 2131231042;
    public static final int normal = 2131231043;
    public static final int notification_background = 2131231044;
    public static final int notification_main_column = 2131231045;
    public static final int notification_main_column_container = 2131231046;
    public static final int off = 2131231047;
    public static final int on = 2131231048;
    public static final int onAttachStateChangeListener = 2131231049;
    public static final int onDateChanged = 2131231050;
    public static final int open_graph = 2131231051;
    public static final int outline = 2131231052;
    public static final int packed = 2131231053;
    public static final int page = 2131231054;
    public static final int parallax = 2131231055;
    public static final int parent = 2131231056;
    public static final int parentPanel = 2131231057;
    public static final int parent_matrix = 2131231058;
    /**
     * parent_view gets 2131231059 in the static block, between parent_matrix (2131231058) and
     * password_toggle (2131231060).
     */
    public static final int parent_view;
    public static final int password_toggle = 2131231060;
    public static final int percent = 2131231062;
    public static final int permission_container_layout = 2131231063;
    public static final int permission_guide_float_title = 2131231064;
    public static final int permission_guide_overlay_0 = 2131231065;
    public static final int permission_guide_overlay_1 = 2131231066;
    public static final int permission_guide_overlay_2 = 2131231067;
    public static final int permission_guide_overlay_2_layout = 2131231068;
    public static final int permission_guide_overlay_hand = 2131231069;
    public static final int permission_guide_overlay_location = 2131231070;
    public static final int permission_guide_overlay_scrollview = 2131231071;
    public static final int permission_guide_overlay_switch = 2131231072;
    public static final int permission_guide_overlay_title = 2131231073;
    public static final int pin = 2131231074;
    /**
     * player and price take 2131231075 and 2131231076, between pin at 2131231074 and progress_bar
     * at 2131231077.
     */
    public static final int player;
    public static final int price;
    public static final int progress_bar = 2131231077;
    public static final int progress_circular = 2131231078;
    public static final int progress_horizontal = 2131231079;
    public static final int radio = 2131231080;
    public static final int recyclerView = 2131231081;
    public static final int recycler_fw_vp = 2131231082;
    public static final int recycler_view = 2131231083;
    public static final int replay_text = 2131231085;
    /**
     * resource_map_guide_lottie_view (2131231086) and resource_map_message (2131231089) are blank
     * and set in the static block. resource_map_icon and resource_map_left between them keep the
     * constant values 2131231087 and 2131231088.
     */
    public static final int resource_map_guide_lottie_view;
    public static final int resource_map_icon = 2131231087;
    public static final int resource_map_left = 2131231088;
    public static final int resource_map_message;
    public static final int restart = 2131231090;
    public static final int retry_btn = 2131231091;
    public static final int retry_layout = 2131231092;
    public static final int reverse = 2131231093;
    public static final int right = 2131231094;
    public static final int right_icon = 2131231095;
    public static final int right_side = 2131231096;
    public static final int rl_bg = 2131231097;
    /**
     * rl_function_card (2131231100) and rl_subscribe (2131231102) are filled in by the static
     * block, with rl_permission_explain_img at the constant 2131231101 between them.
     */
    public static final int rl_function_card;
    public static final int rl_permission_explain_img = 2131231101;
    public static final int rl_subscribe;
    public static final int rl_tab = 2131231103;
    public static final int rounded = 2131231104;
    public static final int ry_flow_capture_guide = 2131231106;
    public static final int ry_guide_1 = 2131231107;
    public static final int ry_guide_3 = 2131231108;
    public static final int ry_main_permission_first_guide = 2131231109;
    public static final int ry_main_permission_second_guide = 2131231110;
    public static final int ry_main_permission_three_guide = 2131231111;
    /**
     * The ry_permission_lottie_ names hold the unbroken run 2131231112 through 2131231127, ordered
     * by character code. So guide_style_useage (2131231124) comes before guide_useage
     * (2131231125), and the old_ names come last.
     */
    public static final int ry_permission_lottie_guide_1 = 2131231112;
    public static final int ry_permission_lottie_guide_2 = 2131231113;
    public static final int ry_permission_lottie_guide_3 = 2131231114;
    public static final int ry_permission_lottie_guide_4 = 2131231115;
    public static final int ry_permission_lottie_guide_5 = 2131231116;
    public static final int ry_permission_lottie_guide_additional = 2131231117;
    public static final int ry_permission_lottie_guide_style_1 = 2131231118;
    public static final int ry_permission_lottie_guide_style_2 = 2131231119;
    public static final int ry_permission_lottie_guide_style_3 = 2131231120;
    public static final int ry_permission_lottie_guide_style_4 = 2131231121;
    public static final int ry_permission_lottie_guide_style_5 = 2131231122;
    public static final int ry_permission_lottie_guide_style_additional = 2131231123;
    public static final int ry_permission_lottie_guide_style_useage = 2131231124;
    public static final int ry_permission_lottie_guide_useage = 2131231125;
    public static final int ry_permission_lottie_old_guide_style_useage = 2131231126;
    public static final int ry_permission_lottie_old_guide_useage = 2131231127;
    public static final int save_image_matrix = 2131231128;
    public static final int save_non_transition_alpha = 2131231129;
    public static final int save_scale_type = 2131231130;
    /**
     * save_view receives 2131231131, between save_scale_type (2131231130) and scale (2131231132).
     */
    public static final int save_view;
    public static final int scale = 2131231132;
    public static final int screen = 2131231133;
    /**
     * screen holds 2131231133 and scrollIndicatorDown holds 2131231135, so 2131231134 has no field
     * here. scrollIndicatorDown, scrollIndicatorUp and scrollView precede scrollable because
     * uppercase letters sort before lowercase a.
     */
    public static final int scrollIndicatorDown = 2131231135;
    public static final int scrollIndicatorUp = 2131231136;
    public static final int scrollView = 2131231137;
    public static final int scrollable = 2131231138;
    public static final int search_badge = 2131231139;
    public static final int search_bar = 2131231140;
    public static final int search_button = 2131231141;
    public static final int search_close_btn = 2131231142;
    public static final int search_edit_frame = 2131231143;
    public static final int search_go_btn = 2131231144;
    public static final int search_mag_icon = 2131231145;
    public static final int search_plate = 2131231146;
    public static final int search_src_text = 2131231147;
    public static final int search_voice_btn = 2131231148;
    public static final int second_title_view = 2131231149;
    public static final int seekbar = 2131231150;
    public static final int seekbar_value = 2131231151;
    public static final int select_dialog_listview = 2131231152;
    public static final int selected = 2131231153;
    /**
     * share_view is set to 2131231154, just before shortcut at 2131231155.
     */
    public static final int share_view;
    public static final int shortcut = 2131231155;
    /**
     * sizeSeekBar (2131231159) precedes size_left_value (2131231160) because uppercase S, code 83,
     * sorts before the underscore, code 95. shortcut at 2131231155 leaves 2131231156 to 2131231158
     * unheld here.
     */
    public static final int sizeSeekBar;
    public static final int size_left_value = 2131231160;
    public static final int size_right_value = 2131231161;
    /**
     * size_value gets 2131231162 and the next field, slide, is 2131231168, so 2131231163 to
     * 2131231167 belong to no field in this class.
     */
    public static final int size_value;
    public static final int slide = 2131231168;
    public static final int small = 2131231169;
    public static final int smallLabel = 2131231170;
    public static final int snackbar_action = 2131231171;
    public static final int snackbar_text = 2131231172;
    public static final int spacer = 2131231175;
    public static final int spinner = 2131231176;
    public static final int splash_guide_layout = 2131231177;
    public static final int splash_guide_view = 2131231178;
    public static final int split_action_bar = 2131231179;
    public static final int spread = 2131231180;
    public static final int spread_inside = 2131231181;
    public static final int src_atop = 2131231182;
    public static final int src_in = 2131231183;
    public static final int src_over = 2131231184;
    public static final int standard = 2131231185;
    public static final int start = 2131231186;
    /**
     * start_game_guide_lottie_view gets 2131231187, between start (2131231186) and start_layout
     * (2131231188).
     */
    public static final int start_game_guide_lottie_view;
    public static final int start_layout = 2131231188;
    public static final int status_bar_latest_event_content = 2131231189;
    public static final int stretch = 2131231190;
    public static final int submenuarrow = 2131231191;
    public static final int submit_area = 2131231192;
    public static final int surface_container = 2131231193;
    public static final int switchWidget = 2131231194;
    /**
     * switch_disable, set to 2131231195, follows switchWidget at 2131231194 for the same
     * uppercase-before-underscore reason.
     */
    public static final int switch_disable;
    public static final int tabMode = 2131231196;
    /**
     * The eight tag_ fields hold 2131231197 through 2131231204 without a break.
     */
    public static final int tag_accessibility_actions = 2131231197;
    public static final int tag_accessibility_clickable_spans = 2131231198;
    public static final int tag_accessibility_heading = 2131231199;
    public static final int tag_accessibility_pane_title = 2131231200;
    public static final int tag_screen_reader_focusable = 2131231201;
    public static final int tag_transition_group = 2131231202;
    public static final int tag_unhandled_key_event_manager = 2131231203;
    public static final int tag_unhandled_key_listeners = 2131231204;
    public static final int text = 2131231205;
    public static final int text2 = 2131231206;
    public static final int textSpacerNoButtons = 2131231207;
    public static final int textSpacerNoTitle = 2131231208;
    /**
     * textSpacerNoTitle is 2131231208 and textWatcher is 2131231210, so 2131231209 matches no
     * field here.
     */
    public static final int textWatcher = 2131231210;
    public static final int text_input_end_icon = 2131231211;
    public static final int text_input_start_icon = 2131231212;
    public static final int textinput_counter = 2131231213;
    public static final int textinput_error = 2131231214;
    public static final int textinput_helper_text = 2131231215;
    public static final int thumb = 2131231216;
    public static final int time = 2131231217;
    public static final int title = 2131231218;
    public static final int titleDividerNoCustom = 2131231219;
    public static final int title_template = 2131231220;
    public static final int title_text = 2131231221;
    public static final int title_view = 2131231222;
    public static final int toolbar = 2131231223;
    public static final int top = 2131231224;
    public static final int topPanel = 2131231225;
    public static final int top_view = 2131231226;
    public static final int total = 2131231227;
    public static final int touch_outside = 2131231228;
    public static final int transition_current_scene = 2131231229;
    public static final int transition_layout_save = 2131231230;
    public static final int transition_position = 2131231231;
    public static final int transition_scene_layoutid_cache = 2131231232;
    public static final int transition_transform = 2131231233;
    public static final int tv_bigmap_zoom_tip = 2131231235;
    public static final int tv_brightness = 2131231236;
    public static final int tv_current = 2131231237;
    public static final int tv_desc = 2131231238;
    public static final int tv_duration = 2131231240;
    /**
     * tv_fw_vp_save and the two tv_game_board_tab_home_ tip fields get 2131231242, 2131231243 and
     * 2131231244 in the static block. tv_duration holds 2131231240, leaving 2131231241 unheld
     * here.
     */
    public static final int tv_fw_vp_save;
    public static final int tv_game_board_tab_home_in_game_tip;
    public static final int tv_game_board_tab_home_tip;
    public static final int tv_guide_comment_1 = 2131231245;
    public static final int tv_guide_comment_3 = 2131231246;
    public static final int tv_guide_title_3 = 2131231247;
    public static final int tv_rate_describe = 2131231252;
    public static final int tv_rate_title = 2131231253;
    /**
     * tv_subscribe_btn and tv_subscribe_tip take 2131231255 and 2131231256. tv_rate_title at
     * 2131231253 and tv_tips at 2131231258 leave 2131231254 and 2131231257 without fields here.
     */
    public static final int tv_subscribe_btn;
    public static final int tv_subscribe_tip;
    public static final int tv_tips = 2131231258;
    public static final int tv_title = 2131231259;
    public static final int tv_tool_bar_title = 2131231260;
    public static final int tv_volume = 2131231261;
    public static final int unchecked = 2131231262;
    public static final int uniform = 2131231263;
    public static final int unknown = 2131231264;
    public static final int unlabeled = 2131231265;
    public static final int up = 2131231266;
    public static final int usage_view = 2131231267;
    public static final int vertical = 2131231269;
    public static final int video_bg = 2131231270;
    public static final int video_current_time = 2131231271;
    public static final int video_item = 2131231272;
    /**
     * video_player receives 2131231273, between video_item (2131231272) and
     * video_preview_container_controls (2131231274).
     */
    public static final int video_player;
    public static final int video_preview_container_controls = 2131231274;
    public static final int video_preview_container_video_preview = 2131231275;
    public static final int video_quality_wrapper_area = 2131231276;
    /**
     * video_view is set to 2131231277, right before view_bottom at 2131231278.
     */
    public static final int video_view;
    public static final int view_bottom = 2131231278;
    /**
     * view_cross_hair takes 2131231279, between view_bottom (2131231278) and view_discord
     * (2131231280).
     */
    public static final int view_cross_hair;
    public static final int view_discord = 2131231280;
    public static final int view_facebook = 2131231281;
    /**
     * From view_flow_floating_btn at 2131231282 to view_resource_map at 2131231290 the numbers are
     * unbroken. Of these, view_flow_floating_fl (2131231283), view_game_board_tab_home_top
     * (2131231287) and view_offset_helper (2131231289) are constants, while the six others are
     * blank and set in the static block.
     */
    public static final int view_flow_floating_btn;
    public static final int view_flow_floating_fl = 2131231283;
    public static final int view_flow_floating_red_dot;
    public static final int view_game_board_close;
    public static final int view_game_board_tab_home_middle;
    public static final int view_game_board_tab_home_top = 2131231287;
    public static final int view_minimap_hud;
    public static final int view_offset_helper = 2131231289;
    public static final int view_resource_map;
    public static final int view_top = 2131231291;
    public static final int view_twitter = 2131231292;
    public static final int view_whatsapp = 2131231293;
    public static final int visible = 2131231294;
    public static final int volume_image_tip = 2131231295;
    public static final int volume_progressbar = 2131231296;
    public static final int wide = 2131231297;
    public static final int wrap = 2131231299;
    /**
     * wrap_content holds 2131231300, the largest value in the class. wide is 2131231297 and wrap
     * is 2131231299, so 2131231298 has no field here.
     */
    public static final int wrap_content = 2131231300;

    /**
     * The constructor does no work and every field is static, so an instance holds no state of its
     * own.
     */
    public R$id() {
    }

    // Assigned at class initialization so these ids are not inlined as compile-time constants.
    static {
        // Java requires each blank static final above to be definitely assigned exactly once
        // during class initialization, so deleting a line here or assigning a field twice is a
        // compile error. These assignments all run when R$id is first initialized, before any
        // blank field can be read from outside the class.
        bg_view = 2131230798;
        bug_vip = 2131230813;
        close = 2131230833;
        close_view = 2131230834;
        colorPickerView = 2131230837;
        crosshair_parent_view = 2131230856;
        crosshair_select_default = 2131230857;
        crosshair_skin_radio_btn1 = 2131230858;
        crosshair_skin_radio_btn10 = 2131230859;
        crosshair_skin_radio_btn10_bg = 2131230860;
        crosshair_skin_radio_btn11 = 2131230861;
        crosshair_skin_radio_btn11_bg = 2131230862;
        crosshair_skin_radio_btn1_bg = 2131230863;
        crosshair_skin_radio_btn2 = 2131230864;
        crosshair_skin_radio_btn2_bg = 2131230865;
        crosshair_skin_radio_btn3 = 2131230866;
        crosshair_skin_radio_btn3_bg = 2131230867;
        crosshair_skin_radio_btn4 = 2131230868;
        crosshair_skin_radio_btn4_bg = 2131230869;
        crosshair_skin_radio_btn5 = 2131230870;
        crosshair_skin_radio_btn5_bg = 2131230871;
        crosshair_skin_radio_btn6 = 2131230872;
        crosshair_skin_radio_btn6_bg = 2131230873;
        crosshair_skin_radio_btn7 = 2131230874;
        crosshair_skin_radio_btn7_bg = 2131230875;
        crosshair_skin_radio_btn8 = 2131230876;
        crosshair_skin_radio_btn8_bg = 2131230877;
        crosshair_skin_radio_btn9 = 2131230878;
        crosshair_skin_radio_btn9_bg = 2131230879;
        // The 76 assignments are listed in declaration order, so their values rise from 2131230798
        // for bg_view to 2131231290 for view_resource_map. A new blank field needs both a
        // declaration above and a line here.
        free_time = 2131230928;
        fw_vp_tv_title = 2131230933;
        game_board_crosshair_switch = 2131230934;
        game_board_minimap_hud_switch = 2131230936;
        game_board_resource_map_switch = 2131230937;
        game_board_tab_home = 2131230938;
        game_board_tab_home_logo = 2131230939;
        game_board_tab_home_title = 2131230940;
        game_board_tab_others = 2131230941;
        game_board_tab_others_close = 2131230942;
        game_board_tab_others_title = 2131230943;
        game_board_view = 2131230944;
        gv_game_board_tab_home = 2131230952;
        iv_function_card_icon = 2131230978;
        iv_function_card_switch = 2131230979;
        iv_function_card_text = 2131230980;
        iv_vip_icon = 2131230988;
        ll_game_board_tab_home_in_game_tip = 2131231007;
        ll_game_board_tab_others_close = 2131231008;
        loading_game_guide_lottie_view = 2131231011;
        parent_view = 2131231059;
        player = 2131231075;
        price = 2131231076;
        resource_map_guide_lottie_view = 2131231086;
        resource_map_message = 2131231089;
        rl_function_card = 2131231100;
        rl_subscribe = 2131231102;
        save_view = 2131231131;
        share_view = 2131231154;
        sizeSeekBar = 2131231159;
        size_value = 2131231162;
        start_game_guide_lottie_view = 2131231187;
        switch_disable = 2131231195;
        tv_fw_vp_save = 2131231242;
        tv_game_board_tab_home_in_game_tip = 2131231243;
        tv_game_board_tab_home_tip = 2131231244;
        tv_subscribe_btn = 2131231255;
        tv_subscribe_tip = 2131231256;
        video_player = 2131231273;
        video_view = 2131231277;
        view_cross_hair = 2131231279;
        view_flow_floating_btn = 2131231282;
        view_flow_floating_red_dot = 2131231284;
        view_game_board_close = 2131231285;
        view_game_board_tab_home_middle = 2131231286;
        view_minimap_hud = 2131231288;
        // view_resource_map is the last assignment, and its value sits one below view_top's
        // constant 2131231291 in the declarations.
        view_resource_map = 2131231290;
    }
}
