package com.bumptech.glide;

public final class c {
    public static void w(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
