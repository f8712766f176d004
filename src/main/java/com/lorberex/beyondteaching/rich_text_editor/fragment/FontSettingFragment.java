/*
 * Shows one of three fixed string lists in a RecyclerView. A tapped row is reported to a
 * registered OnResultListener, and then the fragment pops itself off the back stack. newInstance
 * stores the list kind in the arguments, and onViewCreated reads it to pick the array. The inner
 * FontAdapter builds a padded TextView per row, and its click goes back through onItemClick. The
 * result is the row text exactly as listed.
 */
package com.lorberex.beyondteaching.rich_text_editor.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorberex.beyondteaching.R;

/**
 * A list of font families, font sizes or line heights, chosen by the "type" argument. A tap hands
 * the row's value to the OnResultListener and closes the list.
 */
public class FontSettingFragment extends Fragment {

    /**
     * List kinds for newInstance; any other value falls back to the font-family list in
     * onViewCreated.
     */
    public static final int TYPE_FONT_FAMILY = 0;
    public static final int TYPE_FONT_SIZE = 1;
    public static final int TYPE_LINE_HEIGHT = 2;

    /**
     * Row texts are sent unchanged as results: sizes keep their px suffix, and line heights are
     * plain numbers as text.
     */
    private static final String[] FONT_FAMILIES = {"sans-serif", "serif", "monospace", "cursive", "fantasy"};
    private static final String[] FONT_SIZES = {"12px", "14px", "16px", "18px", "20px", "24px", "28px", "32px"};
    private static final String[] LINE_HEIGHTS = {"1.0", "1.2", "1.5", "1.8", "2.0", "2.5", "3.0"};

    public interface OnResultListener {
        void onResult(String result);
    }

    RecyclerView rvContainer;

    private Unbinder unbinder;

    private OnResultListener mListener;

    /**
     * Use this rather than the bare constructor. onViewCreated calls getInt on getArguments(), and
     * that returns null unless setArguments ran.
     */
    public static FontSettingFragment newInstance(int type) {
        FontSettingFragment fragment = new FontSettingFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnResultListener(OnResultListener listener) {
        mListener = listener;
    }

    /****************************************************************
     * onCreateView
     ****************************************************************/
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_font_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] items;
        // Anything other than size or line height, such as type 7, shows the font families.
        switch (getArguments().getInt("type")) {
            case TYPE_FONT_SIZE:
                items = FONT_SIZES;
                break;
            case TYPE_LINE_HEIGHT:
                items = LINE_HEIGHTS;
                break;
            default:
                items = FONT_FAMILIES;
                break;
        }
        rvContainer.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContainer.setAdapter(new FontAdapter(items));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void onItemClick(String item) {
        if (mListener != null) {
            mListener.onResult(item);
        }
        // Closes after every tap, with or without a listener.
        getFragmentManager().popBackStack();
    }

    /****************************************************************
     * FontAdapter: one text row per value
     ****************************************************************/
    private class FontAdapter extends RecyclerView.Adapter<FontAdapter.Viewholder> {

        private final String[] items;

        FontAdapter(String[] items) {
            this.items = items;
        }

        @NonNull
        @Override
        public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are built in code rather than from a layout: full width and wrapped height.
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 16dp is converted to pixels for the current screen and then truncated by the int
            // cast; at a density of 2.0 it becomes 32 px on each side.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            // 16sp follows the user's text-size setting, unlike the dp padding.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            return new Viewholder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull Viewholder holder, int position) {
            // final so the click listener keeps this row's text. A recycled holder gets a new
            // listener on each bind, so a tap reports the row currently shown.
            final String item = items[position];
            holder.textView.setText(item);
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per array entry; the arrays are fixed, so the count never changes while
            // shown.
            return items.length;
        }

        class Viewholder extends RecyclerView.ViewHolder {
            TextView textView;

            Viewholder(TextView textView) {
                super(textView);
                this.textView = textView;
            }
        }
    }
}
