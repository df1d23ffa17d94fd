/*
 * Static one-line pass-throughs to platform text APIs: viewing PrecomputedText as a CharSequence,
 * reading a DecimalFormatSymbols' digit strings, getting a TextView's text metrics params and
 * setting its first-baseline-to-top height.
 */
package unnamed;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

public abstract class TextApiHelper {
    public static CharSequence asCharSequence(PrecomputedText precomputedText) {
        // No conversion is needed, since PrecomputedText already implements CharSequence through
        // Spannable.
        return precomputedText;
    }

    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        String[] digitStrings;
        digitStrings = decimalFormatSymbols.getDigitStrings();
        return digitStrings;
    }

    public static PrecomputedText.Params getTextMetricsParams(TextView textView) {
        PrecomputedText.Params textMetricsParams;
        textMetricsParams = textView.getTextMetricsParams();
        return textMetricsParams;
    }

    public static void setFirstBaselineToTopHeight(TextView textView, int i) {
        // The value is in pixels, as the platform setter takes it.
        textView.setFirstBaselineToTopHeight(i);
    }
}
