/*
 * Builds a home-screen mock-up from one of six template layouts and fills it with the wallpaper,
 * icon and widget content that callers set. Content is stored in fields apart from the slot views.
 * Each setter stores its content and updates only its own slots. setPreviewLayout inflates a new
 * template, points the slot fields at its views through setSlots, then replays all stored content.
 * getBitmapFromView renders the current state into a Bitmap, which is why every image here is
 * loaded without hardware bitmaps.
 */
package com.priterex.themebox.themeiconwidget.presentation.commons;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.databinding.TemplatePreview1Binding;
import com.priterex.themebox.themeiconwidget.databinding.TemplatePreview2Binding;
import com.priterex.themebox.themeiconwidget.databinding.TemplatePreview3Binding;
import com.priterex.themebox.themeiconwidget.databinding.TemplatePreview4Binding;
import com.priterex.themebox.themeiconwidget.databinding.TemplatePreview5Binding;
import com.priterex.themebox.themeiconwidget.databinding.TemplatePreview6Binding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.WidgetModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/**
 * A home-screen preview built from one of template_preview1..6: the wallpaper with icons, small
 * and large widgets in the template's slots. The content set so far is kept and re-applied when
 * the template changes. Slots without content stay empty (the wallpaper shows through).
 */
public class PreviewView extends FrameLayout {
    /**
     * 0 at construction, which no layout id equals, so the constructor's first setPreviewLayout
     * call always inflates.
     */
    private int layoutId;
    private ImageView bg;
    /**
     * Slot views of the current template; setSlots replaces all of them on every template change.
     */
    private List<PreviewCard> icons = new ArrayList<>();
    private List<PreviewCard> smallWidgets = new ArrayList<>();
    private List<PreviewCard> largeWidgets = new ArrayList<>();

    private ContentModel bgContent;
    /**
     * Content set by callers, kept across template changes. The lists are held by reference, so a
     * caller editing its list changes what the next update draws.
     */
    private List<Media> iconList = new ArrayList<>();
    private List<WidgetModel> smallWidgetList = new ArrayList<>();
    private List<WidgetModel> largeWidgetList = new ArrayList<>();

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Template 1 until a caller chooses another.
        setPreviewLayout(R.layout.template_preview1);
    }

    /** One of R.layout.template_preview1..6; the current content is re-applied to it. */
    public void setPreviewLayout(@LayoutRes int layoutId) {
        // The same id does nothing, so repeated calls keep the current views and their loaded
        // images.
        if (layoutId == this.layoutId) {
            return;
        }
        this.layoutId = layoutId;
        // Old template views are removed before inflating, so only one template is attached at a
        // time.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Slot counts per template, as icons, small widgets and large widgets: 1 has 16, 2, 1; 2
        // has 16, 1, 1; 3 and 4 have 20, 2, 0; 5 has 20, 0, 1; 6 has 16, 0, 2. Any id not listed
        // falls back to template 1.
        if (layoutId == R.layout.template_preview2) {
            TemplatePreview2Binding b = TemplatePreview2Binding.inflate(inflater, this, true);
            setSlots(b.bg, Arrays.asList(b.ic1, b.ic2, b.ic3, b.ic4, b.ic5, b.ic6, b.ic7, b.ic8,
                            b.ic9, b.ic10, b.ic11, b.ic12, b.ic13, b.ic14, b.ic15, b.ic16),
                    Arrays.asList(b.sw1), Arrays.asList(b.lw1));
        } else if (layoutId == R.layout.template_preview3) {
            TemplatePreview3Binding b = TemplatePreview3Binding.inflate(inflater, this, true);
            setSlots(b.bg, Arrays.asList(b.ic1, b.ic2, b.ic3, b.ic4, b.ic5, b.ic6, b.ic7, b.ic8,
                            b.ic9, b.ic10, b.ic11, b.ic12, b.ic13, b.ic14, b.ic15, b.ic16,
                            b.ic17, b.ic18, b.ic19, b.ic20),
                    Arrays.asList(b.sw1, b.sw2), new ArrayList<>());
        } else if (layoutId == R.layout.template_preview4) {
            TemplatePreview4Binding b = TemplatePreview4Binding.inflate(inflater, this, true);
            setSlots(b.bg, Arrays.asList(b.ic1, b.ic2, b.ic3, b.ic4, b.ic5, b.ic6, b.ic7, b.ic8,
                            b.ic9, b.ic10, b.ic11, b.ic12, b.ic13, b.ic14, b.ic15, b.ic16,
                            b.ic17, b.ic18, b.ic19, b.ic20),
                    Arrays.asList(b.sw1, b.sw2), new ArrayList<>());
        } else if (layoutId == R.layout.template_preview5) {
            TemplatePreview5Binding b = TemplatePreview5Binding.inflate(inflater, this, true);
            setSlots(b.bg, Arrays.asList(b.ic1, b.ic2, b.ic3, b.ic4, b.ic5, b.ic6, b.ic7, b.ic8,
                            b.ic9, b.ic10, b.ic11, b.ic12, b.ic13, b.ic14, b.ic15, b.ic16,
                            b.ic17, b.ic18, b.ic19, b.ic20),
                    new ArrayList<>(), Arrays.asList(b.lw1));
        } else if (layoutId == R.layout.template_preview6) {
            TemplatePreview6Binding b = TemplatePreview6Binding.inflate(inflater, this, true);
            setSlots(b.bg, Arrays.asList(b.ic1, b.ic2, b.ic3, b.ic4, b.ic5, b.ic6, b.ic7, b.ic8,
                            b.ic9, b.ic10, b.ic11, b.ic12, b.ic13, b.ic14, b.ic15, b.ic16),
                    new ArrayList<>(), Arrays.asList(b.lw1, b.lw2));
        } else {
            TemplatePreview1Binding b = TemplatePreview1Binding.inflate(inflater, this, true);
            setSlots(b.bg, Arrays.asList(b.ic1, b.ic2, b.ic3, b.ic4, b.ic5, b.ic6, b.ic7, b.ic8,
                            b.ic9, b.ic10, b.ic11, b.ic12, b.ic13, b.ic14, b.ic15, b.ic16),
                    Arrays.asList(b.sw1, b.sw2), Arrays.asList(b.lw1));
        }
        // Replays stored content into the new slots. For example, three small widgets on template
        // 2 fill its single slot with the first one, and the rest are not drawn.
        updateBg();
        updateIcons();
        updateWidgets(smallWidgets, smallWidgetList);
        updateWidgets(largeWidgets, largeWidgetList);
    }

    /** The wallpaper: the content's first media. */
    public void setBg(ContentModel contentModel) {
        bgContent = contentModel;
        updateBg();
    }

    /** Icons fill the icon slots in order. */
    public void setListIconContent(List<Media> mediaList) {
        // updateIcons reads the size of this list, so pass an empty list rather than null to clear
        // the icons.
        iconList = mediaList;
        updateIcons();
    }

    /** Small widgets fill the small-widget slots in order; a null entry leaves its slot empty. */
    public void setListSmallWidgetContent(List<WidgetModel> widgetModels) {
        // Entries beyond the slot count of the current template are kept but not drawn; they
        // appear if a later template has more slots.
        smallWidgetList = widgetModels;
        updateWidgets(smallWidgets, smallWidgetList);
    }

    /** Large widgets fill the large-widget slots in order; a null entry leaves its slot empty. */
    public void setListLargeWidgetContent(List<WidgetModel> widgetModels) {
        largeWidgetList = widgetModels;
        updateWidgets(largeWidgets, largeWidgetList);
    }

    /**
     * Draws the preview as it is now into a Bitmap, on the UI thread, and hands it to consumer
     * there; null when the view has not been laid out yet. May be called from any thread.
     */
    public void getBitmapFromView(Activity activity, Consumer<Bitmap> consumer) {
        // The consumer always runs on the UI thread. runOnUiThread runs at once when already on
        // that thread, so the consumer may be called before this method returns.
        activity.runOnUiThread(() -> {
            if (getWidth() <= 0 || getHeight() <= 0) {
                consumer.accept(null);
                return;
            }
            // Full view size at 4 bytes per pixel; for example 1080 by 1920 px takes about 8.3
            // million bytes.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            // A software Canvas cannot draw hardware bitmaps, which is why PreviewCard and
            // updateBg load with disallowHardwareConfig.
            draw(new Canvas(bitmap));
            consumer.accept(bitmap);
        });
    }

    private void setSlots(ImageView bg, List<PreviewCard> icons, List<PreviewCard> smallWidgets,
                          List<PreviewCard> largeWidgets) {
        // Only the view references change; the stored content lists stay as they are.
        this.bg = bg;
        this.icons = icons;
        this.smallWidgets = smallWidgets;
        this.largeWidgets = largeWidgets;
    }

    private void updateBg() {
        if (bgContent == null) {
            return;
        }
        // Precondition: the content has at least one item; only the first item's preview URL is
        // shown.
        Glide.with(this).load(bgContent.getContents().get(0).getUrl().getPreview())
                .disallowHardwareConfig()
                .into(bg);
    }

    private void updateIcons() {
        for (int i = 0; i < icons.size(); i++) {
            PreviewCard card = icons.get(i);
            Media media = i < iconList.size() ? iconList.get(i) : null;
            // Slots without content are made INVISIBLE rather than GONE, so the template keeps its
            // grid positions and the wallpaper shows through there.
            card.setVisibility(media == null ? INVISIBLE : VISIBLE);
            if (media != null) {
                card.setMedia(media.getUrl().getPreview(), false);
            }
        }
    }

    /** Same rule as the widget cards elsewhere: type 1 is a still image, others animate. */
    private static void updateWidgets(List<PreviewCard> cards, List<WidgetModel> widgets) {
        for (int i = 0; i < cards.size(); i++) {
            PreviewCard card = cards.get(i);
            // A null entry, or a list shorter than the slots, hides that slot; the card keeps its
            // old media but is not shown.
            WidgetModel widget = i < widgets.size() ? widgets.get(i) : null;
            card.setVisibility(widget == null ? INVISIBLE : VISIBLE);
            if (widget == null) {
                continue;
            }
            if (widget.getType() == 1) {
                card.setMedia(widget.getMediaList().get(0).getUrl().getPreview(), false);
            } else {
                card.setMedia(widget.getThumbnail().get(0).getUrl().getFull(), true);
            }
        }
    }
}
