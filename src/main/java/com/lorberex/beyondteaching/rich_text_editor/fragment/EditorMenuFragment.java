/*
 * Turns taps in the editor menu into (command, value) pairs for a single OnActionPerformListener.
 * Formatting buttons are matched by view id to fixed commands. The two colour palettes send
 * foreColor and hiliteColor with the picked colour. The font, size and line-height rows open a
 * FontSettingFragment, and its pick is both shown in a label and sent on. Every send goes through
 * perform, which drops it when no listener is set.
 */
package com.lorberex.beyondteaching.rich_text_editor.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.rich_text_editor.widget.ColorPaletteView;

/**
 * The editor's menu: font, size and line height (each picked from a FontSettingFragment list
 * shown in the activity's fl_container), the formatting actions, and the text colour and
 * highlight palettes. Every choice goes to the OnActionPerformListener as a page command and its
 * value.
 */
public class EditorMenuFragment extends Fragment {

    /**
     * Receives the menu's actions: a command for the editor page with its value (null when it has
     * none), or "insertImage", "insertLink" or "insertTable" for the activity to ask for first.
     */
    public interface OnActionPerformListener {
        void onActionPerform(String command, String value);
    }

    TextView tvFontSize;
    TextView tvFontName;
    TextView tvFontSpacing;
    ColorPaletteView cpvFontTextColor;
    ColorPaletteView cpvHighlightColor;

    private Unbinder unbinder;

    /**
     * Set by the host; until then perform sends nothing, though pickers still open and labels
     * still update.
     */
    private OnActionPerformListener mListener;

    public void setOnActionPerformListener(OnActionPerformListener listener) {
        mListener = listener;
    }

    /****************************************************************
     * onCreateView
     ****************************************************************/
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_editor_menu, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preset is set before this method attaches the palette's listener, so it does not
        // pass through perform.
        cpvHighlightColor.setSelectedColor("#FFEB3B");
        // Text colour goes out as foreColor and highlight as hiliteColor, each with the colour
        // string its palette reports as the value.
        cpvFontTextColor.setOnColorChangeListener(new ColorPaletteView.OnColorChangeListener() {
            @Override
            public void onColorChange(String color) {
                perform("foreColor", color);
            }
        });
        cpvHighlightColor.setOnColorChangeListener(new ColorPaletteView.OnColorChangeListener() {
            @Override
            public void onColorChange(String color) {
                perform("hiliteColor", color);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * These read straight from the palettes, so they need the view to exist. The highlight getter
     * returns the preset until the user picks another colour.
     */
    public String getTextColor() {
        return cpvFontTextColor.getSelectedColor();
    }

    public String getHighlightColor() {
        return cpvHighlightColor.getSelectedColor();
    }

    /**
     * Single exit for every menu action; with no listener set, the action is dropped.
     */
    private void perform(String command, String value) {
        if (mListener != null) {
            mListener.onActionPerform(command, value);
        }
    }

    /****************************************************************
     * Font, size and line height
     ****************************************************************/
    private void openFontSetting(int type, FontSettingFragment.OnResultListener listener) {
        // Each tap creates a new picker. Its listener is set before the commit so that the pick
        // has somewhere to go.
        FontSettingFragment fragment = FontSettingFragment.newInstance(type);
        fragment.setOnResultListener(listener);
        // Added rather than replaced, with a back-stack entry, so the picker's own popBackStack
        // removes it and anything else in fl_container stays.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).addToBackStack(null).commit();
    }

    void onClickFontFamily() {
        openFontSetting(FontSettingFragment.TYPE_FONT_FAMILY, new FontSettingFragment.OnResultListener() {
            @Override
            public void onResult(String result) {
                // The label is updated before sending; picking "serif" shows serif and sends
                // ("fontName", "serif").
                tvFontName.setText(result);
                perform("fontName", result);
            }
        });
    }

    void onClickFontSize() {
        openFontSetting(FontSettingFragment.TYPE_FONT_SIZE, new FontSettingFragment.OnResultListener() {
            @Override
            public void onResult(String result) {
                // Sizes go out as the row text with its unit, for example ("fontSize", "18px").
                tvFontSize.setText(result);
                perform("fontSize", result);
            }
        });
    }

    public void onClickLineHeight() {
        openFontSetting(FontSettingFragment.TYPE_LINE_HEIGHT, new FontSettingFragment.OnResultListener() {
            @Override
            public void onResult(String result) {
                // For example ("lineHeight", "1.5"); the line-height label is tvFontSpacing.
                tvFontSpacing.setText(result);
                perform("lineHeight", result);
            }
        });
    }

    /****************************************************************
     * onClickAction: the formatting actions, told apart by the view
     ****************************************************************/
    void onClickAction(View view) {
        // Dispatch by view id. Toggles and alignment send a null value, block formats send
        // formatBlock with a tag name, and the three insert actions send only their name. An id
        // not listed here falls through and sends nothing.
        switch (view.getId()) {
            case R.id.iv_action_bold:
                perform("bold", null);
                break;
            case R.id.iv_action_italic:
                perform("italic", null);
                break;
            case R.id.iv_action_underline:
                perform("underline", null);
                break;
            case R.id.iv_action_strikethrough:
                perform("strikeThrough", null);
                break;
            case R.id.iv_action_justify_left:
                perform("justifyLeft", null);
                break;
            case R.id.iv_action_justify_center:
                perform("justifyCenter", null);
                break;
            case R.id.iv_action_justify_right:
                perform("justifyRight", null);
                break;
            case R.id.iv_action_justify_full:
                perform("justifyFull", null);
                break;
            case R.id.iv_action_subscript:
                perform("subscript", null);
                break;
            case R.id.iv_action_superscript:
                perform("superscript", null);
                break;
            case R.id.iv_action_insert_numbers:
                perform("insertOrderedList", null);
                break;
            case R.id.iv_action_insert_bullets:
                perform("insertUnorderedList", null);
                break;
            case R.id.iv_action_indent:
                perform("indent", null);
                break;
            case R.id.iv_action_outdent:
                perform("outdent", null);
                break;
            case R.id.iv_action_code_view:
                perform("codeView", null);
                break;
            case R.id.iv_action_blockquote:
                // Blockquote and code block reuse formatBlock with a tag, in the same way the
                // heading rows do.
                perform("formatBlock", "blockquote");
                break;
            case R.id.iv_action_code_block:
                perform("formatBlock", "pre");
                break;
            // The "normal" row sends "p", turning the current block back into a paragraph.
            case R.id.ll_normal:
                perform("formatBlock", "p");
                break;
            case R.id.ll_h1:
                perform("formatBlock", "h1");
                break;
            case R.id.ll_h2:
                perform("formatBlock", "h2");
                break;
            case R.id.ll_h3:
                perform("formatBlock", "h3");
                break;
            case R.id.ll_h4:
                perform("formatBlock", "h4");
                break;
            case R.id.ll_h5:
                perform("formatBlock", "h5");
                break;
            case R.id.ll_h6:
                perform("formatBlock", "h6");
                break;
            // These three carry no value; the listener has to gather the image, link or table size
            // itself before anything reaches the page.
            case R.id.iv_action_insert_image:
                perform("insertImage", null);
                break;
            case R.id.iv_action_insert_link:
                perform("insertLink", null);
                break;
            case R.id.iv_action_table:
                perform("insertTable", null);
                break;
            // A horizontal rule needs no input, so it goes out as a plain command like the
            // formatting toggles.
            case R.id.iv_action_line:
                perform("insertHorizontalRule", null);
                break;
        }
    }
}
