/*
 * Holds one icon to pin together with its target package. The icon is fixed at construction, while
 * the package can be changed later through setPackageName.
 */
package com.priterex.themebox.themeiconwidget.presentation.localmodels;

import com.priterex.themebox.themeiconwidget.domain.model.Media;

/**
 * An icon to pin as a shortcut, and the package of the app it opens.
 */
public class InstallIconModel {
    private String packageName;
    private final Media icon;

    public InstallIconModel(String packageName, Media icon) {
        this.packageName = packageName;
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Media getIcon() {
        return icon;
    }
}
