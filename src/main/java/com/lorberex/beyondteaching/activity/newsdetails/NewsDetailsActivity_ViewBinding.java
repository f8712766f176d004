/*
 * Binds the 23 view fields of NewsDetailsActivity to views in its layout and releases them on
 * unbind. The constructor fills every field by id from the given root view. unbind detaches the
 * target and then nulls the same fields, so both lists must be kept in step when a field is added
 * or removed.
 */
package com.lorberex.beyondteaching.activity.newsdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.santalu.aspectratioimageview.AspectRatioImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  private NewsDetailsActivity target;

  @UiThread
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    // The one-argument form searches the activity's decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view
    // cannot be cast to the named class. The quoted string only labels the field in that error
    // message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Field and id names differ here: imgHeader is bound to the view with id backdrop.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'imgHeader'", AspectRatioImageView.class);
    target.toolbar_detail = Utils.findRequiredViewAsType(source, R.id.toolbar_detail, "field 'toolbar_detail'", Toolbar.class);
    // The related-news list is the RecyclerView with id rvMoreUserBlogs.
    target.mRecyclerview_more = Utils.findRequiredViewAsType(source, R.id.rvMoreUserBlogs, "field 'mRecyclerview_more'", RecyclerView.class);
    target.detailNewsTitle = Utils.findRequiredViewAsType(source, R.id.detailNewsTitle, "field 'detailNewsTitle'", CustomTextView.class);
    target.txtAuthorName = Utils.findRequiredViewAsType(source, R.id.txtAuthorName, "field 'txtAuthorName'", CustomTextView.class);
    target.txtAuthorOccupation = Utils.findRequiredViewAsType(source, R.id.txtAuthorOccupation, "field 'txtAuthorOccupation'", CustomTextView.class);
    target.txt_author_location = Utils.findRequiredViewAsType(source, R.id.txt_author_location, "field 'txt_author_location'", CustomTextView.class);
    // The author picture is cast to the CircleImageView library type, so the layout must declare
    // that widget for the cast to pass.
    target.imgAuthorPic = Utils.findRequiredViewAsType(source, R.id.imgAuthorPic, "field 'imgAuthorPic'", CircleImageView.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.txtLikes = Utils.findRequiredViewAsType(source, R.id.txtLikes, "field 'txtLikes'", CustomTextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txtShare, "field 'txtShare'", CustomTextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextView.class);
    // mBtn_follow maps to id btnFollow and must be a CustomButtonView.
    target.mBtn_follow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'mBtn_follow'", CustomButtonView.class);
    target.ib_back_icon = Utils.findRequiredViewAsType(source, R.id.ib_back_icon, "field 'ib_back_icon'", ImageButton.class);
    // Despite the ib_ prefix, the bookmark and report views are bound as ImageView, unlike
    // ib_back_icon, which is an ImageButton.
    target.ib_detail_bookmark = Utils.findRequiredViewAsType(source, R.id.ib_detail_bookmark, "field 'ib_detail_bookmark'", ImageView.class);
    target.ib_report = Utils.findRequiredViewAsType(source, R.id.ib_report, "field 'ib_report'", ImageView.class);
    target.txtBookmark = Utils.findRequiredViewAsType(source, R.id.txtBookmark, "field 'txtBookmark'", CustomTextView.class);
    // The three social icon fields use the same names as their ids and are all plain ImageViews.
    target.im_social_fb = Utils.findRequiredViewAsType(source, R.id.im_social_fb, "field 'im_social_fb'", ImageView.class);
    target.im_social_twtr = Utils.findRequiredViewAsType(source, R.id.im_social_twtr, "field 'im_social_twtr'", ImageView.class);
    target.im_social_insta = Utils.findRequiredViewAsType(source, R.id.im_social_insta, "field 'im_social_insta'", ImageView.class);
    // The root CoordinatorLayout is bound last, and its field name equals its id.
    target.main_content = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'main_content'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailsActivity target = this.target;
    // target is cleared before the fields, so a second unbind hits the null check and throws
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.webView = null;
    target.progressBar = null;
    target.imgHeader = null;
    target.toolbar_detail = null;
    target.mRecyclerview_more = null;
    target.detailNewsTitle = null;
    target.txtAuthorName = null;
    target.txtAuthorOccupation = null;
    target.txt_author_location = null;
    target.imgAuthorPic = null;
    target.collapsing_toolbar = null;
    target.txtLikes = null;
    target.txtShare = null;
    target.txtTitle = null;
    target.mBtn_follow = null;
    target.ib_back_icon = null;
    target.ib_detail_bookmark = null;
    target.ib_report = null;
    target.txtBookmark = null;
    target.im_social_fb = null;
    target.im_social_twtr = null;
    target.im_social_insta = null;
    target.main_content = null;
  }
}
