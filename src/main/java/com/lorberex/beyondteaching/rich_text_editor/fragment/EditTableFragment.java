/*
 * Collects a row count and a column count and passes them as ints to a registered OnTableListener,
 * then pops itself off the back stack. Nothing is sent unless both fields parse as whole numbers
 * above zero and a listener is set.
 */
package com.lorberex.beyondteaching.rich_text_editor.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorberex.beyondteaching.R;

/**
 * Asks for a table's rows and columns. OK hands both to the OnTableListener and closes; back
 * closes without a table.
 */
public class EditTableFragment extends Fragment {

    public interface OnTableListener {
        void onTableInsert(int rows, int cols);
    }

    EditText etRows;
    EditText etCols;

    private Unbinder unbinder;

    /**
     * Null until setOnTableListener is called; with no listener, valid counts are dropped but the
     * screen still closes.
     */
    private OnTableListener mListener;

    public void setOnTableListener(OnTableListener listener) {
        mListener = listener;
    }

    /****************************************************************
     * onCreateView
     ****************************************************************/
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_table, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    void onClickBack() {
        getFragmentManager().popBackStack();
    }

    /**
     * A count that is missing or not a number inserts no table.
     */
    void onClickOK() {
        try {
            // parseInt reads the trimmed text: " 3 " and "4" give a 3 by 4 table. "3.5", "", "abc"
            // or a value past the int range throw NumberFormatException, which the empty catch
            // absorbs.
            int rows = Integer.parseInt(etRows.getText().toString().trim());
            int cols = Integer.parseInt(etCols.getText().toString().trim());
            // Zero or negative counts, such as 0 rows, are dropped without a message.
            if (rows > 0 && cols > 0 && mListener != null) {
                mListener.onTableInsert(rows, cols);
            }
        } catch (NumberFormatException e) {
        }
        // Placed outside the try, so both a failed parse and a successful insert end with the
        // screen closed.
        getFragmentManager().popBackStack();
    }
}
