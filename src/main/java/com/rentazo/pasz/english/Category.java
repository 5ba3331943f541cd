/*
 * Serializable value object for one category entry: a letter, its image and its colour, as three
 * ints.
 */
package com.rentazo.pasz.english;

import java.io.Serializable;

/**
 * Fields are resource ids.
 */
public class Category implements Serializable {
    int letter;
    int letterImage;
    int letterColor;

    Category(int _letter, int _letterImage, int _letterColor) {
        letter = _letter;
        letterImage = _letterImage;
        letterColor = _letterColor;
    }

}
