/* Stand-in for the RenlaRix ads SDK's VAST player (not on any registry): called members only. */
package com.renlarix.vast.player.model.vo;

/** One MediaFile of a linear creative: its URL, bitrate (kbps) and size in pixels; each may be missing. */
public final class VastMediaFile {
    private final String url;
    private final Integer bitrate;
    private final Integer width;
    private final Integer height;

    public VastMediaFile(String url, Integer bitrate, Integer width, Integer height) {
        this.url = url;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
    }

    public String getUrl() { return url; }

    public Integer getBitrate() { return bitrate; }

    public Integer getWidth() { return width; }

    public Integer getHeight() { return height; }

    /** width x height, 0 when either is missing. */
    public Integer getPixelsCount() {
        return width == null || height == null ? 0 : width * height;
    }

    /** width / height, 0 when either is missing or the height is 0. */
    public float getSizeRatio() {
        return width == null || height == null || height == 0 ? 0f : (float) width / height;
    }

    @Override
    public String toString() {
        return url;
    }
}
