// Stand-in for the Unity player (com.unity3d.player, Unity's classes.jar, which no registry serves):
// only the member the program reads. currentActivity is the activity the player runs in.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
