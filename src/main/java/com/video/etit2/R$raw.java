/*
 * Holds IDs for two raw resources under type byte 0x10, indices 0 and 1.
 */
package com.video.etit2;

public final class R$raw {
  public static final int keep = 0x7f100000;

  public static final int zeus_keep_res_live = 0x7f100001;

  private R$raw() {}
}
