/*
 * Binds a list of Fonetica to grid cells inflated from item_letter. Each cell shows the item's
 * letter text and picture, and the item's colour resource becomes the cell's background.
 * FragmentFonet and FragmentCategoty both feed their grids through it.
 */
package com.rentazo.pasz.english;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A grid cell for each Fonetica: its text over its colour, with its picture.
 */
public class AdapterFonet extends ArrayAdapter<Fonetica> {

    public AdapterFonet(Context context, ArrayList<Fonetica> letters) {
        super(context, R.layout.item_letter, letters);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, which is only correct because the text, the picture
        // and the background are all set again below, so nothing of the old item stays shown.
        View cell = convertView;
        if (cell == null) {
            cell = LayoutInflater.from(getContext()).inflate(R.layout.item_letter, parent, false);
        }
        Fonetica fonetica = getItem(position);
        ((TextView) cell.findViewById(R.id.letter)).setText(fonetica.letter);
        ((ImageView) cell.findViewById(R.id.letterImage)).setImageResource(fonetica.letterImage);
        cell.setBackgroundResource(fonetica.letterColor);
        return cell;
    }
}
