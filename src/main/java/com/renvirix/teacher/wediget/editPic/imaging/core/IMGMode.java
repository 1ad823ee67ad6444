package com.renvirix.teacher.wediget.editPic.imaging.core;

/**
 * What a touch on the IMGView does: NONE leaves the picture alone, DOODLE draws with the pen.
 */
public enum IMGMode {
    NONE,
    DOODLE
}
