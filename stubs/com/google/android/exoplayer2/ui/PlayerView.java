/*
 * Stand-in for ExoPlayer 2's PlayerView (com.google.android.exoplayer2.ui), which no registry here
 * serves: a black view for a player that draws nothing, with the controller layout
 * exo_player_control_view (its fullscreen button) shown unless setUseController(false).
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {

    private final View controller;
    private Player player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        controller = LayoutInflater.from(context).inflate(R.layout.exo_player_control_view, this, false);
        addView(controller);
    }

    /** The player draws nothing, so the view only holds it. */
    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setUseController(boolean useController) {
        controller.setVisibility(useController ? VISIBLE : GONE);
    }
}
