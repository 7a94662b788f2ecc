/*
 * Holds one int constant per mipmap resource, so code can pass a name such as R$mipmap.icon_play
 * to Android calls that take a resource ID instead of a literal number. Each value follows the
 * platform's 0xPPTTEEEE layout: package byte 0x7f, type byte 0x0d shared by every entry here, and
 * a 16-bit entry index. The indices run without gaps from 0x0000 to 0x00ed, 238 entries, in the
 * character-sorted order of the names. Nothing is computed at runtime; the class only carries
 * these numbers for other code to read.
 */
package com.video.etit2;

/**
 * Because every field is static final int with a constant initializer, Java copies the value into
 * each class that reads it at compile time, so changing a number here without recompiling those
 * readers leaves them using the old ID. The numbers also have to agree with the resource table
 * packaged with the app, or lookups return the wrong image or throw Resources.NotFoundException.
 */
public final class R$mipmap {
  /**
   * Entry index 0 is the lowest ID of this type; aa_launch precedes aa_launch_round because a name
   * that is a prefix of another sorts first.
   */
  public static final int aa_launch = 0x7f0d0000;

  public static final int aa_launch_round = 0x7f0d0001;

  public static final int apk_mlh = 0x7f0d0002;

  public static final int attachment_mlh = 0x7f0d0003;

  public static final int avi_mlh = 0x7f0d0004;

  public static final int color_click = 0x7f0d0005;

  public static final int delete_mlh = 0x7f0d0006;

  public static final int doc_mlh = 0x7f0d0007;

  public static final int documents_mlh = 0x7f0d0008;

  public static final int edit_delete = 0x7f0d0009;

  public static final int exe_mlh = 0x7f0d000a;

  /**
   * expression1 through expression8 hold the consecutive indices 0x000b to 0x0012 only because no
   * other name sorts between them; adding such a name would shift every later ID by one.
   */
  public static final int expression1 = 0x7f0d000b;

  public static final int expression2 = 0x7f0d000c;

  public static final int expression3 = 0x7f0d000d;

  public static final int expression4 = 0x7f0d000e;

  public static final int expression5 = 0x7f0d000f;

  public static final int expression6 = 0x7f0d0010;

  public static final int expression7 = 0x7f0d0011;

  public static final int expression8 = 0x7f0d0012;

  public static final int flv_mlh = 0x7f0d0013;

  public static final int folder_mlh = 0x7f0d0014;

  public static final int gif_mlh = 0x7f0d0015;

  public static final int ic_base_share_qq = 0x7f0d0016;

  public static final int ic_base_share_wechat = 0x7f0d0017;

  public static final int ic_base_title_back = 0x7f0d0018;

  public static final int ic_controller_easy_photos = 0x7f0d0019;

  public static final int ic_delete_easy_photos = 0x7f0d001a;

  public static final int ic_editor_easy_photos = 0x7f0d001b;

  public static final int ic_ffmepg_delete = 0x7f0d001c;

  public static final int ic_file_empty_mlh = 0x7f0d001d;

  public static final int ic_main_bottom_four = 0x7f0d001e;

  public static final int ic_main_bottom_my_one = 0x7f0d001f;

  public static final int ic_main_bottom_my_two = 0x7f0d0020;

  public static final int ic_main_bottom_one = 0x7f0d0021;

  public static final int ic_main_bottom_three = 0x7f0d0022;

  public static final int ic_main_bottom_two = 0x7f0d0023;

  public static final int ic_mirror_easy_photos = 0x7f0d0024;

  public static final int ic_more = 0x7f0d0025;

  public static final int ic_position_icon = 0x7f0d0026;

  public static final int ic_right_mlh = 0x7f0d0027;

  public static final int ic_rotate_easy_photos = 0x7f0d0028;

  public static final int ic_tabbar_partition_mlh = 0x7f0d0029;

  public static final int ico_dialogx_error = 0x7f0d002a;

  public static final int ico_dialogx_success = 0x7f0d002b;

  public static final int ico_dialogx_warning = 0x7f0d002c;

  /**
   * Sorting is by character, not by number, so icon1 (0x002d) is followed by icon10 to icon14
   * (0x002e to 0x0032) before icon2 (0x0033), and icon3 only arrives at 0x003e after icon20 to
   * icon31; code must not assume iconN and iconN+1 have adjacent IDs.
   */
  public static final int icon1 = 0x7f0d002d;

  public static final int icon10 = 0x7f0d002e;

  public static final int icon11 = 0x7f0d002f;

  public static final int icon12 = 0x7f0d0030;

  public static final int icon13 = 0x7f0d0031;

  public static final int icon14 = 0x7f0d0032;

  public static final int icon2 = 0x7f0d0033;

  public static final int icon20 = 0x7f0d0034;

  public static final int icon21 = 0x7f0d0035;

  public static final int icon22 = 0x7f0d0036;

  public static final int icon23 = 0x7f0d0037;

  public static final int icon24 = 0x7f0d0038;

  public static final int icon25 = 0x7f0d0039;

  public static final int icon26 = 0x7f0d003a;

  public static final int icon27 = 0x7f0d003b;

  public static final int icon28 = 0x7f0d003c;

  public static final int icon29 = 0x7f0d003d;

  public static final int icon3 = 0x7f0d003e;

  public static final int icon30 = 0x7f0d003f;

  public static final int icon31 = 0x7f0d0040;

  public static final int icon4 = 0x7f0d0041;

  public static final int icon5 = 0x7f0d0042;

  public static final int icon6 = 0x7f0d0043;

  public static final int icon7 = 0x7f0d0044;

  public static final int icon8 = 0x7f0d0045;

  public static final int icon9 = 0x7f0d0046;

  /**
   * icon_1 lands at 0x0047, right after icon9 at 0x0046, because the underscore character sorts
   * after every digit, and it comes before icon_back because '1' sorts before 'b'.
   */
  public static final int icon_1 = 0x7f0d0047;

  public static final int icon_2 = 0x7f0d0048;

  public static final int icon_3 = 0x7f0d0049;

  /**
   * icon_back takes 0x004a and icon_back2 takes 0x004b because the shorter prefix name always
   * sorts first.
   */
  public static final int icon_back = 0x7f0d004a;

  public static final int icon_back2 = 0x7f0d004b;

  public static final int icon_bg1 = 0x7f0d004c;

  public static final int icon_bg2 = 0x7f0d004d;

  public static final int icon_bg3 = 0x7f0d004e;

  public static final int icon_bg_translucency = 0x7f0d004f;

  public static final int icon_bianhuo_bg = 0x7f0d0050;

  public static final int icon_big_bg_1 = 0x7f0d0051;

  public static final int icon_big_bg_2 = 0x7f0d0052;

  public static final int icon_big_bg_3 = 0x7f0d0053;

  public static final int icon_button_bg = 0x7f0d0054;

  public static final int icon_button_big = 0x7f0d0055;

  public static final int icon_ck = 0x7f0d0056;

  public static final int icon_confirm_bg = 0x7f0d0057;

  public static final int icon_connect_1 = 0x7f0d0058;

  public static final int icon_connect_2 = 0x7f0d0059;

  public static final int icon_crop1 = 0x7f0d005a;

  public static final int icon_crop2 = 0x7f0d005b;

  public static final int icon_crop3 = 0x7f0d005c;

  public static final int icon_crop4 = 0x7f0d005d;

  public static final int icon_crop5 = 0x7f0d005e;

  public static final int icon_crop6 = 0x7f0d005f;

  public static final int icon_dongman_bg = 0x7f0d0060;

  public static final int icon_duration_seekbar_bg = 0x7f0d0061;

  public static final int icon_font = 0x7f0d0062;

  public static final int icon_full_screen = 0x7f0d0063;

  public static final int icon_full_screen_exit = 0x7f0d0064;

  public static final int icon_hflip = 0x7f0d0065;

  public static final int icon_home1 = 0x7f0d0066;

  public static final int icon_home2 = 0x7f0d0067;

  public static final int icon_home3 = 0x7f0d0068;

  public static final int icon_home4 = 0x7f0d0069;

  public static final int icon_home5 = 0x7f0d006a;

  public static final int icon_home6 = 0x7f0d006b;

  public static final int icon_home7 = 0x7f0d006c;

  public static final int icon_home_bg = 0x7f0d006d;

  public static final int icon_home_bg_2 = 0x7f0d006e;

  public static final int icon_home_bg_bottom = 0x7f0d006f;

  public static final int icon_home_bg_top = 0x7f0d0070;

  public static final int icon_home_circle = 0x7f0d0071;

  public static final int icon_home_circle_dark = 0x7f0d0072;

  public static final int icon_home_main = 0x7f0d0073;

  public static final int icon_home_search = 0x7f0d0074;

  public static final int icon_home_search_bg = 0x7f0d0075;

  public static final int icon_item_bg = 0x7f0d0076;

  public static final int icon_light = 0x7f0d0077;

  public static final int icon_maicg = 0x7f0d0078;

  public static final int icon_main_tab_bg = 0x7f0d0079;

  public static final int icon_main_tab_bg_dark = 0x7f0d007a;

  public static final int icon_mirror = 0x7f0d007b;

  public static final int icon_mode1 = 0x7f0d007c;

  public static final int icon_more = 0x7f0d007d;

  public static final int icon_music = 0x7f0d007e;

  public static final int icon_no = 0x7f0d007f;

  public static final int icon_nodata = 0x7f0d0080;

  public static final int icon_notdata = 0x7f0d0081;

  public static final int icon_ok = 0x7f0d0082;

  public static final int icon_one_fra_bg = 0x7f0d0083;

  public static final int icon_photo1 = 0x7f0d0084;

  public static final int icon_photo2 = 0x7f0d0085;

  public static final int icon_photo3 = 0x7f0d0086;

  public static final int icon_photo4 = 0x7f0d0087;

  public static final int icon_photos = 0x7f0d0088;

  public static final int icon_play = 0x7f0d0089;

  public static final int icon_play_pause = 0x7f0d008a;

  public static final int icon_play_play = 0x7f0d008b;

  public static final int icon_rename = 0x7f0d008c;

  public static final int icon_result_progress = 0x7f0d008d;

  public static final int icon_return = 0x7f0d008e;

  public static final int icon_reversal = 0x7f0d008f;

  public static final int icon_rotate_left = 0x7f0d0090;

  public static final int icon_rotate_right = 0x7f0d0091;

  public static final int icon_ruler_polygon = 0x7f0d0092;

  public static final int icon_save = 0x7f0d0093;

  public static final int icon_search = 0x7f0d0094;

  public static final int icon_seekbar_bg = 0x7f0d0095;

  public static final int icon_setting = 0x7f0d0096;

  public static final int icon_stop = 0x7f0d0097;

  /**
   * Each tab image is paired with a _1 variant at the next index, for example icon_tab1 at 0x0098
   * and icon_tab1_1 at 0x0099, because the shorter name sorts first; seven such pairs fill 0x0098
   * to 0x00a5.
   */
  public static final int icon_tab1 = 0x7f0d0098;

  public static final int icon_tab1_1 = 0x7f0d0099;

  public static final int icon_tab2 = 0x7f0d009a;

  public static final int icon_tab2_1 = 0x7f0d009b;

  public static final int icon_tab3 = 0x7f0d009c;

  public static final int icon_tab3_1 = 0x7f0d009d;

  public static final int icon_tab4 = 0x7f0d009e;

  public static final int icon_tab4_1 = 0x7f0d009f;

  public static final int icon_tab5 = 0x7f0d00a0;

  public static final int icon_tab5_1 = 0x7f0d00a1;

  public static final int icon_tab6 = 0x7f0d00a2;

  public static final int icon_tab6_1 = 0x7f0d00a3;

  public static final int icon_tab7 = 0x7f0d00a4;

  public static final int icon_tab7_1 = 0x7f0d00a5;

  /**
   * icon_tab_bg follows icon_tab7_1 because the underscore sorts after the digits, and
   * icon_tab_center and icon_tab_center_dark come after it by the same prefix rule.
   */
  public static final int icon_tab_bg = 0x7f0d00a6;

  public static final int icon_tab_center = 0x7f0d00a7;

  public static final int icon_tab_center_dark = 0x7f0d00a8;

  public static final int icon_take = 0x7f0d00a9;

  public static final int icon_undertime = 0x7f0d00aa;

  public static final int icon_vflip = 0x7f0d00ab;

  public static final int icon_video_demo = 0x7f0d00ac;

  public static final int icon_wd = 0x7f0d00ad;

  public static final int icon_wd_cl = 0x7f0d00ae;

  public static final int icon_wd_cl1 = 0x7f0d00af;

  public static final int icon_wd_gywm = 0x7f0d00b0;

  public static final int icon_wd_qlhc = 0x7f0d00b1;

  public static final int icon_wd_sytk = 0x7f0d00b2;

  public static final int icon_wd_wdck = 0x7f0d00b3;

  public static final int icon_wd_yjfk = 0x7f0d00b4;

  public static final int icon_wd_yszc = 0x7f0d00b5;

  /**
   * The four img_dialogx_bottom_menu_material_item_ entries sort as multi_selection,
   * non_multi_select, non_select, selection, so their indices 0x00b6 to 0x00b9 follow the letters
   * after item_ and carry no other ordering meaning.
   */
  public static final int img_dialogx_bottom_menu_material_item_multi_selection = 0x7f0d00b6;

  public static final int img_dialogx_bottom_menu_material_item_non_multi_select = 0x7f0d00b7;

  public static final int img_dialogx_bottom_menu_material_item_non_select = 0x7f0d00b8;

  public static final int img_dialogx_bottom_menu_material_item_selection = 0x7f0d00b9;

  public static final int img_drawable_down = 0x7f0d00ba;

  public static final int jpg_mlh = 0x7f0d00bb;

  public static final int more_mlh = 0x7f0d00bc;

  public static final int movie_mlh = 0x7f0d00bd;

  public static final int mp3_mlh = 0x7f0d00be;

  public static final int one_bg1 = 0x7f0d00bf;

  public static final int one_bg2 = 0x7f0d00c0;

  public static final int one_bg3 = 0x7f0d00c1;

  public static final int one_bg4 = 0x7f0d00c2;

  public static final int one_bg5 = 0x7f0d00c3;

  public static final int one_bg6 = 0x7f0d00c4;

  public static final int password_mlh = 0x7f0d00c5;

  public static final int pdf_mlh = 0x7f0d00c6;

  public static final int png_mlh = 0x7f0d00c7;

  public static final int ppt_mlh = 0x7f0d00c8;

  /**
   * sticker, with no suffix, sorts before sticker1 and takes 0x00c9; the numbered names then
   * follow character order, so sticker10 to sticker15 sit between sticker1 and sticker2, and
   * sticker_rotate at 0x00d9 comes after sticker9.
   */
  public static final int sticker = 0x7f0d00c9;

  public static final int sticker1 = 0x7f0d00ca;

  public static final int sticker10 = 0x7f0d00cb;

  public static final int sticker11 = 0x7f0d00cc;

  public static final int sticker12 = 0x7f0d00cd;

  public static final int sticker13 = 0x7f0d00ce;

  public static final int sticker14 = 0x7f0d00cf;

  public static final int sticker15 = 0x7f0d00d0;

  public static final int sticker2 = 0x7f0d00d1;

  public static final int sticker3 = 0x7f0d00d2;

  public static final int sticker4 = 0x7f0d00d3;

  public static final int sticker5 = 0x7f0d00d4;

  public static final int sticker6 = 0x7f0d00d5;

  public static final int sticker7 = 0x7f0d00d6;

  public static final int sticker8 = 0x7f0d00d7;

  public static final int sticker9 = 0x7f0d00d8;

  public static final int sticker_rotate = 0x7f0d00d9;

  public static final int vbv_ic_add = 0x7f0d00da;

  public static final int vbv_ic_exchange = 0x7f0d00db;

  public static final int vbv_ic_off = 0x7f0d00dc;

  public static final int vbv_ic_on = 0x7f0d00dd;

  /**
   * The ve_icon_tab series has ve_icon_tab1 alone, then _1 pairs for tabs 2 to 7, taking the 13
   * indices 0x00de to 0x00ea.
   */
  public static final int ve_icon_tab1 = 0x7f0d00de;

  public static final int ve_icon_tab2 = 0x7f0d00df;

  public static final int ve_icon_tab2_1 = 0x7f0d00e0;

  public static final int ve_icon_tab3 = 0x7f0d00e1;

  public static final int ve_icon_tab3_1 = 0x7f0d00e2;

  public static final int ve_icon_tab4 = 0x7f0d00e3;

  public static final int ve_icon_tab4_1 = 0x7f0d00e4;

  public static final int ve_icon_tab5 = 0x7f0d00e5;

  public static final int ve_icon_tab5_1 = 0x7f0d00e6;

  public static final int ve_icon_tab6 = 0x7f0d00e7;

  public static final int ve_icon_tab6_1 = 0x7f0d00e8;

  public static final int ve_icon_tab7 = 0x7f0d00e9;

  public static final int ve_icon_tab7_1 = 0x7f0d00ea;

  public static final int wav_mlh = 0x7f0d00eb;

  public static final int xls_mlh = 0x7f0d00ec;

  /**
   * Last entry, index 0x00ed; a new name sorting after zip_mlh would take 0x00ee, while one
   * sorting earlier would renumber every entry after it.
   */
  public static final int zip_mlh = 0x7f0d00ed;

  /**
   * The private constructor stops instances from being made, so the class is used only through its
   * static fields.
   */
  private R$mipmap() {}
}
