/*
 * Holds the event classes posted on the event bus between screens. Each carries an int type code,
 * plus payload fields whose meaning depends on that code.
 */
package com.priterex.themebox.themeiconwidget.presentation.localmodels;

import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;

import java.util.List;

/**
 * EventBus events.
 */
public class EventBusEvent {

    /** A pinned shortcut was added by the launcher. */
    public static class OnAddShortCutEvent {
    }

    /** Back at home after a flow: 1 icons/widgets, 2 call theme. */
    public static class OnBackHomeEvent {
        public final int type;

        public OnBackHomeEvent(int type) {
            this.type = type;
        }
    }

    /** Back to the theme-install screen: 1 the icon tab, 2 the widget tab. */
    public static class OnInstallThemeBackEvent {
        public final int type;

        public OnInstallThemeBackEvent(int type) {
            this.type = type;
        }
    }

    /** An install step finished: 1 wallpaper, 2 one icon (keyType set), 3 all icons. */
    public static class OnInstallThemeSuccessEvent {
        public final int type;
        /**
         * Null when built through the one-argument constructor.
         */
        public final String keyType;

        /**
         * Delegates with a null keyType, for steps that concern no single icon.
         */
        public OnInstallThemeSuccessEvent(int type) {
            this(type, null);
        }

        public OnInstallThemeSuccessEvent(int type, String keyType) {
            this.type = type;
            this.keyType = keyType;
        }
    }

    /**
     * A choice on the custom-theme builder: type 1 layout, 2 wallpaper (contentModel), 3 icons
     * (contentModel), 4 small widgets (mediaList), 5 large widgets (mediaList).
     */
    public static class OnCustomerEvent {
        /**
         * Unlike the other events, these fields are public and mutable; fields that the given type
         * does not use are still set from the constructor arguments.
         */
        public int type;
        public int layout;
        public ContentModel contentModel;
        public List<WidgetModel> mediaList;

        /**
         * The type numbers follow the order of the OnCustomerChoice methods.
         */
        public OnCustomerEvent(int type, int layout, ContentModel contentModel, List<WidgetModel> mediaList) {
            this.type = type;
            this.layout = layout;
            this.contentModel = contentModel;
            this.mediaList = mediaList;
        }
    }
}
