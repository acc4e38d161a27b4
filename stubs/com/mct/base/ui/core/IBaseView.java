// Stand-in for com.mct.base.ui.core.IBaseView (the maker's base UI library, not available here).
package com.mct.base.ui.core;

/** A view a presenter can be attached to. */
public interface IBaseView {
}
