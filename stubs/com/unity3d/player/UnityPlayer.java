// Stand-in for the Unity engine, which is not to be had here: it prints each message that
// the game's scripts would receive, and keeps them so that a test can read them.
package com.unity3d.player;

import java.util.ArrayList;

public class UnityPlayer {

    public static ArrayList<String> messages = new ArrayList<>();

    /**
     * Only records the message; Unity calls the GameObject's named method.
     */
    public static void UnitySendMessage(String gameObject, String method, String arg) {
        String message = gameObject + "." + method + "(" + arg + ")";
        System.out.println("UnitySendMessage " + message);
        messages.add(message);
    }
}
