/*
 * Lets a user write or edit one profile section (the about text, an experience entry or an
 * education entry) and send it to the server. onCreate binds the views, reads the EDIT_VIEW_TYPE
 * extra and hands it to viewType, which hides the unused block, relabels the form and loads the
 * "update" extra. That extra is either a whole ProfileModelResponse (when AppConstants.IS_PROFILE
 * is set) or a single Experience or Education. The update button runs validateAndSubmit, which
 * checks the fields for the current mode and starts one RetrofitHelper call; that call's callback
 * posts the result on MainBus and closes the screen. Two date-picker listeners fill the start and
 * end fields and share the year, month and date fields that seed both dialogs.
 */
package com.lorberex.beyondteaching.activity.profile;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.BaseActivity;
import com.lorberex.beyondteaching.activity.profile.model.education.UpdateEduResponseModel;
import com.lorberex.beyondteaching.activity.profile.model.experience.UpdateExpResponseModel;
import com.lorberex.beyondteaching.activity.profile.model.update_contact.UpdateContactResponseModel;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomEditTextView;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.fragment.profile.adapter.UserEducationAdapter;
import com.lorberex.beyondteaching.model.profile.Education;
import com.lorberex.beyondteaching.model.profile.Experience;
import com.lorberex.beyondteaching.model.profile.ProfileModelResponse;
import com.lorberex.beyondteaching.rxjava.MainBus;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.lorberex.beyondteaching.utility.NetworkUtil;
import com.lorberex.beyondteaching.utility.Utils;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in fields: strViewType fixes the mode once in onCreate, and the profile,
 * experience or education field holds whichever object viewType loaded from the intent.
 */
public class EditProfileActivity extends BaseActivity {

    @BindView(R.id.edt_about_urself)
    CustomEditTextView edt_about_urself;
    @BindView(R.id.edt_company)
    CustomEditTextView edt_company;
    @BindView(R.id.edt_description)
    CustomEditTextView edt_description;
    @BindView(R.id.edt_designation)
    CustomEditTextView edt_designation;
    @BindView(R.id.edt_from)
    CustomEditTextView edt_from;
    @BindView(R.id.edt_location)
    CustomEditTextView edt_location;
    @BindView(R.id.edt_to)
    CustomEditTextView edt_to;
    @BindView(R.id.ll_edit_profile_activity)
    LinearLayout ll_edit_profile_activity;
    @BindView(R.id.ll_edt_about)
    View ll_edt_about;
    @BindView(R.id.ll_experience_education)
    View ll_experience_education;
    @BindView(R.id.signup_btnSignup)
    CustomButtonView mBtn_update;
    @BindView(R.id.ib_back_icon)
    ImageButton ib_back_icon;
    @BindView(R.id.txt_edt_company)
    CustomTextView txt_edt_company;
    @BindView(R.id.txt_edit_designation)
    CustomTextView txt_edit_designation;
    @BindView(R.id.txt_edt_description)
    CustomTextView txt_edt_description;
    @BindView(R.id.txt_edt_location)
    CustomTextView txt_edt_location;
    @BindView(R.id.txt_title)
    CustomTextView txt_title;
    @BindView(R.id.cb_currently_woring)
    CheckBox cb_currently_woring;
    @BindView(R.id.rl_currently_working)
    RelativeLayout rl_currently_working;
    /**
     * Mode key from the intent. validateAndSubmit compares it ignoring case, while viewType's
     * switch matches it exactly, so only the lower-case "about", "experience" and "education" both
     * lay out the form and submit it.
     */
    private String strViewType;
    /**
     * Seed date for both pickers, with the month 0-based as Calendar and DatePickerDialog use it.
     * It starts at today and is moved only by the end-date listener.
     */
    int month, date, year, currentmonth, currentyear;
    Calendar calendar = Calendar.getInstance();
    private String TYPE;
    private ProfileModelResponse profileModelResponse;
    private Experience experience;
    SimpleDateFormat apidateformat;
    private Education education;
    /**
     * Last start date picked, with the month 1-based (picker month plus one).
     */
    int SelectedDate1, SelectedMonth1, SelectedYear1;
    /**
     * Last end date picked, with the same 1-based month.
     */
    int SelectedDate2, SelectedMonth2, SelectedYear2;
    /**
     * Start and end as "yyyy-M-d" strings, built by the listeners only to compare the two dates.
     * They stay null until a date is picked in this screen, even when the fields were prefilled
     * from an existing entry.
     */
    String selected_from_date, selected_to_date;
    private static final int DIALOG_ID = 1;
    private static final int DIALOG_ID2 = 2;
    /**
     * Mirrors the currently-working check box. While it is true, the end field holds "Present" and
     * tapping that field opens no dialog.
     */
    boolean isCheckedPresent = false;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        // Reports a screen event under this activity's name on each creation.
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getApplicationContext(), "EditProfileActivity");
        // Must come after setContentView, because the ids are looked up in that layout, and before
        // viewType, which writes to the bound views.
        ButterKnife.bind(this);

        // The extra must be present: a switch on a null String throws NullPointerException inside
        // viewType.
        strViewType = getIntent().getStringExtra(AppConstants.EDIT_VIEW_TYPE);
        viewType(strViewType);

        mBtn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSubmit();
            }
        });

        ib_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Until an end date is chosen, both pickers open on today's date.
        month = calendar.get(Calendar.MONTH);
        date = calendar.get(Calendar.DATE);
        year = calendar.get(Calendar.YEAR);
        currentmonth = calendar.get(Calendar.MONTH);
        currentyear = calendar.get(Calendar.YEAR);

        apidateformat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ ",
                Locale.US);


        cb_currently_woring.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking writes "Present" into the end field, which then passes the non-empty
                // end-date check and is sent as it is. Unchecking clears the field, so a real end
                // date must be picked again.
                isCheckedPresent = isChecked;
                if (isCheckedPresent) {
                    edt_to.setText("Present");
                } else {
                    edt_to.setText("");
                }
            }
        });


        edt_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens at year/month/date, not at the current start date. After an end date has
                // been picked, this dialog also starts there.
                DatePickerDialog dialog = new DatePickerDialog(EditProfileActivity.this,
                        R.style.HomeCalendarDialogTheme, datepicker, year, month, date);
                // Caps the selection at the current moment, so no date in the future can be
                // chosen.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();

            }
        });

        edt_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With "Present" checked, taps do nothing, so the text cannot be replaced by a
                // picked date until the box is unchecked.
                if (!isCheckedPresent) {
                    DatePickerDialog dialog = new DatePickerDialog(EditProfileActivity.this,
                            R.style.HomeCalendarDialogTheme, datepicker2, year, month, date);
                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    dialog.show();
                }
            }
        });


    }

    /**
     * Sets up the form for one mode. "about" hides the experience/education block, and the other
     * two modes hide the about block. With AppConstants.IS_PROFILE set, the "update" extra is cast
     * to ProfileModelResponse and the entry fields start empty. Otherwise it is cast to a single
     * Experience or Education and its values are copied into the fields. A mode that matches no
     * case leaves the layout and data fields untouched.
     */
    private void viewType(String strViewType) {
        switch (strViewType) {
            case "about":
                ll_experience_education.setVisibility(View.GONE);
                txt_title.setText("ABOUT YOURSELF");
                txt_title.setPadding(10, 10, 10, 10);
                // The cast needs the extra to be a ProfileModelResponse or null; any other
                // serializable type throws ClassCastException here.
                profileModelResponse = (ProfileModelResponse) getIntent().getSerializableExtra("update");
                break;
            case "experience":
                ll_edt_about.setVisibility(View.GONE);
                txt_title.setText("ADD EXPERIENCE");
                txt_title.setPadding(10, 10, 10, 10);
                if (AppConstants.IS_PROFILE) {
                    profileModelResponse = (ProfileModelResponse) getIntent().getSerializableExtra("update");

                } else {
                    experience = (Experience) getIntent().getSerializableExtra("update");
                    editExperienceLayout(experience);
                }
                break;
            case "education":
                ll_edt_about.setVisibility(View.GONE);
                txt_title.setText("ADD EDUCATION");
                txt_title.setPadding(10, 10, 10, 10);
                if (AppConstants.IS_PROFILE) {
                    profileModelResponse = (ProfileModelResponse) getIntent().getSerializableExtra("update");
                    // In profile mode, education uses a reduced form with no location, description
                    // or currently-working controls.
                    inflateEducationLayout();
                } else {
                    education = (Education) getIntent().getSerializableExtra("update");
                    editEducationLayout(education);
                }
                break;
        }
    }

    /**
     * Checks connectivity first, then validates in order and reports only the first empty field,
     * so a form with several gaps needs several taps. Emptiness is tested on trimmed text, but the
     * untrimmed text is what gets sent. Each branch sets TYPE, which is passed through to the
     * server call.
     */
    private void validateAndSubmit() {
        if (NetworkUtil.checkNetworkStatus(EditProfileActivity.this)) {
            if (strViewType.equalsIgnoreCase("about")) {
                TYPE = "about";
                if (TextUtils.isEmpty(edt_about_urself.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(EditProfileActivity.this, ll_edit_profile_activity, "Write something about yourself");
                } else {
                    // The user id comes from the stored USERINFO record, so a signed-in user must
                    // already be saved in Prefs. The reply goes to contactResponseModelCallback.
                    RetrofitHelper.getInstance().callProfileAbout(contactResponseModelCallback,
                            Prefs.getUserInfo(EditProfileActivity.this, "USERINFO", null).getId(),
                            Prefs.getString(this, AppConstants.DEVICE_TOKEN, ""),
                            AppConstants.DEVICE_ID,
                            AppConstants.DEVICE_TYPE, TYPE,
                            edt_about_urself.getText().toString());
                }
            } else if (strViewType.equalsIgnoreCase("experience")) {
                TYPE = "experience";

                // Designation, company, location, start and end are required; description may be
                // empty.
                if (TextUtils.isEmpty(edt_designation.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(EditProfileActivity.this, ll_edit_profile_activity, "Please Enter Your Designation");
                } else if (TextUtils.isEmpty(edt_company.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(EditProfileActivity.this, ll_edit_profile_activity, "Please Enter Your Company Name");
                } else if (TextUtils.isEmpty(edt_location.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(EditProfileActivity.this, ll_edit_profile_activity, "Please Enter Location");
                } else if (TextUtils.isEmpty(edt_from.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(EditProfileActivity.this, ll_edit_profile_activity, "Please Enter Start Date");
                } else if (TextUtils.isEmpty(edt_to.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(EditProfileActivity.this, ll_edit_profile_activity, "Please Enter To Date");
                } else {
                    // Dates go out as the on-screen d/M/yyyy text (or "Present"), not as
                    // selected_from_date or selected_to_date. The record id is read from the
                    // static UserEducationAdapter.edit_record_id, so whatever value that field
                    // holds at this moment is sent.
                    RetrofitHelper.getInstance().callProfileExperience(conUpdateExpResponseModelCallback,
                            Prefs.getUserInfo(this, "USERINFO", null).getId(),
                            Prefs.getString(this, AppConstants.DEVICE_TOKEN, ""),
                            AppConstants.DEVICE_ID,
                            AppConstants.DEVICE_TYPE, TYPE, UserEducationAdapter.edit_record_id, edt_designation.getText().toString(), edt_company.getText().toString(), edt_description.getText().toString(),
                            edt_location.getText().toString(),
                            edt_from.getText().toString(), edt_to.getText().toString());

                }
            } else if (strViewType.equalsIgnoreCase("education")) {

                TYPE = "education";
                // Title, institute, start and end are required. Location and description are sent
                // even when inflateEducationLayout has hidden them; in that case they carry
                // whatever text the hidden inputs hold.
                if (TextUtils.isEmpty(edt_designation.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(EditProfileActivity.this, ll_edit_profile_activity, "Please Enter Your Title");
                } else if (TextUtils.isEmpty(edt_company.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(EditProfileActivity.this, ll_edit_profile_activity, "Please Enter Your College Name");
                } else if (TextUtils.isEmpty(edt_from.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(EditProfileActivity.this, ll_edit_profile_activity, "Please Enter From Date");
                } else if (TextUtils.isEmpty(edt_to.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(EditProfileActivity.this, ll_edit_profile_activity, "Please Enter To Date");
                } else {
                    RetrofitHelper.getInstance().callProfileEducation(conEduResponseModelCallback,
                            Prefs.getUserInfo(this, "USERINFO", null).getId(),
                            Prefs.getString(this, AppConstants.DEVICE_TOKEN, ""),
                            AppConstants.DEVICE_ID,
                            AppConstants.DEVICE_TYPE, TYPE, UserEducationAdapter.edit_record_id, edt_designation.getText().toString(), edt_company.getText().toString(), edt_description.getText().toString(),
                            edt_location.getText().toString(),
                            edt_from.getText().toString(), edt_to.getText().toString());

                }
            }
        } else {
            // Offline, nothing is validated or sent; only the connection message appears.
            CustomSnackBar.getCustomSnackBar().showErrorMessage(EditProfileActivity.this, ll_edit_profile_activity, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
        }
    }

    //update About Yourself
    Callback<UpdateContactResponseModel> contactResponseModelCallback = new Callback<UpdateContactResponseModel>() {
        @Override
        public void onResponse(Call<UpdateContactResponseModel> call, Response<UpdateContactResponseModel> response) {
            // An error status has no body and leaves the screen open. Assumes a profileModelResponse
            // that viewType loaded from the "update" extra. The updated profile goes out on MainBus
            // before the screen closes.
            if (response.body() == null) return;
            profileModelResponse.setData(response.body().getData());
            MainBus.getInstance().post(profileModelResponse);
            finish();
        }

        @Override
        public void onFailure(Call<UpdateContactResponseModel> call, Throwable t) {

        }
    };

    //update Experience
    Callback<UpdateExpResponseModel> conUpdateExpResponseModelCallback = new Callback<UpdateExpResponseModel>() {
        @Override
        public void onResponse(Call<UpdateExpResponseModel> call, Response<UpdateExpResponseModel> response) {
            // As in the about callback, a null body leaves the screen open. The server's data is
            // copied into a fresh Experience. In profile mode it is passed to setExperience as a
            // one-element list, and PROFILE_TYPE names the section that changed. Otherwise the
            // lone Experience is posted. In both cases finish runs only after the post.
            if (response.body() == null) return;
            List<Experience> experienceList = new ArrayList<>();
            Experience experience = new Experience();
            experience.setCompanyname(response.body().getData().getExp_companyname());
            experience.setDescription(response.body().getData().getDescription());
            experience.setFromyear(response.body().getData().getFromyear());
            experience.setToyear(response.body().getData().getToyear());
            experience.setLocation(response.body().getData().getLocation());
            experience.setDesignation(response.body().getData().getExp_designation());
            experienceList.add(experience);

            if (AppConstants.IS_PROFILE) {
                // Depends on viewType having loaded profileModelResponse in profile mode, and on
                // its getData() being non-null.
                profileModelResponse.getData().setExperience(experienceList);
                AppConstants.PROFILE_TYPE = "experience";
                MainBus.getInstance().post(profileModelResponse);
            } else {
                MainBus.getInstance().post(experience);
            }

            finish();
        }

        @Override
        public void onFailure(Call<UpdateExpResponseModel> call, Throwable t) {

        }
    };

    //update Education
    Callback<UpdateEduResponseModel> conEduResponseModelCallback = new Callback<UpdateEduResponseModel>() {
        @Override
        public void onResponse(Call<UpdateEduResponseModel> call, Response<UpdateEduResponseModel> response) {
            // Follows the experience callback: the edu_collegename and edu_qualification values
            // map to collegename and qualification. In profile mode setEducation receives a
            // one-element list and PROFILE_TYPE becomes "education"; otherwise the single
            // Education is posted before the screen closes.
            if (response.body() == null) return;
            List<Education> educationList = new ArrayList<>();
            Education education = new Education();
            education.setCollegename(response.body().getData().getEdu_collegename());
            education.setQualification(response.body().getData().getEdu_qualification());
            education.setDescription(response.body().getData().getDescription());
            education.setFromyear(response.body().getData().getFromyear());
            education.setToyear(response.body().getData().getToyear());
            education.setLocation(response.body().getData().getLocation());
            educationList.add(education);

            if (AppConstants.IS_PROFILE) {
                profileModelResponse.getData().setEducation(educationList);
                AppConstants.PROFILE_TYPE = "education";
                MainBus.getInstance().post(profileModelResponse);
            } else {
                MainBus.getInstance().post(education);
            }

            finish();
        }

        @Override
        public void onFailure(Call<UpdateEduResponseModel> call, Throwable t) {
        }
    };


    /**
     * Turns the shared experience form into the short education form. The designation and company
     * inputs become title and institute name, and location, description and the currently-working
     * row are hidden. Hidden inputs keep their text and are still read on submit.
     */
    private void inflateEducationLayout() {
        txt_edit_designation.setText(getResources().getString(R.string.title));
        txt_edt_company.setText(getResources().getString(R.string.institute_name));
        txt_edt_location.setVisibility(View.GONE);
        edt_location.setVisibility(View.GONE);
        rl_currently_working.setVisibility(View.GONE);
        txt_edt_description.setVisibility(View.GONE);
        edt_description.setVisibility(View.GONE);
        edt_designation.setHint(getResources().getString(R.string.title));
        edt_company.setHint(getResources().getString(R.string.enter_name));
    }

    /**
     * Prefills every experience input, including both dates as stored. No picker listener runs
     * here, so selected_from_date stays null until a start date is picked again.
     */
    private void editExperienceLayout(Experience experience) {
        edt_designation.setText(experience.getDesignation());
        edt_company.setText(experience.getCompanyname());
        edt_location.setText(experience.getLocation());
        edt_description.setText(experience.getDescription());
        edt_from.setText(experience.getFromyear());
        edt_to.setText(experience.getToyear());
    }

    /**
     * Relabels for education and fills title, institute, location and description. The from and to
     * inputs are not filled, so both dates must be picked before validation passes.
     */
    private void editEducationLayout(Education education) {
        txt_edit_designation.setText(getResources().getString(R.string.title));
        txt_edt_company.setText(getResources().getString(R.string.institute_name));
        txt_edt_location.setText(getResources().getString(R.string.address));
        txt_edt_description.setText(getResources().getString(R.string.description));
        edt_designation.setText(education.getQualification());
        edt_company.setText(education.getCollegename());
        edt_location.setText(education.getLocation());
        edt_description.setText(education.getDescription());
    }


    /**
     * Handles the start date. For example, picking 5 March 2023 gives selectedMonth 2 and a stored
     * month of 3. selected_from_date becomes "2023-3-5" and the field shows "5/3/2023". The shared
     * seed date is not moved.
     */
    private DatePickerDialog.OnDateSetListener datepicker = new DatePickerDialog.OnDateSetListener() {


        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {


            // Show selected date

            SelectedYear1 = selectedYear;
            SelectedMonth1 = (selectedMonth + 1);
            SelectedDate1 = selectedDay;
            // Later parsed with the yyyy-MM-dd pattern, which accepts one-digit months and days
            // because the fields are separated by dashes.
            selected_from_date = String.valueOf(SelectedYear1).concat("-").concat(String.valueOf(SelectedMonth1)).concat("-").concat(String.valueOf(SelectedDate1));
            edt_from.setText(new StringBuilder().append(SelectedDate1)
                    .append("/").append(SelectedMonth1).append("/").append(SelectedYear1)
            );

        }
    };

    /**
     * Handles the end date. It also moves the shared seed, so both dialogs reopen at the end date
     * just chosen, and then checks that date against the start.
     */
    private DatePickerDialog.OnDateSetListener datepicker2 = new DatePickerDialog.OnDateSetListener() {


        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {


            // Show selected date

            SelectedYear2 = selectedYear;
            SelectedMonth2 = (selectedMonth + 1);
            SelectedDate2 = selectedDay;
            year = selectedYear;
            month = selectedMonth;
            date = selectedDay;
            selected_to_date = String.valueOf(SelectedYear2).concat("-").concat(String.valueOf(SelectedMonth2)).concat("-").concat(String.valueOf(SelectedDate2));
            try {

                // Each pattern instance here parses one string. If no start date was picked in
                // this screen, selected_from_date is null, and parsing throws
                // NullPointerException, which is caught below.
                long yearsBetween = Utils.getDiffYears(new SimpleDateFormat("yyyy-MM-dd").parse(selected_from_date), new SimpleDateFormat("yyyy-MM-dd").parse(selected_to_date));
                // The end date is accepted when it is not before the start date (Utils.getDiffYears
                // returns 0 or more). Otherwise the field is cleared.
                if (yearsBetween >= 0) {
                    edt_to.setText(new StringBuilder().append(SelectedDate2)
                            .append("/").append(SelectedMonth2).append("/").append(SelectedYear2)
                    );
                } else {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(EditProfileActivity.this, ll_edit_profile_activity, "Invalid end date Selection");
                    edt_to.setText("");
                }
            } catch (ParseException e1) {
                // A parse failure or a missing start date leaves the end field with its previous
                // text and shows no message.
                e1.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }


        }

    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
