package com.a.a.a;

/**
 * Stand-in for the animation library's techniques, under the name the app uses.
 */
public enum b_2 {
    BounceIn
}
