/*
 * Drives the bookmarks page of the home screen end to end: tests sign in against the backend,
 * bookmark news or jobs from the feed or the jobs tab, then reach the page through the drawer and
 * check each tab's list, its empty text and that rows open their detail screens. openBookmarks
 * builds on drawer and then casts the shown fragment. tab selects a pager page and returns it once
 * its list has rows or its empty message is visible. UI steps are followed by idling the main
 * looper, so that posted work has run before anything is asserted.
 */
package com.lorberex.beyondteaching.fragment.favourite;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.activity.jobdetail.DetailJobActivity;
import com.lorberex.beyondteaching.activity.newsdetails.NewsDetailsActivity;
import com.lorberex.beyondteaching.fragment.job.JobsFragment;

import org.junit.Test;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The bookmarks page and its two tabs; About us and Terms and conditions. */
public class BookmarksTest extends AppTest {

    /** Picks an entry of the drawer (1 HOME, 2 BOOKMARKS, 3 ABOUT US, 4 T&C). */
    private static void drawer(HomeActivity home, int position) {
        // The drawer is opened first so that the row exists and can take the click.
        click(home, R.id.ib_drawer_icon);
        drawerRow(home, position).performClick();
        // Idling lets the page switch started by the row finish before the caller reads the
        // screen.
        shadowOf(getMainLooper()).idle();
    }

    /** The page of the bookmarks pager at index (0 jobs, 1 news), selected through its tab. */
    private static View tab(FavouriteFragment bookmarks, int index) {
        TabLayout tabs = bookmarks.getView().findViewById(R.id.usr_profiletablayout);
        // The page is chosen through the tab rather than by setting the pager, so the assertion
        // below also proves the tab and the pager are linked.
        tabs.getTabAt(index).select();
        shadowOf(getMainLooper()).idle();
        ViewPager pager = bookmarks.getView().findViewById(R.id.usr_profile_viewpager);
        assertEquals(index, pager.getCurrentItem());
        // The page fragment is picked by its type, so the result does not depend on the order in
        // which the child manager lists its fragments.
        View page = bookmarks.getChildFragmentManager().getFragments().stream()
                .filter(f -> index == 0 ? f instanceof FavouriteJobsFragment : f instanceof FavouriteNewsFragment)
                .findFirst().get().getView();
        // The wait ends on either a filled list or a visible empty message, so the same helper
        // serves users who have bookmarks and users who have none.
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.recyclerview_home)).getAdapter().getItemCount() > 0
                || page.findViewById(R.id.no_data_found).getVisibility() == View.VISIBLE);
        return page;
    }

    private static FavouriteFragment openBookmarks(HomeActivity home) {
        drawer(home, 2);
        // Checking the title first means a wrong drawer row fails here with a clear message rather
        // than at the cast below.
        assertEquals("BOOKMARKS", text(home, R.id.txt_home_title));
        return (FavouriteFragment) shown(home);
    }

    @Test
    public void bookmarkedJobAndNewsAreListedInTheirTabsAndOpen() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        RecyclerView feed = feed(home);
        // Bookmark the first news post from the feed.
        click(row(feed, 0), R.id.img_favorite);
        // The icon turns active only after the bookmark is handled, so waiting on it orders the
        // later steps after that.
        waitFor(() -> drawableRes(row(feed, 0), R.id.img_favorite) == R.drawable.ic_bookmark_active);
        // Bookmark the first recommended job of the feed, opened from the feed.
        RecyclerView recommended = row(feed, 4).findViewById(R.id.recyclerview_recommended);
        row(recommended, 0).performClick();
        DetailJobActivity job = next(home, DetailJobActivity.class);
        waitFor(() -> text(job, R.id.tv_job_title).equals("English Teacher"));
        click(job, R.id.btn_bookmark_job);
        waitFor(() -> text(job, R.id.btn_bookmark_job).equals("UNBOOKMARK"));
        // Finishing the detail returns to the home screen, whose drawer opens the bookmarks page
        // next.
        job.finish();

        FavouriteFragment bookmarks = openBookmarks(home);
        TabLayout tabs = bookmarks.getView().findViewById(R.id.usr_profiletablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Jobs", tabs.getTabAt(0).getText().toString());
        assertEquals("News", tabs.getTabAt(1).getText().toString());

        // The jobs tab lists the job and opens it, though a recommended job was opened before.
        RecyclerView jobs = tab(bookmarks, 0).findViewById(R.id.recyclerview_home);
        // Exactly one row: the news post bookmarked from the feed is listed only under the second
        // tab.
        assertEquals(1, jobs.getAdapter().getItemCount());
        View jobRow = row(jobs, 0);
        assertEquals("English Teacher", text(jobRow, R.id.txt_recommended_title));
        jobRow.performClick();
        DetailJobActivity bookmarkedJob = next(home, DetailJobActivity.class);
        waitFor(() -> text(bookmarkedJob, R.id.tv_job_title).equals("English Teacher"));
        // A detail opened from the bookmarks list must already show the job as bookmarked.
        assertEquals("UNBOOKMARK", text(bookmarkedJob, R.id.btn_bookmark_job));

        // The news tab lists the post and opens it.
        RecyclerView news = tab(bookmarks, 1).findViewById(R.id.recyclerview_home);
        assertEquals(1, news.getAdapter().getItemCount());
        View newsRow = row(news, 0);
        assertEquals("Exam timetable for the summer published", text(newsRow, R.id.txt_news_title));
        newsRow.performClick();
        NewsDetailsActivity post = next(home, NewsDetailsActivity.class);
        waitFor(() -> text(post, R.id.detailNewsTitle).equals("Exam timetable for the summer published"));
    }

    @Test
    public void jobUnbookmarkedFromTheBookmarksTabLeavesIt() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        // Bookmark the first two jobs of the jobs tab.
        openTab(home, R.id.imgBtmJob, JobsFragment.class);
        RecyclerView list = home.findViewById(R.id.recyclerview_jobs);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Loop over the first two rows, bookmarking each through its detail screen, which leaves
        // two jobs for the bookmarks tab.
        for (int i = 0; i < 2; i++) {
            row(list, i).performClick();
            DetailJobActivity job = next(home, DetailJobActivity.class);
            // The button reads BOOKMARK before the detail loads, so wait for the job's title.
            waitFor(() -> !text(job, R.id.tv_job_title).isEmpty());
            assertEquals("BOOKMARK", text(job, R.id.btn_bookmark_job));
            click(job, R.id.btn_bookmark_job);
            waitFor(() -> text(job, R.id.btn_bookmark_job).equals("UNBOOKMARK"));
            job.finish();
        }

        RecyclerView jobs = tab(openBookmarks(home), 0).findViewById(R.id.recyclerview_home);
        assertEquals(2, jobs.getAdapter().getItemCount());
        // The first row's title is kept so that, after the second job is removed, the test proves
        // the right row stayed and not just that the count dropped.
        String stays = text(row(jobs, 0), R.id.txt_recommended_title);
        row(jobs, 1).performClick();
        DetailJobActivity job = next(home, DetailJobActivity.class);
        waitFor(() -> text(job, R.id.btn_bookmark_job).equals("UNBOOKMARK"));
        click(job, R.id.btn_bookmark_job);
        waitForSnackbar(job, "UNBOOKMARK");
        assertEquals("BOOKMARK", text(job, R.id.btn_bookmark_job));
        job.finish();
        // The list reached earlier through tab is still the one on screen, and it must shrink from
        // 2 to 1 once the detail closes.
        waitFor(() -> jobs.getAdapter().getItemCount() == 1);
        assertEquals(stays, text(row(jobs, 0), R.id.txt_recommended_title));
    }

    @Test
    public void emptyTabsSaySoAndAboutUsAndTermsLoadTheirPages() {
        HomeActivity home = signIn("david@example.com", "secret123");
        FavouriteFragment bookmarks = openBookmarks(home);
        // This user has no bookmarks, so both tabs take the empty-message branch of tab.
        View jobs = tab(bookmarks, 0);
        assertEquals(View.VISIBLE, jobs.findViewById(R.id.no_data_found).getVisibility());
        assertEquals("You have not bookmarked any jobs yet.", text(jobs, R.id.no_data_found));
        View news = tab(bookmarks, 1);
        assertEquals(View.VISIBLE, news.findViewById(R.id.no_data_found).getVisibility());
        assertEquals("You have not bookmarked any news yet.", text(news, R.id.no_data_found));

        drawer(home, 3);
        // Drawer entries 3 and 4 both load into a WebView with the same id, so the last loaded URL
        // is read after each switch.
        String aboutUs = shadowOf((WebView) home.findViewById(R.id.wv_about_us)).getLastLoadedUrl();
        drawer(home, 4);
        String terms = shadowOf((WebView) home.findViewById(R.id.wv_about_us)).getLastLoadedUrl();
        // Joining both URLs in one assertion shows both values when either one is wrong.
        assertEquals("https://www.site.example/PrivacyPolicy/mobile-aboutus https://www.termspage.example/PrivacyPolicy/mobile-term-condition",
                aboutUs + " " + terms);
    }
}
