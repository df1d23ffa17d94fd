/*
 * Draws an edge shadow as a rectangle as long as the segment from (pointX, pointY) to endPoint.
 * The rectangle is filled with a vertical gradient in the renderer's colors and rotated and moved
 * onto that segment. Each draw overwrites ShadowHelper's shared static color array and the
 * inherited transform matrix before using them.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class EdgeShadowOperation extends ShadowOperation {
    public final PathPoint endPoint;
    public final float pointX;
    public final float pointY;

    public EdgeShadowOperation(PathPoint endPoint, float pointX, float pointY) {
        this.endPoint = endPoint;
        this.pointX = pointX;
        this.pointY = pointY;
    }

    @Override
    public final void draw(Matrix matrix, ShadowHelper shadowRenderer, int shadowElevation, Canvas canvas) {
        // Segment length, which becomes the rectangle's width along the local x axis: from (0,0)
        // to (3,4) it is 5.
        float height = (float) Math.hypot(this.endPoint.y - this.pointY, this.endPoint.x - this.pointX);
        RectF rectF = new RectF(0.0f, 0.0f, height, 0.0f);
        Matrix matrix2 = this.transform;
        matrix2.set(matrix);
        matrix2.preTranslate(this.pointX, this.pointY);
        // Because both steps are pre-applied, points are rotated first, then moved to the start
        // point, then mapped by the caller's matrix.
        matrix2.preRotate(getAngle());
        // The rectangle grows from zero height to the elevation and is then shifted up by the same
        // amount. With elevation 8 it spans y from -8 to 0, on one side of the edge.
        rectF.bottom += shadowElevation;
        rectF.offset(0.0f, -shadowElevation);
        int[] iArr = ShadowHelper.shadowColors;
        iArr[0] = shadowRenderer.clearColor;
        iArr[1] = shadowRenderer.spotShadowColor;
        iArr[2] = shadowRenderer.ambientShadowColor;
        Paint paint = shadowRenderer.spotPaint;
        float f = rectF.left;
        float f2 = rectF.top;
        paint.setShader(new LinearGradient(f, f2, f, rectF.bottom, iArr, ShadowHelper.shadowPositions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix2);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    public final float getAngle() {
        // Derived from the slope, so the result lies within -90 to 90 degrees. A vertical segment
        // divides by zero, gives an infinite float slope and therefore 90 or -90.
        return (float) Math.toDegrees(Math.atan((this.endPoint.y - this.pointY) / (this.endPoint.x - this.pointX)));
    }
}
