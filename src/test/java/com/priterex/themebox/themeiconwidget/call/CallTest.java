/*
 * Drives the call-theme screens under Robolectric against a ContentServer started fresh for each
 * test. A theme is opened the way the call list opens it, and each screen's next started intent is
 * checked and built into the following activity by next, so every screen sees the real extras.
 * Main-looper idling and TestSupport.await let loads and image decodes finish before any
 * assertion. Tests that need the dialer role grant it through the RoleManager shadow; the others
 * go down the role-request path. Activities built straight from a JSON extra cover the failed
 * download, the success screen's missing input and a first background played as video.
 */
package com.priterex.themebox.themeiconwidget.call;

import static com.priterex.themebox.themeiconwidget.TestSupport.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.ui.PlayerView;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.TestSupport;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail.CallThemeDetailActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.CallThemePreview2Activity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.CallThemePreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.SetCallThemeSuccessActivity;
import com.priterex.themebox.themeiconwidget.utils.Prefs;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import contentserver.ContentServer;

/** Call themes on the stand-in server: detail, dialer role, full preview, download and apply. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp") // room for the preview above the native ad
public class CallTest {
    /**
     * Created before and stopped after every test; its baseUrl goes into the hand-written theme
     * JSON so the media URLs point at this run's server.
     */
    private ContentServer server;

    @Before
    public void setUp() { server = TestSupport.startServer(); }

    @After
    public void tearDown() { server.stop(); }

    /**
     * Runs the main-looper tasks due within the next simulated second, which covers posted UI work
     * and short delays; anything scheduled later stays queued.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); }

    /**
     * Pops the oldest intent the host started, checks that it targets c, then creates, starts and
     * resumes c from that same intent so it gets the same extras. If nothing was started, i is
     * null and the call throws before the assertion.
     */
    static <T extends Activity> T next(Activity host, Class<T> c) {
        Intent i = shadowOf(host).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    /**
     * Marks the dialer role as held in the RoleManager shadow. Call it before detail opens when
     * the screen should start with the role; the role-request test calls it only after the request
     * is made.
     */
    static void grantDialer() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
    }

    /** Call theme id opened from the call list, loaded. */
    static CallThemeDetailActivity detail(long id) {
        // A bare host lets CallThemeDetailActivity.startActivity build its intent with the call
        // list's source tag, exactly as a real caller would.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Only the id is set, so the screen must load the rest from the server; the await below
        // waits for its loading spinner to be GONE.
        ThemeModel m = new ThemeModel();
        m.setId(id);
        CallThemeDetailActivity.startActivity(host, "view_more_call_screen", m);
        idle();
        CallThemeDetailActivity d = next(host, CallThemeDetailActivity.class);
        TestSupport.await(() -> d.findViewById(R.id.progress_loading).getVisibility() == View.GONE);
        return d;
    }

    /**
     * True only when every listed ImageView has a drawable. An id missing from the layout throws
     * instead of returning false.
     */
    static boolean drawn(Activity a, int... ids) {
        for (int id : ids) if (((ImageView) a.findViewById(id)).getDrawable() == null) return false;
        return true;
    }

    /**
     * The first two children of call_action are the call buttons (decline, then accept, as the
     * success test notes); both must have a drawable.
     */
    static boolean buttonsDrawn(Activity a) {
        ViewGroup ca = a.findViewById(R.id.call_action);
        return ((ImageView) ca.getChildAt(0)).getDrawable() != null && ((ImageView) ca.getChildAt(1)).getDrawable() != null;
    }

    @Test
    public void detailShowsThemeAndFullPreview() {
        // The role is held before the detail opens, so the screen shows no role popup.
        grantDialer();
        CallThemeDetailActivity d = detail(51);
        TestSupport.await(() -> drawn(d, R.id.img_preview1, R.id.img_preview2) && buttonsDrawn(d));
        assertEquals(View.GONE, d.findViewById(R.id.pv_preview).getVisibility()); // one background: a still
        // Buttons in the detail's still preview take no clicks.
        assertFalse(((ViewGroup) d.findViewById(R.id.call_action)).getChildAt(0).isClickable());
        assertNull(popup(d, R.id.btn_call_screen));

        // The full preview opens from the detail screen itself and is checked once the background,
        // avatar and buttons are drawn.
        d.findViewById(R.id.btn_preview).performClick();
        idle();
        CallThemePreview2Activity p = next(d, CallThemePreview2Activity.class);
        TestSupport.await(() -> drawn(p, R.id.img_bg, R.id.img_avatar) && buttonsDrawn(p));
        ViewGroup buttons = p.findViewById(R.id.call_action); // 360 dp (mdpi): 48 dp side margins
        // At mdpi one dp is one pixel, so 48 here is in pixels: the left button starts 48 px into
        // the row and the right button ends 48 px before its right edge.
        assertEquals(48, buttons.getChildAt(0).getLeft());
        assertEquals(buttons.getWidth() - 48, buttons.getChildAt(1).getRight());
    }

    @Test
    public void withoutDialerRoleDialogAsksForRole() {
        // No grantDialer here, so the detail opens with the role popup and its switch off.
        CallThemeDetailActivity d = detail(52);
        assertFalse(((CompoundButton) popup(d, R.id.sw_call_screen)).isChecked());

        popup(d, R.id.btn_call_screen).performClick();
        // The popup's button starts the RoleManager request for a result; the test pins the action
        // and request code 103.
        ShadowActivity.IntentForResult rq = shadowOf(d).getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, rq.intent.getAction());
        assertEquals(103, rq.requestCode);

        // The role is granted before the result is delivered, as if the user accepted; after the
        // result the popup is gone.
        grantDialer();
        shadowOf(d).receiveResult(rq.intent, Activity.RESULT_OK, null);
        idle();
        assertNull(popup(d, R.id.sw_call_screen));
    }

    @Test
    public void downloadAppliesThemeAndOpensSuccess() {
        grantDialer();
        CallThemeDetailActivity d = detail(51);
        // With the role held, download shows the reward popup, and its button leads on to the full
        // preview.
        d.findViewById(R.id.btn_download).performClick();
        idle();
        popup(d, R.id.btn_reward).performClick();
        idle();
        CallThemePreviewActivity p = next(d, CallThemePreviewActivity.class);
        p.findViewById(R.id.btn_apply).performClick();
        // Apply saves the parts in the background; the next started activity is the sign that
        // saving is done.
        TestSupport.await(() -> shadowOf(p).peekNextStartedActivity() != null);

        // Files land under filesDir as folder/theme id/content id_name: the background content 11
        // of theme 51 becomes phone_bg/51/11_bg.png, and the buttons of content 31 go under
        // phone_action/51.
        File dir = p.getFilesDir();
        assertTrue(new File(dir, "phone_bg/51/11_bg.png").isFile());
        assertTrue(new File(dir, "phone_avatar/51/21_avatar.png").isFile());
        assertTrue(new File(dir, "phone_action/51/31_decline.png").isFile());
        // The applied theme is stored as JSON under CALL_THEME; the preview of its type-3 content
        // now holds the local accept file's path instead of a URL.
        ThemeModel current = GsonConverter.gson().fromJson(Prefs.getString("CALL_THEME", null), ThemeModel.class);
        assertEquals(51, current.getId());
        assertEquals(new File(dir, "phone_action/51/31_accept.png").getPath(),
                current.getContentByType(3).getContents().get(0).getUrl().getPreview());

        SetCallThemeSuccessActivity s = next(p, SetCallThemeSuccessActivity.class);
        // The preview finishes itself once it has opened the success screen.
        assertTrue(p.isFinishing());
        TestSupport.await(() -> drawn(s, R.id.img_preview) && buttonsDrawn(s)
                && s.findViewById(R.id.layout_more_wallpaper).getVisibility() == View.VISIBLE);
        ViewGroup buttons = s.findViewById(R.id.call_action); // decline, accept: side by side in the 220 dp frame
        assertTrue(buttons.getChildAt(0).getRight() <= buttons.getChildAt(1).getLeft());
    }

    @Test
    public void downloadWithoutRoleAsksAgainAndFailedApplyToasts() {
        // Theme 54 without the role: closing the first popup does not stop download from showing
        // the role popup again, and the reward popup stays away.
        CallThemeDetailActivity d = detail(54);
        popup(d, R.id.ic_close).performClick();
        idle();
        d.findViewById(R.id.btn_download).performClick();
        idle();
        assertNotNull(popup(d, R.id.btn_call_screen));
        assertNull(popup(d, R.id.btn_reward));

        // One type-1 background whose only URL is media/none.png on this server; the test expects
        // that download to fail.
        String json = "{\"id\":54,\"contents\":[{\"id\":11,\"type\":1,\"content\":[{\"fileName\":\"a.png\","
                + "\"url\":{\"full\":\"" + server.baseUrl() + "media/none.png\",\"preview\":\"\"}}]}]}";
        // Built straight from the JSON extra, skipping detail and reward, so only the apply path
        // is tested.
        CallThemePreviewActivity p = Robolectric.buildActivity(CallThemePreviewActivity.class,
                new Intent().putExtra("KEY_GET_THEME", json)).setup().get();
        p.findViewById(R.id.btn_apply).performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(p.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
        // On failure nothing is started and the spinner is hidden again.
        assertNull(shadowOf(p).getNextStartedActivity());
        assertEquals(View.GONE, p.findViewById(R.id.progress_loading).getVisibility());
    }

    @Test
    public void successWithoutAThemeFinishes() {
        // With no extra at all, and with the literal JSON null, the success screen finishes while
        // it is being created.
        assertTrue(Robolectric.buildActivity(SetCallThemeSuccessActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(SetCallThemeSuccessActivity.class,
                new Intent().putExtra("KEY_GET_THEME", "null")).setup().get().isFinishing());
    }

    @Test
    public void twoBackgroundsPlayTheFirstAsVideo() {
        String u = server.baseUrl() + "media/";
        // Two type-1 backgrounds, the first named v.mp4 and the second s.png, plus an empty type-3
        // content.
        String json = "{\"id\":51,\"contents\":[{\"id\":11,\"type\":1,\"content\":["
                + "{\"fileName\":\"v.mp4\",\"url\":{\"full\":\"" + u + "red.png\",\"preview\":\"\"}},"
                + "{\"fileName\":\"s.png\",\"url\":{\"full\":\"" + u + "green.png\",\"preview\":\"\"}}]},"
                + "{\"id\":31,\"type\":3,\"content\":[]}]}";
        ActivityController<SetCallThemeSuccessActivity> c = Robolectric.buildActivity(SetCallThemeSuccessActivity.class,
                new Intent().putExtra("KEY_GET_THEME", json)).setup();
        PlayerView pv = c.get().findViewById(R.id.pv_preview);
        assertEquals(View.VISIBLE, pv.getVisibility());
        // Playback follows the lifecycle: playWhenReady is on after resume and off once the
        // controller pauses the activity.
        assertTrue(pv.getPlayer().getPlayWhenReady());
        c.pause();
        assertFalse(pv.getPlayer().getPlayWhenReady());
    }
}
