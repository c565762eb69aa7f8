// Stand-in for numberkeyboard's NumberKeyboardListener (library not served): key presses of a NumberKeyboard.
package com.davidmiguel.numberkeyboard;

public interface NumberKeyboardListener {
    void onNumberClicked(int number);

    void onLeftAuxButtonClicked();

    void onRightAuxButtonClicked();
}
