// Stand-in for the support library's Fragment, which Maven Central does not serve: the framework's
// android.app.Fragment under the support name.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
