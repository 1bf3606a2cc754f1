package interstitialtracker

/** Analytics of interstitial shows. */
interface InterstitialTracker

class InterstitialTrackerImpl : InterstitialTracker
