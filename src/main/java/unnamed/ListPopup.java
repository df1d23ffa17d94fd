package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

/**
 * Popup that shows a list from an adapter, with a background, offsets, a size, a prompt text and a
 * title.
 */
public interface ListPopup {

    boolean isShowing();

    int getVerticalOffset();

    Drawable getBackground();

    void dismiss();

    void setPromptText(CharSequence promptText);

    void setBackground(Drawable d);

    void setHorizontalOffset(int px);

    void setWidth(int w);

    void setHeight(int h);

    /**
     * Takes two ints that set a left and right edge.
     */
    void setBounds(int left, int right);

    int getHorizontalOffset();

    CharSequence getTitle();

    void setAdapter(ListAdapter adapter);
}
