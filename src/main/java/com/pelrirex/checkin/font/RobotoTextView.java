/*
 * Text view that adds nothing to AppCompatTextView; each constructor passes its arguments straight
 * to the matching super constructor.
 */
package com.pelrirex.checkin.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in Roboto, which is the platform's default face.
 */
public class RobotoTextView extends AppCompatTextView {

    public RobotoTextView(Context context) {
        super(context);
    }

    /**
     * This is the constructor that layout inflation calls.
     */
    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
