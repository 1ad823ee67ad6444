// Stand-in for flexbox's JustifyContent (flexbox is not served): how items are placed along a line.
package com.google.android.flexbox;

public interface JustifyContent {
    int FLEX_START = 0;
}
