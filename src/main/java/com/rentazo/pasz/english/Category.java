package com.rentazo.pasz.english;

import java.io.Serializable;

/**
 * Fields are resource ids; constructor parameter names do not match the fields they fill.
 */
public class Category implements Serializable {
    int letter;
    int letterImage;
    int letterColor;

    /**
     * Arguments map by position: first to letter, second to letterImage, third to letterColor.
     */
    Category(int _describe, int _price, int _image) {
        letter = _describe;
        letterImage = _price;
        letterColor = _image;
    }

}
