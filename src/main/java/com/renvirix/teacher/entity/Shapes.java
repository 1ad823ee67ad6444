package com.renvirix.teacher.entity;

/**
 * A drawn mark on the homework picture: its bounds, stroke width, colour and kind (0 oval, 1 rectangle, 2 marker, 4 symbol).
 */
public class Shapes {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public int width;
    public int color;
    public int circle;

    public Shapes(float startX, float startY, float endX, float endY, int width, int color, int circle) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.width = width;
        this.color = color;
        this.circle = circle;
    }
}
