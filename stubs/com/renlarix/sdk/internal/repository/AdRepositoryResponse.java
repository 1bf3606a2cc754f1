/* Stand-in for the RenlaRix ads SDK (an ad service): called members only. */
package com.renlarix.sdk.internal.repository;

public class AdRepositoryResponse {
    private final String adMarkup;

    public AdRepositoryResponse(String adMarkup) { this.adMarkup = adMarkup; }

    public String getAdMarkup() { return adMarkup; }
}
