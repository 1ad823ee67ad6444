// Stand-in for flexbox's FlexWrap (flexbox is not served): whether a flex container wraps its items into new lines.
package com.google.android.flexbox;

public interface FlexWrap {
    int WRAP = 1;
}
