/*
 * Connects an EditorMenuFragment to the views of an inflated layout, and later disconnects it. The
 * constructor looks up each required view by id in source and puts five of them into the
 * fragment's fields. It gives thirty-one views click listeners that forward to the fragment's
 * onClickFontFamily, onClickFontSize, onClickLineHeight or onClickAction. Each view that gets a
 * listener is also kept in a field here so that unbind can remove the listener again. unbind may
 * run only once per binding; it clears the fragment's fields, the listeners and the saved views.
 */
package com.lorberex.beyondteaching.rich_text_editor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.rich_text_editor.widget.ColorPaletteView;

public class EditorMenuFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while it is bound. A null value marks the binding as already released, and
   * unbind checks for that.
   */
  private EditorMenuFragment target;

  /**
   * Views with listeners are kept here as well as in the fragment because all of them except
   * tvFontName have no fragment field through which unbind could reach them.
   */
  private View tvFontNameView;

  private View llFontSizeView;

  private View llLineHeightView;

  private View ivActionBoldView;

  private View ivActionItalicView;

  private View ivActionUnderlineView;

  private View ivActionStrikethroughView;

  private View ivActionJustifyLeftView;

  private View ivActionJustifyCenterView;

  private View ivActionJustifyRightView;

  private View ivActionJustifyFullView;

  private View ivActionSubscriptView;

  private View ivActionSuperscriptView;

  private View ivActionInsertNumbersView;

  private View ivActionInsertBulletsView;

  private View ivActionIndentView;

  private View ivActionOutdentView;

  private View ivActionCodeViewView;

  private View ivActionBlockquoteView;

  private View ivActionCodeBlockView;

  private View llNormalView;

  private View llH1View;

  private View llH2View;

  private View llH3View;

  private View llH4View;

  private View llH5View;

  private View llH6View;

  private View ivActionInsertImageView;

  private View ivActionInsertLinkView;

  private View ivActionTableView;

  private View ivActionLineView;

  @UiThread
  public EditorMenuFragment_ViewBinding(final EditorMenuFragment target, View source) {
    this.target = target;

    // Reused for each lookup. Only the views that get listeners are copied into fields of this
    // binding.
    View view;
    // Views used only as fields are found and cast in one call, and this binding does not keep
    // them.
    target.tvFontSize = Utils.findRequiredViewAsType(source, R.id.tv_font_size, "field 'tvFontSize'", TextView.class);
    // tvFontName is both a field and a click target, so the view is found once and cast
    // separately. The description names both uses, so an error message points at either.
    view = Utils.findRequiredView(source, R.id.tv_font_name, "field 'tvFontName' and method 'onClickFontFamily'");
    target.tvFontName = Utils.castView(view, R.id.tv_font_name, "field 'tvFontName'", TextView.class);
    tvFontNameView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // sets it again in a task posted to the main thread. A second tap on any of these views before
    // that task runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, not through this.target. Clearing
        // this.target in unbind would not stop these calls, so unbind must remove the listeners
        // themselves.
        target.onClickFontFamily();
      }
    });
    target.tvFontSpacing = Utils.findRequiredViewAsType(source, R.id.tv_font_spacing, "field 'tvFontSpacing'", TextView.class);
    // Both color palettes must be ColorPaletteView instances in the layout, or the cast inside the
    // lookup throws.
    target.cpvFontTextColor = Utils.findRequiredViewAsType(source, R.id.cpv_font_text_color, "field 'cpvFontTextColor'", ColorPaletteView.class);
    target.cpvHighlightColor = Utils.findRequiredViewAsType(source, R.id.cpv_highlight_color, "field 'cpvHighlightColor'", ColorPaletteView.class);
    // ll_font_size has no fragment field and is bound only for its click, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.ll_font_size, "method 'onClickFontSize'");
    llFontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFontSize();
      }
    });
    // Bound the same way as ll_font_size: the view gets a listener, and the fragment gets no
    // field.
    view = Utils.findRequiredView(source, R.id.ll_line_height, "method 'onClickLineHeight'");
    llLineHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLineHeight();
      }
    });
    // This view and the twenty-seven after it all go to onClickAction and pass the clicked view
    // p0. That argument is the only thing that lets the one handler tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_action_bold, "method 'onClickAction'");
    ivActionBoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_italic, "method 'onClickAction'");
    ivActionItalicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_underline, "method 'onClickAction'");
    ivActionUnderlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_strikethrough, "method 'onClickAction'");
    ivActionStrikethroughView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_justify_left, "method 'onClickAction'");
    ivActionJustifyLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_justify_center, "method 'onClickAction'");
    ivActionJustifyCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_justify_right, "method 'onClickAction'");
    ivActionJustifyRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_justify_full, "method 'onClickAction'");
    ivActionJustifyFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_subscript, "method 'onClickAction'");
    ivActionSubscriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_superscript, "method 'onClickAction'");
    ivActionSuperscriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_numbers, "method 'onClickAction'");
    ivActionInsertNumbersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_bullets, "method 'onClickAction'");
    ivActionInsertBulletsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_indent, "method 'onClickAction'");
    ivActionIndentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_outdent, "method 'onClickAction'");
    ivActionOutdentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_code_view, "method 'onClickAction'");
    ivActionCodeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_blockquote, "method 'onClickAction'");
    ivActionBlockquoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_code_block, "method 'onClickAction'");
    ivActionCodeBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    // The style rows ll_normal and ll_h1 to ll_h6 share the onClickAction handler with the icon
    // buttons. The handler can only separate them by the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_normal, "method 'onClickAction'");
    llNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h1, "method 'onClickAction'");
    llH1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h2, "method 'onClickAction'");
    llH2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h3, "method 'onClickAction'");
    llH3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h4, "method 'onClickAction'");
    llH4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h5, "method 'onClickAction'");
    llH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h6, "method 'onClickAction'");
    llH6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_image, "method 'onClickAction'");
    ivActionInsertImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_link, "method 'onClickAction'");
    ivActionInsertLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_table, "method 'onClickAction'");
    ivActionTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    // This is the last binding. A view added after it also needs a field above and a matching
    // removal in unbind, or its listener outlives the binding.
    view = Utils.findRequiredView(source, R.id.iv_action_line, "method 'onClickAction'");
    ivActionLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the fragment's references can still be
    // cleared below.
    EditorMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing. If a later step throws, a repeated unbind is rejected rather
    // than run again.
    this.target = null;

    // Drops the fragment's view references so these fields no longer reach the old views.
    target.tvFontSize = null;
    target.tvFontName = null;
    target.tvFontSpacing = null;
    target.cpvFontTextColor = null;
    target.cpvHighlightColor = null;

    // Removing each listener cuts the link from the view to its anonymous listener, which holds
    // the fragment; then the saved view is dropped. Every saved view is non-null here, because the
    // constructor either assigned all of them or threw.
    tvFontNameView.setOnClickListener(null);
    tvFontNameView = null;
    llFontSizeView.setOnClickListener(null);
    llFontSizeView = null;
    llLineHeightView.setOnClickListener(null);
    llLineHeightView = null;
    ivActionBoldView.setOnClickListener(null);
    ivActionBoldView = null;
    ivActionItalicView.setOnClickListener(null);
    ivActionItalicView = null;
    ivActionUnderlineView.setOnClickListener(null);
    ivActionUnderlineView = null;
    ivActionStrikethroughView.setOnClickListener(null);
    ivActionStrikethroughView = null;
    ivActionJustifyLeftView.setOnClickListener(null);
    ivActionJustifyLeftView = null;
    ivActionJustifyCenterView.setOnClickListener(null);
    ivActionJustifyCenterView = null;
    ivActionJustifyRightView.setOnClickListener(null);
    ivActionJustifyRightView = null;
    ivActionJustifyFullView.setOnClickListener(null);
    ivActionJustifyFullView = null;
    ivActionSubscriptView.setOnClickListener(null);
    ivActionSubscriptView = null;
    ivActionSuperscriptView.setOnClickListener(null);
    ivActionSuperscriptView = null;
    ivActionInsertNumbersView.setOnClickListener(null);
    ivActionInsertNumbersView = null;
    ivActionInsertBulletsView.setOnClickListener(null);
    ivActionInsertBulletsView = null;
    ivActionIndentView.setOnClickListener(null);
    ivActionIndentView = null;
    ivActionOutdentView.setOnClickListener(null);
    ivActionOutdentView = null;
    ivActionCodeViewView.setOnClickListener(null);
    ivActionCodeViewView = null;
    ivActionBlockquoteView.setOnClickListener(null);
    ivActionBlockquoteView = null;
    ivActionCodeBlockView.setOnClickListener(null);
    ivActionCodeBlockView = null;
    llNormalView.setOnClickListener(null);
    llNormalView = null;
    llH1View.setOnClickListener(null);
    llH1View = null;
    llH2View.setOnClickListener(null);
    llH2View = null;
    llH3View.setOnClickListener(null);
    llH3View = null;
    llH4View.setOnClickListener(null);
    llH4View = null;
    llH5View.setOnClickListener(null);
    llH5View = null;
    llH6View.setOnClickListener(null);
    llH6View = null;
    ivActionInsertImageView.setOnClickListener(null);
    ivActionInsertImageView = null;
    ivActionInsertLinkView.setOnClickListener(null);
    ivActionInsertLinkView = null;
    ivActionTableView.setOnClickListener(null);
    ivActionTableView = null;
    // Must match the last view set in the constructor. A view saved there but missed here keeps
    // its listener, and through it the fragment.
    ivActionLineView.setOnClickListener(null);
    ivActionLineView = null;
  }
}
