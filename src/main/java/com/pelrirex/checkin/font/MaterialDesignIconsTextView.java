package com.pelrirex.checkin.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Dialog title text view. No icon font ships with the app, so the title shows in the default face.
 */
public class MaterialDesignIconsTextView extends AppCompatTextView {

    public MaterialDesignIconsTextView(Context context) {
        super(context);
    }

    public MaterialDesignIconsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialDesignIconsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
