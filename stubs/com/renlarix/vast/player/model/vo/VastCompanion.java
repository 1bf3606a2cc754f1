/* Stand-in for the RenlaRix ads SDK's VAST player (not on any registry): called members only. */
package com.renlarix.vast.player.model.vo;

/** A companion ad: its slot size, its asset size (each may be missing) and the kind of its resource. */
public final class VastCompanion {
    private final Integer width;
    private final Integer height;
    private final Integer assetWidth;
    private final Integer assetHeight;
    private final VastResourceType resourceType;

    public VastCompanion(Integer width, Integer height, Integer assetWidth, Integer assetHeight, VastResourceType resourceType) {
        this.width = width;
        this.height = height;
        this.assetWidth = assetWidth;
        this.assetHeight = assetHeight;
        this.resourceType = resourceType;
    }

    public Integer getWidth() { return width; }

    public Integer getHeight() { return height; }

    public Integer getAssetWidth() { return assetWidth; }

    public Integer getAssetHeight() { return assetHeight; }

    public VastResourceType getResourceType() { return resourceType; }
}
