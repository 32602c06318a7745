/* Stand-in for Firebase (a Google service, not served here): it records nothing and sends nothing. */
package com.google.firebase;

public class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    /**
     * Always gives the instance here; Firebase throws when no default app was initialized.
     */
    public static FirebaseApp getInstance() {
        return INSTANCE;
    }
}
