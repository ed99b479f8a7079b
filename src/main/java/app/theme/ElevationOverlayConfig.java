/*
 * Reads the elevation overlay settings from a Context's theme, plus the display density, once in
 * the constructor and keeps them in final fields for callers to read.
 */
package app.theme;

import android.content.Context;

import com.dalratra.cpuz.R;

import com.google.android.material.resources.MaterialAttributes;
import app.util.ViewUtils;

/** Fetches attributes and resources related to the elevation overlay feature. */
public class ElevationOverlayConfig {

  public final int overlayColor;

  public final int surfaceColor;

  public final int accentColor;

  public final boolean elevationOverlayEnabled;
  public final float density;

  public static final int DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005);

  /**
   * The enabled flag defaults to false through the Material attribute lookup, and 0 is the
   * fallback passed for each color; density is the display's scale factor, for example 2.0 on a
   * 320 dpi screen against the 160 dpi baseline.
   */
  public ElevationOverlayConfig(Context context) {
    elevationOverlayEnabled =
    MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    overlayColor = ViewUtils.getThemeValueOrDefault(context, R.attr.elevationOverlayColor, 0);
    accentColor =
        ViewUtils.getThemeValueOrDefault(context, R.attr.elevationOverlayAccentColor, 0);
    surfaceColor = ViewUtils.getThemeValueOrDefault(context, R.attr.colorSurface, 0);
    density = context.getResources().getDisplayMetrics().density;
  }
}
