/*
 * Shows the app's shared popups from real screens and drives them by clicking their views: the
 * rating popup, the rewarded-ad unlock popup, the wallpaper target chooser and the access request.
 * start builds an activity through Robolectric with CONTENT as its KEY_GET_CONTENT extra. click
 * and text find popup views through TestSupport.popup, and idle advances the main looper one
 * second after each step so animations finish and closed popups are really gone. nextStarted and
 * browserFor read and fake the intents the app launches. PremiumDialogTest reuses CONTENT and
 * these helpers.
 */
package com.priterex.themebox.themeiconwidget.dialogs;

import static com.priterex.themebox.themeiconwidget.TestSupport.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail.LockScreenDetailActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.LockscreenPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.SetKeyboardSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogRateApp;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogRqAccess;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogSetWallpaper;
import com.priterex.themebox.themeiconwidget.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shared popups, shown from the screens that use them. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Package-visible so PremiumDialogTest can open the same preview. It holds one item, id 5,
     * whose media point at local file URLs, so showing it needs no server.
     */
    static final String CONTENT = "{\"id\":5,\"private\":1,\"content\":[{\"fileName\":\"a.jpg\","
            + "\"url\":{\"full\":\"file:///a.jpg\",\"preview\":\"file:///a.jpg\"}}]}";
    /**
     * The store-app intent is the first choice; WEB_STORE is what the app falls back to when no
     * app handles that intent.
     */
    private static final String STORE = "market://details?id=com.priterex.themebox.themeiconwidget";
    private static final String WEB_STORE = "http://play.google.com/store/apps/details?id=com.priterex.themebox.themeiconwidget";

    static void click(Activity a, int id) {
        popup(a, id).performClick();
        // Idling after every click lets a popup finish opening or closing before the test asserts
        // on it.
        idle();
    }

    /** Past the popup animations. */
    static void idle() {
        // Robolectric's main looper is paused, so delayed animation tasks run only when time is
        // advanced here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup() takes the activity through create, start and resume; the idle that follows lets
        // popups posted during start-up appear.
        T a = Robolectric.buildActivity(screen, new Intent().putExtra("KEY_GET_CONTENT", CONTENT)).setup().get();
        idle();
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) popup(a, id)).getText().toString();
    }

    static Intent nextStarted() {
        // Consumes the intent, so each call returns the next launch, or null when nothing more was
        // started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A browser app that opens url. */
    static void browserFor(String url) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Makes the ACTION_VIEW intent for url resolvable. This matters once checkActivities(true)
        // is on, because then unresolvable intents are not started.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    }

    /** The success screen shows the rating popup while VOTE_COMPLETE is unset. */
    private static Activity rate(float stars) {
        Activity a = start(SetKeyboardSuccessActivity.class);
        ((RatingBar) popup(a, R.id.img_rate_bar)).setRating(stars);
        // Submit sets VOTE_COMPLETE and closes the popup whatever the star count; only the launch
        // that follows depends on the stars.
        click(a, R.id.btn_submit);
        assertTrue(Prefs.getBoolean("VOTE_COMPLETE", false));
        assertNull(popup(a, R.id.btn_submit));
        return a;
    }

    @Test
    public void rateFiveOpensStore() {
        rate(5);
        assertEquals(STORE, nextStarted().getDataString());
    }

    @Test
    public void rateFallsBackToWebStoreWithoutStoreApp() {
        // With activity checking on, the store-app intent has no handler. The app then falls back
        // to the web address, which browserFor makes resolvable.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        browserFor(WEB_STORE);
        rate(4);
        assertEquals(WEB_STORE, nextStarted().getDataString());
    }

    @Test
    public void rateTwoAndNoThanksOnlyClose() {
        // Two stars launch nothing. The test then reopens the popup directly to check that
        // no-thanks only closes it.
        Activity a = rate(2);
        assertNull(nextStarted());
        new DialogRateApp(a).showPopupWindow();
        idle();
        click(a, R.id.btn_no_thank);
        assertNull(popup(a, R.id.btn_no_thank));
    }

    @Test
    public void rewardPopupShowsCounterRunsCallersRewardAndCloses() {
        LockscreenPreviewActivity a = start(LockscreenPreviewActivity.class);
        a.findViewById(R.id.btn_unlock).performClick();
        idle();
        // On the preview screen the unlock popup needs two ads: the counter starts at (2/2 Ad),
        // drops to (1/2 Ad) after one reward, and the popup stays open until closed.
        assertEquals(a.getString(R.string.unlock_wallpaper_free), text(a, R.id.title));
        assertEquals("(2/2 Ad)", text(a, R.id.tv_reward_count));
        click(a, R.id.btn_reward);
        assertEquals("(1/2 Ad)", text(a, R.id.tv_reward_count));
        click(a, R.id.ic_close);
        assertNull(popup(a, R.id.btn_reward));
    }

    @Test
    public void unlockDetailCallsListenerAfterReward() {
        LockScreenDetailActivity a = start(LockScreenDetailActivity.class);
        a.findViewById(R.id.btn_download).performClick();
        idle();
        // On the detail screen one reward is enough: the popup closes and the preview screen is
        // started.
        click(a, R.id.btn_reward);
        assertNull(popup(a, R.id.btn_reward));
        assertEquals(LockscreenPreviewActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unlockDetailPremiumButtonOpensPaywallAndPremiumSkipsPopup() {
        LockScreenDetailActivity a = start(LockScreenDetailActivity.class);
        a.findViewById(R.id.btn_download).performClick();
        idle();
        // The premium button swaps the reward popup for the paywall dialog, found by its monthly
        // price view, and starts no screen.
        click(a, R.id.btn_premium);
        assertNull(popup(a, R.id.btn_reward));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_price_month));
        assertNull(shadowOf(a).getNextStartedActivity());

        // Once premium is set, download skips the popup and starts the next screen at once.
        AdsManager.setPremium(true);
        a.findViewById(R.id.btn_download).performClick();
        idle();
        assertNull(popup(a, R.id.btn_reward));
        assertNotNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void setWallpaperButtonsPassTheirCodes() {
        Activity a = start(LockscreenPreviewActivity.class);
        List<Integer> codes = new ArrayList<>();
        for (int id : new int[]{R.id.btn_set_home_screen, R.id.btn_set_lock_screen, R.id.btn_set_both_screen}) {
            // A fresh dialog is built each round because a button click closes it. The recorded
            // codes are home 1, lock 0 and both 2.
            new DialogSetWallpaper(a).setListener(codes::add).showPopupWindow();
            idle();
            click(a, id);
            assertNull(popup(a, id));
        }
        assertEquals(Arrays.asList(1, 0, 2), codes);
    }

    @Test
    public void accessAllowRequestsAndCancelCloses() {
        Activity a = start(LockscreenPreviewActivity.class);
        int[] requests = {0};
        new DialogRqAccess(a).setOnRequestListener(() -> requests[0]++).showPopupWindow();
        idle();
        click(a, R.id.btn_allow);
        assertEquals(1, requests[0]);
        // Allow calls the listener but leaves the popup open. Cancel closes it without calling the
        // listener again.
        assertNotNull(popup(a, R.id.btn_allow));
        click(a, R.id.btn_cancel);
        assertNull(popup(a, R.id.btn_allow));
        assertEquals(1, requests[0]);
    }
}
