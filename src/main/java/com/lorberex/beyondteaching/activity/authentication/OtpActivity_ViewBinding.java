/*
 * Wires the OTP screen's views and click handlers into an OtpActivity, and removes that wiring
 * later. The constructor finds each view under the source view. It writes single views and three
 * lists into the activity's fields. It also attaches debounced click listeners: digit taps go to
 * onClick and the clear button goes to onClear. The eleven clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners after the activity's fields are
 * cleared. Construction needs the activity's layout in place, and unbind may run only once.
 */
package com.lorberex.beyondteaching.activity.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomTextView;

public class OtpActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private OtpActivity target;

  /**
   * Keeps the clear button so unbind can remove its listener. The activity's btnNumPads list is
   * nulled earlier in unbind, so it cannot be used for that.
   */
  private View view2131230803;

  /**
   * This field and the nine after it keep the digit buttons btn0 to btn9, in that order, for the
   * same reason.
   */
  private View view2131230784;

  private View view2131230785;

  private View view2131230786;

  private View view2131230787;

  private View view2131230788;

  private View view2131230789;

  private View view2131230790;

  private View view2131230791;

  private View view2131230792;

  private View view2131230793;

  /**
   * Uses the window's decor view as the search root. The activity must already have called
   * setContentView, or the required lookups throw.
   */
  @UiThread
  public OtpActivity_ViewBinding(OtpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of the wrong type, throws
   * IllegalStateException naming the field or method in the description string, so the layout must
   * contain every id listed here.
   */
  @UiThread
  public OtpActivity_ViewBinding(final OtpActivity target, View source) {
    this.target = target;

    View view;
    target.rl_otp_root = Utils.findRequiredViewAsType(source, R.id.rl_otp_root, "field 'rl_otp_root'", RelativeLayout.class);
    target.ib_backpress = Utils.findRequiredViewAsType(source, R.id.ib_backpress, "field 'ib_backpress'", ImageButton.class);
    // The clear button calls onClear with no argument; unlike the digit buttons, it does not pass
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClear'");
    view2131230803 = view;
    // DebouncingOnClickListener drops a second click that arrives before its posted reset runs on
    // the main thread, so a fast double tap on the keypad is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    // Each digit button passes the clicked view to the same onClick method, which must tell the
    // digits apart by the view itself.
    view = Utils.findRequiredView(source, R.id.btn0, "method 'onClick'");
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to CustomButtonView and throws IllegalStateException if
        // the layout uses another view class for this id.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, CustomButtonView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "method 'onClick'");
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, CustomButtonView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'onClick'");
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, CustomButtonView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "method 'onClick'");
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, CustomButtonView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "method 'onClick'");
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, CustomButtonView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "method 'onClick'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, CustomButtonView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn6, "method 'onClick'");
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, CustomButtonView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn7, "method 'onClick'");
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, CustomButtonView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn8, "method 'onClick'");
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, CustomButtonView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn9, "method 'onClick'");
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, CustomButtonView.class));
      }
    });
    // The list order fixes the indexes. btn0 to btn9 sit at indexes 0 to 9, so each digit equals
    // its index, and btn_clear is the eleventh element, at index 10.
    target.btnNumPads = Utils.listOf(
        Utils.findRequiredView(source, R.id.btn0, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn1, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn2, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn3, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn4, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn5, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn6, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn7, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn8, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn9, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn_clear, "field 'btnNumPads'"));
    // Six indicator images: dot_1 at index 0 through dot_6 at index 5.
    target.dots = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.dot_1, "field 'dots'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dot_2, "field 'dots'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dot_3, "field 'dots'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dot_4, "field 'dots'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dot_5, "field 'dots'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dot_6, "field 'dots'", ImageView.class));
    // Six text views for the entered code: code_1 at index 0 through code_6 at index 5, matching
    // the dots one to one.
    target.mTxtInputCode = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.code_1, "field 'mTxtInputCode'", CustomTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.code_2, "field 'mTxtInputCode'", CustomTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.code_3, "field 'mTxtInputCode'", CustomTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.code_4, "field 'mTxtInputCode'", CustomTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.code_5, "field 'mTxtInputCode'", CustomTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.code_6, "field 'mTxtInputCode'", CustomTextView.class));
  }

  /**
   * Clears the activity's view references and detaches all eleven click listeners, so the views no
   * longer point back at the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    OtpActivity target = this.target;
    // Throws on a second call, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_otp_root = null;
    target.ib_backpress = null;
    target.btnNumPads = null;
    target.dots = null;
    target.mTxtInputCode = null;

    // Listeners are removed through this object's own fields. Each field is nulled right after, so
    // this object holds no views either.
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
  }
}
