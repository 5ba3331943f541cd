/*
 * Shows the letters in a GridView from fragment_grid. init stores the Fonetica list under "num" in
 * the arguments, and onCreateView reads it back and passes it unchanged to AdapterFonet, so the
 * grid order is the list order.
 */
package com.rentazo.pasz.english;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * The alphabet: a grid of the letters, each with its picture on its colour.
 */
public class FragmentFonet extends Fragment {

    public static FragmentFonet init(ArrayList<Fonetica> letters) {
        FragmentFonet fragmentFonet = new FragmentFonet();
        Bundle args = new Bundle();
        args.putSerializable("num", letters);
        fragmentFonet.setArguments(args);
        return fragmentFonet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_grid, container, false);
        // The cast is unchecked, so the argument must be the list that init stored.
        grid.setAdapter(new AdapterFonet(getContext(),
                (ArrayList<Fonetica>) getArguments().getSerializable("num")));
        return grid;
    }
}
