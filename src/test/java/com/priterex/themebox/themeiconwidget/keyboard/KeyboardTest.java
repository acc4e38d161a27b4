/*
 * Drives the keyboard feature end to end under Robolectric, against a content server started fresh
 * for each test and stopped after it. Helpers fetch a keyboard model through WorkPresenter and
 * open KeyboardPreviewActivity the way another screen would launch it. They also fake the system
 * state that lists this app's input method as enabled or as default. Tests click popup buttons and
 * on-screen keys found by label, running the main looper for a second after each step so posted
 * work settles before asserting. The service tests build KeyboardService directly, give its window
 * a token and start input on a real EditText so the typed text can be checked.
 */
package com.priterex.themebox.themeiconwidget.keyboard;

import static com.priterex.themebox.themeiconwidget.TestSupport.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.TestSupport;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.KeyboardPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.SetKeyboardSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.commons.ime.KeyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.presentation.service.KeyboardService;
import com.priterex.themebox.themeiconwidget.utils.key.KeyboardUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import contentserver.ContentServer;

/** Keyboards on the stand-in server (1201 public, 1202 private): preview, unlock, download, and the input method. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    /**
     * Set anew in setUp for every test; the download-failure test stops it midway so the requests
     * that follow fail.
     */
    private ContentServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle() {
        // Advances the paused main looper by one second of fake time, running every task and
        // delayed message due by then; each step here allows that much for UI work to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static ContentModel keyboard(long id) {
        // The presenter answers through a callback on its own schedule, so the first item of its
        // response data is captured here and polled for with TestSupport.await.
        AtomicReference<ContentModel> m = new AtomicReference<>();
        new WorkPresenter().getContentById(id, d -> m.set(d.getData().get(0)));
        TestSupport.await(() -> m.get() != null);
        return m.get();
    }

    /** Opens the preview as the keyboard tab does. */
    private static ActivityController<KeyboardPreviewActivity> preview(long id) {
        // A plain host activity serves only as the Context whose started intent is recorded; that
        // intent is then replayed to build the preview with the same extras a real launch carries.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        KeyboardPreviewActivity.startActivity(host, "keyboard_screen", keyboard(id));
        ActivityController<KeyboardPreviewActivity> c =
                Robolectric.buildActivity(KeyboardPreviewActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // Lets the preview finish loading the theme before tests look for keys.
        idle();
        return c;
    }

    /** The system lists this app's input method (from the manifest and its method xml) as enabled, and as the default if selected. */
    private static void grant(boolean selected) throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).get();
        // The first service answering the input method action is taken as this app's;
        // GET_META_DATA is needed so InputMethodInfo can read its method xml.
        InputMethodInfo info = new InputMethodInfo(app, app.getPackageManager().queryIntentServices(
                new Intent("android.view.InputMethod"), PackageManager.GET_META_DATA).get(0));
        shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(Collections.singletonList(info));
        // Without selected, the method is only enabled: ticked in settings but not yet picked as
        // the current keyboard.
        if (selected) Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, info.getId());
    }

    /** The visible key with this label under root. */
    private static KeyView key(View root, String label) {
        // Hidden subtrees are skipped, so a key on a hidden layer counts as absent; the null
        // assertions in the tests rely on this.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Matches the exact text of the key's label child, so case matters: after shift, "Q" is
        // found and "q" is not.
        if (root instanceof KeyView && label.equals(label((KeyView) root).getText().toString())) return (KeyView) root;
        // Searches depth-first in child order, and the first visible match wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            KeyView k = key(((ViewGroup) root).getChildAt(i), label);
            if (k != null) return k;
        }
        return null;
    }

    private static TextView label(KeyView key) {
        return key.findViewById(R.id.key_label);
    }

    private static void press(View root, String... labels) {
        for (String label : labels) {
            KeyView k = key(root, label);
            // The label is used as the failure message, naming the key that was not visible.
            assertNotNull(label, k);
            k.performClick();
            // Idling after each press puts the layout change it causes in place before the next
            // label is looked up.
            idle();
        }
    }

    private static void click(Activity a, int id) {
        popup(a, id).performClick();
        idle();
    }

    @Test
    public void previewSwitchesLettersSymbolsShiftAndEmoji() {
        // Shift turns the letters uppercase, ?123 swaps to symbols and hides the lowercase
        // letters, #+= goes to the second symbol page, and ABC followed by the smiley opens the
        // emoji picker with the letters hidden; ABC then returns to lowercase letters.
        View kb = preview(1201).get().findViewById(R.id.keyboard);
        press(kb, "⇧");
        assertNotNull(key(kb, "Q"));
        press(kb, "?123");
        assertNull(key(kb, "q"));
        press(kb, "#+=");
        assertNotNull(key(kb, "["));
        press(kb, "ABC", "☺");
        assertEquals(View.VISIBLE, kb.findViewById(R.id.emoji_picker).getVisibility());
        assertNull(key(kb, "q"));
        press(kb, "ABC");
        assertNotNull(key(kb, "q"));
    }

    @Test
    public void withoutPermissionsTheDialogLeadsToSettingsAndPicker() throws Exception {
        ActivityController<KeyboardPreviewActivity> c = preview(1201);
        KeyboardPreviewActivity a = c.get();
        // Neither enabled nor selected yet, so the set button opens the permission popup with both
        // switches off.
        a.findViewById(R.id.btn_set_keyboard).performClick();
        idle();
        assertFalse(((CompoundButton) popup(a, R.id.sw_key_enabled)).isChecked());
        // Selecting before enabling is refused with a toast instead of opening the picker.
        click(a, R.id.btn_key_select);
        assertEquals(a.getString(R.string.toast_enable_keyboard), ShadowToast.getTextOfLatestToast());
        click(a, R.id.btn_key_enabled);
        // Enabling sends the user to the system input method settings.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(a.getApplication()).getNextStartedActivity().getAction());
        grant(false);
        c.pause().resume(); // back from the settings
        // On resume the popup rereads the enabled list, so the first switch now shows on while the
        // second stays off.
        assertTrue(((CompoundButton) popup(a, R.id.sw_key_enabled)).isChecked());
        assertFalse(((CompoundButton) popup(a, R.id.sw_key_select)).isChecked());
        click(a, R.id.btn_key_select);
        grant(true);
        a.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED)); // picked in the system picker
        idle();
        // Once the method is the default, the popup with the select switch is no longer shown.
        assertNull(popup(a, R.id.sw_key_select));
    }

    @Test
    public void publicKeyboardDownloadsAfterOneAdIsSavedAndOpensSuccess() throws Exception {
        // Enabled and selected up front, so the set button skips the permission steps and goes
        // straight to the unlock popup.
        grant(true);
        KeyboardPreviewActivity a = preview(1201).get();
        a.findViewById(R.id.btn_set_keyboard).performClick();
        idle();
        // A public keyboard shows no ad counter; one rewarded ad unlocks it.
        assertEquals(View.GONE, popup(a, R.id.tv_reward_count).getVisibility());
        click(a, R.id.btn_reward);
        // The download runs off the main thread; the success screen being started shows that it
        // finished and the theme was saved.
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        ContentModel saved = KeyboardUtil.getTheme();
        assertEquals(1201, saved.getId());
        // The saved model's preview url now names a local file that exists.
        assertTrue(new File(saved.getContents().get(0).getUrl().getPreview()).exists());
        SetKeyboardSuccessActivity s = Robolectric.buildActivity(SetKeyboardSuccessActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertTrue(s.findViewById(R.id.et_try_keyboard).hasFocus());
        // The success screen focuses its try field and asks for the soft keyboard to show, tested
        // by masking softInputMode down to its state bits.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE,
                s.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
    }

    @Test
    public void privateKeyboardNeedsItsRewardedAdsAndAFailedDownloadSaysSo() throws Exception {
        grant(true);
        KeyboardPreviewActivity a = preview(1202).get();
        a.findViewById(R.id.btn_set_keyboard).performClick();
        idle();
        // A private keyboard counts down the ads it still needs: 2/2 before any, 1/2 after the
        // first.
        assertEquals("(2/2 Ad)", ((TextView) popup(a, R.id.tv_reward_count)).getText().toString());
        click(a, R.id.btn_reward);
        assertEquals("(1/2 Ad)", ((TextView) popup(a, R.id.tv_reward_count)).getText().toString());
        // With the server stopped, the download that the second ad starts fails.
        server.stop();
        click(a, R.id.btn_reward);
        TestSupport.await(() -> a.getString(R.string.download_failed).equals(ShadowToast.getTextOfLatestToast()));
        // A failure hides the progress, saves no theme and opens no success screen.
        assertEquals(View.GONE, a.findViewById(R.id.progress_loading).getVisibility());
        assertNull(KeyboardUtil.getTheme());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void serviceStartsInputWithAHardwareKeyboardAndNoInputView() {
        AppCompatActivity app = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EditText editor = new EditText(app);
        app.setContentView(editor);
        // keysexposed-qwerty reports a physical keyboard, so the service is expected not to show
        // its own.
        RuntimeEnvironment.setQualifiers("+keysexposed-qwerty");
        KeyboardService ime = Robolectric.buildService(KeyboardService.class).create().get();
        // The token must be in place before showWindow below.
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
        EditorInfo info = new EditorInfo();
        // startInput binds the editor's connection and EditorInfo, as the framework does when a
        // field gains focus.
        ime.onCreateInputMethodInterface().startInput(editor.onCreateInputConnection(info), info);
        ime.showWindow(true); // starts input without onCreateInputView
        // No keyboard view exists in the window, so the hardware case never inflated one.
        assertNull(ime.getWindow().getWindow().getDecorView().findViewById(R.id.keyboard));
    }

    @Test
    public void serviceTypesWithTheSavedThemeAndTakesUpANewOne() {
        // The private theme is saved before the service is created, so creation picks it up.
        KeyboardUtil.setEditingTheme(keyboard(1202));
        KeyboardUtil.save();
        AppCompatActivity app = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EditText editor = new EditText(app);
        app.setContentView(editor);
        RuntimeEnvironment.setQualifiers("+nokeys"); // no hardware keyboard: the soft one shows
        KeyboardService ime = Robolectric.buildService(KeyboardService.class).create().get();
        // What attachToken does for the window, short of the window manager's display areas.
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
        InputMethod im = ime.onCreateInputMethodInterface();
        EditorInfo info = new EditorInfo();
        im.startInput(editor.onCreateInputConnection(info), info);
        ime.showWindow(true);
        View view = ime.getWindow().getWindow().getDecorView();
        // The label colour comes from the saved theme: black for 1202 here, white for 1201 after
        // the switch below.
        assertEquals(Color.BLACK, label(key(view, "q")).getCurrentTextColor());
        // Types H and i with shift, then 1 from the symbols page, deletes it, adds a space and
        // opens the emoji picker, leaving "Hi ".
        press(view, "⇧", "H", "⇧", "i", "?123", "1", "⌫", "space", "☺");
        ViewGroup emoji = view.findViewById(R.id.rcv_emoji);
        // Two emoji are tapped; the one backspace that follows removes the whole second one, both
        // UTF-16 halves of its surrogate pair, leaving the first.
        emoji.getChildAt(0).performClick();
        emoji.getChildAt(1).performClick();
        press(view, "⌫", "ABC", "!"); // a whole emoji goes
        assertEquals("Hi \uD83D\uDE00!", editor.getText().toString());

        KeyboardUtil.setEditingTheme(keyboard(1201));
        KeyboardUtil.save();
        // restartInput makes the running service reread the saved theme without being recreated,
        // and the same key view now shows white labels.
        im.restartInput(editor.onCreateInputConnection(info), info);
        assertEquals(Color.WHITE, label(key(view, "q")).getCurrentTextColor());
    }
}
