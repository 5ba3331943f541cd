/*
 * Shows one card set in a ViewPager. init stores the cards under "num" in the arguments, and
 * onViewCreated reads them back into CardsAdapter. The adapter adds one PageFragment per card as a
 * child fragment tagged by its position. It gathers the adds and removes of one pager update into
 * a single framework transaction, which finishUpdate commits at once, so page views exist before
 * the pager matches them.
 */
package com.rentazo.pasz.english;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * One card set: a pager with a PageFragment for each card, in the list's order.
 */
public class FragmentActiv extends Fragment {

    /**
     * The list travels in the arguments, so a recreated fragment reads the same cards back in
     * onViewCreated.
     */
    public static FragmentActiv init(ArrayList<Cards> cards) {
        FragmentActiv fragmentActiv = new FragmentActiv();
        Bundle args = new Bundle();
        args.putSerializable("num", cards);
        fragmentActiv.setArguments(args);
        return fragmentActiv;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activ, container, false);
    }

    // The pages are child fragments, which find the pager only once this fragment's view is set
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager pager = view.findViewById(R.id.pager);
        pager.setAdapter(new CardsAdapter((ArrayList<Cards>) getArguments().getSerializable("num")));
    }

    class CardsAdapter extends PagerAdapter {
        ArrayList<Cards> cards;
        FragmentTransaction transaction;

        CardsAdapter(ArrayList<Cards> cards) {
            this.cards = cards;
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a recreation the manager has brought the page back already
            PageFragment page = (PageFragment) getChildFragmentManager().findFragmentByTag("card" + position);
            if (page == null) {
                page = PageFragment.init(cards.get(position));
                // The tag "card" + position is what the lookup above searches for, so there is one
                // tag per position; position 3 gives "card3".
                transaction().add(container.getId(), page, "card" + position);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removal is only queued here, and finishUpdate commits it together with any adds from
            // the same update.
            transaction().remove((PageFragment) object);
        }

        // The pages added and removed in one update are shown together
        @Override
        public void finishUpdate(ViewGroup container) {
            if (transaction != null) {
                transaction.commitNowAllowingStateLoss();
                transaction = null;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page has a view only after finishUpdate's commit has created it; until then
            // getView() is null and no view matches.
            return ((PageFragment) object).getView() == view;
        }

        /**
         * Opens the shared transaction lazily, so every instantiateItem and destroyItem of one
         * update lands in it until finishUpdate clears the field.
         */
        FragmentTransaction transaction() {
            if (transaction == null) {
                transaction = getChildFragmentManager().beginTransaction();
            }
            return transaction;
        }
    }
}
