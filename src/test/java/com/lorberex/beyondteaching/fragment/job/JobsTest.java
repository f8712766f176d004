package com.lorberex.beyondteaching.fragment.job;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.activity.jobdetail.DetailJobActivity;
import com.lorberex.beyondteaching.activity.onboarding.OnBoardingActivity;
import com.lorberex.beyondteaching.fragment.network.NetworkFragment;
import com.lorberex.beyondteaching.server.BackendServer;
import com.lorberex.beyondteaching.utility.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The jobs tab, a job's detail (bookmark, apply, more viewed jobs), post a job. */
public class JobsTest extends AppTest {

    /** Opens the jobs tab and waits for its first page. */
    private static RecyclerView jobsTab(HomeActivity home) {
        openTab(home, R.id.imgBtmJob, JobsFragment.class);
        RecyclerView jobs = home.findViewById(R.id.recyclerview_jobs);
        waitFor(() -> jobs.getAdapter().getItemCount() > 0);
        return jobs;
    }

    /** The titles of the job rows, laying the list out so that its last row asks for the next page. */
    private static List<String> jobTitles(RecyclerView list) {
        laidOut(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View title = row(list, i).findViewById(R.id.txt_recommended_title);
            if (title != null) titles.add(((TextView) title).getText().toString());
        }
        return titles;
    }

    /** The names in the suggested users row of the list. */
    private static List<String> suggestedNames(RecyclerView list) {
        RecyclerView users = null;
        for (int i = 0; i < list.getAdapter().getItemCount() && users == null; i++) {
            users = row(list, i).findViewById(R.id.rv_user_list_home);
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; users != null && i < users.getAdapter().getItemCount(); i++) {
            names.add(text(row(users, i), R.id.txt_username));
        }
        return names;
    }

    @Test
    public void jobsTabListsJobsPageByPageAndFollowsASuggestedUser() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        RecyclerView jobs = jobsTab(home);
        assertEquals("JOBS", text(home, R.id.txt_home_title));
        // A page holds five jobs (the first one the suggested users after the second); once the
        // last row is shown the next page follows: the seven jobs and the users row.
        jobTitles(jobs);
        waitFor(() -> jobs.getAdapter().getItemCount() == 8);
        assertEquals(Arrays.asList("English Teacher", "Maths Teacher", "Science Technician", "Primary Teacher",
                "Music Teacher", "Head of Languages", "Teaching Assistant"), jobTitles(jobs));

        // Anna follows Emma already; the others are suggested. Connecting with one drops them.
        RecyclerView users = row(jobs, 2).findViewById(R.id.rv_user_list_home);
        List<String> before = suggestedNames(jobs);
        assertFalse(before.contains("Emma Novak"));
        String first = text(row(users, 0), R.id.txt_username);
        click(row(users, 0), R.id.btn_connect);
        waitFor(() -> users.getAdapter().getItemCount() == before.size() - 1);
        assertFalse(suggestedNames(jobs).contains(first));
        // A second connect further along the row drops that person, not a neighbour.
        String stays = text(row(users, 0), R.id.txt_username);
        String second = text(row(users, 1), R.id.txt_username);
        click(row(users, 1), R.id.btn_connect);
        waitFor(() -> users.getAdapter().getItemCount() == before.size() - 2);
        assertFalse(suggestedNames(jobs).contains(second));
        assertTrue(suggestedNames(jobs).contains(stays));

        // The server keeps the follows: the tab opened again no longer suggests them.
        click(home, R.id.imgBtmNews);
        RecyclerView again = jobsTab(home);
        assertEquals(before.size() - 2, suggestedNames(again).size());
        assertFalse(suggestedNames(again).contains(first));
        assertFalse(suggestedNames(again).contains(second));
    }

    @Test
    public void connectTappedOnTwoPeopleBeforeTheFirstReplyDropsThoseTwoAndAFailedOneNone() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        RecyclerView jobs = jobsTab(home);
        // The second page rebinds the users row with a new adapter, so it is let in first.
        jobTitles(jobs);
        waitFor(() -> jobs.getAdapter().getItemCount() == 8);
        RecyclerView users = row(jobs, 2).findViewById(R.id.rv_user_list_home);
        int before = users.getAdapter().getItemCount();
        String first = text(row(users, 0), R.id.txt_username);
        String second = text(row(users, 1), R.id.txt_username);
        String third = text(row(users, 2), R.id.txt_username);
        row(users, 0).findViewById(R.id.btn_connect).performClick();
        row(users, 1).findViewById(R.id.btn_connect).performClick();
        waitFor(() -> users.getAdapter().getItemCount() == before - 2);
        assertFalse(suggestedNames(jobs).contains(first));
        assertFalse(suggestedNames(jobs).contains(second));
        assertTrue(suggestedNames(jobs).contains(third));

        // A connect the server fails keeps the person suggested.
        server.fail("api/follow", 500);
        click(row(users, 0), R.id.btn_connect);
        waitFor(() -> server.requests("api/follow") == 3);
        settle();
        assertEquals(before - 2, users.getAdapter().getItemCount());
        assertEquals(third, text(row(users, 0), R.id.txt_username));
    }

    @Test
    public void jobsTabLeftOrFailingBeforeTheProfileCardsArriveStillWorks() {
        HomeActivity home = signIn("david@example.com", "secret123");
        // Back right after opening the tab, before the profile-completion reply: the late reply
        // changes nothing.
        int asked = server.requests("api/profile_completion");
        home.findViewById(R.id.imgBtmJob).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        home.onBackPressed();
        waitFor(() -> server.requests("api/profile_completion") > asked);
        settle();
        // The server failing the cards: the jobs are listed all the same.
        server.fail("api/profile_completion", 500);
        int failed = server.requests("api/profile_completion");
        RecyclerView jobs = jobsTab(home);
        waitFor(() -> server.requests("api/profile_completion") > failed);
        settle();
        assertEquals("English Teacher", text(row(jobs, 0), R.id.txt_recommended_title));
    }

    @Test
    public void profileCardsShowAgainWhenComingBackToTheJobsTab() {
        HomeActivity home = signIn("david@example.com", "secret123");
        jobsTab(home);
        assertEquals("Add About", firstCard(home));
        openTab(home, R.id.imgBtmNetworks, NetworkFragment.class);
        home.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(home) instanceof JobsFragment);
        assertEquals("Add About", firstCard(home));
    }

    /** The button text of the first profile-completion card the jobs tab shows. */
    private static String firstCard(HomeActivity home) {
        ViewPager cards = shown(home).getView().findViewById(R.id.view_pager);
        waitFor(() -> cards.getAdapter() != null);
        layout(cards);
        shadowOf(getMainLooper()).idle();
        layout(cards);
        assertTrue("no card shown", cards.getChildCount() > 0);
        return text(cards.getChildAt(0), R.id.txt_addjob_network);
    }

    @Test
    public void jobDetailLeftOrFailingBeforeItsReplyStaysUp() throws Exception {
        HomeActivity home = signIn("anna@example.com", "secret123");
        RecyclerView jobs = jobsTab(home);
        // Closed before the detail arrives: the late reply changes nothing.
        row(jobs, 0).performClick();
        Robolectric.buildActivity(DetailJobActivity.class, waitForStart(home)).create().start().stop().destroy();
        waitFor(() -> server.requests("api/job_detail") == 1);
        settle();
        // The server failing the detail: the screen stays, and bookmarking the job not yet known
        // claims nothing.
        server.fail("api/job_detail", 500);
        row(jobs, 0).performClick();
        DetailJobActivity detail = next(home, DetailJobActivity.class);
        waitFor(() -> server.requests("api/job_detail") == 2);
        settle();
        assertEquals("", text(detail, R.id.tv_job_title));
        click(detail, R.id.btn_bookmark_job);
        waitFor(() -> server.requests("api/bookmark_job") == 1);
        settle();
        assertEquals(null, snackbar(detail));

        // The server restarts and forgets every session: the detail's "403" signs the user out.
        int port = server.port();
        server.stop();
        server = BackendServer.start(port);
        row(jobs, 0).performClick();
        DetailJobActivity expired = next(home, DetailJobActivity.class);
        assertEquals(OnBoardingActivity.class.getName(), waitForStart(expired).getComponent().getClassName());
    }

    @Test
    public void jobDetailBookmarksAppliesByEmailAndListsMoreViewedJobs() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        RecyclerView jobs = jobsTab(home);
        row(jobs, 0).performClick();
        DetailJobActivity detail = next(home, DetailJobActivity.class);
        waitFor(() -> text(detail, R.id.tv_job_title).equals("English Teacher"));
        assertEquals("Greenfield Academy", text(detail, R.id.tv_job_company));
        assertEquals("APPLY", text(detail, R.id.btn_apply_job));
        assertEquals("BOOKMARK", text(detail, R.id.btn_bookmark_job));

        click(detail, R.id.btn_bookmark_job);
        waitFor(() -> text(detail, R.id.btn_bookmark_job).equals("UNBOOKMARK"));
        click(detail, R.id.btn_bookmark_job);
        waitFor(() -> text(detail, R.id.btn_bookmark_job).equals("BOOKMARK"));

        // Apply: the email app opens for the job's address; when it comes back the job is applied.
        click(detail, R.id.btn_apply_job);
        ShadowActivity.IntentForResult email = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SENDTO, email.intent.getAction());
        assertEquals("mailto:jobs@greenfield.example", email.intent.getDataString());
        assertEquals(Utils.APPLY_JOB_REQUEST_CODE, email.requestCode);
        shadowOf(detail).receiveResult(email.intent, Activity.RESULT_OK, null);
        waitFor(() -> text(detail, R.id.btn_apply_job).equals("APPLIED"));
        assertFalse(detail.findViewById(R.id.btn_apply_job).isEnabled());

        // Other jobs people viewed show under it.
        RecyclerView more = detail.findViewById(R.id.rv_more_viewed_jobs);
        waitFor(() -> more.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Maths Teacher", "Primary Teacher", "Head of Languages"), jobTitles(more));
    }

    @Test
    public void addJobOpensThePostAJobDialog() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        jobsTab(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.add_job).getVisibility());
        click(home, R.id.add_job);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Post a Job", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
    }
}
