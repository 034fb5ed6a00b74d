/*
 * Maps each string resource name to the int ID that Android's Resources uses to look up its text.
 * The class holds only public static final int constants, with no methods and no mutable state.
 * Callers read a field and pass it to Context.getString, Resources.getText or a view setter that
 * takes a resource ID. That call then returns the text for the current locale and configuration.
 */
package pubg.assistant.game.libs.floatview;

/**
 * Declared final and holding only static fields, so it is not subclassed and keeps no per-instance
 * state. Each field is a compile-time constant, so javac copies the number into every class that
 * reads it instead of loading it from here at runtime. A value changed in this class therefore
 * reaches only callers that are recompiled against it.
 */
public final class R$string {
    /**
     * Values rise by one with each name in alphabetical order, starting at 2131623936 here. For
     * example, abc_action_bar_up_description on the next line is 2131623936 + 1 = 2131623937. Each
     * value must match the entry for the same name in the app's packaged resource table. Otherwise
     * a lookup returns a different string or throws Resources.NotFoundException.
     */
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_up_description = 2131623937;
    public static final int abc_action_menu_overflow_description = 2131623938;
    public static final int abc_action_mode_done = 2131623939;
    public static final int abc_activity_chooser_view_see_all = 2131623940;
    public static final int abc_activitychooserview_choose_application = 2131623941;
    public static final int abc_capital_off = 2131623942;
    public static final int abc_capital_on = 2131623943;
    public static final int abc_menu_alt_shortcut_label = 2131623944;
    public static final int abc_menu_ctrl_shortcut_label = 2131623945;
    public static final int abc_menu_delete_shortcut_label = 2131623946;
    public static final int abc_menu_enter_shortcut_label = 2131623947;
    public static final int abc_menu_function_shortcut_label = 2131623948;
    public static final int abc_menu_meta_shortcut_label = 2131623949;
    public static final int abc_menu_shift_shortcut_label = 2131623950;
    public static final int abc_menu_space_shortcut_label = 2131623951;
    public static final int abc_menu_sym_shortcut_label = 2131623952;
    public static final int abc_prepend_shortcut_label = 2131623953;
    public static final int abc_search_hint = 2131623954;
    public static final int abc_searchview_description_clear = 2131623955;
    public static final int abc_searchview_description_query = 2131623956;
    public static final int abc_searchview_description_search = 2131623957;
    public static final int abc_searchview_description_submit = 2131623958;
    public static final int abc_searchview_description_voice = 2131623959;
    public static final int abc_shareactionprovider_share_with = 2131623960;
    public static final int abc_shareactionprovider_share_with_application = 2131623961;
    public static final int abc_toolbar_collapse_description = 2131623962;
    /**
     * Unprefixed names such as accessibility_desc and app_name sort into the same single run as
     * the prefixed ones. The order is by the full name character by character, not by group. So
     * accessibility_desc follows abc_toolbar_collapse_description because 'c' comes after 'b' in
     * the second character.
     */
    public static final int accessibility_desc = 2131623963;
    public static final int accessibility_helper_desc = 2131623964;
    public static final int accessibility_tip = 2131623965;
    /**
     * Sorting compares '_' (0x5F) against letters, so app_name and app_not_install come before
     * appbar_scrolling_view_behavior. That is because '_' sorts ahead of 'b'. Their IDs follow the
     * same order: 2131623966, 2131623967, then 2131623969.
     */
    public static final int app_name = 2131623966;
    public static final int app_not_install = 2131623967;
    /**
     * The sequence steps by two here: app_not_install is 2131623967 and this entry is 2131623969,
     * so no constant in this class holds 2131623968. Code must not derive an ID by adding an
     * offset to a neighbouring constant, because the step is not always one.
     */
    public static final int appbar_scrolling_view_behavior = 2131623969;
    public static final int auto_recorder_preview_count_down_title = 2131623970;
    public static final int average_apm = 2131623971;
    /**
     * Another gap: average_apm is 2131623971 and this entry is 2131623973, so 2131623972 is
     * unnamed in this class.
     */
    public static final int bottom_sheet_behavior = 2131623973;
    public static final int card_name_crosshair = 2131623974;
    public static final int card_name_mimimap_hud = 2131623975;
    public static final int card_name_resource_map = 2131623976;
    public static final int character_counter_content_description = 2131623977;
    public static final int character_counter_overflowed_content_description = 2131623978;
    public static final int character_counter_pattern = 2131623979;
    public static final int chip_text = 2131623980;
    public static final int clear_text_end_icon_content_description = 2131623981;
    public static final int click_to_restart = 2131623982;
    /**
     * Callers refer to these constants by name, so the field name is the contract. Renaming a
     * field breaks every reference to it at compile time. Changing only its value breaks nothing
     * at compile time and shows up only as wrong text, or a NotFoundException, at runtime.
     */
    public static final int com_facebook_device_auth_instructions = 2131623983;
    public static final int com_facebook_image_download_unknown_error = 2131623984;
    public static final int com_facebook_internet_permission_error_message = 2131623985;
    public static final int com_facebook_internet_permission_error_title = 2131623986;
    public static final int com_facebook_like_button_liked = 2131623987;
    public static final int com_facebook_like_button_not_liked = 2131623988;
    public static final int com_facebook_loading = 2131623989;
    public static final int com_facebook_loginview_cancel_action = 2131623990;
    public static final int com_facebook_loginview_log_in_button = 2131623991;
    public static final int com_facebook_loginview_log_in_button_continue = 2131623992;
    public static final int com_facebook_loginview_log_in_button_long = 2131623993;
    public static final int com_facebook_loginview_log_out_action = 2131623994;
    public static final int com_facebook_loginview_log_out_button = 2131623995;
    public static final int com_facebook_loginview_logged_in_as = 2131623996;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131623997;
    public static final int com_facebook_send_button_text = 2131623998;
    public static final int com_facebook_share_button_text = 2131623999;
    public static final int com_facebook_smart_device_instructions = 2131624000;
    public static final int com_facebook_smart_device_instructions_or = 2131624001;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131624002;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131624003;
    public static final int com_facebook_smart_login_confirmation_title = 2131624004;
    public static final int com_facebook_tooltip_default = 2131624005;
    public static final int common_google_play_services_enable_button = 2131624006;
    public static final int common_google_play_services_enable_text = 2131624007;
    public static final int common_google_play_services_enable_title = 2131624008;
    public static final int common_google_play_services_install_button = 2131624009;
    public static final int common_google_play_services_install_text = 2131624010;
    public static final int common_google_play_services_install_title = 2131624011;
    public static final int common_google_play_services_notification_channel_name = 2131624012;
    public static final int common_google_play_services_notification_ticker = 2131624013;
    public static final int common_google_play_services_unknown_issue = 2131624014;
    public static final int common_google_play_services_unsupported_text = 2131624015;
    public static final int common_google_play_services_update_button = 2131624016;
    public static final int common_google_play_services_update_text = 2131624017;
    public static final int common_google_play_services_update_title = 2131624018;
    public static final int common_google_play_services_updating_text = 2131624019;
    public static final int common_google_play_services_wear_update_text = 2131624020;
    public static final int common_open_on_phone = 2131624021;
    public static final int common_signin_button_text = 2131624022;
    public static final int common_signin_button_text_long = 2131624023;
    public static final int copy = 2131624024;
    public static final int cost_after_trial_end = 2131624025;
    public static final int crosshair_has_text = 2131624026;
    public static final int crosshair_no_text = 2131624027;
    public static final int expand_button_title = 2131624028;
    public static final int explain_assistant = 2131624029;
    public static final int explain_permission_head = 2131624030;
    public static final int explain_pubg_assistant = 2131624031;
    public static final int fab_transformation_scrim_behavior = 2131624032;
    public static final int fab_transformation_sheet_behavior = 2131624033;
    /**
     * Like every field here, this is the key of a string resource, not the string it names.
     * Passing 2131624034 where the resolved text is expected would use the number itself. Resolve
     * it with getString first to get the stored value.
     */
    public static final int facebook_app_id = 2131624034;
    public static final int fcm_fallback_notification_channel_label = 2131624035;
    public static final int feedback = 2131624036;
    public static final int free_7day_trial = 2131624037;
    public static final int fw_capture_record_text = 2131624038;
    public static final int fw_capture_success = 2131624039;
    public static final int fw_exit_cancel = 2131624040;
    public static final int fw_exit_exit = 2131624041;
    public static final int fw_exit_text = 2131624042;
    public static final int fw_failed_save_video = 2131624043;
    public static final int fw_flare_toast = 2131624044;
    public static final int fw_hide_all = 2131624045;
    public static final int fw_in_game_radio_text = 2131624046;
    public static final int fw_in_game_title = 2131624047;
    public static final int fw_permission_deny_text = 2131624048;
    public static final int fw_population = 2131624049;
    public static final int fw_remind_result = 2131624050;
    public static final int fw_resource = 2131624051;
    public static final int fw_retry = 2131624052;
    public static final int fw_retry_permission = 2131624053;
    public static final int fw_save_album = 2131624054;
    public static final int fw_second_name = 2131624055;
    public static final int fw_setting = 2131624056;
    public static final int fw_setting_activate_description = 2131624057;
    public static final int fw_setting_activate_microphone_d = 2131624058;
    public static final int fw_setting_activate_microphone_p = 2131624059;
    public static final int fw_setting_continue = 2131624060;
    public static final int fw_setting_craft_radio_title = 2131624061;
    public static final int fw_setting_craft_skin_1 = 2131624062;
    public static final int fw_setting_crosshair = 2131624063;
    public static final int fw_setting_crosshair_color = 2131624064;
    public static final int fw_setting_crosshair_size = 2131624065;
    public static final int fw_setting_crosshair_size_big = 2131624066;
    public static final int fw_setting_crosshair_size_medium = 2131624067;
    public static final int fw_setting_crosshair_skin = 2131624068;
    public static final int fw_setting_feedback = 2131624069;
    public static final int fw_setting_highlight = 2131624070;
    public static final int fw_setting_highlight_hint = 2131624071;
    public static final int fw_setting_highlight_hint1 = 2131624072;
    public static final int fw_setting_highlight_hint2 = 2131624073;
    public static final int fw_setting_highlight_hint3 = 2131624074;
    public static final int fw_setting_knock_down_tips_description = 2131624075;
    public static final int fw_setting_knock_down_tips_title = 2131624076;
    public static final int fw_setting_mine_craft = 2131624077;
    public static final int fw_setting_options = 2131624078;
    public static final int fw_setting_pause = 2131624079;
    public static final int fw_setting_pubg_skin_beaty = 2131624080;
    public static final int fw_setting_pubg_skin_beaty_title = 2131624081;
    /**
     * Order is by characters, not by number. So quality_1080 (2131624082) gets a lower ID than
     * quality_480 (2131624083) and quality_720 (2131624084), because '1' sorts before '4' and '7'.
     * Code must not assume a larger ID means a higher quality.
     */
    public static final int fw_setting_quality_1080 = 2131624082;
    public static final int fw_setting_quality_480 = 2131624083;
    public static final int fw_setting_quality_720 = 2131624084;
    public static final int fw_setting_quitGame = 2131624085;
    public static final int fw_setting_radar_description = 2131624086;
    /**
     * Each _d and _p pair is two independent IDs one apart, here 2131624087 and 2131624088.
     * Choosing between them means choosing which constant to pass, because nothing in this class
     * links the two.
     */
    public static final int fw_setting_radar_radio_sound_title_d = 2131624087;
    public static final int fw_setting_radar_radio_sound_title_p = 2131624088;
    public static final int fw_setting_radar_radio_title_d = 2131624089;
    public static final int fw_setting_radar_radio_title_p = 2131624090;
    public static final int fw_setting_radar_sound_description = 2131624091;
    public static final int fw_setting_radar_title = 2131624092;
    /**
     * Upper-case letters sort before '_' because 'S' is 0x53 and '_' is 0x5F. So recordScreen
     * (2131624093) precedes record_quality (2131624094), and record_screen (2131624095) comes
     * after both. The two names differ only in case and separator but are distinct IDs for
     * distinct entries.
     */
    public static final int fw_setting_recordScreen = 2131624093;
    public static final int fw_setting_record_quality = 2131624094;
    public static final int fw_setting_record_screen = 2131624095;
    public static final int fw_setting_record_stop = 2131624096;
    public static final int fw_setting_resource_fornite_description = 2131624097;
    public static final int fw_setting_resource_map = 2131624098;
    public static final int fw_setting_resource_pubg_description = 2131624099;
    public static final int fw_setting_resource_radio_title_d = 2131624100;
    public static final int fw_setting_resource_radio_title_p = 2131624101;
    public static final int fw_setting_screenShot = 2131624102;
    public static final int fw_setting_sense_notification = 2131624103;
    public static final int fw_setting_sound_tips = 2131624104;
    public static final int fw_setting_sound_tips_description = 2131624105;
    public static final int fw_setting_sound_tips_title = 2131624106;
    public static final int fw_setting_stop = 2131624107;
    public static final int fw_share = 2131624108;
    public static final int fw_share_discord = 2131624109;
    public static final int fw_share_facebook = 2131624110;
    public static final int fw_share_second_title = 2131624111;
    public static final int fw_share_title = 2131624112;
    public static final int fw_share_twitter = 2131624113;
    public static final int fw_share_whatsapp = 2131624114;
    public static final int fw_shared_failed = 2131624115;
    public static final int fw_show_all = 2131624116;
    public static final int fw_speed_result = 2131624117;
    public static final int fw_video_has_saved_to_gallery = 2131624118;
    public static final int fw_video_preview = 2131624119;
    public static final int fw_video_save_icon = 2131624120;
    public static final int fw_video_save_to_album = 2131624121;
    public static final int fw_video_storage_not_enough = 2131624122;
    public static final int fw_video_video_preview = 2131624123;
    public static final int game_board_crosshair_switch_off_alert = 2131624124;
    public static final int game_board_crosshair_switch_on_toast = 2131624125;
    public static final int game_board_enable_minimap_hud = 2131624126;
    public static final int game_board_enable_minimap_hud_message = 2131624127;
    public static final int game_board_enable_resource_map = 2131624128;
    public static final int game_board_enable_resource_map_message = 2131624129;
    public static final int game_board_garages_tip = 2131624130;
    public static final int game_board_minimap_hud_switch_off_alert = 2131624131;
    public static final int game_board_minimap_hud_switch_off_cancel = 2131624132;
    public static final int game_board_minimap_hud_switch_off_confirm = 2131624133;
    public static final int game_board_minimap_hud_switch_on_toast = 2131624134;
    public static final int game_board_resource_map_switch_off_alert = 2131624135;
    public static final int game_board_resource_map_switch_on_toast = 2131624136;
    public static final int game_board_tab_home = 2131624137;
    public static final int game_board_tab_home_in_game_tip = 2131624138;
    public static final int game_board_tab_home_tip = 2131624139;
    public static final int game_board_vehicles_tip = 2131624140;
    public static final int game_board_zoom_minimize_tip = 2131624141;
    public static final int game_board_zoom_population_tip = 2131624142;
    public static final int game_board_zoom_resource_tip = 2131624143;
    public static final int grant_now = 2131624144;
    /**
     * One value is skipped: grant_now is 2131624144 and this entry is 2131624146, so 2131624145
     * has no constant here.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131624146;
    public static final int home_no_permission_flow_dialog_agin_msg = 2131624147;
    public static final int home_permission_all = 2131624148;
    public static final int home_permission_capture = 2131624149;
    public static final int home_permission_dialog_agin_btn = 2131624150;
    public static final int home_permission_dialog_request_btn = 2131624151;
    public static final int home_permission_dialog_request_msg = 2131624152;
    public static final int home_permission_dialog_title = 2131624153;
    public static final int home_permission_flow_dialog_agin_msg = 2131624154;
    public static final int home_permission_overlay = 2131624155;
    public static final int icon_content_description = 2131624156;
    /**
     * The widest gap in the class: icon_content_description is 2131624156 and this entry is
     * 2131624160. That leaves 2131624157, 2131624158 and 2131624159 unnamed.
     */
    public static final int messenger_send_button_text = 2131624160;
    public static final int mtrl_chip_close_icon_content_description = 2131624161;
    public static final int mtrl_picker_cancel = 2131624162;
    public static final int mtrl_picker_confirm = 2131624163;
    public static final int mtrl_picker_header_prompt = 2131624164;
    public static final int mtrl_picker_header_selected = 2131624165;
    public static final int mtrl_picker_range_header_prompt = 2131624166;
    public static final int mtrl_picker_range_header_selected = 2131624167;
    public static final int no_floating_permission_text = 2131624168;
    public static final int no_screenshot_and_floating_permission_text = 2131624169;
    public static final int no_screenshot_permission_text = 2131624170;
    public static final int no_subs_select = 2131624171;
    public static final int no_url = 2131624172;
    public static final int no_usages_permission_txt = 2131624173;
    public static final int not_set = 2131624174;
    public static final int out_of_storage_picture = 2131624175;
    public static final int password_toggle_content_description = 2131624176;
    public static final int path_password_eye = 2131624177;
    public static final int path_password_eye_mask_strike_through = 2131624178;
    public static final int path_password_eye_mask_visible = 2131624179;
    public static final int path_password_strike_through = 2131624180;
    public static final int permission_failed_to_get_permission = 2131624181;
    public static final int permission_guide_float_title = 2131624182;
    public static final int permission_guide_float_title_xiaomi = 2131624183;
    public static final int permission_guide_message_1 = 2131624184;
    public static final int permission_guide_message_2 = 2131624185;
    public static final int permission_guide_message_3 = 2131624186;
    public static final int permission_guide_message_4 = 2131624187;
    public static final int permission_guide_message_5 = 2131624188;
    public static final int permission_guide_overlay_title = 2131624189;
    public static final int permission_guide_title_2 = 2131624190;
    public static final int permission_guide_title_3 = 2131624191;
    public static final int permission_request_error = 2131624192;
    public static final int preference_copied = 2131624193;
    public static final int renew = 2131624194;
    public static final int replay = 2131624195;
    public static final int screen_failed = 2131624196;
    public static final int search_menu_title = 2131624197;
    public static final int second_average_apm_down = 2131624198;
    public static final int second_average_apm_up = 2131624199;
    public static final int status_bar_notification_info_overflow = 2131624200;
    /**
     * Two values are skipped before this entry: status_bar_notification_info_overflow is
     * 2131624200, so 2131624201 and 2131624202 have no constant.
     */
    public static final int str_continue = 2131624203;
    public static final int str_dialog_text = 2131624204;
    public static final int str_error_text = 2131624205;
    public static final int str_faq = 2131624206;
    /**
     * str_faq is 2131624206 and this entry is 2131624208, so 2131624207 is unnamed here.
     */
    public static final int str_future_desc = 2131624208;
    public static final int str_install_text = 2131624209;
    public static final int str_no_text = 2131624210;
    public static final int str_play = 2131624211;
    /**
     * str_play is 2131624211 and this entry is 2131624214, leaving 2131624212 and 2131624213
     * without a constant.
     */
    public static final int str_tips = 2131624214;
    public static final int str_try = 2131624215;
    public static final int str_try_no_game = 2131624216;
    public static final int subs_monthly_desc = 2131624217;
    public static final int subs_monthly_price_desc = 2131624218;
    public static final int subs_six_monthly_desc = 2131624219;
    public static final int subs_six_monthly_price_desc = 2131624220;
    public static final int subs_yearly_desc = 2131624221;
    public static final int subs_yearly_price_desc = 2131624222;
    public static final int summary_collapsed_preference_list = 2131624223;
    public static final int this_round = 2131624224;
    public static final int tips_not_wifi = 2131624225;
    public static final int tips_not_wifi_cancel = 2131624226;
    public static final int tips_not_wifi_confirm = 2131624227;
    public static final int v7_preference_off = 2131624228;
    public static final int v7_preference_on = 2131624229;
    public static final int video_loading_failed = 2131624230;
    public static final int view_now = 2131624231;
    /**
     * Digits sort before letters and compare one character at a time. So vip_price_12month
     * (2131624232) precedes vip_price_6month (2131624233), and vip_price_month (2131624234) comes
     * last. The ID order carries no meaning about price or duration.
     */
    public static final int vip_price_12month = 2131624232;
    public static final int vip_price_6month = 2131624233;
    /**
     * This is the highest value in the class. The 288 constants span the 299 values from
     * 2131623936 to 2131624234, and the 11 values not claimed are exactly the gaps noted above
     * (1+1+1+3+2+1+2).
     */
    public static final int vip_price_month = 2131624234;
}
