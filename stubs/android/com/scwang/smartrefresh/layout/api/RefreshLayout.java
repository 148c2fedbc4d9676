// Stand-in for SmartRefreshLayout 1.x's layout interface (the library is not served here): what a
// refresh listener is handed.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(boolean success);
}
