/*
 * Opens DialogPremium from the lockscreen preview's reward popup and drives purchases through
 * IapBanner's pending-purchase hooks. The tests check the shown prices, the toast for each billing
 * error, premium activation with screen recreation, and the privacy link. openPaywall keeps the
 * ActivityController in screen so a test can tell whether the activity was recreated. Clicking a
 * plan leaves a purchase pending, which the test then completes or fails with a
 * BillingResponse.ErrorType.
 */
package com.priterex.themebox.themeiconwidget.dialogs;

import static com.mct.app.helper.iap.billing.models.BillingResponse.ErrorType.ACKNOWLEDGE_WARNING;
import static com.mct.app.helper.iap.billing.models.BillingResponse.ErrorType.BILLING_UNAVAILABLE;
import static com.mct.app.helper.iap.billing.models.BillingResponse.ErrorType.ERROR;
import static com.mct.app.helper.iap.billing.models.BillingResponse.ErrorType.SERVICE_UNAVAILABLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mct.app.helper.iap.banner.IapBanner;
import com.mct.app.helper.iap.billing.models.BillingResponse;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.TestSupport;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.LockscreenPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** DialogPremium on the billing stand-in, opened from the wallpaper preview's reward popup. */
@RunWith(RobolectricTestRunner.class)
public class PremiumDialogTest {
    /**
     * The policy link the paywall is expected to open in a browser.
     */
    private static final String PRIVACY = "https://docs.example/privacy-policy";
    private ActivityController<LockscreenPreviewActivity> screen;

    private Dialog openPaywall() {
        // Kept in a field because after a purchase the controller's get() returns the recreated
        // activity, not the one built here.
        screen = Robolectric.buildActivity(LockscreenPreviewActivity.class,
                new Intent().putExtra("KEY_GET_CONTENT", DialogsTest.CONTENT)).setup();
        Activity a = screen.get();
        a.findViewById(R.id.btn_unlock).performClick();
        DialogsTest.idle();
        DialogsTest.click(a, R.id.btn_premium);
        assertNull(TestSupport.popup(a, R.id.btn_reward));
        // The premium button has closed the reward popup, so the latest dialog is the paywall.
        Dialog paywall = ShadowDialog.getLatestDialog();
        assertTrue(paywall.isShowing());
        return paywall;
    }

    private static String string(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    @Test
    public void showsPricesAndPurchasesStayUnpaidWithMappedErrors() {
        Dialog paywall = openPaywall();
        // Each price is shown as the product price followed by its period string, for example
        // "$1.99" plus per_week.
        assertEquals("$1.99" + string(R.string.per_week), ((TextView) paywall.findViewById(R.id.tv_price_week)).getText().toString());
        assertEquals("$4.99" + string(R.string.per_month), ((TextView) paywall.findViewById(R.id.tv_price_month)).getText().toString());
        BillingResponse.ErrorType[] errors = {ERROR, ACKNOWLEDGE_WARNING, SERVICE_UNAVAILABLE, BILLING_UNAVAILABLE};
        // Paired by index with errors: ERROR shows err3, ACKNOWLEDGE_WARNING shows err1, and both
        // unavailable errors share err2.
        int[] toasts = {R.string.toast_buy_err3, R.string.toast_buy_err1, R.string.toast_buy_err2, R.string.toast_buy_err2};
        for (int i = 0; i < errors.length; i++) {
            paywall.findViewById(R.id.premium_week).performClick();
            DialogsTest.idle();
            assertFalse(AdsManager.isPremium());
            // failPendingPurchase returns true only when a purchase was pending, which shows each
            // click started one.
            assertTrue(IapBanner.failPendingPurchase(errors[i]));
            assertEquals(string(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
        assertFalse(AdsManager.isPremium());
        // After four failed purchases the user is still not premium and the paywall stays open.
        assertTrue(paywall.isShowing());
    }

    @Test
    public void completedPurchaseSetsPremiumAndRecreatesUnlocked() {
        Dialog paywall = openPaywall();
        Activity before = screen.get();
        paywall.findViewById(R.id.btn_get_premium).performClick();
        // Completing the purchase sets premium and shows premium_activated. The activity is
        // recreated as a new instance with its unlock button gone.
        assertTrue(IapBanner.completePendingPurchase());
        DialogsTest.idle();
        assertTrue(AdsManager.isPremium());
        assertEquals(string(R.string.premium_activated), ShadowToast.getTextOfLatestToast());
        assertNotSame(before, screen.get());
        assertEquals(View.GONE, screen.get().findViewById(R.id.btn_unlock).getVisibility());
    }

    @Test
    public void privacyOpensBrowserAndCloseDropsThePaywall() {
        Dialog paywall = openPaywall();
        paywall.findViewById(R.id.privacy).performClick();
        // With no browser installed, opening the policy shows open_policy_failed instead of
        // crashing.
        assertEquals(string(R.string.open_policy_failed), ShadowToast.getTextOfLatestToast());
        DialogsTest.browserFor(PRIVACY);
        paywall.findViewById(R.id.privacy).performClick();
        assertEquals(PRIVACY, DialogsTest.nextStarted().getDataString());

        paywall.findViewById(R.id.premium_month).performClick();
        // A month purchase is started and then the paywall is closed.
        paywall.findViewById(R.id.ic_close).performClick();
        DialogsTest.idle();
        assertFalse(paywall.isShowing());
        // Closing drops the pending purchase, so it can no longer complete and premium stays off.
        assertFalse(IapBanner.completePendingPurchase());
        assertFalse(AdsManager.isPremium());
    }
}
