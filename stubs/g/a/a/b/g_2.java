/* Stand-in for a minified AsyncTask twin: hands on to android.os.AsyncTask (background thread, then
   results and progress on the main thread). */
package g.a.a.b;

import android.os.AsyncTask;

public abstract class g_2<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
