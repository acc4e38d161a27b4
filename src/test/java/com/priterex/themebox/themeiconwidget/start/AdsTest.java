/*
 * Exercises the interstitial, native, rewarded and app-open ad managers on a
 * SetKeyboardSuccessActivity screen, with time driven by SplashTest.idle on the main looper. The
 * ad classes are used through static methods and fields whose state carries from test to test.
 * pastCooldowns therefore restores the FullScreenAdStandIn and AdLoader switches and advances past
 * the longest cooldown. Callbacks are counted in one-element arrays so that lambdas can change
 * them.
 */
package com.priterex.themebox.themeiconwidget.start;

import static com.priterex.themebox.themeiconwidget.start.SplashTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.ads.InterAdsFix;
import com.priterex.themebox.themeiconwidget.ads.NativeAds;
import com.priterex.themebox.themeiconwidget.ads.NativeAdsList;
import com.priterex.themebox.themeiconwidget.ads.OpenAds;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.SetKeyboardSuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The ads on a screen: interstitial, native, rewarded and app-open, and Back through the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * setup runs create, start and resume. The 100 ms idle lets the screen's posted work, such as
     * filling its native ad, complete.
     */
    private static ActivityController<SetKeyboardSuccessActivity> screen() {
        ActivityController<SetKeyboardSuccessActivity> c =
                Robolectric.buildActivity(SetKeyboardSuccessActivity.class).setup();
        idle(100);
        return c;
    }

    @After
    public void pastCooldowns() {
        // Both switches are static, so a test that changes them would otherwise affect the next
        // one.
        FullScreenAdStandIn.setFailShows(false);
        AdLoader.setFill(Integer.MAX_VALUE);
        // 301 s of looper time passes the 5-minute interstitial cooldown by one second.
        idle(301_000);
    }

    @Test
    public void interstitialCallsBackOnceAndNotDuringCooldown() {
        SetKeyboardSuccessActivity act = screen().get();
        AdsManager.splashInitAds(() -> { });
        InterAdsFix.initInterAds(act, null);
        idle(100);
        int[] calls = {0};
        AdsManager.showInternFixAds(act, "p", () -> calls[0]++);
        assertEquals(0, calls[0]); // the ad is showing
        idle(100);
        assertEquals(1, calls[0]);
        // Both interstitials are cooling down: no ad, called back at once.
        AdsManager.showInternFixAds(act, "p", () -> calls[0]++);
        AdsManager.showInternAds(act, "p", () -> calls[0]++);
        // Both calls returned at once, taking the count from 1 to 3.
        assertEquals(3, calls[0]);
        idle(20_000);
        AdsManager.showInternFixAds(act, "p", () -> calls[0]++); // its cooldown lasts 5 minutes
        assertEquals(4, calls[0]);
        // After 20 s the other interstitial is available again, so it shows an ad and calls back
        // only when the ad closes. The count stays at 4 until the 100 ms idle makes it 5.
        AdsManager.showInternAds(act, "p", () -> calls[0]++);
        assertEquals(4, calls[0]);
        idle(100);
        assertEquals(5, calls[0]);
    }

    @Test
    public void backButtonFinishesAfterInterstitial() {
        AdsManager.splashInitAds(() -> { });
        SetKeyboardSuccessActivity act = screen().get();
        act.findViewById(R.id.btn_back).performClick();
        // Back waits for the interstitial, so the screen is not finishing until the ad closes 100
        // ms later.
        assertFalse(act.isFinishing());
        idle(100);
        assertTrue(act.isFinishing());
    }

    @Test
    public void nativeAdFillsTemplateUnlessPremium() {
        ViewGroup container = screen().get().findViewById(R.id.native_ad_view);
        NativeAdView ad = (NativeAdView) container.getChildAt(0); // template_native_2
        assertEquals("Install", ((TextView) ad.findViewById(R.id.cta)).getText().toString());
        AdsManager.setPremium(true);
        // With premium on, a newly built screen leaves its native container empty.
        assertEquals(0, ((ViewGroup) screen().get().findViewById(R.id.native_ad_view)).getChildCount());
    }

    @Test
    public void shownNativeAdGivesWayToAForcedReload() {
        NativeAds ads = new NativeAds(screen().get(), "id", "test");
        ads.showNative(new FrameLayout(RuntimeEnvironment.getApplication()), "p", R.layout.template_native_2, false);
        idle(100);
        int[] loaded = {0};
        // Passing true makes a load happen even though an ad is already shown, and the callback
        // counts that load.
        ads.loadNative(true, () -> loaded[0]++, null);
        idle(100);
        assertEquals(1, loaded[0]);
    }

    @Test
    public void listNativeShowsAfterANoFillAndAShortBatch() {
        FrameLayout slot = new FrameLayout(screen().get());
        // A fill of 0 leaves the slot empty after the load.
        AdLoader.setFill(0);
        NativeAdsList.showNative(R.layout.template_native_3, slot);
        idle(100);
        assertEquals(0, slot.getChildCount());
        AdLoader.setFill(1); // one ad of the three asked for
        NativeAdsList.showNative(R.layout.template_native_3, slot);
        idle(100);
        assertEquals(1, slot.getChildCount());
    }

    @Test
    public void openAdThatCannotShowRetriesOnceThenCallsBack() {
        SetKeyboardSuccessActivity act = screen().get();
        OpenAds.initOpenAds(act, null);
        idle(100);
        // Every show fails from here on, including the retry.
        FullScreenAdStandIn.setFailShows(true);
        int[] calls = {0};
        OpenAds.showOpenAds(act, () -> calls[0]++);
        // 2 s covers the failed show and its single retry. One callback shows that the caller is
        // notified exactly once.
        idle(2_000);
        assertEquals(1, calls[0]);
    }

    @Test
    public void rewardedAdReportsReward() {
        int[] rewarded = {0}, failed = {0};
        AdsManager.showRewardAds(screen().get(), "p", () -> rewarded[0]++, () -> failed[0]++);
        idle(100);
        assertEquals(1, rewarded[0]);
        assertEquals(0, failed[0]);
    }

    @Test
    public void openAdShowsOnReturnToApp() {
        ActivityController<SetKeyboardSuccessActivity> c = screen();
        OpenAds.initOpenAds(c.get(), null);
        idle(100);
        assertTrue(OpenAds.isCanShowOpenAds());
        // Leaving the app and returning to it is the trigger for an app-open ad.
        c.pause().stop();
        c.start().resume();
        idle(100);
        assertEquals(0, OpenAds.cooldownGate); // shown and closed: its 1 s cooldown runs
    }
}
