// Stand-in for rakezbohara's GifDialog (Kotlin library, not served): a fluent builder of a small Dialog (image + text) shown and dismissed by tag.
package com.rakezbohara.gifdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Each showDialog builds a new Dialog from the current settings, after dismissing any dialog shown
 * under the same tag, and keeps it by tag so dismissDialog can close it; the label is hidden when
 * the text is empty, and the image is started only if its drawable is Animatable.
 */
public final class GifDialog {
    public static final Companion Companion = new Companion();

    private final Context context;
    private final Map<String, Dialog> shown = new HashMap<>();
    private boolean cancelable = true;
    private int textBackgroundColor = Color.TRANSPARENT, textColor = Color.BLACK, resourceId, textSize = 14;
    private int height = 100, width = 100;
    private float dimAmount = 0.5f;
    private String text = "";

    private GifDialog(Context context) {
        this.context = context;
    }

    public static final class Companion {
        private Companion() {
        }

        public GifDialog with(Context context) {
            return new GifDialog(context);
        }
    }

    public GifDialog isCancelable(boolean b) { cancelable = b; return this; }
    public GifDialog setTextBackgroundColor(int c) { textBackgroundColor = c; return this; }
    public GifDialog setTextColor(int c) { textColor = c; return this; }
    public GifDialog setResourceId(int id) { resourceId = id; return this; }
    public GifDialog setText(String s) { text = s; return this; }
    public GifDialog setTextSize(int sp) { textSize = sp; return this; }
    public GifDialog setHeight(int dp) { height = dp; return this; }
    public GifDialog setWidth(int dp) { width = dp; return this; }
    public GifDialog setDimAmount(float f) { dimAmount = f; return this; }

    public void showDialog(String tag) {
        dismissDialog(tag);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        if (resourceId != 0) image.setImageResource(resourceId);
        float dp = context.getResources().getDisplayMetrics().density;
        root.addView(image, new LinearLayout.LayoutParams((int) (width * dp), (int) (height * dp)));
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(textColor);
        label.setBackgroundColor(textBackgroundColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        label.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        root.addView(label);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(dimAmount);
        dialog.setCancelable(cancelable);
        shown.put(tag, dialog);
        dialog.show();
        if (image.getDrawable() instanceof Animatable) ((Animatable) image.getDrawable()).start();
    }

    public void dismissDialog(String tag) {
        Dialog dialog = shown.remove(tag);
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
