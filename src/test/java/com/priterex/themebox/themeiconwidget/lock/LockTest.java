/*
 * Walks the lock-screen wallpaper flow under Robolectric, against a content server started for
 * each test: the detail screen, the preview that unlocks, downloads and sets the image, and the
 * success screen it opens. No screen is launched for real; helpers read the intent an activity
 * last started and build the target activity from it, so extras travel as they do in the app. Taps
 * go through popup views or real touch events, each followed by a one-second looper idle. Results
 * are read from the shadow WallpaperManager, saved prefs, toasts and what the server recorded as
 * posted. Premium is shared static state, so it is reset after each test.
 */
package com.priterex.themebox.themeiconwidget.lock;

import static com.priterex.themebox.themeiconwidget.TestSupport.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.TestSupport;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail.LockScreenDetailActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.IconPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.LockscreenPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.SetLockscreenSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import contentserver.ContentServer;

/** Lock-screen wallpapers: detail, preview (unlock, download, set) and the success screen. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {
    /**
     * Replaced in every setUp; some tests stop it early to make downloads fail or to show that no
     * request is needed.
     */
    private ContentServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Premium is held in a static on AdsManager, so it is reset here to keep it from carrying
        // into later tests.
        AdsManager.setPremium(false);
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Image n of category 5 as the lock tab lists it: 7001, 7002 (private), 7003, 7004. */
    private static ContentModel image(int n) {
        AtomicReference<List<ContentModel>> list = new AtomicReference<>();
        WorkPresenter p = new WorkPresenter();
        // The presenter is given EmptyView as its view before it is asked for page 0 of category
        // 5; the callback stores the list, await polls until it arrives, and n indexes into it.
        p.attachView(EmptyView.INSTANCE);
        p.getAllImageWithCategory(0, 5, list::set);
        TestSupport.await(() -> list.get() != null);
        return list.get().get(n);
    }

    private static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The screen the activity started last (past its interstitial), created and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks that the intent targets the expected screen before building it, so a wrong
        // navigation fails here with both class names shown.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return a;
    }

    /** The preview as the detail screen opens it. */
    private static LockscreenPreviewActivity preview(ContentModel m) {
        AppCompatActivity host = host();
        // Passes the screen tag that the detail screen uses.
        LockscreenPreviewActivity.startActivity(host, "lock_screen_detail_screen", m);
        return next(host, LockscreenPreviewActivity.class);
    }

    private static void click(Activity a, int popupViewId) {
        popup(a, popupViewId).performClick();
        idle();
    }

    /** A finger on the save button: the view drawn on top there gets the tap. */
    private static void tapSave(Activity a) {
        // Dispatching at the decor view instead of clicking btn_save means the view lying on top
        // at its centre, such as the unlock button of a locked image, gets the tap.
        View save = a.findViewById(R.id.btn_save);
        int[] xy = new int[2];
        save.getLocationInWindow(xy);
        // The centre is taken in window coordinates, the space the decor view's touch dispatch
        // uses; a down followed by an up at the same point makes a click.
        float x = xy[0] + save.getWidth() / 2f, y = xy[1] + save.getHeight() / 2f;
        View root = a.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static Object wallpaper(int which) {
        // Reads the bitmap the shadow recorded for that target, or null if none was set.
        return shadowOf(WallpaperManager.getInstance(App.getInstance())).getBitmap(which);
    }

    @Test
    public void detailShowsWallpaperAndOpensPreviewAfterUnlock() {
        AppCompatActivity host = host();
        LockScreenDetailActivity.startActivity(host, "view_more_lock_screen", image(0), true);
        LockScreenDetailActivity d = next(host, LockScreenDetailActivity.class);
        ImageView preview = d.findViewById(R.id.img_preview1);
        // The image loads asynchronously, so await polls until the drawable is set.
        TestSupport.await(() -> preview.getDrawable() != null);
        assertFalse(((TextView) d.findViewById(R.id.tv_time)).getText().toString().isEmpty());

        d.findViewById(R.id.btn_download).performClick();
        idle();
        click(d, R.id.btn_reward); // the unlock popup's ad
        // After the ad, the detail screen opens the preview and finishes itself.
        next(d, LockscreenPreviewActivity.class);
        assertTrue(d.isFinishing());
        TestSupport.await(() -> !server.posted("traffic").isEmpty());
        // The posted body is compared as exact JSON, so field order and values must stay as shown.
        assertEquals("{\"content_id\":7001,\"type\":17,\"value\":0}", server.posted("traffic").get(0).toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the README start runs: real decoding of the saved file
    public void savingDownloadsOnceSetsChosenTargetAndEndsOnSuccess() {
        LockscreenPreviewActivity p = preview(image(0));
        // After one ad the unlock button is hidden, so the next tap reaches save itself.
        tapSave(p); // public: the unlock button on top asks for one ad
        click(p, R.id.btn_reward);
        assertEquals(View.GONE, p.findViewById(R.id.btn_unlock).getVisibility());

        tapSave(p);
        // Save downloads first, so await polls until the target popup appears.
        TestSupport.await(() -> popup(p, R.id.btn_set_lock_screen) != null);
        click(p, R.id.btn_set_lock_screen);
        TestSupport.await(() -> shadowOf(p).peekNextStartedActivity() != null);
        // Choosing the lock screen sets only the lock target; the home target stays unset.
        assertNotNull(wallpaper(WallpaperManager.FLAG_LOCK));
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM));

        SetLockscreenSuccessActivity s = next(p, SetLockscreenSuccessActivity.class);
        ImageView set = s.findViewById(R.id.img_preview);
        // The success screen is checked once its image and the more-icons row show; the rate popup
        // and a filled native ad view must also be there.
        TestSupport.await(() -> set.getDrawable() != null && s.findViewById(R.id.layout_more_icon).isShown());
        assertTrue(s.findViewById(R.id.cv_sw).isShown());
        assertNotNull(popup(s, R.id.btn_submit)); // rate popup
        assertTrue(((ViewGroup) s.findViewById(R.id.native_ad_view)).getChildCount() > 0);
        s.findViewById(R.id.img_rq_icon1).performClick();
        idle();
        assertEquals(IconPreviewActivity.class.getName(),
                shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        // With the server stopped, the second save can only succeed by using the file kept from
        // the first.
        server.stop(); // a second save reuses the file
        tapSave(p);
        click(p, R.id.btn_set_home_screen);
        TestSupport.await(() -> wallpaper(WallpaperManager.FLAG_SYSTEM) != null);
        ArrayList<View> caption = new ArrayList<>();
        next(p, SetLockscreenSuccessActivity.class).getWindow().getDecorView()
                .findViewsWithText(caption, "Wallpaper set", View.FIND_VIEWS_WITH_TEXT); // not "Lock screen set"
        // Choosing the home screen changes the success caption, and exactly one view carries it.
        assertEquals(1, caption.size());
    }

    @Test
    public void lockedPrivateWallpaperNeedsItsRewardedAds() {
        LockscreenPreviewActivity p = preview(image(1));
        // On a private image the tap lands on the unlock button, whose popup is titled for a free
        // unlock.
        tapSave(p);
        assertEquals(p.getString(R.string.unlock_wallpaper_free),
                ((TextView) popup(p, R.id.title)).getText().toString());
        // Two ads are needed: the button stays after the first and hides after the second, with a
        // success toast.
        click(p, R.id.btn_reward);
        assertEquals(View.VISIBLE, p.findViewById(R.id.btn_unlock).getVisibility());
        click(p, R.id.btn_reward);
        assertEquals(View.GONE, p.findViewById(R.id.btn_unlock).getVisibility());
        assertEquals(p.getString(R.string.toast_unlock_wallpaper_success),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // The unlocked state is stored under a key built from content id 7002; the fallback of
        // true makes a missing key fail the assertion.
        assertFalse(Prefs.getBoolean("WALLPAPER_LOCK_7002", true));

        // Each visit locks it again; premium needs no ads.
        assertEquals(View.VISIBLE, preview(image(1)).findViewById(R.id.btn_unlock).getVisibility());
        AdsManager.setPremium(true);
        // With premium on, the unlock button never shows.
        assertEquals(View.GONE, preview(image(1)).findViewById(R.id.btn_unlock).getVisibility());
    }

    @Test
    public void failedDownloadShowsItsToast() {
        // Premium skips the unlock step, so the tap reaches save directly.
        AdsManager.setPremium(true);
        LockscreenPreviewActivity p = preview(image(2));
        server.stop();
        tapSave(p);
        TestSupport.await(() -> p.getString(R.string.download_failed).equals(ShadowToast.getTextOfLatestToast()));
        // A failed download hides the progress and offers no target popup.
        assertEquals(View.GONE, p.findViewById(R.id.progress_loading).getVisibility());
        assertNull(popup(p, R.id.btn_set_lock_screen));
    }

    @Test
    public void downloadEndingAfterTheScreenIsLeftOpensNothing() {
        AdsManager.setPremium(true);
        ContentModel m = image(3);
        // Built straight from an intent holding the model as JSON under KEY_GET_CONTENT; premium
        // leaves nothing on top of save, so a plain click works.
        ActivityController<LockscreenPreviewActivity> c = Robolectric.buildActivity(LockscreenPreviewActivity.class,
                new Intent().putExtra("KEY_GET_CONTENT", GsonConverter.gson().toJson(m))).setup();
        c.get().findViewById(R.id.btn_save).performClick();
        // The screen is torn down while the download is still running.
        c.pause().stop().destroy();
        File saved = new File(c.get().getFilesDir(), "wallpaper/" + m.getContents().get(0).getFileName());
        // The file still lands in files/wallpaper under its content file name; once it does, no
        // target popup appears and no traffic is posted for the destroyed screen.
        TestSupport.await(saved::exists);
        idle();
        assertNull(popup(c.get(), R.id.btn_set_lock_screen));
        assertTrue(server.posted("traffic").isEmpty());
    }

    @Test
    public void badExtrasFinishWithoutCrash() {
        for (Class<? extends Activity> screen : List.of(LockScreenDetailActivity.class,
                LockscreenPreviewActivity.class, SetLockscreenSuccessActivity.class)) {
            // Each screen finishes instead of crashing when it gets no extras, or the JSON literal
            // null, which gives no model.
            assertTrue(Robolectric.buildActivity(screen).setup().get().isFinishing());
            assertTrue(Robolectric.buildActivity(screen, new Intent().putExtra("KEY_GET_CONTENT", "null"))
                    .setup().get().isFinishing());
        }
    }
}
