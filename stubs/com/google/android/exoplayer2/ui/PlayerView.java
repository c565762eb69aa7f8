// Stand-in for ExoPlayer 2.x's PlayerView (library not served): a plain FrameLayout holding the player and controller settings.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private Player player;
    private boolean useController = true;
    private int controllerShowTimeoutMs = 5_000;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The player is only stored: nothing is drawn and no controller is shown, whatever
     * useController says.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public boolean getUseController() {
        return useController;
    }

    public void setControllerShowTimeoutMs(int ms) {
        controllerShowTimeoutMs = ms;
    }

    public int getControllerShowTimeoutMs() {
        return controllerShowTimeoutMs;
    }
}
