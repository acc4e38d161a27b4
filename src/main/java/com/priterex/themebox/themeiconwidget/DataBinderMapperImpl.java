/*
 * Resolves Android data binding objects for this module's layouts. getDataBinder translates a
 * layout resource id through INTERNAL_LAYOUT_ID_LOOKUP into a dense internal number from 1 to 92.
 * It then uses fifties to pick one of two switch methods, where each case checks that the root
 * view's tag names the expected layout and either builds the matching binding class or throws.
 * getLayoutId goes the other way, from a tag string to a resource id through InnerLayoutIdLookup,
 * and convertBrIdToString reads InnerBrLookup. The tables are static, filled once by static
 * initializers and only read afterwards, and collectDependencies supplies two further mappers.
 */
package com.priterex.themebox.themeiconwidget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.databinding.ActivityAddAllIconSuccessBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityAddIconSuccessBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityAddWidgetSuccessBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityCallBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityCallThemeDetailBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityCallThemePreview2BindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityCallThemePreviewBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityControlPanelBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityControlPanelDetailBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityControlPreviewBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityCustomizeThemeBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityCustomizeThemeDetailBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityCustomizeThemePreviewBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityIconPackBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityIconPreviewBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityInstallAllIconSuccessBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityInstallIconSuccessBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityInstallWallpaperSuccessBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityInstallWidgetSuccessBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityKeyboardPreviewBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityLanguageBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityListPermisionControlBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityLockScreenDetailBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityLockscreenPreviewBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityMainBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityMainThemeDetailBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityMainThemePreviewBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityNotificationFullScreenBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityScreenCaptureBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivitySetCallThemeSuccessBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivitySetKeyboardSuccessBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivitySetLockscreenSuccessBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivitySettingBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivitySplashBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityThemeInstallBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityViewMore1BindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityViewMore2BindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityWidgetCollectionBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.ActivityWidgetPreviewBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.DialogAddWidgetBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.DialogAudioChoiceBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.DialogChangerAppIconBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.DialogEnableControlBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.DialogLoadingBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.DialogNativeFullScreenBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.DialogRateAppBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.DialogRewardBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.DialogRqAccessibilityBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.DialogRqPermissionCallBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.DialogRqPermissionFsiBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.DialogRqPermissionKeyboardBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.DialogSetWallpaperBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.DialogUnlockControlBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.DialogUnlockDetailBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.DialpadBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.FragmentCallBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.FragmentEditIconBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.FragmentEditWallpaperBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.FragmentEditWidgetBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.FragmentHomeBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.FragmentInstallIconBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.FragmentInstallWallpaperBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.FragmentInstallWidgetBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.FragmentKeyboardBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.FragmentLockBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.LayoutControlCenterBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.LayoutDialogPremiumBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.LayoutItemPreviewBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.LayoutKeyboardImeBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvApplicationInfoBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvCard1BindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvCard2BindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvCard3BindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvCard4BindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvCard5BindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvCard6BindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvCard7BindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvCard8BindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvCategoryBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvControlLockBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvEditIconBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvEditLargeWidgetBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvEditLayoutBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvEditSmallWidgetBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvEditWallpaperBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvIconBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvIconInstallBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvItemAudioChoiceBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvKeyboardBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvLargeWidgetBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.RcvSmallWidgetBindingImpl;
import com.priterex.themebox.themeiconwidget.databinding.VpAddWidgetPreviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the data binding library's lookups for this module's layouts. Each public lookup reports
 * an unknown layout, tag or id with null or 0 instead of throwing, so a layout from elsewhere
 * never fails here. A known layout whose root view has a missing or mismatched tag does throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 and run without gaps to 92 in layout file name order. Zero must
   * stay unused: SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats
   * any value not above 0 as an unknown layout, so a layout numbered 0 could never be reached.
   */
  private static final int LAYOUT_ACTIVITYADDALLICONSUCCESS = 1;

  private static final int LAYOUT_ACTIVITYADDICONSUCCESS = 2;

  private static final int LAYOUT_ACTIVITYADDWIDGETSUCCESS = 3;

  private static final int LAYOUT_ACTIVITYCALL = 4;

  private static final int LAYOUT_ACTIVITYCALLTHEMEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCALLTHEMEPREVIEW = 6;

  /**
   * Sits right after activity_call_theme_preview because the list follows file names. At run time
   * the number only has to be unique and agree with its case label and its
   * INTERNAL_LAYOUT_ID_LOOKUP entry, so the sort order itself carries no meaning.
   */
  private static final int LAYOUT_ACTIVITYCALLTHEMEPREVIEW2 = 7;

  private static final int LAYOUT_ACTIVITYCONTROLPANEL = 8;

  private static final int LAYOUT_ACTIVITYCONTROLPANELDETAIL = 9;

  private static final int LAYOUT_ACTIVITYCONTROLPREVIEW = 10;

  private static final int LAYOUT_ACTIVITYCUSTOMIZETHEME = 11;

  private static final int LAYOUT_ACTIVITYCUSTOMIZETHEMEDETAIL = 12;

  private static final int LAYOUT_ACTIVITYCUSTOMIZETHEMEPREVIEW = 13;

  private static final int LAYOUT_ACTIVITYICONPACK = 14;

  private static final int LAYOUT_ACTIVITYICONPREVIEW = 15;

  private static final int LAYOUT_ACTIVITYINSTALLALLICONSUCCESS = 16;

  private static final int LAYOUT_ACTIVITYINSTALLICONSUCCESS = 17;

  private static final int LAYOUT_ACTIVITYINSTALLWALLPAPERSUCCESS = 18;

  private static final int LAYOUT_ACTIVITYINSTALLWIDGETSUCCESS = 19;

  private static final int LAYOUT_ACTIVITYKEYBOARDPREVIEW = 20;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 21;

  private static final int LAYOUT_ACTIVITYLISTPERMISIONCONTROL = 22;

  /**
   * activity_lock_screen_detail and activity_lockscreen_preview spell lock screen differently, but
   * both constant names collapse it to LOCKSCREEN. The tag strings in the switch, not these names,
   * decide which layout is which.
   */
  private static final int LAYOUT_ACTIVITYLOCKSCREENDETAIL = 23;

  private static final int LAYOUT_ACTIVITYLOCKSCREENPREVIEW = 24;

  private static final int LAYOUT_ACTIVITYMAIN = 25;

  private static final int LAYOUT_ACTIVITYMAINTHEMEDETAIL = 26;

  private static final int LAYOUT_ACTIVITYMAINTHEMEPREVIEW = 27;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONFULLSCREEN = 28;

  private static final int LAYOUT_ACTIVITYSCREENCAPTURE = 29;

  private static final int LAYOUT_ACTIVITYSETCALLTHEMESUCCESS = 30;

  private static final int LAYOUT_ACTIVITYSETKEYBOARDSUCCESS = 31;

  private static final int LAYOUT_ACTIVITYSETLOCKSCREENSUCCESS = 32;

  private static final int LAYOUT_ACTIVITYSETTING = 33;

  private static final int LAYOUT_ACTIVITYSPLASH = 34;

  private static final int LAYOUT_ACTIVITYTHEMEINSTALL = 35;

  private static final int LAYOUT_ACTIVITYVIEWMORE1 = 36;

  private static final int LAYOUT_ACTIVITYVIEWMORE2 = 37;

  private static final int LAYOUT_ACTIVITYWIDGETCOLLECTION = 38;

  private static final int LAYOUT_ACTIVITYWIDGETPREVIEW = 39;

  /**
   * Dialog layouts take 40 to 54 and so straddle the band boundary: 40 to 50 resolve in
   * internalGetViewDataBinding0 and 51 to 54 in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGADDWIDGET = 40;

  private static final int LAYOUT_DIALOGAUDIOCHOICE = 41;

  private static final int LAYOUT_DIALOGCHANGERAPPICON = 42;

  private static final int LAYOUT_DIALOGENABLECONTROL = 43;

  private static final int LAYOUT_DIALOGLOADING = 44;

  private static final int LAYOUT_DIALOGNATIVEFULLSCREEN = 45;

  private static final int LAYOUT_DIALOGRATEAPP = 46;

  private static final int LAYOUT_DIALOGREWARD = 47;

  private static final int LAYOUT_DIALOGRQACCESSIBILITY = 48;

  private static final int LAYOUT_DIALOGRQPERMISSIONCALL = 49;

  /**
   * The last ID in the first band. IDs up to here are handled in internalGetViewDataBinding0,
   * and those above it in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGRQPERMISSIONFSI = 50;

  /**
   * First number of the second band: (51 - 1) / 50 = 1, so getDataBinder sends it to
   * internalGetViewDataBinding1. Renumbering layouts near 50 moves them between the two methods,
   * and each case must move with its number, or the call ends at that method's null return.
   */
  private static final int LAYOUT_DIALOGRQPERMISSIONKEYBOARD = 51;

  private static final int LAYOUT_DIALOGSETWALLPAPER = 52;

  private static final int LAYOUT_DIALOGUNLOCKCONTROL = 53;

  private static final int LAYOUT_DIALOGUNLOCKDETAIL = 54;

  private static final int LAYOUT_DIALPAD = 55;

  /**
   * Fragment layouts take 56 to 65, all inside the second band.
   */
  private static final int LAYOUT_FRAGMENTCALL = 56;

  private static final int LAYOUT_FRAGMENTEDITICON = 57;

  private static final int LAYOUT_FRAGMENTEDITWALLPAPER = 58;

  private static final int LAYOUT_FRAGMENTEDITWIDGET = 59;

  private static final int LAYOUT_FRAGMENTHOME = 60;

  private static final int LAYOUT_FRAGMENTINSTALLICON = 61;

  private static final int LAYOUT_FRAGMENTINSTALLWALLPAPER = 62;

  private static final int LAYOUT_FRAGMENTINSTALLWIDGET = 63;

  private static final int LAYOUT_FRAGMENTKEYBOARD = 64;

  private static final int LAYOUT_FRAGMENTLOCK = 65;

  /**
   * The doubled LAYOUT prefix is there because the layout file itself is named
   * layout_control_center; each constant is LAYOUT_ plus the upper-cased file name with its
   * underscores removed.
   */
  private static final int LAYOUT_LAYOUTCONTROLCENTER = 66;

  private static final int LAYOUT_LAYOUTDIALOGPREMIUM = 67;

  private static final int LAYOUT_LAYOUTITEMPREVIEW = 68;

  private static final int LAYOUT_LAYOUTKEYBOARDIME = 69;

  /**
   * The rcv_ layouts run from 70 to 91, and vp_add_widget_preview closes the list at 92.
   */
  private static final int LAYOUT_RCVAPPLICATIONINFO = 70;

  private static final int LAYOUT_RCVCARD1 = 71;

  private static final int LAYOUT_RCVCARD2 = 72;

  private static final int LAYOUT_RCVCARD3 = 73;

  private static final int LAYOUT_RCVCARD4 = 74;

  private static final int LAYOUT_RCVCARD5 = 75;

  private static final int LAYOUT_RCVCARD6 = 76;

  private static final int LAYOUT_RCVCARD7 = 77;

  private static final int LAYOUT_RCVCARD8 = 78;

  private static final int LAYOUT_RCVCATEGORY = 79;

  private static final int LAYOUT_RCVCONTROLLOCK = 80;

  private static final int LAYOUT_RCVEDITICON = 81;

  private static final int LAYOUT_RCVEDITLARGEWIDGET = 82;

  private static final int LAYOUT_RCVEDITLAYOUT = 83;

  private static final int LAYOUT_RCVEDITSMALLWIDGET = 84;

  private static final int LAYOUT_RCVEDITWALLPAPER = 85;

  private static final int LAYOUT_RCVICON = 86;

  private static final int LAYOUT_RCVICONINSTALL = 87;

  private static final int LAYOUT_RCVITEMAUDIOCHOICE = 88;

  private static final int LAYOUT_RCVKEYBOARD = 89;

  private static final int LAYOUT_RCVLARGEWIDGET = 90;

  private static final int LAYOUT_RCVSMALLWIDGET = 91;

  /**
   * Highest number, 92, which equals the entry count used to size both lookup tables. It still
   * falls in the second band, (92 - 1) / 50 = 1. A layout numbered 101 would give (101 - 1) / 50 =
   * 2, which getDataBinder has no case for, so it would always get null.
   */
  private static final int LAYOUT_VPADDWIDGETPREVIEW = 92;

  /**
   * Maps R.layout resource ids, which are large and scattered, to the dense 1-to-92 numbers above.
   * A SparseIntArray stores them as plain ints without boxing. It is sized for 92 entries, one per
   * layout, so the static block below fills it without growing it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(92);

  static {
    // Filled once during class initialization, before any method can read it. Each resource id
    // must appear once here, because a second put with the same key would overwrite the first and
    // leave one internal number with no way in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_all_icon_success, LAYOUT_ACTIVITYADDALLICONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_icon_success, LAYOUT_ACTIVITYADDICONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_widget_success, LAYOUT_ACTIVITYADDWIDGETSUCCESS);
    // Put order does not have to match the numbering, because SparseIntArray keeps its keys sorted
    // by resource id on its own. The entries are listed in number order, so the table can be
    // checked line by line against the constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call, LAYOUT_ACTIVITYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_theme_detail, LAYOUT_ACTIVITYCALLTHEMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_theme_preview, LAYOUT_ACTIVITYCALLTHEMEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_theme_preview2, LAYOUT_ACTIVITYCALLTHEMEPREVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_panel, LAYOUT_ACTIVITYCONTROLPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_panel_detail, LAYOUT_ACTIVITYCONTROLPANELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_preview, LAYOUT_ACTIVITYCONTROLPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customize_theme, LAYOUT_ACTIVITYCUSTOMIZETHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customize_theme_detail, LAYOUT_ACTIVITYCUSTOMIZETHEMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customize_theme_preview, LAYOUT_ACTIVITYCUSTOMIZETHEMEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_icon_pack, LAYOUT_ACTIVITYICONPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_icon_preview, LAYOUT_ACTIVITYICONPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_install_all_icon_success, LAYOUT_ACTIVITYINSTALLALLICONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_install_icon_success, LAYOUT_ACTIVITYINSTALLICONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_install_wallpaper_success, LAYOUT_ACTIVITYINSTALLWALLPAPERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_install_widget_success, LAYOUT_ACTIVITYINSTALLWIDGETSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keyboard_preview, LAYOUT_ACTIVITYKEYBOARDPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_permision_control, LAYOUT_ACTIVITYLISTPERMISIONCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_screen_detail, LAYOUT_ACTIVITYLOCKSCREENDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lockscreen_preview, LAYOUT_ACTIVITYLOCKSCREENPREVIEW);
    // activity_main maps to 25, so getDataBinder computes (25 - 1) / 50 = 0 and resolves it in
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_theme_detail, LAYOUT_ACTIVITYMAINTHEMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_theme_preview, LAYOUT_ACTIVITYMAINTHEMEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_full_screen, LAYOUT_ACTIVITYNOTIFICATIONFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_capture, LAYOUT_ACTIVITYSCREENCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_call_theme_success, LAYOUT_ACTIVITYSETCALLTHEMESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_keyboard_success, LAYOUT_ACTIVITYSETKEYBOARDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_lockscreen_success, LAYOUT_ACTIVITYSETLOCKSCREENSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_install, LAYOUT_ACTIVITYTHEMEINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_more1, LAYOUT_ACTIVITYVIEWMORE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_more2, LAYOUT_ACTIVITYVIEWMORE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget_collection, LAYOUT_ACTIVITYWIDGETCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget_preview, LAYOUT_ACTIVITYWIDGETPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_widget, LAYOUT_DIALOGADDWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_choice, LAYOUT_DIALOGAUDIOCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_changer_app_icon, LAYOUT_DIALOGCHANGERAPPICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enable_control, LAYOUT_DIALOGENABLECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_native_full_screen, LAYOUT_DIALOGNATIVEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_app, LAYOUT_DIALOGRATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward, LAYOUT_DIALOGREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rq_accessibility, LAYOUT_DIALOGRQACCESSIBILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rq_permission_call, LAYOUT_DIALOGRQPERMISSIONCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rq_permission_fsi, LAYOUT_DIALOGRQPERMISSIONFSI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rq_permission_keyboard, LAYOUT_DIALOGRQPERMISSIONKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_wallpaper, LAYOUT_DIALOGSETWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_control, LAYOUT_DIALOGUNLOCKCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_detail, LAYOUT_DIALOGUNLOCKDETAIL);
    // dialpad is the one name without an activity_, dialog_, fragment_, layout_, rcv_ or vp_
    // prefix. Its constant, tag and reverse entry follow the same pattern as the rest, so nothing
    // depends on the prefix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialpad, LAYOUT_DIALPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call, LAYOUT_FRAGMENTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_icon, LAYOUT_FRAGMENTEDITICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_wallpaper, LAYOUT_FRAGMENTEDITWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_widget, LAYOUT_FRAGMENTEDITWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_install_icon, LAYOUT_FRAGMENTINSTALLICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_install_wallpaper, LAYOUT_FRAGMENTINSTALLWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_install_widget, LAYOUT_FRAGMENTINSTALLWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keyboard, LAYOUT_FRAGMENTKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lock, LAYOUT_FRAGMENTLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_control_center, LAYOUT_LAYOUTCONTROLCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_premium, LAYOUT_LAYOUTDIALOGPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_preview, LAYOUT_LAYOUTITEMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_keyboard_ime, LAYOUT_LAYOUTKEYBOARDIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_application_info, LAYOUT_RCVAPPLICATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_card1, LAYOUT_RCVCARD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_card2, LAYOUT_RCVCARD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_card3, LAYOUT_RCVCARD3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_card4, LAYOUT_RCVCARD4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_card5, LAYOUT_RCVCARD5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_card6, LAYOUT_RCVCARD6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_card7, LAYOUT_RCVCARD7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_card8, LAYOUT_RCVCARD8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_category, LAYOUT_RCVCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_control_lock, LAYOUT_RCVCONTROLLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_edit_icon, LAYOUT_RCVEDITICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_edit_large_widget, LAYOUT_RCVEDITLARGEWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_edit_layout, LAYOUT_RCVEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_edit_small_widget, LAYOUT_RCVEDITSMALLWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_edit_wallpaper, LAYOUT_RCVEDITWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_icon, LAYOUT_RCVICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_icon_install, LAYOUT_RCVICONINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_item_audio_choice, LAYOUT_RCVITEMAUDIOCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_keyboard, LAYOUT_RCVKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_large_widget, LAYOUT_RCVLARGEWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_small_widget, LAYOUT_RCVSMALLWIDGET);
    // Last entry, leaving 92 keys. The table is private and no later code writes to it, so after
    // class initialization it stays fixed, and Java's class initialization rules make these writes
    // visible to every thread that uses the class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vp_add_widget_preview, LAYOUT_VPADDWIDGETPREVIEW);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. The caller has already translated the
   * resource id and checked that the tag is non-null, so this method only confirms that the tag
   * names the same layout. A match returns a new binding object on each call with nothing cached,
   * and a mismatch throws IllegalArgumentException naming the layout and the tag it received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns or throws, so control never falls through from one case into the
    // next.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDALLICONSUCCESS: {
        // The literal sits on the left of equals, so a tag of any type can be compared without a
        // cast, and a non-String tag such as an Integer is simply unequal and reaches the throw.
        // The expected string is the layout folder, a slash, the file name and a _0 suffix, so a
        // root tagged with any other folder or suffix is rejected.
        if ("layout/activity_add_all_icon_success_0".equals(tag)) {
          return new ActivityAddAllIconSuccessBindingImpl(component, view);
        }
        // Reached when the view passed for activity_add_all_icon_success carries any other tag,
        // including one the app's code set with View.setTag, which replaces the only tag a view
        // holds. String concatenation prints the received tag through its toString.
        throw new IllegalArgumentException("The tag for activity_add_all_icon_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDICONSUCCESS: {
        if ("layout/activity_add_icon_success_0".equals(tag)) {
          return new ActivityAddIconSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_icon_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDWIDGETSUCCESS: {
        if ("layout/activity_add_widget_success_0".equals(tag)) {
          return new ActivityAddWidgetSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_widget_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALL: {
        if ("layout/activity_call_0".equals(tag)) {
          return new ActivityCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLTHEMEDETAIL: {
        if ("layout/activity_call_theme_detail_0".equals(tag)) {
          return new ActivityCallThemeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_theme_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLTHEMEPREVIEW: {
        if ("layout/activity_call_theme_preview_0".equals(tag)) {
          return new ActivityCallThemePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_theme_preview is invalid. Received: " + tag);
      }
      // The expected tag is activity_call_theme_preview2_0: the file's own trailing 2 comes before
      // the _0 suffix. The two call theme preview layouts differ only in that digit, and each one
      // needs its exact string.
      case  LAYOUT_ACTIVITYCALLTHEMEPREVIEW2: {
        if ("layout/activity_call_theme_preview2_0".equals(tag)) {
          return new ActivityCallThemePreview2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_theme_preview2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLPANEL: {
        if ("layout/activity_control_panel_0".equals(tag)) {
          return new ActivityControlPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLPANELDETAIL: {
        if ("layout/activity_control_panel_detail_0".equals(tag)) {
          return new ActivityControlPanelDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_panel_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLPREVIEW: {
        if ("layout/activity_control_preview_0".equals(tag)) {
          return new ActivityControlPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMIZETHEME: {
        if ("layout/activity_customize_theme_0".equals(tag)) {
          return new ActivityCustomizeThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customize_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMIZETHEMEDETAIL: {
        if ("layout/activity_customize_theme_detail_0".equals(tag)) {
          return new ActivityCustomizeThemeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customize_theme_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMIZETHEMEPREVIEW: {
        if ("layout/activity_customize_theme_preview_0".equals(tag)) {
          return new ActivityCustomizeThemePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customize_theme_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYICONPACK: {
        if ("layout/activity_icon_pack_0".equals(tag)) {
          return new ActivityIconPackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_icon_pack is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYICONPREVIEW: {
        if ("layout/activity_icon_preview_0".equals(tag)) {
          return new ActivityIconPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_icon_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTALLALLICONSUCCESS: {
        if ("layout/activity_install_all_icon_success_0".equals(tag)) {
          return new ActivityInstallAllIconSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_install_all_icon_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTALLICONSUCCESS: {
        if ("layout/activity_install_icon_success_0".equals(tag)) {
          return new ActivityInstallIconSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_install_icon_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTALLWALLPAPERSUCCESS: {
        if ("layout/activity_install_wallpaper_success_0".equals(tag)) {
          return new ActivityInstallWallpaperSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_install_wallpaper_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTALLWIDGETSUCCESS: {
        if ("layout/activity_install_widget_success_0".equals(tag)) {
          return new ActivityInstallWidgetSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_install_widget_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKEYBOARDPREVIEW: {
        if ("layout/activity_keyboard_preview_0".equals(tag)) {
          return new ActivityKeyboardPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_keyboard_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGE: {
        if ("layout/activity_language_0".equals(tag)) {
          return new ActivityLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
      }
      // The tag uses permision exactly as the layout file is named. The comparison is exact and
      // case-sensitive, so this string, the resource name and the matching InnerLayoutIdLookup key
      // must change together.
      case  LAYOUT_ACTIVITYLISTPERMISIONCONTROL: {
        if ("layout/activity_list_permision_control_0".equals(tag)) {
          return new ActivityListPermisionControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_permision_control is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCKSCREENDETAIL: {
        if ("layout/activity_lock_screen_detail_0".equals(tag)) {
          return new ActivityLockScreenDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock_screen_detail is invalid. Received: " + tag);
      }
      // Here the tag is activity_lockscreen_preview, with no underscore inside lockscreen, unlike
      // activity_lock_screen_detail two cases up. Swapping the two strings would make both layouts
      // throw.
      case  LAYOUT_ACTIVITYLOCKSCREENPREVIEW: {
        if ("layout/activity_lockscreen_preview_0".equals(tag)) {
          return new ActivityLockscreenPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lockscreen_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTHEMEDETAIL: {
        if ("layout/activity_main_theme_detail_0".equals(tag)) {
          return new ActivityMainThemeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_theme_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTHEMEPREVIEW: {
        if ("layout/activity_main_theme_preview_0".equals(tag)) {
          return new ActivityMainThemePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_theme_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONFULLSCREEN: {
        if ("layout/activity_notification_full_screen_0".equals(tag)) {
          return new ActivityNotificationFullScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_full_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCREENCAPTURE: {
        if ("layout/activity_screen_capture_0".equals(tag)) {
          return new ActivityScreenCaptureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_screen_capture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETCALLTHEMESUCCESS: {
        if ("layout/activity_set_call_theme_success_0".equals(tag)) {
          return new ActivitySetCallThemeSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_call_theme_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETKEYBOARDSUCCESS: {
        if ("layout/activity_set_keyboard_success_0".equals(tag)) {
          return new ActivitySetKeyboardSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_keyboard_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETLOCKSCREENSUCCESS: {
        if ("layout/activity_set_lockscreen_success_0".equals(tag)) {
          return new ActivitySetLockscreenSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_lockscreen_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHEMEINSTALL: {
        if ("layout/activity_theme_install_0".equals(tag)) {
          return new ActivityThemeInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_theme_install is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWMORE1: {
        if ("layout/activity_view_more1_0".equals(tag)) {
          return new ActivityViewMore1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_more1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWMORE2: {
        if ("layout/activity_view_more2_0".equals(tag)) {
          return new ActivityViewMore2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_more2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIDGETCOLLECTION: {
        if ("layout/activity_widget_collection_0".equals(tag)) {
          return new ActivityWidgetCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_widget_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIDGETPREVIEW: {
        if ("layout/activity_widget_preview_0".equals(tag)) {
          return new ActivityWidgetPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_widget_preview is invalid. Received: " + tag);
      }
      // First dialog layout, number 40. The dialog, fragment, rcv and other groups all use the
      // same check-then-construct shape, so grouping by prefix plays no part in dispatch.
      case  LAYOUT_DIALOGADDWIDGET: {
        if ("layout/dialog_add_widget_0".equals(tag)) {
          return new DialogAddWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUDIOCHOICE: {
        if ("layout/dialog_audio_choice_0".equals(tag)) {
          return new DialogAudioChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_audio_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGERAPPICON: {
        if ("layout/dialog_changer_app_icon_0".equals(tag)) {
          return new DialogChangerAppIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_changer_app_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGENABLECONTROL: {
        if ("layout/dialog_enable_control_0".equals(tag)) {
          return new DialogEnableControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_enable_control is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNATIVEFULLSCREEN: {
        if ("layout/dialog_native_full_screen_0".equals(tag)) {
          return new DialogNativeFullScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_native_full_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEAPP: {
        if ("layout/dialog_rate_app_0".equals(tag)) {
          return new DialogRateAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARD: {
        if ("layout/dialog_reward_0".equals(tag)) {
          return new DialogRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRQACCESSIBILITY: {
        if ("layout/dialog_rq_accessibility_0".equals(tag)) {
          return new DialogRqAccessibilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rq_accessibility is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRQPERMISSIONCALL: {
        if ("layout/dialog_rq_permission_call_0".equals(tag)) {
          return new DialogRqPermissionCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rq_permission_call is invalid. Received: " + tag);
      }
      // Number 50 is the last case this method holds: (50 - 1) / 50 = 0, whereas 51 already gives
      // 1. A tag mismatch for any higher number throws from internalGetViewDataBinding1 instead.
      case  LAYOUT_DIALOGRQPERMISSIONFSI: {
        if ("layout/dialog_rq_permission_fsi_0".equals(tag)) {
          return new DialogRqPermissionFsiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rq_permission_fsi is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above. getDataBinder sends only numbers 1 to 50
    // here and each of them has a case, so with the current tables this line returns only on a
    // direct call with some other number.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for numbers 51 to 92. getDataBinder chooses
   * between the two methods by arithmetic alone, so a case placed in the wrong method is never
   * reached, and that layout falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_DIALOGRQPERMISSIONKEYBOARD: {
        if ("layout/dialog_rq_permission_keyboard_0".equals(tag)) {
          return new DialogRqPermissionKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rq_permission_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETWALLPAPER: {
        if ("layout/dialog_set_wallpaper_0".equals(tag)) {
          return new DialogSetWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNLOCKCONTROL: {
        if ("layout/dialog_unlock_control_0".equals(tag)) {
          return new DialogUnlockControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unlock_control is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNLOCKDETAIL: {
        if ("layout/dialog_unlock_detail_0".equals(tag)) {
          return new DialogUnlockDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unlock_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALPAD: {
        if ("layout/dialpad_0".equals(tag)) {
          return new DialpadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialpad is invalid. Received: " + tag);
      }
      // Fragment layouts get the same treatment as activities: the binding class is picked by
      // internal number, and the tag only has to confirm it.
      case  LAYOUT_FRAGMENTCALL: {
        if ("layout/fragment_call_0".equals(tag)) {
          return new FragmentCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITICON: {
        if ("layout/fragment_edit_icon_0".equals(tag)) {
          return new FragmentEditIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITWALLPAPER: {
        if ("layout/fragment_edit_wallpaper_0".equals(tag)) {
          return new FragmentEditWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITWIDGET: {
        if ("layout/fragment_edit_widget_0".equals(tag)) {
          return new FragmentEditWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSTALLICON: {
        if ("layout/fragment_install_icon_0".equals(tag)) {
          return new FragmentInstallIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_install_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSTALLWALLPAPER: {
        if ("layout/fragment_install_wallpaper_0".equals(tag)) {
          return new FragmentInstallWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_install_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSTALLWIDGET: {
        if ("layout/fragment_install_widget_0".equals(tag)) {
          return new FragmentInstallWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_install_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKEYBOARD: {
        if ("layout/fragment_keyboard_0".equals(tag)) {
          return new FragmentKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCK: {
        if ("layout/fragment_lock_0".equals(tag)) {
          return new FragmentLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lock is invalid. Received: " + tag);
      }
      // The tag reads layout/layout_control_center_0: the first layout/ is the folder part and the
      // second layout_ begins the file name.
      case  LAYOUT_LAYOUTCONTROLCENTER: {
        if ("layout/layout_control_center_0".equals(tag)) {
          return new LayoutControlCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_control_center is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGPREMIUM: {
        if ("layout/layout_dialog_premium_0".equals(tag)) {
          return new LayoutDialogPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPREVIEW: {
        if ("layout/layout_item_preview_0".equals(tag)) {
          return new LayoutItemPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTKEYBOARDIME: {
        if ("layout/layout_keyboard_ime_0".equals(tag)) {
          return new LayoutKeyboardImeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_keyboard_ime is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVAPPLICATIONINFO: {
        if ("layout/rcv_application_info_0".equals(tag)) {
          return new RcvApplicationInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_application_info is invalid. Received: " + tag);
      }
      // The eight rcv_card layouts, numbers 71 to 78, each have their own case, tag and binding
      // class. A view passed for rcv_card1 but tagged rcv_card2_0 still throws, since only the
      // case chosen by the layout id is tried.
      case  LAYOUT_RCVCARD1: {
        if ("layout/rcv_card1_0".equals(tag)) {
          return new RcvCard1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_card1 is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVCARD2: {
        if ("layout/rcv_card2_0".equals(tag)) {
          return new RcvCard2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_card2 is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVCARD3: {
        if ("layout/rcv_card3_0".equals(tag)) {
          return new RcvCard3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_card3 is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVCARD4: {
        if ("layout/rcv_card4_0".equals(tag)) {
          return new RcvCard4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_card4 is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVCARD5: {
        if ("layout/rcv_card5_0".equals(tag)) {
          return new RcvCard5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_card5 is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVCARD6: {
        if ("layout/rcv_card6_0".equals(tag)) {
          return new RcvCard6BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_card6 is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVCARD7: {
        if ("layout/rcv_card7_0".equals(tag)) {
          return new RcvCard7BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_card7 is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVCARD8: {
        if ("layout/rcv_card8_0".equals(tag)) {
          return new RcvCard8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_card8 is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVCATEGORY: {
        if ("layout/rcv_category_0".equals(tag)) {
          return new RcvCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_category is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVCONTROLLOCK: {
        if ("layout/rcv_control_lock_0".equals(tag)) {
          return new RcvControlLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_control_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVEDITICON: {
        if ("layout/rcv_edit_icon_0".equals(tag)) {
          return new RcvEditIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_edit_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVEDITLARGEWIDGET: {
        if ("layout/rcv_edit_large_widget_0".equals(tag)) {
          return new RcvEditLargeWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_edit_large_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVEDITLAYOUT: {
        if ("layout/rcv_edit_layout_0".equals(tag)) {
          return new RcvEditLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_edit_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVEDITSMALLWIDGET: {
        if ("layout/rcv_edit_small_widget_0".equals(tag)) {
          return new RcvEditSmallWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_edit_small_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVEDITWALLPAPER: {
        if ("layout/rcv_edit_wallpaper_0".equals(tag)) {
          return new RcvEditWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_edit_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVICON: {
        if ("layout/rcv_icon_0".equals(tag)) {
          return new RcvIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVICONINSTALL: {
        if ("layout/rcv_icon_install_0".equals(tag)) {
          return new RcvIconInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_icon_install is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVITEMAUDIOCHOICE: {
        if ("layout/rcv_item_audio_choice_0".equals(tag)) {
          return new RcvItemAudioChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_item_audio_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVKEYBOARD: {
        if ("layout/rcv_keyboard_0".equals(tag)) {
          return new RcvKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVLARGEWIDGET: {
        if ("layout/rcv_large_widget_0".equals(tag)) {
          return new RcvLargeWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_large_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVSMALLWIDGET: {
        if ("layout/rcv_small_widget_0".equals(tag)) {
          return new RcvSmallWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_small_widget is invalid. Received: " + tag);
      }
      // Number 92, the last case. As in every case above, a tag that names a different layout
      // throws, even if this class knows that layout, instead of returning the other layout's
      // binding.
      case  LAYOUT_VPADDWIDGETPREVIEW: {
        if ("layout/vp_add_widget_preview_0".equals(tag)) {
          return new VpAddWidgetPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vp_add_widget_preview is invalid. Received: " + tag);
      }
    }
    // Same fallback as in the first method. Numbers 51 to 92 all have cases, so getDataBinder
    // never ends here with the current tables; numbers 93 to 100 would, since they divide into
    // band 1 but have no case.
    return null;
  }

  /**
   * Resolves a binding for a single root view: the layout id chooses the case and the tag only
   * confirms it. For R.layout.fragment_home, the table gives 60, the tag must be non-null, (60 -
   * 1) / 50 = 1 picks internalGetViewDataBinding1, and case 60 returns a new
   * FragmentHomeBindingImpl if the tag equals layout/fragment_home_0. A resource id that is not in
   * the table returns null without the tag ever being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why internal numbers start at 1. A
    // layout from another module, or any int that is not a layout id here, comes out as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so this method never requires a view of an unknown
      // layout to carry one. It comes from the root view passed in, not from its children.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises a plain RuntimeException, not the IllegalArgumentException used for
        // a wrong tag. A caller catching IllegalArgumentException does not catch this one, while
        // catching RuntimeException covers both.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division puts 1 to 50 in band 0 and 51 to 100 in band 1: (1 - 1) / 50 = 0, (50 -
      // 1) / 50 = 0, (51 - 1) / 50 = 1 and (92 - 1) / 50 = 1. Subtracting 1 first is what keeps 50
      // in band 0. Without it, 50 / 50 = 1 would send number 50 to the second method, which has no
      // case for it and returns null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts and for any band with no case. Null tells the caller that this
    // class has no binding for the layout.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. A null or empty array returns null
   * at once. For a known layout the first view's tag must be non-null, or a RuntimeException is
   * thrown. Apart from that throw, every path returns null, so no layout listed here gets a
   * binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup, and the same 0-means-unknown rule, as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected and the other views' tags are never read. views[0] must itself
      // be non-null, since getTag is called on it before the tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks: turns a root view's tag string back into its R.layout resource id.
   * For example, layout/rcv_icon_0 returns R.layout.rcv_icon. A null tag, a tag with a different
   * folder or suffix, or a layout from another module returns 0, the same value the other lookups
   * treat as unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, so the result stays a boxed Integer until the
    // null check below. Unboxing it straight into an int would throw a NullPointerException for
    // any unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Android resource ids are never 0, so returning 0 for not found cannot be confused with a
    // real layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR field number back into its name, for the ids this module declares. Only 0 is known,
   * mapping to _all. For any other number SparseArray.get returns null, and that null is passed
   * back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers for the caller to consult for layouts and ids this class answers with null
   * or 0. Each call builds a new list holding two new mapper objects, and nothing is kept between
   * calls. The capacity of 2 matches the two adds, so the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from a second module, which resolves that module's own layouts and ids.
    result.add(new com.mct.base.ui.binding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR-id-to-name table. As a nested static class it is initialized on first access to
   * sKeys, not when the outer class loads, so its static block runs only once convertBrIdToString
   * is called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1, for the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is named _all. No other id is registered, so the table holds exactly one entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table from tag string to resource id, read only by getLayoutId. Its 92 keys must be
   * the exact strings the switch cases compare against, and its values the same resource ids as in
   * INTERNAL_LAYOUT_ID_LOOKUP. If the tables drift apart, getLayoutId and getDataBinder disagree
   * about a layout. Like InnerBrLookup, it is filled on first use of sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with initial capacity 92 rounds its table up to 128 buckets. With the default load
     * factor of 0.75 it resizes only past 96 entries, so the 92 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(92);

    static {
      // Keys follow the layout/file_0 shape, the same strings that each layout's switch case
      // accepts. The R written out in full here is the same class imported at the top.
      sKeys.put("layout/activity_add_all_icon_success_0", com.priterex.themebox.themeiconwidget.R.layout.activity_add_all_icon_success);
      sKeys.put("layout/activity_add_icon_success_0", com.priterex.themebox.themeiconwidget.R.layout.activity_add_icon_success);
      sKeys.put("layout/activity_add_widget_success_0", com.priterex.themebox.themeiconwidget.R.layout.activity_add_widget_success);
      sKeys.put("layout/activity_call_0", com.priterex.themebox.themeiconwidget.R.layout.activity_call);
      sKeys.put("layout/activity_call_theme_detail_0", com.priterex.themebox.themeiconwidget.R.layout.activity_call_theme_detail);
      sKeys.put("layout/activity_call_theme_preview_0", com.priterex.themebox.themeiconwidget.R.layout.activity_call_theme_preview);
      sKeys.put("layout/activity_call_theme_preview2_0", com.priterex.themebox.themeiconwidget.R.layout.activity_call_theme_preview2);
      sKeys.put("layout/activity_control_panel_0", com.priterex.themebox.themeiconwidget.R.layout.activity_control_panel);
      sKeys.put("layout/activity_control_panel_detail_0", com.priterex.themebox.themeiconwidget.R.layout.activity_control_panel_detail);
      sKeys.put("layout/activity_control_preview_0", com.priterex.themebox.themeiconwidget.R.layout.activity_control_preview);
      sKeys.put("layout/activity_customize_theme_0", com.priterex.themebox.themeiconwidget.R.layout.activity_customize_theme);
      sKeys.put("layout/activity_customize_theme_detail_0", com.priterex.themebox.themeiconwidget.R.layout.activity_customize_theme_detail);
      sKeys.put("layout/activity_customize_theme_preview_0", com.priterex.themebox.themeiconwidget.R.layout.activity_customize_theme_preview);
      sKeys.put("layout/activity_icon_pack_0", com.priterex.themebox.themeiconwidget.R.layout.activity_icon_pack);
      sKeys.put("layout/activity_icon_preview_0", com.priterex.themebox.themeiconwidget.R.layout.activity_icon_preview);
      sKeys.put("layout/activity_install_all_icon_success_0", com.priterex.themebox.themeiconwidget.R.layout.activity_install_all_icon_success);
      sKeys.put("layout/activity_install_icon_success_0", com.priterex.themebox.themeiconwidget.R.layout.activity_install_icon_success);
      sKeys.put("layout/activity_install_wallpaper_success_0", com.priterex.themebox.themeiconwidget.R.layout.activity_install_wallpaper_success);
      sKeys.put("layout/activity_install_widget_success_0", com.priterex.themebox.themeiconwidget.R.layout.activity_install_widget_success);
      sKeys.put("layout/activity_keyboard_preview_0", com.priterex.themebox.themeiconwidget.R.layout.activity_keyboard_preview);
      sKeys.put("layout/activity_language_0", com.priterex.themebox.themeiconwidget.R.layout.activity_language);
      sKeys.put("layout/activity_list_permision_control_0", com.priterex.themebox.themeiconwidget.R.layout.activity_list_permision_control);
      sKeys.put("layout/activity_lock_screen_detail_0", com.priterex.themebox.themeiconwidget.R.layout.activity_lock_screen_detail);
      sKeys.put("layout/activity_lockscreen_preview_0", com.priterex.themebox.themeiconwidget.R.layout.activity_lockscreen_preview);
      // layout/activity_main_0 yields R.layout.activity_main, and passing that id to getDataBinder
      // gives internal number 25. Each key here round-trips the same way, because all 92 layouts
      // appear in both tables.
      sKeys.put("layout/activity_main_0", com.priterex.themebox.themeiconwidget.R.layout.activity_main);
      sKeys.put("layout/activity_main_theme_detail_0", com.priterex.themebox.themeiconwidget.R.layout.activity_main_theme_detail);
      sKeys.put("layout/activity_main_theme_preview_0", com.priterex.themebox.themeiconwidget.R.layout.activity_main_theme_preview);
      sKeys.put("layout/activity_notification_full_screen_0", com.priterex.themebox.themeiconwidget.R.layout.activity_notification_full_screen);
      sKeys.put("layout/activity_screen_capture_0", com.priterex.themebox.themeiconwidget.R.layout.activity_screen_capture);
      sKeys.put("layout/activity_set_call_theme_success_0", com.priterex.themebox.themeiconwidget.R.layout.activity_set_call_theme_success);
      sKeys.put("layout/activity_set_keyboard_success_0", com.priterex.themebox.themeiconwidget.R.layout.activity_set_keyboard_success);
      sKeys.put("layout/activity_set_lockscreen_success_0", com.priterex.themebox.themeiconwidget.R.layout.activity_set_lockscreen_success);
      sKeys.put("layout/activity_setting_0", com.priterex.themebox.themeiconwidget.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.priterex.themebox.themeiconwidget.R.layout.activity_splash);
      sKeys.put("layout/activity_theme_install_0", com.priterex.themebox.themeiconwidget.R.layout.activity_theme_install);
      sKeys.put("layout/activity_view_more1_0", com.priterex.themebox.themeiconwidget.R.layout.activity_view_more1);
      sKeys.put("layout/activity_view_more2_0", com.priterex.themebox.themeiconwidget.R.layout.activity_view_more2);
      sKeys.put("layout/activity_widget_collection_0", com.priterex.themebox.themeiconwidget.R.layout.activity_widget_collection);
      sKeys.put("layout/activity_widget_preview_0", com.priterex.themebox.themeiconwidget.R.layout.activity_widget_preview);
      sKeys.put("layout/dialog_add_widget_0", com.priterex.themebox.themeiconwidget.R.layout.dialog_add_widget);
      sKeys.put("layout/dialog_audio_choice_0", com.priterex.themebox.themeiconwidget.R.layout.dialog_audio_choice);
      sKeys.put("layout/dialog_changer_app_icon_0", com.priterex.themebox.themeiconwidget.R.layout.dialog_changer_app_icon);
      sKeys.put("layout/dialog_enable_control_0", com.priterex.themebox.themeiconwidget.R.layout.dialog_enable_control);
      sKeys.put("layout/dialog_loading_0", com.priterex.themebox.themeiconwidget.R.layout.dialog_loading);
      sKeys.put("layout/dialog_native_full_screen_0", com.priterex.themebox.themeiconwidget.R.layout.dialog_native_full_screen);
      sKeys.put("layout/dialog_rate_app_0", com.priterex.themebox.themeiconwidget.R.layout.dialog_rate_app);
      sKeys.put("layout/dialog_reward_0", com.priterex.themebox.themeiconwidget.R.layout.dialog_reward);
      sKeys.put("layout/dialog_rq_accessibility_0", com.priterex.themebox.themeiconwidget.R.layout.dialog_rq_accessibility);
      sKeys.put("layout/dialog_rq_permission_call_0", com.priterex.themebox.themeiconwidget.R.layout.dialog_rq_permission_call);
      // The entries are not split into bands as the switch methods are; the HashMap holds all 92
      // strings together, so the boundary at 50 plays no part in getLayoutId.
      sKeys.put("layout/dialog_rq_permission_fsi_0", com.priterex.themebox.themeiconwidget.R.layout.dialog_rq_permission_fsi);
      sKeys.put("layout/dialog_rq_permission_keyboard_0", com.priterex.themebox.themeiconwidget.R.layout.dialog_rq_permission_keyboard);
      sKeys.put("layout/dialog_set_wallpaper_0", com.priterex.themebox.themeiconwidget.R.layout.dialog_set_wallpaper);
      sKeys.put("layout/dialog_unlock_control_0", com.priterex.themebox.themeiconwidget.R.layout.dialog_unlock_control);
      sKeys.put("layout/dialog_unlock_detail_0", com.priterex.themebox.themeiconwidget.R.layout.dialog_unlock_detail);
      sKeys.put("layout/dialpad_0", com.priterex.themebox.themeiconwidget.R.layout.dialpad);
      sKeys.put("layout/fragment_call_0", com.priterex.themebox.themeiconwidget.R.layout.fragment_call);
      sKeys.put("layout/fragment_edit_icon_0", com.priterex.themebox.themeiconwidget.R.layout.fragment_edit_icon);
      sKeys.put("layout/fragment_edit_wallpaper_0", com.priterex.themebox.themeiconwidget.R.layout.fragment_edit_wallpaper);
      sKeys.put("layout/fragment_edit_widget_0", com.priterex.themebox.themeiconwidget.R.layout.fragment_edit_widget);
      sKeys.put("layout/fragment_home_0", com.priterex.themebox.themeiconwidget.R.layout.fragment_home);
      sKeys.put("layout/fragment_install_icon_0", com.priterex.themebox.themeiconwidget.R.layout.fragment_install_icon);
      sKeys.put("layout/fragment_install_wallpaper_0", com.priterex.themebox.themeiconwidget.R.layout.fragment_install_wallpaper);
      sKeys.put("layout/fragment_install_widget_0", com.priterex.themebox.themeiconwidget.R.layout.fragment_install_widget);
      sKeys.put("layout/fragment_keyboard_0", com.priterex.themebox.themeiconwidget.R.layout.fragment_keyboard);
      sKeys.put("layout/fragment_lock_0", com.priterex.themebox.themeiconwidget.R.layout.fragment_lock);
      sKeys.put("layout/layout_control_center_0", com.priterex.themebox.themeiconwidget.R.layout.layout_control_center);
      sKeys.put("layout/layout_dialog_premium_0", com.priterex.themebox.themeiconwidget.R.layout.layout_dialog_premium);
      sKeys.put("layout/layout_item_preview_0", com.priterex.themebox.themeiconwidget.R.layout.layout_item_preview);
      sKeys.put("layout/layout_keyboard_ime_0", com.priterex.themebox.themeiconwidget.R.layout.layout_keyboard_ime);
      sKeys.put("layout/rcv_application_info_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_application_info);
      // The rcv_card keys differ only in the digit before _0. HashMap compares whole strings, so
      // each maps to its own resource id.
      sKeys.put("layout/rcv_card1_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_card1);
      sKeys.put("layout/rcv_card2_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_card2);
      sKeys.put("layout/rcv_card3_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_card3);
      sKeys.put("layout/rcv_card4_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_card4);
      sKeys.put("layout/rcv_card5_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_card5);
      sKeys.put("layout/rcv_card6_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_card6);
      sKeys.put("layout/rcv_card7_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_card7);
      sKeys.put("layout/rcv_card8_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_card8);
      sKeys.put("layout/rcv_category_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_category);
      sKeys.put("layout/rcv_control_lock_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_control_lock);
      sKeys.put("layout/rcv_edit_icon_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_edit_icon);
      sKeys.put("layout/rcv_edit_large_widget_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_edit_large_widget);
      sKeys.put("layout/rcv_edit_layout_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_edit_layout);
      sKeys.put("layout/rcv_edit_small_widget_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_edit_small_widget);
      sKeys.put("layout/rcv_edit_wallpaper_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_edit_wallpaper);
      sKeys.put("layout/rcv_icon_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_icon);
      sKeys.put("layout/rcv_icon_install_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_icon_install);
      sKeys.put("layout/rcv_item_audio_choice_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_item_audio_choice);
      sKeys.put("layout/rcv_keyboard_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_keyboard);
      sKeys.put("layout/rcv_large_widget_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_large_widget);
      sKeys.put("layout/rcv_small_widget_0", com.priterex.themebox.themeiconwidget.R.layout.rcv_small_widget);
      // Last of the 92 entries. Adding a layout takes an entry here, a line in
      // INTERNAL_LAYOUT_ID_LOOKUP, a numbered constant and a case in the method for its band, and
      // the capacities of 92 are tied to that count.
      sKeys.put("layout/vp_add_widget_preview_0", com.priterex.themebox.themeiconwidget.R.layout.vp_add_widget_preview);
    }
  }
}
