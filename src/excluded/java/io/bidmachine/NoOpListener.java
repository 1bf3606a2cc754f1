/*
 * Implements AdEventListener without overriding anything, so it relies on whatever defaults the
 * interface declares.
 */
package io.bidmachine;

import events.AdEventListener;

public final class NoOpListener implements AdEventListener {
}
