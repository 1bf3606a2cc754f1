package ad.inventory;

/** Settings a network gives the InternalAds it creates; the waterfall reads none of them. */
public class AdSettings {
}
