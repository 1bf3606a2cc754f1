/*
 * Forwards a callback to its visibility-tracker impression handler, and separately copies an ad's
 * session, campaign and config ids into a reporting event.
 */
package io.bidmachine;

import net.pubnative.lite.sdk.analytics.ReportingEvent;
import net.pubnative.lite.sdk.models.Ad;

public final class ImpressionCallbackExecutor implements Executable {
    @Override
    public void execute(Object callback) {
        ((AdProcessCallback) callback).processVisibilityTrackerImpression();
    }

    public static void applyAdIdentifiers(Ad ad, ReportingEvent reportingEvent) {
        // The ad's session id is used as the event's impression id.
        reportingEvent.setImpId(ad.getSessionId());
        reportingEvent.setCampaignId(ad.getCampaignId());
        reportingEvent.setConfigId(ad.getConfigId());
    }
}
