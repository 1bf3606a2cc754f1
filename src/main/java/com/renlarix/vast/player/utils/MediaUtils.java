/*
 * Orders VAST media files and companion ads by how well they suit the player and the current
 * connection, and supplies screen-size, dp-conversion and WebM-decoder helpers.
 * enqueueMediaFilesByCompatibility asks NetworkUtils for the network type. Depending on it, files
 * are ranked by a size-and-aspect score, by bitrate or by pixel count, and on 4G files above a
 * bitrate cap are pushed behind the rest. selectBestCompanionAd gathers the companions of all
 * creatives, ranks them with the same kind of score, moves static ones to the end and returns the
 * first. The scoring helpers pair each item with a Float score, sort the pairs ascending and
 * unwrap them.
 */
package com.renlarix.vast.player.utils;

import android.content.Context;
import android.graphics.Point;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlarix.vast.player.model.vo.VastCompanion;
import com.renlarix.vast.player.model.vo.VastCreative;
import com.renlarix.vast.player.model.vo.VastMediaFile;
import com.renlarix.vast.player.model.vo.VastResourceType;
import com.renlarix.vast.player.network.NetworkType;
import com.renlarix.vast.player.network.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaUtils {
    /**
     * A missing bitrate on either side counts as a tie. In its only use every file has a bitrate
     * above the cap, so the null branches are not reached there.
     */
    private static int compareBitrateNullSafe(VastMediaFile mediaFile1, VastMediaFile mediaFile2) {
        if (mediaFile1.getBitrate() == null) {
            return 0;
        }

        if (mediaFile2.getBitrate() == null) {
            return 0;
        }

        return mediaFile1.getBitrate().compareTo(mediaFile2.getBitrate());
    }

    /**
     * Used only when every file has a bitrate of at least 32, so the -1 for a missing bitrate is
     * not reached; the result puts the lowest bitrate first.
     */
    private static int compareMediaFilesByBitrateStrict(VastMediaFile mediaFile1, VastMediaFile mediaFile2) {
        if (mediaFile1.getBitrate() == null || mediaFile2.getBitrate() == null) {
            return -1;
        }

        return mediaFile1.getBitrate().compareTo(mediaFile2.getBitrate());
    }

    /**
     * The Float in first is the proximity score, so ascending order puts the closest companion
     * first.
     */
    private static int compareCompanionsByProximity(Pair a, Pair b) {
        return ((Float)a.first).compareTo((Float)b.first);
    }

    private static int compareMediaFilesByProximity(Pair a, Pair b) {
        return ((Float)a.first).compareTo((Float)b.first);
    }

    /**
     * Requires getPixelsCount to be non-null for both files; ascending order puts the smallest
     * picture first.
     */
    private static int compareByPixelsCount(VastMediaFile mediaFile1, VastMediaFile mediaFile2) {
        return mediaFile1.getPixelsCount().compareTo(mediaFile2.getPixelsCount());
    }

    public static void convertFromDpToPixels(@NonNull Context context, @NonNull int[] sizes) throws Throwable {
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < sizes.length; i++) {
            // Adding 0.5 before truncation rounds non-negative results half up: 15 dp at density
            // 1.5 gives 22.5 + 0.5 = 23 px.
            sizes[i] = (int)(sizes[i] * density + 0.5f);
        }
    }

    public static void convertFromPixelsToDp(@NonNull Context context, @NonNull int[] sizes) throws Throwable {
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < sizes.length; i++) {
            // The same rounding in the other direction: 1080 px at density 2.625 is 411.43, which
            // becomes 411 dp.
            sizes[i] = (int)(sizes[i] / density + 0.5f);
        }
    }


    @NonNull
    public static List<VastMediaFile> enqueueMediaFilesByCompatibility(@NonNull Context context, @NonNull List<VastMediaFile> mediaFiles, @NonNull int[] targetSizeDp) throws Throwable {
        NetworkType networkType = NetworkUtils.getNetworkType(context);
        int maxAllowedBitrate = 2000;
        int maxBitrate = 0;

        // Turns false at the first file whose bitrate is missing or below 32, and maxBitrate is
        // then reset to 0; an empty list keeps it true with maxBitrate 0.
        boolean validBitrateInMediaFile = true;
        for (VastMediaFile file : mediaFiles) {
            if (file.getBitrate() == null || file.getBitrate() < 32) {
                validBitrateInMediaFile = false;
                maxBitrate = 0;
                break;
            }

            if (file.getBitrate() != null && file.getBitrate() > maxBitrate) {
                maxBitrate = file.getBitrate();
            }
        }

        // 5G ranks with strictProximity, so the target size is used as given; Wi-Fi and the other
        // proximity branches divide it by the display density first.
        if (networkType == NetworkType.MOBILE_5G) {
            return sortMediaFilesByPlayerSizeProximity(context, mediaFiles, targetSizeDp, true);
        } else if (networkType == NetworkType.WIFI) {
            return sortMediaFilesByPlayerSizeProximity(context, mediaFiles, targetSizeDp, false);
        } else if (networkType == NetworkType.MOBILE_4G) {
            // There is no filtering on 4G when some bitrate is unusable or even the highest is
            // below the cap; bitrates 800 and 1500, for example, give a maximum of 1500.
            if (!validBitrateInMediaFile || maxBitrate < maxAllowedBitrate) {
                return sortMediaFilesByPlayerSizeProximity(context, mediaFiles, targetSizeDp, false);
            }

            // Works on a copy so the removal below leaves the caller's list untouched.
            List<VastMediaFile> mediaFilesToFilter = new ArrayList<>(mediaFiles);
            // With bitrates 800, 2500 and 4000, the files at 2500 and 4000 are removed, sorted
            // ascending and appended after the proximity-ranked 800; a bitrate of exactly 2000
            // stays.
            List<VastMediaFile> mediaFilesHigherThanBitrate = removeMediaFilesWithHigherBitrate(mediaFilesToFilter, maxAllowedBitrate);
            Collections.sort(mediaFilesHigherThanBitrate, MediaUtils::compareBitrateNullSafe);

            // Files lacking width or height drop out of this part, while files over the cap are
            // appended whatever their dimensions.
            List<VastMediaFile> resultedMediaFiles = sortMediaFilesByPlayerSizeProximity(context, mediaFilesToFilter, targetSizeDp, false);
            resultedMediaFiles.addAll(mediaFilesHigherThanBitrate);
            return resultedMediaFiles;
        } else {
            // No connection, unknown, 2G and 3G rank the lowest bitrate first, or the smallest
            // picture first when bitrates are unusable. This branch sorts the caller's list in
            // place and returns it, keeping files without dimensions.
            if (networkType == null || networkType == NetworkType.UNKNOWN || networkType == NetworkType.MOBILE_2G || networkType == NetworkType.MOBILE_3G) {
                if (validBitrateInMediaFile) {
                    Collections.sort(mediaFiles, MediaUtils::compareMediaFilesByBitrateStrict);
                } else {
                    Collections.sort(mediaFiles, MediaUtils::compareByPixelsCount);
                }
                return mediaFiles;
            } else {
                // Any other network type falls back to density-scaled proximity ranking.
                return sortMediaFilesByPlayerSizeProximity(context, mediaFiles, targetSizeDp, false);
            }
        }
    }

    @NonNull
    public static List<VastMediaFile> removeMediaFilesWithHigherBitrate(@NonNull List<VastMediaFile> mediaFiles, int maxBitrate) throws Throwable {
        int currentSize = mediaFiles.size();
        List<VastMediaFile> removedMediaFiles = new ArrayList<>();
        // Walking backwards means each removal cannot shift an index still to be visited; the
        // removed files are collected in reverse of their list order.
        for (int i = currentSize - 1; i >= 0; i--) {
            VastMediaFile file = mediaFiles.get(i);
            if (file.getBitrate() != null && file.getBitrate() > maxBitrate) {
                removedMediaFiles.add(file);
                mediaFiles.remove(file);
            }
        }
        return removedMediaFiles;
    }

    /**
     * Companions are sorted by their proximity to the given size; ties keep the order of the
     * incoming creatives, so the first of two equally close companions is picked.
     *
     * Prefer non-static resource types in comparison to static creatives.
     */
    @Nullable
    public static VastCompanion selectBestCompanionAd(@NonNull Context context, @NonNull List<VastCreative> creatives, @NonNull int[] sizeDp) throws Throwable {
        if (creatives.isEmpty()) {
            return null;
        }

        // The size must hold exactly a width and a height; any other length yields no companion.
        if (sizeDp.length != 2) {
            return null;
        }

        ArrayList<VastCompanion> companions = new ArrayList<>();
        for (VastCreative creative : creatives) {
            if (creative.getCompanionList().isEmpty()) {
                continue;
            }

            companions.addAll(creative.getCompanionList());
        }

        if (companions.isEmpty()) {
            return null;
        }

        // strictProximity is true here, so the size is compared without density scaling.
        List<VastCompanion> sortedCompanions = sortCompanionAdsByPlayerSizeProximity(context, companions, sizeDp, true);
        // The removal takes static companions out of sortedCompanions before addAll runs, so they
        // come back at the end: [S1, N1, S2, N2] becomes [N1, N2, S1, S2].
        sortedCompanions.addAll(removeCompanionAdsWithResourceType(sortedCompanions, VastResourceType.STATIC));

        if (sortedCompanions.isEmpty()) {
            // Empty here when no companion has both width and height.
            return null;
        }

        return sortedCompanions.get(0);
    }

    @NonNull
    private static List<VastCompanion> removeCompanionAdsWithResourceType(@NonNull List<VastCompanion> companions, @NonNull VastResourceType type) throws Throwable {
        int currentSize = companions.size();
        List<VastCompanion> removedCompanions = new ArrayList<>();
        for (int i = currentSize - 1; i >= 0; i--) {
            VastCompanion companion = companions.get(i);
            if (companion.getResourceType() == type) {
                // Inserting at the front while walking backwards keeps the removed companions in
                // their original relative order.
                removedCompanions.add(0, companion);
                companions.remove(companion);
            }
        }
        return removedCompanions;
    }

    /**
     * Scores each companion by the distance of its width and height from the container size,
     * multiplied by the difference of their aspect ratios, and returns the companions ordered
     * by that score. Companions without width or height are left out.
     */
    @NonNull
    private static List<VastCompanion> sortCompanionAdsByPlayerSizeProximity(@NonNull Context context, @NonNull List<VastCompanion> companions, @NonNull int[] sizeDp, boolean strictProximity) throws Throwable {
        float density = 1.0f;
        if (!strictProximity) {
            // In non-strict mode the container size is divided by density, while the companion
            // sizes are used as they are.
            density = context.getResources().getDisplayMetrics().density;
        }

        float companionViewWidth = sizeDp[0] / density;
        float companionViewHeight = sizeDp[1] / density;
        float companionViewRatio  = companionViewWidth / companionViewHeight;
        ArrayList<Pair<Float, VastCompanion>> weightedCompanions = new ArrayList<>();

        for (VastCompanion companion : companions) {
            if (companion.getWidth() == null || companion.getHeight() == null) {
                continue;
            }

            int assetWidth = companion.getWidth();
            // Asset dimensions replace the declared width or height only when present and
            // positive.
            if (companion.getAssetWidth() != null && companion.getAssetWidth() > 0) {
                assetWidth = companion.getAssetWidth();
            }

            int assetHeight = companion.getHeight();
            if (companion.getAssetHeight() != null && companion.getAssetHeight() > 0) {
                assetHeight = companion.getAssetHeight();
            }

            float resourceRatio = ((float)assetWidth / (float)assetHeight);
            float resultingWidth = companionViewWidth - assetWidth;
            float resultingHeight = companionViewHeight - assetHeight;

            // A 300x250 container has ratio 1.2 and a 320x250 companion has ratio 1.28, scoring
            // (20 + 0) * 0.08 = 1.6. A matching ratio scores 0 at any size, so 600x500 ties with
            // an exact 300x250.
            float score = (Math.abs(resultingWidth) + Math.abs(resultingHeight)) * Math.abs(companionViewRatio - resourceRatio);

            weightedCompanions.add(new Pair<>(score, companion));
        }

        Collections.sort(weightedCompanions, MediaUtils::compareCompanionsByProximity);

        ArrayList<VastCompanion> resultCompanions = new ArrayList<>();
        for (Pair<Float, VastCompanion> p : weightedCompanions) {
            resultCompanions.add(p.second);
        }

        return resultCompanions;
    }

    /**
     * Scores each media file by the distance of its width and height from the player size,
     * multiplied by the difference of their aspect ratios, and returns the media files ordered
     * by that score. Media files without width or height are left out.
     */
    @NonNull
    private static List<VastMediaFile> sortMediaFilesByPlayerSizeProximity(@NonNull Context context, @NonNull List<VastMediaFile> mediaFiles, @NonNull int[] sizeDp, boolean strictProximity) throws Throwable {
        float density = 1.0f;
        if (!strictProximity) {
            density = context.getResources().getDisplayMetrics().density;
        }

        float playerWidth = sizeDp[0] / density;
        float playerHeight = sizeDp[1] / density;
        float playerRatio  = playerWidth / playerHeight;
        ArrayList<Pair<Float, VastMediaFile>> weightedMediaFiles = new ArrayList<>();

        for (VastMediaFile mediaFile : mediaFiles) {
            if (mediaFile.getWidth() == null || mediaFile.getHeight() == null) {
                continue;
            }

            // The same formula, with the ratio from getSizeRatio: a size gap summing to 100 with a
            // ratio gap of 0.1 scores 10, and an equal ratio scores 0.
            float resultingWidth = playerWidth - mediaFile.getWidth();
            float resultingHeight = playerHeight - mediaFile.getHeight();
            float score = (Math.abs(resultingWidth) + Math.abs(resultingHeight)) * Math.abs(playerRatio - mediaFile.getSizeRatio());
            weightedMediaFiles.add(new Pair<Float, VastMediaFile>(score, mediaFile));
        }

        Collections.sort(weightedMediaFiles, MediaUtils::compareMediaFilesByProximity);

        ArrayList<VastMediaFile> resultMediaFiles = new ArrayList<>();
        for (Pair<Float, VastMediaFile> p : weightedMediaFiles) {
            resultMediaFiles.add(p.second);
        }

        return resultMediaFiles;
    }

    @NonNull
    public static int[] getScreenSizeAsDp(@NonNull Context context) throws Throwable {
        int[] screenSize = getScreenSizeAsPixels(context);
        // Converts the pixel array in place, so the returned array holds dp values.
        MediaUtils.convertFromPixelsToDp(context, screenSize);
        return screenSize;
    }

    @NonNull
    public static int[] getScreenSizeAsPixels(@NonNull Context context) throws Throwable {
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point screenPixelSize = new Point();
        // getSize fills the point with the display size in pixels, with width in x and height in
        // y.
        display.getSize(screenPixelSize);
        return new int[] { screenPixelSize.x, screenPixelSize.y };
    }

    public static boolean supportsWebmVideoContainer() throws Throwable {
        final String WEBM_VIDEO_MEDIA_TYPE_A = "video/x-vnd.on2.vp8";
        final String WEBM_VIDEO_MEDIA_TYPE_B = "video/x-vnd.on2.vp9";

        // Count codecs
        int codecCount = MediaCodecList.getCodecCount();
        for (int i = 0; i < codecCount; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);

            // Case: This is an encoder
            if(info.isEncoder())
                continue;

            String[] types = info.getSupportedTypes();
            for(int j = 0; j < types.length; j++) {
                String t = types[j];

                // VP8 or VP9 on any single decoder is enough to return true.
                boolean hasWebm = t.equals(WEBM_VIDEO_MEDIA_TYPE_A) || t.equals(WEBM_VIDEO_MEDIA_TYPE_B);
                if (hasWebm)
                    return true;
            }
        }

        // If we reached this point, we don't support WebM
        return false;
    }
}
