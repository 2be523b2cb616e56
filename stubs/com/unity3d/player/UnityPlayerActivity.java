/*
 * Stand-in for the Unity engine's com.unity3d.player.UnityPlayerActivity; not the engine.
 * It shows one plain player view, and its onPause/onResume pause and resume that player,
 * leaving a state that isPlayerPaused() reads back.
 */
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayerActivity extends Activity {
    /**
     * A plain FrameLayout in this stub; in Unity this field is a UnityPlayer.
     */
    protected FrameLayout mUnityPlayer;
    private boolean playerPaused = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new FrameLayout(this);
        mUnityPlayer.setBackgroundColor(Color.BLACK);
        setContentView(mUnityPlayer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        playerPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        playerPaused = false;
    }

    public View getPlayerView() {
        return mUnityPlayer;
    }

    public boolean isPlayerPaused() {
        return playerPaused;
    }
}
