/*
 * Interpolates two float arrays element by element for an animation, writing into a reused result
 * array when one is set.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class FloatArrayEvaluator implements TypeEvaluator {
    public float[] result;

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f, Object obj, Object obj2) {
        float[] fArr = (float[]) obj;
        float[] fArr2 = (float[]) obj2;
        float[] fArr3 = this.result;
        // Without a stored result, a new array sized to the start array is made on each call.
        if (fArr3 == null) {
            fArr3 = new float[fArr.length];
        }
        // Loops over the output's length, so both inputs must be at least that long.
        for (int i = 0; i < fArr3.length; i++) {
            float f2 = fArr[i];
            fArr3[i] = ContentHelper.interpolate(fArr2[i], f2, f, f2);
        }
        return fArr3;
    }
}
