/*
 * Runs the icon flow end to end on a local ContentServer: the view-more icon list opens its first
 * pack in IconPreviewActivity, icons are matched to installed launcher apps, unlocked by rewarded
 * ads or premium, and applied as pinned shortcuts, ending on the success screens. setUp installs a
 * fixed set of launcher apps in the shadow package manager. preview can break one media URL in the
 * pack's JSON to force a failed download. Tests wait for background work with TestSupport.await
 * and for the main looper with idle. They read results from pinned shortcuts, started intents,
 * toasts and row views.
 */
package com.priterex.themebox.themeiconwidget.icons;

import static com.priterex.themebox.themeiconwidget.TestSupport.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.TestSupport;
import com.priterex.themebox.themeiconwidget.main.MainScreensTest;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.IconPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.AddAllIconSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.AddIconSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.viewmore.VMIconActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.main.MainActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.transparent.ShortcutActivity;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import contentserver.ContentServer;

/** Icon pack 902 from the stand-in server: preview, unlock, and applying icons as pinned shortcuts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // all 8 rows laid out
public class IconsTest {
    /** Installed launcher apps, each labelled with its package; the pack's gmail and chrome have none. */
    private static final String[] APPS = {"com.facebook.katana", "com.instagram.android",
            "com.google.android.youtube", "com.android.vending", "com.android.dialer", "com.android.settings"};
    /**
     * The broadcast action slowLauncher listens for.
     */
    private static final String SHORTCUT_ADDED = "general.intent.action.SHORTCUT_ADDED";
    private ContentServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // On the emulated package manager, each app is registered twice below. The general
        // launcher query lists it, and a package-targeted query lets ShortcutActivity resolve a
        // launch intent for that one package.
        ShadowBitmapFactory.setAllowInvalidImageData(false); // a missing file decodes to null, as on a device
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (String pkg : APPS) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            // Labels equal package names, so the app names shown in the preview rows can be
            // compared directly with APPS.
            info.applicationInfo.nonLocalizedLabel = pkg;
            pm.installPackage(info);
            ResolveInfo app = new ResolveInfo();
            app.activityInfo = new ActivityInfo();
            app.activityInfo.packageName = pkg;
            app.activityInfo.name = pkg + ".Main";
            app.activityInfo.applicationInfo = info.applicationInfo;
            pm.addResolveInfoForIntent(launcher, app);
            pm.addResolveInfoForIntent(new Intent(launcher).setPackage(pkg), app);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The trending icon packs open their first pack (902) in the preview. */
    private static IconPreviewActivity preview(String breakUrl) {
        VMIconActivity packs = Robolectric.buildActivity(VMIconActivity.class).setup().get();
        RecyclerView list = packs.findViewById(R.id.rcv_content);
        // The list loads asynchronously; the first child exists only once the server's packs have
        // arrived.
        TestSupport.await(() -> list.getChildCount() > 0);
        // MainScreensTest.click returns the intent the tap started, which carries the pack's JSON.
        Intent intent = MainScreensTest.click(packs, list.getChildAt(0));
        // replaceFirst treats breakUrl as a regex and rewrites its first match to a missing file,
        // so downloading that one media fails.
        if (breakUrl != null) intent.putExtra("KEY_GET_CONTENT",
                intent.getStringExtra("KEY_GET_CONTENT").replaceFirst(breakUrl, "media/missing.png"));
        IconPreviewActivity a = Robolectric.buildActivity(IconPreviewActivity.class, intent).setup().get();
        idle();
        return a;
    }

    private static View row(Activity a, int position, int id) {
        // getChildAt indexes laid-out children, not adapter positions. The tall screen qualifier
        // keeps all 8 rows laid out, so the two match.
        return ((RecyclerView) a.findViewById(R.id.rcv_content)).getChildAt(position).findViewById(id);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static boolean drawn(Activity a, int id) {
        return ((ImageView) a.findViewById(id)).getDrawable() != null;
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static void unlockByAd(IconPreviewActivity a, int position) {
        click(row(a, position, R.id.btn_unlock));
        click(popup(a, R.id.btn_reward));
    }

    private static Intent nextScreen(Activity a, Class<?> expected) {
        // peek waits without consuming, then getNextStartedActivity takes the intent so the next
        // call sees a later launch.
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Packages of the pinned shortcuts, each opening ShortcutActivity. */
    private static List<String> pinned() {
        List<String> pkgs = new ArrayList<>();
        for (ShortcutInfo s : RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
            assertEquals(ShortcutActivity.class.getName(), s.getIntent().getComponent().getClassName());
            pkgs.add(s.getIntent().getStringExtra("pkg"));
        }
        // Sorted so the result does not depend on the order the shortcuts were pinned in.
        pkgs.sort(null);
        return pkgs;
    }

    /** A launcher asks the user before each pin, so two pins (ids are their millisecond) never share one. */
    private static void slowLauncher() {
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // Sleeping on each pin broadcast moves the clock on by 2 ms between pins.
                    // Without it, two pins could land in the same millisecond and share an id.
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    // An interrupt is turned into a test failure rather than silently shortening
                    // the delay.
                    throw new AssertionError(e);
                }
            }
        }, new IntentFilter(SHORTCUT_ADDED), Context.RECEIVER_EXPORTED);
    }

    @Test
    public void previewListsIconsAgainstInstalledAppsAndChangesAnIconsApp() {
        IconPreviewActivity a = preview(null);
        List<String> apps = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            apps.add(text(row(a, i, R.id.tv_app_name)));
            keys.add(text(row(a, i, R.id.tv_key_type)));
            assertEquals(View.VISIBLE, row(a, i, R.id.btn_unlock).getVisibility());
        }
        // Icons with an installed app show that app's label; the two with no app show an empty
        // name.
        assertEquals(Arrays.asList("com.android.dialer", "com.android.settings", "com.android.vending",
                "com.facebook.katana", "com.google.android.youtube", "com.instagram.android", "", ""), apps);
        assertEquals(Arrays.asList("Phone", "Settings", "Play store", "Facebook", "Youtube", "Instagram",
                "Chrome", "Gmail"), keys);

        click(row(a, 0, R.id.icon_swap));
        RecyclerView launcherApps = (RecyclerView) popup(a, R.id.rcv_app);
        // Expected 7: the six installed apps plus the app under test.
        assertEquals(APPS.length + 1, launcherApps.getAdapter().getItemCount()); // and this app
        // Picking the first app closes the popup and reassigns row 0 to that package.
        click(launcherApps.getChildAt(0));
        assertNull(popup(a, R.id.rcv_app));
        assertEquals(APPS[0], text(row(a, 0, R.id.tv_app_name)));
    }

    @Test
    public void unlockOneIconByRewardedAdAndAllByTwo() {
        IconPreviewActivity a = preview(null);
        click(row(a, 0, R.id.btn_unlock));
        assertEquals(a.getString(R.string.unlock_icon_free), text(popup(a, R.id.title)));
        click(popup(a, R.id.btn_reward));
        // This toast uses a custom view, so its text is read from the view rather than through
        // getTextOfLatestToast.
        assertEquals(a.getString(R.string.toast_unlock_icon_success), text(ShadowToast.getLatestToast().getView()));
        assertNull(popup(a, R.id.btn_reward));
        assertEquals(View.VISIBLE, row(a, 0, R.id.btn_apply).getVisibility());
        // One reward unlocks just that icon; row 1 stays locked.
        assertEquals(View.VISIBLE, row(a, 1, R.id.btn_unlock).getVisibility());

        click(a.findViewById(R.id.btn_unlock_all));
        click(popup(a, R.id.btn_reward));
        // Unlocking all takes two ads, with the counter at (1/2 Ad) after the first.
        assertEquals("(1/2 Ad)", text(popup(a, R.id.tv_reward_count)));
        click(popup(a, R.id.btn_reward));
        assertEquals(a.getString(R.string.toast_unlock_all_icon_success), text(ShadowToast.getLatestToast().getView()));
        assertEquals(View.GONE, a.findViewById(R.id.btn_unlock_all).getVisibility());
        assertEquals(View.VISIBLE, row(a, 5, R.id.btn_apply).getVisibility());
        assertEquals(View.GONE, row(a, 7, R.id.btn_apply).getVisibility()); // gmail isn't installed
    }

    @Test
    public void applyOnePinsShortcutAndEndsOnAddIconSuccess() {
        IconPreviewActivity a = preview(null);
        unlockByAd(a, 0);
        // No idle here: pinning runs in the background, and nextScreen waits for the resulting
        // launch.
        row(a, 0, R.id.btn_apply).performClick();
        Intent next = nextScreen(a, AddIconSuccessActivity.class);
        assertEquals(Arrays.asList("com.android.dialer"), pinned());
        assertEquals(View.GONE, a.findViewById(R.id.loading).getVisibility());
        // The success screen receives the applied icon's key type.
        assertEquals("phone", next.getStringExtra("KEY_GET_KEY_TYPE"));

        // suggested icons, widgets and wallpapers from the server, and the rate dialog
        Activity done = Robolectric.buildActivity(AddIconSuccessActivity.class, next).setup().get();
        // The success screen loads suggestions from the server, so the test waits until the last
        // slots have images, then idles for the rate popup.
        TestSupport.await(() -> drawn(done, R.id.img_rq_icon5) && drawn(done, R.id.img_rq_sw) && drawn(done, R.id.img_rq_wallpaper4));
        idle();
        assertNotNull(popup(done, R.id.btn_submit));
        done.findViewById(R.id.btn_home).performClick();
        nextScreen(done, MainActivity.class);

        // A pack with two other icons fills two of the five suggestion slots.
        ContentModel pack = GsonConverter.gson().fromJson(next.getStringExtra("KEY_GET_CONTENT"), ContentModel.class);
        // Keeping three key types leaves two icons besides the applied phone icon, so only
        // suggestion slots 1 and 2 fill.
        pack.getContents().removeIf(m -> !List.of("facebook", "instagram", "phone").contains(m.getKeyType()));
        Activity few = Robolectric.buildActivity(AddIconSuccessActivity.class,
                new Intent(next).putExtra("KEY_GET_CONTENT", GsonConverter.gson().toJson(pack))).setup().get();
        TestSupport.await(() -> drawn(few, R.id.img_rq_icon1) && drawn(few, R.id.img_rq_icon2));
    }

    @Test
    public void applyAllPinsOneShortcutPerUnlockedIconAndEndsOnAddAllIconSuccess() {
        // Several pins happen in a row here, so they need distinct ids.
        slowLauncher();
        IconPreviewActivity a = preview(null);
        unlockByAd(a, 0);
        unlockByAd(a, 1);
        a.findViewById(R.id.btn_apply_all).performClick();
        Intent next = nextScreen(a, AddAllIconSuccessActivity.class);
        // Only the two unlocked icons are pinned.
        assertEquals(Arrays.asList("com.android.dialer", "com.android.settings"), pinned());
        Activity done = Robolectric.buildActivity(AddAllIconSuccessActivity.class, next).setup().get();
        TestSupport.await(() -> drawn(done, R.id.img_preview) && drawn(done, R.id.img_rq_lw) && drawn(done, R.id.img_rq_wallpaper4));
    }

    @Test
    public void failedDownloadsAreSkippedOrToasted() {
        slowLauncher();
        // Premium unlocks every icon without ads.
        AdsManager.setPremium(true);
        IconPreviewActivity a = preview("media/blue.png"); // instagram's icon
        a.findViewById(R.id.btn_apply_all).performClick();
        nextScreen(a, AddAllIconSuccessActivity.class);
        // Five of eight are pinned: the icon with the broken URL is skipped, and the two icons
        // with no installed app are not pinned.
        assertEquals(Arrays.asList("com.android.dialer", "com.android.settings", "com.android.vending",
                "com.facebook.katana", "com.google.android.youtube"), pinned());
        assertEquals(View.GONE, a.findViewById(R.id.loading).getVisibility());

        MainScreensTest.click(a, row(a, 5, R.id.btn_apply)); // past the click debounce of "apply all"
        TestSupport.await(() -> ShadowToast.shownToastCount() == 1);
        // Applying the broken icon alone shows apply_icon_false instead of pinning.
        assertEquals(a.getString(R.string.apply_icon_false), ShadowToast.getTextOfLatestToast());
        server.stop();
        a.findViewById(R.id.btn_apply_all).performClick();
        TestSupport.await(() -> ShadowToast.shownToastCount() == 2);
        // With the server gone, apply all shows download_failed, adds no shortcut and starts no
        // success screen.
        assertEquals(a.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(5, pinned().size());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void shortcutActivityOpensItsPackageAndCloses() {
        Intent shortcut = new Intent(Intent.ACTION_VIEW).putExtra("pkg", APPS[0]);
        Activity a = Robolectric.buildActivity(ShortcutActivity.class, shortcut).setup().get();
        // ShortcutActivity launches the package named in its pkg extra and finishes itself at
        // once.
        assertEquals(APPS[0], shadowOf(a).getNextStartedActivity().getPackage());
        assertTrue(a.isFinishing());
    }
}
