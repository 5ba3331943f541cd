/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.rentazo.pasz.english;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.rentazo.pasz.english.permission.C2D_MESSAGE";

    }

    public Manifest() {

    }

}
