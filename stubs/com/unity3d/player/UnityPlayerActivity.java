// Stand-in for the Unity player's activity (Unity's classes.jar, which no registry serves): the game's
// main activity that the launcher starts once consent is done. It only records itself as the player's activity.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }
}
