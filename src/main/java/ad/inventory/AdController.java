package ad.inventory;

import android.content.Context;

import androidx.annotation.NonNull;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.GAMAdapter;
import io.bidmachine.protobuf.Waterfall;

/** Gives the waterfall loader a loader for each ad unit it tries. */
public interface AdController {

	@NonNull
	Loader createLoader(@NonNull GAMAdapter.a_2 extra, @NonNull Context context, @NonNull AdsFormat format,
						@NonNull Waterfall.Configuration.AdUnit adUnit);

	/** Loads one ad unit and tells the callback how it ended. */
	interface Loader {
		void load(@NonNull GAMAdapter.a_2 extra, @NonNull AdsFormat format, @NonNull Context context,
				  @NonNull GamDynamicWaterfallLoader.WaterfallCallback callback,
				  @NonNull Waterfall.Configuration.AdUnit adUnit);
	}
}
