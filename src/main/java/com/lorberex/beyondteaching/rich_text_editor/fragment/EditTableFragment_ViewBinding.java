/*
 * Binds the table fragment's row and column EditText fields and wires the back and OK views to its
 * handlers, following ButterKnife's Unbinder contract. The constructor must run against the
 * inflated view before the fragment reads etRows or etCols. unbind undoes everything once and
 * throws if called again.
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

public class EditTableFragment_ViewBinding implements Unbinder {
  private EditTableFragment target;

  /**
   * Holds the back view so unbind can remove its click listener later.
   */
  private View view2131231045;

  private View view2131230811;

  @UiThread
  public EditTableFragment_ViewBinding(final EditTableFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or is not an EditText; the quoted text names the
    // field in that error.
    target.etRows = Utils.findRequiredViewAsType(source, R.id.et_rows, "field 'etRows'", EditText.class);
    target.etCols = Utils.findRequiredViewAsType(source, R.id.et_cols, "field 'etCols'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickOK'");
    view2131230811 = view;
    // The debouncing listener lets a quick double tap reach onClickOK only once.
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
    EditTableFragment target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRows = null;
    target.etCols = null;

    // Clearing both listeners releases their captured reference to the fragment.
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
  }
}
