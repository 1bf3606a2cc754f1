/*
 * Builds a multi-line polling summary for a waterfall loader. A header gives the format, waterfall
 * id and result ad unit count, followed by one line per result ad unit.
 */
package ad.inventory;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;
import util.MessageSupplier;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class WaterfallPollingMessage implements MessageSupplier {
  public final GamDynamicWaterfallLoader waterfall;

  public WaterfallPollingMessage(GamDynamicWaterfallLoader waterfall) {
    this.waterfall = waterfall;
  }

  @Override
  public Object get() {
    AdsFormat adsFormat = this.waterfall.getAdsFormat();
    String str = waterfall.getWaterfallId();
    ConcurrentLinkedQueue<Waterfall.Result.AdUnit> list = waterfall.getResultAdUnits();
    // The count comes from the queue's current size, read before the lines are added.
    int size = list.size();
    StringBuilder stringBuilder = new StringBuilder("(");
    stringBuilder
      .append(adsFormat)
      .append(") Polling completed (waterfallId - ")
      .append(str)
      .append(", ad unit count - ")
      .append(size)
      .append(")");
    StringBuilder stringBuilder2 = stringBuilder;
    // Each unit appends a line such as "> adUnitId - u1, price - 2.0, status - S" after a newline.
    // An empty queue leaves only the header, with count 0.
    for (Waterfall.Result.AdUnit adUnit : list) {
      String value = "adUnitId - " + adUnit.getAdUnitId() + ", price - " + adUnit.getPrice() + ", status - " + adUnit.getStatus();
      stringBuilder2.append("\n> " + value);
    } 
    return stringBuilder2.toString();
  }
}
