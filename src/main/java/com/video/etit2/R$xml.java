/*
 * Holds IDs for XML resources under type byte 0x14, indices 0 to 8 in sorted name order; as with
 * the other ID classes, the private constructor keeps it non-instantiable and readers inline the
 * values at compile time.
 */
package com.video.etit2;

public final class R$xml {
  public static final int file_paths = 0x7f140000;

  public static final int ksad_file_paths = 0x7f140001;

  public static final int standalone_badge = 0x7f140002;

  public static final int standalone_badge_gravity_bottom_end = 0x7f140003;

  public static final int standalone_badge_gravity_bottom_start = 0x7f140004;

  public static final int standalone_badge_gravity_top_start = 0x7f140005;

  public static final int standalone_badge_offset = 0x7f140006;

  public static final int tt_ad_file_paths = 0x7f140007;

  public static final int util_code_provider_paths = 0x7f140008;

  private R$xml() {}
}
