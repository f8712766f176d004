/*
 * Shows one profile-completion card: a title, a description and a button label taken from the
 * model in its arguments, next to the signed-in user's photo. getInstance packs the position and
 * model into the argument bundle, onCreate unpacks them, and onCreateView binds the views and
 * fills them. Pages therefore have to be made through getInstance, because the bare constructor
 * leaves no arguments and onCreate would fail. Tapping the button switches the home activity to
 * the profile screen.
 */
package com.lorberex.beyondteaching.fragment.home.user_profile_scroller;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.fragment.profile.MyProfileFragment;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileScrollerFragment extends Fragment {

    private int position;
    private UserScrollerModel userScrollerModel;
    @BindView(R.id.usr_scroller_img)
    CircleImageView usr_scroller_img;

    @BindView(R.id.txt_title_network)
    CustomTextView txt_title_network;

    @BindView(R.id.txt_desc_network)
    CustomTextView txt_desc_network;

    @BindView(R.id.txt_addjob_network)
    CustomTextView txt_addjob_network;

    private Unbinder unbinder;

    /**
     * The model goes in as a Serializable, so it stays in the argument bundle when the pager saves
     * and restores this fragment.
     */
    public static UserProfileScrollerFragment getInstance(String position, UserScrollerModel userScrollerModel) {
        UserProfileScrollerFragment mFragment = new UserProfileScrollerFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("position", position);
        mBundle.putSerializable("user", userScrollerModel);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Integer.valueOf throws on a non-numeric string; the adapter always passes String.valueOf
        // of an int.
        position = Integer.valueOf(getArguments().getString("position"));
        userScrollerModel = (UserScrollerModel) getArguments().getSerializable("user");

        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getActivity().getApplicationContext(), "UserProfileScrollerFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_userprofilescroller, container, false);
        // Binding must come before the setText calls below, which would otherwise hit null view
        // fields.
        unbinder = ButterKnife.bind(this, mView);

        txt_title_network.setText(userScrollerModel.getItem_tell());
        txt_desc_network.setText(userScrollerModel.getItem_add());
        txt_addjob_network.setText(userScrollerModel.getBtn_add());

        txt_addjob_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast assumes HomeActivity hosts this fragment. It marks the profile tab as
                // selected before opening a fresh profile fragment.
                HomeActivity mactivty = (HomeActivity) getActivity();
                MyProfileFragment mfragment = new MyProfileFragment();
                mactivty.tabSelectedFragment("MyProfileFragment");
                mactivty.openFragment(mfragment);
            }
        });

        // The same placeholder is shown while the photo loads and when loading fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.placeholder_user_img);
        options.error(R.drawable.placeholder_user_img);

        // The photo comes from the stored user info, not from the model, so every card shows the
        // same image.
        Glide.with(getActivity())
                .load(Prefs.getUserInfo(getActivity(), "USERINFO", null).getUser_photo())
                .apply(options)
                .into(usr_scroller_img);


        return mView;
    }


}
