/*
 * Runs a system-wide overlay made of two windows: a thin handle strip at the top-right edge, and a
 * full-screen control panel. Swiping down on the handle slides the panel in, and an upward fling
 * slides it back out. Each time the panel opens, it reloads the theme and lock settings, restyles
 * the views, reads the current brightness, volume, DND, rotation and recording state, and
 * reattaches every click handler. A locked control opens SplashActivity with an unlock action
 * instead of acting. The SystemStateMonitor started in the constructor reports system changes
 * through the Listener callbacks, which update the panel only once its binding has been inflated.
 * cleanup stops the monitor and detaches both windows.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.control;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.net.Uri;
import android.os.Build;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.databinding.LayoutControlCenterBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.ControlLockModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.intro.SplashActivity;
import com.priterex.themebox.themeiconwidget.presentation.commons.VerticalProgressBar;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.MediaInfo;
import com.priterex.themebox.themeiconwidget.presentation.service.MediaProjectionService;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.control.ControlPermission;
import com.priterex.themebox.themeiconwidget.utils.control.ControlUtil;
import com.priterex.themebox.themeiconwidget.utils.control.FlashHelper;
import com.priterex.themebox.themeiconwidget.utils.control.OpenAppUtil;
import com.priterex.themebox.themeiconwidget.utils.control.SystemStateMonitor;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;
import com.mct.base.ui.utils.ScreenUtils;

/**
 * Keeps the panel in step with system state by acting as the monitor's listener, and owns both
 * overlay windows for as long as it lives.
 */
public class OverlayManager implements SystemStateMonitor.Listener {
    /**
     * Intent extra key under which openUnlock passes the current theme, serialized as JSON, to
     * SplashActivity.
     */
    private static final String KEY_GET_CONTENT = "KEY_GET_CONTENT";
    private final WindowManager wm;
    private final Context context;
    private final AudioManager audioManager;
    private final NotificationManager nm;
    private final FlashHelper flashHelper;
    /**
     * Display height in pixels, read once in the constructor. It is the off-screen distance for
     * both slide animations, so the panel starts and ends exactly one screen above its resting
     * place.
     */
    private final int screenHeight;
    private final SystemStateMonitor monitor;
    /**
     * Built together with the binding on the first open and reused for every later addView of the
     * panel root.
     */
    private WindowManager.LayoutParams overlayParams;
    private View handleView;
    private LayoutControlCenterBinding binding;
    /**
     * Focus toggle state flipped by the focus tile. It only changes the tile label and the
     * position of the volume bar.
     */
    private boolean isFocus;
    /**
     * Music stream volume saved when focus turns on, used to put the volume bar back when focus
     * turns off.
     */
    private int oldVolume;
    /**
     * Refreshed in initView, in the volume bar listener and in onVolumeChanged, so the focus
     * tile's percentage maths uses a recent stream maximum.
     */
    private int maxVolume;
    /**
     * Latest media state from onMediaAction. It stays null until a broadcast arrives while the
     * binding exists, and the media buttons do nothing while it is null.
     */
    private MediaInfo mediaInfo;
    private MediaController mediaController;
    private ContentModel contentModel;
    private ControlLockModel lockModel;
    /**
     * True from the panel's addView until the end of its close animation. The public
     * isOverlayAdded() method reports the handle instead.
     */
    private boolean isOverlayAdded = false;

    /**
     * Gets the window, audio and notification services, and caches the screen height before
     * starting the monitor. Every other final field is assigned before monitor.start, and the
     * callbacks check for a binding before touching views.
     */
    public OverlayManager(Context context) {
        this.context = context;
        this.wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.flashHelper = new FlashHelper(context);
        // Height of the default display in pixels, measured for the orientation in effect at
        // construction.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        this.screenHeight = displayMetrics.heightPixels;

        this.monitor = new SystemStateMonitor(context, this);
        this.monitor.start();
    }

    /**
     * Creates a new handle view and adds it to the window on each call. The swipe listener is the
     * only way the panel gets opened.
     */
    public void addHandleView() {
        handleView = new View(context);
        handleView.setBackgroundResource(R.drawable.bg_nub);

        // A 120 by 12 dp strip. TYPE_APPLICATION_OVERLAY needs draw-over-apps permission.
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath, and the layout flags let
        // the strip sit over the status bar area.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ScreenUtils.dp2px(120),
                ScreenUtils.dp2px(12),
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT
        );

        // Pins the strip to the top-right corner with no offset.
        params.gravity = Gravity.TOP | Gravity.END;
        params.x = 0;
        params.y = 0;

        // The always cutout mode exists from Android R on. It lets the strip extend into the notch
        // area instead of being pushed below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        }

        wm.addView(handleView, params);

        // Swiping down on the handle opens the control center
        handleView.setOnTouchListener(new View.OnTouchListener() {
            // Raw screen Y of the finger at ACTION_DOWN, kept between events by this anonymous
            // listener.
            float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        return true;
                    // Opens only on release after a downward drag of more than 200 raw pixels. For
                    // example, down at y 30 and up at y 260 gives 230, which opens the panel; an
                    // upward or shorter drag does nothing.
                    case MotionEvent.ACTION_UP:
                        float diffY = event.getRawY() - downY;
                        if (diffY > 200) {
                            openOverlay();
                        }
                        return true;
                }
                // ACTION_MOVE, ACTION_CANCEL and any other action fall through unhandled.
                return false;
            }
        });
    }

    /**
     * Inflates the panel and builds its window parameters only on the first call; later calls
     * reuse them. Every call reloads the theme, attaches the root if needed, hides the handle,
     * runs the 200 ms slide-in, and rebinds the gesture, views and events.
     */
    private void openOverlay() {

        if (binding == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(inflater, R.layout.layout_control_center, null, false);

            // Full-screen, translucent and not focusable; touches still reach the panel's own
            // views. The window requests portrait orientation.
            overlayParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    PixelFormat.TRANSLUCENT
            );

            overlayParams.gravity = Gravity.TOP | Gravity.START;
            overlayParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                overlayParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
            }
        }
        // Runs on every open, so theme or lock changes made while the panel was hidden show the
        // next time it opens.
        initDataTheme();

        View root = binding.getRoot();

        // Guards against adding the same root twice, which WindowManager rejects for a view that
        // is already attached.
        if (!isOverlayAdded) {
            wm.addView(root, overlayParams);
            isOverlayAdded = true;
        }

        if (handleView != null) {
            handleView.setVisibility(View.GONE);
        }

        // Places the panel one full screen height above the top, then animates it to its resting
        // position.
        root.setTranslationY(-screenHeight);
        root.animate().translationY(0).setDuration(200).start();
        // A new detector is created on each open and replaces the previous touch listener on the
        // scroll view.
        GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            private static final int SWIPE_THRESHOLD = 250;
            private static final int SWIPE_VELOCITY_THRESHOLD = 200;

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The first event of a fling can be null when the detector did not see its down
                // event; such flings are ignored.
                if (e1 == null) return false;

                float diffY = e2.getY() - e1.getY();

                // Closes only on an upward fling that is both long and fast. For example, moving
                // from y 900 to y 600 gives diffY -300, past 250; with a velocity of -500, past
                // 200 in magnitude, the panel closes. Downward flings return false and are left to
                // the scroll view.
                if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY < 0) {
                        closeOverlay();
                        return true;
                    }
                }
                return false;
            }
        });

        // When the detector reports the event as consumed, the scroll view does not get it;
        // otherwise the scroll view handles the event as usual.
        binding.scrollConsole.setOnTouchListener((view, motionEvent) -> {
            return gestureDetector.onTouchEvent(motionEvent);
        });
        initView();
        initEvent();
    }

    /**
     * Takes a clone of the current control theme and the lock settings stored under its id. With
     * no theme, a default lock model is used, so the handlers can always read lockModel, while
     * initView skips all styling.
     */
    private void initDataTheme() {
        contentModel = ControlUtil.getControlThemeClone();
        if (contentModel != null) {
            lockModel = ControlUtil.getLockModel(contentModel.getId());
        } else {
            lockModel = new ControlLockModel();
        }
    }

    /**
     * Applies the theme in a fixed order: locks, images, backgrounds, colours, icons. Then it
     * reads live system values into the bars and toggle tiles. Nothing is updated when there is no
     * theme.
     */
    private void initView() {
        if (binding == null || contentModel == null) {
            return;
        }
        initLock();
        initSubImg();
        initBg();
        initColor();
        initIcon();

        try {
            // The brightness setting is read on a 0 to 255 scale and shown as a percentage. For
            // example, 128 becomes 50. If the setting cannot be read, the exception is logged and
            // the bar keeps its last value.
            int brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            int brightnessPercent = (int) ((brightness / 255f) * 100);
            binding.progressBrightness.setProgress(brightnessPercent, false);
        } catch (Exception e) {
            Log.e("TAG", "initView: ");
        }

        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The volume bar uses an inverted scale where 100 means silent. For example, with a
        // maximum of 15 and a volume of 5, the volume is 33 percent, so the bar is set to 67.
        int volumePercent = (int) (((float) volume / maxVolume) * 100);
        binding.progressVolume.setProgress(100 - volumePercent, false);

        boolean isOnDND = ControlPermission.isDndEnabled(nm);
        binding.consoleMute.setEnabledConsole(isOnDND);

        // The rotation tile shows as enabled when auto-rotate is off, meaning rotation is locked.
        boolean isRotationLocked = !ControlPermission.isAutoRotateOn(context);
        binding.consoleLockRotation.setEnabledConsole(isRotationLocked);

        // Recording state comes from a static flag on the service, read once per open.
        binding.consoleRecord.setEnabledConsole(MediaProjectionService.mIsRecording);
    }

    /**
     * Each lockable control gets a visible badge, a lock flag or 0.7 alpha according to its lock
     * setting.
     */
    private void initLock() {
        binding.icLockConsoleFun1.setVisibility(lockModel.isLockFun1() ? View.VISIBLE : View.GONE);
        binding.icLockConsoleFun2.setVisibility(lockModel.isLockFun2() ? View.VISIBLE : View.GONE);
        binding.icLockImgRound1.setVisibility(lockModel.isLockImage1() ? View.VISIBLE : View.GONE);
        binding.icLockImgRound2.setVisibility(lockModel.isLockImage2() ? View.VISIBLE : View.GONE);
        binding.icLockImgRound3.setVisibility(lockModel.isLockImage3() ? View.VISIBLE : View.GONE);
        binding.icLockImgRound4.setVisibility(lockModel.isLockImage4() ? View.VISIBLE : View.GONE);

        // Both bars are also locked when the app may not write system settings, but their badges
        // follow only the theme lock. Touching a locked bar goes through lockAction, which tells
        // the two cases apart.
        binding.progressBrightness.setLock(!Settings.System.canWrite(App.getInstance()) || lockModel.isLockBrightness());
        binding.progressVolume.setLock(!Settings.System.canWrite(App.getInstance()) || lockModel.isLockVolume());
        binding.icLockBrightness.setVisibility(lockModel.isLockBrightness() ? View.VISIBLE : View.GONE);
        binding.icLockVolume.setVisibility(lockModel.isLockVolume() ? View.VISIBLE : View.GONE);

        binding.icLockFocus.setVisibility(lockModel.isLockFocus() ? View.VISIBLE : View.GONE);

        binding.consoleLockRotation.setLock(lockModel.isLockAutoLock());
        binding.consoleMute.setLock(lockModel.isLockMute());
        binding.consoleFlash.setLock(lockModel.isLockFlash());
        binding.consoleAlarm.setLock(lockModel.isLockAlarm());
        binding.consoleCalculator.setLock(lockModel.isLockCalculator());
        binding.consoleCamera.setLock(lockModel.isLockCamera());
        binding.consoleCapture.setLock(lockModel.isLockCapture());
        binding.consoleRecord.setLock(lockModel.isLockRecord());
        binding.consoleSetting.setLock(lockModel.isLockSetting());
        binding.consoleVoice.setLock(lockModel.isLockVoice());

        binding.cvConsoleFun1.setAlpha(lockModel.isLockFun1() ? 0.7f : 1);
        binding.cvConsoleFun2.setAlpha(lockModel.isLockFun2() ? 0.7f : 1);
        binding.imgRound1.setAlpha(lockModel.isLockImage1() ? 0.7f : 1);
        binding.imgRound2.setAlpha(lockModel.isLockImage2() ? 0.7f : 1);
        binding.imgRound3.setAlpha(lockModel.isLockImage3() ? 0.7f : 1);
        binding.imgRound4.setAlpha(lockModel.isLockImage4() ? 0.7f : 1);
        binding.cvBrightness.setAlpha(lockModel.isLockBrightness() ? 0.7f : 1);
        binding.cvVolume.setAlpha(lockModel.isLockVolume() ? 0.7f : 1);
        binding.consoleFocus.setAlpha(lockModel.isLockFocus() ? 0.7f : 1);
    }

    /**
     * Needs at least four portrait images; with fewer, the round images keep whatever they showed
     * before. Entries 0 to 3 fill round images 1 to 4 in order.
     */
    private void initSubImg() {
        if (Helper.isEmptyList(contentModel.getNormalPortraits()) || contentModel.getNormalPortraits().size() < 4) {
            return;
        }
        Glide.with(App.getInstance()).load(Helper.getPathMedia(contentModel.getNormalPortraits().get(0))).into(binding.imgRound1);
        Glide.with(App.getInstance()).load(Helper.getPathMedia(contentModel.getNormalPortraits().get(1))).into(binding.imgRound2);
        Glide.with(App.getInstance()).load(Helper.getPathMedia(contentModel.getNormalPortraits().get(2))).into(binding.imgRound3);
        Glide.with(App.getInstance()).load(Helper.getPathMedia(contentModel.getNormalPortraits().get(3))).into(binding.imgRound4);
    }

    /**
     * Needs at least six background entries. Index 0 is the panel background, then function cards
     * 1 and 2, brightness, volume and focus in that order.
     */
    private void initBg() {
        if (Helper.isEmptyList(contentModel.getBackgrounds()) || contentModel.getBackgrounds().size() < 6) {
            return;
        }

        Glide.with(App.getInstance()).load(Helper.getPathMedia(contentModel.getBackgrounds().get(0))).into(binding.consoleBg);
        Glide.with(App.getInstance()).load(Helper.getPathMedia(contentModel.getBackgrounds().get(1))).into(binding.bgConsoleFun1);
        Glide.with(App.getInstance()).load(Helper.getPathMedia(contentModel.getBackgrounds().get(2))).into(binding.bgConsoleFun2);
        Glide.with(App.getInstance()).load(Helper.getPathMedia(contentModel.getBackgrounds().get(3))).into(binding.bgBrightness);
        Glide.with(App.getInstance()).load(Helper.getPathMedia(contentModel.getBackgrounds().get(4))).into(binding.bgVolume);
        Glide.with(App.getInstance()).load(Helper.getPathMedia(contentModel.getBackgrounds().get(5))).into(binding.bgFocus);
    }

    /**
     * Theme colour strings must be in a form Color.parseColor accepts, or it throws out of
     * openOverlay. Colour 1 is the brightness bar, colour 2 the volume bar, colour 3 the focus
     * text, and colour 4 the icon tints.
     */
    private void initColor() {
        binding.progressBrightness.setProgressColor(Color.parseColor(contentModel.getColor()));
        binding.progressVolume.setProgressColor(Color.parseColor(contentModel.getColor2()));
        binding.tvFocus.setTextColor(Color.parseColor(contentModel.getColor3()));
        binding.icBrightness.setImageTintList(getIconTint());
        binding.icVolume.setImageTintList(getIconTint());

        binding.consoleLockRotation.setIconTint(getIconTint());
        binding.consoleMute.setIconTint(getIconTint());
        binding.consoleFlash.setIconTint(getIconTint());
        binding.consoleAlarm.setIconTint(getIconTint());
        binding.consoleCalculator.setIconTint(getIconTint());
        binding.consoleCamera.setIconTint(getIconTint());
        binding.consoleCapture.setIconTint(getIconTint());
        binding.consoleRecord.setIconTint(getIconTint());
        binding.consoleSetting.setIconTint(getIconTint());
        binding.consoleVoice.setIconTint(getIconTint());

    }

    /**
     * Builds a new single-colour tint from theme colour 4 on each call, so every tinted icon gets
     * the same colour in every state.
     */
    private ColorStateList getIconTint() {
        return ColorStateList.valueOf(Color.parseColor(contentModel.getColor4()));
    }

    /**
     * Needs at least eight special images. Indices 0, 2 and 3 are the off images for airplane,
     * wifi and Bluetooth, and 4, 6 and 7 are their on images; index 1 is always the mobile network
     * icon. For example, with wifi on the wifi icon loads index 6, and with wifi off it loads
     * index 2.
     */
    private void initIcon() {
        if (Helper.isEmptyList(contentModel.getSpecials()) || contentModel.getSpecials().size() < 8) {
            return;
        }
        Glide.with(App.getInstance())
                .load(Helper.getPathMedia(contentModel.getSpecials().get(ControlPermission.isAirplaneModeOn(context) ? 4 : 0)))
                .into(binding.icFly);
        Glide.with(App.getInstance()).load(Helper.getPathMedia(contentModel.getSpecials().get(1))).into(binding.icPhoneNet);
        Glide.with(App.getInstance())
                .load(Helper.getPathMedia(contentModel.getSpecials().get(ControlPermission.isWifiEnabled(context) ? 6 : 2)))
                .into(binding.icWifi);
        Glide.with(App.getInstance())
                .load(Helper.getPathMedia(contentModel.getSpecials().get(ControlPermission.isBluetoothEnabled() ? 7 : 3)))
                .into(binding.icBluetooth);


        // This second check returns after the special icons have already loaded. The tiles keep
        // their previous media when fewer than two landscape images exist.
        if (Helper.isEmptyList(contentModel.getNormalLandscapes()) || contentModel.getNormalLandscapes().size() < 2) {
            return;
        }

        // Every tile receives the same pair of landscape images: index 1 as the first argument and
        // index 0 as the second.
        binding.consoleLockRotation.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));
        binding.consoleMute.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));
        binding.consoleFlash.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));
        binding.consoleAlarm.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));
        binding.consoleCalculator.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));
        binding.consoleCamera.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));
        binding.consoleCapture.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));
        binding.consoleRecord.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));
        binding.consoleSetting.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));
        binding.consoleVoice.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));

    }

    /**
     * Called on every open, so each listener replaces the one set earlier. The common pattern is
     * to check the lock first, then any required permission, then perform the action. Handlers
     * that start another screen also close the panel.
     */
    private void initEvent() {
        // The four connectivity icons share the function 1 lock. Each opens a settings screen
        // rather than changing the setting itself.
        binding.icFly.setOnClickListener(view -> {
            if (lockModel.isLockFun1()) {
                openUnlock();
                return;
            }
            Intent i = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            // NEW_TASK is required to start an activity from a context that is not an activity.
            // CLEAR_TASK makes the settings screen start in a fresh task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
            closeOverlay();
        });
        // The mobile network icon opens the same airplane mode settings screen as the airplane
        // icon.
        binding.icPhoneNet.setOnClickListener(view -> {
            if (lockModel.isLockFun1()) {
                openUnlock();
                return;
            }
            Intent i = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
            closeOverlay();
        });
        binding.icWifi.setOnClickListener(view -> {
            if (lockModel.isLockFun1()) {
                openUnlock();
                return;
            }
            Intent i = new Intent(Settings.ACTION_WIFI_SETTINGS);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
            closeOverlay();
        });
        binding.icBluetooth.setOnClickListener(view -> {
            if (lockModel.isLockFun1()) {
                openUnlock();
                return;
            }
            Intent i = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
            closeOverlay();
        });
        // Passes no action, so tapping the media card only runs the function 2 lock check and the
        // notification access check.
        binding.cvConsoleFun2.setOnClickListener(view -> {
            actionWithNotificationListener(null);
        });
        // Decides between play and pause from the last reported mediaInfo, not from the
        // controller's current state. A new controller is built from the session token on each
        // press.
        binding.icPlayMusic.setOnClickListener(view -> {
            actionWithNotificationListener(() -> {
                if (mediaInfo != null) {
                    mediaController = new MediaController(context, mediaInfo.getToken());
                    if (mediaInfo.isPlay()) {
                        mediaController.getTransportControls().pause();
                    } else {
                        mediaController.getTransportControls().play();
                    }
                }
            });
        });

        // Skips only when the last report said a next item exists; the previous button below
        // follows the same rule.
        binding.icNextMusic.setOnClickListener(view -> {
            actionWithNotificationListener(() -> {
                if (mediaInfo != null) {
                    mediaController = new MediaController(context, mediaInfo.getToken());
                    if (mediaInfo.isHasNext()) {
                        mediaController.getTransportControls().skipToNext();
                    }
                }
            });
        });

        binding.icPreviousMusic.setOnClickListener(view -> {
            actionWithNotificationListener(() -> {
                if (mediaInfo != null) {
                    mediaController = new MediaController(context, mediaInfo.getToken());
                    if (mediaInfo.isHasPrev()) {
                        mediaController.getTransportControls().skipToPrevious();
                    }
                }
            });
        });


        // Round images open the splash screen unless their own image lock is set.
        binding.imgRound1.setOnClickListener(view -> {
            if (lockModel.isLockImage1()) {
                openUnlock();
                return;
            }
            openSplash();
        });
        binding.imgRound2.setOnClickListener(view -> {
            if (lockModel.isLockImage2()) {
                openUnlock();
                return;
            }
            openSplash();
        });
        binding.imgRound3.setOnClickListener(view -> {
            if (lockModel.isLockImage3()) {
                openUnlock();
                return;
            }
            openSplash();
        });
        binding.imgRound4.setOnClickListener(view -> {
            if (lockModel.isLockImage4()) {
                openUnlock();
                return;
            }
            openSplash();
        });

        // The lock check sits inside the runnable, so without write-settings permission the
        // permission screen opens even when the focus tile is locked.
        binding.consoleFocus.setOnClickListener(view -> {
            actionWithSystemSettings(() -> {
                if (lockModel.isLockFocus()) {
                    openUnlock();
                    return;
                }
                isFocus = !isFocus;
                if (isFocus) {
                    // Turning focus on saves the current music volume and moves the bar to 100,
                    // the silent end of its inverted scale.
                    oldVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    binding.tvFocus.setText("DND");
                    binding.progressVolume.setProgress(100, true);
                } else {
                    binding.tvFocus.setText("Focus");
                    // Turning focus off puts the bar back at the saved volume. For example, with a
                    // saved volume of 6 and a maximum of 15, the volume is 40 percent, so the bar
                    // is set to 60.
                    int oldVolumePercent = (int) (((float) oldVolume / maxVolume) * 100);
                    binding.progressVolume.setProgress(100 - oldVolumePercent, true);
                }
            });
        });

        binding.progressBrightness.setOnProgressChangeListener(new VerticalProgressBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Converts bar percent to the 0 to 255 brightness scale. For example, 50 becomes
                // 127, from 127.5 truncated. A failed write is ignored and the screen keeps its
                // brightness.
                int brightness = (int) ((progress / 100f) * 255);
                try {
                    Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
                } catch (Exception e) {
                }
            }

            // Runs when a locked bar is touched. A theme lock leads to the unlock screen;
            // otherwise the lock came from missing permission, so the write-settings screen opens.
            @Override
            public void lockAction() {
                if (lockModel.isLockBrightness()) {
                    openUnlock();
                    return;
                }
                actionWithSystemSettings(null);
            }
        });

        binding.progressVolume.setOnProgressChangeListener(new VerticalProgressBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Undoes the inverted scale before writing. For example, a progress of 20 gives a
                // factor of 0.8, and with a maximum of 15 the volume becomes 12. Flags 0 changes
                // the volume without showing the system volume UI.
                float factor = (100 - progress) / 100f;
                try {
                    maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int volume = (int) (maxVolume * factor);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                } catch (Exception e) {
                }
            }

            @Override
            public void lockAction() {
                if (lockModel.isLockVolume()) {
                    openUnlock();
                    return;
                }
                actionWithSystemSettings(null);
            }
        });

        // The tile's lock flag was set from the auto-lock setting in initLock. After the toggle,
        // the tile's on state is refreshed through onAutoRotateChanged, not here.
        binding.consoleLockRotation.setOnClickListener(view -> {
            if (binding.consoleLockRotation.isLock()) {
                openUnlock();
                return;
            }
            actionWithSystemSettings(() -> {
                boolean isRotateOn = ControlPermission.isAutoRotateOn(context);
                // Flips the accelerometer rotation setting: 1 becomes 0 and 0 becomes 1.
                Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, isRotateOn ? 0 : 1);
            });
        });

        binding.consoleMute.setOnClickListener(view -> {
            if (binding.consoleMute.isLock()) {
                openUnlock();
                return;
            }
            // Changing the interruption filter requires notification policy access, so without it
            // the grant screen opens instead.
            if (!nm.isNotificationPolicyAccessGranted()) {
                Intent i = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(i);
                closeOverlay();
            } else {
                boolean isOnDND = ControlPermission.isDndEnabled(nm);
                // Toggles between allowing all interruptions and allowing none. The tile's state
                // follows later through onDndChanged.
                if (isOnDND) {
                    nm.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
                } else {
                    nm.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE);
                }
            }
        });

        binding.consoleFlash.setOnClickListener(view -> {
            if (binding.consoleFlash.isLock()) {
                openUnlock();
                return;
            }
            // The tile's lit state is updated by onFlashTorchChanged when the torch state is
            // reported, not by this click.
            flashHelper.toggleFlash();
        });

        binding.consoleAlarm.setOnClickListener(view -> {
            if (binding.consoleAlarm.isLock()) {
                openUnlock();
                return;
            }
            Intent i = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Starts the alarm screen only if some app handles the intent. The panel closes either
            // way.
            if (i.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(i);
            }
            closeOverlay();
        });

        binding.consoleCalculator.setOnClickListener(view -> {
            if (binding.consoleCalculator.isLock()) {
                openUnlock();
                return;
            }
            OpenAppUtil.openCalculator(context);
            closeOverlay();
        });

        binding.consoleCamera.setOnClickListener(view -> {
            if (binding.consoleCamera.isLock()) {
                openUnlock();
                return;
            }
            Intent i = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (i.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(i);
            }
            closeOverlay();
        });

        binding.consoleSetting.setOnClickListener(view -> {
            if (binding.consoleSetting.isLock()) {
                openUnlock();
                return;
            }
            Intent i = new Intent(Settings.ACTION_SETTINGS);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
            closeOverlay();
        });

        binding.consoleVoice.setOnClickListener(view -> {
            if (binding.consoleVoice.isLock()) {
                openUnlock();
                return;
            }
            OpenAppUtil.openVoiceRecorder(context);
            closeOverlay();
        });

        binding.consoleCapture.setOnClickListener(view -> {
            if (binding.consoleCapture.isLock()) {
                openUnlock();
                return;
            }
            // The capture and record tiles both go through ScreenCaptureActivity; the intent
            // action tells it what to do.
            Intent i = new Intent(context, ScreenCaptureActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.setAction(MediaProjectionService.ACTION_CAPTURE);
            context.startActivity(i);
            closeOverlay();
        });

        binding.consoleRecord.setOnClickListener(view -> {
            if (binding.consoleRecord.isLock()) {
                openUnlock();
                return;
            }
            Intent i = new Intent(context, ScreenCaptureActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The action is chosen from the static recording flag at the moment of the tap: stop
            // if recording, start otherwise.
            if (MediaProjectionService.mIsRecording) {
                i.setAction(MediaProjectionService.ACTION_STOP_RECORD);
            } else {
                i.setAction(MediaProjectionService.ACTION_START_RECORD);
            }
            context.startActivity(i);
            closeOverlay();
        });
    }

    /**
     * Opens the splash screen in unlock mode with the current theme as JSON, then closes the
     * panel. Every lock check in this class ends here.
     */
    private void openUnlock() {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction("ACTION_UNLOCK");
        intent.putExtra(KEY_GET_CONTENT, GsonConverter.gson().toJson(contentModel));
        context.startActivity(intent);
        closeOverlay();
    }

    private void openSplash() {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        closeOverlay();
    }

    /**
     * Converts the reported 0 to 255 value to percent. For example, 204 becomes 80. The binding
     * survives closeOverlay, so a hidden panel is kept up to date too.
     */
    @Override
    public void onBrightnessChanged(int brightness) {
        if (binding != null) {
            int percent = (int) ((brightness / 255f) * 100);
            binding.progressBrightness.setProgress(percent, false);
        }
    }

    @Override
    public void onVolumeChanged() {
        // The maximum is refreshed before the binding check, so the focus tile's maths uses it
        // even before the first open.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int percent = (int) ((volume / (float) maxVolume) * 100);
        if (binding != null) {
            binding.progressVolume.setProgress(100 - percent, false);
        }
    }

    @Override
    public void onAutoRotateChanged(boolean isAutoRotate) {
        if (binding != null) {
            // Inverted on purpose to match initView: the tile is on when rotation is locked.
            binding.consoleLockRotation.setEnabledConsole(!isAutoRotate);
        }
    }

    @Override
    public void onDndChanged(boolean isOn) {
        if (binding != null) {
            binding.consoleMute.setEnabledConsole(isOn);
        }
    }

    @Override
    public void onFlashTorchChanged(boolean isOn) {
        if (binding != null) {
            binding.consoleFlash.setEnabledConsole(isOn);
        }
    }

    /**
     * Reads MediaInfo from the "data" extra, using the typed overload on Android 13 and later.
     * Broadcasts that arrive before the first open are dropped, so mediaInfo stays null until a
     * later one.
     */
    @Override
    public void onMediaAction(Intent intent) {
        if (binding != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mediaInfo = intent.getParcelableExtra("data", MediaInfo.class);
            } else {
                mediaInfo = intent.getParcelableExtra("data");
            }
            if (mediaInfo != null) {
                binding.tvMusicName.setText(mediaInfo.getTitle());
                binding.icPlayMusic.setImageResource(mediaInfo.isPlay() ? R.drawable.ic_pause : R.drawable.ic_play_music);
                // Next and previous are dimmed to half alpha when unavailable; the click handlers
                // apply the same flags.
                binding.icNextMusic.setAlpha(mediaInfo.isHasNext() ? 1f : 0.5f);
                binding.icPreviousMusic.setAlpha(mediaInfo.isHasPrev() ? 1f : 0.5f);
            } else {
                binding.tvMusicName.setText(R.string.not_playing);
                binding.icPlayMusic.setImageResource(R.drawable.ic_play_music);
                binding.icNextMusic.setAlpha(0.5f);
                binding.icPreviousMusic.setAlpha(0.5f);

            }
        }
    }

    /**
     * Runs the action only when the app may write system settings; otherwise it opens this app's
     * page in the write-settings screen and closes the panel. A null action makes this a
     * permission check only.
     */
    private void actionWithSystemSettings(Runnable runnable) {
        if (!Settings.System.canWrite(App.getInstance())) {
            Intent i = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            i.setData(Uri.parse("package:" + context.getPackageName()));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
            closeOverlay();
        } else {
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * Guards every media control: first the function 2 lock, then notification listener access,
     * then the action.
     */
    private void actionWithNotificationListener(Runnable runnable) {
        if (lockModel.isLockFun2()) {
            openUnlock();
            return;
        }
        if (!ControlPermission.isNotificationServiceEnabled(context)) {
            Intent i = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
            closeOverlay();
        } else {
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * Slides the panel up over 200 ms and detaches it in the end action. isOverlayAdded stays true
     * until that action runs. The binding is kept, so the next open skips inflation.
     */
    public void closeOverlay() {
        if (binding != null && isOverlayAdded) {
            binding.getRoot()
                    .animate()
                    .translationY(-screenHeight)
                    .setDuration(200)
                    .withEndAction(() -> {
                        try {
                            // Any error while detaching the view is ignored, so the flag and
                            // handle are still reset.
                            wm.removeViewImmediate(binding.getRoot());
                        } catch (Exception e) {
                        }

                        isOverlayAdded = false;
                        if (handleView != null) {
                            handleView.setVisibility(View.VISIBLE);
                        }
                        // Resets the scroll position so the next open starts at the top.
                        binding.scrollConsole.scrollTo(0, 0);
                    })
                    .start();
        }
    }

    /**
     * Shows the handle only in portrait and hides it in any other orientation. The panel window is
     * not touched.
     */
    public void setOrientation(int orientation) {
        if (handleView != null) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                handleView.setVisibility(View.VISIBLE);
            } else {
                handleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stops the monitor, then removes the handle and the panel. All three steps share one try
     * block, so they run in order and stop at the first exception. The binding and handle are
     * cleared to null only after a successful removal.
     */
    public void cleanup() {
        try {
            if (monitor != null) {
                monitor.stop();
            }
            if (handleView != null) {
                wm.removeViewImmediate(handleView);
                handleView = null;
            }
            if (binding != null) {
                wm.removeViewImmediate(binding.getRoot());
                binding = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reports whether the handle, not the panel, is attached to a window. It returns false once
     * cleanup has cleared the handle.
     */
    public boolean isOverlayAdded() {
        if (handleView == null) {
            return false;
        }
        return handleView.isAttachedToWindow();
    }
}
