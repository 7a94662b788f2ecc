/*
 * Holds a fixed table of named int identifiers; the class declares only constants and has no
 * behaviour. Each value is a compile-time constant, so Java copies it into every class that reads
 * it when that class is compiled. A changed value therefore reaches callers only once they are
 * recompiled too. No state changes and no call order matters, because reading a constant like
 * these does not even initialise the class at runtime.
 */
package com.dalvoza.audiowave;

/**
 * Final so no subclass can extend the table; in declaration order the names run alphabetically and
 * each value is strictly greater than the one before, a pattern an entry added out of order would
 * break.
 */
public final class R$drawable {
   
    /**
     * The only constructor is private, so the table is never instantiated; every read goes through
     * the class name, for example R$drawable.abc_ic_clear_material gives 2131230751.
     */
    private R$drawable() {}
    /**
     * The first run is consecutive: each entry from here to abc_vector_test adds one, from
     * 2131230728 up to 2131230806, which makes 79 constants.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
    public static final int abc_action_bar_item_background_material = 2131230729;
    public static final int abc_btn_borderless_material = 2131230730;
    public static final int abc_btn_check_material = 2131230731;
    public static final int abc_btn_check_material_anim = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
    public static final int abc_btn_colored_material = 2131230735;
    public static final int abc_btn_default_mtrl_shape = 2131230736;
    public static final int abc_btn_radio_material = 2131230737;
    public static final int abc_btn_radio_material_anim = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
    public static final int abc_cab_background_internal_bg = 2131230743;
    public static final int abc_cab_background_top_material = 2131230744;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
    public static final int abc_control_background_material = 2131230746;
    public static final int abc_dialog_material_background = 2131230747;
    public static final int abc_edit_text_material = 2131230748;
    public static final int abc_ic_ab_back_material = 2131230749;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
    public static final int abc_ic_clear_material = 2131230751;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
    public static final int abc_ic_go_search_api_material = 2131230753;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_overflow_material = 2131230756;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
    public static final int abc_ic_search_api_material = 2131230760;
    public static final int abc_ic_voice_search_api_material = 2131230761;
    public static final int abc_item_background_holo_dark = 2131230762;
    public static final int abc_item_background_holo_light = 2131230763;
    public static final int abc_list_divider_material = 2131230764;
    public static final int abc_list_divider_mtrl_alpha = 2131230765;
    public static final int abc_list_focused_holo = 2131230766;
    public static final int abc_list_longpressed_holo = 2131230767;
    public static final int abc_list_pressed_holo_dark = 2131230768;
    public static final int abc_list_pressed_holo_light = 2131230769;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230770;
    public static final int abc_list_selector_background_transition_holo_light = 2131230771;
    public static final int abc_list_selector_disabled_holo_dark = 2131230772;
    public static final int abc_list_selector_disabled_holo_light = 2131230773;
    public static final int abc_list_selector_holo_dark = 2131230774;
    public static final int abc_list_selector_holo_light = 2131230775;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230776;
    public static final int abc_popup_background_mtrl_mult = 2131230777;
    public static final int abc_ratingbar_indicator_material = 2131230778;
    public static final int abc_ratingbar_material = 2131230779;
    public static final int abc_ratingbar_small_material = 2131230780;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230782;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230783;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230785;
    public static final int abc_seekbar_thumb_material = 2131230786;
    public static final int abc_seekbar_tick_mark_material = 2131230787;
    public static final int abc_seekbar_track_material = 2131230788;
    public static final int abc_spinner_mtrl_am_alpha = 2131230789;
    public static final int abc_spinner_textfield_background_material = 2131230790;
    public static final int abc_star_black_48dp = 2131230791;
    public static final int abc_star_half_black_48dp = 2131230792;
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    public static final int abc_text_select_handle_left_mtrl = 2131230798;
    public static final int abc_text_select_handle_middle_mtrl = 2131230799;
    public static final int abc_text_select_handle_right_mtrl = 2131230800;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230801;
    public static final int abc_textfield_default_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230804;
    public static final int abc_textfield_search_material = 2131230805;
    public static final int abc_vector_test = 2131230806;
    /**
     * The sequence jumps from 2131230806 to 2131230823 here, so the values are not dense, and code
     * must not derive one identifier from another by adding an offset.
     */
    public static final int avd_hide_password = 2131230823;
    public static final int avd_show_password = 2131230824;
    /**
     * Another jump, from 2131230824 to 2131230901; the four checkbox entries then run
     * consecutively up to 2131230904.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230901;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230902;
    public static final int btn_checkbox_unchecked_mtrl = 2131230903;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230904;
    /**
     * No constant holds 2131230905 or 2131230906, so the radio entries restart at 2131230907 and
     * take four consecutive values up to 2131230910.
     */
    public static final int btn_radio_off_mtrl = 2131230907;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230908;
    public static final int btn_radio_on_mtrl = 2131230909;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230910;
    /**
     * The five design_ entries are consecutive, 2131230976 through 2131230980; like every value in
     * the table each one is unique, so matching an identifier against these constants picks out at
     * most one name.
     */
    public static final int design_fab_background = 2131230976;
    public static final int design_ic_visibility = 2131230977;
    public static final int design_ic_visibility_off = 2131230978;
    public static final int design_password_eye = 2131230979;
    public static final int design_snackbar_background = 2131230980;
    /**
     * Four consecutive values, 2131231245 to 2131231248.
     */
    public static final int ic_mtrl_checked_circle = 2131231245;
    public static final int ic_mtrl_chip_checked_black = 2131231246;
    public static final int ic_mtrl_chip_checked_circle = 2131231247;
    public static final int ic_mtrl_chip_close_circle = 2131231248;
    /**
     * This run starts at 2131231653 and is consecutive up to 2131231656 for the left keyboard
     * arrow.
     */
    public static final int material_ic_calendar_black_24dp = 2131231653;
    public static final int material_ic_clear_black_24dp = 2131231654;
    public static final int material_ic_edit_black_24dp = 2131231655;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231656;
    /**
     * The right-arrow entry jumps from 2131231656 to 2131231659, passing over two values, and the
     * run then continues consecutively to 2131231661.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231659;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231660;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231661;
    /**
     * Six consecutive values from 2131231686 to 2131231691.
     */
    public static final int mtrl_dialog_background = 2131231686;
    public static final int mtrl_dropdown_arrow = 2131231687;
    public static final int mtrl_ic_arrow_drop_down = 2131231688;
    public static final int mtrl_ic_arrow_drop_up = 2131231689;
    public static final int mtrl_ic_cancel = 2131231690;
    public static final int mtrl_ic_error = 2131231691;
    /**
     * No constant holds 2131231692, so this run resumes at 2131231693 and ends at 2131231695.
     */
    public static final int mtrl_popupmenu_background = 2131231693;
    public static final int mtrl_popupmenu_background_dark = 2131231694;
    public static final int mtrl_tabs_default_indicator = 2131231695;
    /**
     * From here through notify_panel_notification_icon_bg the values are consecutive, 2131231712
     * to 2131231724, thirteen constants in all.
     */
    public static final int navigation_empty_icon = 2131231712;
    public static final int notification_action_background = 2131231713;
    public static final int notification_bg = 2131231714;
    public static final int notification_bg_low = 2131231715;
    public static final int notification_bg_low_normal = 2131231716;
    public static final int notification_bg_low_pressed = 2131231717;
    public static final int notification_bg_normal = 2131231718;
    public static final int notification_bg_normal_pressed = 2131231719;
    public static final int notification_icon_background = 2131231720;
    public static final int notification_template_icon_bg = 2131231721;
    public static final int notification_template_icon_low_bg = 2131231722;
    public static final int notification_tile_bg = 2131231723;
    public static final int notify_panel_notification_icon_bg = 2131231724;
    /**
     * A single value, 2131231842, well past the previous 2131231724.
     */
    public static final int test_custom_background = 2131231842;
    /**
     * The last two constants jump to 2131231851 and 2131231852; the final value is the largest, so
     * every constant in the table lies between 2131230728 and 2131231852 inclusive.
     */
    public static final int tooltip_frame_dark = 2131231851;
    public static final int tooltip_frame_light = 2131231852;
}
