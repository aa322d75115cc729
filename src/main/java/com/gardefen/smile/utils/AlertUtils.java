package com.gardefen.smile.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gardefen.smile.R;
import com.gardefen.smile.listeners.OnAlertConfirmListener;
import com.gardefen.smile.listeners.OnAlertTextListener;
import com.gardefen.smile.listeners.OnPasswordTextListener;

/**
 * Alert utils. Ecapsulates the functionality of the standard Android {@link android.app.AlertDialog}
 * and extends it by application necessities
 */
public class AlertUtils {
    /**
     * Show a dialog informing that there is no internet connection
     *
     * @param context
     */
    public static void showNoInternetDialog(final Context context) {
        // Creating a dialog on a context whose window is gone throws BadTokenException. It is
        // caught here, so the dialog is simply not shown. The other methods in this class let it
        // propagate.
        try {
            new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.AppName))
                    .setMessage(context.getString(R.string.no_internet_connection))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .show();
        } catch (WindowManager.BadTokenException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Standard yes/no alert
     *
     * @param context  Current application context
     * @param title    Alert title
     * @param message  Alert message
     * @param yes      Yes option label
     * @param no       No option label
     * @param listener Confirmation reactions
     */
    public static void showQuestionAlert(final Context context, String title, String message, String yes, String no,
                                         final OnAlertConfirmListener listener) {
        // The listener must not be null. Only onConfirm and onReject can fire here. A dialog
        // closed by the back key or an outside touch calls neither.
        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setTitle(title);
        alert.setMessage(message);

        alert.setPositiveButton(yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                listener.onConfirm();
            }
        });

        alert.setNegativeButton(no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                listener.onReject();
            }
        });

        alert.show();
    }

    /**
     * 3-option yes/no/neutral alert
     *
     * @param context  Current application context
     * @param title    Alert title
     * @param message  Alert message
     * @param yes      Yes option label
     * @param no       No option label
     * @param neutral  Neutral option label
     * @param listener Confirmation reactions
     */
    public static void showQuestionAlert(final Context context, String title, String message, String yes, String no
            , String neutral, final OnAlertConfirmListener listener) {
        // Same as the two-button form, plus a neutral button that calls onNeutral. Closing without
        // a button again calls no callback.
        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setTitle(title);
        alert.setMessage(message);

        alert.setPositiveButton(yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                listener.onConfirm();
            }
        });

        // cancel() also fires any cancel listener of the dialog, while the neutral button's
        // dismiss() does not. No such listener is set here.
        alert.setNegativeButton(no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                listener.onReject();
                dialog.cancel();
            }
        });

        alert.setNeutralButton(neutral, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onNeutral();
                dialog.dismiss();
            }
        });

        alert.show();
    }

    /**
     * A simple message with a close button
     *
     * @param context  Current application context
     * @param title    Alert title
     * @param message  Alert message
     * @param closeStr Close action label
     */
    public static void showSimpleAlert(final Context context, String title, String message, String closeStr) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(closeStr, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Standard yes/no question with an additional text field
     *
     * @param context  Current application context
     * @param title    Alert title
     * @param message  Alert message
     * @param yes      Yes option label
     * @param no       No option label
     * @param listener Confirmation reactions
     */
    public static void showAlertWithPrompt(final Context context, String title, String message, String yes, String no
            , final OnAlertTextListener listener, Boolean isPassword, String initialText) {
        // isPassword is unboxed, so it must not be null. The positive button passes the typed
        // text, which may be empty. The negative button passes null, so null means the prompt was
        // cancelled.
        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setTitle(title);
        alert.setMessage(message);

        final EditText input = createEditText(context, isPassword);
        input.setText(initialText);
        // Puts the cursor after the initial text so that typing appends to it.
        input.setSelection(input.getText().length());
        // A password field keeps the masking createEditText gave it.
        if (!isPassword)
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        alert.setView(wrapToLinearLayout(context, input));

        alert.setPositiveButton(yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String value = input.getText().toString();

                listener.onText(value);
            }
        });

        alert.setNegativeButton(no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
                listener.onText(null);
            }
        });

        input.requestFocus();

        alert.show();
    }

    /**
     * Standard yes/no question with two additional password fields
     *
     * @param context  Current application context
     * @param title    Alert title
     * @param message  Alert message
     * @param yes      Yes option label
     * @param no       No option label
     * @param listener Confirmation reactions
     */
    public static void showAlertForNewPassword(final Context context, String title, String message, String yes, String no
            , final OnPasswordTextListener listener) {
        // Both fields are masked. The two entries are handed over unchecked, so comparing them is
        // up to the listener. Cancel passes null for both.
        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setTitle(title);
        alert.setMessage(message);

        final EditText input1 = createEditText(context, true);
        final EditText input2 = createEditText(context, true);

        alert.setView(wrapToLinearLayout(context, input1, input2));

        alert.setPositiveButton(yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String value1 = input1.getText().toString();
                String value2 = input2.getText().toString();

                listener.onNewPassword(value1, value2);
            }
        });

        alert.setNegativeButton(no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
                listener.onNewPassword(null, null);
            }
        });

        input1.requestFocus();

        alert.show();
    }

    /**
     * Tries the store app's market: link first and falls back to the web page when no app can
     * handle that link.
     */
    public static void showUpdateApp(final Context context) {
        showQuestionAlert(context
                , context.getString(R.string.general_appupdate_title)
                , context.getString(R.string.general_appupdate_message)
                , context.getString(R.string.general_appupdate_action)
                , context.getString(R.string.general_cancel)
                , new OnAlertConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // open app in playstore
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")));
                        } catch (ActivityNotFoundException anfe) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW
                                    , Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                        }
                    }

                    @Override
                    public void onReject() {
                        // ignore
                    }

                    @Override
                    public void onNeutral() {
                        // ignore
                    }
                }
        );
    }

    /**
     * The LinearLayout params with MATCH_PARENT width expect the field to go into a LinearLayout,
     * as wrapToLinearLayout provides. The underline is tinted with the primary colour.
     */
    private static EditText createEditText(final Context context, Boolean isPassword) {
        EditText input = new EditText(context);
        input.getBackground().setColorFilter(context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        input.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        if (isPassword)
            input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        return input;
    }

    /**
     * Stacks the views vertically in argument order. Padding is horizontal only, and basePadding
     * is truncated to whole pixels.
     */
    private static LinearLayout wrapToLinearLayout(final Context context, View... v) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        container.setPadding(
                (int) context.getResources().getDimension(R.dimen.basePadding),
                0,
                (int) context.getResources().getDimension(R.dimen.basePadding),
                0);

        for (View view : v) {
            container.addView(view);
        }
        return container;
    }
}
