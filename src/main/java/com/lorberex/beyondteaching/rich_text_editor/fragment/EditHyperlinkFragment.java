/*
 * Collects a link address and its display text, then passes both to a registered
 * OnHyperlinkListener. After that it pops the fragment manager's back stack. Both the OK and back
 * handlers end with the same popBackStack call.
 */
package com.lorberex.beyondteaching.rich_text_editor.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorberex.beyondteaching.R;

/**
 * Asks for a link's address and the text it shows. OK hands both to the OnHyperlinkListener and
 * closes; back closes without a link.
 */
public class EditHyperlinkFragment extends Fragment {

    public interface OnHyperlinkListener {
        void onHyperlinkInsert(String address, String text);
    }

    EditText etAddress;
    EditText etDisplayText;

    private Unbinder unbinder;

    /**
     * Null until setOnHyperlinkListener is called; onClickOK then skips the callback but still
     * closes the screen.
     */
    private OnHyperlinkListener mListener;

    public void setOnHyperlinkListener(OnHyperlinkListener listener) {
        mListener = listener;
    }

    /****************************************************************
     * onCreateView
     ****************************************************************/
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_hyperlink, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView, so the fragment keeps no views after
        // they are destroyed.
        unbinder.unbind();
    }

    void onClickBack() {
        getFragmentManager().popBackStack();
    }

    /**
     * No address, no link. Without a text the link shows its address.
     */
    void onClickOK() {
        // Both inputs are trimmed, so an address of only spaces counts as empty and inserts
        // nothing. For example, "  abc  " with a blank text field sends ("abc", "abc").
        String address = etAddress.getText().toString().trim();
        String text = etDisplayText.getText().toString().trim();
        if (!TextUtils.isEmpty(address) && mListener != null) {
            mListener.onHyperlinkInsert(address, TextUtils.isEmpty(text) ? address : text);
        }
        // Runs whether or not a link was sent, so OK closes the screen in every case.
        getFragmentManager().popBackStack();
    }
}
