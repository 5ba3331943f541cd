/*
 * Shows one word card: its picture, its word, and the rusname and trans texts, all taken from the
 * Cards passed to init. Tapping the picture speaks the word at half speed and reveals the three
 * texts. The circle_show button flips the hide flag kept on MainActivity and fades the texts in or
 * out to match. Because that flag lives on the activity, every page reads and writes the same
 * value.
 */
package com.rentazo.pasz.english;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class PageFragment extends Fragment {
    ImageView imageShow;

    /**
     * The card is stored under "num" and read back in onViewCreated, which runs after the view is
     * inflated.
     */
    public static PageFragment init(Cards page) {
        PageFragment pageFragment = new PageFragment();
        Bundle args = new Bundle();
        args.putSerializable("num", page);
        pageFragment.setArguments(args);
        return pageFragment;
    }

    private ArrayList<Cards> pageNumber;
    Cards cards;
    TextView pageHeader;
    TextView rusname;
    TextView trans;
    RelativeLayout relat_cards;
    FrameLayout text_frame;
    FrameLayout frag_line1;
    FrameLayout frag_line2;
    TextToSpeech t1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_page, container, false);
    }

    // Ф-ция onViewCreated вызывается после ф-ции onCreateView
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageHeader = view.findViewById(R.id.textView);
        rusname = view.findViewById(R.id.rusname);
        trans = view.findViewById(R.id.trans);
        cards = (Cards) getArguments().getSerializable("num");
        relat_cards = view.findViewById(R.id.relat_cards);
        text_frame = view.findViewById(R.id.text_frame);
        frag_line1 = view.findViewById(R.id.frag_line1);
        frag_line2 = view.findViewById(R.id.frag_line2);



        // The Cards fields are string resource ids, so setText shows the strings they point to.
        pageHeader.setText(cards.mytext);
        rusname.setText(cards.rusname);
        trans.setText(cards.trans);


        final ImageView imageView = view.findViewById(R.id.imageCards);
        imageShow = view.findViewById(R.id.circle_show);

        imageView.setImageResource(cards.mypic);

        //Config speech
        t1 = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    t1.setSpeechRate(0.5f);
                    t1.setLanguage(Locale.ENGLISH);
                }
            }
        });

        // Воспроизведение при нажатие на изображение
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reveals the texts without changing MainActivity.hide. If hide is still true, the
                // next button tap only clears the flag, because the texts are already showing.
                t1.speak(getString(cards.mytext), TextToSpeech.QUEUE_FLUSH, null);
                pageHeader.setAlpha(1);
                rusname.setAlpha(1);
                trans.setAlpha(1);
                imageShow.setImageResource(R.drawable.open);
            }
        });

        // Слушатель нажатия на кнопку (включения/выключения слов)
        imageShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting alpha to 0 hides the three texts but keeps their layout space and views
                // in place, and alpha 1 shows them again.
                if (((MainActivity) getActivity()).hide) {
                    ((MainActivity) getActivity()).hide = false;
                    imageShow.setImageResource(R.drawable.open);
                    pageHeader.setAlpha(1);
                    rusname.setAlpha(1);
                    trans.setAlpha(1);
                } else {
                    ((MainActivity) getActivity()).hide = true;
                    imageShow.setImageResource(R.drawable.close);
                    pageHeader.setAlpha(0);
                    rusname.setAlpha(0);
                    trans.setAlpha(0);
                }
            }
        });
    }

    /**
     * INVISIBLE keeps rusname's space in the layout, so the surrounding views do not shift when it
     * is hidden.
     */
    public void showMode(boolean isChecked) {
        rusname.setVisibility((isChecked ? View.VISIBLE : View.INVISIBLE) );

    }

    /**
     * Returns the rusname view itself, so callers can change what this page shows.
     */
    public TextView getTextView() {
        return rusname;
    }

    // Each view gets its own speech engine in onViewCreated, so it is shut down with the view.
    @Override
    public void onDestroyView() {
        t1.shutdown();
        super.onDestroyView();
    }




}
