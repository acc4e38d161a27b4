/*
 * Exercises the control-centre screens and the overlay that the accessibility service draws, under
 * Robolectric with a fresh ContentServer per test. Panels are fetched through WorkPresenter and
 * opened in the preview the way the detail screen opens them. Popups and overlay windows are found
 * by walking the window-manager shadow's root views, not the activity's own hierarchy. To open the
 * overlay a test starts the accessibility service, enables the panel from the preview's popup,
 * closes the popup and drags the handle window far enough down to add the panel window. The
 * panel's controls are then checked against the camera, settings, audio, notification and
 * media-session shadows. Static state in the accessibility service and MediaProjectionService is
 * reset after each test.
 */
package com.priterex.themebox.themeiconwidget.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.os.UserHandle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.TestSupport;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.control.ListPermissionControlActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.control.ScreenCaptureActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail.ControlPanelDetailActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.ControlPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.intro.SplashActivity;
import com.priterex.themebox.themeiconwidget.presentation.commons.ConsoleItemView;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.presentation.service.ConsoleAccessibilityService;
import com.priterex.themebox.themeiconwidget.presentation.service.MediaNotificationService;
import com.priterex.themebox.themeiconwidget.presentation.service.MediaProjectionService;
import com.priterex.themebox.themeiconwidget.utils.control.ControlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import contentserver.ContentServer;

/** Control centre: detail, preview locks and unlocks, enabling the overlay, its controls, media and capture. */
@RunWith(RobolectricTestRunner.class)
public class ControlTest {
    /**
     * Started before and stopped after every test, so each test sees the panels and media the
     * server hands out.
     */
    private ContentServer server;
    /**
     * The Robolectric application, through which every system service and shadow in these tests is
     * reached.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Static: end the service so the next test starts without it.
        if (ConsoleAccessibilityService.getInstance() != null) ConsoleAccessibilityService.getInstance().onDestroy();
        // The recording flag is static, and captureHandsTheConsentToTheServiceAndRecordStops sets
        // it directly; clearing it puts later tests back on the capture path.
        MediaProjectionService.mIsRecording = false;
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Fetches one content by id through WorkPresenter, attached to a view that ignores updates,
     * and keeps the first item of the response. The callback may arrive off the test thread, hence
     * the AtomicReference. If the data list is empty, the reference stays unset and the await runs
     * out.
     */
    private static ContentModel panel(long id) {
        AtomicReference<ContentModel> m = new AtomicReference<>();
        WorkPresenter p = new WorkPresenter();
        p.attachView(EmptyView.INSTANCE);
        p.getContentById(id, d -> m.set(d.getData().get(0)));
        TestSupport.await(() -> m.get() != null);
        return m.get();
    }

    /** Opened as the detail screen opens it. */
    private static ActivityController<ControlPreviewActivity> preview(long id) {
        // Started from a bare host with the detail screen's source tag, then rebuilt from the
        // recorded intent. The controller is returned so tests can pause and resume the screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ControlPreviewActivity.startActivity(host, "control_panel_detail_screen", panel(id));
        idle();
        ActivityController<ControlPreviewActivity> c = Robolectric.buildActivity(ControlPreviewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        idle();
        return c;
    }

    /** Activities, popups and overlay windows, oldest first. */
    private List<View> windows() {
        // getViews lists every root added to the window manager, in order: activity decor views,
        // dialogs, and the handle and panel windows the service adds.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /**
     * Searches the roots newest first, skipping a's own decor view and any root that is not a
     * ViewGroup (such as the handle), and looks only inside each root's children. The first match
     * wins, so a newer popup hides an older one with the same id; null when no root has the id.
     */
    private View popup(Activity a, int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (!(roots.get(i) instanceof ViewGroup) || roots.get(i) == a.getWindow().getDecorView()) continue;
            for (int k = 0; k < ((ViewGroup) roots.get(i)).getChildCount(); k++) {
                View v = ((ViewGroup) roots.get(i)).getChildAt(k).findViewById(id);
                if (v != null) return v;
            }
        }
        return null;
    }

    private void click(Activity a, int id) {
        // Throws a NullPointerException if no open window has the id.
        popup(a, id).performClick();
        idle();
    }

    /**
     * Sends a down at fromY, then an up at toY with the same timestamp and x of 1, with no move
     * events in between. The handle judges the pull by the gap between the two: 150 px leaves it
     * in place, 400 px opens the panel. On a bar, 0 to 0 is a tap at its top.
     */
    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, toY, 0));
        idle();
    }

    private static String toast() {
        // A custom toast carries its own TextView, so the text is read off that view; otherwise
        // ShadowToast's recorded text is used.
        View v = ShadowToast.getLatestToast().getView();
        return v instanceof TextView ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private Intent next() {
        // A start from a service or an overlay goes through the application, so it is recorded on
        // the app shadow rather than on any activity.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The swipe handle, the one plain-view window. */
    private View handle() {
        // The first root that is not a ViewGroup. get() throws if the overlay has not been added
        // yet.
        return windows().stream().filter(v -> !(v instanceof ViewGroup)).findFirst().get();
    }

    /** Enables the console with the accessibility service running, then pulls the handle down. */
    private View openPanel(ControlPreviewActivity p) {
        // The service must be running before enable; without it the popup asks for accessibility
        // instead.
        Robolectric.setupService(ConsoleAccessibilityService.class);
        // The first click opens the enable popup; the second, on the popup's own btn_enable, turns
        // the overlay on.
        p.findViewById(R.id.btn_enable).performClick();
        idle();
        click(p, R.id.btn_enable);
        // Closing the popup leaves the handle as the only plain-view root for the drag below.
        click(p, R.id.ic_close);
        drag(handle(), 0, 400);
        // Once added, the panel is the newest window.
        return windows().get(windows().size() - 1);
    }

    private View unlockedPanel() {
        // With premium on, unlock-all on panel 1305 leaves its controls unlocked, so taps in the
        // panel change the system state instead of opening the unlock path.
        AdsManager.setPremium(true);
        ControlPreviewActivity p = preview(1305).get();
        p.findViewById(R.id.btn_unlock_all1).performClick();
        return openPanel(p);
    }

    @Test
    public void detailDownloadsThePanelAndOpensThePreview() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ControlPanelDetailActivity.startActivity(host, "control_panel_screen", panel(1301));
        idle();
        ControlPanelDetailActivity d = Robolectric.buildActivity(ControlPanelDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        // Download, then the reward popup: the detail screen starts the preview and finishes
        // itself.
        d.findViewById(R.id.btn_download).performClick();
        idle();
        click(d, R.id.btn_reward);
        TestSupport.await(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent next = shadowOf(d).getNextStartedActivity();
        // The preview's content JSON holds local piece paths under console/1301, which shows the
        // pieces were saved before the preview started.
        assertTrue(next.getStringExtra("KEY_GET_CONTENT").contains("/console/1301/piece_11.png"));
        assertTrue(d.isFinishing());
        ControlPreviewActivity p = Robolectric.buildActivity(ControlPreviewActivity.class, next).setup().get();
        // A newly downloaded panel starts with its flash locked and its lock badge showing.
        assertTrue(((ConsoleItemView) p.findViewById(R.id.console_flash)).isLock());
        assertEquals(View.VISIBLE, p.findViewById(R.id.ic_lock_console_fun1).getVisibility());
    }

    @Test
    public void aLockedPieceUnlocksByARewardedAdAndStaysUnlocked() {
        ControlPreviewActivity p = preview(1302).get();
        ConsoleItemView flash = p.findViewById(R.id.console_flash);
        // Tapping a locked piece opens a reward popup, and watching the ad unlocks only that
        // piece.
        flash.performClick();
        idle();
        click(p, R.id.btn_reward);
        assertEquals(p.getString(R.string.unlock_success), toast());
        assertFalse(flash.isLock());
        assertTrue(((ConsoleItemView) p.findViewById(R.id.console_mute)).isLock());
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_unlock).getVisibility());
        // A second preview of 1302 reads the flash back as unlocked, so the unlock is stored per
        // content id and not held by the screen.
        assertFalse(((ConsoleItemView) preview(1302).get().findViewById(R.id.console_flash)).isLock());
    }

    @Test
    public void unlockAllTakesTwoAdsThenSaysAllAreUnlocked() {
        ControlPreviewActivity p = preview(1303).get();
        // Unlock-all needs two rewards. After the first, the counter reads 1/2 and the per-piece
        // lock model is unchanged.
        p.findViewById(R.id.btn_unlock_all1).performClick();
        idle();
        click(p, R.id.btn_reward);
        assertEquals("(1/2 Ad)", ((TextView) popup(p, R.id.tv_reward_count)).getText().toString());
        assertTrue(ControlUtil.getLockModel(1303).isLockFlash());
        click(p, R.id.btn_reward);
        assertEquals(p.getString(R.string.toast_unlock_all_control_success), toast());
        assertTrue(ControlUtil.getLockModel(1303).isUnlockAll());
        // Once everything is unlocked, the second unlock-all button is hidden and the first only
        // toasts.
        assertEquals(View.GONE, p.findViewById(R.id.btn_unlock_all2).getVisibility());
        p.findViewById(R.id.btn_unlock_all1).performClick();
        assertEquals(p.getString(R.string.is_unlock_all_console), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enablingWithTheServiceAddsTheHandleAndPullingItOpensThePanel() {
        ControlPreviewActivity p = preview(1301).get();
        ConsoleAccessibilityService svc = Robolectric.setupService(ConsoleAccessibilityService.class);
        p.findViewById(R.id.btn_enable).performClick();
        idle();
        // The popup's switch is off until the popup's own enable is clicked.
        assertFalse(((CompoundButton) popup(p, R.id.sw_enable)).isChecked());
        click(p, R.id.btn_enable);
        assertTrue(svc.isOverlayAdded());
        assertTrue(((CompoundButton) popup(p, R.id.sw_enable)).isChecked());
        assertEquals("The control panel works successfully.", ShadowToast.getTextOfLatestToast());
        View handle = handle();
        // The handle stays visible after a short drag; after a long drag it is hidden and the
        // panel is attached.
        drag(handle, 0, 150); // too short
        assertEquals(View.VISIBLE, handle.getVisibility());
        drag(handle, 0, 400);
        View panel = windows().get(windows().size() - 1);
        assertTrue(panel.findViewById(R.id.scroll_console).isAttachedToWindow());
        assertEquals(View.GONE, handle.getVisibility());
        // Disabling removes the overlay and detaches the panel window that was open.
        click(p, R.id.btn_enable);
        assertFalse(svc.isOverlayAdded());
        assertFalse(panel.isAttachedToWindow());
    }

    @Test
    public void withoutTheServiceEnableAsksForAccessibilityAndStartsOnReturn() {
        ActivityController<ControlPreviewActivity> c = preview(1301);
        ControlPreviewActivity p = c.get();
        // No service here: enable leads to an allow popup, which opens the accessibility settings.
        p.findViewById(R.id.btn_enable).performClick();
        idle();
        click(p, R.id.btn_enable);
        click(p, R.id.btn_allow);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(p).getNextStartedActivity().getAction());
        // The service starts while the user is away; pause then resume is enough for the screen to
        // add the overlay and turn its switch on without another tap.
        ConsoleAccessibilityService svc = Robolectric.setupService(ConsoleAccessibilityService.class);
        c.pause().resume();
        idle();
        assertTrue(svc.isOverlayAdded());
        assertTrue(((CompoundButton) popup(p, R.id.sw_enable)).isChecked());
        // The popup's permission button opens the permission list screen.
        click(p, R.id.btn_permission);
        assertEquals(ListPermissionControlActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingOrNullContentClosesTheScreensWithoutCrashing() {
        // Missing content, content given as the literal JSON null, and a detail screen with no
        // extras all finish while being created.
        assertTrue(Robolectric.buildActivity(ControlPreviewActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(ControlPreviewActivity.class,
                new Intent().putExtra("KEY_GET_CONTENT", "null")).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(ControlPanelDetailActivity.class).setup().get().isFinishing());
    }

    @Test
    public void flashBrightnessVolumeMuteAndRotationChangeTheSystemState() {
        // Camera "0" reports a flash, so the torch toggle has a target.
        CameraManager cameras = app.getSystemService(CameraManager.class);
        CameraCharacteristics torch = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(torch)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", torch);
        // Auto-rotate starts on, so the lock-rotation control has something to turn off.
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        View panel = unlockedPanel();
        panel.findViewById(R.id.console_flash).performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        drag(panel.findViewById(R.id.progress_brightness), 0, 0);
        // A tap at the top of the brightness bar writes 255, the top of the system brightness
        // range of 0 to 255.
        assertEquals(255, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        drag(panel.findViewById(R.id.progress_volume), 0, 0); // the top of the bar is full volume
        AudioManager audio = app.getSystemService(AudioManager.class);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        panel.findViewById(R.id.console_lock_rotation).performClick();
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1));
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // With policy access granted, mute sets the interruption filter to none.
        shadowOf(nm).setNotificationPolicyAccessGranted(true);
        panel.findViewById(R.id.console_mute).performClick();
        assertEquals(NotificationManager.INTERRUPTION_FILTER_NONE, nm.getCurrentInterruptionFilter());
        shadowOf(nm).setNotificationPolicyAccessGranted(false);
        panel.findViewById(R.id.console_mute).performClick(); // no access: its settings, and the panel closes
        idle();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, next().getAction());
        assertFalse(panel.isAttachedToWindow());
    }

    /** Robolectric records no TaskStackBuilder start; this splash keeps the stack it starts. */
    public static class StackSplash extends SplashActivity {
        /**
         * The intents from the last startActivitiesAsUser call; in the unlock test, index 1 is the
         * preview started behind the splash.
         */
        Intent[] stack;

        @Override
        public int startActivitiesAsUser(Intent[] intents, Bundle options, UserHandle user) {
            stack = intents;
            return 0;
        }
    }

    @Test
    public void aLockedControlOpensTheUnlockPathThroughSplash() {
        // Panel 1302 is not unlocked, so tapping its flash starts SplashActivity on the unlock
        // path instead of toggling the torch.
        openPanel(preview(1302).get()).findViewById(R.id.console_flash).performClick();
        Intent unlock = next();
        assertEquals(SplashActivity.class.getName(), unlock.getComponent().getClassName());
        StackSplash splash = Robolectric.buildActivity(StackSplash.class, unlock).setup().get();
        // Six seconds of looper time, more than idle's one second, so the splash's delayed start
        // of the stack can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // stack[1] reopens the preview for the same panel, with its flash still locked.
        ControlPreviewActivity p = Robolectric.buildActivity(ControlPreviewActivity.class, splash.stack[1]).setup().get();
        assertTrue(((ConsoleItemView) p.findViewById(R.id.console_flash)).isLock());
    }

    @Test
    public void theMediaCardShowsThePlayingSessionFromTheNotificationListener() {
        View panel = unlockedPanel();
        panel.findViewById(R.id.ic_play_music).performClick(); // no listener access yet: its settings
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", next().getAction());
        // A playing session titled Song that offers only skip-to-next, registered with the
        // session-manager shadow.
        MediaController session = new MediaSession(app, "player").getController();
        shadowOf(session).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song").build());
        shadowOf(session).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1)
                .setActions(PlaybackState.ACTION_SKIP_TO_NEXT).build());
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(session);
        // Listing the service as an enabled notification listener and connecting it lets the panel
        // read the active sessions.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + MediaNotificationService.class.getName());
        Robolectric.setupService(MediaNotificationService.class).onListenerConnected();
        idle();
        // The panel is pulled down again before its music card is read.
        drag(handle(), 0, 400);
        assertEquals("Song", ((TextView) panel.findViewById(R.id.tv_music_name)).getText().toString());
        // Offered actions are drawn at full alpha and the others at half: next is offered here,
        // previous is not.
        assertEquals(1f, panel.findViewById(R.id.ic_next_music).getAlpha(), 0);
        assertEquals(0.5f, panel.findViewById(R.id.ic_previous_music).getAlpha(), 0);
        // When the session is destroyed, the card falls back to the not-playing text.
        shadowOf(session).executeOnSessionDestroyed();
        idle();
        assertEquals(app.getString(R.string.not_playing), ((TextView) panel.findViewById(R.id.tv_music_name)).getText().toString());
    }

    @Test
    public void captureHandsTheConsentToTheServiceAndRecordStops() {
        View panel = unlockedPanel();
        // Capture opens ScreenCaptureActivity, which asks for projection consent; the OK result is
        // forwarded to MediaProjectionService as INTENT_CAPTURE_SCREEN with the result code, and
        // the activity finishes.
        panel.findViewById(R.id.console_capture).performClick();
        Activity a = Robolectric.buildActivity(ScreenCaptureActivity.class, next()).setup().get();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MediaProjectionService.class.getName(), service.getComponent().getClassName());
        assertEquals("INTENT_CAPTURE_SCREEN", service.getAction());
        assertEquals(Activity.RESULT_OK, service.getIntExtra(MediaProjectionService.EXTRA_RESULT_CODE, 0));
        assertTrue(a.isFinishing());
        // Setting the static flag acts as a recording in progress, so the record control takes the
        // stop path.
        MediaProjectionService.mIsRecording = true;
        idle();
        // The panel is pulled open again before tapping record.
        drag(handle(), 0, 400);
        panel.findViewById(R.id.console_record).performClick();
        a = Robolectric.buildActivity(ScreenCaptureActivity.class, next()).setup().get();
        assertEquals("INTENT_STOP_RECORD", shadowOf(app).getNextStartedService().getAction());
        assertTrue(a.isFinishing());
    }

    @Test
    public void thePermissionListShowsEachStateAndItsSettings() {
        // Overlay and Do Not Disturb access granted, notification listener and accessibility not:
        // each switch mirrors its permission when the screen is created.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        ActivityController<ListPermissionControlActivity> c = Robolectric.buildActivity(ListPermissionControlActivity.class).setup();
        ListPermissionControlActivity a = c.get();
        assertTrue(((CompoundButton) a.findViewById(R.id.sw_overlay)).isChecked());
        assertTrue(((CompoundButton) a.findViewById(R.id.sw_dnd)).isChecked());
        assertFalse(((CompoundButton) a.findViewById(R.id.sw_notification)).isChecked());
        assertFalse(((CompoundButton) a.findViewById(R.id.sw_accessibility)).isChecked());
        Robolectric.setupService(ConsoleAccessibilityService.class);
        // Once the service is running, pause then resume makes the screen read the states again.
        c.pause().resume();
        assertTrue(((CompoundButton) a.findViewById(R.id.sw_accessibility)).isChecked());
        // Tapping the notification row opens the listener settings.
        a.findViewById(R.id.layout_notification).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }
}
