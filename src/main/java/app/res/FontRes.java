/*
 * Exposes a single font resource id, origin, as an int constant.
 */
package app.res;

public final class FontRes {
  public static final int origin = com.prisario.kurashicom.R.font.origin;
}
