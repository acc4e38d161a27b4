package com.priterex.themebox.themeiconwidget.ads;

/**
 * Continuation run when an ad step ends. load and init methods accept null; show methods call it
 * unchecked.
 */
@FunctionalInterface
public interface Callback {
    void callback();
}
