/*
 * Extends ViewFlipper to paint a centred row of dots, one per child, over the bottom of its
 * children after they draw, with the getDisplayedChild dot in paintCurrent.
 */
package com.pelrirex.checkin.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Slideshow flipper that draws one dot per slide along its bottom edge, the current one in
 * paintCurrent.
 */
public class ViewFlipperIndicator extends ViewFlipper {

    /**
     * Both default paints are plain black, so the current dot and the others look alike until
     * setPaintCurrent and setPaintNormal supply different colours. None of the setters triggers a
     * redraw.
     */
    private Paint paintCurrent = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintNormal = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius = 5;
    private int margin = 5;

    public ViewFlipperIndicator(Context context) {
        super(context);
    }

    public ViewFlipperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPaintCurrent(Paint paintCurrent) {
        this.paintCurrent = paintCurrent;
    }

    public void setPaintNormal(Paint paintNormal) {
        this.paintNormal = paintNormal;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        float step = 2 * radius + margin;
        // For example, with radius 5, margin 5, three children and width 100, step is 15 and the
        // row width is 40. The first centre is at 35, then 50 and 65, all 10 above the bottom.
        float x = (getWidth() - (count * step - margin)) / 2f + radius;
        float y = getHeight() - radius - margin;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x + i * step, y, radius, i == getDisplayedChild() ? paintCurrent : paintNormal);
        }
    }
}
