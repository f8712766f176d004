/*
 * Hosts DetailJobFragment and passes it the job id to show, as the "id" argument. The id comes
 * from the launching intent, and its source is chosen by the static
 * HomeRecommendedJobsAdapter.isRecommendedJob flag and the "type" extra. Results from job
 * applications are forwarded to the hosted fragment.
 */
package com.lorberex.beyondteaching.activity.jobdetail;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.BaseActivity;
import com.lorberex.beyondteaching.fragment.DetailJobFragment;
import com.lorberex.beyondteaching.fragment.home.adapter.HomeRecommendedJobsAdapter;
import com.lorberex.beyondteaching.fragment.job.model.Datum;
import com.lorberex.beyondteaching.model.home.Job;
import com.lorberex.beyondteaching.utility.Utils;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;

public class DetailJobActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_job);
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getApplicationContext(), "DetailJobActivity");
        Fragment fragment = new DetailJobFragment();
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it with its arguments, so adding it again would stack a second copy.
        if(savedInstanceState == null){
            Bundle bundle = new Bundle();
            try {
                // Recommended jobs carry a model.home.Job under job_detail. Other launches carry
                // either a plain "id" string, when type is "job", or a fragment.job.model.Datum
                // under job_detail.
                if (HomeRecommendedJobsAdapter.isRecommendedJob) {
                    bundle.putString("id", ((Job) getIntent().getSerializableExtra("job_detail")).getJobid());
                } else {
                    if (getIntent().getStringExtra("type").equalsIgnoreCase("job")) {
                        bundle.putString("id", getIntent().getStringExtra("id"));
                    } else {
                        bundle.putString("id", ((Datum) getIntent().getSerializableExtra("job_detail")).getJobid());
                    }

                }
            }catch (NullPointerException e){
                // A missing "type" extra or job_detail object throws NullPointerException above,
                // and the id then falls back to the plain "id" extra.
                bundle.putString("id", getIntent().getStringExtra("id"));
            }


            fragment.setArguments(bundle);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(R.id.fragment_container,fragment,"MainFragment");
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.commit();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for Utils.APPLY_JOB_REQUEST_CODE are passed on to the fragment in the container.
        if(requestCode==Utils.APPLY_JOB_REQUEST_CODE){
            // The cast relies on the container holding the DetailJobFragment added in onCreate, or
            // the one restored after recreation.
            DetailJobFragment fragment = (DetailJobFragment) getFragmentManager().findFragmentById(R.id.fragment_container);
            fragment.onActivityResult(requestCode,resultCode,data);
        }

    }


}
