// Stand-in for the Facebook SDK (not served on Maven Central): a plain sign-in. It asks for the
// account's first name, last name and e-mail in a dialog and signs that account in: the user id
// follows from the e-mail.
package com.facebook.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.Locale;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private CallbackManager.Impl callbackManager;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callbackManager = (CallbackManager.Impl) callbackManager;
        this.callbackManager.callback = callback;
    }

    /**
     * This stub ignores the permissions argument. The real LoginManager opens Facebook's sign-in
     * screen and answers through CallbackManager.onActivityResult, while this one asks in a dialog
     * and calls the callback straight from its buttons.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        @SuppressWarnings("unchecked")
        final FacebookCallback<LoginResult> callback = (FacebookCallback<LoginResult>) callbackManager.callback;
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        final EditText firstName = field(form, "First name", InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        final EditText lastName = field(form, "Last name", InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        final EditText email = field(form, "E-mail", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        new AlertDialog.Builder(activity)
                .setTitle("Facebook")
                .setView(form)
                .setPositiveButton("Log in", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String mail = email.getText().toString().trim();
                        if (TextUtils.isEmpty(mail)) {
                            callback.onError(new FacebookException("An e-mail address is needed to sign in"));
                            return;
                        }
                        // The id is the lower-cased e-mail's hash read as an unsigned 32-bit
                        // number, so one address in any letter case always gives the same id. Real
                        // ids come from Facebook.
                        String userId = Long.toString(mail.toLowerCase(Locale.ROOT).hashCode() & 0xffffffffL);
                        AccessToken token = new AccessToken(userId,
                                firstName.getText().toString().trim(), lastName.getText().toString().trim(), mail);
                        AccessToken.setCurrentAccessToken(token);
                        callback.onSuccess(new LoginResult(token));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel();
                    }
                })
                .show();
    }

    private static EditText field(LinearLayout form, String hint, int variation) {
        EditText editText = new EditText(form.getContext());
        editText.setHint(hint);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | variation);
        form.addView(editText);
        return editText;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
