/* Stand-in for the RenlaRix ads SDK's VAST player (not on any registry): called members only. */
package com.renlarix.vast.player;

/** The VAST error codes the media probe reports. */
public enum VastError {
    MEDIAFILE_NOT_FOUND(401),
    MEDIAFILE_TIMEOUT(402),
    UNIDENTIFIED(900);

    public final int code;

    VastError(int code) {
        this.code = code;
    }
}
