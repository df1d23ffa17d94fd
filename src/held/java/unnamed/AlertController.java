/*
 * Holds the setup of an alert dialog: texts, icons, an optional list or custom view, and three
 * buttons. The constructor reads layout ids and flags from the AlertDialog style attributes. It
 * also creates a handler that refers to the dialog only weakly. setButton stores a button's text
 * and, when a listener is given, a message built by that handler. The static helpers search a view
 * tree for a text editor and pick the group that a panel is built into.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class AlertController {
    public TextView messageView;
    public ListAdapter listAdapter;
    public View customView;
    public int viewLayoutResId;
    public final Context context;
    public final int layoutId;
    public final int listLayoutId;
    public final int singleChoiceLayoutId;
    public final int listItemLayoutId;
    public final boolean showTitle;
    public final AlertDialogInterface dialog;
    public final int buttonIconDimen;
    public final Window window;
    public CharSequence title;
    public CharSequence positiveButtonText;
    public CharSequence negativeButtonText;
    public CharSequence neutralButtonText;
    public Drawable icon;
    public Drawable positiveButtonIcon;
    public Drawable negativeButtonIcon;
    public Drawable neutralButtonIcon;
    public int iconId = 0;
    public ImageView iconView;
    public TextView titleTextView;
    public AlertController$RecycleListView listView;
    public View titleView;
    public NestedScrollView scrollView;
    /**
     * Row index of the checked list item; the constructor sets it to ListView.INVALID_POSITION, so
     * no row counts as checked.
     */
    public int checkedItem;
    public boolean forceInverseBackground = false;
    public Button positiveButton;
    public Message positiveButtonMessage;
    public Button negativeButton;
    public Message negativeButtonMessage;
    public Button neutralButton;
    public Message neutralButtonMessage;
    public final ButtonClickListener clickHandler = new ButtonClickListener(this, 1);
    public final ButtonMessageHandler dialogHandler;

    public AlertController(Context context, final AlertDialogInterface dialog, Window window) {
        this.checkedItem = ListView.INVALID_POSITION;
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        this.dialogHandler = new ButtonMessageHandler();
        // The handler keeps only a WeakReference to the dialog, so pending button messages do not
        // by themselves keep the dialog reachable.
        this.dialogHandler.dialog = new WeakReference<>(dialog);

        // Each read below falls back to its default (0 for ids and the size, true for showTitle)
        // when the style leaves the attribute unset, and every read must happen before recycle.
        TypedArray a = context.obtainStyledAttributes(
                null, R.styleable.AlertDialog, R.attr.alertDialogStyle, 0);
        this.layoutId = a.getResourceId(R.styleable.AlertDialog_android_layout, 0);
        this.listLayoutId = a.getResourceId(R.styleable.AlertDialog_listLayout, 0);
        listItemLayoutId = a.getResourceId(R.styleable.AlertDialog_listItemLayout, 0);
        showTitle = a.getBoolean(R.styleable.AlertDialog_showTitle, true);
        buttonIconDimen = a.getDimensionPixelSize(R.styleable.AlertDialog_buttonIconDimen, 0);
        a.getResourceId(R.styleable.AlertDialog_buttonPanelSideLayout, 0);
        a.getResourceId(R.styleable.AlertDialog_multiChoiceItemLayout, 0);
        singleChoiceLayoutId = a.getResourceId(R.styleable.AlertDialog_singleChoiceItemLayout, 0);

        // Returns the TypedArray for reuse; it must not be read after this.
        a.recycle();

        dialog.getDelegate().requestWindowFeature(1);

    }

    /**
     * Depth-first search that returns true when v, or any view below it, reports being a text
     * editor. Children are checked from the last index down to 0, and the search stops at the
     * first hit. A childless group, or a leaf that is not an editor, yields false. For example, a
     * group of three children is scanned at indices 2, 1, 0.
     */
    public static boolean hasTextEditor(View v) {
        if (v.onCheckIsTextEditor()) {
            return true;
        } else if (!(v instanceof ViewGroup)) {
            return false;
        } else {
            ViewGroup vg = (ViewGroup)v;
            int i = vg.getChildCount();

            int j;
            do {
                if (i <= 0) {
                    return false;
                }

                j = i - 1;
                v = vg.getChildAt(i - 1);
                i = j;
            } while(!hasTextEditor(v));

            return true;
        }
    }

    /**
     * With no containerView, parentView is used, inflated first if it is a ViewStub; when both are
     * null the result is null. Otherwise parentView is detached from its own parent and
     * containerView is used, again inflated if it is a stub.
     */
    public static ViewGroup resolveContainer(View containerView, View parentView) {
        if (containerView == null) {
            ViewGroup viewGroup = (ViewGroup)(parentView instanceof ViewStub ? ((ViewStub)parentView).inflate() : parentView);
            return viewGroup;
        } else {
            if (parentView != null) {
                ViewParent p = parentView.getParent();
                if (p instanceof ViewGroup) {
                    ((ViewGroup)p).removeView(parentView);
                }
            }

            return (ViewGroup)(containerView instanceof ViewStub ? ((ViewStub)containerView).inflate() : containerView);
        }
    }

    /**
     * Stores the text and click message for the chosen button: -3 fills the neutral fields, -2 the
     * negative and -1 the positive, each time clearing that button's icon. A null listener leaves
     * the message null. Any other id throws IllegalArgumentException.
     */
    public final void setButton(int buttonId, CharSequence text, DialogInterface.OnClickListener listener) {
        Message msg = (Message)null;
        if (listener != null) {
            msg = this.dialogHandler.obtainMessage(buttonId, listener);
        }

        switch(buttonId) {
            case -3:
                this.neutralButtonText = text;
                this.neutralButtonMessage = msg;
                this.neutralButtonIcon = null;
                return;
            case -2:
                this.negativeButtonText = text;
                this.negativeButtonMessage = msg;
                this.negativeButtonIcon = null;
                return;
            case -1:
                this.positiveButtonText = text;
                this.positiveButtonMessage = msg;
                this.positiveButtonIcon = null;
                return;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }
}
