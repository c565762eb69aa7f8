// Stand-in for santalu's MaskEditText (library not served): a plain EditText (the mask attribute is not applied).
package com.santalu.maskedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaskEditText extends EditText {
    public MaskEditText(Context context) {
        super(context);
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
