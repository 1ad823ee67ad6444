// Stand-in for flexbox's FlexDirection (flexbox is not served): main axis direction of a flex container.
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
}
