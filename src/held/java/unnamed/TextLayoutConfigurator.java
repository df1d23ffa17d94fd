/*
 * Base for setting up a StaticLayout.Builder from a TextView. Subclasses supply configureBuilder.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public abstract class TextLayoutConfigurator {
    public abstract void configureBuilder(StaticLayout.Builder builder, TextView textView);

    public boolean isHorizontallyScrolling(TextView textView) {
        // Reads the horizontal-scrolling flag by reflection, with Boolean.FALSE passed as the
        // default result.
        return (Boolean) ReflectionHelper.invokeOrDefault("getHorizontallyScrolling", textView, Boolean.FALSE);
    }
}
