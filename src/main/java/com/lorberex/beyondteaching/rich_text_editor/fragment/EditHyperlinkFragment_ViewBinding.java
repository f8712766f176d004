/*
 * Binds the hyperlink fragment's address and display-text EditText fields and wires the back and
 * OK views to its click handlers, following ButterKnife's Unbinder contract. The constructor fills
 * the fragment's fields and attaches listeners. unbind reverses this exactly once, after which the
 * fragment's view fields are null.
 */
package com.lorberex.beyondteaching.rich_text_editor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;

public class EditHyperlinkFragment_ViewBinding implements Unbinder {
  private EditHyperlinkFragment target;

  /**
   * Kept so unbind can detach the back view's listener; the OK view is held the same way below.
   */
  private View view2131231045;

  private View view2131230811;

  @UiThread
  public EditHyperlinkFragment_ViewBinding(final EditHyperlinkFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails at once, and the error names the field from
    // the description string.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etDisplayText = Utils.findRequiredViewAsType(source, R.id.et_display_text, "field 'etDisplayText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view2131231045 = view;
    // Collapses rapid repeated clicks into a single onClickBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickOK'");
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOK();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditHyperlinkFragment target = this.target;
    // Nulling target right after this check makes a second unbind call fail rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddress = null;
    target.etDisplayText = null;

    // Detaching the listeners drops the anonymous listeners, which hold the fragment, so the views
    // no longer reference it.
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
  }
}
