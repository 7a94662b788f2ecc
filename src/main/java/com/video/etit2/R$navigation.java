/*
 * Holds the ID of each navigation graph resource; every value has type byte 0x0e and entry indices
 * 0 to 6 in sorted name order, and must match the packaged resource table.
 */
package com.video.etit2;

public final class R$navigation {
  public static final int nav_graph_cover_image = 0x7f0e0000;

  public static final int nav_graph_edit_text = 0x7f0e0001;

  public static final int nav_graph_edit_text_animation = 0x7f0e0002;

  public static final int nav_graph_media_crop = 0x7f0e0003;

  public static final int nav_graph_template_edit = 0x7f0e0004;

  public static final int nav_graph_video_export = 0x7f0e0005;

  public static final int nav_graph_video_module_detail_t = 0x7f0e0006;

  private R$navigation() {}
}
