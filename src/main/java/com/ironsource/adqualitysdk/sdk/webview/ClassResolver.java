/*
 * Maps string keys to Vungle SDK classes, reports the SDK version and a token derived from it, and
 * supplies a table of handlers that read single fields from Vungle model objects, all as overrides
 * of Spec. Every key and lookup name is built at runtime by one of two private decoders:
 * decodeChars slices and transforms the static encodedChars table, while decodeXor mixes a string
 * with the static xorKey. Both decoders keep their loop counters in static fields of shared holder
 * classes, so each runs under that holder's lock. loadClassInternal and the handler map compare
 * incoming strings against these decoded values.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BannerAdSize;
import com.vungle.ads.BannerView;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BuildConfig;
import com.vungle.ads.FullscreenAd;
import com.vungle.ads.FullscreenAdListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleAds;
import com.vungle.ads.internal.AdInternal;
import com.vungle.ads.internal.model.AdAsset;
import com.vungle.ads.internal.model.AdPayload;
import com.vungle.ads.internal.model.AppNode;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.VungleApiClient;
import com.vungle.ads.internal.presenter.MRAIDPresenter;
import com.vungle.ads.internal.ui.AdActivity;
import com.vungle.ads.internal.ui.VungleActivity;
import com.vungle.ads.internal.ui.VungleWebClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ClassResolver extends Spec {

    public ClassResolver(final String rawAppId) {
        super(rawAppId);
    }

    @Override
    final String computeToken() {
        // Splits the version on a decoded separator and keeps the first piece; String.split treats
        // that separator as a regular expression. A null version throws NullPointerException, and
        // a version made only of separators yields an empty array whose index 0 throws; both are
        // caught and give null.
        try {
            return getSdkVersion().split(
                    decodeChars("", true, new int[] {}).intern()
            )[0];
        } catch (Throwable ignored) {}

        return null;
    }

    @Override
    public final String getSdkVersion() {
        // Reads the version from the shared config, keyed by the BuildConfig class and a decoded
        // name. The start argument is a platform value shifted right by 16 bits, which is 0 for
        // any value below 65536. Any Throwable, including a missing locator or config, makes the
        // method return null.
        try {
            return ServiceLocator.getInstance().getConfig().getValue(
                    BuildConfig.class,
                    decodeXor("", ViewConfiguration.getKeyRepeatDelay() >> 16).intern()
            );
        } catch (Throwable ignored) {}

        return null;
    }

    // Resolves an encoded class key to the matching Vungle SDK class.
    @Override
    final Class<?> loadClassInternal(final String str) {
        // Switching on hashCode first limits the work to one equals call per lookup; a key whose
        // hash matches but whose text differs falls through to null. AdActivity, BannerView and
        // VungleActivity each sit under two hashes, so two distinct keys can resolve to the same
        // class.
        switch (str.hashCode()) {
            case -1836618638:
                if (str.equals(decodeChars("", false, new int[] {}).intern())) return AdActivity.class;
                break;
            case -1791176561:
                if (str.equals(decodeChars(null, true, new int[] {}).intern())) return BannerAd.class;
                break;
            case -1560947009:
                if (str.equals(decodeChars("", false, new int[] {}).intern())) return BannerView.class;
                break;
            case -1494265129: {
                final long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decodeXor("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1).intern())) return VungleActivity.class;
                break;
            }
            case -1435839138:
                if (str.equals(decodeChars("", true, new int[] {}).intern())) return FullscreenAd.class;
                break;
            case -1179107681:
                // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39, and shifting
                // right by 6 gives 0.
                if (str.equals(decodeXor("", android.os.Process.getThreadPriority(0) + 20 >> 6).intern())) return VungleAds.class;
                break;
            case -609786639:
                if (str.equals(decodeChars("", false, new int[] {}).intern())) return RewardedAd.class;
                break;
            case -498709917:
                if (str.equals(decodeXor("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern())) return InterstitialAdListener.class;
                break;
            case -498060603:
                if (str.equals(decodeChars(null, true, new int[] {}).intern())) return Placement.class;
                break;
            case -486531311:
                if (str.equals(decodeChars("", true, new int[] {}).intern())) return MRAIDPresenter.class;
                break;
            case -393802555:
                // A packed position of 0 holds group 0, so the start is 0; Color.red(0),
                // View.resolveSize(0, 0) and TextUtils.getCapsMode with no requested modes give 0
                // the same way.
                if (str.equals(decodeXor("", ExpandableListView.getPackedPositionGroup(0L)).intern())) return RewardedAdListener.class;
                break;
            case -43797322:
                if (str.equals(decodeChars("", false, new int[] {}).intern())) return AdPayload.CacheableReplacement.class;
                break;
            case 307971376:
                if (str.equals(decodeXor("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern())) return BannerAdSize.class;
                break;
            case 320151695:
                if (str.equals(decodeXor("", ViewConfiguration.getFadingEdgeLength() >> 16).intern())) return InterstitialAd.class;
                break;
            case 324239304:
                if (str.equals(decodeChars("", true, new int[] {}).intern())) return BaseAdListener.class;
                break;
            case 389759008:
                if (str.equals(decodeChars("", true, new int[] {}).intern())) return AdInternal.class;
                break;
            case 484680813:
                if (str.equals(decodeChars("", false, new int[] {}).intern())) return AdAsset.class;
                break;
            case 870529955:
                if (str.equals(decodeXor("", View.resolveSize(0, 0)).intern())) return AppNode.class;
                break;
            case 961844241:
                if (str.equals(decodeXor("", ViewConfiguration.getFadingEdgeLength() >> 16).intern())) return BannerView.class;
                break;
            case 989853769:
                if (str.equals(decodeChars("", true, new int[] {}).intern())) return AdActivity.class;
                break;
            case 1205766784: {
                final long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decodeXor("", 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) return VungleActivity.class;
                break;
            }
            case 1208038126:
                if (str.equals(decodeChars("", false, new int[] {}).intern())) return VungleWebClient.class;
                break;
            case 1442693170:
                if (str.equals(decodeXor("", android.os.Process.myPid() >> 22).intern())) return FullscreenAdListener.class;
                break;
            case 1505622627:
                if (str.equals(decodeXor("", Color.red(0)).intern())) return BannerAdListener.class;
                break;
            case 1839869899:
                // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so adding
                // 1 makes the start 0.
                if (str.equals(decodeXor("", TextUtils.lastIndexOf("", '0') + 1).intern())) return AdPayload.class;
                break;
            case 1853648591:
                if (str.equals(decodeChars("", false, new int[] {}).intern())) return BaseFullscreenAd.class;
                break;
            case 1930966324:
                if (str.equals(decodeChars("", true, new int[] {}).intern())) return VungleApiClient.class;
                break;
            case 1982630644:
                if (str.equals(decodeXor("", TextUtils.getCapsMode("", 0, 0)).intern())) return BaseAd.class;
                break;
        }
        // Any key that matches no case, whether its hash or its text differs, resolves to null.
        return null;
    }

    @Override
    final Map<String, Handler2> getHandlers() {
        // Builds a new map on each call. If two decoded keys come out equal, the later put
        // replaces the earlier handler. Every handler reads only args.get(0) and casts it, so an
        // empty list throws IndexOutOfBoundsException and an argument of the wrong type throws
        // ClassCastException.
        final Map<String, Spec.Handler2> fns = new HashMap<>();
        fns.put(
                decodeChars("", false, new int[] {}).intern(),
                new Spec.Handler2() {
                    @Override
                    public final Object handle(final List<Object> args,
                                               final CallContext ctx) {
                        // Returns the ad unit held by the payload, which the campaign and
                        // template-settings handlers below take as their input.
                        return unitOf((AdPayload) args.get(0));
                    }
                }
        );

        fns.put(
                decodeXor("", (ViewConfiguration.getLongPressTimeout()>>16)-0).intern(),
                new Spec.Handler2() {
                    @Override
                    public final Object handle(final List<Object> args,
                                               final CallContext ctx) {
                        return appIdOf((AppNode) args.get(0));
                    }
                }
        );

        fns.put(
                decodeChars("", false, new int[] {}).intern(),
                new Spec.Handler2() {
                    @Override
                    public final Object handle(final List<Object> args,
                                               final CallContext ctx) {
                        return urlOf((AdPayload.CacheableReplacement) args.get(0));
                    }
                }
        );

        fns.put(
                decodeChars(null, true, new int[] {}).intern(),
                new Spec.Handler2() {
                    @Override
                    public final Object handle(final List<Object> args,
                                               final CallContext ctx) {
                        // Expects the AdUnit produced by the payload handler above, not the
                        // AdPayload itself.
                        return campaignOf((AdPayload.AdUnit) args.get(0));
                    }
                }
        );

        fns.put(
                decodeXor("", TextUtils.indexOf("", "",0) + 0).intern(),
                new Spec.Handler2() {
                    @Override
                    public final Object handle(final List<Object> args,
                                               final CallContext ctx) {
                        return referenceIdOf((Placement) args.get(0));
                    }
                }
        );

        fns.put(
                decodeChars("", false, new int[] {}).intern(),
                new Spec.Handler2() {
                    @Override
                    public final Object handle(final List<Object> args,
                                               final CallContext ctx) {
                        return templateSettingsOf((AdPayload.AdUnit) args.get(0));
                    }
                }
        );

        fns.put(
                decodeXor("", TextUtils.lastIndexOf("", '0', 0, 0) + 1).intern(),
                new Spec.Handler2() {
                    @Override
                    public final Object handle(final List<Object> args,
                                               final CallContext ctx) {
                        return isRewardedVideoOf((Placement) args.get(0));
                    }
                }
        );

        // The map goes back to the caller, which looks up each handler by its decoded name.
        return fns;
    }

    /**
     * Each private accessor below calls one getter on its argument; a null argument throws
     * NullPointerException.
     */
    private static AdPayload.AdUnit unitOf(final AdPayload server) {
        return server.adUnit();
    }

    private static String appIdOf(final AppNode appNode) {
        return appNode.getAppId();
    }

    private static String urlOf(final AdPayload.CacheableReplacement url) {
        return url.getUrl();
    }

    private static String campaignOf(final AdPayload.AdUnit setting) {
        return setting.getCampaign();
    }

    private static String referenceIdOf(final Placement placement) {
        return placement.getReferenceId();
    }

    private static AdPayload.TemplateSettings templateSettingsOf(final AdPayload.AdUnit ad) {
        return ad.getTemplateSettings();
    }

    private static boolean isRewardedVideoOf(final Placement placement) {
        return placement.isRewardedVideo();
    }

    // Decodes a slice of the encoded character table (offset, length, shift, rotation).
    private static String decodeChars(final String val, final boolean b, final int[] index) {
        try {
            // The bytes of val, in the charset named by the same string, act as one flag per
            // output position. They must number at least index[1], or the loop throws and the
            // error is rethrown.
            final byte[] bytes = val != null ? val.getBytes("") : null;
            // The lock guards BitUnpackState.index, a static counter shared by every call; without
            // it, concurrent decodes would corrupt each other's loop position.
            synchronized (BitUnpackState.lock) {
                char[] cArr = new char[index[1]];
                // index[0] is the start offset into encodedChars and index[1] the slice length.
                System.arraycopy(encodedChars, index[0], cArr, 0, index[1]);
                if (bytes != null) {
                    char[] cArr2 = new char[index[1]];
                    char c = 0;
                    BitUnpackState.index = 0;
                    while (BitUnpackState.index < index[1]) {
                        if (bytes[BitUnpackState.index] == 1) {
                            // Each output char is twice the input char, plus one when the flag
                            // byte is 1, minus the previous output char. For inputs {3, 4} with
                            // flags {1, 0}: 3*2+1-0 = 7, then 4*2+0-7 = 1.
                            cArr2[BitUnpackState.index] = (char) (cArr[BitUnpackState.index] * 2 + 1 - c);
                        } else {
                            cArr2[BitUnpackState.index] = (char) (cArr[BitUnpackState.index] * 2 - c);
                        }
                        c = cArr2[BitUnpackState.index];
                        BitUnpackState.index++;
                    }
                    cArr = cArr2;
                }
                // Rotates left by index[3] positions: the first index[3] chars move to the end.
                // With length 5 and rotation 2, "abcde" becomes "cdeab".
                if (index[3] > 0) {
                    final char[] cArr3 = new char[index[1]];
                    System.arraycopy(cArr, 0, cArr3, 0, index[1]);
                    System.arraycopy(cArr3, 0, cArr, index[1] - index[3], index[3]);
                    System.arraycopy(cArr3, index[3], cArr, 0, index[1] - index[3]);
                }
                // When b is true the array is reversed, after the rotation and before the shift.
                if (b) {
                    final char[] cArr4 = new char[index[1]];
                    BitUnpackState.index = 0;
                    while (BitUnpackState.index < index[1]) {
                        cArr4[BitUnpackState.index] = cArr[index[1] - BitUnpackState.index - 1];
                        BitUnpackState.index++;
                    }
                    cArr = cArr4;
                }
                // Subtracts index[2] from every char as the last step; a shift of 0 leaves the
                // chars unchanged.
                if (index[2] > 0) {
                    BitUnpackState.index = 0;
                    while (BitUnpackState.index < index[1]) {
                        cArr[BitUnpackState.index] = (char) (cArr[BitUnpackState.index] - index[2]);
                        BitUnpackState.index++;
                    }
                }
                return new String(cArr);
            }
        } catch (final Throwable t) {
            // Any failure, checked or not, leaves through rethrow, so callers see the original
            // exception.
            throw rethrow(t);
        }
    }

    // Decodes an XOR-obfuscated string; the first four chars of the expanded data act as the key.
    private static String decodeXor(final String str, final int start) {
        // A null str gives a null char array, which is passed to CryptoTable.expand unchanged.
        final char[] chars = str != null ? str.toCharArray() : null;
        // The lock guards the static CryptoTable.offset and step counters, which this loop
        // advances.
        synchronized (CryptoTable.lock) {
            final char[] data = CryptoTable.expand(xorKey, chars, start);
            CryptoTable.offset = 4;
            // Positions 0 to 3 are never rewritten, because the loop starts at 4. data[offset % 4]
            // therefore reads the same four key chars on every pass. The data must hold at least
            // four chars for the final String constructor to succeed.
            while (CryptoTable.offset < data.length) {
                CryptoTable.step = CryptoTable.offset - 4;
                // The right-hand side is a long; compound assignment narrows it to char, so only
                // the low 16 bits of step * xorKey affect the result. At offset 5, step is 1, so
                // the char is XORed with data[1] and the low 16 bits of xorKey.
                data[CryptoTable.offset] ^= data[CryptoTable.offset % 4] ^ (CryptoTable.step * xorKey);
                CryptoTable.offset++;
            }
            // Drops the four leading key chars and returns only the decoded text.
            return new String(data, 4, data.length - 4);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so no ClassCastException occurs and
        // the original throwable, checked or not, leaves this method as is. The RuntimeException
        // return type lets callers write "throw rethrow(t)", which the compiler accepts as ending
        // the method.
        throw (T) thrown;
    }

    /**
     * decodeChars copies slices of this table using its offset and length arguments.
     */
    private static char[] encodedChars = {};
    /**
     * Passed to CryptoTable.expand and multiplied by the step in decodeXor's loop; only the low 16
     * bits of each product reach the output.
     */
    private static long xorKey = 5121616512887280230L;
}
