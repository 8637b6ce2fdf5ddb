/*
 * Holds a width and height pair that only the constructor sets, kept as given, zero or negative
 * included.
 */
package com.alretro.sdk.config;

/**
 * Accepted width and height of an ad's image, as set on the AdSlot.
 */
public class ImageSize {

    private int width;
    private int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
