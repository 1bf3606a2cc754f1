/*
 * Builds header-bidding bid tokens. For a placement config it builds a request for that ad format,
 * gathers ad units from its placement extensions and, if any exist, stores a BidToken keyed by its
 * id and writes the units and the id into the caller's payload. Tokens live in a shared concurrent
 * map, and each one starts an expiration with its format's configured lifetime; expiry or
 * removeBidToken takes the token out of the map and stops its expiration. Per-format token
 * settings are only read here, from tokenConfigurations.
 */
package io.bidmachine;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.Any;
import com.google.protobuf.Message;
import com.explorestack.protobuf.adcom.Placement;

import io.bidmachine.protobuf.RequestTokenPayload;
import io.bidmachine.protobuf.TokenConfiguration;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import banner.BannerRequest;
import interstitial.InterstitialRequest;
import nativead.NativeRequest;
import rewarded.RewardedRequest;
import app.mirevel.BidTokenHandler;
import utils.LogUtils;

public final class BidTokenManager {

    @NonNull
    public final static BidMachineTrackingObject trackingObject = new BidMachineTrackingObject();
    @NonNull
    public final static ConcurrentHashMap<AdFormat, TokenConfiguration> tokenConfigurations = new ConcurrentHashMap<>();
    @NonNull
    public final static ConcurrentHashMap<String, BidToken> tokens = new ConcurrentHashMap<>();

    /**
     * Changes payloadBuilder only when at least one ad unit is found; any throwable aborts the
     * build and removes whatever token is stored under the payload's current hash value.
     */
    public static void createBidToken(@NonNull Context context,
                                      @NonNull RequestTokenPayload.Builder payloadBuilder,
                                      @NonNull AdPlacementConfig adPlacementConfig) {
        try {
            AdRequest adRequest;
            AdRequest.AdRequestBuilderImpl requestBuilder = null;

            AdFormat adFormat = adPlacementConfig.getAdFormat();

            // Formats other than these four leave requestBuilder null, so no request, token or
            // payload change is made.
            if (adFormat instanceof AdFormat.Banner) {
                requestBuilder = new BannerRequest.Builder(adPlacementConfig);
            } else if (adFormat instanceof AdFormat.Interstitial) {
                requestBuilder = new InterstitialRequest.Builder(adPlacementConfig);
            } else if (adFormat instanceof AdFormat.Rewarded) {
                requestBuilder = new RewardedRequest.Builder(adPlacementConfig);
            } else if (adFormat instanceof AdFormat.Native) {
                requestBuilder = new NativeRequest.Builder(adPlacementConfig);
            }
            adRequest = requestBuilder == null ? null : requestBuilder.build();

            if (adRequest != null) {
                NetworkRegistry.registerAndInitializeCoreNetworks(context);
                TokenConfiguration tokenConfiguration = null;
                AdFormat format = adPlacementConfig.getAdFormat();
                if (format != null) {
                    tokenConfiguration = tokenConfigurations.get(format);
                }
                // With no configuration for this format, a fallback with expiration time 300 and
                // an empty ad network list is used.
                if (tokenConfiguration == null) {
                    tokenConfiguration = TokenConfiguration.newBuilder()
                            .setExpirationTime(300)
                            .build();
                }
                HeaderBiddingPlacement.Builder headerBiddingPlacement = HeaderBiddingPlacement.newBuilder();
                // The unchecked cast assumes every returned element is a protobuf Message.Builder.
                List<Message.Builder> placementsBuilder = (List<Message.Builder>) adRequest.collectPlacementFormats(
                        context,
                        tokenConfiguration.getAdNetworksList(),
                        null
                );
                // Only display and video placements contribute; units from each of their
                // extensions are merged into one HeaderBiddingPlacement builder.
                for (Message.Builder placementBuilder : placementsBuilder) {
                    if (placementBuilder instanceof Placement.DisplayPlacement.Builder) {
                        addAdUnits(headerBiddingPlacement, ((Placement.DisplayPlacement.Builder) placementBuilder).getExtProtoList());
                    } else if (placementBuilder instanceof Placement.VideoPlacement.Builder) {
                        addAdUnits(headerBiddingPlacement, ((Placement.VideoPlacement.Builder) placementBuilder).getExtProtoList());
                    }
                }
                // An empty unit list means no token: nothing is stored and payloadBuilder is left
                // as it was.
                if (!headerBiddingPlacement.getAdUnitsList().isEmpty()) {
                    BidToken bidToken = new BidToken(adRequest, tokenConfiguration.getExpirationTime(), new ExpiredTokenListener());
                    // The token goes into the map before its expiration starts, so the expiry
                    // listener's removal can find the entry.
                    tokens.put(bidToken.getId(), bidToken);
                    bidToken.startExpiration();
                    payloadBuilder.getPlacementBuilder().setHbPlacement(headerBiddingPlacement);
                    payloadBuilder.setTokenHashValue(bidToken.getId());
                    LogUtils.logWithTag("BidTokenManager", new BidTokenHandler(bidToken));
                }
            }
        } catch (Throwable t) {
            // If the failure came before the new id was written, this uses the payload's prior
            // hash value.
            removeBidToken(payloadBuilder.getTokenHashValue());
        }
    }

    @Nullable
    public static BidToken removeBidToken(@NonNull String bidTokenId) {
        // Only the first caller gets the token back from the concurrent remove; stopping its
        // expiration keeps a removed token from expiring later.
        BidToken bidToken = tokens.remove(bidTokenId);
        if (bidToken != null) {
            bidToken.stopExpiration();
        }
        return bidToken;
    }

    /**
     * An extension that fails to unpack as HeaderBiddingPlacement is skipped silently; units from
     * the others are appended in order, duplicates included.
     */
    public static void addAdUnits(@NonNull HeaderBiddingPlacement.Builder hb, @NonNull List<Any> placementExtensions) {
        for (Any any : placementExtensions) {
            try {
                HeaderBiddingPlacement headerBiddingPlacement = any.unpack(HeaderBiddingPlacement.class);
                hb.addAllAdUnits(headerBiddingPlacement.getAdUnitsList());
            } catch (Throwable ignore) {
            }
        }
    }


    /**
     * Attached to each new token; on expiry it logs, drops the token from the map and destroys its
     * ad request.
     */
    public final static class ExpiredTokenListener implements ExpirationListener {


        @Override
        public void onExpired(@NonNull Object object) {
            // The expired object must be a BidToken; anything else throws ClassCastException here.
            BidToken bidToken = (BidToken) object;
            LogUtils.logWithTag("BidTokenManager", new ExpiredTokenLogMessage(bidToken));
            removeBidToken(bidToken.getId());
            bidToken.destroyAdRequest();
        }

    }

}
