/*
 * Maps each drawable resource name in the app to the int ID that Android's resource lookups
 * accept, for example as the argument to Resources.getDrawable or ImageView.setImageResource. Java
 * code refers to an image by one of these constants, and XML refers to the same entry as
 * @drawable/name, so both reach the same table entry. Every constant shares the prefix 0x7f07 and
 * only the low bits change. Entries run in alphabetical order of name, and each value is exactly
 * one greater than the one before it. The class holds no state and no methods, so there is no
 * required order of calls.
 */
package com.prinovik.ioscontrolcenter;

/**
 * Every member is a static final int with a constant initializer, so javac copies the value
 * straight into any class that reads it instead of loading this class. If these numbers change,
 * every caller must be recompiled together with them, or the callers keep the old IDs and resolve
 * to the wrong images. The IDs are only valid within one build of the resource table, so they
 * should not be written to storage or sent elsewhere and read back after an update.
 */
public final class R$drawable {
    /**
     * In the usual Android ID layout, the top byte 0x7f marks the app's own package rather than
     * the framework, and the next byte 0x07 is the type shared by this whole group. The low 16
     * bits give the entry index, which here is 0, the first name in alphabetical order.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070000;
    public static final int abc_action_bar_item_background_material = 0x7f070001;
    public static final int abc_btn_borderless_material = 0x7f070002;
    public static final int abc_btn_check_material = 0x7f070003;
    public static final int abc_btn_check_material_anim = 0x7f070004;
    /**
     * The pair ending _000 and _015 are two separate entries with consecutive indices 5 and 6.
     * Code that shows one frame or the other must name the exact constant, because the numbers
     * themselves carry no frame meaning.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070005;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070006;
    public static final int abc_btn_colored_material = 0x7f070007;
    public static final int abc_btn_default_mtrl_shape = 0x7f070008;
    public static final int abc_btn_radio_material = 0x7f070009;
    public static final int abc_btn_radio_material_anim = 0x7f07000a;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07000c;
    /**
     * Numeric suffixes sort as text, so _00001 comes before _00012 and gets the lower index (0x0d,
     * then 0x0e).
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07000d;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07000e;
    public static final int abc_cab_background_internal_bg = 0x7f07000f;
    public static final int abc_cab_background_top_material = 0x7f070010;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070011;
    public static final int abc_control_background_material = 0x7f070012;
    public static final int abc_dialog_material_background = 0x7f070013;
    public static final int abc_edit_text_material = 0x7f070014;
    public static final int abc_ic_ab_back_material = 0x7f070015;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070016;
    public static final int abc_ic_clear_material = 0x7f070017;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070018;
    public static final int abc_ic_go_search_api_material = 0x7f070019;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001a;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001b;
    public static final int abc_ic_menu_overflow_material = 0x7f07001c;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07001d;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07001f;
    public static final int abc_ic_search_api_material = 0x7f070020;
    public static final int abc_ic_star_black_16dp = 0x7f070021;
    public static final int abc_ic_star_black_36dp = 0x7f070022;
    public static final int abc_ic_star_black_48dp = 0x7f070023;
    public static final int abc_ic_star_half_black_16dp = 0x7f070024;
    public static final int abc_ic_star_half_black_36dp = 0x7f070025;
    public static final int abc_ic_star_half_black_48dp = 0x7f070026;
    public static final int abc_ic_voice_search_api_material = 0x7f070027;
    public static final int abc_item_background_holo_dark = 0x7f070028;
    public static final int abc_item_background_holo_light = 0x7f070029;
    public static final int abc_list_divider_material = 0x7f07002a;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
    public static final int abc_list_focused_holo = 0x7f07002c;
    public static final int abc_list_longpressed_holo = 0x7f07002d;
    public static final int abc_list_pressed_holo_dark = 0x7f07002e;
    public static final int abc_list_pressed_holo_light = 0x7f07002f;
    /**
     * Long names are still ordinary entries: the index here is 0x30, which is 48, because 48 names
     * sort ahead of it.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
    public static final int abc_list_selector_holo_dark = 0x7f070034;
    public static final int abc_list_selector_holo_light = 0x7f070035;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
    public static final int abc_popup_background_mtrl_mult = 0x7f070037;
    public static final int abc_ratingbar_indicator_material = 0x7f070038;
    public static final int abc_ratingbar_material = 0x7f070039;
    public static final int abc_ratingbar_small_material = 0x7f07003a;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
    public static final int abc_seekbar_thumb_material = 0x7f070040;
    public static final int abc_seekbar_tick_mark_material = 0x7f070041;
    public static final int abc_seekbar_track_material = 0x7f070042;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
    public static final int abc_spinner_textfield_background_material = 0x7f070044;
    public static final int abc_switch_thumb_material = 0x7f070045;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070046;
    public static final int abc_tab_indicator_material = 0x7f070047;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070048;
    public static final int abc_text_cursor_material = 0x7f070049;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004a;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004b;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f07004c;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07004d;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07004e;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f07004f;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070053;
    public static final int abc_textfield_search_material = 0x7f070054;
    /**
     * This entry holds its slot like any other. Removing it from the resource set would shift
     * every later index down by one.
     */
    public static final int abc_vector_test = 0x7f070055;
    /**
     * The abc_ block ends at index 0x55, which is 85, so this is the 87th constant. Entries from
     * here on come from the app's own resource set, and the alphabetical numbering still runs on
     * without a gap.
     */
    public static final int bg_exit_dialog = 0x7f070056;
    public static final int bg_title_rate = 0x7f070057;
    /**
     * Checked and unchecked states, and the animations between them, are four distinct IDs, 0x58
     * to 0x5b. A caller that swaps images by state must pick each constant on its own, because no
     * rule in this class links them.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070058;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070059;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f07005a;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07005b;
    public static final int btn_radio_off_mtrl = 0x7f07005c;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07005d;
    public static final int btn_radio_on_mtrl = 0x7f07005e;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07005f;
    /**
     * A one-word name sorts between btn_ and com_, so it takes index 0x60, which is 96.
     */
    public static final int cancel = 0x7f070060;
    /**
     * This prefixed group takes the consecutive indices 0x61 to 0x7c, which is 28 entries. Its
     * names sort as one block because they share a prefix, not because of any grouping stored in
     * the values.
     */
    public static final int com_facebook_auth_dialog_background = 0x7f070061;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f070062;
    public static final int com_facebook_auth_dialog_header_background = 0x7f070063;
    public static final int com_facebook_button_background = 0x7f070064;
    public static final int com_facebook_button_icon = 0x7f070065;
    public static final int com_facebook_button_icon_blue = 0x7f070066;
    public static final int com_facebook_button_icon_white = 0x7f070067;
    public static final int com_facebook_button_like_background = 0x7f070068;
    public static final int com_facebook_button_like_icon_selected = 0x7f070069;
    public static final int com_facebook_button_login_background = 0x7f07006a;
    public static final int com_facebook_button_login_logo = 0x7f07006b;
    public static final int com_facebook_button_login_silver_background = 0x7f07006c;
    public static final int com_facebook_button_send_background = 0x7f07006d;
    public static final int com_facebook_button_send_icon_blue = 0x7f07006e;
    public static final int com_facebook_button_send_icon_white = 0x7f07006f;
    public static final int com_facebook_close = 0x7f070070;
    public static final int com_facebook_favicon_blue = 0x7f070071;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f070072;
    public static final int com_facebook_profile_picture_blank_square = 0x7f070073;
    public static final int com_facebook_send_button_icon = 0x7f070074;
    public static final int com_facebook_tooltip_black_background = 0x7f070075;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f070076;
    public static final int com_facebook_tooltip_black_topnub = 0x7f070077;
    public static final int com_facebook_tooltip_black_xout = 0x7f070078;
    public static final int com_facebook_tooltip_blue_background = 0x7f070079;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f07007a;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f07007b;
    public static final int com_facebook_tooltip_blue_xout = 0x7f07007c;
    /**
     * The next prefixed block starts at 0x7d. Each _focused, _normal and _normal_background
     * variant is its own entry, 0x7e to 0x8f.
     */
    public static final int common_full_open_on_phone = 0x7f07007d;
    public static final int common_google_signin_btn_icon_dark = 0x7f07007e;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f07007f;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f070080;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070081;
    public static final int common_google_signin_btn_icon_disabled = 0x7f070082;
    public static final int common_google_signin_btn_icon_light = 0x7f070083;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f070084;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f070085;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070086;
    public static final int common_google_signin_btn_text_dark = 0x7f070087;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f070088;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f070089;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f07008a;
    public static final int common_google_signin_btn_text_disabled = 0x7f07008b;
    public static final int common_google_signin_btn_text_light = 0x7f07008c;
    public static final int common_google_signin_btn_text_light_focused = 0x7f07008d;
    public static final int common_google_signin_btn_text_light_normal = 0x7f07008e;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f07008f;
    /**
     * The two _18 entries at 0x90 and 0x91 differ only in their middle word. Code that picks one
     * of them for an enabled or disabled look must branch on its own, because the IDs encode
     * nothing about state.
     */
    public static final int googleg_disabled_color_18 = 0x7f070090;
    public static final int googleg_standard_color_18 = 0x7f070091;
    /**
     * This single-word name sorts between googleg_ and ic_, which places it at 0x92, which is 146.
     */
    public static final int hand = 0x7f070092;
    public static final int ic_launcher_background = 0x7f070093;
    /**
     * The iv_ block runs from 0x94 to 0xb4, which is 33 entries. Since the names sort as text, an
     * inserted iv_ name would renumber every later iv_, messenger_, notification_ and following
     * entry.
     */
    public static final int iv_back = 0x7f070094;
    public static final int iv_background = 0x7f070095;
    public static final int iv_camera = 0x7f070096;
    public static final int iv_color = 0x7f070097;
    public static final int iv_control_bg = 0x7f070098;
    /**
     * The _select and _unselect variants are adjacent (0x99 and 0x9a) only because of how they
     * sort. Their closeness in number must not be used to step from one to the other by
     * arithmetic.
     */
    public static final int iv_diantong_select = 0x7f070099;
    public static final int iv_diantong_unselect = 0x7f07009a;
    public static final int iv_fangxian_selector = 0x7f07009b;
    public static final int iv_fangxian_unselector = 0x7f07009c;
    public static final int iv_feixing = 0x7f07009d;
    public static final int iv_jisuanqi = 0x7f07009e;
    public static final int iv_langya = 0x7f07009f;
    public static final int iv_liangdu = 0x7f0700a0;
    /**
     * The four iv_music_ entries are consecutive, 0xa1 to 0xa4. They are still looked up one by
     * one by name.
     */
    public static final int iv_music_back = 0x7f0700a1;
    public static final int iv_music_next = 0x7f0700a2;
    public static final int iv_music_play = 0x7f0700a3;
    public static final int iv_music_settings = 0x7f0700a4;
    public static final int iv_naoling = 0x7f0700a5;
    public static final int iv_next = 0x7f0700a6;
    public static final int iv_position = 0x7f0700a7;
    public static final int iv_privacy = 0x7f0700a8;
    public static final int iv_rate = 0x7f0700a9;
    public static final int iv_redian = 0x7f0700aa;
    public static final int iv_screen = 0x7f0700ab;
    public static final int iv_share = 0x7f0700ac;
    public static final int iv_size = 0x7f0700ad;
    public static final int iv_title = 0x7f0700ae;
    public static final int iv_voice = 0x7f0700af;
    public static final int iv_welcome_icon = 0x7f0700b0;
    public static final int iv_wifi = 0x7f0700b1;
    public static final int iv_xiala = 0x7f0700b2;
    public static final int iv_ye = 0x7f0700b3;
    public static final int iv_ye_unselector = 0x7f0700b4;
    /**
     * The large and small entries, each in blue and white, take 0xb5 to 0xb8. Size sorts ahead of
     * colour here purely through the spelling of the names.
     */
    public static final int messenger_bubble_large_blue = 0x7f0700b5;
    public static final int messenger_bubble_large_white = 0x7f0700b6;
    public static final int messenger_bubble_small_blue = 0x7f0700b7;
    public static final int messenger_bubble_small_white = 0x7f0700b8;
    public static final int messenger_button_blue_bg_round = 0x7f0700b9;
    public static final int messenger_button_blue_bg_selector = 0x7f0700ba;
    public static final int messenger_button_send_round_shadow = 0x7f0700bb;
    public static final int messenger_button_white_bg_round = 0x7f0700bc;
    public static final int messenger_button_white_bg_selector = 0x7f0700bd;
    /**
     * The notification_ names come before notify_ because the comparison reaches the differing
     * character, "i" against "y", after the shared "notif". That leaves
     * notify_panel_notification_icon_bg at 0xc9, after notification_tile_bg at 0xc8.
     */
    public static final int notification_action_background = 0x7f0700be;
    public static final int notification_bg = 0x7f0700bf;
    public static final int notification_bg_low = 0x7f0700c0;
    public static final int notification_bg_low_normal = 0x7f0700c1;
    public static final int notification_bg_low_pressed = 0x7f0700c2;
    public static final int notification_bg_normal = 0x7f0700c3;
    public static final int notification_bg_normal_pressed = 0x7f0700c4;
    public static final int notification_icon_background = 0x7f0700c5;
    public static final int notification_template_icon_bg = 0x7f0700c6;
    public static final int notification_template_icon_low_bg = 0x7f0700c7;
    public static final int notification_tile_bg = 0x7f0700c8;
    public static final int notify_panel_notification_icon_bg = 0x7f0700c9;
    /**
     * This is the only rate_ entry, at 0xca, which is 202. It is a different constant from
     * bg_title_rate (0x57) and iv_rate (0xa9), even though the names overlap.
     */
    public static final int rate_icon = 0x7f0700ca;
    /**
     * The two seekbar_ entries, 0xcb and 0xcc, are separate from the abc_seekbar_ ones near index
     * 0x40. A caller must use the prefix it means.
     */
    public static final int seekbar_bg = 0x7f0700cb;
    public static final int seekbar_point = 0x7f0700cc;
    /**
     * The selector_bg_ names (0xcd to 0xd0) sort before selector_bt_ (0xd1 to 0xd3) because "g"
     * comes before "t". selector_rb_bg then follows at 0xd4.
     */
    public static final int selector_bg_diantong = 0x7f0700cd;
    public static final int selector_bg_feixing = 0x7f0700ce;
    public static final int selector_bg_langya = 0x7f0700cf;
    public static final int selector_bg_redian = 0x7f0700d0;
    public static final int selector_bt_diantong = 0x7f0700d1;
    public static final int selector_bt_fangxian = 0x7f0700d2;
    public static final int selector_bt_ye = 0x7f0700d3;
    public static final int selector_rb_bg = 0x7f0700d4;
    /**
     * The shape_ block spans 0xd5 to 0xe3 plus shape_white at 0xe4, which is 16 entries in all.
     */
    public static final int shape_ad_dialog = 0x7f0700d5;
    public static final int shape_bar_bottom = 0x7f0700d6;
    public static final int shape_bar_left = 0x7f0700d7;
    public static final int shape_bar_right = 0x7f0700d8;
    public static final int shape_bg = 0x7f0700d9;
    public static final int shape_bt_no = 0x7f0700da;
    public static final int shape_bt_yes = 0x7f0700db;
    public static final int shape_control_common_bg = 0x7f0700dc;
    public static final int shape_main = 0x7f0700dd;
    /**
     * The three coloured _oval entries and shape_oval_unselect sit next to each other at 0xde to
     * 0xe1. Any code that picks among them by index instead of by name would break when the set
     * changes.
     */
    public static final int shape_oval_blue = 0x7f0700de;
    public static final int shape_oval_green = 0x7f0700df;
    public static final int shape_oval_orange = 0x7f0700e0;
    public static final int shape_oval_unselect = 0x7f0700e1;
    public static final int shape_rb_select = 0x7f0700e2;
    public static final int shape_rb_unselect = 0x7f0700e3;
    public static final int shape_white = 0x7f0700e4;
    /**
     * This lone star_ entry sits at 0xe5 between shape_ and tooltip_.
     */
    public static final int star_fill = 0x7f0700e5;
    public static final int tooltip_frame_dark = 0x7f0700e6;
    /**
     * This is the last entry: index 0xe7, which is 231, gives 232 constants in all, matching the
     * count of fields from 0x00 upward with no gaps.
     */
    public static final int tooltip_frame_light = 0x7f0700e7;
}
