// Stand-in for flexbox's AlignItems (flexbox is not served): how items are sized across a line.
package com.google.android.flexbox;

public interface AlignItems {
    int STRETCH = 4;
}
