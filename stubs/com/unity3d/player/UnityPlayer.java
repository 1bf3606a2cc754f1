// Stand-in for the Unity player (com.unity3d.player.UnityPlayer of the Unity engine, a host program that is
// not rebuilt here): the activity that Unity runs in, and a record of the messages that the plug-ins send to
// Unity's scripts in place of delivering them.
package com.unity3d.player;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {

    /** The activity that the Unity player runs in; set by the host. */
    public static Activity currentActivity;

    /** Every message sent, in order: {gameObject, method, message}. */
    public static final List<String[]> sentMessages = new ArrayList<>();

    /** Sends a message to a method of a script on a Unity game object. */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        synchronized (sentMessages) {
            sentMessages.add(new String[] {gameObject, methodName, message});
            sentMessages.notifyAll();
        }
    }
}
