package com.priterex.themebox.themeiconwidget.presentation.receiver;

/** The small home-screen widget (res/xml/widget_small_info). */
public class SmallWidgetProvider extends WidgetProvider {
}
