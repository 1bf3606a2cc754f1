package ad.inventory;

import app.bidmachine.adapter.Adapter;

import java.util.ArrayList;

/**
 * A list of {@link Adapter} items.
 */

public final class WaterfallItemList extends ArrayList<Adapter> {}
