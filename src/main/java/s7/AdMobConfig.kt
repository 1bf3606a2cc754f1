package s7

/** AdMob's settings from the ads configuration. */
class AdMobConfig
