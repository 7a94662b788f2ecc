/*
 * Holds a fixed table of named int constants, one per drawable name, which other code reads as
 * R$drawable.NAME; the class has no behavior beyond supplying these values. Most fields have
 * inline constant initializers, which Java copies into each referencing class when that class is
 * compiled. Seven are blank finals filled by the static initializer, so they are read from this
 * class at run time. Every value is distinct, and the values rise strictly in declaration order,
 * including the seven assigned later.
 */
package com.huantansheng.easyphotos;

/**
 * The annotation only silences compiler warnings for the class and has no run-time effect on any
 * value.
 */
@SuppressWarnings("all")
public final class R$drawable {
  /**
   * Because this initializer is a constant expression, a class that reads
   * abc_ab_share_pack_mtrl_alpha stores 2131230728 in its own compiled code. Editing the number
   * here changes nothing in that class until it is recompiled too.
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

  /**
   * The values are not consecutive: abc_spinner_textfield_background_material is 2131230790 and
   * this one is 2131230793. Code must not derive one constant from another by adding an offset.
   */
  public static final int abc_switch_thumb_material = 2131230793;

  public static final int abc_switch_track_mtrl_alpha = 2131230794;

  public static final int abc_tab_indicator_material = 2131230795;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230796;

  public static final int abc_text_cursor_material = 2131230797;

  /**
   * Another gap follows: abc_text_cursor_material is 2131230797 and this one is 2131230801, so a
   * neighbor's value plus one is not a valid entry.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230801;

  public static final int abc_textfield_default_mtrl_alpha = 2131230802;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230803;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230804;

  public static final int abc_textfield_search_material = 2131230805;

  public static final int abc_vector_test = 2131230806;

  public static final int avd_hide_password = 2131230823;

  public static final int avd_show_password = 2131230824;

  public static final int bg_dialog_album_items_background_easy_photos = 2131230846;

  public static final int bg_dialog_loading_easy_photos = 2131230849;

  public static final int bg_menu_done_easy_photos = 2131230870;

  public static final int bg_second_level_menu_easy_photos = 2131230875;

  public static final int bg_seek_bar_alpha_easy_photos = 2131230876;

  /**
   * Blank final: Java requires exactly one assignment, which the static block gives as 2131230880.
   * Dropping that assignment or adding a second one is a compile error.
   */
  public static final int bg_select_false_easy_photos;

  /**
   * Gets 2131230881 in the static block. That is one above the field before it and below
   * bg_selected_frame_easy_photos at 2131230883, so the ascending order still holds.
   */
  public static final int bg_select_false_unable_easy_photos;

  /**
   * Not a constant expression, so it cannot be a case label in a switch. Callers comparing against
   * it must use equality checks instead.
   */
  public static final int bg_select_true_easy_photos;

  public static final int bg_selected_frame_easy_photos = 2131230883;

  public static final int bg_selected_frame_puzzle_easy_photos = 2131230884;

  public static final int bg_text_sticker_editor_easy_photos = 2131230887;

  public static final int btn_checkbox_checked_mtrl = 2131230901;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230902;

  public static final int btn_checkbox_unchecked_mtrl = 2131230903;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230904;

  public static final int btn_radio_off_mtrl = 2131230907;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230908;

  public static final int btn_radio_on_mtrl = 2131230909;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230910;

  public static final int design_fab_background = 2131230976;

  public static final int design_ic_visibility = 2131230977;

  public static final int design_ic_visibility_off = 2131230978;

  public static final int design_password_eye = 2131230979;

  public static final int design_snackbar_background = 2131230980;

  public static final int ic_album_item_choose_easy_photos = 2131231187;

  public static final int ic_album_items_name_easy_photos = 2131231188;

  public static final int ic_arrow_back_easy_photos = 2131231189;

  /**
   * Assigned 2131231190 during class initialization. Reading it from another class first triggers
   * initialization of R$drawable, so the static block has always run before the value is seen.
   */
  public static final int ic_arrow_down_easy_photos;

  /**
   * Set to 2131231191, one above ic_arrow_down_easy_photos. Both sit between
   * ic_arrow_back_easy_photos at 2131231189 and ic_black_easy_photos at 2131231201.
   */
  public static final int ic_arrow_up_easy_photos;

  public static final int ic_black_easy_photos = 2131231201;

  public static final int ic_blue_easy_photos = 2131231202;

  public static final int ic_camera_easy_photos = 2131231203;

  public static final int ic_clear_easy_photos = 2131231207;

  public static final int ic_cyan_easy_photos = 2131231210;

  public static final int ic_delete_easyy_photos = 2131231211;

  public static final int ic_edit_easy_photos = 2131231220;

  public static final int ic_gray_easy_photos = 2131231229;

  public static final int ic_green_easy_photos = 2131231230;

  public static final int ic_mtrl_checked_circle = 2131231245;

  public static final int ic_mtrl_chip_checked_black = 2131231246;

  public static final int ic_mtrl_chip_checked_circle = 2131231247;

  public static final int ic_mtrl_chip_close_circle = 2131231248;

  public static final int ic_notifications_easy_photos = 2131231250;

  public static final int ic_orange_easy_photos = 2131231251;

  public static final int ic_play_easy_photos = 2131231254;

  public static final int ic_purple_easy_photos = 2131231260;

  public static final int ic_puzzle_corner_easy_photos = 2131231261;

  public static final int ic_puzzle_flip_easy_photos = 2131231262;

  public static final int ic_puzzle_mirror_easy_photos = 2131231263;

  public static final int ic_puzzle_padding_easy_photos = 2131231264;

  public static final int ic_puzzle_replace_easy_photos = 2131231265;

  public static final int ic_puzzle_rotate_easy_photos = 2131231266;

  public static final int ic_red_easy_photos = 2131231270;

  /**
   * Blank final given 2131231274 by the static block, after ic_red_easy_photos at 2131231270. Like
   * the other six, its value is fetched at run time rather than copied into callers.
   */
  public static final int ic_selector_easy_photos;

  /**
   * Receives 2131231275, so this pair takes consecutive values. ic_settings_easy_photos at
   * 2131231276 follows directly.
   */
  public static final int ic_selector_true_easy_photos;

  public static final int ic_settings_easy_photos = 2131231276;

  public static final int ic_white_easy_photos = 2131231312;

  public static final int ic_yelow_easy_photos = 2131231313;

  /**
   * The value jumps here from 2131231313 just above to 2131231686. The constants therefore cannot
   * serve as a dense index into an array sized by their count.
   */
  public static final int mtrl_dialog_background = 2131231686;

  public static final int mtrl_dropdown_arrow = 2131231687;

  public static final int mtrl_ic_arrow_drop_down = 2131231688;

  public static final int mtrl_ic_arrow_drop_up = 2131231689;

  public static final int mtrl_ic_cancel = 2131231690;

  public static final int mtrl_ic_error = 2131231691;

  public static final int mtrl_popupmenu_background = 2131231693;

  public static final int mtrl_popupmenu_background_dark = 2131231694;

  public static final int mtrl_tabs_default_indicator = 2131231695;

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

  public static final int progress_bar_easy_photos = 2131231735;

  public static final int test_custom_background = 2131231842;

  public static final int thumb_seek_bar_alpha_easy_photos = 2131231850;

  public static final int tooltip_frame_dark = 2131231851;

  /**
   * The largest value in the table is 2131231852, below Integer.MAX_VALUE of 2147483647, so every
   * constant is a positive int.
   */
  public static final int tooltip_frame_light = 2131231852;

  // Assigned here rather than inline so these are not compile-time constants.
  static {
    // The order of assignments inside this block does not matter to callers. Class initialization
    // finishes before any of these fields can be read from another class.
    bg_select_false_easy_photos = 2131230880;
    bg_select_false_unable_easy_photos = 2131230881;
    bg_select_true_easy_photos = 2131230882;
    ic_arrow_down_easy_photos = 2131231190;
    ic_arrow_up_easy_photos = 2131231191;
    ic_selector_easy_photos = 2131231274;
    ic_selector_true_easy_photos = 2131231275;
  }

  /**
   * Private and empty, so no instance can be created from outside. Every member is static and
   * accessed through the class name.
   */
  private R$drawable() {
  }
}
