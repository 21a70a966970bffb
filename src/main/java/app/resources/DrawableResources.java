/*
 * Holds int identifiers for drawable resources as compile-time constants, in the Android
 * 0xPPTTEEEE layout. Every value has package byte 0x7F and type byte 0x08, so these ids sit apart
 * from the 0x02 type used by the animation constants. Only the low 16 bits, the entry index, vary.
 * Constants are listed in ascending value order, which also follows the alphabetical order of the
 * names. Values are not contiguous, so callers must treat each id as an opaque name-bound token
 * and never do arithmetic on them.
 */
package app.resources;

/**
 * Android resource identifiers.
 */
public final class DrawableResources {

	/**
	 * The first entry index is 0x007C, not zero, so the low 16 bits cannot be used as a position
	 * in this list. Like every constant here, the value is copied into callers at compile time.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7F08007C;
	public static final int abc_action_bar_item_background_material = 0x7F08007D;
	public static final int abc_btn_borderless_material = 0x7F08007E;
	public static final int abc_btn_check_material = 0x7F08007F;
	public static final int abc_btn_check_material_anim = 0x7F080080;
	/**
	 * The digits 000 and 015 at the end of these names do not track the ids, which still step by
	 * one, from 0x7F080081 to 0x7F080082.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7F080081;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7F080082;
	public static final int abc_btn_colored_material = 0x7F080083;
	public static final int abc_btn_default_mtrl_shape = 0x7F080084;
	public static final int abc_btn_radio_material = 0x7F080085;
	public static final int abc_btn_radio_material_anim = 0x7F080086;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F080087;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080088;
	/**
	 * The suffixes 00001 and 00012 likewise say nothing about the values, which are 0x7F080089 and
	 * 0x7F08008A, adjacent entries.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080089;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F08008A;
	public static final int abc_cab_background_internal_bg = 0x7F08008B;
	public static final int abc_cab_background_top_material = 0x7F08008C;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7F08008D;
	public static final int abc_control_background_material = 0x7F08008E;
	public static final int abc_dialog_material_background = 0x7F08008F;
	public static final int abc_edit_text_material = 0x7F080090;
	public static final int abc_ic_ab_back_material = 0x7F080091;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F080092;
	public static final int abc_ic_clear_material = 0x7F080093;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F080094;
	public static final int abc_ic_go_search_api_material = 0x7F080095;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080096;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F080097;
	public static final int abc_ic_menu_overflow_material = 0x7F080098;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080099;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F08009A;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7F08009B;
	public static final int abc_ic_search_api_material = 0x7F08009C;
	public static final int abc_ic_voice_search_api_material = 0x7F08009D;
	public static final int abc_item_background_holo_dark = 0x7F08009E;
	public static final int abc_item_background_holo_light = 0x7F08009F;
	public static final int abc_list_divider_material = 0x7F0800A0;
	public static final int abc_list_divider_mtrl_alpha = 0x7F0800A1;
	public static final int abc_list_focused_holo = 0x7F0800A2;
	public static final int abc_list_longpressed_holo = 0x7F0800A3;
	public static final int abc_list_pressed_holo_dark = 0x7F0800A4;
	public static final int abc_list_pressed_holo_light = 0x7F0800A5;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7F0800A6;
	public static final int abc_list_selector_background_transition_holo_light = 0x7F0800A7;
	public static final int abc_list_selector_disabled_holo_dark = 0x7F0800A8;
	public static final int abc_list_selector_disabled_holo_light = 0x7F0800A9;
	public static final int abc_list_selector_holo_dark = 0x7F0800AA;
	public static final int abc_list_selector_holo_light = 0x7F0800AB;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F0800AC;
	public static final int abc_popup_background_mtrl_mult = 0x7F0800AD;
	public static final int abc_ratingbar_indicator_material = 0x7F0800AE;
	public static final int abc_ratingbar_material = 0x7F0800AF;
	public static final int abc_ratingbar_small_material = 0x7F0800B0;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F0800B1;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F0800B2;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F0800B3;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7F0800B4;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7F0800B5;
	public static final int abc_seekbar_thumb_material = 0x7F0800B6;
	public static final int abc_seekbar_tick_mark_material = 0x7F0800B7;
	public static final int abc_seekbar_track_material = 0x7F0800B8;
	public static final int abc_spinner_mtrl_am_alpha = 0x7F0800B9;
	public static final int abc_spinner_textfield_background_material = 0x7F0800BA;
	/**
	 * The entry index jumps from 0x00BA to 0x00BD between the previous constant and this one, so
	 * neighbouring names do not imply neighbouring values.
	 */
	public static final int abc_switch_thumb_material = 0x7F0800BD;
	public static final int abc_switch_track_mtrl_alpha = 0x7F0800BE;
	public static final int abc_tab_indicator_material = 0x7F0800BF;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7F0800C0;
	public static final int abc_text_cursor_material = 0x7F0800C1;
	/**
	 * From 0x00C1 the index jumps to 0x00C5. A sequence such as abc_text_cursor_material + 4 only
	 * happens to equal this id and must not be relied on.
	 */
	public static final int abc_textfield_activated_mtrl_alpha = 0x7F0800C5;
	public static final int abc_textfield_default_mtrl_alpha = 0x7F0800C6;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F0800C7;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7F0800C8;
	public static final int abc_textfield_search_material = 0x7F0800C9;
	public static final int abc_vector_test = 0x7F0800CA;
	public static final int avd_hide_password = 0x7F0800CF;
	public static final int avd_show_password = 0x7F0800D0;
	/**
	 * The step from 0x00D0 to 0x00D9 is nine, so no fixed stride links one group of constants to
	 * the next.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7F0800D9;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F0800DA;
	public static final int btn_checkbox_unchecked_mtrl = 0x7F0800DB;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F0800DC;
	public static final int btn_radio_off_mtrl = 0x7F0800DE;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7F0800DF;
	public static final int btn_radio_on_mtrl = 0x7F0800E0;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7F0800E1;
	/**
	 * The index rises from 0x00E1 to 0x00FB, and the following entry, design_snackbar_background,
	 * crosses into 0x0100.
	 */
	public static final int design_bottom_navigation_item_background = 0x7F0800FB;
	public static final int design_fab_background = 0x7F0800FC;
	public static final int design_ic_visibility = 0x7F0800FD;
	public static final int design_ic_visibility_off = 0x7F0800FE;
	public static final int design_password_eye = 0x7F0800FF;
	public static final int design_snackbar_background = 0x7F080100;
	/**
	 * Here the entry index reaches 0x0129, which is 297, past one byte. The full 16-bit entry
	 * field is in use, while the type byte stays 0x08.
	 */
	public static final int ic_clock_black_24dp = 0x7F080129;
	/**
	 * The index jumps from 0x0129 to 0x018C, a difference of 99, between two adjacent constants.
	 */
	public static final int ic_keyboard_black_24dp = 0x7F08018C;
	public static final int ic_mtrl_checked_circle = 0x7F080193;
	public static final int ic_mtrl_chip_checked_black = 0x7F080194;
	public static final int ic_mtrl_chip_checked_circle = 0x7F080195;
	public static final int ic_mtrl_chip_close_circle = 0x7F080196;
	/**
	 * The index moves from 0x0196 to 0x01E1. Ordering by value still matches ordering by name
	 * across the jump.
	 */
	public static final int material_ic_calendar_black_24dp = 0x7F0801E1;
	public static final int material_ic_clear_black_24dp = 0x7F0801E2;
	public static final int material_ic_edit_black_24dp = 0x7F0801E3;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F0801E4;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F0801E5;
	public static final int material_ic_menu_arrow_down_black_24dp = 0x7F0801E6;
	public static final int material_ic_menu_arrow_up_black_24dp = 0x7F0801E7;
	/**
	 * The single skip from 0x01E7 to 0x01E9 separates the material_ names from the mtrl_ names.
	 */
	public static final int mtrl_dialog_background = 0x7F0801E9;
	public static final int mtrl_dropdown_arrow = 0x7F0801EA;
	public static final int mtrl_ic_arrow_drop_down = 0x7F0801EB;
	public static final int mtrl_ic_arrow_drop_up = 0x7F0801EC;
	public static final int mtrl_ic_cancel = 0x7F0801ED;
	public static final int mtrl_ic_error = 0x7F0801EE;
	public static final int mtrl_popupmenu_background = 0x7F0801EF;
	public static final int mtrl_popupmenu_background_dark = 0x7F0801F0;
	public static final int mtrl_tabs_default_indicator = 0x7F0801F1;
	public static final int navigation_empty_icon = 0x7F0801F2;
	public static final int notification_action_background = 0x7F0801F3;
	public static final int notification_bg = 0x7F0801F4;
	public static final int notification_bg_low = 0x7F0801F5;
	public static final int notification_bg_low_normal = 0x7F0801F6;
	public static final int notification_bg_low_pressed = 0x7F0801F7;
	public static final int notification_bg_normal = 0x7F0801F8;
	public static final int notification_bg_normal_pressed = 0x7F0801F9;
	public static final int notification_icon_background = 0x7F0801FA;
	public static final int notification_template_icon_bg = 0x7F0801FB;
	public static final int notification_template_icon_low_bg = 0x7F0801FC;
	public static final int notification_tile_bg = 0x7F0801FD;
	public static final int notify_panel_notification_icon_bg = 0x7F0801FE;
	/**
	 * The index goes from 0x01FE to 0x021A here. Both values stay far below 0x10000, so the type
	 * byte is never touched.
	 */
	public static final int test_custom_background = 0x7F08021A;
	public static final int tooltip_frame_dark = 0x7F08021B;
	/**
	 * This is the largest value, with entry index 0x021C, which is 540. Every constant in the
	 * class lies between 0x7F08007C and 0x7F08021C.
	 */
	public static final int tooltip_frame_light = 0x7F08021C;
}
