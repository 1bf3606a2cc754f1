package ad.inventory;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

import util.MessageSupplier;

/**
 * Serves both as the log message for an advertisement added to an inventory
 * and as a consumer of InLine parse results.
 */
public final class AdStoreCallback implements MessageSupplier, NonNullConsumer {

	/**
	 * Inventory manager, or the InLine builder when used as a consumer.
	 */
	public final Object builder;

	/**
	 * Stored advertisement, or the list passed to the parser when used as a consumer.
	 */
	public final Object ads;

	/**
	 * What the fields hold depends on the method used. get needs an AdInventoryManager and an
	 * InternalAd; accept needs an InLine.Builder and a List.
	 */
	public AdStoreCallback(Object builder, Object ads) {
		this.builder = builder;
		this.ads = ads;
	}

	/**
	 * Passes a parse result to the InLine parser.
	 */
	@Override
	public void accept(Object o) {
		InLineParser.f((InLine.Builder) builder, (List) ads, (ParseResult) o);
	}

	/**
	 * Produces a formatted store message.
	 *
	 * @return log message describing the storage operation.
	 */
	@Override
	public Object get() {
		// If the fields hold the wrong pair, the casts throw ClassCastException. The stored count
		// is taken under storeLock when get runs.
		return String.format(
				"Store ad (%s, size - %s)",
				ads,
				((AdInventoryManager)builder).countStored(((InternalAd) ads).format)
		);
	}
}
