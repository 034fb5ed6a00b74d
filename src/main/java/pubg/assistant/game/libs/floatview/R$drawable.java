/*
 * Maps drawable resource names to fixed int identifiers, so other code can refer to images,
 * shapes, selectors and animations through a constant instead of looking a name up as a string.
 * Every member is a public static final int set from a literal, which makes each one a
 * compile-time constant. Callers hand these values to resource-loading calls. The class holds no
 * changing state and runs no code of its own. Names are listed in alphabetical order, and the
 * values rise with that order but skip numbers at several points.
 */
package pubg.assistant.game.libs.floatview;

/**
 * Only static constants live here, so there is nothing to gain from instantiating the class, and
 * being final it cannot be subclassed. Because each field is a compile-time constant, the Java
 * compiler copies the literal into every class that reads it. Editing a number here therefore
 * reaches only classes compiled again against this file, and anything already compiled keeps the
 * old value.
 */
public final class R$drawable {
    /**
     * Within a run the values climb by one per name: this 2131165190 is followed by 2131165191 on
     * the next name. Later runs jump, though, so an identifier must always be read from its own
     * field and never worked out by adding an offset to a neighbouring field.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    /**
     * The _000 and _015 suffixes are part of the names only and do not relate to the values. The
     * two entries simply sit side by side as 2131165195 and 2131165196 because they sort next to
     * each other.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    public static final int abc_vector_test = 2131165275;
    public static final int avd_hide_password = 2131165276;
    public static final int avd_show_password = 2131165277;
    public static final int bg_button_try = 2131165278;
    public static final int bg_button_try_no = 2131165279;
    public static final int bg_grantnow_normal = 2131165280;
    public static final int bg_grantnow_pressed = 2131165281;
    public static final int bg_start_up = 2131165282;
    public static final int bg_startgame_normal = 2131165283;
    public static final int bg_startgame_pressed = 2131165284;
    /**
     * The sequence jumps here from 2131165284 on the line above to 2131165294, a gap of 10. Any
     * number between those two matches no name in this table, so a range check spanning neighbours
     * cannot assume the block has no holes.
     */
    public static final int black_round_tab_bg = 2131165294;
    public static final int border_bg_d = 2131165295;
    public static final int border_bg_p = 2131165296;
    public static final int border_bg_yellow_low = 2131165297;
    public static final int border_selector = 2131165298;
    /**
     * There is another gap here: 2131165298 on border_selector is followed by 2131165300, so
     * 2131165299 is absent from this table.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165300;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165301;
    public static final int btn_checkbox_unchecked_mtrl = 2131165302;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165303;
    public static final int btn_radio_off_mtrl = 2131165304;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165305;
    public static final int btn_radio_on_mtrl = 2131165306;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165307;
    /**
     * The value 2131165314 comes after 2131165307 on the previous name, a jump of 7, which breaks
     * the run of consecutive values again.
     */
    public static final int card_bg = 2131165314;
    /**
     * The com_facebook_ prefixed names from here down to com_facebook_tooltip_blue_xout form a run
     * with no holes. That is 28 names holding 2131165316 through 2131165343, since 2131165343 -
     * 2131165316 + 1 = 28.
     */
    public static final int com_facebook_auth_dialog_background = 2131165316;
    public static final int com_facebook_auth_dialog_cancel_background = 2131165317;
    public static final int com_facebook_auth_dialog_header_background = 2131165318;
    public static final int com_facebook_button_background = 2131165319;
    public static final int com_facebook_button_icon = 2131165320;
    public static final int com_facebook_button_icon_blue = 2131165321;
    public static final int com_facebook_button_icon_white = 2131165322;
    public static final int com_facebook_button_like_background = 2131165323;
    public static final int com_facebook_button_like_icon_selected = 2131165324;
    public static final int com_facebook_button_login_background = 2131165325;
    public static final int com_facebook_button_login_logo = 2131165326;
    public static final int com_facebook_button_login_silver_background = 2131165327;
    public static final int com_facebook_button_send_background = 2131165328;
    public static final int com_facebook_button_send_icon_blue = 2131165329;
    public static final int com_facebook_button_send_icon_white = 2131165330;
    public static final int com_facebook_close = 2131165331;
    public static final int com_facebook_favicon_blue = 2131165332;
    public static final int com_facebook_profile_picture_blank_portrait = 2131165333;
    public static final int com_facebook_profile_picture_blank_square = 2131165334;
    public static final int com_facebook_send_button_icon = 2131165335;
    public static final int com_facebook_tooltip_black_background = 2131165336;
    public static final int com_facebook_tooltip_black_bottomnub = 2131165337;
    public static final int com_facebook_tooltip_black_topnub = 2131165338;
    public static final int com_facebook_tooltip_black_xout = 2131165339;
    public static final int com_facebook_tooltip_blue_background = 2131165340;
    public static final int com_facebook_tooltip_blue_bottomnub = 2131165341;
    public static final int com_facebook_tooltip_blue_topnub = 2131165342;
    public static final int com_facebook_tooltip_blue_xout = 2131165343;
    public static final int commercial_logo_normal = 2131165344;
    public static final int commercial_logo_selected = 2131165345;
    public static final int common_full_open_on_phone = 2131165346;
    /**
     * The common_google_signin_btn_ names form another run with no holes, 18 names from 2131165347
     * to 2131165364. Dark, light, focused, normal and disabled variants are told apart only by
     * their names, not by any pattern in the numbers that code could compute.
     */
    public static final int common_google_signin_btn_icon_dark = 2131165347;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165348;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165349;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165350;
    public static final int common_google_signin_btn_icon_disabled = 2131165351;
    public static final int common_google_signin_btn_icon_light = 2131165352;
    public static final int common_google_signin_btn_icon_light_focused = 2131165353;
    public static final int common_google_signin_btn_icon_light_normal = 2131165354;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165355;
    public static final int common_google_signin_btn_text_dark = 2131165356;
    public static final int common_google_signin_btn_text_dark_focused = 2131165357;
    public static final int common_google_signin_btn_text_dark_normal = 2131165358;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165359;
    public static final int common_google_signin_btn_text_disabled = 2131165360;
    public static final int common_google_signin_btn_text_light = 2131165361;
    public static final int common_google_signin_btn_text_light_focused = 2131165362;
    public static final int common_google_signin_btn_text_light_normal = 2131165363;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165364;
    /**
     * Numbering resumes at 2131165366 after 2131165364 on the previous line, so 2131165365 is not
     * in this table.
     */
    public static final int crosshair_disable = 2131165366;
    public static final int crosshair_icon = 2131165367;
    public static final int default_resource_map = 2131165368;
    public static final int design_bottom_navigation_item_background = 2131165369;
    public static final int design_fab_background = 2131165370;
    public static final int design_ic_visibility = 2131165371;
    public static final int design_ic_visibility_off = 2131165372;
    public static final int design_password_eye = 2131165373;
    public static final int design_snackbar_background = 2131165374;
    public static final int dialog_bg = 2131165375;
    public static final int dialog_icon = 2131165376;
    public static final int end_button_bg = 2131165378;
    public static final int end_pay_bg = 2131165379;
    public static final int flight_arrow = 2131165380;
    public static final int free_7day_trial_bg = 2131165382;
    /**
     * Alphabetical order puts skin_10 and skin_11 between skin_1 and skin_2, because "1" is a
     * prefix of "10". So fw_crosshair_skin_1 is 2131165383 while fw_crosshair_skin_2 is
     * 2131165386, a difference of 3, not 1. Picking a skin by computing base + n - 1 would give
     * skin_10 for n = 2. A skin number has to be mapped to its field by name.
     */
    public static final int fw_crosshair_skin_1 = 2131165383;
    public static final int fw_crosshair_skin_10 = 2131165384;
    public static final int fw_crosshair_skin_11 = 2131165385;
    public static final int fw_crosshair_skin_2 = 2131165386;
    public static final int fw_crosshair_skin_3 = 2131165387;
    public static final int fw_crosshair_skin_4 = 2131165388;
    public static final int fw_crosshair_skin_5 = 2131165389;
    public static final int fw_crosshair_skin_6 = 2131165390;
    public static final int fw_crosshair_skin_7 = 2131165391;
    public static final int fw_crosshair_skin_8 = 2131165392;
    public static final int fw_crosshair_skin_9 = 2131165393;
    public static final int game_board_cursor = 2131165394;
    public static final int game_board_home_round_corner_white_bg = 2131165395;
    public static final int game_board_in_game_tip = 2131165396;
    public static final int game_board_in_game_tip_img = 2131165397;
    public static final int gameboard_commercial_card_normal = 2131165399;
    public static final int gameboard_commercial_card_selected = 2131165400;
    public static final int gameboard_commercial_card_selector = 2131165401;
    public static final int gameboard_commercial_close_icon_selector = 2131165402;
    public static final int gameboard_commercial_logo_selector = 2131165403;
    public static final int gameboard_crosshair_bg = 2131165404;
    /**
     * These names order differently from fw_crosshair_skin_ above. Here "_10_" sorts before "_1_"
     * because the character '0' comes before '_', so gameboard_ic_skin_10_normal is 2131165405 and
     * gameboard_ic_skin_1_normal is 2131165407. Skin 1 sits at offset 0 in the fw_ group but at
     * offset 2 in this group, so code pairing the two groups must match them name by name rather
     * than by shared position.
     */
    public static final int gameboard_ic_skin_10_normal = 2131165405;
    public static final int gameboard_ic_skin_11_normal = 2131165406;
    public static final int gameboard_ic_skin_1_normal = 2131165407;
    public static final int gameboard_ic_skin_2_normal = 2131165408;
    public static final int gameboard_ic_skin_3_normal = 2131165409;
    public static final int gameboard_ic_skin_4_normal = 2131165410;
    public static final int gameboard_ic_skin_5_normal = 2131165411;
    public static final int gameboard_ic_skin_6_normal = 2131165412;
    public static final int gameboard_ic_skin_7_normal = 2131165413;
    public static final int gameboard_ic_skin_8_normal = 2131165414;
    public static final int gameboard_ic_skin_9_normal = 2131165415;
    public static final int gameboard_rect__yellow_bg = 2131165416;
    public static final int gameboard_seekbar_progress_drawable = 2131165417;
    public static final int gameboard_shape_cross = 2131165418;
    public static final int gameboard_skin_pressed_bg = 2131165419;
    public static final int gameboard_text_selector = 2131165420;
    public static final int googleg_disabled_color_18 = 2131165421;
    public static final int googleg_standard_color_18 = 2131165422;
    /**
     * The value jumps to 2131165425 from 2131165422 on the previous name, so 2131165423 and
     * 2131165424 have no entry here.
     */
    public static final int has_game_btn = 2131165425;
    public static final int hot = 2131165426;
    public static final int ic_arrow_down_24dp = 2131165427;
    public static final int ic_crosshair = 2131165429;
    public static final int ic_crosshair_color = 2131165430;
    public static final int ic_crosshair_reset = 2131165431;
    public static final int ic_crosshair_size = 2131165432;
    public static final int ic_crosshair_skin = 2131165433;
    public static final int ic_crosshair_unselect = 2131165434;
    public static final int ic_delete = 2131165435;
    /**
     * The _normal and _selected variants sit next to each other at 2131165436 and 2131165437 only
     * because their names sort together. A state selector or code that switches between them
     * should name each field rather than add 1 to the normal value.
     */
    public static final int ic_delete_normal = 2131165436;
    public static final int ic_delete_selected = 2131165437;
    public static final int ic_function_board_card_select = 2131165438;
    public static final int ic_function_board_card_unselect = 2131165439;
    public static final int ic_function_board_delete = 2131165440;
    public static final int ic_fw_view_record_preview_music = 2131165441;
    public static final int ic_fw_view_record_preview_music_uncheck = 2131165442;
    public static final int ic_fw_view_record_preview_save = 2131165443;
    public static final int ic_fw_view_record_preview_save_uncheck = 2131165444;
    /**
     * The value 2131165447 follows 2131165444 on the previous line, a gap of 3, so lookups that
     * walk the table by number will find holes around here.
     */
    public static final int ic_launcher = 2131165447;
    public static final int ic_minimap = 2131165449;
    public static final int ic_minimap_unselect = 2131165450;
    public static final int ic_mtrl_checked_circle = 2131165451;
    public static final int ic_mtrl_chip_checked_black = 2131165452;
    public static final int ic_mtrl_chip_checked_circle = 2131165453;
    public static final int ic_mtrl_chip_close_circle = 2131165454;
    public static final int ic_navigation_back = 2131165455;
    public static final int ic_permission_flow_close = 2131165456;
    public static final int ic_permission_flow_floatingwindow = 2131165457;
    public static final int ic_permission_flow_screenshot = 2131165458;
    public static final int ic_permission_flow_usage = 2131165459;
    public static final int ic_population = 2131165460;
    /**
     * ic_population_normal and ic_population_pressed hold 2131165461 and 2131165462. The plain
     * ic_population above them, at 2131165460, is a separate entry with its own value and is not
     * derived from either variant.
     */
    public static final int ic_population_normal = 2131165461;
    public static final int ic_population_pressed = 2131165462;
    public static final int ic_resource_map = 2131165463;
    public static final int ic_resource_map_unselect = 2131165464;
    public static final int ic_resource_normal = 2131165465;
    public static final int ic_resource_pressed = 2131165466;
    public static final int ic_resource_setting = 2131165467;
    public static final int ic_sc_close = 2131165468;
    public static final int ic_volume_off = 2131165473;
    public static final int ic_volume_on = 2131165474;
    public static final int icon_play = 2131165475;
    public static final int icon_share = 2131165476;
    public static final int image_close = 2131165478;
    public static final int image_discord = 2131165479;
    public static final int image_facebook = 2131165480;
    public static final int image_twitter = 2131165481;
    public static final int image_whatsapp = 2131165482;
    public static final int install_btn = 2131165483;
    public static final int jz_add_volume = 2131165486;
    public static final int jz_back_normal = 2131165487;
    public static final int jz_back_pressed = 2131165488;
    public static final int jz_back_tiny_normal = 2131165489;
    public static final int jz_back_tiny_pressed = 2131165490;
    public static final int jz_backward_icon = 2131165491;
    /**
     * Battery levels sort as text, not as numbers: 10, 100, 30, 50, 70, 90 take 2131165492 through
     * 2131165497 in that order. A level of 100 maps to 2131165493, between the entries for 10 and
     * 30. Choosing an icon from a battery percentage therefore needs an explicit table of
     * thresholds to fields, not arithmetic on the value.
     */
    public static final int jz_battery_level_10 = 2131165492;
    public static final int jz_battery_level_100 = 2131165493;
    public static final int jz_battery_level_30 = 2131165494;
    public static final int jz_battery_level_50 = 2131165495;
    public static final int jz_battery_level_70 = 2131165496;
    public static final int jz_battery_level_90 = 2131165497;
    public static final int jz_bottom_bg = 2131165498;
    public static final int jz_bottom_progress = 2131165499;
    public static final int jz_bottom_seek_progress = 2131165500;
    public static final int jz_bottom_seek_thumb = 2131165501;
    public static final int jz_brightness_video = 2131165502;
    public static final int jz_clarity_popwindow_bg = 2131165503;
    public static final int jz_click_back_selector = 2131165504;
    public static final int jz_click_back_tiny_selector = 2131165505;
    public static final int jz_click_pause_selector = 2131165506;
    public static final int jz_click_play_selector = 2131165507;
    public static final int jz_click_replay_selector = 2131165508;
    public static final int jz_click_share_selector = 2131165509;
    public static final int jz_close_volume = 2131165510;
    public static final int jz_dialog_progress = 2131165511;
    public static final int jz_dialog_progress_bg = 2131165512;
    public static final int jz_enlarge = 2131165513;
    public static final int jz_forward_icon = 2131165514;
    public static final int jz_loading = 2131165515;
    public static final int jz_loading_bg = 2131165516;
    public static final int jz_pause_normal = 2131165517;
    public static final int jz_pause_pressed = 2131165518;
    public static final int jz_play_normal = 2131165519;
    public static final int jz_play_pressed = 2131165520;
    public static final int jz_restart_normal = 2131165521;
    public static final int jz_restart_pressed = 2131165522;
    public static final int jz_seek_thumb_normal = 2131165523;
    public static final int jz_seek_thumb_pressed = 2131165524;
    public static final int jz_share_normal = 2131165525;
    public static final int jz_share_pressed = 2131165526;
    public static final int jz_shrink = 2131165527;
    public static final int jz_title_bg = 2131165528;
    public static final int jz_volume_icon = 2131165529;
    public static final int jz_volume_progress_bg = 2131165530;
    /**
     * left_flow_ball and left_flow_ball_p are 2131165531 and 2131165532. The matching
     * selector_left_flow_ball lies far away at 2131165608, since the selector's name sorts under
     * "s". Grouping by feature cannot be inferred from closeness of values.
     */
    public static final int left_flow_ball = 2131165531;
    public static final int left_flow_ball_p = 2131165532;
    public static final int logo = 2131165533;
    public static final int messenger_bubble_large_blue = 2131165534;
    public static final int messenger_bubble_large_white = 2131165535;
    public static final int messenger_bubble_small_blue = 2131165536;
    public static final int messenger_bubble_small_white = 2131165537;
    public static final int messenger_button_blue_bg_round = 2131165538;
    public static final int messenger_button_blue_bg_selector = 2131165539;
    public static final int messenger_button_send_round_shadow = 2131165540;
    public static final int messenger_button_white_bg_round = 2131165541;
    public static final int messenger_button_white_bg_selector = 2131165542;
    public static final int minimap_hud_icon = 2131165543;
    public static final int mtrl_clear_text_button = 2131165544;
    public static final int mtrl_popupmenu_background = 2131165545;
    public static final int mtrl_popupmenu_background_dark = 2131165546;
    public static final int mtrl_tabs_default_indicator = 2131165547;
    /**
     * The value 2131165550 follows 2131165547, skipping two numbers, so this run does not continue
     * the one above it.
     */
    public static final int navigation_empty_icon = 2131165550;
    public static final int nf_close = 2131165551;
    public static final int nf_icon = 2131165552;
    public static final int no_game_btn = 2131165553;
    public static final int notification_action_background = 2131165554;
    public static final int notification_bg = 2131165555;
    public static final int notification_bg_low = 2131165556;
    public static final int notification_bg_low_normal = 2131165557;
    public static final int notification_bg_low_pressed = 2131165558;
    public static final int notification_bg_normal = 2131165559;
    public static final int notification_bg_normal_pressed = 2131165560;
    public static final int notification_icon_background = 2131165561;
    public static final int notification_template_icon_bg = 2131165562;
    public static final int notification_template_icon_low_bg = 2131165563;
    public static final int notification_tile_bg = 2131165564;
    public static final int notify_panel_notification_icon_bg = 2131165565;
    public static final int permission_explain_crosshair = 2131165566;
    public static final int permission_explain_gamerecord = 2131165567;
    public static final int permission_explain_hud = 2131165568;
    public static final int permission_explain_resourcemap = 2131165569;
    public static final int permission_flow_guide_float = 2131165570;
    public static final int permission_guide_background_1 = 2131165571;
    public static final int permission_guide_background_3 = 2131165572;
    public static final int permission_guide_overlay_hand = 2131165573;
    public static final int preference_list_divider_material = 2131165574;
    /**
     * Numbering jumps from 2131165574 to 2131165576 here. The pubg_bigmap_ names that follow then
     * take consecutive values through 2131165580.
     */
    public static final int pubg_bigmap_icon_car = 2131165576;
    public static final int pubg_bigmap_icon_location = 2131165577;
    public static final int pubg_bigmap_icon_warning = 2131165578;
    public static final int pubg_bigmap_normal_bg = 2131165579;
    public static final int pubg_bigmap_normal_garage = 2131165580;
    public static final int radar_video_bg = 2131165582;
    public static final int radar_vip_icon = 2131165583;
    public static final int radio_button_round = 2131165584;
    public static final int radio_disable_d = 2131165585;
    public static final int radio_disable_p = 2131165586;
    public static final int radio_img_d = 2131165587;
    public static final int radio_img_p = 2131165588;
    public static final int red_dot = 2131165589;
    public static final int red_dot_guide = 2131165590;
    public static final int request_dialog_logo = 2131165591;
    public static final int resource_map = 2131165592;
    public static final int resource_map_icon = 2131165593;
    public static final int retry_bg = 2131165594;
    public static final int right_flow_ball = 2131165595;
    public static final int right_flow_ball_p = 2131165596;
    /**
     * ripple_grantnow at 2131165600 is nowhere near bg_grantnow_normal and bg_grantnow_pressed at
     * 2131165280 and 2131165281, even though their names relate. Only the field names tie these
     * drawables together.
     */
    public static final int ripple_grantnow = 2131165600;
    public static final int ripple_startgame = 2131165601;
    public static final int ripple_stroke_button = 2131165602;
    public static final int round_corner_bg = 2131165603;
    public static final int round_corner_black_bg = 2131165604;
    public static final int round_corner_game_board_bg = 2131165605;
    public static final int round_corner_yellow_bg = 2131165606;
    public static final int sdf = 2131165607;
    public static final int selector_left_flow_ball = 2131165608;
    public static final int selector_right_flow_ball = 2131165609;
    public static final int shape_game_board_tab_normal = 2131165610;
    public static final int shape_game_board_tab_press = 2131165611;
    public static final int shape_gradient = 2131165612;
    public static final int shape_togglebutton_select = 2131165613;
    public static final int shape_togglebutton_unselect = 2131165614;
    /**
     * Gaps recur near the end of the table: start_button_bg is 2131165616 after 2131165614, and
     * start_pay_bg is 2131165618, skipping 2131165617.
     */
    public static final int start_button_bg = 2131165616;
    public static final int start_pay_bg = 2131165618;
    public static final int start_video_border = 2131165619;
    public static final int startup_image_view_bg = 2131165620;
    public static final int switch_track = 2131165621;
    public static final int switch_track_disable = 2131165622;
    public static final int switch_track_off = 2131165623;
    public static final int switch_track_on = 2131165624;
    public static final int three_state_text_selector = 2131165625;
    public static final int tip_icon = 2131165626;
    public static final int toast_bg = 2131165627;
    public static final int togglebutton_selector = 2131165628;
    public static final int tooltip_frame_dark = 2131165629;
    public static final int tooltip_frame_light = 2131165630;
    public static final int video_border = 2131165632;
    /**
     * The final entries spread further apart: 2131165632, 2131165636, 2131165639, 2131165641. So
     * the highest value here, 2131165641, cannot be used to count how many drawables exist.
     */
    public static final int vip_close = 2131165636;
    public static final int vip_icon = 2131165639;
    public static final int yellow_text_selector = 2131165641;
}
