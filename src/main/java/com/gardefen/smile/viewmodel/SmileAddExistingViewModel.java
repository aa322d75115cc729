/*
 * Holds a user identity and a device identifier for the add-existing page, exposing both through
 * getters. Its contact action opens an email to the support address with the identifier added to
 * subject and body.
 */
package com.gardefen.smile.viewmodel;

import android.support.annotation.Nullable;
import android.view.View;

import com.gardefen.smile.R;
import com.gardefen.smile.api.model.UserIdentity;
import com.gardefen.smile.utils.SystemUtils;

import mvvm.ViewModelBase;

public class SmileAddExistingViewModel extends ViewModelBase {

    private UserIdentity userIdentity;
    private String identifier;

    public SmileAddExistingViewModel(@Nullable ViewModelBase parent, UserIdentity userIdentity, String identifier) {

        super(parent);

        this.userIdentity = userIdentity;
        this.identifier = identifier;

        title.set(localize(R.string.smile_add_existing_pagetitle));
    }

    @Override
    public int getViewId() {
        return R.layout.page_smile_add_existing;
    }

    public UserIdentity getUserIdentity() {
        return userIdentity;
    }

    public String getIdentifier() {
        return identifier;
    }

    // events

    public void onContactClick(View view) {

        // For identifier "X", the subject becomes the localized subject plus " - X", and the body
        // ends with a blank line followed by "X".
        SystemUtils.sendEmail(getPresenter().getContext(),
                localize(R.string.settings_support_email_address),
                localize(R.string.smile_add_existing_email_subject) + " - " + identifier,
                localize(R.string.smile_add_existing_email_body) + "\n\n" + identifier,
                null);
    }
}
