// Stand-in for HyBid's (Verve, not on Maven Central) analytics event: the ids it is given.
package net.pubnative.lite.sdk.analytics;

public class ReportingEvent {
    public String impId;
    public String campaignId;
    public String configId;

    public void setImpId(String impId) { this.impId = impId; }

    public void setCampaignId(String campaignId) { this.campaignId = campaignId; }

    public void setConfigId(String configId) { this.configId = configId; }
}
