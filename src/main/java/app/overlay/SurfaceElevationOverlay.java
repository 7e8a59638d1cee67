package app.overlay;

import android.content.Context;

import com.obvelio.vrgb.jack.R;

import h2.BooleanAttributeReader;

import s2.AttributeReader;

public final class SurfaceElevationOverlay {

    public static final int ROUNDED_FIVE = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public SurfaceElevationOverlay(Context context) {
        boolean isEnabled = BooleanAttributeReader.readBoolean(context, R.attr.elevationOverlayEnabled, false);
        overlayColor = AttributeReader.readColor(context, R.attr.elevationOverlayColor, 0);
        accentColor = AttributeReader.readColor(context, R.attr.elevationOverlayAccentColor, 0);
        surfaceColor = AttributeReader.readColor(context, R.attr.colorSurface, 0);
        density = context.getResources().getDisplayMetrics().density;
        enabled = isEnabled;
    }
}
