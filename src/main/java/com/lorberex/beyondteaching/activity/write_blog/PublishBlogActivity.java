package com.lorberex.beyondteaching.activity.write_blog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.BaseActivity;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomEditTextView;
import com.lorberex.beyondteaching.customview.CustomImageView;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.customview.DialogHelper;
import com.lorberex.beyondteaching.model.authentication.UserData;
import com.lorberex.beyondteaching.model.likes.LikesResponse;
import com.lorberex.beyondteaching.rich_text_editor.GlideImageLoader;
import com.lorberex.beyondteaching.rich_text_editor.fragment.EditHyperlinkFragment;
import com.lorberex.beyondteaching.rich_text_editor.fragment.EditTableFragment;
import com.lorberex.beyondteaching.rich_text_editor.fragment.EditorMenuFragment;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.lorberex.beyondteaching.utility.NetworkUtil;
import com.lorberex.beyondteaching.utility.Utils;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes and publishes a blog post: a title, an optional cover image and a body written in the
 * rich text editor, the page assets/editor/editor.html shown in mWebView.
 * The page hands its HTML in through returnHtml, the one method of the "AndroidEditor" JavaScript
 * interface, after every change and whenever it is asked (get HTML); publish sends the last HTML
 * handed in. The toolbar and the menu (EditorMenuFragment in fl_action) send the page its
 * commands; the link, table and font lists open over the screen in fl_container.
 */
public class PublishBlogActivity extends BaseActivity implements Callback<LikesResponse>, EditorMenuFragment.OnActionPerformListener {

    private static final int REQUEST_COVER_IMAGE = 1;
    private static final int REQUEST_INSERT_IMAGE = 2;

    WebView mWebView;
    FrameLayout flAction;
    ImageButton ib_back_icon;
    CustomButtonView btn_add_image;
    CustomButtonView btn_publish;
    CustomEditTextView edt_title;
    CustomImageView img_cover;
    CircleImageView civ_author_img;
    CustomTextView txt_author_name;
    CustomTextView txt_author_occupation;
    CustomTextView txt_author_location;
    LinearLayout llActionBarContainer;
    FrameLayout fl_container;

    private EditorMenuFragment mEditorMenuFragment;

    /**
     * The editor's HTML as the page last handed it in. Written on the WebView's JavaScript
     * thread, read on the main thread.
     */
    private volatile String mHtml = "";

    /**
     * Local copy of the chosen cover image, or null while none is chosen.
     */
    private String mCoverImagePath;

    /****************************************************************
     * onCreate
     ****************************************************************/
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_blog);
        ButterKnife.bind(this);

        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getApplicationContext(), "PublishBlogActivity");

        setAuthorCard();

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(this, "AndroidEditor");
        mWebView.loadUrl("file:///android_asset/editor/editor.html");

        // The menu is added once and shown or hidden with fl_action.
        mEditorMenuFragment = new EditorMenuFragment();
        mEditorMenuFragment.setOnActionPerformListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_action, mEditorMenuFragment).commit();

        ib_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        btn_add_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage(REQUEST_COVER_IMAGE);
            }
        });

        btn_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publish();
            }
        });
    }

    /****************************************************************
     * setAuthorCard: the signed-in user, as the drawer header shows them
     ****************************************************************/
    private void setAuthorCard() {
        UserData user = Prefs.getUserInfo(this, "USERINFO", null);
        Glide.with(this).load(user.getUser_photo()).apply(new RequestOptions().placeholder(R.drawable.placeholder_user_img).error(R.drawable.placeholder_user_img)).into(civ_author_img);
        txt_author_name.setText(user.getUser_name());
        if (!TextUtils.isEmpty(user.getUserdesignation())) {
            txt_author_occupation.setVisibility(View.VISIBLE);
            txt_author_occupation.setText(user.getUserdesignation() + " at " + user.getUsercompany());
        } else {
            txt_author_occupation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(user.getUserlocation())) {
            txt_author_location.setVisibility(View.VISIBLE);
            txt_author_location.setText(user.getUserlocation());
        } else {
            txt_author_location.setVisibility(View.GONE);
        }
    }

    /****************************************************************
     * returnHtml: the page hands its HTML in here
     ****************************************************************/
    @JavascriptInterface
    public void returnHtml(String html) {
        mHtml = html == null ? "" : html;
    }

    /****************************************************************
     * publish: checks the title and the body, then sends the post
     ****************************************************************/
    private void publish() {
        String title = edt_title.getText().toString().trim();
        String html = mHtml;
        String text = Html.fromHtml(html).toString().trim();
        if (TextUtils.isEmpty(title)) {
            CustomSnackBar.getCustomSnackBar().showErrorMessage(PublishBlogActivity.this, edt_title, "Please Enter Title");
        } else if (TextUtils.isEmpty(text)) {
            CustomSnackBar.getCustomSnackBar().showErrorMessage(PublishBlogActivity.this, edt_title, "Please Enter Description");
        } else {
            if (NetworkUtil.checkNetworkStatus(PublishBlogActivity.this)) {
                DialogHelper.getInstance().dialogShow(PublishBlogActivity.this);
                // No cover image is sent as an empty string.
                String coverImage = "";
                if (mCoverImagePath != null) {
                    coverImage = Utils.convertBase64Image(BitmapFactory.decodeFile(mCoverImagePath));
                }
                // Sent as: user id, device token, device id, device type, title, body HTML,
                // post type, cover image (base64) and the body's plain text.
                RetrofitHelper.getInstance().callUserPublishStory(PublishBlogActivity.this,
                        Prefs.getUserInfo(PublishBlogActivity.this, "USERINFO", null).getId(),
                        Prefs.getString(PublishBlogActivity.this, AppConstants.DEVICE_TOKEN, ""),
                        AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE,
                        title, html, "blog", coverImage, text);
            } else {
                CustomSnackBar.getCustomSnackBar().showErrorMessage(PublishBlogActivity.this, edt_title, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
            }
        }
    }

    @Override
    public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
        DialogHelper.getInstance().dialogDismiss();
        try {
            switch (response.body().getResponseCode()) {
                case "200":
                    // Home opens on the network feed, which loads the new post.
                    Intent intent = new Intent(PublishBlogActivity.this, HomeActivity.class);
                    intent.putExtra(AppConstants.TYPE, "publish_blog");
                    startActivity(intent);
                    finish();
                    break;
                case "403":
                    Utils.errorToken(PublishBlogActivity.this, response.body().getMessage());
                    break;
                default:
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(PublishBlogActivity.this, edt_title, response.body().getMessage());
                    break;
            }
        } catch (NullPointerException n) {

        }
    }

    @Override
    public void onFailure(Call<LikesResponse> call, Throwable t) {
        DialogHelper.getInstance().dialogDismiss();
    }

    /****************************************************************
     * pickImage: an image from the device, for the cover or the body
     ****************************************************************/
    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            if (requestCode == REQUEST_COVER_IMAGE) {
                // GlideImageLoader shows local files, so the picked image is copied into the
                // cache first.
                File file = new File(getCacheDir(), "blog_cover");
                copyToFile(data.getData(), file);
                mCoverImagePath = file.getAbsolutePath();
                img_cover.setVisibility(View.VISIBLE);
                new GlideImageLoader().displayImage(this, mCoverImagePath, img_cover, 0, 0);
            } else if (requestCode == REQUEST_INSERT_IMAGE) {
                // The image goes into the body as a data URI, so the HTML carries it.
                InputStream inputStream = getContentResolver().openInputStream(data.getData());
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                execCommand("insertImage", "data:image/jpeg;base64," + Utils.convertBase64Image(bitmap));
            }
        } catch (IOException e) {
        }
    }

    private void copyToFile(Uri uri, File file) throws IOException {
        InputStream inputStream = getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            throw new FileNotFoundException(uri.toString());
        }
        OutputStream outputStream = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, read);
        }
        outputStream.close();
        inputStream.close();
    }

    /****************************************************************
     * Page commands
     ****************************************************************/
    private void loadJavascript(String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(script, null);
        } else {
            mWebView.loadUrl("javascript:" + script);
        }
    }

    /**
     * Runs RE.exec(command, value) in the page: a document.execCommand name, or one of the page's
     * own (fontSize, lineHeight, codeView).
     */
    private void execCommand(String command, String value) {
        Gson gson = new Gson();
        loadJavascript("RE.exec(" + gson.toJson(command) + "," + gson.toJson(value) + ");");
    }

    /****************************************************************
     * onActionPerform: the menu's actions
     ****************************************************************/
    @Override
    public void onActionPerform(String command, String value) {
        switch (command) {
            case "insertImage":
                onClickInsertImage();
                break;
            case "insertLink":
                onClickInsertLink();
                break;
            case "insertTable":
                onClickInsertTable();
                break;
            default:
                execCommand(command, value);
                break;
        }
    }

    /****************************************************************
     * Toolbar
     ****************************************************************/
    void onClickAction() {
        // Shows or hides the menu.
        flAction.setVisibility(flAction.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void onClickGetHtml() {
        // The page answers through returnHtml.
        loadJavascript("RE.returnHtml();");
    }

    void onClickUndo() {
        execCommand("undo", null);
    }

    void onClickRedo() {
        execCommand("redo", null);
    }

    void onClickTextColor() {
        // The colour picked last in the menu's text colour palette.
        execCommand("foreColor", mEditorMenuFragment.getTextColor());
    }

    void onClickHighlight() {
        // The colour picked last in the menu's highlight palette.
        execCommand("hiliteColor", mEditorMenuFragment.getHighlightColor());
    }

    void onClickLineHeight() {
        mEditorMenuFragment.onClickLineHeight();
    }

    void onClickInsertImage() {
        pickImage(REQUEST_INSERT_IMAGE);
    }

    void onClickInsertLink() {
        EditHyperlinkFragment fragment = new EditHyperlinkFragment();
        fragment.setOnHyperlinkListener(new EditHyperlinkFragment.OnHyperlinkListener() {
            @Override
            public void onHyperlinkInsert(String address, String text) {
                Gson gson = new Gson();
                loadJavascript("RE.insertLink(" + gson.toJson(address) + "," + gson.toJson(text) + ");");
            }
        });
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).addToBackStack(null).commit();
    }

    void onClickInsertTable() {
        EditTableFragment fragment = new EditTableFragment();
        fragment.setOnTableListener(new EditTableFragment.OnTableListener() {
            @Override
            public void onTableInsert(int rows, int cols) {
                loadJavascript("RE.insertTable(" + rows + "," + cols + ");");
            }
        });
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).addToBackStack(null).commit();
    }
}
