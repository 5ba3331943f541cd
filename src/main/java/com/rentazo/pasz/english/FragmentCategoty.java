package com.rentazo.pasz.english;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * The game's category picker: a tap on a category opens the game on its cards.
 */
public class FragmentCategoty extends Fragment {

    /**
     * The categories travel as a Serializable in the arguments under "num", the key onCreateView
     * reads back.
     */
    public static FragmentCategoty init(ArrayList<Category> category) {
        FragmentCategoty fragmentCategoty = new FragmentCategoty();
        Bundle args = new Bundle();
        args.putSerializable("num", category);
        fragmentCategoty.setArguments(args);
        return fragmentCategoty;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout's root must be a GridView, since it is cast as one here.
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_grid, container, false);
        // The alphabet's cells show text, so each category's name is read from its string here
        ArrayList<Fonetica> cells = new ArrayList<>();
        // This is an unchecked cast: the arguments must hold the ArrayList<Category> that init put
        // there.
        for (Category item : (ArrayList<Category>) getArguments().getSerializable("num")) {
            // Cells are added in list order, so a grid position is also the category's index.
            cells.add(new Fonetica(getString(item.letter), item.letterImage, item.letterColor));
        }
        grid.setAdapter(new AdapterFonet(getContext(), cells));
        // Positions follow the category list, as openGame1 expects
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MainActivity.openGame1(position);
            }
        });
        return grid;
    }
}
