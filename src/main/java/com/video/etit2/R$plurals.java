/*
 * Holds IDs for plural string resources, which select a text form from a count; all use type byte
 * 0x0f with indices 0 to 9 in sorted name order, and callers inline these values at compile time.
 */
package com.video.etit2;

public final class R$plurals {
  public static final int add_image_num = 0x7f0f0000;

  public static final int add_video_num = 0x7f0f0001;

  public static final int crop_select = 0x7f0f0002;

  public static final int face_blocking_max_face = 0x7f0f0003;

  public static final int media_max_send_images_or_videos_format = 0x7f0f0004;

  public static final int mtrl_badge_content_description = 0x7f0f0005;

  public static final int part = 0x7f0f0006;

  public static final int piece_material = 0x7f0f0007;

  public static final int preview_select = 0x7f0f0008;

  public static final int seconds_time = 0x7f0f0009;

  private R$plurals() {}
}
