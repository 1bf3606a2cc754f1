/*
 * Picks a timeout from the mediator's name, in two tiers. Both methods recognise the same three
 * names, AdMob, MAX and LevelPlay, by exact case-sensitive match, and return a Kotlin Duration
 * packed as a long. A null or any other name falls back to 60 seconds. The name list is written
 * out in each method, so adding a mediator means editing both.
 */
package com.moloco.sdk.internal.mediators;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import org.jetbrains.annotations.Nullable;

public final class MediatorTimeouts {
    // Known mediators get 8 seconds, everything else 60 seconds.
    public static final long getShortTimeout(@Nullable String mediatorName) {
        if (mediatorName != null) {
            // The switch only narrows the choice by hashCode; each case still runs equals, so a
            // different string with a colliding hash breaks out to the default. For example, "max"
            // fails the checks and gets 60 seconds.
            switch (mediatorName.hashCode()) {
                case 63085501:
                    if (!mediatorName.equals("AdMob")) {
                        break;
                    } else {
                        return DurationKt.toDuration(8, DurationUnit.SECONDS);
                    }
                case 76100:
                    if (!mediatorName.equals("MAX")) {
                        break;
                    } else {
                        return DurationKt.toDuration(8, DurationUnit.SECONDS);
                    }
                case 347625656:
                    if (!mediatorName.equals("LevelPlay")) {
                        break;
                    } else {
                        return DurationKt.toDuration(8, DurationUnit.SECONDS);
                    }
            }
        }
        return DurationKt.toDuration(60, DurationUnit.SECONDS);
    }

    // Known mediators get 26 seconds, everything else 60 seconds.
    public static final long getMediumTimeout(@Nullable String mediatorName) {
        if (mediatorName != null) {
            switch (mediatorName.hashCode()) {
                case 63085501:
                    if (!mediatorName.equals("AdMob")) {
                        break;
                    } else {
                        return DurationKt.toDuration(26, DurationUnit.SECONDS);
                    }
                case 76100:
                    if (!mediatorName.equals("MAX")) {
                        break;
                    } else {
                        return DurationKt.toDuration(26, DurationUnit.SECONDS);
                    }
                case 347625656:
                    if (!mediatorName.equals("LevelPlay")) {
                        break;
                    } else {
                        return DurationKt.toDuration(26, DurationUnit.SECONDS);
                    }
            }
        }
        // Reached for null, for unmatched names and after any case whose equals check fails.
        return DurationKt.toDuration(60, DurationUnit.SECONDS);
    }
}
