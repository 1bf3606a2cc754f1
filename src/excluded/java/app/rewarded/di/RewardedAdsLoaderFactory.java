/*
 * Serves as a DI class factory: get returns whatever RewardedAdsModuleInterface.b builds from the
 * passed DiConstructor, with no logic of its own.
 */
package app.rewarded.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;

public final class RewardedAdsLoaderFactory implements ClassFactory {
    @Override
    public Object get(DiConstructor diConstructor) {
        return RewardedAdsModuleInterface.b(diConstructor);
    }
}
