package app.ui.listeners;

/**
 * Acts only when it.n() returns 2, with update type 1 and allowAssetPackDeletion false.
 */
public final class AppUpdateSuccessListener implements g.h.b.d.a.j.b {
    public static final AppUpdateSuccessListener INSTANCE = new AppUpdateSuccessListener();

    @Override
    public final void onSuccess(Object o) {
        g.h.b.d.a.a.a it = (g.h.b.d.a.a.a) o;
        if (it.n() == 2) {
            Integer appUpdateType = 1;
            Boolean allowAssetPackDeletion = Boolean.FALSE;
            String missing = "";
            if (appUpdateType == null) {
                missing = "".concat(" appUpdateType");
            }

            if (allowAssetPackDeletion == null) {
                missing = String.valueOf(missing).concat(" allowAssetPackDeletion");
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException(missing.length() != 0 ? "Missing required properties:".concat(missing)
                        : new String("Missing required properties:"));
            } else {
                // options.b() picks the branch. 0 and 1 each have their own path, and any other
                // value does nothing.
                g.h.b.d.a.a.q_2 options = new g.h.b.d.a.a.q_2(appUpdateType, false);
                if (options.b() == 0) {
                    // it.j(options) is checked only when the preceding getter returns null.
                    if (it.g() != null) {
                        it.g();
                    } else if (it.j(options)) {
                        it.i();
                    }
                } else if (options.b() == 1) {
                    if (it.f() != null) {
                        it.f();
                    } else if (it.j(options)) {
                        it.h();
                    }
                }

            }
        }
    }
}
