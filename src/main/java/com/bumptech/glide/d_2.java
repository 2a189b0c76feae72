/*
 * Holds one public static boolean flag, b, which starts false.
 */
package com.bumptech.glide;

public class d_2 {
    public static boolean b;
}
