/*
 * Maps drawable resource names to fixed int identifiers, so code can name a drawable through a
 * Java constant instead of a string. Every field is a public static final int set from a literal,
 * which makes it a compile-time constant. The Java compiler copies such a constant into each class
 * that reads it rather than reading this class at run time. All values share the upper half 0x7f07
 * and rise strictly in the same order as the alphabetically listed names, so no two names share an
 * identifier. There is no mutable state and no method, so there is no call order to keep.
 */
package pubg.assistant.libreport;

/**
 * Declared final, so it cannot be subclassed. With only static fields, any instance of it would
 * carry no data, and every read goes through the class name, for example R$drawable.logo.
 */
public final class R$drawable {
    /**
     * First and smallest value in the table. 0x7f070006 is 0x7f070000 plus 6, which is 2131165184
     * + 6 = 2131165190 in decimal. That is the form an identifier takes when an int is printed
     * without hex formatting.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    /**
     * Each name here is paired with an _anim variant one value higher, 0x7f070009 and 0x7f07000a.
     * The two are separate identifiers, so passing one where the other is expected compiles
     * without error.
     */
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    /**
     * The _000 and _015 suffixes are part of the names as they stand, not indices into an array.
     * The values are plain ints that follow the alphabetical ordering of the full names.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    /**
     * The numeric suffixes sort as text, so _00001 comes before _00012 and takes the lower value,
     * 0x7f070013 against 0x7f070014.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_search_api_material = 0x7f070026;
    public static final int abc_ic_star_black_16dp = 0x7f070027;
    public static final int abc_ic_star_black_36dp = 0x7f070028;
    public static final int abc_ic_star_black_48dp = 0x7f070029;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
    public static final int abc_ic_voice_search_api_material = 0x7f07002d;
    public static final int abc_item_background_holo_dark = 0x7f07002e;
    public static final int abc_item_background_holo_light = 0x7f07002f;
    public static final int abc_list_divider_material = 0x7f070030;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
    public static final int abc_list_focused_holo = 0x7f070032;
    public static final int abc_list_longpressed_holo = 0x7f070033;
    public static final int abc_list_pressed_holo_dark = 0x7f070034;
    public static final int abc_list_pressed_holo_light = 0x7f070035;
    /**
     * Names in this block come in _dark and _light pairs whose values differ by one. The pairing
     * exists only in the names, so no rule here stops code from mixing a dark entry with a light
     * one.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
    public static final int abc_list_selector_holo_dark = 0x7f07003a;
    public static final int abc_list_selector_holo_light = 0x7f07003b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
    public static final int abc_ratingbar_indicator_material = 0x7f07003e;
    public static final int abc_ratingbar_material = 0x7f07003f;
    public static final int abc_ratingbar_small_material = 0x7f070040;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
    public static final int abc_seekbar_thumb_material = 0x7f070046;
    public static final int abc_seekbar_tick_mark_material = 0x7f070047;
    public static final int abc_seekbar_track_material = 0x7f070048;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;
    public static final int abc_spinner_textfield_background_material = 0x7f07004a;
    public static final int abc_switch_thumb_material = 0x7f07004b;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;
    public static final int abc_tab_indicator_material = 0x7f07004d;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
    public static final int abc_text_cursor_material = 0x7f07004f;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
    public static final int abc_textfield_search_material = 0x7f07005a;
    /**
     * Like every entry, this is a constant expression. It can appear as a case label in a switch
     * on a drawable identifier, which a non-final field could not.
     */
    public static final int abc_vector_test = 0x7f07005b;
    public static final int avd_hide_password = 0x7f07005c;
    public static final int avd_show_password = 0x7f07005d;
    /**
     * The next seven entries, from 0x7f07005e to 0x7f070064, run without gaps and use the bg_
     * prefix. The _normal and _pressed names sit next to each other only because of alphabetical
     * order.
     */
    public static final int bg_button_try = 0x7f07005e;
    public static final int bg_button_try_no = 0x7f07005f;
    public static final int bg_grantnow_normal = 0x7f070060;
    public static final int bg_grantnow_pressed = 0x7f070061;
    public static final int bg_start_up = 0x7f070062;
    public static final int bg_startgame_normal = 0x7f070063;
    public static final int bg_startgame_pressed = 0x7f070064;
    /**
     * The values jump here from 0x7f070064 to 0x7f070074. No field in this class maps to
     * 0x7f070065 through 0x7f070073, so an int in that range compares equal to none of these
     * constants.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070074;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070075;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070076;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070077;
    public static final int btn_radio_off_mtrl = 0x7f070078;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070079;
    public static final int btn_radio_on_mtrl = 0x7f07007a;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07007b;
    /**
     * Entries prefixed com_facebook run from 0x7f070084 to 0x7f07009f without gaps. Their order
     * still follows the alphabetical order of the full names, not any grouping by kind.
     */
    public static final int com_facebook_auth_dialog_background = 0x7f070084;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f070085;
    public static final int com_facebook_auth_dialog_header_background = 0x7f070086;
    public static final int com_facebook_button_background = 0x7f070087;
    public static final int com_facebook_button_icon = 0x7f070088;
    public static final int com_facebook_button_icon_blue = 0x7f070089;
    public static final int com_facebook_button_icon_white = 0x7f07008a;
    public static final int com_facebook_button_like_background = 0x7f07008b;
    public static final int com_facebook_button_like_icon_selected = 0x7f07008c;
    public static final int com_facebook_button_login_background = 0x7f07008d;
    public static final int com_facebook_button_login_logo = 0x7f07008e;
    public static final int com_facebook_button_login_silver_background = 0x7f07008f;
    public static final int com_facebook_button_send_background = 0x7f070090;
    public static final int com_facebook_button_send_icon_blue = 0x7f070091;
    public static final int com_facebook_button_send_icon_white = 0x7f070092;
    public static final int com_facebook_close = 0x7f070093;
    public static final int com_facebook_favicon_blue = 0x7f070094;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f070095;
    public static final int com_facebook_profile_picture_blank_square = 0x7f070096;
    public static final int com_facebook_send_button_icon = 0x7f070097;
    public static final int com_facebook_tooltip_black_background = 0x7f070098;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f070099;
    public static final int com_facebook_tooltip_black_topnub = 0x7f07009a;
    public static final int com_facebook_tooltip_black_xout = 0x7f07009b;
    public static final int com_facebook_tooltip_blue_background = 0x7f07009c;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f07009d;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f07009e;
    public static final int com_facebook_tooltip_blue_xout = 0x7f07009f;
    /**
     * Another gap: 0x7f0700a0 and 0x7f0700a1 have no field here. The common_ entries then run
     * through 0x7f0700b4.
     */
    public static final int common_full_open_on_phone = 0x7f0700a2;
    public static final int common_google_signin_btn_icon_dark = 0x7f0700a3;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0700a4;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0700a5;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0700a6;
    public static final int common_google_signin_btn_icon_disabled = 0x7f0700a7;
    public static final int common_google_signin_btn_icon_light = 0x7f0700a8;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0700a9;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0700aa;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0700ab;
    public static final int common_google_signin_btn_text_dark = 0x7f0700ac;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0700ad;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0700ae;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0700af;
    public static final int common_google_signin_btn_text_disabled = 0x7f0700b0;
    public static final int common_google_signin_btn_text_light = 0x7f0700b1;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0700b2;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0700b3;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700b4;
    /**
     * Because these values are copied into callers at compile time, a class compiled against an
     * older copy of this table keeps the older number. Changing a value here is only consistent
     * once every class that reads it has been compiled again.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0700b9;
    public static final int design_fab_background = 0x7f0700ba;
    public static final int design_ic_visibility = 0x7f0700bb;
    public static final int design_ic_visibility_off = 0x7f0700bc;
    public static final int design_password_eye = 0x7f0700bd;
    public static final int design_snackbar_background = 0x7f0700be;
    public static final int dialog_bg = 0x7f0700bf;
    /**
     * The gap before this entry is the widest so far, from 0x7f0700c0 to 0x7f0700ec. A lookup
     * keyed on these constants can only hit the values listed, not every number in the 0x7f07
     * range.
     */
    public static final int googleg_disabled_color_18 = 0x7f0700ed;
    public static final int googleg_standard_color_18 = 0x7f0700ee;
    /**
     * Paired with no_game_btn further down at 0x7f070171. The two names sort far apart
     * alphabetically, so their values are not adjacent even though the names mirror each other.
     */
    public static final int has_game_btn = 0x7f0700f1;
    public static final int ic_arrow_down_24dp = 0x7f0700f3;
    public static final int ic_mtrl_checked_circle = 0x7f07010b;
    public static final int ic_mtrl_chip_checked_black = 0x7f07010c;
    public static final int ic_mtrl_chip_checked_circle = 0x7f07010d;
    public static final int ic_mtrl_chip_close_circle = 0x7f07010e;
    public static final int ic_navigation_back = 0x7f07010f;
    public static final int install_btn = 0x7f07012b;
    /**
     * A single-word name still follows the shared ordering: it falls between install_btn at
     * 0x7f07012b and the messenger_ entries that start at 0x7f07015e.
     */
    public static final int logo = 0x7f07015d;
    public static final int messenger_bubble_large_blue = 0x7f07015e;
    public static final int messenger_bubble_large_white = 0x7f07015f;
    public static final int messenger_bubble_small_blue = 0x7f070160;
    public static final int messenger_bubble_small_white = 0x7f070161;
    public static final int messenger_button_blue_bg_round = 0x7f070162;
    public static final int messenger_button_blue_bg_selector = 0x7f070163;
    public static final int messenger_button_send_round_shadow = 0x7f070164;
    public static final int messenger_button_white_bg_round = 0x7f070165;
    public static final int messenger_button_white_bg_selector = 0x7f070166;
    public static final int mtrl_clear_text_button = 0x7f070168;
    public static final int mtrl_popupmenu_background = 0x7f070169;
    public static final int mtrl_popupmenu_background_dark = 0x7f07016a;
    public static final int mtrl_tabs_default_indicator = 0x7f07016b;
    /**
     * From here to notify_panel_notification_icon_bg at 0x7f07017d, the values run without gaps
     * from 0x7f07016e, one per name.
     */
    public static final int navigation_empty_icon = 0x7f07016e;
    public static final int nf_close = 0x7f07016f;
    public static final int nf_icon = 0x7f070170;
    public static final int no_game_btn = 0x7f070171;
    public static final int notification_action_background = 0x7f070172;
    public static final int notification_bg = 0x7f070173;
    public static final int notification_bg_low = 0x7f070174;
    public static final int notification_bg_low_normal = 0x7f070175;
    public static final int notification_bg_low_pressed = 0x7f070176;
    public static final int notification_bg_normal = 0x7f070177;
    public static final int notification_bg_normal_pressed = 0x7f070178;
    public static final int notification_icon_background = 0x7f070179;
    public static final int notification_template_icon_bg = 0x7f07017a;
    public static final int notification_template_icon_low_bg = 0x7f07017b;
    public static final int notification_tile_bg = 0x7f07017c;
    public static final int notify_panel_notification_icon_bg = 0x7f07017d;
    public static final int preference_list_divider_material = 0x7f070186;
    /**
     * The ripple_ names share their suffixes with the bg_grantnow_ and bg_startgame_ entries. Each
     * is still its own identifier, with a value unrelated to those entries.
     */
    public static final int ripple_grantnow = 0x7f0701a0;
    public static final int ripple_startgame = 0x7f0701a1;
    public static final int ripple_stroke_button = 0x7f0701a2;
    /**
     * The name is used as it stands. Its value, 0x7f0701a7, places it between ripple_stroke_button
     * and startup_image_view_bg in the shared ordering.
     */
    public static final int sdf = 0x7f0701a7;
    public static final int startup_image_view_bg = 0x7f0701b4;
    public static final int tip_icon = 0x7f0701ba;
    public static final int tooltip_frame_dark = 0x7f0701bd;
    /**
     * Last and largest value in the table. Every identifier in this class lies between 0x7f070006
     * and 0x7f0701be, and all of them fall in the positive int range.
     */
    public static final int tooltip_frame_light = 0x7f0701be;
}
