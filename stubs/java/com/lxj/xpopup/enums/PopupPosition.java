// Stand-in for XPopup's PopupPosition (XPopup is not served): the edge a drawer popup opens from.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right
}
