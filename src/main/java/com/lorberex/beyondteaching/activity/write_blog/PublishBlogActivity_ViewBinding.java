/*
 * Connects the blog-publishing activity to its layout through Butterknife. The constructor looks
 * up thirteen required views by resource ID and stores them in the activity's fields. It then
 * gives ten toolbar views a debouncing click listener that forwards each click to a matching
 * no-argument method on the activity. unbind undoes both steps, nulling the activity's fields and
 * detaching every listener. It may run only once per binding object.
 */
package com.lorberex.beyondteaching.activity.write_blog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomEditTextView;
import com.lorberex.beyondteaching.customview.CustomImageView;
import com.lorberex.beyondteaching.customview.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PublishBlogActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind sets it to null, and
     * that null is how a second unbind call is detected.
     */
    private PublishBlogActivity target;

    /**
     * These ten clickable views are kept here only so that unbind can reach them again to remove
     * their listeners, since the activity has no fields for them.
     */
    private View ivAction;
    private View ivGetHtml;
    private View ivActionUndo;
    private View ivActionRedo;
    private View ivActionTxtColor;
    private View ivActionTxtBgColor;
    private View ivActionLineHeight;
    private View ivActionInsertImage;
    private View ivActionInsertLink;
    private View ivActionTable;

    @UiThread
    public PublishBlogActivity_ViewBinding(PublishBlogActivity target) {
        // Uses the window's decor view as the lookup root, so every ID below is searched across
        // the activity's whole view tree. This must run after the activity's content view is set,
        // or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishBlogActivity_ViewBinding(final PublishBlogActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the ID is absent from the tree or the view is not of the
        // given class. The quoted string only names the field in that error message.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_container, "field 'mWebView'", WebView.class);
        target.flAction = Utils.findRequiredViewAsType(source, R.id.fl_action, "field 'flAction'", FrameLayout.class);
        target.ib_back_icon = Utils.findRequiredViewAsType(source, R.id.ib_back_icon, "field 'ib_back_icon'", ImageButton.class);
        target.btn_add_image = Utils.findRequiredViewAsType(source, R.id.btn_add_image, "field 'btn_add_image'", CustomButtonView.class);
        target.btn_publish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btn_publish'", CustomButtonView.class);
        target.edt_title = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edt_title'", CustomEditTextView.class);
        target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", CustomImageView.class);
        target.civ_author_img = Utils.findRequiredViewAsType(source, R.id.civ_author_img, "field 'civ_author_img'", CircleImageView.class);
        target.txt_author_name = Utils.findRequiredViewAsType(source, R.id.txt_author_name, "field 'txt_author_name'", CustomTextView.class);
        target.txt_author_occupation = Utils.findRequiredViewAsType(source, R.id.txt_author_occupation, "field 'txt_author_occupation'", CustomTextView.class);
        target.txt_author_location = Utils.findRequiredViewAsType(source, R.id.txt_author_location, "field 'txt_author_location'", CustomTextView.class);
        target.llActionBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_action_bar_container, "field 'llActionBarContainer'", LinearLayout.class);
        target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
        // This local is reused for each click target below, and each value is copied into its own
        // field before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_action, "method 'onClickAction'");
        ivAction = view;
        // A debouncing listener drops further clicks until a reset posted to the main thread runs.
        // The flag is shared by all such listeners, so a quick second tap on this or any other
        // toolbar button below is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_get_html, "method 'onClickGetHtml'");
        ivGetHtml = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGetHtml();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_undo, "method 'onClickUndo'");
        ivActionUndo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUndo();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_redo, "method 'onClickRedo'");
        ivActionRedo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRedo();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_txt_color, "method 'onClickTextColor'");
        ivActionTxtColor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTextColor();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_txt_bg_color, "method 'onClickHighlight'");
        ivActionTxtBgColor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHighlight();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_line_height, "method 'onClickLineHeight'");
        ivActionLineHeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLineHeight();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_insert_image, "method 'onClickInsertImage'");
        ivActionInsertImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickInsertImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_insert_link, "method 'onClickInsertLink'");
        ivActionInsertLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickInsertLink();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_table, "method 'onClickInsertTable'");
        ivActionTable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickInsertTable();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishBlogActivity target = this.target;
        // A repeated call throws instead of doing nothing, because target is already null after
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so this binding stops referencing the activity even if a
        // later step throws.
        this.target = null;

        // Nulling the activity's view fields lets the view tree be released while the activity
        // object itself may still be referenced elsewhere.
        target.mWebView = null;
        target.flAction = null;
        target.ib_back_icon = null;
        target.btn_add_image = null;
        target.btn_publish = null;
        target.edt_title = null;
        target.img_cover = null;
        target.civ_author_img = null;
        target.txt_author_name = null;
        target.txt_author_occupation = null;
        target.txt_author_location = null;
        target.llActionBarContainer = null;
        target.fl_container = null;

        // Each anonymous listener captures target, so removing it stops the view from keeping the
        // activity reachable. Nulling the field then drops this binding's own reference to the
        // view.
        ivAction.setOnClickListener(null);
        ivAction = null;
        ivGetHtml.setOnClickListener(null);
        ivGetHtml = null;
        ivActionUndo.setOnClickListener(null);
        ivActionUndo = null;
        ivActionRedo.setOnClickListener(null);
        ivActionRedo = null;
        ivActionTxtColor.setOnClickListener(null);
        ivActionTxtColor = null;
        ivActionTxtBgColor.setOnClickListener(null);
        ivActionTxtBgColor = null;
        ivActionLineHeight.setOnClickListener(null);
        ivActionLineHeight = null;
        ivActionInsertImage.setOnClickListener(null);
        ivActionInsertImage = null;
        ivActionInsertLink.setOnClickListener(null);
        ivActionInsertLink = null;
        ivActionTable.setOnClickListener(null);
        ivActionTable = null;
    }
}
