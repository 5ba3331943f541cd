/*
 * Serializable value object pairing a letter, held as a String rather than an id, with image and
 * colour ints.
 */
package com.rentazo.pasz.english;

import java.io.Serializable;

public class Fonetica implements Serializable {
    String letter;
    int letterImage;
    int letterColor;

    Fonetica(String _letter, int _letterImage, int _letterColor) {
        letter = _letter;
        letterImage = _letterImage;
        letterColor = _letterColor;
    }

}
