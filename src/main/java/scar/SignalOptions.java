package scar;

/** The options of one signal collection request; the collectors read none of them yet. */
public final class SignalOptions {}
