/*
 * Holds a string helper and a consumer that releases the player held in each PlayerHolder.Entry it
 * receives.
 */
package androidx.compose.animation.core;

import my.PlayerHolder;

import util.Consumer3;

public final class PlayerReleaseConsumer implements Consumer3 {
    /**
     * Builds a new string from str, the int and the char, so appendInt("x", 3, ';') gives "x3;".
     */
    public static String appendInt(String str, int i11, char c11) {
        return new StringBuilder(str).append(i11).append(c11).toString();
    }

    @Override // util.Consumer3
    public void accept(Object obj) {
        ((PlayerHolder.Entry) obj).player.release();
    }
}
