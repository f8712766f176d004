/*
 * BackendServer: a replacement for the app's backend server (RetrofitHelper's base URL), which
 * can't be had here. A small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver and Gson)
 * that serves every endpoint of api_helper.RetrofitApi from an in-memory store seeded from
 * stubs/server/seed.json, and the images its data names (each served as stubs/server/placeholder.png
 * unless uploaded). Tests start it in-process with start(0); main() starts it from the command line.
 *
 * Every reply is HTTP 200 with the outcome in the body: responseCode "200" done, "402" no (more)
 * data or refused, "403" unknown session, "405" account or new email not verified yet; status
 * "success" or "error"; message for the user. JSON keys are the app models' field names.
 * Sessions: the token_security given at sign-in comes back as the Secret-Key header. One-time codes
 * are random, six digits, printed on the console (in place of the mail or SMS) and kept for tests
 * (lastCode). Lists page by a create_at cursor: items older than the cursor, newest first; an empty,
 * "0" or unreadable cursor asks for the first page.
 */
package com.lorberex.beyondteaching.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;

/**
 * Every endpoint handler runs inside synchronized(this) in exchange, and lastCode, requests, fail,
 * mend and postPage take the same lock, so the store below needs no other guarding.
 */
public class BackendServer {

    /** Items per page of every paged list. */
    private static final int PAGE = 5;
    private static final Gson GSON = new Gson();

    /****************************************************************
     * The store
     ****************************************************************/

    /** An account with its profile. Seeded from seed.json under these keys. */
    static class Account {
        String id, user_name, user_email = "", user_mobile = "", password = "", user_photo = "";
        String user_bio = "", user_country = "", provider = "", social_id = "", sourcemedia = "";
        boolean verified;
        long age, create_at;
        List<Experience> experience = new ArrayList<>();
        List<Education> education = new ArrayList<>();
        /** The last one-time code sent and not used yet. */
        transient String code;
        /** A new email waiting for its code. */
        transient String pendingEmail;
        transient String device_token;
        /** Users this account dismissed from its suggestions. */
        transient Set<String> dismissed = new HashSet<>();
    }

    /** Keys as the app's model.profile.Experience. */
    static class Experience {
        String expid, designation, companyname, description, location, fromyear, toyear;
    }

    /** Keys as the app's model.profile.Education. */
    static class Education {
        String eduid, qualification, collegename, description, location, fromyear, toyear;
    }

    /** A news or blog post. */
    static class Post {
        String id, type, title, description, shortdescription, images = "", userid;
        long age, create_at;
        Set<String> likes = new HashSet<>();
        transient Set<String> bookmarks = new HashSet<>();
        transient Set<String> reports = new HashSet<>();
    }

    static class Job {
        String jobid, jobtitle, companyname, jobaddress, description, email, image = "";
        long age, createAt;
        /** Seeded viewers; at start they go into views. */
        List<String> viewers = new ArrayList<>();
        /** Who viewed the job, and when last. */
        transient Map<String, Long> views = new HashMap<>();
        transient Set<String> bookmarks = new HashSet<>();
        transient Set<String> applied = new HashSet<>();
    }

    /** from follows to, or from viewed the profile of to, at a time. */
    static class Relation {
        final String from, to;
        final long at;

        Relation(String from, String to, long at) {
            this.from = from;
            this.to = to;
            this.at = at;
        }
    }

    /** The layout of seed.json. */
    static class Seed {
        List<Account> users;
        List<Post> posts;
        List<Job> jobs;
        List<List<String>> follows, views;
        List<String> banners;
    }

    private final Map<String, Account> users = new LinkedHashMap<>();
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final Map<String, Job> jobs = new LinkedHashMap<>();
    private final List<Relation> follows = new ArrayList<>();
    private final List<Relation> views = new ArrayList<>();
    private final List<String> banners = new ArrayList<>();
    /** Session token (token_security) to user id. */
    private final Map<String, String> sessions = new HashMap<>();
    /** Email, phone or new email (lower case) to the last code sent to its account. */
    private final Map<String, String> sentCodes = new HashMap<>();
    /** Uploaded images by path. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** How many requests each endpoint path has answered. */
    private final Map<String, Integer> requestCounts = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final byte[] placeholder;
    /**
     * The last value now() handed out; each later call returns at least this plus one.
     */
    private long lastTime;
    /**
     * One counter serves accounts, posts, experience and education entries and uploaded images
     * alike, so the first new id is 1001.
     */
    private int lastId = 1000;

    /****************************************************************
     * Start, stop and the HTTP side
     ****************************************************************/

    interface Endpoint {
        JsonObject handle(Map<String, String> f, Account me);
    }

    private final Map<String, Endpoint> openEndpoints = new HashMap<>();
    private final Map<String, Endpoint> sessionEndpoints = new HashMap<>();
    private final HttpServer http;

    /**
     * Starts the server on 127.0.0.1 at port (0 for any free one), its store seeded from
     * seed.json in the folder named by the system property beyondteaching.server_dir
     * (stubs/server by default, from the project folder).
     */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        File dir = new File(System.getProperty("beyondteaching.server_dir", "stubs/server"));
        placeholder = Files.readAllBytes(new File(dir, "placeholder.png").toPath());
        try (Reader r = new InputStreamReader(Files.newInputStream(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8)) {
            load(GSON.fromJson(r, Seed.class));
        }
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last one-time code sent to the account of this email or phone (or new email), or null. */
    public synchronized String lastCode(String emailOrPhone) {
        return sentCodes.get(emailOrPhone.trim().toLowerCase());
    }

    /** How many requests the endpoint at this path (e.g. "api/home") has answered so far. */
    public synchronized int requests(String path) {
        return requestCounts.getOrDefault(path, 0);
    }

    /**
     * Answers every later request to the endpoint at this path (e.g. "api/home") with this HTTP
     * status and no body, or with 0 by closing the connection unanswered, until mend(path): the
     * backend failing, for the tests.
     */
    public synchronized void fail(String path, int httpStatus) {
        failures.put(path, httpStatus);
    }

    /** Answers the endpoint at this path normally again. */
    public synchronized void mend(String path) {
        failures.remove(path);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend server replacement running at " + server.baseUrl());
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            // The leading slash is dropped, so /api/home becomes the key api/home that the
            // endpoint maps, fail and requests use.
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("images/")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = uploads.get(path);
                }
                if (bytes == null) bytes = placeholder;
                // Bytes that begin with the JPEG start marker go out as image/jpeg; everything
                // else goes out as image/png.
                boolean jpeg = bytes.length > 1 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
                send(ex, jpeg ? "image/jpeg" : "image/png", bytes);
                return;
            }
            if (path.startsWith("posts/")) {
                send(ex, "text/html; charset=utf-8", postPage(path.substring(6)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Endpoint open = openEndpoints.get(path), session = sessionEndpoints.get(path);
            if (open == null && session == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            Map<String, String> form = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            JsonObject reply;
            synchronized (this) {
                // The count is taken before the failure check, so requests(path) also counts
                // requests that fail answers.
                requestCounts.merge(path, 1, Integer::sum);
                Integer failure = failures.get(path);
                if (failure != null) {
                    // A status of 0 sends nothing at all; the finally block then closes the
                    // exchange, and the client sees the connection dropped.
                    if (failure > 0) ex.sendResponseHeaders(failure, -1);
                    return;
                }
                if (open != null) {
                    reply = open.handle(form, null);
                } else {
                    // A missing or unknown Secret-Key gives a null user id and so the 403 reply; a
                    // session whose account is no longer in users gets the same reply.
                    String userId = sessions.get(ex.getRequestHeaders().getFirst("Secret-Key"));
                    Account me = userId == null ? null : users.get(userId);
                    reply = me == null ? reply("403", "error", "Your session has expired, please sign in again")
                            : session.handle(form, me);
                }
            }
            send(ex, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Form fields, trimmed; a missing field reads as "" through field(). */
    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            // Values are trimmed but keys are not. A pair without '=' gives an empty value, and a
            // repeated key keeps its last value.
            f.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8").trim());
        }
        return f;
    }

    private static String field(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v;
    }

    /** A post as a plain page: the share link of a post. */
    private synchronized String postPage(String id) {
        Post p = posts.get(id);
        if (p == null) return "<html><body><p>This post is no longer available.</p></body></html>";
        return "<html><head><title>" + p.title + "</title></head><body><h1>" + p.title + "</h1>"
                + p.description + "</body></html>";
    }

    /****************************************************************
     * Seed
     ****************************************************************/

    private void load(Seed seed) {
        long start = now();
        for (Account a : seed.users) {
            // Seed ages count minutes before start, so age 30 gives create_at = start - 1,800,000
            // ms.
            a.create_at = start - a.age * 60000;
            users.put(a.id, a);
        }
        for (Post p : seed.posts) {
            p.create_at = start - p.age * 60000;
            if (p.shortdescription == null) p.shortdescription = shortText(p.description);
            posts.put(p.id, p);
        }
        for (Job j : seed.jobs) {
            j.createAt = start - j.age * 60000;
            // Each seeded viewer counts as having viewed the job one minute after it was posted.
            for (String viewer : j.viewers) j.views.put(viewer, j.createAt + 60000);
            jobs.put(j.jobid, j);
        }
        // Older relations first, a minute apart, so each list has distinct times.
        long at = start - (seed.follows.size() + seed.views.size() + 1) * 60000L;
        for (List<String> r : seed.follows) follows.add(new Relation(r.get(0), r.get(1), at += 60000));
        for (List<String> r : seed.views) views.add(new Relation(r.get(0), r.get(1), at += 60000));
        banners.addAll(seed.banners);
    }

    /****************************************************************
     * Endpoints: the paths of RetrofitApi
     ****************************************************************/

    private void routes() {
        // Accounts, no session needed
        openEndpoints.put("api/signup", this::signUp);
        openEndpoints.put("api/signin", this::signIn);
        openEndpoints.put("api/social_login", this::socialLogin);
        openEndpoints.put("api/verify_code", this::verifyCode);
        openEndpoints.put("api/forgot_password", this::forgotPassword);
        openEndpoints.put("api/reset_password", this::resetPassword);
        openEndpoints.put("api/logout", this::logout);
        sessionEndpoints.put("api/change_password", this::changePassword);
        // Posts
        sessionEndpoints.put("api/home", this::home);
        sessionEndpoints.put("api/blog_feed", (f, me) -> postList(me, p -> "blog".equals(p.type), field(f, "create_at"), "No more posts"));
        sessionEndpoints.put("api/my_posts", (f, me) -> {
            String owner = field(f, "user_id").isEmpty() ? me.id : field(f, "user_id");
            return postList(me, p -> owner.equals(p.userid), field(f, "create_at"), "No posts yet");
        });
        sessionEndpoints.put("api/user_posts", (f, me) -> {
            String owner = field(f, "other_user_id");
            return postList(me, p -> owner.equals(p.userid), field(f, "create_at"), "No posts yet");
        });
        sessionEndpoints.put("api/bookmarked_news", (f, me) -> postList(me, p -> p.bookmarks.contains(me.id), field(f, "create_at"), "No bookmarked news"));
        sessionEndpoints.put("api/search_news", this::searchNews);
        sessionEndpoints.put("api/related_news", this::relatedNews);
        sessionEndpoints.put("api/news_detail", this::newsDetail);
        sessionEndpoints.put("api/like", this::like);
        sessionEndpoints.put("api/bookmark", this::bookmark);
        sessionEndpoints.put("api/report", this::report);
        sessionEndpoints.put("api/publish_blog", this::publish);
        // Users
        sessionEndpoints.put("api/follow", this::follow);
        sessionEndpoints.put("api/network_users", (f, me) -> userList(me, suggestions(me), a -> a.create_at, field(f, "create_at"), "No more suggestions"));
        sessionEndpoints.put("api/dismiss_suggestion", this::dismiss);
        sessionEndpoints.put("api/search_users", this::searchUsers);
        sessionEndpoints.put("api/my_followers", (f, me) -> followList(me, me.id, true, field(f, "create_at")));
        sessionEndpoints.put("api/my_followings", (f, me) -> followList(me, me.id, false, field(f, "create_at")));
        sessionEndpoints.put("api/user_followers", (f, me) -> followList(me, field(f, "other_user_id"), true, field(f, "create_at")));
        sessionEndpoints.put("api/user_followings", (f, me) -> followList(me, field(f, "other_user_id"), false, field(f, "create_at")));
        sessionEndpoints.put("api/profile_viewers", this::viewers);
        // Profiles
        sessionEndpoints.put("api/my_profile", (f, me) -> with(ok("Your profile"), "data", profile(me)));
        sessionEndpoints.put("api/user_profile", this::userProfile);
        sessionEndpoints.put("api/profile/about", this::about);
        sessionEndpoints.put("api/profile/image", this::photo);
        sessionEndpoints.put("api/profile/contact", (f, me) -> contact(f, me, false));
        sessionEndpoints.put("api/profile/email", (f, me) -> contact(f, me, true));
        sessionEndpoints.put("api/profile/experience", this::experience);
        sessionEndpoints.put("api/profile/education", this::education);
        sessionEndpoints.put("api/profile/delete", this::deleteEntry);
        sessionEndpoints.put("api/profile_completion", this::completion);
        // Jobs
        sessionEndpoints.put("api/jobs", this::jobList);
        sessionEndpoints.put("api/job_detail", this::jobDetail);
        sessionEndpoints.put("api/viewed_jobs", this::viewedJobs);
        sessionEndpoints.put("api/bookmark_job", this::bookmarkJob);
        sessionEndpoints.put("api/apply_job", this::applyJob);
        sessionEndpoints.put("api/bookmarked_jobs", (f, me) -> jobPage(me, sortedJobs(j -> j.bookmarks.contains(me.id)), field(f, "create_at"), false, "No bookmarked jobs"));
    }

    /****************************************************************
     * Accounts
     ****************************************************************/

    private JsonObject signUp(Map<String, String> f, Account none) {
        String name = field(f, "user_name"), email = field(f, "user_email"), mobile = field(f, "user_mobile");
        String password = field(f, "password");
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) return fail("Name, email and password are needed");
        if (findLogin(email) != null) return fail("An account with this email already exists");
        if (!mobile.isEmpty() && findLogin(mobile) != null) return fail("An account with this phone number already exists");
        Account a = new Account();
        a.id = newId();
        a.user_name = name;
        a.user_email = email;
        a.user_mobile = mobile;
        a.password = password;
        a.create_at = now();
        a.device_token = field(f, "device_token");
        users.put(a.id, a);
        sendCode(a, email);
        return with(ok("We have sent a 6-digit code to " + email + ", enter it to verify your account"), "data", userData(a, null));
    }

    private JsonObject signIn(Map<String, String> f, Account none) {
        String login = field(f, "email_phone");
        Account a = findLogin(login);
        // An account with an empty password, such as one made by social login, can never sign in
        // here.
        if (a == null || a.password.isEmpty() || !a.password.equals(field(f, "password"))) {
            return reply("402", "error", "The email, phone number or password is not correct");
        }
        if (!a.verified) {
            sendCode(a, login);
            return reply("405", "error", "Your account is not verified yet. We have sent a new code to " + login);
        }
        a.device_token = field(f, "device_token");
        return with(ok("Welcome back, " + a.user_name), "data", userData(a, openSession(a)));
    }

    /** Finds the account of this provider id, or makes one, and opens a session. */
    private JsonObject socialLogin(Map<String, String> f, Account none) {
        String provider = field(f, "provider"), socialId = field(f, "social_id");
        if (socialId.isEmpty()) return reply("402", "error", "Sign-in with " + provider + " failed");
        Account a = find(u -> provider.equals(u.provider) && socialId.equals(u.social_id));
        if (a == null) {
            a = new Account();
            a.id = newId();
            a.provider = provider;
            a.social_id = socialId;
            a.sourcemedia = field(f, "sourcemedia");
            a.user_name = field(f, "user_name");
            String email = field(f, "user_email");
            // An email that already belongs to another account is left empty rather than shared
            // between two accounts.
            a.user_email = email.isEmpty() || findLogin(email) != null ? "" : email;
            a.user_photo = field(f, "user_photo");
            a.verified = true;
            a.create_at = now();
            users.put(a.id, a);
        }
        a.device_token = field(f, "device_token");
        return with(ok("Welcome, " + a.user_name), "data", userData(a, openSession(a)));
    }

    /** The code of a new account, a sign-in of an unverified one, or a new email. */
    private JsonObject verifyCode(Map<String, String> f, Account none) {
        String login = field(f, "email_phone");
        // Pending new emails are checked first. Only when none matches is login taken as an
        // existing email or phone.
        Account a = find(u -> u.pendingEmail != null && u.pendingEmail.equalsIgnoreCase(login));
        boolean newEmail = a != null;
        if (a == null) a = findLogin(login);
        if (a == null) return fail("No account found for " + login);
        if (a.code == null || !a.code.equals(field(f, "otp"))) return fail("The code is not correct, please try again");
        a.code = null;
        if (newEmail) {
            a.user_email = a.pendingEmail;
            a.pendingEmail = null;
        }
        a.verified = true;
        return with(ok(newEmail ? "Your email has been verified" : "Your account has been verified"), "data", userData(a, openSession(a)));
    }

    private JsonObject forgotPassword(Map<String, String> f, Account none) {
        String login = field(f, "email_phone");
        Account a = findLogin(login);
        if (a == null) return fail("No account found with this email or phone number");
        sendCode(a, login);
        return ok("We have sent a code to " + login + " to reset your password");
    }

    private JsonObject resetPassword(Map<String, String> f, Account none) {
        Account a = findLogin(field(f, "email_phone"));
        if (a == null) return fail("No account found with this email or phone number");
        if (a.code == null || !a.code.equals(field(f, "otp"))) return fail("The code is not correct");
        if (field(f, "password").isEmpty()) return fail("Please enter a new password");
        a.password = field(f, "password");
        a.code = null;
        a.verified = true;
        return ok("Your password has been reset, please sign in");
    }

    private JsonObject changePassword(Map<String, String> f, Account me) {
        if (!me.password.equals(field(f, "old_password"))) return fail("Your current password is not correct");
        if (field(f, "new_password").isEmpty()) return fail("Please enter a new password");
        me.password = field(f, "new_password");
        return ok("Your password has been changed");
    }

    private JsonObject logout(Map<String, String> f, Account none) {
        sessions.remove(field(f, "token_security"));
        return ok("You have been logged out");
    }

    private Account findLogin(String login) {
        if (login.isEmpty()) return null;
        return find(u -> u.user_email.equalsIgnoreCase(login) || u.user_mobile.equals(login));
    }

    private Account find(Predicate<Account> test) {
        for (Account a : users.values()) if (test.test(a)) return a;
        return null;
    }

    private String openSession(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, a.id);
        return token;
    }

    /** A new random code for the account; printed in place of the mail or SMS that carries it. */
    private void sendCode(Account a, String to) {
        // The code has six digits with leading zeros, so 42 gives 000042. Each new code replaces
        // the last one, so an older code stops matching.
        a.code = String.format("%06d", random.nextInt(1000000));
        // The code is filed under every address of the account, so lastCode finds it by email,
        // phone or pending email.
        for (String key : new String[]{to, a.user_email, a.user_mobile, a.pendingEmail}) {
            if (key != null && !key.isEmpty()) sentCodes.put(key.toLowerCase(), a.code);
        }
        System.out.println("[BackendServer] one-time code for " + to + ": " + a.code);
    }

    /****************************************************************
     * Posts
     ****************************************************************/

    /** Posts that pass the test, without those the user reported, newest first. */
    private List<Post> visiblePosts(Account me, Predicate<Post> test) {
        return posts.values().stream()
                .filter(p -> !p.reports.contains(me.id) && test.test(p))
                .sorted(Comparator.comparingLong((Post p) -> p.create_at).reversed())
                .collect(Collectors.toList());
    }

    private JsonObject postList(Account me, Predicate<Post> test, String cursor, String empty) {
        List<Post> page = page(visiblePosts(me, test), p -> p.create_at, cursor);
        if (page.isEmpty()) return noMore(empty);
        JsonArray rows = new JsonArray();
        for (Post p : page) rows.add(datum(p, me));
        return with(ok("Posts"), "data", rows);
    }

    /** The feed: news and blog rows; the first page also holds users, jobs and the banner. */
    private JsonObject home(Map<String, String> f, Account me) {
        String cursor = field(f, "create_at");
        List<Post> page = page(visiblePosts(me, p -> true), p -> p.create_at, cursor);
        if (page.isEmpty()) return noMore("No more news");
        List<JsonObject> rows = new ArrayList<>();
        for (Post p : page) rows.add(datum(p, me));
        // Only a first-page request, whose cursor reads as Long.MAX_VALUE, gets the users, jobs
        // and banner rows.
        if (cursor(cursor) == Long.MAX_VALUE) {
            JsonArray people = new JsonArray();
            for (Account a : first(suggestions(me), 10)) {
                people.add(obj("id", a.id, "user_name", a.user_name, "user_photo", url(a.user_photo),
                        "userdesignation", designation(a), "usercompany", company(a), "userlocation", location(a)));
            }
            if (people.size() > 0) insertRow(rows, 2, obj("id", "users", "type", "user", "user", people));
            JsonArray recommended = new JsonArray();
            for (Job j : first(sortedJobs(j -> true), 3)) {
                recommended.add(obj("jobid", j.jobid, "jobtitle", j.jobtitle, "companyname", j.companyname,
                        "jobaddress", j.jobaddress, "image", url(j.image), "isBookmarked", j.bookmarks.contains(me.id) ? 1 : 0));
            }
            if (recommended.size() > 0) insertRow(rows, 4, obj("id", "jobs", "type", "job", "job", recommended));
            JsonArray ig = new JsonArray();
            for (String b : banners) ig.add(obj("igimage", url(b)));
            if (ig.size() > 0) insertRow(rows, 6, obj("id", "banner", "type", "igbanner", "ig", ig));
        }
        JsonArray data = new JsonArray();
        for (JsonObject r : rows) data.add(r);
        return with(ok("News feed"), "data", data);
    }

    /** Puts a row at index (or last), with the create_at of the post before it as its cursor. */
    private static void insertRow(List<JsonObject> rows, int index, JsonObject row) {
        // The page is never empty here and index is at least 2, so index - 1 is always a valid
        // row. With 3 posts, the banner asked for at 6 goes last and copies the create_at of the
        // row before it, which is the third post's time, so the next page resumes after that post.
        index = Math.min(index, rows.size());
        row.add("create_at", rows.get(index - 1).get("create_at"));
        rows.add(index, row);
    }

    private JsonObject searchNews(Map<String, String> f, Account me) {
        String keyword = field(f, "keyword").toLowerCase();
        // An empty keyword finds nothing rather than everything.
        List<Post> found = keyword.isEmpty() ? new ArrayList<>() : visiblePosts(me, p ->
                p.title.toLowerCase().contains(keyword) || shortText(p.description).toLowerCase().contains(keyword));
        if (found.isEmpty()) return noMore("No news found for \"" + field(f, "keyword") + "\"");
        JsonArray rows = new JsonArray();
        for (Post p : found) rows.add(datum(p, me));
        return with(ok("Search results"), "data", rows);
    }

    /** Other posts of the same kind, newest first. */
    private JsonObject relatedNews(Map<String, String> f, Account me) {
        Post post = posts.get(field(f, "news_id"));
        if (post == null) return noMore("No related news");
        // The post itself is left out by identity. There is no cursor here, only the first PAGE
        // matches.
        List<Post> related = first(visiblePosts(me, p -> p != post && p.type.equals(post.type)), PAGE);
        if (related.isEmpty()) return noMore("No related news");
        JsonArray rows = new JsonArray();
        for (Post p : related) rows.add(datum(p, me));
        return with(ok("Related news"), "data", rows);
    }

    private JsonObject newsDetail(Map<String, String> f, Account me) {
        Post p = posts.get(field(f, "news_id"));
        if (p == null) return reply("402", "error", "This post is no longer available");
        JsonObject data = datum(p, me);
        data.addProperty("description", p.description);
        return with(ok(p.title), "data", data);
    }

    private JsonObject like(Map<String, String> f, Account me) {
        Post p = posts.get(field(f, "news_id"));
        if (p == null) return with(reply("402", "error", "This post is no longer available"), "flag", 0);
        // Liking again undoes the like: flag 1 means the post is now liked, 0 that it is not.
        boolean on = toggle(p.likes, me.id);
        return with(ok(on ? "You liked this post" : "You unliked this post"), "flag", on ? 1 : 0);
    }

    private JsonObject bookmark(Map<String, String> f, Account me) {
        Post p = posts.get(field(f, "news_id"));
        if (p == null) return with(reply("402", "error", "This post is no longer available"), "flag", "0");
        boolean on = toggle(p.bookmarks, me.id);
        return with(ok(on ? "Added to your bookmarks" : "Removed from your bookmarks"), "flag", on ? "1" : "0");
    }

    /** The post leaves the reporter's lists. */
    private JsonObject report(Map<String, String> f, Account me) {
        Post p = posts.get(field(f, "news_id"));
        if (p == null) return reply("402", "error", "This post is no longer available");
        p.reports.add(me.id);
        return ok("Thank you, the post has been reported and hidden from you");
    }

    private JsonObject publish(Map<String, String> f, Account me) {
        String title = field(f, "title"), html = field(f, "description");
        if (title.isEmpty()) return reply("402", "error", "Please enter a title");
        if (shortText(html).isEmpty()) return reply("402", "error", "Please write your post");
        String cover = saveImage(field(f, "images"), "images/news/");
        if (cover == null) return reply("402", "error", "The cover image could not be read");
        Post p = new Post();
        p.id = newId();
        p.type = "news".equals(field(f, "type")) ? "news" : "blog";
        p.title = title;
        p.description = html;
        p.shortdescription = field(f, "shortdescription").isEmpty() ? shortText(html) : shortText(field(f, "shortdescription"));
        p.images = cover;
        p.userid = me.id;
        p.create_at = now();
        posts.put(p.id, p);
        return with(ok("Your post has been published"), "flag", 1);
    }

    /** A post as a feed row (model.home.Datum). */
    private JsonObject datum(Post p, Account me) {
        Account author = users.get(p.userid);
        return obj("id", p.id, "type", p.type, "title", p.title, "shortdescription", p.shortdescription,
                "images", url(p.images), "userimage", url(author.user_photo), "authorname", author.user_name,
                "userid", author.id, "userdesignation", designation(author), "usercompany", company(author),
                "userlocation", location(author), "totallikes", String.valueOf(p.likes.size()),
                "likestatus", p.likes.contains(me.id) ? 1 : 0, "bookmarkstatus", p.bookmarks.contains(me.id) ? 1 : 0,
                "followstatus", isFollowing(me.id, author.id) ? 1 : 0, "shareurl", baseUrl() + "posts/" + p.id,
                "create_at", String.valueOf(p.create_at));
    }

    /** The text of an HTML body, at most 160 characters. */
    private static String shortText(String html) {
        // Block tags become spaces first so their words don't run together; then every other tag
        // is removed and runs of whitespace collapse to one space.
        String text = html.replaceAll("(?i)</?(p|br|div|li|tr|td|h[1-6])\\b[^>]*>", " ").replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replaceAll("\\s+", " ").trim();
        // Longer text is cut to 157 characters plus "...", 160 in all.
        return text.length() <= 160 ? text : text.substring(0, 157) + "...";
    }

    /****************************************************************
     * Users
     ****************************************************************/

    private JsonObject follow(Map<String, String> f, Account me) {
        Account other = users.get(field(f, "other_user_id"));
        if (other == null || other == me) return with(reply("402", "error", "You can't follow this user"), "flag", 0);
        Relation r = relation(follows, me.id, other.id);
        if (r != null) {
            follows.remove(r);
            return with(ok("You unfollowed " + other.user_name), "flag", 0);
        }
        follows.add(new Relation(me.id, other.id, now()));
        return with(ok("You are now following " + other.user_name), "flag", 1);
    }

    /** Verified users the user doesn't follow and didn't dismiss, newest first. */
    private List<Account> suggestions(Account me) {
        return users.values().stream()
                .filter(a -> a.verified && a != me && !isFollowing(me.id, a.id) && !me.dismissed.contains(a.id))
                .sorted(Comparator.comparingLong((Account a) -> a.create_at).reversed())
                .collect(Collectors.toList());
    }

    private JsonObject dismiss(Map<String, String> f, Account me) {
        Account other = users.get(field(f, "other_user_id"));
        if (other == null) return reply("402", "error", "This user is no longer available");
        me.dismissed.add(other.id);
        return with(ok(other.user_name + " won't be suggested again"), "flag", 0);
    }

    /** Users whose name holds every word of the keyword. */
    private JsonObject searchUsers(Map<String, String> f, Account me) {
        // An empty keyword splits to a single empty word, which the words[0] check turns into no
        // results.
        String[] words = field(f, "keyword").toLowerCase().split("\\s+");
        List<Account> found = users.values().stream()
                .filter(a -> a.verified && a != me && !words[0].isEmpty()
                        && Arrays.stream(words).allMatch(w -> a.user_name.toLowerCase().contains(w)))
                .sorted(Comparator.comparingLong((Account a) -> a.create_at).reversed())
                .collect(Collectors.toList());
        return userList(me, found, a -> a.create_at, field(f, "create_at"), "No users found");
    }

    private <T> JsonObject userList(Account me, List<T> sorted, ToLongFunction<T> key, String cursor, String empty) {
        return userRows(me, page(sorted, key, cursor), key, empty);
    }

    /** Rows of model.network.Data; T is an Account or a Relation whose other side is shown. */
    private <T> JsonObject userRows(Account me, List<T> page, ToLongFunction<T> key, String empty) {
        JsonObject reply = page.isEmpty() ? noMore(empty) : ok("Users");
        reply.addProperty("following", String.valueOf(follows.stream().filter(r -> r.from.equals(me.id)).count()));
        JsonArray rows = new JsonArray();
        // For a Relation, from is the user to show. followList swaps following relations so that
        // this holds, and in views from is the viewer.
        for (T item : page) rows.add(networkUser((Account) (item instanceof Account ? item : users.get(((Relation) item).from)), me, key.applyAsLong(item)));
        reply.add("data", rows);
        return reply;
    }

    private JsonObject followList(Account me, String userId, boolean followers, String cursor) {
        List<Relation> rel = follows.stream()
                .filter(r -> (followers ? r.to : r.from).equals(userId))
                .map(r -> followers ? r : new Relation(r.to, r.from, r.at))
                .sorted(Comparator.comparingLong((Relation r) -> r.at).reversed())
                .collect(Collectors.toList());
        String empty = followers ? "No followers yet" : "Not following anyone yet";
        return userRows(me, page(rel, r -> r.at, cursor), r -> r.at, empty);
    }

    /** Who viewed the user's profile, last view first. */
    private JsonObject viewers(Map<String, String> f, Account me) {
        List<Relation> rel = views.stream().filter(r -> r.to.equals(me.id))
                .sorted(Comparator.comparingLong((Relation r) -> r.at).reversed())
                .collect(Collectors.toList());
        return userRows(me, page(rel, r -> r.at, field(f, "create_at")), r -> r.at, "Nobody viewed your profile yet");
    }

    /** A user row (model.network.Data): status is 1 when the viewer follows them. */
    private JsonObject networkUser(Account a, Account me, long cursor) {
        return obj("id", a.id, "user_name", a.user_name, "user_photo", url(a.user_photo), "user_bio", a.user_bio,
                "userdesignation", designation(a), "usercompany", company(a), "userlocation", location(a),
                "user_followers", String.valueOf(followers(a.id)), "user_following", String.valueOf(following(a.id)),
                "create_at", String.valueOf(cursor), "status", isFollowing(me.id, a.id) ? 1 : 0);
    }

    private boolean isFollowing(String from, String to) {
        return relation(follows, from, to) != null;
    }

    private long followers(String id) {
        return follows.stream().filter(r -> r.to.equals(id)).count();
    }

    private long following(String id) {
        return follows.stream().filter(r -> r.from.equals(id)).count();
    }

    private static Relation relation(List<Relation> list, String from, String to) {
        for (Relation r : list) if (r.from.equals(from) && r.to.equals(to)) return r;
        return null;
    }

    /****************************************************************
     * Profiles
     ****************************************************************/

    /** Another user's profile; the view is recorded for their "who viewed me". */
    private JsonObject userProfile(Map<String, String> f, Account me) {
        Account other = users.get(field(f, "other_user_id"));
        if (other == null) return reply("402", "error", "This user is no longer available");
        if (other != me) {
            // Only the latest view per viewer is kept: the old relation, if any, is removed and a
            // new one is added at now().
            views.remove(relation(views, me.id, other.id));
            views.add(new Relation(me.id, other.id, now()));
        }
        return with(ok(other.user_name), "data", profile(other));
    }

    private JsonObject about(Map<String, String> f, Account me) {
        me.user_bio = field(f, "user_bio");
        return with(ok("Your profile has been updated"), "data", profile(me));
    }

    private JsonObject photo(Map<String, String> f, Account me) {
        String path = saveImage(field(f, "user_photo"), "images/users/");
        if (path == null || path.isEmpty()) return reply("402", "error", "The image could not be read");
        me.user_photo = path;
        return with(ok("Your photo has been updated"), "data", profile(me));
    }

    /** Name and phone; with email, a new email waits for its code ("405"). */
    private JsonObject contact(Map<String, String> f, Account me, boolean withEmail) {
        String name = field(f, "user_name"), mobile = field(f, "user_mobile"), email = field(f, "user_email");
        Account owner = mobile.isEmpty() ? null : findLogin(mobile);
        if (owner != null && owner != me) return with(reply("402", "error", "This phone number belongs to another account"), "data", profile(me));
        if (withEmail && !email.isEmpty() && !email.equalsIgnoreCase(me.user_email)) {
            owner = findLogin(email);
            if (owner != null && owner != me) return with(reply("402", "error", "This email belongs to another account"), "data", profile(me));
        }
        if (!name.isEmpty()) me.user_name = name;
        // An empty user_mobile clears the phone number.
        me.user_mobile = mobile;
        if (withEmail && !email.isEmpty() && !email.equalsIgnoreCase(me.user_email)) {
            me.pendingEmail = email;
            sendCode(me, email);
            // The name and phone are already saved when the new email waits for its code.
            return with(reply("405", "error", "We have sent a code to " + email + ", enter it to verify your email"), "data", profile(me));
        }
        return with(ok("Your profile has been updated"), "data", profile(me));
    }

    /** Adds an entry, or edits the one record_id names; answers with the entry saved. */
    private JsonObject experience(Map<String, String> f, Account me) {
        if (field(f, "designation").isEmpty() || field(f, "companyname").isEmpty()) {
            return with(reply("402", "error", "Designation and company are needed"), "data", profile(me));
        }
        Experience e = null;
        // An unknown or empty record_id adds a new entry at index 0, which makes it the source of
        // designation, company and location.
        for (Experience x : me.experience) if (x.expid.equals(field(f, "record_id"))) e = x;
        boolean added = e == null;
        if (added) {
            e = new Experience();
            e.expid = newId();
            me.experience.add(0, e);
        }
        e.designation = field(f, "designation");
        e.companyname = field(f, "companyname");
        e.description = field(f, "description");
        e.location = field(f, "location");
        e.fromyear = field(f, "fromyear");
        e.toyear = field(f, "toyear");
        JsonObject data = profile(me);
        with(data, "exp_companyname", e.companyname, "exp_designation", e.designation, "description", e.description,
                "location", e.location, "fromyear", e.fromyear, "toyear", e.toyear);
        return with(ok(added ? "Experience added" : "Experience updated"), "data", data);
    }

    private JsonObject education(Map<String, String> f, Account me) {
        if (field(f, "qualification").isEmpty() || field(f, "collegename").isEmpty()) {
            return with(reply("402", "error", "Title and institute are needed"), "data", profile(me));
        }
        Education e = null;
        for (Education x : me.education) if (x.eduid.equals(field(f, "record_id"))) e = x;
        boolean added = e == null;
        if (added) {
            e = new Education();
            e.eduid = newId();
            me.education.add(0, e);
        }
        e.qualification = field(f, "qualification");
        e.collegename = field(f, "collegename");
        e.description = field(f, "description");
        e.location = field(f, "location");
        e.fromyear = field(f, "fromyear");
        e.toyear = field(f, "toyear");
        JsonObject data = profile(me);
        with(data, "edu_collegename", e.collegename, "edu_qualification", e.qualification, "description", e.description,
                "location", e.location, "fromyear", e.fromyear, "toyear", e.toyear);
        return with(ok(added ? "Education added" : "Education updated"), "data", data);
    }

    private JsonObject deleteEntry(Map<String, String> f, Account me) {
        String id = field(f, "record_id");
        boolean removed = "education".equals(field(f, "type"))
                ? me.education.removeIf(e -> e.eduid.equals(id))
                : me.experience.removeIf(e -> e.expid.equals(id));
        return removed ? ok("Deleted") : reply("402", "error", "This entry no longer exists");
    }

    /** The profile-completion flags: 0 where that part is missing. */
    private JsonObject completion(Map<String, String> f, Account me) {
        return with(ok("Profile"), "data", obj("about", me.user_bio.isEmpty() ? 0 : 1,
                "experience", me.experience.size(), "education", me.education.size(),
                "image", me.user_photo.isEmpty() ? 0 : 1));
    }

    /** A profile (model.profile.Data). */
    private JsonObject profile(Account a) {
        JsonObject p = obj("userName", a.user_name, "userEmail", a.user_email, "userMobile", a.user_mobile,
                "userBio", a.user_bio, "userPhoto", url(a.user_photo), "userCountry", a.user_country,
                "userNews", String.valueOf(posts.values().stream().filter(x -> x.userid.equals(a.id)).count()),
                "userFollowers", String.valueOf(followers(a.id)), "userFollowing", String.valueOf(following(a.id)),
                "usercompany", company(a), "userdesignation", designation(a), "userlocation", location(a));
        p.add("experience", GSON.toJsonTree(a.experience));
        p.add("education", GSON.toJsonTree(a.education));
        return p;
    }

    /** The signed-in user (model.authentication.UserData), with the session token when given. */
    private JsonObject userData(Account a, String token) {
        JsonObject u = obj("id", a.id, "user_name", a.user_name, "user_email", a.user_email, "user_mobile", a.user_mobile,
                "user_photo", url(a.user_photo), "user_bio", a.user_bio, "user_country", a.user_country,
                "userdesignation", designation(a), "usercompany", company(a), "userlocation", location(a),
                "user_followers", String.valueOf(followers(a.id)), "user_following", String.valueOf(following(a.id)),
                "sourcemedia", a.sourcemedia, "user_create_at", String.valueOf(a.create_at));
        if (token != null) u.addProperty("token_security", token);
        return u;
    }

    /** The current (first) experience gives the designation, company and location. */
    private static String designation(Account a) {
        return a.experience.isEmpty() ? "" : a.experience.get(0).designation;
    }

    private static String company(Account a) {
        return a.experience.isEmpty() ? "" : a.experience.get(0).companyname;
    }

    private static String location(Account a) {
        return a.experience.isEmpty() ? "" : a.experience.get(0).location;
    }

    /****************************************************************
     * Jobs
     ****************************************************************/

    private List<Job> sortedJobs(Predicate<Job> test) {
        return jobs.values().stream().filter(test)
                .sorted(Comparator.comparingLong((Job j) -> j.createAt).reversed())
                .collect(Collectors.toList());
    }

    /** The jobs list; its first page holds a row of suggested users after the second job. */
    private JsonObject jobList(Map<String, String> f, Account me) {
        return jobPage(me, sortedJobs(j -> true), field(f, "create_at"), true, "No more jobs");
    }

    private JsonObject jobPage(Account me, List<Job> sorted, String cursor, boolean withUsers, String empty) {
        List<Job> page = page(sorted, j -> j.createAt, cursor);
        if (page.isEmpty()) return noMore(empty);
        List<JsonObject> rows = new ArrayList<>();
        for (Job j : page) {
            rows.add(obj("type", "job", "jobid", j.jobid, "jobtitle", j.jobtitle, "companyname", j.companyname,
                    "jobaddress", j.jobaddress, "image", url(j.image), "createAt", String.valueOf(j.createAt),
                    "isBookmarked", j.bookmarks.contains(me.id) ? 1 : 0));
        }
        if (withUsers && cursor(cursor) == Long.MAX_VALUE) {
            JsonArray people = new JsonArray();
            for (Account a : first(suggestions(me), 10)) {
                people.add(obj("id", a.id, "userName", a.user_name, "userPhoto", url(a.user_photo),
                        "userdesignation", designation(a), "usercompany", company(a), "userlocation", location(a)));
            }
            if (people.size() > 0) {
                int at = Math.min(2, rows.size());
                // This works like insertRow: the users row goes after the second job, or last on a
                // one-job page, and copies that job's createAt as its cursor.
                rows.add(at, obj("type", "user", "createAt", rows.get(at - 1).get("createAt").getAsString(), "user", people));
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject r : rows) data.add(r);
        return with(ok("Jobs"), "data", data);
    }

    /** A job with the viewer's states; the view is recorded. */
    private JsonObject jobDetail(Map<String, String> f, Account me) {
        Job j = jobs.get(field(f, "job_id"));
        if (j == null) return reply("402", "error", "This job is no longer available");
        j.views.put(me.id, now());
        return with(ok(j.jobtitle), "data", obj("jobid", j.jobid, "jobtitle", j.jobtitle, "companyname", j.companyname,
                "jobaddress", j.jobaddress, "description", j.description, "email", j.email, "image", url(j.image),
                "createAt", String.valueOf(j.createAt), "isBookmarked", j.bookmarks.contains(me.id) ? 1 : 0,
                "isJobApplied", j.applied.contains(me.id) ? 1 : 0));
    }

    /** Other jobs that have been viewed, for the detail screen. */
    private JsonObject viewedJobs(Map<String, String> f, Account me) {
        String current = field(f, "job_id");
        return jobPage(me, sortedJobs(j -> !j.views.isEmpty() && !j.jobid.equals(current)), field(f, "create_at"), false, "No more viewed jobs");
    }

    private JsonObject bookmarkJob(Map<String, String> f, Account me) {
        Job j = jobs.get(field(f, "job_id"));
        if (j == null) return with(reply("402", "error", "This job is no longer available"), "flag", 0);
        boolean on = toggle(j.bookmarks, me.id);
        return with(ok(on ? "Job bookmarked" : "Bookmark removed"), "flag", on ? 1 : 0);
    }

    private JsonObject applyJob(Map<String, String> f, Account me) {
        Job j = jobs.get(field(f, "job_id"));
        if (j == null) return with(reply("402", "error", "This job is no longer available"), "flag", 0);
        // flag is 1 both on a first application and on a repeat; only the message differs.
        boolean first = j.applied.add(me.id);
        return with(ok(first ? "Your application has been recorded" : "You have already applied"), "flag", 1);
    }

    /****************************************************************
     * Helpers
     ****************************************************************/

    /** Cursor value: items older than it are listed; empty, "0" or unreadable asks for the first page. */
    private static long cursor(String createAt) {
        try {
            long c = Long.parseLong(createAt);
            // Zero and negative cursors also ask for the first page.
            return c <= 0 ? Long.MAX_VALUE : c;
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    /** One page of a newest-first list: up to PAGE items older than the cursor. */
    private static <T> List<T> page(List<T> sorted, ToLongFunction<T> key, String createAt) {
        long c = cursor(createAt);
        List<T> out = new ArrayList<>();
        for (T item : sorted) {
            // With cursor T, the result is the first five items, in list order, whose key is below
            // T.
            if (out.size() == PAGE) break;
            if (key.applyAsLong(item) < c) out.add(item);
        }
        return out;
    }

    private static <T> List<T> first(List<T> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    /** Adds or removes the id; true when it is in the set afterwards. */
    private static boolean toggle(Set<String> set, String id) {
        if (set.remove(id)) return false;
        set.add(id);
        return true;
    }

    /**
     * Keeps an uploaded image (base64) and returns its path under prefix; "" for none, an address
     * as it is, null when the image can't be read.
     */
    private String saveImage(String value, String prefix) {
        if (value.isEmpty()) return "";
        if (value.startsWith("http://") || value.startsWith("https://")) return value;
        try {
            // The MIME decoder skips line breaks and other characters outside the base64 alphabet.
            // Bad padding throws into the catch, which gives null.
            byte[] bytes = Base64.getMimeDecoder().decode(value);
            if (bytes.length == 0) return null;
            // Only the first byte decides the file extension.
            boolean jpeg = (bytes[0] & 0xff) == 0xff;
            String path = prefix + "upload-" + newId() + (jpeg ? ".jpg" : ".png");
            uploads.put(path, bytes);
            return path;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Full address of an image path of the data; addresses and "" stay as they are. */
    private String url(String path) {
        // Anything starting with "http", "https" included, is left as it is, and null becomes "".
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return baseUrl() + path;
    }

    private String newId() {
        return String.valueOf(++lastId);
    }

    /** The time in milliseconds, strictly rising, so cursors never tie. */
    private long now() {
        // Two calls in the same millisecond get t and t+1, so no two items share a create_at and
        // the strict < in page never skips or repeats an item.
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static JsonObject reply(String code, String status, String message) {
        return obj("responseCode", code, "status", status, "message", message);
    }

    private static JsonObject ok(String message) {
        return reply("200", "success", message);
    }

    /** Refused, for the screens that show an error on "200" with status "error". */
    private static JsonObject fail(String message) {
        return reply("200", "error", message);
    }

    /** The page after the last, with an empty list. */
    private static JsonObject noMore(String message) {
        return with(reply("402", "error", message), "data", new JsonArray());
    }

    /** A JSON object from key, value pairs: strings, numbers and JSON elements. */
    private static JsonObject obj(Object... kv) {
        return with(new JsonObject(), kv);
    }

    private static JsonObject with(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            String key = (String) kv[i];
            // kv must alternate String keys and values. Values that are not JSON elements or
            // numbers, Booleans included, go in as their toString, and null goes in as "".
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else o.addProperty(key, v == null ? "" : v.toString());
        }
        return o;
    }
}
