// Stand-in for the User Messaging Platform (not served here): plain and offline, only what the app calls.
package com.google.android.ump;

/** Stand-in: a consent form error; the stand-in never fails, so none is made. */
public class FormError {
}
