// Stands in for the support library's Fragment, the superclass of a served Glide 3.7 class that Glide's
// RequestManagerRetriever loads; the app uses AndroidX, so no instance of it ever exists.
package android.support.v4.app;

public class Fragment {
}
