// Stand-in for numberkeyboard's NumberKeyboard (library not served): a 4x3 grid of digit buttons with a left aux (".") and right aux (backspace) button, built in code.
package com.davidmiguel.numberkeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class NumberKeyboard extends LinearLayout {
    private static final String KEYS = "123456789L0R";
    private NumberKeyboardListener listener;
    private Button leftAux, rightAux;

    public NumberKeyboard(Context context) {
        this(context, null);
    }

    /**
     * The attribute set goes only to the LinearLayout, so no keyboard type or key styling is read
     * and the key grid and its labels are always the same, unlike the library view, which
     * configures its keys from those attributes.
     */
    public NumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length(); i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            char key = KEYS.charAt(i);
            Button button = new Button(context);
            button.setText(key == 'L' ? "." : key == 'R' ? "\u232B" : String.valueOf(key));
            button.setOnClickListener(v -> onKey(key));
            row.addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            if (key == 'L') leftAux = button;
            if (key == 'R') rightAux = button;
        }
    }

    private void onKey(char key) {
        if (listener == null) return;
        if (key == 'L') listener.onLeftAuxButtonClicked();
        else if (key == 'R') listener.onRightAuxButtonClicked();
        else listener.onNumberClicked(key - '0');
    }

    public void setListener(NumberKeyboardListener listener) {
        this.listener = listener;
    }

    public void hideLeftAuxButton() {
        leftAux.setVisibility(View.INVISIBLE);
    }

    public void showLeftAuxButton() {
        leftAux.setVisibility(View.VISIBLE);
    }

    public void hideRightAuxButton() {
        rightAux.setVisibility(View.INVISIBLE);
    }

    public void showRightAuxButton() {
        rightAux.setVisibility(View.VISIBLE);
    }
}
