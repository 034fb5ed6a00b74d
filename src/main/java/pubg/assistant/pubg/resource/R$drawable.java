/*
 * Maps drawable resource names to fixed integer IDs for the Android resource system, one public
 * static final int per drawable. Each field is a compile-time constant, so javac copies its value
 * into every class that reads it. Changing a value here has no effect on those classes until they
 * are recompiled. Each value must equal the ID that the packaged resource table gives the same
 * drawable, or a lookup returns a different image or throws Resources.NotFoundException. The class
 * holds no mutable state, so no call order is required.
 */
package pubg.assistant.pubg.resource;

/**
 * Final and made only of constants, so it is never subclassed and needs no instance; code reads
 * the fields statically, for example R$drawable.logo. Because each initializer is a literal, every
 * field is a constant expression and can serve as a case label in a switch over a drawable ID.
 */
public final class R$drawable {
    /**
     * The lowest ID in the class. From here the values mostly rise by one per line, as in
     * 2131165190, 2131165191, 2131165192, but the ordering is only a convention, since lookups
     * match on the number and not on the position of the field.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    /**
     * The suffixes 00001 and 00012 are part of the resource names as declared. The field name must
     * match the resource file name exactly, while the integer is what is compared at run time.
     */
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
    /**
     * The consecutive run that starts at 2131165190 ends here at 2131165275, which is 86 IDs with
     * no holes.
     */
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
     * A gap opens here, from bg_startgame_pressed at 2131165284 to 2131165294. The nine IDs
     * 2131165285 through 2131165293 have no field in this class, so code that uses only these
     * constants cannot reach those drawables by name.
     */
    public static final int black_round_tab_bg = 2131165294;
    public static final int border_bg_d = 2131165295;
    public static final int border_bg_p = 2131165296;
    public static final int border_bg_yellow_low = 2131165297;
    public static final int border_selector = 2131165298;
    /**
     * Another one-value hole, from 2131165298 to 2131165300, so 2131165299 is unnamed here. The
     * neighbouring values must not be shifted to close such holes, because each one must keep
     * matching the resource table.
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
     * Skips from 2131165307 to 2131165314. The block of com_facebook_ entries that follows runs
     * without a gap from 2131165316 to 2131165343, which is 28 values.
     */
    public static final int card_bg = 2131165314;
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
    /**
     * Resumes at 2131165346 after a two-value hole. The common_google_signin_ entries then run
     * without a gap up to 2131165364.
     */
    public static final int common_full_open_on_phone = 2131165346;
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
     * Jumps from 2131165364 to 2131165368, leaving 2131165365 to 2131165367 without a name in this
     * class.
     */
    public static final int default_resource_map = 2131165368;
    public static final int design_bottom_navigation_item_background = 2131165369;
    public static final int design_fab_background = 2131165370;
    public static final int design_ic_visibility = 2131165371;
    public static final int design_ic_visibility_off = 2131165372;
    public static final int design_password_eye = 2131165373;
    public static final int design_snackbar_background = 2131165374;
    public static final int dialog_bg = 2131165375;
    public static final int dialog_icon = 2131165376;
    public static final int flight_arrow = 2131165380;
    /**
     * The largest hole in the class, from flight_arrow at 2131165380 to 2131165421. That leaves 40
     * IDs that have no field here.
     */
    public static final int googleg_disabled_color_18 = 2131165421;
    public static final int googleg_standard_color_18 = 2131165422;
    public static final int has_game_btn = 2131165425;
    public static final int ic_arrow_down_24dp = 2131165427;
    public static final int ic_delete = 2131165435;
    public static final int ic_launcher = 2131165447;
    public static final int ic_mtrl_checked_circle = 2131165451;
    public static final int ic_mtrl_chip_checked_black = 2131165452;
    public static final int ic_mtrl_chip_checked_circle = 2131165453;
    public static final int ic_mtrl_chip_close_circle = 2131165454;
    public static final int ic_navigation_back = 2131165455;
    /**
     * The ic_population trio takes 2131165460 to 2131165462. Its IDs sit directly below
     * ic_resource_map, which is declared further down.
     */
    public static final int ic_population = 2131165460;
    public static final int ic_population_normal = 2131165461;
    public static final int ic_population_pressed = 2131165462;
    public static final int ic_resource_normal = 2131165465;
    public static final int ic_resource_pressed = 2131165466;
    public static final int ic_resource_setting = 2131165467;
    /**
     * Declared out of numeric order. Its value, 2131165463, is lower than that of
     * ic_resource_setting, 2131165467, on the line above. This is harmless because each field is
     * looked up by its own value, but a new entry must not take 2131165463 or 2131165464 on the
     * assumption that the order shows which IDs are free.
     */
    public static final int ic_resource_map = 2131165463;
    public static final int ic_volume_off = 2131165473;
    public static final int ic_volume_on = 2131165474;
    public static final int image_close = 2131165478;
    public static final int image_discord = 2131165479;
    public static final int image_facebook = 2131165480;
    public static final int image_twitter = 2131165481;
    public static final int image_whatsapp = 2131165482;
    public static final int install_btn = 2131165483;
    /**
     * Jumps 50 values, from install_btn at 2131165483 to 2131165533. The messenger_ entries that
     * follow then run without a gap through 2131165542.
     */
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
    public static final int mtrl_clear_text_button = 2131165544;
    public static final int mtrl_popupmenu_background = 2131165545;
    public static final int mtrl_popupmenu_background_dark = 2131165546;
    public static final int mtrl_tabs_default_indicator = 2131165547;
    /**
     * Resumes at 2131165550 after the mtrl_ entries that end at 2131165547. The notification_ and
     * notify_ entries continue by ones up to 2131165565.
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
    /**
     * A nine-value hole, from 2131165565 to 2131165574. The pubg_bigmap_ entries then start two
     * IDs later, at 2131165576.
     */
    public static final int preference_list_divider_material = 2131165574;
    public static final int pubg_bigmap_icon_car = 2131165576;
    public static final int pubg_bigmap_icon_location = 2131165577;
    public static final int pubg_bigmap_icon_warning = 2131165578;
    public static final int pubg_bigmap_normal_bg = 2131165579;
    public static final int pubg_bigmap_normal_garage = 2131165580;
    /**
     * Skips 2131165581 through 2131165588 in this stretch. 2131165584 through 2131165588 are taken
     * by the radio_ fields declared near the end of the class, so only 2131165581 to 2131165583
     * are unnamed.
     */
    public static final int red_dot = 2131165589;
    public static final int ripple_grantnow = 2131165600;
    public static final int ripple_startgame = 2131165601;
    public static final int ripple_stroke_button = 2131165602;
    public static final int round_corner_bg = 2131165603;
    /**
     * The name is used as it stands. Its value, 2131165607, falls between round_corner_bg at
     * 2131165603 and startup_image_view_bg at 2131165620.
     */
    public static final int sdf = 2131165607;
    public static final int startup_image_view_bg = 2131165620;
    public static final int three_state_text_selector = 2131165625;
    /**
     * The highest value in the alphabetical run, 2131165626. The fields below it go back to lower
     * IDs before rising again.
     */
    public static final int tip_icon = 2131165626;


    /**
     * Declared after tip_icon but numbered 2131165584, which fills the gap between
     * pubg_bigmap_normal_garage at 2131165580 and red_dot at 2131165589. Putting it out of place
     * does not change how it resolves.
     */
    public static final int radio_button_round = 2131165584;

    /**
     * Written without spaces around the equals sign, but the declaration means the same as the
     * others. These four radio_ fields take 2131165585 to 2131165588, directly after
     * radio_button_round. Together they fill the five IDs up to red_dot.
     */
    public static final int radio_disable_d=2131165585;
    public static final int radio_disable_p=2131165586;
    public static final int radio_img_d=2131165587;
    public static final int radio_img_p=2131165588;


    /**
     * The tooltip_frame_ pair takes 2131165629 and 2131165630, right after the 2131165626 used by
     * tip_icon.
     */
    public static final int tooltip_frame_dark = 2131165629;
    public static final int tooltip_frame_light = 2131165630;
    /**
     * The highest ID in the class, 2131165641. The span from 2131165190 covers 452 possible
     * values, and many of them have no field here. All of them stay well below Integer.MAX_VALUE
     * (2147483647), so the values are positive and can be compared or subtracted as int without
     * overflow.
     */
    public static final int yellow_text_selector = 2131165641;
}
