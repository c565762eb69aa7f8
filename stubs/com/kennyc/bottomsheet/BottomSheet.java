// Stand-in for kennyc's BottomSheet fork (library not served): a bottom Dialog with title header, title, message (monospace if set) and up to three buttons that dismiss it with their code.
package com.kennyc.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Builds a plain Dialog at the bottom of the window, leaving out empty texts and buttons; a button
 * click stores its DialogInterface code before dismiss, so onSheetDismissed gets it, and any other
 * dismissal gives DISMISS_EVENT_MANUAL. Unlike the library's sheet, it has no menu items and no
 * swipe, so onSheetItemSelected and DISMISS_EVENT_SWIPE never occur.
 */
public class BottomSheet extends Dialog {
    private final Builder builder;
    private int dismissEvent = BottomSheetListener.DISMISS_EVENT_MANUAL;

    BottomSheet(Context context, Builder b) {
        super(context);
        builder = b;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        addText(root, b.titleHeader, 22, Typeface.DEFAULT_BOLD);
        addText(root, b.title, 18, Typeface.DEFAULT);
        ScrollView scroll = new ScrollView(context);
        TextView message = new TextView(context);
        message.setText(b.message);
        message.setTypeface(b.monoSpace ? Typeface.MONOSPACE : Typeface.DEFAULT);
        scroll.addView(message);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        addButton(buttons, b.neutral, DialogInterface.BUTTON_NEUTRAL);
        addButton(buttons, b.negative, DialogInterface.BUTTON_NEGATIVE);
        addButton(buttons, b.positive, DialogInterface.BUTTON_POSITIVE);
        root.addView(buttons);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(b.cancelable);
        setOnShowListener(d -> { if (b.listener != null) b.listener.onSheetShown(this, b.object); });
        setOnDismissListener(d -> { if (b.listener != null) b.listener.onSheetDismissed(this, b.object, dismissEvent); });
    }

    private static void addText(LinearLayout root, String text, int sp, Typeface typeface) {
        if (TextUtils.isEmpty(text)) return;
        TextView view = new TextView(root.getContext());
        view.setText(text);
        view.setTextSize(sp);
        view.setTypeface(typeface);
        root.addView(view);
    }

    private void addButton(LinearLayout row, String text, int which) {
        if (TextUtils.isEmpty(text)) return;
        Button button = new Button(row.getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            dismissEvent = which;
            dismiss();
        });
        row.addView(button);
    }

    /** The setIsChange flag the sheet was built with. */
    public boolean isChange() {
        return builder.change;
    }

    public static class Builder {
        private final Context context;
        String titleHeader, title, message, positive, negative, neutral;
        BottomSheetListener listener;
        Object object;
        boolean cancelable = true, monoSpace, change;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleHeader(String s) { titleHeader = s; return this; }
        public Builder setTitle(String s) { title = s; return this; }
        public Builder setMessage(String s) { message = s; return this; }
        public Builder setPositiveButton(String s) { positive = s; return this; }
        public Builder setNegativeButton(String s) { negative = s; return this; }
        public Builder setNeutralButton(String s) { neutral = s; return this; }
        public Builder setListener(BottomSheetListener l) { listener = l; return this; }
        public Builder setCancelable(boolean b) { cancelable = b; return this; }
        public Builder object(Object o) { object = o; return this; }
        public Builder setIsMonoSpace(boolean b) { monoSpace = b; return this; }
        public Builder setIsChange(boolean b) { change = b; return this; }

        public BottomSheet create() {
            return new BottomSheet(context, this);
        }

        public BottomSheet show() {
            BottomSheet sheet = create();
            sheet.show();
            return sheet;
        }
    }
}
