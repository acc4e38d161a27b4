package com.priterex.themebox.themeiconwidget.presentation.receiver;

/** The large home-screen widget (res/xml/widget_large_info). */
public class LargeWidgetProvider extends WidgetProvider {
}
