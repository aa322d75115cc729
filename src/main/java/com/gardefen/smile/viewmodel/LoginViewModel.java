/*
 * Runs the login page: the layout binds to the observable fields here, and the click and focus
 * handlers read and write them. A password login or a Facebook token goes to ApiManager, and every
 * successful reply ends in onLogged. onLogged syncs the account, stores the credentials and
 * replaces the navigation root with a MainViewModel. Agreeing to the terms (tcAgreed) gates the
 * password login and the Facebook overlay. The static binding adapters configure views from layout
 * attributes, and one of them registers the static fbCallback that the latest constructed instance
 * stored.
 */
package com.gardefen.smile.viewmodel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.gardefen.smile.MainActivity;
import com.gardefen.smile.R;
import com.gardefen.smile.SmileApplication;
import com.gardefen.smile.api.ApiManager;
import com.gardefen.smile.api.model.EmptyResponseContent;
import com.gardefen.smile.api.model.LoginResponseContent;
import com.gardefen.smile.api.model.Response;
import com.gardefen.smile.api.model.UserExistsResponseContent;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.listeners.OnAlertConfirmListener;
import com.gardefen.smile.listeners.OnAlertTextListener;
import com.gardefen.smile.location.LocationUpdateTask;
import com.gardefen.smile.notifications.PushTask;
import com.gardefen.smile.sync.ApiSyncTask;
import com.gardefen.smile.utils.AlertUtils;
import com.gardefen.smile.utils.StringUtils;
import com.gardefen.smile.views.CustomFontTextView;

import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.Date;

import mvvm.ViewModelBase;

public class LoginViewModel extends ViewModelBase {

    /**
     * Static and reassigned by every constructor, so setFacebookButtonRef registers whichever
     * callback was stored last when the button is bound.
     */
    public static FacebookCallback<LoginResult> fbCallback;

    /**
     * Two-way bound to the input fields; the password is cleared after a 401 reply so the user
     * must retype it.
     */
    public ObservableField<String> username = new ObservableField<String>();
    public ObservableField<String> password = new ObservableField<String>();

    /**
     * Starts with the register label; checkUserExists switches it once the server says whether the
     * typed username exists.
     */
    public ObservableField<String> loginButtonText = new ObservableField<String>();

    /**
     * True while a request runs; every completion path that does not reach onLogged sets it back
     * to false, and onLogged resets it only when the sync fails.
     */
    public ObservableField<Boolean> isWorking = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> tcAgreed = new ObservableField<Boolean>(false);
    /**
     * Set when the user tries to log in without agreeing; the tcAgreed callback clears it as soon
     * as agreement becomes true.
     */
    public ObservableField<Boolean> tcHighlight = new ObservableField<Boolean>(false);
    /**
     * A null value hides the error, because setErrorMessage disables the error area for null.
     */
    public ObservableField<String> usernameErrorText = new ObservableField<String>();
    public ObservableField<String> passwordErrorText = new ObservableField<String>();
    public ObservableField<String> tcText = new ObservableField<String>();
    public ObservableField<Float> logoRotation = new ObservableField<Float>(0f);
    public ObservableField<String> facebookButtonRef = new ObservableField<String>();

    /**
     * Never reset, so the server switch in onLogoClick fires on taps 5, 10, 15 and so on.
     */
    private int debugCounter = 0;

    @Override
    public int getViewId() {
        return R.layout.page_login;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    public LoginViewModel(@Nullable ViewModelBase parent) {
        super(parent);

        loginButtonText.set(localize(R.string.login_button_register));
        tcText.set(localize(R.string.login_terms));
        // the logo is turned upside down while the test server is in use
        logoRotation.set(ApiManager.getSharedInstance().getApiUrl().equals("https://api-test.example/api/%s/%s") ? 180f : 0f);

        // Only a change to true clears the highlight; unchecking the box leaves tcHighlight as it
        // is.
        tcAgreed.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (((ObservableField) observable).get().equals(true))
                    tcHighlight.set(false);
            }
        });

        // On success only the access token string goes on to doFacebookLogin; a cancel or an error
        // leaves the page unchanged.
        fbCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                doFacebookLogin(loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        };
    }

    /* PUBLIC INTERFACE */

    public void onLoginClick(View view) {

        // The terms check runs before validation, so field errors appear only once the user has
        // agreed.
        if (!tcAgreed.get()) {
            showTermsAlert();
            tcHighlight.set(true);
            return;
        }

        if (!validateAndHighlightEntries())
            return;

        isWorking.set(true);
        // Sends the raw field values, which validateAndHighlightEntries has just checked to be a
        // non-blank email and a non-blank password.
        ApiManager.getSharedInstance().login(username.get(), password.get(), new ApiManager.ApiCompletion<LoginResponseContent>() {
            @Override
            public void onApiCompleted(Response<LoginResponseContent> response) {
                // A null response is treated as having no connectivity.
                if (response == null) {
                    AlertUtils.showNoInternetDialog(getPresenter().getContext());
                    isWorking.set(false);
                } else if (response.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    AlertUtils.showSimpleAlert(getPresenter().getContext(), localize(R.string.AppName),
                            localize(R.string.login_unauthorized), localize(R.string.general_ok));
                    password.set(null);
                    isWorking.set(false);
                } else if (response.getStatusCode() == HttpURLConnection.HTTP_CONFLICT) {
                    isWorking.set(false);
                } else if (response.getError() != null || response.getContent() == null) {
                    AlertUtils.showNoInternetDialog(getPresenter().getContext());
                    isWorking.set(false);
                } else {
                    // The only branch that leaves isWorking true; onLogged decides when it ends.
                    onLogged(response.getContent().getAuthToken(), response.getContent().getUuid());
                }
            }
        }, true);
    }

    public View.OnFocusChangeListener getUsernameFocusListener() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the username field asks the server whether the account exists, so the
                // button can read login or register.
                if (!hasFocus)
                    checkUserExists(username.get());
            }
        };
    }

    public TextView.OnEditorActionListener getPasswordEditorActionListener() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // On Done, clears focus and hides the keyboard; returning false leaves the action
                // unconsumed, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    view.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getPresenter().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        };
    }

    public void onForgetPasswordClick(View view) {

        AlertUtils.showAlertWithPrompt(getPresenter().getContext(), localize(R.string.login_forgotPassword_alertTitle),
                localize(R.string.login_forgotPassword_alertMessage), localize(R.string.general_send), localize(R.string.general_cancel),
                new OnAlertTextListener() {
                    @Override
                    public void onText(String text) {
                        // A reset request is sent only for non-null prompt text. A 404 shows the
                        // not-found alert, a reply without error shows success, and other errors
                        // show nothing.
                        if (text != null) {
                            ApiManager.getSharedInstance().resetPassword(text, new ApiManager.ApiCompletion<EmptyResponseContent>() {
                                @Override
                                public void onApiCompleted(Response<EmptyResponseContent> response) {
                                    if (response == null) {
                                        AlertUtils.showNoInternetDialog(getPresenter().getContext());
                                    } else if (response.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                                        AlertUtils.showSimpleAlert(getPresenter().getContext(), localize(R.string.login_forgotpassword_error_title),
                                                localize(R.string.login_forgotpassword_error_message), localize(R.string.general_ok));
                                    } else if (response.getError() == null) {
                                        AlertUtils.showSimpleAlert(getPresenter().getContext(), localize(R.string.login_forgotpassword_success_title),
                                                localize(R.string.login_forgotpassword_success_message), localize(R.string.general_ok));
                                    }
                                    // Runs on every reply, including null.
                                    isWorking.set(false);
                                }
                            }, true);
                        }
                    }
                }, false, null);
    }

    public void onTermsClick(View view) {
        showTermsPage();
    }

    @BindingAdapter("bind:errorText")
    public static void setErrorMessage(TextInputLayout textInputLayout, String errorMessage) {
        // A null message disables the error area, so the field takes no space for an error.
        textInputLayout.setErrorEnabled(errorMessage != null);
        textInputLayout.setError(errorMessage);
    }

    @BindingAdapter("bind:fbButtonRef")
    public static void setFacebookButtonRef(LoginButton button, String fbButtonRef) {
        // Asks for the profile and email permissions; the fbButtonRef value itself is not read,
        // the binding only triggers this setup.
        button.setReadPermissions(Arrays.asList("public_profile", "email"));
        button.registerCallback(MainActivity.callbackManager, fbCallback);
    }

    @BindingAdapter("bind:underlinedText")
    public static void setUnderlinedText(CustomFontTextView textView, String text) {
        SpannableString content = new SpannableString(text);
        // Spans the whole string, from 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        textView.setText(content);
    }

    @BindingAdapter("bind:switchStyle")
    public static void setSwitchStyle(SwitchCompat switchCompat, Boolean destructive) {
        Drawable drawable = switchCompat.getTrackDrawable();
        // ColorStateList takes the first matching state set, and the empty set matches every
        // state, so it must stay last. Checked is green; unchecked is red when destructive,
        // otherwise colorPrimaryDark.
        int[][] states = new int[][] { new int[] { android.R.attr.state_checked }, new int[] { }};
        int[] colors = new int[] {
                SmileApplication.getInstance().getResources().getColor(R.color.green),
                SmileApplication.getInstance().getResources().getColor(destructive ? R.color.red : R.color.colorPrimaryDark ),
        };
        DrawableCompat.setTintList(drawable, new ColorStateList(states, colors));
    }

    public void fbOverlayClick(View view) {
        // Covers the Facebook button: without agreement it shows the terms alert and highlights
        // the switch; with agreement it does nothing here.
        if (!tcAgreed.get()) {
            showTermsAlert();
            tcHighlight.set(true);
        }
    }

    public void onLogoClick(View view) {

        // every fifth tap switches between the production and the test server
        if (++debugCounter % 5 == 0) {

            // Any URL other than the production one counts as non-production, so that tap switches
            // to production.
            boolean isProduction = ApiManager.getSharedInstance().getApiUrl().equals("https://api.example/api/%s/%s");
            ApiManager.getSharedInstance().setApiUrl(isProduction ? "https://api-test.example/api/%s/%s" : "https://api.example/api/%s/%s");
            // Example: on production the fifth tap moves to the test URL and turns the logo to
            // 180; the tenth tap moves back and sets 0.
            logoRotation.set(isProduction ? 180f : 0f);
        }
    }

    /* PRIVATE METHODS */

    private void doFacebookLogin(String fbToken) {

        // Exchanges the Facebook token for an app login; a null response, missing content or an
        // error resets isWorking, and success goes to onLogged.
        isWorking.set(true);
        ApiManager.getSharedInstance().login(fbToken, new ApiManager.ApiCompletion<LoginResponseContent>() {
            @Override
            public void onApiCompleted(Response<LoginResponseContent> response) {
                if (response == null || response.getContent() == null) {
                    AlertUtils.showNoInternetDialog(getPresenter().getContext());
                    isWorking.set(false);
                } else if (response.getError() != null || response.getContent() == null) {
                    AlertUtils.showNoInternetDialog(getPresenter().getContext());
                    isWorking.set(false);
                } else {
                    onLogged(response.getContent().getAuthToken(), response.getContent().getUuid());
                }
            }
        }, true);
    }

    private void checkUserExists(String username) {

        // Null or empty usernames send no request and leave the label unchanged.
        if (StringUtils.isNullOrEmpty(username))
            return;

        ApiManager.getSharedInstance().userExists(username, new ApiManager.ApiCompletion<UserExistsResponseContent>() {
            @Override
            public void onApiCompleted(Response<UserExistsResponseContent> response) {
                // Any failure falls back to the neutral login label; otherwise an existing user
                // gets the login label and an unknown one the register label.
                if (response == null || response.getContent() == null || response.getError() != null)
                    loginButtonText.set(localize(R.string.login_button));
                else
                    loginButtonText.set(localize(response.getContent().isResult() ? R.string.login_button_login : R.string.login_button_register));
            }
        }, true);
    }

    private void onLogged(final String authToken, final String userUUID) {

        // Credentials are persisted only after the sync succeeds, so a failed sync leaves no
        // stored login behind.
        ApiSyncTask.getSharedInstance().sync(userUUID, authToken, false, new ApiSyncTask.OnApiSyncCompleted() {
            @Override
            public void success() {

                DataManager.getSharedInstance().getConfiguration().setAuthToken(authToken);
                DataManager.getSharedInstance().getConfiguration().setUserUuid(userUUID);
                // Both sync timestamps are cleared so later syncs start without earlier markers.
                DataManager.getSharedInstance().getConfiguration().setServerSyncTime(null);
                DataManager.getSharedInstance().getConfiguration().setClientSyncTime(null);
                DataManager.getSharedInstance().getConfiguration().save();

                // A login could only be started after agreeing to the terms, so acceptance is
                // recorded as now; MainViewModel.onAppearing asks again only while this is null.
                DataManager.getSharedInstance().getUserConfiguration().setPolicyAccepted(new Date());
                DataManager.getSharedInstance().getUserConfiguration().save();

                // The stores above run before MainViewModel is built, and its constructor consults
                // DataManager.isLogged. The instance is also stored on MainActivity before it
                // becomes the root.
                MainViewModel mainViewModel = new MainViewModel();
                MainActivity.getInstance().mainViewModel = mainViewModel;
                getPresenter().changeRoot(mainViewModel);

                // Location monitoring and the push token update start only once the user is logged
                // in and the main page is in place.
                LocationUpdateTask.getInstance().updateLocationMonitoring();
                PushTask.getInstance().tryUpdateToken();
            }

            @Override
            public void error() {

                // The error path also clears the modifier UUID, which the success path never sets,
                // and then saves.
                DataManager.getSharedInstance().getConfiguration().setAuthToken(null);
                DataManager.getSharedInstance().getConfiguration().setUserUuid(null);
                DataManager.getSharedInstance().getConfiguration().setServerSyncTime(null);
                DataManager.getSharedInstance().getConfiguration().setClientSyncTime(null);
                DataManager.getSharedInstance().getConfiguration().setModifierUuid(null);
                DataManager.getSharedInstance().getConfiguration().save();

                // Also ends the Facebook SDK session, so a failed Facebook login is not left
                // signed in there.
                LoginManager.getInstance().logOut();

                isWorking.set(false);
            }
        }, true);

    }

    private boolean validateAndHighlightEntries() {

        // Old errors are cleared first. Both fields are always checked, so both can show errors at
        // once, e.g. "user@" with an empty password.
        usernameErrorText.set(null);
        passwordErrorText.set(null);

        boolean formValidated = true;

        // A username must be a non-blank string that matches the platform email pattern.
        if (StringUtils.isNullOrWhitespace(username.get()) || !isValidEmail(username.get())) {
            formValidated = false;
            usernameErrorText.set(localize(R.string.login_invalid_username));
        }

        if (StringUtils.isNullOrWhitespace(password.get())) {
            formValidated = false;
            passwordErrorText.set(localize(R.string.login_invalidpassword));
        }

        return formValidated;
    }

    private boolean isValidEmail(String email)
    {
        // Null guard before the matcher.
        if (email == null)
            return false;

        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void showTermsAlert() {

        // Confirm opens the terms page; reject and neutral only close the alert.
        AlertUtils.showQuestionAlert(getPresenter().getContext(), localize(R.string.login_tc_dialog_title),
                localize(R.string.login_tc_dialog_message), localize(R.string.login_tc_dialog_confirm),
                localize(R.string.general_cancel), new OnAlertConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showTermsPage();
                    }

                    @Override
                    public void onReject() {

                    }

                    @Override
                    public void onNeutral() {

                    }
                });
    }

    private void showTermsPage() {

        // Pushes a web view of the localized terms URL with this page as parent, so going back
        // returns to login.
        getPresenter().push(new WebViewViewModel(this, localize(R.string.login_tc_url), localize(R.string.login_tc_dialog_title)));
    }

    @Override
    public void onAppearing() {

        super.onAppearing();

        // The update prompt is checked every time the page appears, not only on first display.
        AlertUtils.showUpdateApp(context);
    }

}
