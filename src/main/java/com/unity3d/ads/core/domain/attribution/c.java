/*
 * Empty final class with no fields or methods.
 */
package com.unity3d.ads.core.domain.attribution;

public final class c {
}
