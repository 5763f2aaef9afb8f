/*
 * Robolectric tests of registering by phone code or call, logging in with a password, resetting
 * and changing a password, and the gate in front of member-only pages. The server's LoginRoutes
 * keeps the codes it sends. Each flow starts from the home drawer's login row, which queues
 * MainActivity. The test builds that activity from the intent and drives the fragment in
 * R.id.container step by step. Waits advance the main looper in 100 ms steps for up to 150 rounds.
 * After each test the session is logged out. Tests that change the shared member's password set it
 * back on the server.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.inputmethod.EditorInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import shopserver.LoginRoutes;
import shopserver.ShopServer;

import static app.ui.StartTest.idle;
import static app.ui.StartTest.last;
import static app.ui.StartTest.shown;
import static app.ui.StartTest.shownOnce;
import static app.ui.StartTest.start;
import static app.ui.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 13, 14: register, log in and passwords, from the side bar's login header. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** A member of shop.json. */
    private static final String PHONE = "0911111111";
    /**
     * The member's password on the server. Tests that change it restore this value.
     */
    private static final String PASSWORD = "abc123";

    private static ShopServer server;

    @BeforeClass
    public static void startShopServer() {
        server = ShopServer.start();
    }

    @After
    public void logOut() {
        // Logging out after each test means the next test starts without a session held by the
        // app-wide session manager.
        LoginSessionManager.getInstance(RuntimeEnvironment.getApplication()).logout();
    }

    /** Home, with its side bar open. */
    private static FragmentActivity homeWithSideBar() throws Exception {
        // Starts home with no link and opens the drawer without animation. The idle lets its rows
        // lay out before any tap.
        FragmentActivity home = (FragmentActivity) last(start(null));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle();
        return home;
    }

    /** Taps the side bar's login header; returns the login host it starts. */
    private static FragmentActivity openLogin() throws Exception {
        FragmentActivity home = homeWithSideBar();
        tap(home.findViewById(R.id.side_bar_recyclerview), "Login");
        idle();
        // Robolectric does not launch the intent the tap queued. getNextStartedActivity takes it,
        // and the test builds and sets up the activity itself.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity login = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return login;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T step(FragmentActivity login) {
        // The unchecked cast lets callers assign the step to the type they expect. A wrong
        // expectation fails with a ClassCastException at the assignment.
        return (T) login.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Waits until a shown dialog has the text (or 15 seconds). */
    private static Dialog dialogOnce(String text) throws InterruptedException {
        // 150 rounds of about 100 ms each give the 15-second limit.
        for (int i = 0; i < 150; i++) {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Only dialogs still showing count, and the text must equal one of the dialog's
                // visible texts.
                if (dialog.isShowing() && AppStart.visibleTexts(dialog.getWindow().getDecorView()).contains(text)) {
                    return dialog;
                }
            }
            idleBriefly();
        }
        throw new AssertionError("no dialog shows " + text);
    }

    private static void idleBriefly() throws InterruptedException {
        // Advances the main looper's clock so posted tasks run, then sleeps so work on other
        // threads, such as network calls, can progress.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Thread.sleep(100);
    }

    /** Waits until the login host shows a step of the class (or 15 seconds). */
    private static <T extends Fragment> T stepOnce(FragmentActivity login, Class<T> type) throws InterruptedException {
        // Stops as soon as the current step is of the wanted class, or after 150 rounds.
        for (int i = 0; i < 150 && !type.isInstance(step(login)); i++) {
            idleBriefly();
        }
        // On timeout this fails and names the class actually shown.
        assertEquals(type, step(login).getClass());
        return step(login);
    }

    private static void submitPhone(FragmentActivity login, String phone) {
        LoginFragment2 first = step(login);
        first.inputView.editText.setText(phone);
        // The first step submits on the keyboard's done action, not on a button.
        first.inputView.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** Enters the code the stand-in sent for the phone (or the given one) on the verify step. */
    private static void enterCode(FragmentActivity login, String phone, String code) throws InterruptedException {
        PhoneVerifyFragment verify = stepOnce(login, PhoneVerifyFragment.class);
        // With no code given, it uses the code LoginRoutes recorded for that phone, which is the
        // one the app was sent.
        verify.numberInput.editText.setText(code != null ? code : LoginRoutes.codes.get(phone));
        // The idle lets the input's listeners run before the click, so the button acts on the
        // entered code.
        idle();
        verify.thirdButton.performClick();
    }

    private static void waitForFinish(Activity login) throws InterruptedException {
        // The login host finishes itself after a successful login, so isFinishing marks success.
        for (int i = 0; i < 150 && !login.isFinishing(); i++) {
            idleBriefly();
        }
    }

    private static boolean loggedIn() {
        return LoginSessionManager.getInstance(RuntimeEnvironment.getApplication()).isLogin();
    }

    private static void logInWithPassword(FragmentActivity login, String phone, String password) throws InterruptedException {
        submitPhone(login, phone);
        LoginFragment3 passwordStep = stepOnce(login, LoginFragment3.class);
        passwordStep.passwordInput.editText.setText(password);
        idle();
        passwordStep.nextButton.performClick();
    }

    /** Logs the stand-in's member in from the side bar's login header (for the other areas' tests). */
    static void logIn() throws Exception {
        // The log-in keeps its cookie through FeatureFlags and LoginSessionManager, whose one
        // instance each would still hold an earlier test's preferences (one Application per
        // process in the app, one per test here).
        for (Class<?> holder : new Class<?>[] {FeatureFlags.class, LoginSessionManager.class}) {
            // Clears each class's private static field "instance". The next getInstance then
            // builds a new object on this test's Application instead of an earlier test's.
            java.lang.reflect.Field instance = holder.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        FragmentActivity login = openLogin();
        logInWithPassword(login, PHONE, PASSWORD);
        waitForFinish(login);
        // Callers rely on a live session, so a failed login stops the calling test here.
        assertTrue(loggedIn());
    }

    @Test
    public void registerNewPhoneThenLogOutAndLogInWithThePassword() throws Exception {
        FragmentActivity login = openLogin();
        // A phone with no member on the server, so the flow registers it.
        submitPhone(login, "0922333444");
        // Not yet a member: the app asks before the code is sent.
        tap(dialogOnce("我們將發送簡訊驗證碼到 0922333444").getWindow().getDecorView(), login.getString(R.string.ok_dialog));
        enterCode(login, "0922333444", null);
        LoginCodeFragment passwordStep = stepOnce(login, LoginCodeFragment.class);
        passwordStep.maskedInput.editText.setText("secret1");
        idle();
        passwordStep.confirmButton.performClick();
        waitForFinish(login);
        assertTrue(login.isFinishing());
        assertTrue(loggedIn());

        // The same logout as after each test, here used between registering and logging in again.
        logOut();
        assertFalse(loggedIn());

        login = openLogin();
        logInWithPassword(login, "0922333444", "secret1");
        waitForFinish(login);
        assertTrue(login.isFinishing());
        assertTrue(loggedIn());
        // The side bar greets the member instead of offering the login.
        String texts = shown(homeWithSideBar());
        assertTrue(texts, texts.contains("你好 歡迎光臨"));
        assertFalse(texts, texts.contains("Login"));
    }

    @Test
    public void newPhoneVerifiedByACallRegistersAndLogsIn() throws Exception {
        FragmentActivity login = openLogin();
        submitPhone(login, "0944555666");
        tap(dialogOnce("我們將發送簡訊驗證碼到 0944555666").getWindow().getDecorView(), login.getString(R.string.ok_dialog));
        PhoneVerifyFragment verify = stepOnce(login, PhoneVerifyFragment.class);
        // The dial button is ready once the server's number to call has come.
        for (int i = 0; i < 150 && !(verify.phoneNumberTag != null && login.findViewById(R.id.phone_verify_dial).isEnabled()); i++) idleBriefly();
        tap(login.findViewById(R.id.phone_verify_dial).getRootView(), "撥號驗證");
        // This device has no SIM: the app shows the shop's number to call, then the call is confirmed.
        String callPrompt = login.getString(R.string.security_double_check_validation_mobile_error_message, "02-7700-0630");
        tap(dialogOnce(callPrompt).getWindow().getDecorView(), "驗證完成");
        LoginCodeFragment passwordStep = stepOnce(login, LoginCodeFragment.class);
        passwordStep.maskedInput.editText.setText("secret2");
        idle();
        passwordStep.confirmButton.performClick();
        waitForFinish(login);
        assertTrue(login.isFinishing());
        assertTrue(loggedIn());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        FragmentActivity login = openLogin();
        logInWithPassword(login, PHONE, "wrong99");
        dialogOnce("密碼錯誤，請重新輸入");
        assertFalse(login.isFinishing());
        assertFalse(loggedIn());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        FragmentActivity login = openLogin();
        submitPhone(login, "0933444555");
        tap(dialogOnce("我們將發送簡訊驗證碼到 0933444555").getWindow().getDecorView(), login.getString(R.string.ok_dialog));
        String sent = null;
        // Polls until LoginRoutes has recorded the code sent to this phone.
        for (int i = 0; i < 150 && (sent = LoginRoutes.codes.get("0933444555")) == null; i++) idleBriefly();
        // Chooses a code that cannot match: "1111" if the sent code is "0000", otherwise "0000".
        enterCode(login, "0933444555", sent.equals("0000") ? "1111" : "0000");
        idle();
        dialogOnce("驗證碼錯誤");
        // The refused code leaves the flow on the verify step.
        assertEquals(PhoneVerifyFragment.class, step(login).getClass());
    }

    @Test
    public void emptyPhoneAsksForATaiwanMobileNumber() throws Exception {
        FragmentActivity login = openLogin();
        // An empty number must show the hint dialog and keep the first step on screen.
        submitPhone(login, "");
        dialogOnce("請使用台灣地區手機號碼\n例如\ufe550912345678");
        assertEquals(LoginFragment2.class, step(login).getClass());
    }

    @Test
    public void resetPasswordByCodeThenLogInWithTheNewOne() throws Exception {
        FragmentActivity login = openLogin();
        submitPhone(login, PHONE);
        LoginFragment3 passwordStep = stepOnce(login, LoginFragment3.class);
        // "Forgot password": the app offers to send a code.
        tap(login.findViewById(R.id.login_forget_password).getRootView(), ((android.widget.TextView) login.findViewById(R.id.login_forget_password)).getText().toString());
        // Confirms the offer dialog with the button that sends a code.
        tap(dialogOnce(login.getString(R.string.error_api)).getWindow().getDecorView(), login.getString(R.string.login_call));
        enterCode(login, PHONE, null);
        LoginCodeFragment newPassword = stepOnce(login, LoginCodeFragment.class);
        newPassword.maskedInput.editText.setText("newpass1");
        idle();
        newPassword.confirmButton.performClick();
        waitForFinish(login);
        assertTrue(login.isFinishing());
        logOut();

        login = openLogin();
        logInWithPassword(login, PHONE, "newpass1");
        waitForFinish(login);
        assertTrue(loggedIn());
        // Puts the member's original password back so later tests can log in with PASSWORD.
        server.find("members", "CellPhone", PHONE).addProperty("Password", PASSWORD);
    }

    @Test
    public void loggedInMemberChangesThePasswordAndAWrongOldOneIsRefused() throws Exception {
        FragmentActivity login = openLogin();
        logInWithPassword(login, PHONE, PASSWORD);
        waitForFinish(login);
        // Opens the change-password page for the logged-in member, which ContentHolderActivity
        // hosts.
        TargetActivityNavigator.create(LoginFragment.class).launch(login);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity screen = (FragmentActivity) Robolectric.buildActivity(ContentHolderActivity.class, next).setup().get();
        idle();
        LoginFragment change = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginFragment) change = (LoginFragment) f;
        }

        // accountField holds the old password and passwordField the new one, as the refused try
        // here and the accepted try below show.
        change.accountField.editText.setText("wrong99");
        change.passwordField.editText.setText("changed1");
        screen.findViewById(R.id.torlanix_verify_btn).performClick();
        dialogOnce("舊密碼錯誤");

        change.accountField.editText.setText(PASSWORD);
        screen.findViewById(R.id.torlanix_verify_btn).performClick();
        dialogOnce("密碼已變更");
        // The server's stored password must now be the new one.
        assertEquals("changed1", server.find("members", "CellPhone", PHONE).get("Password").getAsString());
        server.find("members", "CellPhone", PHONE).addProperty("Password", PASSWORD);
    }

    @Test
    public void loginGateOpensTheMemberOnlyPageAfterLogin() throws Exception {
        FragmentActivity home = homeWithSideBar();
        // The orders page is for members: the gate opens the login host with it as the target.
        tap(home.findViewById(R.id.side_bar_recyclerview), "Orders");
        idle();
        Intent gate = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), gate.getComponent().getClassName());
        FragmentActivity login = Robolectric.buildActivity(MainActivity.class, gate).setup().get();
        idle();

        logInWithPassword(login, PHONE, PASSWORD);
        waitForFinish(login);
        // After a successful login, the host starts the target it was given. The intent's URI
        // names the orders fragment class.
        Intent target = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContentHolderActivity.class.getName(), target.getComponent().getClassName());
        assertTrue(target.toUri(0), target.toUri(0).contains(TradesOrderListFragment.class.getName()));
    }
}
