package com.gardefen.smile.api.model;

/**
 * Has no fields. The app only tests whether the reply holds one, so Gson ignores its content.
 */
public class UserIdentity {
}
