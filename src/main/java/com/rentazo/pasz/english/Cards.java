/*
 * Serializable holder of one word card's four resource ids: picture, word, rusname and trans, read
 * by the fragments.
 */
package com.rentazo.pasz.english;

import java.io.Serializable;

public class Cards implements Serializable {
    int mypic;
    int mytext;
    int rusname;
    int trans;

    public Cards(int _mypic, int _mytext, int _rusname, int _trans) {
        mypic = _mypic;
        mytext = _mytext;
        rusname = _rusname;
        trans = _trans;
    }

}
