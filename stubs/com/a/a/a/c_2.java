package com.a.a.a;

/**
 * Stand-in for the animation library's entry point, under the name the app uses.
 */
public class c_2 {
    /** Starts composing an animation with the technique. */
    public static d_2 a(b_2 technique) {
        return new d_2(technique);
    }
}
