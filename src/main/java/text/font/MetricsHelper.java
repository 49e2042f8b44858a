/*
 * Static wrappers around the android.media.metrics builders and PackageManager.requestChecksums.
 * They create and fill TrackChangeEvent builders, tag PlaybackMetrics builders with a fixed player
 * name and version, and request checksums for an installed package. The setters change the passed
 * builder in place, while the two PlaybackMetrics helpers return the builder so calls can be
 * chained.
 */
package text.font;

import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class MetricsHelper {

    public static TrackChangeEvent.Builder createTrackChangeBuilder(int trackType)
    {
        return new TrackChangeEvent.Builder(trackType);
    }

    public static void setLanguageRegion(TrackChangeEvent.Builder builder, String languageRegion)
    {
        builder.setLanguageRegion(languageRegion);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int audioSampleRate)
    {
        builder.setAudioSampleRate(audioSampleRate);
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float videoFrameRate)
    {
        builder.setVideoFrameRate(videoFrameRate);
    }

    public static void setDrmType(PlaybackMetrics.Builder builder, int type)
    {
        builder.setDrmType(type);
    }

    public static void setLanguage(TrackChangeEvent.Builder builder, String language)
    {
        builder.setLanguage(language);
    }

    public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder)
    {
        // The player name is a fixed string, so every builder passed here is tagged the same way.
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder)
    {
        // Like the name, the version string is constant regardless of the builder passed in.
        return builder.setPlayerVersion("1.5.0-beta01");
    }

    public static void requestChecksums(
            PackageManager packageManager,
            String callingPackage,
            ArrayList trustedCerts,
            PackageManager.OnChecksumsReadyListener callback
    )
            throws PackageManager.NameNotFoundException, CertificateEncodingException
    {
        // false leaves split APKs out, and 8 is Checksum.TYPE_WHOLE_SHA256, the required checksum
        // type; the result arrives through callback rather than as a return value.
        packageManager.requestChecksums(callingPackage,
                false,
                8,
                trustedCerts,
                callback);
    }

    public static void requestChecksumsLegacy(
            PackageManager packageManager,
            String callingPackage,
            ArrayList trustedCerts,
            PackageManager.OnChecksumsReadyListener callback
    )
            throws PackageManager.NameNotFoundException, CertificateEncodingException
    {
        // Makes exactly the same call, with the same arguments, as requestChecksums.
        packageManager.requestChecksums(callingPackage,
                false,
                8,
                trustedCerts,
                callback);
    }
}
