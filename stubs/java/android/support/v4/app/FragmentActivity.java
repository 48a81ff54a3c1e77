// Stands in for the support library's FragmentActivity, which served Glide 3.7 tests contexts against
// (instanceof) and needs loadable; the app uses AndroidX, so no instance of it ever exists.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
