/*
 * Holds the paints, path and colors used to draw shadows. The three shadow colors come from one
 * base color with alpha 68, 20 and 0. The static color arrays start zero-filled, with the same
 * lengths as their position arrays: three for the plain shadow stops and four for the spot stops.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowHelper {
    public static final int[] shadowColors;
    public static final float[] shadowPositions;
    public static final int[] spotColors;
    public static final float[] spotPositions;
    public int ambientShadowColor;
    public int spotShadowColor;
    public int clearColor;
    public final Paint fillPaint;
    public final Paint spotPaint;
    public final Paint ambientPaint;
    public final Path path;
    public final Paint transparentPaint;

    static {
        shadowColors = new int[3];
        shadowPositions = new float[]{0.0F, 0.5F, 1.0F};
        spotColors = new int[4];
        spotPositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    }

    public ShadowHelper() {
        this.path = new Path();
        this.transparentPaint = new Paint();
        this.ambientPaint = new Paint();
        // setAlphaComponent keeps the base RGB and replaces only the alpha, so the three colors
        // differ only in opacity.
        this.ambientShadowColor = ColorUtils.setAlphaComponent(-16777216, 68);
        this.spotShadowColor = ColorUtils.setAlphaComponent(-16777216, 20);
        this.clearColor = ColorUtils.setAlphaComponent(-16777216, 0);
        ambientPaint.setColor(this.ambientShadowColor);
        this.transparentPaint.setColor(0);
        this.fillPaint = new Paint(4);
        // The style is set before spotPaint is copied from fillPaint, so spotPaint also fills.
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.spotPaint = new Paint(this.fillPaint);
    }
}
